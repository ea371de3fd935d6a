/*
 * Shows an order's details passed in through the intent, lists the split-account entries the
 * server holds for that order, and lets the user add, delete and finally submit them. onCreate
 * fills the header from the intent's DetailBean, requests the account-user list, and builds the
 * RecyclerView with a DivideAdapter over dataList. onResume then reloads dataList from the server
 * every time the screen returns, which is how entries added in LegerComActivity appear here. Each
 * request reads BodyID and BodyType from preferences, puts its parameters in a TreeMap, signs that
 * map with ParamUtil, and posts the same values plus sign as a form. A delete triggers a reload,
 * and a submission the server answers ends the screen once the user dismisses the result dialog.
 */
package com.dravivan.seller.view.activity.divide;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravivan.seller.R;
import com.dravivan.seller.model.api.CreateRequestEntity;
import com.dravivan.seller.jpush.model.entity.AccountUserBean;
import com.dravivan.seller.jpush.model.entity.AddBean;
import com.dravivan.seller.jpush.model.entity.DetailBean;
import com.dravivan.seller.jpush.model.entity.LedgerBean;
import com.dravivan.seller.util.ParamUtil;
import com.dravivan.seller.util.PreferenceUtils;
import com.dravivan.seller.util.StatusBarUtil;
import com.dravivan.seller.util.TimeUtils;
import com.dravivan.seller.util.ToastUtil;
import com.dravivan.seller.view.activity.BaseActivity;
import com.dravivan.seller.view.activity.divide.adapter.DivideAdapter;
import com.dravivan.seller.view.widget.ledger.LedgerPicker;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.FormBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DivideComActivity extends BaseActivity {

    @BindView(R.id.ll_add_more)
    LinearLayout ll_add_more;
    @BindView(R.id.ll_add_msg)
    LinearLayout ll_add_msg;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_collect_time)
    TextView tv_collect_time;
    @BindView(R.id.tvAmount)
    TextView tvAmount;
    @BindView(R.id.OrderNumber)
    TextView OrderNumber;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.tvAuditMind)
    TextView tvAuditMind;
    @BindView(R.id.tvAuditStatus)
    TextView tvAuditStatus;
    /**
     * Built inside getLedgerList's response from the account-user list, so it stays null until
     * that response arrives with non-null data.
     */
    private LedgerPicker picker;
    /**
     * Backing list for the adapter. initData clears and refills this same instance instead of
     * assigning a new list, so the adapter created in initView keeps pointing at it. Its size also
     * decides which add row is visible and whether toCreate allows a submission.
     */
    private List<LedgerBean.DataBean.LedgerInfoBean> dataList = new ArrayList<>();
    private DivideAdapter adapter;
    /**
     * The initial empty string is replaced in onCreate by whatever getStringExtra returns, which
     * is null when the extra is absent. The value is sent with the list, ledger and confirm
     * requests and forwarded to LegerComActivity.
     */
    private String OrderID = "";
    /**
     * Read from the Serializable extra "DetailBean" and dereferenced in onCreate with no null
     * check, so the extra is required to start this screen.
     */
    private DetailBean.DataBean bean;

    @Override
    protected void setComponent() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_divide_com);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this);
        Intent intent = getIntent();
        bean = (DetailBean.DataBean)intent.getSerializableExtra("DetailBean");
        OrderID = intent.getStringExtra("OrderID");
        // Each header field is set only when its value is non-null, so a missing value leaves the
        // layout's default text in place.
        if (bean.getOrderid()!=null){
            OrderNumber.setText(bean.getOrderid());
        }
        if (bean.getRemark()!=null){
            tvRemark.setText(bean.getRemark());
        }
        if (bean.getOrderMoney()!=null){
            tvAmount.setText(bean.getOrderMoney());
        }
        if (bean.getCreateTime()!=null){
            tv_collect_time.setText(bean.getCreateTime());
        }
        getLedgerList();
        // initView has to run here, before onResume, because initData in onResume calls
        // adapter.notifyDataSetChanged and the adapter only exists after initView.
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first show and on each return from LegerComActivity, so newly added entries
        // appear without an activity result being passed back.
        initData();
    }

    /**
     * Fetches the account users for OrderID and builds a LedgerPicker over them, laid out as a
     * full-width bottom sheet. Its click and search handlers are empty.
     */
    private void getLedgerList() {
        // The time is read once so the signed map and the form carry the identical Timespan value;
        // two separate reads could differ and the two would no longer match.
        String currentTime = TimeUtils.getCurrentTime();
        String bodyType = PreferenceUtils.getPrefString("BodyType", "");
        String bodyID = PreferenceUtils.getPrefString("BodyID", "");
        // TreeMap keeps keys in sorted order, so the map handed to ParamUtil.mapPrivateToSign has
        // the same key order no matter the order of the put calls.
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("Timespan", currentTime);
        treeMap.put("UserCode", "10000001");
        treeMap.put("BodyID", bodyID);
        treeMap.put("BodyType", bodyType);
        treeMap.put("OrderID", OrderID);
        treeMap.put("AccountUserName", "");

        String sign = ParamUtil.mapPrivateToSign(treeMap);

        FormBody formBody = new FormBody.Builder().add("UserCode", "10000001").add("Timespan", currentTime)
                .add("BodyID", bodyID).add("BodyType", bodyType).add("OrderID", OrderID)
                .add("sign", sign).build();

        // Retrofit's enqueue runs the call in the background and on Android delivers onResponse
        // and onFailure on the main thread, which is why the callbacks can change views and fields
        // directly.
        CreateRequestEntity.getWebService().getAccountUser4Combined(formBody).enqueue(new Callback<AccountUserBean>() {
            @Override
            public void onResponse(Call<AccountUserBean> call, Response<AccountUserBean> response) {
                // A non-2xx response, a null body or null data all fall through silently, with no
                // picker created and no message shown.
                if (response.isSuccessful()){
                    AccountUserBean body = response.body();
                    if (body != null ) {
                        if (body.getData()!=null){
                            List<AccountUserBean.DataBean.AccountUserInfoBean> accountUserInfo = body.getData().getAccountUserInfo();
                            accountUserInfo.size();

                            picker = new LedgerPicker(DivideComActivity.this, R.style.MyTypeDialog, accountUserInfo);
                            picker.setLedgerClickListener(new LedgerPicker.OnLedgerClickListener() {
                                @Override
                                public void onClick(AccountUserBean.DataBean.AccountUserInfoBean userBean) {
                                }

                                @Override
                                public void onSearch(String code) {
                                }
                            });
                            // show the picker as a full-width sheet at the bottom
                            Window window = picker.getWindow();
                            // If the dialog has no window, the sizing is skipped and the callback
                            // returns with the picker built but not laid out.
                            if (window == null) {
                                return;
                            }
                            window.setGravity(Gravity.BOTTOM);
                            // Zero decor padding together with a MATCH_PARENT width lets the sheet
                            // span the screen edge to edge, while WRAP_CONTENT keeps it only as
                            // tall as its content.
                            window.getDecorView().setPadding(0, 0, 0, 0);
                            WindowManager.LayoutParams params = window.getAttributes();
                            params.width = WindowManager.LayoutParams.MATCH_PARENT;
                            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                            window.setAttributes(params);
                        }



                    }
                }
            }

            // Failures of this request are not reported, unlike the other requests, which toast on
            // UnknownHostException.
            @Override
            public void onFailure(Call<AccountUserBean> call, Throwable t) {

            }
        });
    }

    /**
     * Reloads the ledger entries for OrderID. Clearing the list and notifying first empties the
     * visible list at once, so a failed or non-"00" response leaves an empty list rather than
     * stale rows.
     */
    public void initData() {
        dataList.clear();
        adapter.notifyDataSetChanged();
        String currentTime = TimeUtils.getCurrentTime();
        String bodyId = PreferenceUtils.getPrefString("BodyID", "");
        String bodyType = PreferenceUtils.getPrefString("BodyType", "");
        PreferenceUtils.getPrefString("MerchantID", "");
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("Timespan", currentTime);
        treeMap.put("UserCode", "10000001");
        treeMap.put("BodyType", bodyType);
        treeMap.put("BodyID", bodyId);
        treeMap.put("OrderID", OrderID);
        String sign = ParamUtil.mapPrivateToSign(treeMap);

        FormBody formBody = new FormBody.Builder().add("UserCode", "10000001").add("Timespan", currentTime)
                .add("BodyType", bodyType).add("BodyID", bodyId).add("OrderID", OrderID)
                .add("sign", sign).build();

        CreateRequestEntity.getWebService().getLedgerInfo4Combined(formBody).enqueue(new Callback<LedgerBean>() {
            @Override
            public void onResponse(Call<LedgerBean> call, Response<LedgerBean> response) {
                // Only a successful HTTP response updates the screen, and only status "00" copies
                // in the entries and the audit texts.
                if (response.isSuccessful()){
                    LedgerBean body = response.body();
                    String status = body.getStatus();
                    if (status.equals("00")){

                        // A null LedgerInfo leaves dataList empty, which makes the ll_add_msg row
                        // show below.
                        if (body.getData().getLedgerInfo()!=null){
                            dataList.addAll(body.getData().getLedgerInfo());
                        }

                        String auditStatus = body.getData().getAuditStatus();//审核状态
                        String auditMind = body.getData().getAuditMind();//审核意见
                        // Each audit label is prefixed with its Chinese caption and is set only
                        // when the value is non-null. Otherwise the previous text stays, for
                        // example after a reload that omits it.
                        if (auditMind!=null){
                            tvAuditMind.setText(String.valueOf("审核意见:"+auditMind));
                        }
                        if (auditStatus != null){
                            tvAuditStatus.setText(String.valueOf("审核状态:"+auditStatus));
                        }

                    }
                    // Exactly one add row is visible: ll_add_msg while there are no entries,
                    // ll_add_more once there is at least one. Both open LegerComActivity. This
                    // runs for any successful HTTP response, including a non-"00" status, which
                    // gives 0 entries and so ll_add_msg.
                    if (dataList.size() > 0) {
                        ll_add_msg.setVisibility(View.GONE);
                        ll_add_more.setVisibility(View.VISIBLE);
                    } else {
                        ll_add_msg.setVisibility(View.VISIBLE);
                        ll_add_more.setVisibility(View.GONE);
                    }
                    // Manage mode is set before the final notify, so the rebound rows pick it up.
                    adapter.setManageMode(true);
                    adapter.notifyDataSetChanged();
                }


            }

            @Override
            public void onFailure(Call<LedgerBean> call, Throwable t) {
                // Only UnknownHostException gets the network-error toast; any other failure leaves
                // the list empty and shows nothing.
                if (t instanceof UnknownHostException) {
                    ToastUtil.showToast("当前网络异常，请检查网络!");
                }
            }
        });
    }

    /**
     * ButterKnife routes clicks on the three ids here; the empty-state row and the add-more row
     * lead to the same addMsg action.
     */
    @OnClick({R.id.ll_add_msg, R.id.ll_add_more, R.id.btn_create})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_add_msg://添加分账信息
                addMsg(view);
                break;
            case R.id.ll_add_more://添加
                addMsg(view);
                break;
            case R.id.btn_create:
                toCreate();//发起申请
                break;

        }
    }

    /**
     * Passes OrderID so the next screen works on the same order. Results come back through the
     * reload in onResume, not through an activity result.
     */
    private void addMsg(View view) {
        Intent intent = new Intent(DivideComActivity.this, LegerComActivity.class);
        intent.putExtra("OrderID",OrderID);
        startActivity(intent);
    }

    /**
     * The adapter is created once over dataList and attached. Row deletions come back through
     * OnOptListener and go through a confirmation dialog first.
     */
    private void initView() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DivideAdapter(DivideComActivity.this, dataList);
        recyclerView.setAdapter(adapter);
        adapter.setListener(new DivideAdapter.OnOptListener() {
            @Override
            public void onDelete(String LedgerTempID) {
                AlertDialog.Builder builder = new AlertDialog.Builder(DivideComActivity.this, R.style.AlertDialogCustomStyle2);
                builder.setTitle("删除提示");
                builder.setMessage("删除后分账信息将无法恢复,确认删除?");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        delLedgerInfo4Combined(LedgerTempID);
                    }
                });
                builder.setNeutralButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();
            }

        });


    }

    /**
     * Deletes one entry by LedgerTempID, which replaces OrderID in both the signed map and the
     * form. On status "00" it calls initData to reload from the server instead of removing the row
     * locally; on any other status it toasts the server's msg.
     */
    private void delLedgerInfo4Combined(String LedgerTempID) {
        String currentTime = TimeUtils.getCurrentTime();
        String bodyId = PreferenceUtils.getPrefString("BodyID", "");
        String bodyType = PreferenceUtils.getPrefString("BodyType", "");
        PreferenceUtils.getPrefString("MerchantID", "");
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("Timespan", currentTime);
        treeMap.put("UserCode", "10000001");
        treeMap.put("BodyType", bodyType);
        treeMap.put("BodyID", bodyId);
        treeMap.put("LedgerTempID", LedgerTempID);
        String sign = ParamUtil.mapPrivateToSign(treeMap);

        FormBody formBody = new FormBody.Builder().add("UserCode", "10000001").add("Timespan", currentTime)
                .add("BodyType", bodyType).add("BodyID", bodyId).add("LedgerTempID", LedgerTempID)
                .add("sign", sign).build();
        CreateRequestEntity.getWebService().delLedgerInfo4Combined(formBody).enqueue(new Callback<AddBean>() {



            @Override
            public void onResponse(Call<AddBean> call, Response<AddBean> response) {
                if (response.isSuccessful()){
                    AddBean body = response.body();
                    if (body.getStatus().equals("00")){
                        initData();
                    }else {
                        ToastUtil.showToast(body.getMsg());
                    }
                }
            }
            @Override
            public void onFailure(Call<AddBean> call, Throwable t) {
                if (t instanceof UnknownHostException) {
                    ToastUtil.showToast("当前网络异常，请检查网络!");
                }
            }
        });

    }

    /**
     * 确认分账信息 - 发起分账申请
     */
    private void toCreate() {
        // With no entries the user gets a toast asking them to add split information first, and no
        // dialog or request follows.
        if (dataList.size()<1){
            ToastUtil.showToast("请先添加分账信息!");
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(DivideComActivity.this, R.style.AlertDialogCustomStyle2);
        builder.setTitle("发起分账申请提醒");
        builder.setMessage("请核对入账信息及金额,审核过程中不可修改");
        // Only this positive button calls divide; the neutral button dismisses, leaving the
        // entries editable.
        builder.setPositiveButton("立刻申请", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                divide();
            }
        });
        builder.setNeutralButton("我再想想", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();

    }

    /**
     * Submits the order's entries through confirmLedger4Combined, signing the same five fields
     * that initData uses.
     */
    private void divide() {
        String currentTime = TimeUtils.getCurrentTime();
        String bodyId = PreferenceUtils.getPrefString("BodyID", "");
        String bodyType = PreferenceUtils.getPrefString("BodyType", "");
        PreferenceUtils.getPrefString("MerchantID", "");
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("Timespan", currentTime);
        treeMap.put("UserCode", "10000001");
        treeMap.put("BodyType", bodyType);
        treeMap.put("BodyID", bodyId);
        treeMap.put("OrderID", OrderID);

        String sign = ParamUtil.mapPrivateToSign(treeMap);

        FormBody formBody = new FormBody.Builder().add("UserCode","10000001").add("Timespan",currentTime)
                .add("BodyType",bodyType).add("BodyID",bodyId).add("OrderID",OrderID)
                .add("sign",sign).build();
        // The loading dialog is shown before enqueue and hidden first in both callbacks, so it
        // clears whether the call succeeds, returns an error status or fails.
        showLoadingDialog("申请分账中，请稍候……");
        CreateRequestEntity.getWebService().confirmLedger4Combined(formBody).enqueue(new Callback<AddBean>() {
            @Override
            public void onResponse(Call<AddBean> call, Response<AddBean> response) {
                hideLoadingDialog();
                if (response.isSuccessful()){
                    AddBean body = response.body();
                    // On "00" the server's msg appears both as a toast and as the dialog title; on
                    // any other status it becomes the dialog message. The button in either dialog
                    // finishes the activity, so the screen closes after any answered submission.
                    if (body.getStatus().equals("00")){
                        ToastUtil.showToast(body.getMsg());
                        AlertDialog.Builder builder = new AlertDialog.Builder(DivideComActivity.this, R.style.AlertDialogCustomStyle2);
                        builder.setTitle(body.getMsg());
                        builder.setMessage("已发起分账申请，具体到账以审核结果为准，请留意审核状态");
                        builder.setPositiveButton("我已知晓", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        });
                        AlertDialog dialog = builder.create();
                        dialog.show();
                    }else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(DivideComActivity.this, R.style.AlertDialogCustomStyle2);
                        builder.setTitle("分账申请提示");
                        builder.setMessage(body.getMsg());
                        builder.setPositiveButton("我已知晓", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        });
                        AlertDialog dialog = builder.create();
                        dialog.show();
                    }

                }
            }

            @Override
            public void onFailure(Call<AddBean> call, Throwable t) {
                hideLoadingDialog();
                if (t instanceof UnknownHostException) {
                    ToastUtil.showToast("当前网络异常，请检查网络!");
                }
            }
        });
    }



    /**
     * Public with a single View parameter, the signature an android:onClick attribute in a layout
     * requires; it only delegates to onBackPressed.
     */
    public void back(View v) {
        onBackPressed();
    }



}
