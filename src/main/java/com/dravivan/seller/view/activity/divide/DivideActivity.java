/*
 * Lets the user pick an order, shows the split entries recorded for it, deletes entries and
 * submits the split request. The chosen order lives in bean and OrderID, which come either from
 * the launching intent or from the DayBillActivity result. Every time the screen resumes with a
 * non-empty OrderID, initData reloads dataList, which the adapter reads in place. Deleting an
 * entry reloads the list, and creating a request goes through a confirmation dialog and then
 * divide. Each request follows the same pattern: sort the parameters in a TreeMap, sign them with
 * ParamUtil.mapPrivateToSign, then post a form body that also carries the sign.
 */
package com.dravivan.seller.view.activity.divide;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.dravivan.seller.view.activity.bill.DayBillActivity;
import com.dravivan.seller.view.activity.divide.adapter.DivideAdapter;
import com.dravivan.seller.view.widget.ledger.LedgerPicker;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.FormBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Extends BaseActivity, which supplies the showLoadingDialog and hideLoadingDialog calls used in
 * divide.
 */
public class DivideActivity extends BaseActivity {
    /**
     * The fields below are filled by ButterKnife.bind in onCreate and cleared by the binding's
     * unbind. Taps on ll_add_more, ll_add_msg, tv_Order and btn_create are routed to onClick.
     */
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
     * Its text flips between the "choose" and "re-choose" labels, depending on whether an order
     * bean is present.
     */
    @BindView(R.id.tv_Order)
    TextView tv_Order;
    /**
     * DivideAdapter shares this exact list. initData clears and refills it in place rather than
     * replacing it, so the adapter only needs notifyDataSetChanged to see changes. Its size also
     * decides which add-row is visible and whether toCreate proceeds.
     */
    private List<LedgerBean.DataBean.LedgerInfoBean> dataList = new ArrayList<>();
    private LedgerPicker picker;
    private DivideAdapter adapter;
    /**
     * Used only to fill the order text views. It may be null when no order was passed in.
     */
    private DetailBean.DataBean bean;
    /**
     * An empty value means no order has been chosen yet. getStringExtra can still set it to null,
     * and every check uses TextUtils.isEmpty, which treats null and "" alike.
     */
    private String OrderID = "";

    @Override
    protected void setComponent() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_divide);
        // Must run before any bound view is touched below, otherwise those fields are still null.
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this);

        bean = (DetailBean.DataBean) getIntent().getSerializableExtra("DetailBean");
        OrderID = getIntent().getStringExtra("OrderID");
        // Each text view is written only when its source value is non-null, so a missing value
        // keeps the text the layout already had.
        if(bean!=null) {
            tv_Order.setText("重选择");
            if (bean.getOrderid() != null) {
                OrderNumber.setText(bean.getOrderid());
            }
            if (bean.getRemark() != null) {
                tvRemark.setText(String.valueOf("备注:" + bean.getRemark()));
            }
            if (bean.getOrderMoney() != null) {
                tvAmount.setText(bean.getOrderMoney());
            }
            if (bean.getCreateTime() != null) {
                tv_collect_time.setText(bean.getCreateTime());
            }
        }else{
            tv_Order.setText("请选择");
        }
        // The account list is fetched only when an order was supplied at launch.
        if (!TextUtils.isEmpty(OrderID)){
            getLedgerList();
        }
        // initView creates the adapter. It must run here, before onResume, because initData calls
        // adapter.notifyDataSetChanged right away.
        initView();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and again after returning from AddLegerActivity or DayBillActivity,
        // so the entry list is reloaded whenever the screen comes back.
        if(!TextUtils.isEmpty(OrderID)) {
            initData();
        }
    }
    /**
     *  分账账户列表
     * */
    private void getLedgerList() {
        String timespan = TimeUtils.getCurrentTime();
        String BodyType = PreferenceUtils.getPrefString("BodyType", "");
        String BodyID = PreferenceUtils.getPrefString("BodyID", "");
        // 签名参数
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("Timespan", timespan);
        treeMap.put("UserCode", "10000001");
        treeMap.put("BodyID", BodyID);
        treeMap.put("BodyType", BodyType);
        treeMap.put("OrderID", OrderID);
        treeMap.put("AccountUserName", "");
        String sign = ParamUtil.mapPrivateToSign(treeMap);
        // 请求参数
        FormBody body = new FormBody.Builder()
                .add("UserCode", "10000001")
                .add("Timespan", timespan)
                .add("BodyID", BodyID)
                .add("BodyType", BodyType)
                .add("OrderID", OrderID)
                .add("sign", sign)
                .build();
        // enqueue sends the request asynchronously. On Android, Retrofit delivers the callbacks on
        // the main thread, which is why they can touch views directly.
        retrofit2.Call<AccountUserBean> call = CreateRequestEntity.getWebService().getAccountUser(body);
        call.enqueue(new retrofit2.Callback<AccountUserBean>() {
            @Override
            public void onResponse(Call<AccountUserBean> call, Response<AccountUserBean> response) {
                if(response.isSuccessful()){
                  AccountUserBean bean=response.body();
                  // A null body or null data ends the callback silently, and picker stays unset.
                  if(bean==null||bean.getData()==null)return;
                  List<AccountUserBean.DataBean.AccountUserInfoBean> list = bean.getData().getAccountUserInfo();
                  list.size();
                    picker = new LedgerPicker(DivideActivity.this, R.style.MyTypeDialog, list);
                    // 底部分账账户选择框
                    picker.setLedgerClickListener(new LedgerPicker.OnLedgerClickListener() {
                        @Override
                        public void onClick(AccountUserBean.DataBean.AccountUserInfoBean bean) {

                        }
                        @Override
                        public void onSearch(String key) {

                        }
                    });
                    // Docks the picker dialog at the bottom with no padding, full screen width and
                    // a height that fits its content. Without a window, it keeps its default
                    // layout.
                    Window window = picker.getWindow();
                    if (window == null) {
                        return;
                    }
                    window.setGravity(Gravity.BOTTOM);
                    window.getDecorView().setPadding(0, 0, 0, 0);

                    WindowManager.LayoutParams dialogParams = window.getAttributes();
                    dialogParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                    // 高度自适应
                    dialogParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    window.setAttributes(dialogParams);
                }
            }

            @Override
            public void onFailure(Call<AccountUserBean> call, Throwable t) {
            }
        });
    }
    /**
     * 可分账单笔订单信息
     */
    public void initData() {
        // Clears the old entries and refreshes before the request goes out, so stale rows
        // disappear while the new data loads.
        dataList.clear();
        adapter.notifyDataSetChanged();
        String timespan = TimeUtils.getCurrentTime();
        String BodyID = PreferenceUtils.getPrefString("BodyID", "");
        String BodyType = PreferenceUtils.getPrefString("BodyType", "");
        PreferenceUtils.getPrefString("MerchantID", "");
        // UserID is sent only when BodyType is "5" and is an empty string otherwise. It goes into
        // the form body but not into the signed map.
        String UserID = "";
        if (BodyType.equals("5")) {
            UserID = PreferenceUtils.getPrefString("UserID", "");
        }

        // 签名参数
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("Timespan", timespan);
        treeMap.put("UserCode", "10000001");
        treeMap.put("BodyType", BodyType);
        treeMap.put("BodyID", BodyID);
        treeMap.put("OrderID", OrderID);

        String sign = ParamUtil.mapPrivateToSign(treeMap);
        // 请求参数
        FormBody body = new FormBody.Builder()
                .add("UserCode", "10000001")
                .add("Timespan", timespan)
                .add("BodyType", BodyType)
                .add("BodyID", BodyID)
                .add("OrderID", OrderID)
                .add("UserID", UserID)
                .add("sign", sign)
                .build();
        retrofit2.Call<LedgerBean> call = CreateRequestEntity.getWebService().getLedgerInfo4Normal(body);
        call.enqueue(new retrofit2.Callback<LedgerBean>() {
            @Override
            public void onResponse(Call<LedgerBean> call, Response<LedgerBean> response) {
                if (response.isSuccessful()) {
                    LedgerBean bean = response.body();
                    // Status "00" counts as success. Only then are entries appended and the audit
                    // opinion and status texts filled.
                    if (bean.getStatus().equals("00")) {
                        if (bean.getData().getLedgerInfo() != null) {
                            dataList.addAll(bean.getData().getLedgerInfo());
                        }
                    String AuditStatus=bean.getData().getAuditStatus();
                    String AuditMind=bean.getData().getAuditMind();
                     if(AuditMind!=null){
                         tvAuditMind.setText(String.valueOf("审核意见:"+AuditMind));
                     }
                        if(AuditStatus!=null){
                            tvAuditStatus.setText(String.valueOf("审核状态:"+AuditStatus));
                        }

                    }
                    // This runs whatever the status was. For example, 2 entries hide the
                    // ll_add_msg placeholder and show ll_add_more, while 0 entries do the reverse.
                    if (dataList.size() > 0) {
                        ll_add_msg.setVisibility(View.GONE);
                        ll_add_more.setVisibility(View.VISIBLE);
                    } else {
                        ll_add_msg.setVisibility(View.VISIBLE);
                        ll_add_more.setVisibility(View.GONE);
                    }
                    adapter.setManageMode(true);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<LedgerBean> call, Throwable t) {
                // Only an unknown-host failure produces a message. Any other failure leaves the
                // list empty after the earlier clear.
                if (t instanceof UnknownHostException) {
                    ToastUtil.showToast("当前网络异常，请检查网络!");
                }
            }
        });
    }

    @OnClick({R.id.tv_Order, R.id.ll_add_msg, R.id.ll_add_more, R.id.btn_create})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_Order:
                Intent to2 = new Intent(DivideActivity.this, DayBillActivity.class);
                // Opens the order list with tag "1" for a result. The reply is picked up in
                // onActivityResult.
                to2.putExtra("tag", "1");
                startActivityForResult(to2, 300);
                break;
            case R.id.ll_add_msg:
                addMsg(view);
                break;
            case R.id.ll_add_more:
                addMsg(view);
                break;
            case R.id.btn_create:
                toCreate();
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The check is on resultCode 300, not requestCode, so the order screen must finish with
        // result code 300 for the choice to apply. onResume follows this call and reloads entries
        // for the new OrderID.
        if (resultCode == 300 && data != null) {
            bean = (DetailBean.DataBean) data.getSerializableExtra("DetailBean");
           OrderID= data.getStringExtra("OrderID");
            // OrderID is already replaced at this point, even if bean turns out to be null and the
            // displayed texts stay as they were.
            if(bean!=null) {
                tv_Order.setText("重选择");
                if (bean.getOrderid() != null) {
                    OrderNumber.setText(bean.getOrderid());
                }
                if (bean.getRemark() != null) {
                    tvRemark.setText(String.valueOf("备注:" + bean.getRemark()));
                }
                if (bean.getOrderMoney() != null) {
                    tvAmount.setText(bean.getOrderMoney());
                }
                if (bean.getCreateTime() != null) {
                    tv_collect_time.setText(bean.getCreateTime());
                }
            }
        }
    }
    /**
     * Shared by both add rows. It refuses to open AddLegerActivity until an order is chosen, and
     * the new entry shows up through the onResume reload.
     */
    private void addMsg(View view) {
        if(TextUtils.isEmpty(OrderID)){
            ToastUtil.showToast("请先选择要分账的订单!");
            return;
        }
        Intent to = new Intent(DivideActivity.this, AddLegerActivity.class);
        to.putExtra("OrderID",OrderID);
        startActivity(to);
    }
    private void initView() {
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter receives the same dataList instance that initData fills.
        adapter = new DivideAdapter(this, dataList);
        recyclerView.setAdapter(adapter);

        // Deleting asks first. Only the positive button calls delLedgerInfo4Normal, and the
        // neutral button just closes the dialog.
        adapter.setListener(new DivideAdapter.OnOptListener() {
            @Override
            public void onDelete(final String LedgerTempID) {
                AlertDialog.Builder builder = new AlertDialog.Builder(DivideActivity.this, R.style.AlertDialogCustomStyle2);
                builder.setTitle("删除提示");
                builder.setMessage("删除后分账信息将无法恢复,确认删除?");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        delLedgerInfo4Normal(LedgerTempID);
                    }
                });
                builder.setNeutralButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }
        });
    }
    /**
     *  删除分账信息
     * */
    private void delLedgerInfo4Normal(String LedgerTempID) {
        // Signs and sends LedgerTempID instead of OrderID. On status "00" the whole list is
        // reloaded through initData rather than removing the row locally, and any other status
        // shows the server message.
        String timespan = TimeUtils.getCurrentTime();
        String BodyID = PreferenceUtils.getPrefString("BodyID", "");
        String BodyType = PreferenceUtils.getPrefString("BodyType", "");
        PreferenceUtils.getPrefString("MerchantID", "");
        String UserID = "";
        if (BodyType.equals("5")) {
            UserID = PreferenceUtils.getPrefString("UserID", "");
        }
        // 签名参数
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("Timespan", timespan);
        treeMap.put("UserCode", "10000001");
        treeMap.put("BodyType", BodyType);
        treeMap.put("BodyID", BodyID);
        treeMap.put("LedgerTempID", LedgerTempID);
        String sign = ParamUtil.mapPrivateToSign(treeMap);

        // 请求参数
        FormBody body = new FormBody.Builder()
                .add("UserCode", "10000001")
                .add("Timespan", timespan)
                .add("BodyType", BodyType)
                .add("BodyID", BodyID)
                .add("LedgerTempID", LedgerTempID)
                .add("UserID", UserID)
                .add("sign", sign)
                .build();
        retrofit2.Call<AddBean> call = CreateRequestEntity.getWebService().delLedgerInfo4Normal(body);
        call.enqueue(new retrofit2.Callback<AddBean>() {
            @Override
            public void onResponse(Call<AddBean> call, Response<AddBean> response) {
                if (response.isSuccessful()) {
                    AddBean bean = response.body();
                    if (bean.getStatus().equals("00")) {
                        initData();
                    } else {
                        ToastUtil.showToast(bean.getMsg());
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
     *  发起分账申请确认
     * */
    private void toCreate() {
        // Two checks in order: an order must be chosen, then at least one entry must be in
        // dataList from the last load.
        if (TextUtils.isEmpty(OrderID)) {
            ToastUtil.showToast("请先选择要分账的订单!");
            return;
        }
        if (dataList.size() < 1) {
            ToastUtil.showToast("请添加分账信息!");
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogCustomStyle2);
        builder.setTitle("发起分账申请提醒");
        builder.setMessage("请核对入账信息及金额,审核过程中不可修改");
        // Only the positive button starts divide, and the neutral button closes the dialog.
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
        builder.create().show();
    }
    /**
     *  创建分账申请
     * */
    private void divide() {
        // Sends the same fields as initData. The loading dialog is shown just before enqueue and
        // hidden first thing in both callbacks.
        String timespan = TimeUtils.getCurrentTime();
        String BodyID = PreferenceUtils.getPrefString("BodyID", "");
        String BodyType = PreferenceUtils.getPrefString("BodyType", "");
        PreferenceUtils.getPrefString("MerchantID", "");
        String UserID = "";
        if (BodyType.equals("5")) {
            UserID = PreferenceUtils.getPrefString("UserID", "");
        }
        // 签名参数
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("Timespan", timespan);
        treeMap.put("UserCode", "10000001");
        treeMap.put("BodyType", BodyType);
        treeMap.put("BodyID", BodyID);
        treeMap.put("OrderID", OrderID);
        String sign = ParamUtil.mapPrivateToSign(treeMap);

        // 请求参数
        FormBody body = new FormBody.Builder()
                .add("UserCode", "10000001")
                .add("Timespan", timespan)
                .add("BodyType", BodyType)
                .add("BodyID", BodyID)
                .add("OrderID", OrderID)
                .add("UserID", UserID)
                .add("sign", sign)
                .build();

        showLoadingDialog("申请分账中，请稍候……");
        retrofit2.Call<AddBean> call = CreateRequestEntity.getWebService().confirmLedger(body);
        call.enqueue(new retrofit2.Callback<AddBean>() {
            @Override
            public void onResponse(Call<AddBean> call, Response<AddBean> response) {
                hideLoadingDialog();
                if (response.isSuccessful()) {
                    AddBean bean = response.body();
                    // Both the "00" branch and the other branch show a dialog whose button
                    // finishes the activity. An unsuccessful HTTP response only hides the loading
                    // dialog.
                    if (bean.getStatus().equals("00")) {
                        ToastUtil.showToast(bean.getMsg());
                        AlertDialog.Builder builder = new AlertDialog.Builder(DivideActivity.this, R.style.AlertDialogCustomStyle2);
                        builder.setTitle(bean.getMsg());
                        builder.setMessage("已发起分账申请，具体到账以审核结果为准，请留意审核状态");
                        builder.setPositiveButton("我已知晓", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                DivideActivity.this.finish();
                            }
                        });
                        builder.create().show();
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(DivideActivity.this, R.style.AlertDialogCustomStyle2);
                        builder.setTitle("分账申请提示");
                        builder.setMessage(bean.getMsg());
                        builder.setPositiveButton("我已知晓", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                DivideActivity.this.finish();
                            }
                        });
                        builder.create().show();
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
     * Public with a View parameter, so it can be used as an android:onClick handler. It simply
     * delegates to onBackPressed.
     */
    public void back(View view) {
        onBackPressed();
    }
}
