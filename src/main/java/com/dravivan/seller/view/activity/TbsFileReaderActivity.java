/*
 * Shows a file named by a string in the launching Intent, either a local path or a network
 * address, inside a FileReaderView, and lets the user share what was loaded. onCreate reads the
 * extra and calls openFile. For network addresses, openFile first asks XDiskCache for a previously
 * downloaded path and downloads only when that path is empty or its file is gone. A finished
 * download is saved in the cache under its address, so reopening the same address shows the local
 * copy. onDestroy cancels any download tagged with this activity and then stops the reader view.
 */
package com.dravivan.seller.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravivan.seller.R;
import com.dravivan.seller.base.x5.FileReaderView;
import com.dravivan.seller.util.StatusBarUtil;
import com.dravivan.seller.util.ToastUtil;
import com.xuexiang.xaop.cache.XDiskCache;
import com.xuexiang.xutil.file.FileUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import okhttp3.Call;
import okhttp3.Request;

public class TbsFileReaderActivity extends BaseActivity {

    /**
     * Intent extra key for the path or address; a missing or empty value makes openFile toast and
     * finish.
     */
    public static final String KEY_FILE_URI = "key_file_uri";

    @BindView(R.id.file_reader_view)
    FileReaderView fileReaderView;

    String fileUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tbs_file_reader);

        StatusBarUtil.StatusBarLightMode(this);

        // Binding must happen before openFile, since every non-empty branch of openFile uses
        // fileReaderView.
        ButterKnife.bind(this);

        fileUri = getIntent().getStringExtra(KEY_FILE_URI);

        openFile(fileUri);
    }

    @OnClick({R.id.rlAdd, R.id.rlBack})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlBack://返回
                finish();
                break;
            case R.id.rlAdd://分享
                // Shares the Uri the reader view reports for the loaded file, not the raw Intent
                // string; shareFile handles a null result.
                shareFile(fileReaderView.getLoadFileUri());
                break;
            default:
                break;
        }
    }

    /**
     * 分享到第三方应用
     *
     * @param fileUri 已加载文件的 Uri
     */
    private void shareFile(Uri fileUri) {
        // A null Uri means nothing is loaded yet, for example while a download runs or after it
        // failed, so a toast replaces the share sheet.
        if (null == fileUri) {
            ToastUtil.showToast("文件加载失败！");
            return;
        }

        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        // The file goes as EXTRA_STREAM with a wildcard MIME type, so the chooser can offer any
        // receiving app.
        shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
        shareIntent.setType("*/*");//此处可发送多种文件
        startActivity(Intent.createChooser(shareIntent, "分享到"));
    }

    /**
     * 根据文件路径 打开文件
     *
     * @param url 本地路径或网络地址
     */
    private void openFile(String url) {
        if (!TextUtils.isEmpty(url)) {
            // Any string containing "http" counts as a network address, which covers https too;
            // everything else goes to the reader as a local path.
            if (url.contains("http") || url.contains("https")) {//来自网络文件
                String cacheFile = (String) XDiskCache.getInstance().load(url);
                // A cache hit is used only if the stored path is non-empty and the file still
                // exists, so a deleted cached file triggers a fresh download.
                if (TextUtils.isEmpty(cacheFile) || !FileUtils.isFileExists(cacheFile)) {
                    startDownload(fileReaderView, url);
                } else {
                    fileReaderView.show(cacheFile);
                }
            } else {
                fileReaderView.show(url);
            }
        } else {
            ToastUtil.showToast("文件路径无效！");

            finish();
        }
    }

    /**
     * Downloads into the reader view's cache directory under a name the view derives from the url.
     * The loading dialog is shown in onBefore and hidden in onError or onResponse. The request is
     * tagged with this activity so onDestroy can cancel it by tag.
     */
    private void startDownload(final FileReaderView fileReaderView, final String url) {
        OkHttpUtils.get()
                .url(url)
                .tag(this)
                .build()
                .execute(new FileCallBack(fileReaderView.getCacheFileDir(), fileReaderView.getFileNameByUrl(url)) {
                    @Override
                    public void onBefore(Request request, int id) {
                        showLoadingDialog();
                    }

                    @Override
                    public void inProgress(float progress, long total, int id) {
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideLoadingDialog();
                        // A call cancelled from onDestroy is not reported, so a closing screen
                        // does not show a failure toast.
                        if (!call.isCanceled()) {
                            ToastUtil.showToast("文件加载失败！");
                        }
                    }

                    @Override
                    public void onResponse(File response, int id) {
                        hideLoadingDialog();

                        String filePath = response.getPath();

                        // Storing url → local path lets the next openFile for this address skip
                        // the download.
                        XDiskCache.getInstance().save(url, filePath);

                        fileReaderView.show(filePath);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Cancels a pending download before the reader view is stopped, so onResponse does not
        // hand a file to a stopped view.
        OkHttpUtils.getInstance().cancelTag(this);
        if (null != fileReaderView) {
            fileReaderView.stop();
        }
        super.onDestroy();
    }

    @Override
    protected void setComponent() {

    }
}
