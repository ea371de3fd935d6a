package com.dravivan.seller.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravivan.seller.R;
import com.dravivan.seller.util.StatusBarUtil;
import com.dravivan.seller.util.ToastUtil;

/**
 * 更换手机号, step 2 after OldPhoneActivity: the new phone number and its verification code.
 * Neither WebRestApi nor ApiService has an action for changing the bound phone or sending a code,
 * so the form only checks its input and closes; nothing is sent.
 */
public class UpdatePhoneActivity extends BaseActivity {

    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etCode)
    EditText etCode;

    @Override
    protected void setComponent() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_phone);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this);
    }

    @OnClick({R.id.rlBack, R.id.btnConfirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                onBackPressed();
                break;
            case R.id.btnConfirm:
                confirm();
                break;
            default:
                break;
        }
    }

    private void confirm() {
        String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast("请输入新手机号!");
            return;
        }
        if (!phone.matches("1\\d{10}")) {
            ToastUtil.showToast("请输入正确的手机号!");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showToast("请输入验证码!");
            return;
        }
        if (!code.matches("\\d{4,6}")) {
            ToastUtil.showToast("请输入正确的验证码!");
            return;
        }
        // No server action exists for this change (see the class comment).
        ToastUtil.showToast("暂不支持在线更换手机号");
        finish();
    }
}
