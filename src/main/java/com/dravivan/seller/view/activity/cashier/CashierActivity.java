/*
 * Shows one cashier's details and lets the merchant reset that cashier's login password. onCreate
 * takes the cashier id from the launching intent and calls getCashierDetail, which posts a signed
 * form request and copies the returned fields into the bound text views. Tapping the reset view
 * opens a confirmation dialog. Confirming calls resetPwd, which posts a request signed the same
 * way; on success it shows the new password, and dismissing that dialog reloads the details. The
 * cashier id field is the shared state that links the first load, the reset and the refresh.
 */
package com.dravivan.seller.view.activity.cashier;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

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
import com.dravivan.seller.view.activity.BaseActivity;

import java.net.UnknownHostException;
import java.util.TreeMap;

import okhttp3.FormBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 收银员详情
 */

public class CashierActivity extends BaseActivity {

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_store)
    TextView tv_store;
    @BindView(R.id.tvReset)
    TextView tvReset;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_account)
    TextView tv_account;
    @BindView(R.id.tv_pwd)
    TextView tv_pwd;

    /**
     * Read once in onCreate from the "CashierID" intent extra, and null if that extra is missing.
     * Both requests send it, and the reset success dialog reuses it to reload the page.
     */
    private String CashierID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cashier);
        StatusBarUtil.StatusBarLightMode(this);
        // Binding must follow setContentView because the views it looks up exist only after the
        // layout is inflated. The detail callback then writes into these fields.
        ButterKnife.bind(this);
        CashierID = getIntent().getStringExtra("CashierID");
        getCashierDetail(CashierID);
    }


    @Override
    protected void setComponent() {

    }


    @OnClick({R.id.rlBack, R.id.tvReset})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlBack:
                onBackPressed();
                break;
            case R.id.tvReset:
                // The reset runs only from the positive button, so cancelling just closes the
                // dialog and sends nothing.
                AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogCustomStyle2);
                builder.setTitle("密码重置提示");
                builder.setMessage("登录密码重置后，请将新密码告知收银员");
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // resetPwd only enqueues the request, so this dialog closes at once and
                        // the outcome arrives later in a separate dialog.
                        resetPwd();
                        dialog.dismiss();
                    }
                });

                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
                break;
        }
    }


    /**
     * Sends the reset request and reports its result. The timestamp, user code and cashier id go
     * into a TreeMap, whose keys iterate in sorted order (CashierID, Timespan, UserCode). The
     * signing input therefore has a fixed order however the puts are arranged, and the form then
     * carries those same three values plus the sign.
     */
    private void resetPwd() {
        String Timespan = TimeUtils.getCurrentTime();
        PreferenceUtils.getPrefString("MerchantID", "");
        TreeMap<String, String> listss = new TreeMap<>();
        listss.put("Timespan", Timespan);
        listss.put("UserCode", "10000001");
        listss.put("CashierID", CashierID);
        final String sign = ParamUtil.mapPrivateToSign(listss);

        // The form values must match the signed map entry for entry. Changing one without the
        // other produces a sign that was not computed from the fields actually sent.
        FormBody temp = new FormBody.Builder().
                add("UserCode", "10000001")
                .add("Timespan", Timespan)
                .add("CashierID", CashierID)
                .add("sign", sign)
                .build();
        // Retrofit on Android delivers these callbacks on the main thread, which is why the
        // handlers can build dialogs and set view text directly.
        CreateRequestEntity.getWebService().resetCashierPwd(temp).enqueue(new retrofit2.Callback<ResetPwdBean>() {
            @Override
            public void onResponse(Call<ResetPwdBean> call, Response<ResetPwdBean> response) {
                // Only a successful HTTP response is examined, and only a body with status "00"
                // counts as success. Any other body, including a null one, goes to the failure
                // dialog, which shows the server message when there is one.
                if (response.isSuccessful()) {
                    ResetPwdBean temp = response.body();
                    if (temp != null && temp.getStatus().equals("00")) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(CashierActivity.this, R.style.AlertDialogCustomStyle2);
                        builder.setTitle("密码重置成功");
                        // Shows the password returned by the server so the merchant can pass it
                        // on. Dismissing this dialog triggers the reload of the details.
                        builder.setMessage("登录密码为:" + temp.getData().getPwd());
                        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                //密码重置成功刷新数据
                                getCashierDetail(CashierID);
                            }
                        });
                        builder.create().show();
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(CashierActivity.this, R.style.AlertDialogCustomStyle2);
                        builder.setTitle("退款密码重置失败");
                        builder.setMessage(temp != null ? temp.getMsg() : null);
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
                // Only an unresolved host produces a toast; every other failure ends without a
                // message.
                if (t instanceof UnknownHostException) {
                    ToastUtil.showToast("当前网络异常，请检查网络!");
                }
            }
        });
    }

    /**
     * Loads the cashier record with the same signed-form scheme as resetPwd and fills the views.
     * Each field is set only when non-null, so a missing value keeps whatever text the view
     * already had, for example the earlier password after a refresh.
     */
    private void getCashierDetail(String CashierID) {
        String Timespan = TimeUtils.getCurrentTime();
        PreferenceUtils.getPrefString("MerchantID", "");
        TreeMap<String, String> listss = new TreeMap<>();
        listss.put("Timespan", Timespan);
        listss.put("UserCode", "10000001");
        listss.put("CashierID", CashierID);
        final String sign = ParamUtil.mapPrivateToSign(listss);

        FormBody temp = new FormBody.Builder().
                add("UserCode", "10000001")
                .add("Timespan", Timespan)
                .add("CashierID", CashierID)
                .add("sign", sign)
                .build();
        CreateRequestEntity.getWebService().getCashierDetail(temp).enqueue(new retrofit2.Callback<CashierDetail>() {
            @Override
            public void onResponse(Call<CashierDetail> call, Response<CashierDetail> response) {
                if (response.isSuccessful()) {
                    CashierDetail cashierDetail = response.body();
                    // Either a null body or a body without data leaves the screen unchanged.
                    if (cashierDetail != null && cashierDetail.getData() != null) {
                        CashierDetail.DataBean bean = cashierDetail.getData();
                        if (bean.getName() != null) {
                            tv_name.setText(bean.getName());
                        }
                        if (bean.getStoreName() != null) {
                            tv_store.setText(bean.getStoreName());
                        }
                        if (bean.getMobileTelphone() != null) {
                            tv_phone.setText(bean.getMobileTelphone());
                        }
                        if (bean.getAddress() != null) {
                            tv_address.setText(bean.getAddress());
                        }
                        if (bean.getAccount() != null) {
                            tv_account.setText(bean.getAccount());
                        }
                        if (bean.getPwd() != null) {
                            tv_pwd.setText(bean.getPwd());
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<CashierDetail> call, Throwable t) {
                if (t instanceof UnknownHostException) {
                    ToastUtil.showToast("当前网络异常，请检查网络!");
                }
            }
        });
    }
}
