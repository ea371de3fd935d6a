/*
 * Changes the refund password. It runs the same five input checks as the login password screen,
 * then posts a signed form with the stored MerchantID to changeReturnPwd. A "00" status toasts
 * success and finishes only this screen; stored values are left as they are. Other statuses show
 * the server's message, and a non-2xx response or a failed call shows an error toast.
 */
package com.dravivan.seller.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravivan.seller.R;
import com.dravivan.seller.model.api.CreateRequestEntity;
import com.dravivan.seller.jpush.model.entity.ChangeLoginBean;
import com.dravivan.seller.util.ParamUtil;
import com.dravivan.seller.util.PreferenceUtils;
import com.dravivan.seller.util.StatusBarUtil;
import com.dravivan.seller.util.TimeUtils;
import com.dravivan.seller.util.ToastUtil;

import java.net.UnknownHostException;
import java.util.TreeMap;

import okhttp3.FormBody;

import retrofit2.Call;
import retrofit2.Response;

public class UpdatePayActivity extends BaseActivity {

    @BindView(R.id.etOldPwd)
    EditText etOldPwd;
    @BindView(R.id.etNewPwd)
    EditText etNewPwd;
    @BindView(R.id.etSendNewPwd)
    EditText etSendNewPwd;

    /**
     * Same rule as the login screen: 8 to 16 letters and digits with at least one of each. For
     * example, "pay2024ok" passes and "20242024" fails.
     */
    String regex="^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,16}$";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_pay);
        ButterKnife.bind(this);

        StatusBarUtil.StatusBarLightMode(this);
    }

    @Override
    protected void setComponent() {

    }


    @OnClick({R.id.rlBack, R.id.btnConfirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlBack:
                onBackPressed();
                break;
            case R.id.btnConfirm:
                changePwd();
                break;
            default:
                break;
        }
    }

    private void changePwd() {
        String oldPwd = etOldPwd.getText().toString().trim();
        String newPwd=etNewPwd.getText().toString().trim();
        String secondNewPwd=etSendNewPwd.getText().toString().trim();

        // The checks run in this order, and the first failure returns with its own toast: empty
        // old password, empty new password, new password not matching regex, empty confirmation,
        // then a mismatch between the two.
        if (TextUtils.isEmpty(oldPwd)) {
            ToastUtil.showToast("请输入旧密码!");
            return;
        }
        if (TextUtils.isEmpty(newPwd)) {
            ToastUtil.showToast("请输入新密码!");
            return;
        }
        if(!newPwd.matches(regex)){
            ToastUtil.showToast("密码必须包含数字和字母且不少于8位");
            return;
        }
        if (TextUtils.isEmpty(secondNewPwd)) {
            ToastUtil.showToast("请再次输入新密码!");
            return;
        }
        if(!newPwd.equals(secondNewPwd)){
            ToastUtil.showToast("两次密码输入不一致!");
            return;
        }

        // MerchantID falls back to an empty string when nothing is stored, and is then signed and
        // sent as empty.
        String tampTime = TimeUtils.getCurrentTime();
        String MerchantID = PreferenceUtils.getPrefString("MerchantID", "");
        PreferenceUtils.getPrefString("BodyID", "");
        PreferenceUtils.getPrefString("BodyType", "");

        // Sorted keys give the signing input a fixed order. Only the six pairs put here are
        // signed, and the body sends those same six plus the sign.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("Timespan", tampTime);
        map.put("UserCode", "10000001");
        map.put("MerchantID", MerchantID);
        map.put("OldPwd",oldPwd);
        map.put("NewPwd", newPwd);
        map.put("SecondNewPwd", secondNewPwd);

        String sign = ParamUtil.mapPrivateToSign(map);
        FormBody body = new FormBody.Builder()
                .add("UserCode", "10000001")
                .add("Timespan", tampTime)
                .add("MerchantID", MerchantID)
                .add("OldPwd", oldPwd)
                .add("NewPwd", newPwd)
                .add("SecondNewPwd", secondNewPwd)
                .add("sign", sign)
                .build();


        CreateRequestEntity.getWebService().changeReturnPwd(body).enqueue(new retrofit2.Callback<ChangeLoginBean>() {
            @Override
            public void onResponse(Call<ChangeLoginBean> call, Response<ChangeLoginBean> response) {
                if (response.isSuccessful()) {
                    ChangeLoginBean bean=response.body();
                    // Success only closes this screen; unlike the login screen, nothing is written
                    // to preferences and no other activity is finished.
                    if(bean.getStatus().equals("00")){
                        ToastUtil.showToast("退款密码修改成功!");
                        finish();
                    }else {
                        ToastUtil.showToast(bean.getMsg());
                    }
                }else{
                    ToastUtil.showToast("数据错误,请重试!");
                }

            }

            @Override
            public void onFailure(Call<ChangeLoginBean> call, Throwable t) {
                // A host lookup failure gets the network message; any other failure reuses the
                // text shown for a non-2xx response.
                if (t instanceof UnknownHostException) {
                    ToastUtil.showToast("当前网络异常，请检查网络!");
                } else {
                    ToastUtil.showToast("数据错误,请重试!");
                }
            }
        });

    }



}
