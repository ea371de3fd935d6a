/*
 * Settings menu screen whose four rows open sound report, settings, the about entry (which opens
 * ProfitActivity) and logout. Logout asks for confirmation first. Confirming clears the stored
 * session fields, sets LOGIN_STATE to "2", closes open activities through AppManager and opens
 * LoginActivity.
 */
package com.dravivan.seller.view.activity.settings;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravivan.seller.R;
import com.dravivan.seller.util.AppManager;
import com.dravivan.seller.util.PreferenceUtils;
import com.dravivan.seller.util.StatusBarUtil;
import com.dravivan.seller.view.activity.BaseActivity;
import com.dravivan.seller.view.activity.LoginActivity;
import com.dravivan.seller.view.activity.MainActivity;
import com.dravivan.seller.view.activity.ProfitActivity;
import com.dravivan.seller.view.activity.SettingsActivity;
import com.dravivan.seller.view.activity.SoundReportActivity;

public class SetActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this);
    }

    /**
     * Takes a View so it matches the click-handler signature. It only goes back.
     */
    public void back(View view) {
        onBackPressed();
    }

    @Override
    protected void setComponent() {

    }

    /**
     * Each of these four IDs is also looked up in SetActivity_ViewBinding, which routes its clicks
     * to this method. Adding or removing a row means changing both places.
     */
    @OnClick({R.id.llSound, R.id.llSettings, R.id.llAbout, R.id.llLogout})
    public void onClick(View view) {
        switch (view.getId()) {
            // 声音报告
            case R.id.llSound:
                startActivity(new Intent(SetActivity.this, SoundReportActivity.class));
                break;
            // 设置
            case R.id.llSettings:
                startActivity(new Intent(SetActivity.this, SettingsActivity.class));
                break;
            // 关于
            case R.id.llAbout:
                // The about row opens ProfitActivity.
                startActivity(new Intent(SetActivity.this, ProfitActivity.class));
                break;
            case R.id.llLogout:
                showExitDialg();
                break;
        }
    }

    /**
     * Builds the logout confirmation. Cancelling only dismisses the dialog and leaves every stored
     * value untouched.
     */
    private void showExitDialg() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, R.style.AlertDialogCustomStyle2);
        alertDialog.setTitle("提示");
        alertDialog.setMessage("确定安全退出吗?");
        alertDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Session keys are reset to empty strings rather than removed. Readers that use a
                // "" default, such as DeviceApplyActivity's BodyType check, therefore see the same
                // value as when the key was never set.
                PreferenceUtils.setPrefString("OrderID", "");
                PreferenceUtils.setPrefString("BodyID", "");//登录者归属实体
                PreferenceUtils.setPrefString("BodyCode", "");//归属实体编码
                PreferenceUtils.setPrefString("BodyType", "");//归属实体类型
                PreferenceUtils.setPrefString("MERCHANT_CODE", "");
                PreferenceUtils.setPrefString("OrgCode", "");//归属机构

                PreferenceUtils.setPrefString("MerchantName", "");//商户名称
                PreferenceUtils.setPrefString("STORE_ID", "");//门店id
                PreferenceUtils.setPrefString("DataPermission", "");//数据权限
                PreferenceUtils.setPrefString("MerchantID", "");//商户id
                PreferenceUtils.setPrefString("UserID", "");
                // LOGIN_STATE is the only key here set to a non-empty value, "2".
                PreferenceUtils.setPrefString("LOGIN_STATE", "2");
                dialog.dismiss();
                // Screens are finished through AppManager before LoginActivity is started, and
                // MainActivity is then finished by class as well.
                AppManager.getAppManager().finishAllActivity();
                Intent intent = new Intent(SetActivity.this, LoginActivity.class);
                startActivity(intent);
                AppManager.getAppManager().finishActivity(MainActivity.class);
            }
        });
        alertDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertDialog.create().show();
    }

}
