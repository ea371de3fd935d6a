package com.dravivan.seller.base.x5;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.File;

/**
 * Shows a local document. No in-app document renderer is available, so the view names the file
 * (its name and path) and keeps it at hand for sharing through {@link #getLoadFileUri()}.
 */
public class FileReaderView extends FrameLayout {

    private final TextView mTextView;
    private File mFile;

    public FileReaderView(Context context) {
        this(context, null);
    }

    public FileReaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FileReaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTextView = new TextView(context);
        mTextView.setGravity(Gravity.CENTER);
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mTextView.setTextColor(0xFF333333);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        mTextView.setPadding(padding, padding, padding, padding);
        addView(mTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Shows the file at filePath (a local path).
     */
    public void show(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            mFile = null;
            mTextView.setText("文件路径无效！");
            return;
        }
        File file = new File(filePath);
        if (!file.isFile()) {
            mFile = null;
            mTextView.setText("文件不存在：\n" + filePath);
            return;
        }
        mFile = file;
        mTextView.setText(file.getName() + "\n\n" + file.getAbsolutePath());
    }

    /**
     * Lets go of the shown file; called when the screen closes.
     */
    public void stop() {
        mFile = null;
        mTextView.setText("");
    }

    /**
     * The folder downloaded documents are kept in (created if needed).
     */
    public String getCacheFileDir() {
        File base = getContext().getExternalCacheDir();
        if (base == null) {
            base = getContext().getCacheDir();
        }
        File dir = new File(base, "file_reader");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * The file name a download from url is saved under: the last path segment of the url without
     * query or fragment, or a name made from the url's hash when it has none.
     */
    public String getFileNameByUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "file_" + System.currentTimeMillis();
        }
        String path = url;
        int cut = path.indexOf('?');
        if (cut >= 0) path = path.substring(0, cut);
        cut = path.indexOf('#');
        if (cut >= 0) path = path.substring(0, cut);
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (TextUtils.isEmpty(name)) {
            name = "file_" + Integer.toHexString(url.hashCode());
        }
        return name;
    }

    /**
     * The Uri of the shown file, or null when none is shown.
     */
    public Uri getLoadFileUri() {
        return mFile == null ? null : Uri.fromFile(mFile);
    }
}
