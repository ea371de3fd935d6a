/*
 * Scans a QR code with the camera and hands the decoded text back to the calling activity. An
 * optional "AMT" extra is shown with a yuan sign, for example "12.50" becomes "¥12.50". The camera
 * and spotting start in onResume, the camera stops in onStop, and the scan view is destroyed in
 * onDestroy. A successful scan puts the text in the result and finishes.
 */
package com.dravivan.seller.view.activity;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.dravivan.seller.R;
import com.dravivan.seller.util.StatusBarUtil;

public class ScanActivity extends BaseActivity implements QRCodeView.Delegate {


    @BindView(R.id.scanView)
    ZXingView scanView;
    @BindView(R.id.tvTextMoney)
    TextView tvTextMoney;
    private MediaPlayer mediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        StatusBarUtil.StatusBarLightMode(this);
        ButterKnife.bind(this);
        initView();
        initRaw(this);

        String money = getIntent().getStringExtra("AMT");
        // With no amount or an empty one, the money label keeps its layout text.
        if (!TextUtils.isEmpty(money)) {
            String money1 = "¥" + money;
            tvTextMoney.setText(String.valueOf(money1));
        }

    }

    @Override
    protected void setComponent() {

    }

    private void initView() {
        scanView.setDelegate(this);
    }

    private void initRaw(Context context) {
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The camera must be started before spotting begins. Restarting both here resumes scanning
        // after onStop has stopped the camera.
        scanView.startCamera();
        scanView.startSpot();
    }

    @Override
    protected void onDestroy() {
        // Releases the scanner before the base activity is torn down.
        scanView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        scanView.stopCamera();
        super.onStop();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // mediaPlayer is only played when set, so a null player just skips the sound.
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
        scanView.stopSpot();
        // Reuses the launching intent, so its extras, including "AMT", go back to the caller
        // together with EXTRA_SCAN_RESULT.
        Intent intent = getIntent();
        intent.putExtra("EXTRA_SCAN_RESULT", result);
        setResult(RESULT_OK, intent);
        finish();
    }


    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
    }


    public void back(View view) {
        onBackPressed();
    }
}
