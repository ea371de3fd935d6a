/*
 * Screen for adding one split-payment entry to an order. onCreate reads OrderID from the launching
 * intent, wires the mode switch and calls getLedgerList, whose response builds a bottom-sheet
 * LedgerPicker of account users. Picking an entry fills AccountUserID and the account text, and
 * the save button runs add, which checks the input and posts a signed form. Both requests build
 * the same signed form from the current time, BodyID and BodyType from preferences, and the order
 * id, and both answer through Retrofit callbacks. AccountMode and AccountUserID are the state
 * shared by the radio listener, the picker and add.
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
import java.util.List;
import java.util.TreeMap;

import okhttp3.FormBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LegerComActivity extends BaseActivity {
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
     * The empty default is replaced in onCreate by the intent extra, which is null when the
     * launching intent has no "OrderID".
     */
    private String OrderID="";
    /**
     * Stays null until getLedgerList gets a response with data, so every later use checks it for
     * null first.
     */
    private LedgerPicker picker;
    /**
     * Null until an account is picked; rlDel sets it to an empty string, and add refuses to send
     * while it is null or empty.
     */
    private String AccountUserID;
    /**
     * Sent as AccountMode: "2" means etMoney holds an amount (¥) and "1" a percentage; it starts
     * in amount mode.
     */
    private String AccountMode="2";

    @Override
    protected void setComponent() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leger_com);
        ButterKnife.bind(LegerComActivity.this);
        StatusBarUtil.StatusBarLightMode(LegerComActivity.this);
        OrderID = getIntent().getStringExtra("OrderID");

        // Empty name and account labels; rlDel restores this same text when it clears the chosen
        // account.
        etContent.setText("户名:\n账户:");

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // radioA selects amount mode and any other checked id selects percentage mode.
                // Both branches clear etMoney, so a number typed under one mode is never sent
                // under the other, and both swap the hint that add reuses in its empty-input
                // message.
                if (checkedId ==R.id.radioA){
                    AccountMode="2";
                    tvTvHint.setText("请输入金额");
                    etMoney.setEnabled(true);
                    etMoney.setText("");
                    tvSymbol.setText("¥");
                    etMoney.setHint("请输入分账金额");

                }else {
                    AccountMode="1";
                    tvTvHint.setText("请输入百分比值");
                    etMoney.setEnabled(true);
                    etMoney.setText("");
                    tvSymbol.setText("%");
                    etMoney.setHint("请输入分账比例");
                }
            }
        });
        // Runs once per creation; if it fails, picker stays null and neither rlDel nor add can
        // open it.
        getLedgerList();
    }

    /**
     * Fetches the account users for this order and, on a usable response, builds and shows the
     * picker. The TreeMap keeps its keys in sorted order for ParamUtil.mapPrivateToSign; it also
     * holds an empty AccountUserName that is not added to the form body, so the signed map has one
     * key more than the form.
     */
    private void getLedgerList() {
        String Time = TimeUtils.getCurrentTime();
        String BodyType = PreferenceUtils.getPrefString("BodyType", "");
        String bodyID = PreferenceUtils.getPrefString("BodyID", "");
        final TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("Timespan",Time);
        treeMap.put("UserCode","10000001");
        treeMap.put("BodyID",bodyID);
        treeMap.put("BodyType",BodyType);
        treeMap.put("OrderID",OrderID);
        treeMap.put("AccountUserName","");

        String sign = ParamUtil.mapPrivateToSign(treeMap);
        FormBody.Builder formBodyBuilder = new FormBody.Builder()
                .add("UserCode", "10000001")
                .add("Timespan", Time)
                .add("BodyID", bodyID)
                .add("BodyType", BodyType)
                .add("OrderID", OrderID)
                .add("sign", sign);
        final FormBody formBody = formBodyBuilder.build();
        // enqueue runs the call asynchronously; the callbacks below run later, after onCreate has
        // returned.
        CreateRequestEntity.getWebService().getAccountUser4Combined(formBody).enqueue(new Callback<AccountUserBean>() {
            @Override
            public void onResponse(Call<AccountUserBean> call, Response<AccountUserBean> response) {
                if (response.isSuccessful()){
                    AccountUserBean bean = response.body();
                    // With data, the picker is built; with a body but no data, the server message
                    // is shown; with a null body or an unsuccessful HTTP status, nothing is shown.
                    if (bean!=null && bean.getData()!=null) {
                        List<AccountUserBean.DataBean.AccountUserInfoBean> beanList = bean.getData().getAccountUserInfo();
                        beanList.size();
                        picker = new LedgerPicker(LegerComActivity.this, R.style.MyTypeDialog, beanList);
                        picker.setLedgerClickListener(new LedgerPicker.OnLedgerClickListener() {
                            @Override
                            public void onClick(AccountUserBean.DataBean.AccountUserInfoBean accountUserInfoBean) {
                                // Stores the chosen id for add and replaces the empty labels with
                                // the name and bank card number.
                                LegerComActivity.this.AccountUserID = accountUserInfoBean.getAccountUserID();

                                etContent.setText("户名:"+accountUserInfoBean.getName()+"\n账户:"+accountUserInfoBean.getBankCardNum());
                                picker.dismiss();
                            }

                            @Override
                            public void onSearch(String accountUserName) {

                            }
                        });
                        // The dialog is styled as a full-width sheet at the bottom of the screen
                        // before it is shown. Without a window, picker stays assigned but is not
                        // shown now.
                        Window mWindow = picker.getWindow();
                        if (mWindow == null) {
                            return;
                        }
                        mWindow.setGravity(Gravity.BOTTOM);
                        // Removing the decor view padding lets the MATCH_PARENT width reach both
                        // screen edges.
                        mWindow.getDecorView().setPadding(0, 0, 0, 0);
                        WindowManager.LayoutParams attributes = mWindow.getAttributes();
                        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                        mWindow.setAttributes(attributes);
                        picker.show();
                    }else if (bean != null) {
                        ToastUtil.showToast(bean.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<AccountUserBean> call, Throwable t) {
                // Only an UnknownHostException, meaning no network, gets a toast; other failures
                // stay silent here, unlike in add.
                if (t instanceof UnknownHostException) {
                    ToastUtil.showToast("当前网络异常，请检查网络!");
                }
            }
        });
    }

    /**
     * Handles both the save button and the delete area; the generated binding attaches this method
     * to both ids.
     */
    @OnClick({R.id.btnSave,R.id.rlDel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSave://保存
                add();
                break;
            case R.id.rlDel:
                // Clearing resets both the shown text and AccountUserID, then reopens the picker
                // if the list has loaded.
                etContent.setText("户名:\n账户:");
                AccountUserID = "";
                if (picker!=null){
                    picker.show();
                }
                break;
        }
    }

    /**
     * The amount is checked before the account, so an empty amount is reported even when no
     * account is chosen. For example, in percentage mode with etMoney blank, the toast is the
     * ratio hint followed by "!". The request then follows the getLedgerList pattern, adding
     * AccountUserID, AccountMode and LedgerNum.
     */
    private void add() {
        String LedgerNun = etMoney.getText().toString().trim();
        if (TextUtils.isEmpty(LedgerNun)){
            ToastUtil.showToast(etMoney.getHint().toString().trim()+"!");
            return;
        }
        // TextUtils.isEmpty covers both the initial null and the empty string set by rlDel, and
        // the picker is reopened so the user can choose right away.
        if (TextUtils.isEmpty(AccountUserID)){
            ToastUtil.showToast("请选择账户!");
            if (picker!=null){
                picker.show();
            }
            return;
        }
        String Time = TimeUtils.getCurrentTime();
        String BodyType = PreferenceUtils.getPrefString("BodyType", "");
        String bodyID = PreferenceUtils.getPrefString("BodyID", "");
        final TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("Timespan",Time);
        treeMap.put("UserCode","10000001");
        treeMap.put("BodyID",bodyID);
        treeMap.put("BodyType",BodyType);
        treeMap.put("OrderID",OrderID);
        // Unlike in getLedgerList, every key signed here is also sent in the form body.
        treeMap.put("AccountUserID",AccountUserID);
        treeMap.put("AccountMode",AccountMode);
        treeMap.put("LedgerNum",LedgerNun);

        String sign = ParamUtil.mapPrivateToSign(treeMap);
        FormBody.Builder formBodyBuilder = new FormBody.Builder()
                .add("UserCode", "10000001")
                .add("Timespan", Time)
                .add("BodyID", bodyID)
                .add("BodyType", BodyType)
                .add("OrderID", OrderID)
                .add("AccountUserID", AccountUserID)
                .add("AccountMode", AccountMode)
                .add("LedgerNum", LedgerNun)
                .add("sign", sign);
        final FormBody formBody = formBodyBuilder.build();
        CreateRequestEntity.getWebService().addLedgerInfo4Combined(formBody).enqueue(new Callback<AddBean>() {
            @Override
            public void onResponse(Call<AddBean> call, Response<AddBean> response) {
                if (response.isSuccessful()){
                    AddBean addBean = response.body();
                    // Status "00" shows a toast and closes the screen; any other status shows the
                    // server message, and an unsuccessful HTTP status shows nothing.
                    if (addBean.getStatus().equals("00")){
                        ToastUtil.showToast("添加成功");
                        LegerComActivity.this.finish();
                    }else {
                        ToastUtil.showToast(addBean.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<AddBean> call, Throwable t) {
                // A missing network gets its own message, and every other failure gets a generic
                // one.
                if (t instanceof UnknownHostException) {
                    ToastUtil.showToast("当前网络异常，请检查网络!");
                } else {
                    ToastUtil.showToast("添加失败");
                }
            }
        });
    }

    /**
     * Behaves the same as pressing the system back key.
     */
    public void back(View view) {
        onBackPressed();
    }
}
