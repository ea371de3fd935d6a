/*
 * Shows the collection screen and sends taps to the matching screen. The QR-code row opens
 * ShowQrActivity and the scan-pay row opens PayActivity. The row clicks reach onClick through the
 * ButterKnife binding made in onCreate.
 */
package com.dravivan.seller.view.activity.finalcial;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravivan.seller.R;
import com.dravivan.seller.util.StatusBarUtil;
import com.dravivan.seller.view.activity.BaseActivity;
import com.dravivan.seller.view.activity.PayActivity;
import com.dravivan.seller.view.activity.ShowQrActivity;

public class CollectionActivity extends BaseActivity {

    @Override
    protected void setComponent() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection);
        StatusBarUtil.StatusBarLightMode(this);
        // Binding has to come after setContentView, because it looks up rlQrCode, rlScanPay and
        // rlRefund in the layout just inflated and attaches the @OnClick handler to them.
        ButterKnife.bind(this);


    }

    @OnClick({R.id.rlQrCode, R.id.rlScanPay, R.id.rlRefund})
    public void onClick(View view) {
        // Dispatches on the id of the tapped row; ids not listed fall to default and do nothing.
        switch (view.getId()) {
            case R.id.rlQrCode:
                toQr();//生成二维码
                break;
            case R.id.rlScanPay:
                toPay();//扫码支付
                break;
            case R.id.rlRefund:
                break;
            default:
                break;
        }

    }


    private void toQr() {
        startActivity(new Intent(this, ShowQrActivity.class));
    }

    private void toPay() {
        startActivity(new Intent(this, PayActivity.class));
    }


    public void back(View view) {
        onBackPressed();
    }
}
