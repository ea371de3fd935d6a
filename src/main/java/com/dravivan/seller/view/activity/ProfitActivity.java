/*
 * Shows the app name and the installed version name, read from the package manager, with a back
 * button that behaves like the system Back.
 */
package com.dravivan.seller.view.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravivan.seller.R;
import com.dravivan.seller.util.StatusBarUtil;

/**
 * 关于 (SetActivity's about row): the app name and the installed version.
 */
public class ProfitActivity extends BaseActivity {

    @BindView(R.id.tvAppName)
    TextView tvAppName;
    @BindView(R.id.tvVersion)
    TextView tvVersion;

    @Override
    protected void setComponent() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profit);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this);
        tvAppName.setText(getString(R.string.app_name));
        // The version name is read at runtime, so it always matches the installed package. If it
        // cannot be read, the label shows only 版本 followed by a space.
        tvVersion.setText("版本 " + getVersionName());
    }

    private String getVersionName() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            // versionName can be null when the package declares none, so it falls back to an empty
            // string and the label never shows null.
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Looking up this app's own package name is not expected to fail, but the checked
            // exception still has to be caught, and it gives the same empty result.
            return "";
        }
    }

    @OnClick({R.id.rlBack})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlBack:
                // Goes through onBackPressed so this button and the system Back share one path.
                onBackPressed();
                break;
        }
    }
}
