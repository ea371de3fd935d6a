/*
 * Offers settings entries that open the login and pay password screens, plus one that resets the
 * refund password on the server. resetPwd sends a signed form built from values saved in
 * preferences. Its callback shows either a dialog with the new password, which
 * copyContentToClipboard can place on the clipboard, or a failure dialog.
 */
package com.dravivan.seller.view.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravivan.seller.R;
import com.dravivan.seller.model.api.CreateRequestEntity;
import com.dravivan.seller.jpush.model.entity.ResetPwdBean;
import com.dravivan.seller.util.ParamUtil;
import com.dravivan.seller.util.PreferenceUtils;
import com.dravivan.seller.util.StatusBarUtil;
import com.dravivan.seller.util.TimeUtils;
import com.dravivan.seller.util.ToastUtil;

import java.net.UnknownHostException;
import java.util.TreeMap;

import okhttp3.FormBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettingsActivity extends BaseActivity {

    @BindView(R.id.llUpdateBindPhone)
    LinearLayout llUpdateBindPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this);
    }

    //根据返回值的id值,把对应点击事件的布局加上注解 会出现重写onclick方法
    @OnClick({R.id.llUpdateBindPhone, R.id.llUpdatePayPwd, R.id.rlBack, R.id.llUpdateLoginPwd})
    public void onClick(View view) {
        int id = view.getId();
        // Each of the four bound views has its own case; the llUpdateBindPhone row starts the
        // refund password reset at once instead of opening a screen.
        switch (id) {
            case R.id.rlBack:
                onBackPressed();
                break;
            case R.id.llUpdateLoginPwd:
                startActivity(new Intent(SettingsActivity.this, UpdateLoginActivity.class));
                break;
            case R.id.llUpdatePayPwd:
                startActivity(new Intent(SettingsActivity.this, UpdatePayActivity.class));
                break;
            case R.id.llUpdateBindPhone:
                resetPwd();
                break;
        }
    }

    @Override
    protected void setComponent() {

    }

    /**
     * MerchantID, UserID and BodyType preferences that are missing are sent as empty strings;
     * nothing is checked before the request.
     */
    private void resetPwd() {
        String Timespan = TimeUtils.getCurrentTime();
        String MerchantID = PreferenceUtils.getPrefString("MerchantID", "");
        String UserID = PreferenceUtils.getPrefString("UserID", "");
        String BodyType = PreferenceUtils.getPrefString("BodyType", "");
        // TreeMap iterates keys as BodyType, MerchantID, Timespan, UserCode, UserID, and the sign
        // sees them in that order; the form lists the fields differently but with the same values.
        TreeMap<String, String> requestdatamap = new TreeMap<>();
        requestdatamap.put("Timespan", Timespan);
        requestdatamap.put("UserCode", "10000001");
        requestdatamap.put("MerchantID", MerchantID);
        requestdatamap.put("UserID", UserID);
        requestdatamap.put("BodyType", BodyType);
        String signcontent = ParamUtil.mapPrivateToSign(requestdatamap);
        FormBody formBody = new FormBody.Builder()
                .add("UserCode", "10000001")
                .add("Timespan", Timespan)
                .add("MerchantID", MerchantID)
                .add("BodyType", BodyType)
                .add("UserID", UserID)
                .add("sign", signcontent)
                .build();
        CreateRequestEntity.getWebService().resetReturnPwd(formBody).enqueue(new Callback<ResetPwdBean>() {
            @Override
            public void onResponse(Call<ResetPwdBean> call, Response<ResetPwdBean> response) {
                // A non-2xx reply shows nothing, unlike onFailure, which always shows a toast.
                if (response.isSuccessful()) {
                    // Declared final so the copy button's listener can read the same body when it
                    // is tapped later.
                    final ResetPwdBean resetPwdBean = response.body();
                    // Only status "00" counts as success, and the new password is read from
                    // getData(), so a success reply has to carry data.
                    if (resetPwdBean != null && resetPwdBean.getStatus().equals("00")) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(SettingsActivity.this, R.style.AlertDialogCustomStyle2);
                        builder.setTitle("密码重置成功");
                        builder.setMessage("您的退款密码为:" + resetPwdBean.getData().getNewPwd() + "请妥善保存");
                        builder.setPositiveButton("复制", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The password reaches the clipboard only on an explicit tap;
                                // closing the dialog leaves the clipboard unchanged.
                                copyContentToClipboard(resetPwdBean.getData().getNewPwd(), SettingsActivity.this);
                                ToastUtil.showToast("退款密码已复制");
                                dialog.dismiss();
                            }
                        });
                        builder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(SettingsActivity.this, R.style.AlertDialogCustomStyle2);
                        builder.setTitle("退款密码重置失败");
                        // With a null body the dialog has a title but no message.
                        builder.setMessage(resetPwdBean != null ? resetPwdBean.getMsg() : null);
                        builder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResetPwdBean> call, Throwable t) {
                // An UnknownHostException is reported as a network problem. Other failures show a
                // generic reset-failed message.
                if (t instanceof UnknownHostException) {
                    ToastUtil.showToast("当前网络异常，请检查网络!");
                } else {
                    ToastUtil.showToast("退款密码重置失败");
                }
            }
        });
    }

    /**
     * Puts the text on the system clipboard as a plain-text clip labelled "Label", replacing the
     * current primary clip; the context is used only to get the clipboard service.
     */
    public void copyContentToClipboard(String content, Context context) {
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText("Label", content);
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);
    }
}
