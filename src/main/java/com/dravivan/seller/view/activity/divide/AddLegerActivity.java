/*
 * Lets the user add a split entry to an order: pick a payee account, choose a fixed amount or a
 * percentage, and submit. getLedgerList fetches the accounts into the shared list dataBean. It
 * builds the bottom picker dialog on the first successful response and refreshes it on later ones.
 * A search in the picker clears the list and fetches again with a name filter. add checks the
 * value and the chosen account, then posts a signed form and closes the screen when the status is
 * "00".
 */
package com.dravivan.seller.view.activity.divide;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravivan.seller.R;
import com.dravivan.seller.model.api.CreateRequestEntity;
import com.dravivan.seller.jpush.model.entity.AccountUserBean;
import com.dravivan.seller.jpush.model.entity.AddBean;
import com.dravivan.seller.util.ParamUtil;
import com.dravivan.seller.util.PreferenceUtils;
import com.dravivan.seller.util.StatusBarUtil;
import com.dravivan.seller.util.TimeUtils;
import com.dravivan.seller.util.ToastUtil;
import com.dravivan.seller.view.activity.BaseActivity;
import com.dravivan.seller.view.widget.ledger.LedgerPicker;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.FormBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddLegerActivity extends BaseActivity {
    @BindView(R.id.etMoney)
    EditText etMoney;
    @BindView(R.id.etContent)
    TextView etContent;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.tvTvHint)
    TextView tvTvHint;
    @BindView(R.id.tvSymbol)
    TextView tvSymbol;

    /**
     * Stays null until the first successful account-list response, so the delete row and add can
     * show it only after that.
     */
    private LedgerPicker picker;
    private String OrderID = "";
    /**
     * Null until an account is picked, and reset to "" by the delete row. add rejects both cases
     * through TextUtils.isEmpty.
     */
    private String AccountUserID;
    /**
     * "2" means a fixed amount and "1" a percentage. The default matches the radioA branch of the
     * listener.
     */
    private String AccountMode = "2";
    /**
     * The picker holds this same list object, so the clear and addAll calls here change what it
     * shows once loadData runs.
     */
    List<AccountUserBean.DataBean.AccountUserInfoBean> dataBean = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_leger);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this);

        OrderID = getIntent().getStringExtra("OrderID");
        etContent.setText("户名:" + "\n" + "账户:");

        // Each switch clears the entered value, so a number typed as an amount is never sent as a
        // percentage, or the other way round.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.radioA) {
                    AccountMode = "2";
                    tvTvHint.setText("请输入金额");
                    tvSymbol.setText("¥");
                    etMoney.setEnabled(true);
                    etMoney.setText("");
                    etMoney.setHint("请输入分账金额");
                } else {
                    AccountMode = "1";
                    tvTvHint.setText("请输入百分比值");
                    etMoney.setEnabled(true);
                    tvSymbol.setText("%");
                    etMoney.setText("");
                    etMoney.setHint("请输入分账比例");
                }
            }
        });


        // The first fetch passes an empty account name. Later fetches come only from the picker's
        // search.
        getLedgerList("");
    }

    private void getLedgerList(String AccountUserName) {
        String timestamp = TimeUtils.getCurrentTime();
        String BodyType = PreferenceUtils.getPrefString("BodyType", "");
        String BodyID = PreferenceUtils.getPrefString("BodyID", "");

        // UserID is filled in only for BodyType "5"; for any other type an empty string is sent.
        String UserID = "";
        if (BodyType.equals("5")) {
            UserID = PreferenceUtils.getPrefString("UserID", "");
        } else {
            UserID = "";
        }

        // The TreeMap keeps the keys in sorted order for signing. The form below must carry the
        // same values as the map, or the sign will not match them.
        TreeMap<String, String> mapValue = new TreeMap<>();
        mapValue.put("Timespan", timestamp);
        mapValue.put("UserCode", "10000001");
        mapValue.put("BodyID", BodyID);
        mapValue.put("BodyType", BodyType);
        mapValue.put("OrderID", OrderID);
        mapValue.put("AccountUserName", AccountUserName);
        String sign = ParamUtil.mapPrivateToSign(mapValue);
        FormBody body = new FormBody.Builder()
                .add("UserCode", "10000001")
                .add("Timespan", timestamp)
                .add("BodyID", BodyID)
                .add("BodyType", BodyType)
                .add("OrderID", OrderID)
                .add("UserID", UserID)
                .add("AccountUserName", AccountUserName)
                .add("sign", sign)
                .build();
        // Retrofit runs this callback on the Android main thread, so it can touch views and the
        // dialog directly.
        CreateRequestEntity.getWebService().getAccountUser(body).enqueue(new Callback<AccountUserBean>() {
            @Override
            public void onResponse(Call<AccountUserBean> call, Response<AccountUserBean> response) {
                if (response.isSuccessful()) {
                    AccountUserBean bean = response.body();
                    if (bean != null && bean.getData() != null) {
                        List<AccountUserBean.DataBean.AccountUserInfoBean> list = bean.getData().getAccountUserInfo();
                        if (list != null && list.size() > 0) {
                            // Results are appended, not replaced. Only the search path clears the
                            // list first, so each search shows the results of one query.
                            dataBean.addAll(list);
                        }
                        // The first response creates the dialog around the shared list. Every
                        // later one only reloads it, so the listener and window setup below happen
                        // once.
                        if (picker == null) {
                            picker = new LedgerPicker(AddLegerActivity.this, R.style.MyTypeDialog, dataBean);
                            picker.setLedgerClickListener(new LedgerPicker.OnLedgerClickListener() {
                                @Override
                                public void onClick(AccountUserBean.DataBean.AccountUserInfoBean bean) {
                                    AccountUserID = bean.getAccountUserID();
                                    etContent.setText("户名:" + bean.getName() + "\n" + "账户:" + bean.getBankCardNum());
                                    picker.dismiss();
                                }

                                @Override
                                public void onSearch(String str) {
                                    // The list is cleared before the request, so if that request
                                    // fails the picker stays empty.
                                    dataBean.clear();
                                    getLedgerList(str);
                                }
                            });
                            Window window = picker.getWindow();
                            if (window == null) {
                                // With no window the picker exists but is unstyled, and the rest
                                // of the layout setup is skipped.
                                return;
                            }
                            // Anchors the dialog to the bottom edge with no padding, full screen
                            // width and height fitted to its content.
                            window.setGravity(Gravity.BOTTOM);
                            window.getDecorView().setPadding(0, 0, 0, 0);
                            WindowManager.LayoutParams lp = window.getAttributes();
                            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                            window.setAttributes(lp);
                        } else {
                            picker.loadData();
                        }
                    } else if (bean != null) {
                        ToastUtil.showToast(bean.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<AccountUserBean> call, Throwable t) {
                // Only a host lookup failure is reported; any other network failure is silent.
                if (t instanceof UnknownHostException) {
                    ToastUtil.showToast("当前网络异常，请检查网络!");
                }
            }
        });
    }

    @OnClick({R.id.btnSave, R.id.rlDel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSave:
                add();
                break;
            // Clears the shown account and the chosen id, then reopens the picker so a new account
            // can be chosen.
            case R.id.rlDel:
                etContent.setText("户名:" + "\n" + "账户:");
                AccountUserID = "";
                if (picker != null) {
                    picker.show();
                }
                break;
        }
    }

    private void add() {
        String textMoney = etMoney.getText().toString().trim();
        if (TextUtils.isEmpty(textMoney)) {
            // The hint text is used as the message, so it names an amount or a percentage to match
            // the current mode.
            ToastUtil.showToast(etMoney.getHint().toString().trim() + "!");
            return;
        }
        if (TextUtils.isEmpty(AccountUserID)) {
            ToastUtil.showToast("请选择账户!");
            // After the warning, the picker is opened directly so the user can choose an account
            // right away.
            if (picker != null) {
                picker.show();
            }
            return;
        }

        String timestamp = TimeUtils.getCurrentTime();
        String BodyType = PreferenceUtils.getPrefString("BodyType", "");
        String BodyID = PreferenceUtils.getPrefString("BodyID", "");

        String UserID = "";
        if (BodyType.equals("5")) {
            UserID = PreferenceUtils.getPrefString("UserID", "");
        } else {
            UserID = "";
        }

        TreeMap<String, String> mapValue = new TreeMap<>();
        mapValue.put("Timespan", timestamp);
        mapValue.put("UserCode", "10000001");
        mapValue.put("BodyID", BodyID);
        mapValue.put("BodyType", BodyType);
        mapValue.put("OrderID", OrderID);
        mapValue.put("AccountUserID", AccountUserID);
        mapValue.put("AccountMode", AccountMode);
        // The trimmed text is sent as it is. The server reads it as an amount or a percentage
        // according to AccountMode.
        mapValue.put("LedgerNum", textMoney);
        String sign = ParamUtil.mapPrivateToSign(mapValue);
        FormBody body = new FormBody.Builder()
                .add("UserCode", "10000001")
                .add("Timespan", timestamp)
                .add("BodyID", BodyID)
                .add("BodyType", BodyType)
                .add("OrderID", OrderID)
                .add("AccountUserID", AccountUserID)
                .add("AccountMode", AccountMode)
                .add("LedgerNum", textMoney)
                .add("UserID", UserID)
                .add("sign", sign)
                .build();
        CreateRequestEntity.getWebService().addLedgerInfo4Normal(body).enqueue(new Callback<AddBean>() {
            @Override
            public void onResponse(Call<AddBean> call, Response<AddBean> response) {
                if (response.isSuccessful()) {
                    AddBean bean = response.body();
                    // Only status "00" counts as success and closes the screen. Any other status
                    // keeps the form open and shows the server message.
                    if (bean.getStatus().equals("00")) {
                        ToastUtil.showToast("添加成功");
                        finish();
                    } else {
                        ToastUtil.showToast(bean.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<AddBean> call, Throwable t) {
                // Any failure shows the exception's own message to the user.
                ToastUtil.showToast(t.getMessage());
            }
        });
    }

    /**
     * Gives the same result as the system back action.
     */
    public void back(View view) {
        onBackPressed();
    }

    @Override
    protected void setComponent() {

    }
}
