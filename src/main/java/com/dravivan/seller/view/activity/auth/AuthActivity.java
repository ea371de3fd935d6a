/*
 * Shows two buttons that both open AuthCodeActivity, passing a "type" extra of "zfb" or "wx" that
 * the next screen uses to choose which QR code to fetch. ButterKnife binds the click handler in
 * onCreate, and it must run after setContentView so the buttons exist.
 */
package com.dravivan.seller.view.activity.auth;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravivan.seller.R;
import com.dravivan.seller.util.StatusBarUtil;
import com.dravivan.seller.view.activity.BaseActivity;

public class AuthActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this);
    }

    @Override
    protected void setComponent() {

    }

    @OnClick({R.id.btnSaveAl, R.id.btnSaveWx})
    public void onClick(View view) {
        // One Intent serves both buttons. The extra values must match the strings AuthCodeActivity
        // compares against, or that screen sets no title and sends no request.
        Intent intent = new Intent(this, AuthCodeActivity.class);
        switch (view.getId()) {
            case R.id.btnSaveAl:
                intent.putExtra("type", "zfb");
                startActivity(intent);
                break;
            case R.id.btnSaveWx:
                intent.putExtra("type", "wx");
                startActivity(intent);
                break;
        }
    }

    public void back(View view) {
        onBackPressed();
    }
}
