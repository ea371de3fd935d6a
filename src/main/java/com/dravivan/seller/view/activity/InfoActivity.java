/*
 * Menu of account pages: each row click starts its own activity, and the agreement row opens the
 * pay permission screen with the stored merchant ID. initView hides the agreement row when the
 * stored BodyType is "5", a value LoginActivity writes from its login response. Nothing is
 * injected here, so setComponent stays empty.
 */
package com.dravivan.seller.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravivan.seller.R;
import com.dravivan.seller.util.PreferenceUtils;
import com.dravivan.seller.util.StatusBarUtil;
import com.dravivan.seller.view.activity.merchant.PayPermissionActivity;

public class InfoActivity extends BaseActivity {

    @BindView(R.id.llAgreement)
    LinearLayout llAgreement;//协议

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        StatusBarUtil.StatusBarLightMode(this);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // A missing BodyType yields "", so the agreement row stays visible until a login has
        // stored a type.
        if (PreferenceUtils.getPrefString("BodyType", "").equals("5")) {
            // A GONE view receives no clicks, so the llAgreement case below cannot run for this
            // body type.
            llAgreement.setVisibility(View.GONE);
        } else {
            llAgreement.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void setComponent() {
    }

    @OnClick({R.id.llMerchantInfo, R.id.llAccountInfo, R.id.llRate, R.id.llLimit, R.id.llAgreement})
    public void onClick(View view) {

        // Each case only launches a screen; none finishes this activity, so Back returns here.
        switch (view.getId()) {
            case R.id.llMerchantInfo:
                startActivity(new Intent(this, MerchantInfoActivity.class));
                break;
            case R.id.llAccountInfo:
                startActivity(new Intent(this, SettleAccountActivity.class));
                break;
            case R.id.llRate:
                startActivity(new Intent(this, RateActivity.class));
                break;
            case R.id.llLimit:
                startActivity(new Intent(this, LimitActivity.class));
                break;
            case R.id.llAgreement:
                payPermission();
                break;
        }
    }

    private void payPermission() {
        Intent intent = new Intent(this, PayPermissionActivity.class);
        // Falls back to "" when no login has stored a MerchantID yet.
        intent.putExtra("MerchantID", PreferenceUtils.getPrefString("MerchantID", ""));
        startActivity(intent);
    }

    public void back(View view) {
        onBackPressed();
    }
}
