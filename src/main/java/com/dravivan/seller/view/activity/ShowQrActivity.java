/*
 * Shows payment QR codes fetched from the server, lets the user switch store, and saves the
 * displayed code image to the device's shared image collection. onCreate starts two independent
 * signed form requests. One loads the store list and builds a bottom StorePicker; the other loads
 * QR entries, shows the first one and builds a QrPicker. Choosing a store requests the QR entries
 * again with that store's ID as UserID, so the code on screen follows the chosen store. Saving
 * checks the storage permission below API 29, captures the ImageView's drawing cache and writes it
 * as a JPEG on a worker thread.
 */
package com.dravivan.seller.view.activity;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dravivan.seller.R;
import com.dravivan.seller.model.api.CreateRequestEntity;
import com.dravivan.seller.jpush.model.entity.QRBean;
import com.dravivan.seller.jpush.model.entity.StoreInfoBean;
import com.dravivan.seller.util.ParamUtil;
import com.dravivan.seller.util.PreferenceUtils;
import com.dravivan.seller.util.StatusBarUtil;
import com.dravivan.seller.util.TimeUtils;
import com.dravivan.seller.util.ToastUtil;
import com.dravivan.seller.view.widget.picker.QrPicker;
import com.dravivan.seller.view.widget.storepicker.StorePicker;

import java.io.OutputStream;
import java.net.UnknownHostException;
import java.util.List;
import java.util.TreeMap;

import okhttp3.FormBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds no state across restarts. Every field is filled by network callbacks or by the ButterKnife
 * binding made in onCreate.
 */
public class ShowQrActivity extends BaseActivity {

    @BindView(R.id.tvStoreName)
    TextView tvStoreName;
    @BindView(R.id.iv_qr)
    ImageView iv_qr;
    @BindView(R.id.tv_code)
    TextView tv_code;
    /**
     * Stays null until the store-list response arrives, and showStoreList relies on that null
     * check.
     */
    private StorePicker storePicker;
    /**
     * Holds the ID of the store last shown or picked. onStoreClick sends it to getQrCode as
     * UserID.
     */
    private String StoreID;
    private List<StoreInfoBean.DataBean> beanList;
    /**
     * Holds the full QR list from the latest response. Each response replaces it together with
     * qrPicker.
     */
    private List<QRBean.DataBean> dataBeans;
    private QrPicker qrPicker;


    @Override
    protected void setComponent() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_qr);
        StatusBarUtil.StatusBarLightMode(this);
        ButterKnife.bind(this);

        // Both values come from preferences and default to empty strings, which are sent and
        // signed unchanged. The first QR request also passes an empty UserID, so it is not tied to
        // any store.
        String bodyId = PreferenceUtils.getPrefString("BodyID", "");
        String bodyType = PreferenceUtils.getPrefString("BodyType", "");


        // The two requests run concurrently and both callbacks write tvStoreName. Whichever
        // response arrives last decides the name shown at first.
        getStoreInfo();
        getQrCode(bodyId, bodyType, "");
    }

    public void back(View view) {
        onBackPressed();
    }

    @OnClick({R.id.ll_store, R.id.tvSave, R.id.rlAdd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_store:
                //选择门店
                showStoreList();
                break;
            case R.id.tvSave:
                checkPermission();
                break;
            case R.id.rlAdd:
                startActivity(new Intent(this, QrListActivity.class));
                break;
        }
    }

    /**
     * Below API 29, writing into shared external storage needs the runtime WRITE_EXTERNAL_STORAGE
     * grant. From 29 on, inserting through MediaStore needs no grant, so saving starts at once.
     * Request code 0 is the value onRequestPermissionsResult checks for.
     */
    private void checkPermission() {
        if (Build.VERSION.SDK_INT < 29) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
            } else {
                saveImage();
            }
        } else {
            saveImage();
        }
    }

    /**
     * Copies whatever iv_qr currently shows, which is either the first QR entry or the one picked
     * in QrPicker. The bitmap is captured before the worker starts, and the final reference is
     * shared with the worker.
     */
    private void saveImage() {
        // The view is measured and drawn on the main thread; only the writing runs on the worker.
        //让控件流出droidCache
        iv_qr.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)));
        iv_qr.buildDrawingCache();
        final Bitmap bm = iv_qr.getDrawingCache();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The row is inserted with empty ContentValues, so no display name or MIME
                    // type is supplied by this code.
                    Uri insertUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
                    if (TextUtils.isEmpty(insertUri.toString())) {
                        // Toasts are posted back through runOnUiThread because this block runs on
                        // the worker thread.
                        runOnUiThread(() -> Toast.makeText(ShowQrActivity.this, "保存失败！", Toast.LENGTH_SHORT).show());
                    } else {
                        OutputStream outputStream = getContentResolver().openOutputStream(insertUri);
                        // The image is compressed as JPEG at quality 90. compress returns false
                        // when it cannot write, and that case shows the failure toast.
                        if (bm.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)) {
                            runOnUiThread(() -> Toast.makeText(ShowQrActivity.this, "保存成功！", Toast.LENGTH_SHORT).show());
                        } else {
                            runOnUiThread(() -> Toast.makeText(ShowQrActivity.this, "保存失败！", Toast.LENGTH_SHORT).show());
                        }
                        outputStream.close();
                    }
                } catch (Exception e) {
                    // An exception here, for example from insert or openOutputStream, is only
                    // printed, and the user sees no toast.
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Tapping the store row before the store list has loaded does nothing, because storePicker is
     * still null.
     */
    private void showStoreList() {
        Log.e("TAG", "showStoreList");
        if (storePicker == null)
            return;
        storePicker.show();
    }

    /**
     * Requests the QR entries for the given body and user, then shows the first entry. The request
     * is signed with ParamUtil over a TreeMap, so the signer receives the keys in sorted order:
     * BodyID, BodyType, Timespan, UserCode, UserID. The form carries the same five values plus the
     * sign, so a value changed in one place must also change in the other.
     */
    private void getQrCode(String BodyID, String BodyType, String UserID) {
        String timespan = TimeUtils.getCurrentTime();
        PreferenceUtils.getPrefString("MerchantID", "");
        TreeMap<String, String> map = new TreeMap<>();
        map.put("Timespan", timespan);
        map.put("UserCode", "10000001");
        map.put("BodyID", BodyID);
        map.put("BodyType", BodyType);
        map.put("UserID", UserID);

        String sign = ParamUtil.mapPrivateToSign(map);

        FormBody formBody = new FormBody.Builder()
                .add("UserCode", "10000001")
                .add("Timespan", timespan)
                .add("BodyID", BodyID)
                .add("BodyType", BodyType)
                .add("UserID", UserID)
                .add("sign", sign)
                .build();

        CreateRequestEntity.getWebService().getQrCode(formBody).enqueue(new Callback<QRBean>() {
            @Override
            public void onResponse(Call<QRBean> call, Response<QRBean> response) {
                // Non-2xx responses are dropped without any message.
                if (response.isSuccessful()) {
                    QRBean body = response.body();
                    // A missing or empty list leaves the views and any earlier qrPicker unchanged.
                    if (body == null || body.getData() == null || body.getData().size() <= 0)
                        return;

                    // Entry 0 is the default display. The list itself goes to the picker below.
                    tvStoreName.setText(body.getData().get(0).getQRCodeName());
                    tv_code.setText(String.valueOf("收款码:" + body.getData().get(0).getQRCodeNumber()));
                    Glide.with(ShowQrActivity.this).load(body.getData().get(0).getQrCodeUrl()).into(iv_qr);
                    dataBeans = body.getData();
                    // A new picker is created on every successful response, replacing the previous
                    // one.
                    qrPicker = new QrPicker(ShowQrActivity.this, R.style.MyTypeDialog, dataBeans);
                    // A choice in the picker updates the same three views that entry 0 filled, so
                    // saveImage then stores the chosen code.
                    qrPicker.setListener(new QrPicker.OnQRClickListener() {
                        @Override
                        public void onQRClick(QRBean.DataBean dataBean) {
                            tv_code.setText(String.valueOf("收款码:" + dataBean.getQRCodeNumber()));
                            Glide.with(ShowQrActivity.this).load(dataBean.getQrCodeUrl()).into(iv_qr);
                            tvStoreName.setText(dataBean.getQRCodeName());
                        }
                    });
                    // With no window, the picker keeps its listener but gets no bottom-sheet
                    // layout.
                    Window window = qrPicker.getWindow();
                    if (window == null)
                        return;
                    window.setGravity(Gravity.BOTTOM); //此处可以设置dialog显示的位置
                    window.getDecorView().setPadding(0, 0, 0, 0);
                    // Bottom gravity, zero decor padding, full width and content height together
                    // make the dialog sit flush along the bottom edge.
                    WindowManager.LayoutParams lp = window.getAttributes();
                    lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    window.setAttributes(lp);
                }
            }

            @Override
            public void onFailure(Call<QRBean> call, Throwable t) {
                // Only an unresolved host produces a toast. Every other failure is silent.
                if (t instanceof UnknownHostException) {
                    ToastUtil.showToast("当前网络异常，请检查网络!");
                }

            }
        });

    }

    /**
     * Loads the merchant's stores and builds the store picker. The signed keys sort as MerchantID,
     * Timespan, UserCode.
     */
    private void getStoreInfo() {
        String timespan = TimeUtils.getCurrentTime();
        String merchantId = PreferenceUtils.getPrefString("MerchantID", "");
        TreeMap<String, String> map = new TreeMap<>();
        map.put("Timespan", timespan);
        map.put("UserCode", "10000001");
        map.put("MerchantID", merchantId);
        String sign = ParamUtil.mapPrivateToSign(map);

        FormBody formBody = new FormBody.Builder()
                .add("UserCode", "10000001")
                .add("Timespan", timespan)
                .add("MerchantID", merchantId)
                .add("sign", sign)
                .build();

        CreateRequestEntity.getWebService().getStoreInfo(formBody).enqueue(new Callback<StoreInfoBean>() {
            @Override
            public void onResponse(Call<StoreInfoBean> call, Response<StoreInfoBean> response) {
                if (response.isSuccessful()) {
                    StoreInfoBean body = response.body();
                    if (body == null || body.getData() == null)
                        return;

                    beanList = body.getData();
                    // With an empty list, the name is left unchanged, StoreID stays null and the
                    // picker is still built, but with no rows.
                    if (beanList.size() > 0) {
                        tvStoreName.setText(beanList.get(0).getStoreName());
                        StoreID = beanList.get(0).getStoreID();
                    }
                    storePicker = new StorePicker(ShowQrActivity.this, R.style.MyTypeDialog, beanList);
                    storePicker.setStoreClickListener(new StorePicker.OnStoreClickListener() {
                        @Override
                        public void onStoreClick(StoreInfoBean.DataBean dataBean) {
                            storePicker.dismiss();
                            tvStoreName.setText(dataBean.getStoreName());
                            StoreID = dataBean.getStoreID();
                            String bodyId = PreferenceUtils.getPrefString("BodyID", "");
                            String bodyType = PreferenceUtils.getPrefString("BodyType", "");
                            getQrCode(bodyId, bodyType, StoreID);
                        }
                    });
                    Window window = storePicker.getWindow();
                    if (window == null)
                        return;
                    window.setGravity(Gravity.BOTTOM); //此处可以设置dialog显示的位置
                    window.getDecorView().setPadding(0, 0, 0, 0);
                    WindowManager.LayoutParams lp = window.getAttributes();
                    lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    window.setAttributes(lp);
                }
            }

            @Override
            public void onFailure(Call<StoreInfoBean> call, Throwable t) {
                if (t instanceof UnknownHostException) {
                    ToastUtil.showToast("当前网络异常，请检查网络!");
                }

            }
        });


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 0 matches the request made in checkPermission.
        if (requestCode == 0) {
            // An empty grantResults array, as when the request is interrupted, counts as a
            // refusal.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                saveImage();
            } else {
                Toast.makeText(this, "你拒绝了该权限，无法保存图片！", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
