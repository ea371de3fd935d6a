/*
 * Shows a fixed layout whose back control closes the screen and whose next button starts
 * UpdatePhoneActivity, leaving this screen on the back stack.
 */
package com.dravivan.seller.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravivan.seller.R;
import com.dravivan.seller.util.StatusBarUtil;

public class OldPhoneActivity extends BaseActivity {


    @Override
    protected void setComponent() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_old_phone);
        // Binding after setContentView lets the @OnClick handler attach to the layout's rlBack and
        // btnNext views.
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this);
    }

    @OnClick({R.id.rlBack, R.id.btnNext})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                onBackPressed();
                break;
            case R.id.btnNext:
                // This activity is not finished, so pressing back from UpdatePhoneActivity returns
                // here.
                startActivity(new Intent(this, UpdatePhoneActivity.class));
                break;
            default:
                break;
        }
    }
}
