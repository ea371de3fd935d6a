/*
 * Shows one combined order handed in through the "CombinedOrder" intent extra, together with the
 * list of orders linked to it, and lets the user remove links, open OrderSeleActivity to add more,
 * or go on to DivideComActivity. The detail list is fetched again on every onResume. dataList is
 * shared with the adapter, so each reload clears and refills it in place. Every request puts its
 * fields into a TreeMap, gets a sign from ParamUtil.mapPrivateToSign and posts the same fields
 * plus that sign as a form. CombinedOrderID and state come from the intent in onCreate and drive
 * all later requests and the list's mode.
 */
package com.dravivan.seller.view.activity.combine;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravivan.seller.R;
import com.dravivan.seller.model.api.CreateRequestEntity;
import com.dravivan.seller.jpush.model.entity.AddBean;
import com.dravivan.seller.jpush.model.entity.CombinedOrderDetail;
import com.dravivan.seller.jpush.model.entity.CombinedOrders;
import com.dravivan.seller.jpush.model.entity.DetailBean;
import com.dravivan.seller.util.ParamUtil;
import com.dravivan.seller.util.PreferenceUtils;
import com.dravivan.seller.util.StatusBarUtil;
import com.dravivan.seller.util.TimeUtils;
import com.dravivan.seller.util.ToastUtil;
import com.dravivan.seller.view.activity.BaseActivity;
import com.dravivan.seller.view.activity.combine.adapter.CombineListAdapter;
import com.dravivan.seller.view.activity.divide.DivideComActivity;

import java.math.BigDecimal;
import java.net.UnknownHostException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.FormBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Relies on BaseActivity for showLoadingDialog and hideLoadingDialog, which the add request uses
 * around its network call.
 */
public class CombinedActivity extends BaseActivity {
    @BindView(R.id.OrderNumber)
    TextView OrderNumber;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.tv_collect_time)
    TextView tv_collect_time;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.llAdd)
    RelativeLayout llAdd;
    @BindView(R.id.tvAmount)
    TextView tvAmount;
    @BindView(R.id.tvDivide)
    TextView tvDivide;
    @BindView(R.id.tvState)
    TextView tvState;

    private CombineListAdapter adapter;
    /**
     * The combined order read from the intent in onCreate; onClick and showAdd read it again
     * later, and showAdd passes it on to OrderSeleActivity.
     */
    private CombinedOrders.DataBean.CombinedOrdersBean bean;

    /**
     * Starts as an empty string, so the list and add requests still send a non-null value when the
     * order carries no ID.
     */
    private String CombinedOrderID = "";
    /**
     * Stays null when the order has no status; initData compares with "初始".equals(state), so null
     * simply turns manage mode off.
     */
    private String state;
    /**
     * The same list instance is given to the adapter in initView and is only changed in place
     * (clear, addAll), so the adapter always sees the current rows.
     */
    private List<CombinedOrderDetail.DataBean.CombinedOrderDetailsBean> dataList = new ArrayList<>();
    @Override
    protected void setComponent() { }

    /**
     * 初始化视图
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_combined);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this);
        // The caller must put this extra, since every field below is read from it without a null
        // check on bean itself.
        bean = (CombinedOrders.DataBean.CombinedOrdersBean) getIntent().getSerializableExtra("CombinedOrder");
        if (bean.getOrderStatus() != null) {
            state = bean.getOrderStatus();
            tvState.setText(bean.getOrderStatus());
        }
        if (bean.getOrderNumber() != null) {
            OrderNumber.setText(bean.getOrderNumber());
        }
        if (bean.getOrderMoney() != null) {
            tvAmount.setText(bean.getOrderMoney());
        }
        if (bean.getCreateTime() != null) {
            tv_collect_time.setText(String.valueOf("创建时间:" + bean.getCreateTime()));
        }
        if (bean.getCombinedOrderID()!=null){
            CombinedOrderID=bean.getCombinedOrderID();
        }
        // Only an order in the "初始" status shows the add area and the divide button; initData can
        // later hide or show tvDivide again from the server's flag.
        if ("初始".equals(bean.getOrderStatus())){
            llAdd.setVisibility(View.VISIBLE);
            tvDivide.setVisibility(View.VISIBLE);
        }else{
            llAdd.setVisibility(View.GONE);
            tvDivide.setVisibility(View.GONE);
        }

        // Must run here, before onResume, because initData calls adapter.notifyDataSetChanged and
        // needs the adapter to exist.
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here also picks up links added in OrderSeleActivity once the user comes back.
        initData();
    }

    @OnClick({R.id.tvDivide})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tvDivide) {
            // dataList holds the rows from the last successful load, so dividing needs at least
            // one linked order.
            if(dataList.size()<1){
                ToastUtil.showToast("请先添加合并订单信息!");
                return;
            }
            Intent intent=new Intent(CombinedActivity.this,DivideComActivity.class);
            DetailBean.DataBean dataBean=new DetailBean.DataBean();
            dataBean.setOrderid(bean.getOrderNumber());
            dataBean.setRemark("");
            // tvAmount holds the total that showTotalData wrote after loading, for example
            // "30.50", rather than the order's own OrderMoney.
            dataBean.setOrderMoney(tvAmount.getText().toString().trim());
            dataBean.setCreateTime(bean.getCreateTime());
            intent.putExtra("DetailBean",dataBean);
            // OrderID carries the combined order ID, while the DetailBean's orderid carries the
            // order number.
            intent.putExtra("OrderID",bean.getCombinedOrderID());
            startActivity(intent);
        }
    }

    /**
     * Takes a View so it matches the signature of a click handler; it only opens the order picker
     * and sends the current combined order.
     */
    public void showAdd(View view) {
        //添加关联订单
        Intent intent = new Intent(CombinedActivity.this, OrderSeleActivity.class);
        intent.putExtra("CombinedOrder", bean);
        startActivity(intent);
    }

    /**
     * TreeMap sorts its keys, so the text that gets signed is in key order whatever order the puts
     * run in. The form lists the same fields plus sign, so a field added to one must be added to
     * the other.
     */
    private void addCombinedOrderDetail(String OrderNumber) {
        String timeNow = TimeUtils.getCurrentTime();
        String BodyID = PreferenceUtils.getPrefString("BodyID", "");
        String BodyType = PreferenceUtils.getPrefString("BodyType", "");
        PreferenceUtils.getPrefString("MerchantID", "");
        TreeMap<String, String> stringMap = new TreeMap<>();
        stringMap.put("Timespan", timeNow);
        // The sign is computed from the map but the form is what gets sent, so each value must be
        // the same in both.
        stringMap.put("UserCode", "10000001");
        stringMap.put("BodyType", BodyType);
        stringMap.put("BodyID", BodyID);
        stringMap.put("OrderNumber", OrderNumber);
        stringMap.put("CombinedOrderID", CombinedOrderID);
        String sign = ParamUtil.mapPrivateToSign(stringMap);
        FormBody body = new FormBody.Builder()
                .add("UserCode", "10000001")
                .add("Timespan", timeNow)
                .add("BodyType", BodyType)
                .add("BodyID", BodyID)
                .add("OrderNumber", OrderNumber)
                .add("CombinedOrderID", CombinedOrderID)
                .add("sign", sign)
                .build();
        // Shown before enqueue; both callbacks hide it, so it closes on success and on failure
        // alike.
        showLoadingDialog("添加关联订单中……");
        CreateRequestEntity.getWebService().addCombinedOrderDetail(body).enqueue(new Callback<AddBean>() {
            @Override
            public void onResponse(Call<AddBean> call, Response<AddBean> response) {
                hideLoadingDialog();
                if (response.isSuccessful()) {
                    // This local bean hides the activity's bean field inside the callback.
                    AddBean bean = response.body();
                    // A "00" status reloads the whole list through initData; both branches toast
                    // the server's message.
                    if (bean.getStatus().equals("00")) {
                        initData();
                        ToastUtil.showToast(bean.getMsg());
                    } else {
                        ToastUtil.showToast(bean.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<AddBean> call, Throwable t) {
                hideLoadingDialog();
                // Only a failed host lookup gives feedback; any other failure just closes the
                // dialog.
                if (t instanceof UnknownHostException) {
                    ToastUtil.showToast("当前网络异常，请检查网络!");
                }
            }
        });
    }

    private void initView() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CombineListAdapter(this, dataList);
        recyclerView.setAdapter(adapter);
        // A delete from the list only asks for confirmation; the request is sent only from the
        // positive button.
        adapter.setListener(new CombineListAdapter.OnOptListener() {
            @Override
            public void onDelete(String CombinedOrderDetailID) {
                AlertDialog.Builder builder = new AlertDialog.Builder(CombinedActivity.this,
                        R.style.AlertDialogCustomStyle2);
                builder.setTitle("删除提示");
                builder.setMessage("删除后订单将解除关联,确认删除?");
                builder.setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                deleteCombinedOrderDetail(CombinedOrderDetailID);
                            }
                        });
                // The neutral button acts as cancel and only closes the dialog.
                builder.setNeutralButton("取消",
                        new DialogInterface.OnClickListener() {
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
     * Signs only Timespan, UserCode and the detail row ID; unlike the add request, it sends no
     * BodyType or BodyID.
     */
    private void deleteCombinedOrderDetail(String CombinedOrderDetailID) {
        String timeNow = TimeUtils.getCurrentTime();
        PreferenceUtils.getPrefString("BodyID", "");
        PreferenceUtils.getPrefString("BodyType", "");
        PreferenceUtils.getPrefString("MerchantID", "");
        TreeMap<String, String> stringMap = new TreeMap<>();
        stringMap.put("Timespan", timeNow);
        stringMap.put("UserCode", "10000001");
        stringMap.put("CombinedOrderDetailID", CombinedOrderDetailID);
        String sign = ParamUtil.mapPrivateToSign(stringMap);
        FormBody body = new FormBody.Builder()
                .add("UserCode", "10000001")
                .add("Timespan", timeNow)
                .add("CombinedOrderDetailID", CombinedOrderDetailID)
                .add("sign", sign)
                .build();
        // No loading dialog here; a "00" reply reloads the list without a toast, and any other
        // status toasts the server's message.
        CreateRequestEntity.getWebService().deleteCombinedOrderDetail(body).enqueue(new Callback<AddBean>() {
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
     * Runs from onResume, so the list is fetched again each time this screen returns, e.g. after
     * OrderSeleActivity. dataList is the same list the adapter holds, so clearing it here empties
     * the rows, and the adapter is notified at once so it never shows rows the list no longer has.
     */
    public void initData() {
        dataList.clear();
        // Tells the adapter at once, so it never keeps drawing rows that the cleared list no
        // longer holds.
        adapter.notifyDataSetChanged();
        String timeNow = TimeUtils.getCurrentTime();
        PreferenceUtils.getPrefString("BodyID", "");
        PreferenceUtils.getPrefString("BodyType", "");
        PreferenceUtils.getPrefString("MerchantID", "");
        TreeMap<String, String> stringMap = new TreeMap<>();
        stringMap.put("Timespan", timeNow);
        stringMap.put("UserCode", "10000001");
        // Fetches the rows of the combined order picked in onCreate.
        stringMap.put("CombinedOrderID", CombinedOrderID);
        String sign = ParamUtil.mapPrivateToSign(stringMap);
        FormBody body = new FormBody.Builder()
                .add("UserCode", "10000001")
                .add("Timespan", timeNow)
                .add("CombinedOrderID", CombinedOrderID)
                .add("sign", sign)
                .build();
        CreateRequestEntity.getWebService().getCombinedOrderDetail(body).enqueue(new Callback<CombinedOrderDetail>() {
            @Override
            public void onResponse(Call<CombinedOrderDetail> call, Response<CombinedOrderDetail> response) {
                if (response.isSuccessful()) {
                    CombinedOrderDetail detail = response.body();
                    if (detail.getStatus().equals("00")) {
                        // If the server sends no details, dataList stays empty and tvAmount and
                        // tv_count keep the text they had before.
                        if (detail.getData().getCombinedOrderDetails() != null) {
                            dataList.addAll(detail.getData().getCombinedOrderDetails());
                            showTotalData(detail.getData().getCombinedOrderDetails());
                        }
                        // The server flag decides the divide button on every reload and overrides
                        // the choice made in onCreate; a non-"00" reply always hides it.
                        if(detail.getData().getCanLedgerAccount().equals("1")){
                            tvDivide.setVisibility(View.VISIBLE);
                        }else{
                            tvDivide.setVisibility(View.GONE);
                        }
                    } else {
                        tvDivide.setVisibility(View.GONE);
                    }
                    // Manage mode follows the status captured in onCreate, so it does not change
                    // while this screen is open.
                    if("初始".equals(state)){
                        adapter.setManageMode(true);
                    }else {
                        adapter.setManageMode(false);
                    }
                    // Called after the rows and the mode are set, so a single redraw shows both.
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<CombinedOrderDetail> call, Throwable t) {
                if (t instanceof UnknownHostException) {
                    ToastUtil.showToast("当前网络异常，请检查网络!");
                }
            }
        });
    }

    /**
     * Each OrderMoney must be a numeric string for Double.parseDouble. For "10.5" and "20" the sum
     * is 30.5 and the count is 2, so the views show "30.50" and "笔数:2"; an empty list shows "0.00"
     * and "笔数:0".
     */
    private void showTotalData(List<CombinedOrderDetail.DataBean.CombinedOrderDetailsBean> orders) {
        int orderNum = 0;
        double orderMon = 0.0;
        for (CombinedOrderDetail.DataBean.CombinedOrderDetailsBean order : orders) {
            orderMon += Double.parseDouble(order.getOrderMoney());
            orderNum = orderNum + 1;
        }
        // String.valueOf gives the short decimal form of the double, and "#0.00" then rounds it to
        // two places, so 0.1 + 0.2 (0.30000000000000004) shows as "0.30".
        BigDecimal bd = new BigDecimal(String.valueOf(orderMon));
        DecimalFormat decimalFormat = new DecimalFormat("#0.00");
        tvAmount.setText(decimalFormat.format(bd));
        tv_count.setText(String.valueOf("笔数:" + orderNum));
    }

    /**
     * Gives a layout back button the same effect as the system back key.
     */
    public void back(View view) {
        onBackPressed();
    }
}
