/*
 * Shows a merchant-verification QR code for one of two payment channels, chosen by the "type"
 * extra. The code comes from a signed form POST and is loaded into iv_qr with Glide. onCreate
 * picks the labels, the button background and the request for "wx" or "zfb". The response callback
 * fills the text fields and stores a second image address in ChannelQrCodeAddress, which the reset
 * link later loads into the same ImageView. The save button writes an image of ll_content to the
 * device gallery, first asking for storage permission below Android Q, and tapping the
 * merchant-code text copies it to the clipboard.
 */
package com.dravivan.seller.view.activity.auth;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dravivan.seller.R;
import com.dravivan.seller.model.api.CreateRequestEntity;
import com.dravivan.seller.jpush.model.entity.QrCodeBean;
import com.dravivan.seller.util.ParamUtil;
import com.dravivan.seller.util.PreferenceUtils;
import com.dravivan.seller.util.StatusBarUtil;
import com.dravivan.seller.util.TimeUtils;
import com.dravivan.seller.util.ToastUtil;
import com.dravivan.seller.view.activity.BaseActivity;

import java.io.OutputStream;
import java.util.TreeMap;

import okhttp3.FormBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AuthCodeActivity extends BaseActivity {


    @BindView(R.id.tvStoreName)
    TextView tvStoreName;
    @BindView(R.id.iv_qr)
    ImageView iv_qr;
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.tv_code_content)
    TextView tv_code_content;
    @BindView(R.id.tvSave)
    TextView tvSave;
    @BindView(R.id.tv_tip_content)
    TextView tv_tip_content;
    @BindView(R.id.tv_name_content)
    TextView tv_name_content;
    @BindView(R.id.tv_reset)
    TextView tv_reset;
    private String type;
    /**
     * Set only by a successful QR response and null until then, so tapping the reset link before a
     * response arrives does nothing.
     */
    private String ChannelQrCodeAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_code);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this);
        // A missing or unknown type keeps the layout's own texts and sends no request, so the QR
        // area stays empty.
        type = getIntent().getStringExtra("type");
        if (type != null) {
            if (type.equals("wx")) {
                tv_title.setText("微信商家认证");
                tv_code.setText("微信商户号:");
                tvSave.setBackgroundResource(R.drawable.wx_button_bg);
                getWxQr();
            } else if (type.equals("zfb")) {
                tv_title.setText("支付宝商家认证");
                tv_code.setText("支付宝商户号:");
                tvSave.setBackgroundResource(R.drawable.zfb_button_bg);
                getALQr();
            }
        }
        // s1 is 24 characters, so s2 starts at offset 24 and the span [25, 29) colours s2's second
        // to fifth characters; changing the length of s1 shifts which characters are red.
        String s1 = "如以上二维码未显示或提示已过期、认证遇到问题等,";
        String s2 = "请点击这里刷新二维码重试";
        String s = s1 + s2;
        SpannableStringBuilder builder = new SpannableStringBuilder(s);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.RED);
        // highlight "点击这里"
        builder.setSpan(colorSpan, 25, 29, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_reset.setText(builder);
    }

    @Override
    protected void setComponent() {

    }


    @OnClick({R.id.tv_code_content, R.id.tvSave, R.id.tv_reset})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_code_content:
                copyContentToClipboard(tv_code_content.getText().toString(), this);
                break;
            case R.id.tvSave:
                checkPermission();
                break;
            case R.id.tv_reset:
                // Reset does not call the server again; it swaps in the channel image address
                // saved from the last response.
                if (ChannelQrCodeAddress != null) {
                    Glide.with(this).load(ChannelQrCodeAddress).into(iv_qr);
                }
                break;
        }
    }

    /**
     * Below Q, writing to the shared image collection needs WRITE_EXTERNAL_STORAGE. Without it,
     * the request goes out with code 0 and saving waits for onRequestPermissionsResult. On Q and
     * later, or when permission is already granted, the image is saved at once.
     */
    private void checkPermission() {
        if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
                && (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
        } else {
            saveImage();
        }
    }

    public void back(View view) {
        onBackPressed();
    }

    private void saveImage() {
        // Renders ll_content to a bitmap on the main thread, then writes it as a JPEG at quality 90
        // into a new MediaStore image entry on a worker thread. Any exception there is only printed.
        // UNSPECIFIED lets the container measure at its full desired size instead of a size
        // imposed by its parent.
        ll_content.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // 设置缓存
        ll_content.buildDrawingCache();
        // 获得ll_content的缓存图片
        final Bitmap bitmap = ll_content.getDrawingCache();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Each save inserts a new MediaStore row, so repeated taps add separate images
                    // to the gallery.
                    Uri insert = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
                    if (TextUtils.isEmpty(insert.toString())) {
                        // Toasts go through runOnUiThread because this code runs on the worker
                        // thread.
                        runOnUiThread(() -> Toast.makeText(AuthCodeActivity.this, "保存失败！", Toast.LENGTH_SHORT).show());
                    } else {
                        OutputStream outputStream = getContentResolver().openOutputStream(insert);
                        // Quality 90 of 100 gives up some detail for a smaller file; a false
                        // return from compress shows the failure toast.
                        if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)) {
                            runOnUiThread(() -> Toast.makeText(AuthCodeActivity.this, "保存成功！", Toast.LENGTH_SHORT).show());
                        } else {
                            runOnUiThread(() -> Toast.makeText(AuthCodeActivity.this, "保存失败！", Toast.LENGTH_SHORT).show());
                        }
                        outputStream.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * 请求参数（UserCode、MerchantID、Timespan）
     */
    private void getWxQr() {

        // TreeMap iterates its keys in sorted order (MerchantID, Timespan, UserCode), so that is
        // the order in which the values are handed to the signing step.
        String timestamp = TimeUtils.getCurrentTime();
        // An empty MerchantID is used when none is stored, and the request is still sent.
        String merchantId = PreferenceUtils.getPrefString("MerchantID", "");
        Log.e("TAG", "MerchantID=" + merchantId);
        TreeMap<String, String> strings = new TreeMap<>();
        strings.put("Timespan", timestamp);
        strings.put("UserCode", "10000001");
        strings.put("MerchantID", merchantId);
        String sign = ParamUtil.mapPrivateToSign(strings);

        // The form must carry the same values that were signed, including the one timestamp read
        // above, or the signature will not match them.
        FormBody formBody = new FormBody.Builder()
                .add("UserCode", "10000001")
                .add("Timespan", timestamp)
                .add("MerchantID", merchantId)
                .add("sign", sign)
                .build();
        Call<QrCodeBean> wxAuthQrCode = CreateRequestEntity.getWebService().getWxAuthQrCode(formBody);
        // enqueue runs the call in the background, and Retrofit on Android delivers the callbacks
        // on the main thread, so the views can be updated directly.
        wxAuthQrCode.enqueue(new Callback<QrCodeBean>() {
            @Override
            public void onResponse(Call<QrCodeBean> call, Response<QrCodeBean> response) {
                QrCodeBean body = response.body();
                // Views are filled only when the HTTP status is successful and both the body and
                // its data are present; any other response, like a network failure, leaves the
                // screen unchanged.
                if (response.isSuccessful()) {
                    if (body != null) {
                        if (body.getData() != null) {
                            Log.e("TAG", body.toString());
                            tv_code_content.setText(body.getData().getSubMerCode());
                            // The message is parsed as HTML so its markup shows as formatting in
                            // tv_tip_content.
                            tv_tip_content.setText(Html.fromHtml(body.getData().getMsg()));
                            tv_name_content.setText(body.getData().getMerchantName());
                            Glide.with(AuthCodeActivity.this).load(body.getData().getQrCodeAddress()).into(iv_qr);
                            // Kept for the reset link; each later response overwrites it.
                            ChannelQrCodeAddress = body.getData().getChannelQrCodeAddress();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<QrCodeBean> call, Throwable t) {

            }
        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 0 matches the request made in checkPermission; only the first result is read
        // because exactly one permission is asked for.
        if (requestCode == 0) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                saveImage();
            } else {
                Toast.makeText(this, "你拒绝了该权限，无法保存图片！", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 请求参数（UserCode、MerchantID、Timespan）
     */
    private void getALQr() {
        // Builds and signs the same three fields as getWxQr and handles the reply the same way,
        // but sends them to the Alipay endpoint; here the text fields are set in a different order
        // to the same effect.
        String timestamp = TimeUtils.getCurrentTime();
        String merchantId = PreferenceUtils.getPrefString("MerchantID", "");
        Log.e("TAG", "MerchantID=" + merchantId);
        TreeMap<String, String> strings = new TreeMap<>();
        strings.put("Timespan", timestamp);
        strings.put("UserCode", "10000001");
        strings.put("MerchantID", merchantId);
        String sign = ParamUtil.mapPrivateToSign(strings);

        FormBody formBody = new FormBody.Builder()
                .add("UserCode", "10000001")
                .add("Timespan", timestamp)
                .add("MerchantID", merchantId)
                .add("sign", sign)
                .build();
        Call<QrCodeBean> getAliAuth = CreateRequestEntity.getWebService().getAliAuthQrCode(formBody);
        getAliAuth.enqueue(new Callback<QrCodeBean>() {
            @Override
            public void onResponse(Call<QrCodeBean> call, Response<QrCodeBean> response) {
                QrCodeBean body = response.body();
                if (response.isSuccessful()) {
                    if (body != null) {
                        if (body.getData() != null) {
                            Log.e("TAG", body.toString());
                            tv_tip_content.setText(Html.fromHtml(body.getData().getMsg()));
                            tv_name_content.setText(body.getData().getMerchantName());
                            tv_code_content.setText(body.getData().getSubMerCode());
                            Glide.with(AuthCodeActivity.this).load(body.getData().getQrCodeAddress()).into(iv_qr);
                            ChannelQrCodeAddress = body.getData().getChannelQrCodeAddress();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<QrCodeBean> call, Throwable t) {

            }
        });
    }


    /**
     * The clip always carries the fixed label "Label", and the same confirmation toast appears
     * whatever text is passed in.
     */
    public void copyContentToClipboard(String content, Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Label", content);
        clipboard.setPrimaryClip(clip);
        ToastUtil.showToast("子商户号已复制");
    }

}
