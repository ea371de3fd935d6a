/*
 * Shows one ledger-split order passed in the intent under "DivideOrder", fills the header views
 * from it in onCreate, then loads the order's detail rows into a list with a signed form POST. The
 * detail list is a single shared dataList: initView hands it to DivideDetailAdapter, and initData
 * later clears and refills it in place before notifying the adapter. A per-row query action in the
 * adapter calls queryLedgerInfo, which posts a second signed request and, when the reply status is
 * "00", calls initData again so the rows reload. OrderID is copied from the intent bean before
 * initData first runs and links the two requests to the order.
 */
package com.dravivan.seller.view.activity.divide;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravivan.seller.R;
import com.dravivan.seller.model.api.CreateRequestEntity;
import com.dravivan.seller.jpush.model.entity.AddBean;
import com.dravivan.seller.jpush.model.entity.DivideDetailBean;
import com.dravivan.seller.jpush.model.entity.DivideRecordBean;
import com.dravivan.seller.util.ParamUtil;
import com.dravivan.seller.util.PreferenceUtils;
import com.dravivan.seller.util.StatusBarUtil;
import com.dravivan.seller.util.TimeUtils;
import com.dravivan.seller.util.ToastUtil;
import com.dravivan.seller.view.activity.BaseActivity;
import com.dravivan.seller.view.activity.divide.adapter.DivideDetailAdapter;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.FormBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DivideDetailActivity extends BaseActivity {

    @BindView(R.id.tvRemark)
    TextView tvRemark;

    @BindView(R.id.tvAmount)
    TextView tvAmount;

    @BindView(R.id.tv_collect_time)
    TextView tv_collect_time;

    @BindView(R.id.OrderNumber)
    TextView OrderNumber;

    @BindView(R.id.tvAuditStatus)
    TextView tvAuditStatus;

    @BindView(R.id.tvAuditMind)
    TextView tvAuditMind;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private DivideDetailAdapter adapter;
    /**
     * Order summary from the list screen; onCreate reads its fields directly, so the caller must
     * always supply the "DivideOrder" extra.
     */
    private DivideRecordBean.DataBean.LedgerAccountOrdersBean bean;
    /**
     * The same instance is given to the adapter, so it is only cleared and refilled, never
     * reassigned, or the adapter would keep showing the old list.
     */
    private List<DivideDetailBean.DataBean.LedgerAccountOrderDetailsBean> dataList = new ArrayList<>();
    /**
     * Set from the intent bean in onCreate; initData sends it as LedgerAccountOrderID, so it must
     * be filled before the first initData call.
     */
    private String OrderID = "";

    @Override
    protected void setComponent() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_divide_detail);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this);
        // The key must match the one DivideRecordActivity uses when it starts this screen.
        bean = (DivideRecordBean.DataBean.LedgerAccountOrdersBean) getIntent().getSerializableExtra("DivideOrder");
        OrderID = bean.getLedgerAccountOrderID();
        // Each header field is written only when present, so a null value leaves the layout's
        // default text in place.
        if (bean.getOrderNumber() != null) {
            OrderNumber.setText(bean.getOrderNumber());
        }

        if (bean.getOrderStatus() != null) {
            tvRemark.setText("状态:" + bean.getOrderStatus() + "");
        }

        if (bean.getOrderMoney() != null) {
            tvAmount.setText(bean.getOrderMoney());
        }

        if (bean.getCreateTime() != null) {
            tv_collect_time.setText("创建时间:" + bean.getCreateTime() + "");
        }

        // TextUtils.isEmpty treats null and "" alike, so either case shows the dashed placeholder
        // time instead of a blank.
        if (TextUtils.isEmpty(bean.getFinishedTime())) {
            tvAuditStatus.setText("完成时间:---- --:--:--");
        } else {
            tvAuditStatus.setText("完成时间:" + bean.getFinishedTime() + "");
        }

        // initView must come first because initData's callback calls methods on adapter, which
        // initView creates.
        initView();
        initData();
    }

    public void back(View view) {
        onBackPressed();
    }


    private void initView() {

        // The row count changes through notifyDataSetChanged, but the RecyclerView's own size is
        // treated as independent of its contents.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DivideDetailAdapter(this, dataList);
        recyclerView.setAdapter(adapter);

        // Connects each row's query action to a server-side update; the ledger id comes from the
        // row the adapter reports.
        adapter.setListener(new DivideDetailAdapter.OnOptListener() {
            @Override
            public void onQuery(String LedgerTempID) {
                queryLedgerInfo(LedgerTempID);
            }
        });
    }

    /**
     * Query 分账更新接口
     */
    private void queryLedgerInfo(String LedgerTempID) {

        // The same timestamp string goes into both the signed map and the posted form, so it is
        // read once here.
        String Timespan = TimeUtils.getCurrentTime();

        final String BodyID = PreferenceUtils.getPrefString("BodyID", "");
        String BodyType = PreferenceUtils.getPrefString("BodyType", "");
        String MerchantID = PreferenceUtils.getPrefString("MerchantID", "");

        {
            // TreeMap keeps keys sorted by name, so the signer sees them in key order whatever
            // order they are put in.
            TreeMap<String, String> map = new TreeMap<>();
            map.put("Timespan", Timespan);
            map.put("UserCode", "10000001");
            map.put("BodyType", BodyType);
            map.put("BodyID", BodyID);
            map.put("LedgerTempID", LedgerTempID);
            String sign = ParamUtil.mapPrivateToSign(map);

            // The posted fields repeat the signed entries with the same values, followed by the
            // computed sign.
            FormBody body = new FormBody.Builder()
                    .add("UserCode", "10000001")
                    .add("Timespan", Timespan)
                    .add("BodyType", BodyType)
                    .add("BodyID", BodyID)
                    .add("LedgerTempID", LedgerTempID)
                    .add("sign", sign)
                    .build();

            // enqueue runs the call asynchronously; the callbacks fire later, after this method
            // has returned.
            CreateRequestEntity.getWebService().queryLedgerInfo(body).enqueue(new Callback<AddBean>() {
                @Override
                public void onResponse(Call<AddBean> call, Response<AddBean> response) {
                    if (response.isSuccessful()) {
                        Log.e("TAG", response.body().toString());
                        AddBean bean = response.body();
                        // Only a status of "00" triggers a reload of the detail rows; any other
                        // status shows the server's message, and a non-2xx HTTP reply does
                        // nothing.
                        if (bean.getStatus().equals("00")) {
                            initData();
                        } else {
                            ToastUtil.showToast(bean.getMsg());
                        }
                    }
                }

                @Override
                public void onFailure(Call<AddBean> call, Throwable t) {
                    // An unresolvable host gets the network toast. Any other failure shows a
                    // query-failed toast.
                    if (t instanceof UnknownHostException) {
                        ToastUtil.showToast("当前网络异常，请检查网络!");
                    } else {
                        ToastUtil.showToast("查询失败，请稍后重试");
                    }
                }
            });
        }

    }


    /**
     * Loads the detail rows for OrderID and is called both from onCreate and after a successful
     * ledger query.
     */
    public void initData() {

        String timespan = TimeUtils.getCurrentTime();
        final String BodyID = PreferenceUtils.getPrefString("BodyID", "");
        String BodyType = PreferenceUtils.getPrefString("BodyType", "");
        String MerchantID = PreferenceUtils.getPrefString("MerchantID", "");

        String UserID;
        // Only BodyType "5" sends the stored UserID; every other type sends an empty UserID field.
        if (BodyType.equals("5")) {
            UserID = PreferenceUtils.getPrefString("UserID", "");

        } else {
            UserID = "";

        }

        {
            // UserID is posted below but is not one of the signed entries here.
            TreeMap<String, String> map = new TreeMap<>();
            map.put("Timespan", timespan);
            map.put("UserCode", "10000001");
            map.put("BodyType", BodyType);
            map.put("BodyID", BodyID);
            map.put("LedgerAccountOrderID", OrderID);
            String sign = ParamUtil.mapPrivateToSign(map);

            FormBody body = new FormBody.Builder()
                    .add("UserCode", "10000001")
                    .add("Timespan", timespan)
                    .add("BodyType", BodyType)
                    .add("BodyID", BodyID)
                    .add("LedgerAccountOrderID", OrderID)
                    .add("UserID", UserID)
                    .add("sign", sign)
                    .build();

            CreateRequestEntity.getWebService().getLedgerAccountOrderDetail(body).enqueue(new Callback<DivideDetailBean>() {
                @Override
                public void onResponse(Call<DivideDetailBean> call, Response<DivideDetailBean> response) {
                    if (response.isSuccessful()) {
                        DivideDetailBean bean = response.body();
                        if (bean.getStatus().equals("00")) {
                            // The list is replaced only when the status is "00" and the details
                            // are non-null; otherwise the previous rows stay.
                            if (bean.getData().getLedgerAccountOrderDetails() != null) {
                                dataList.clear();
                                dataList.addAll(bean.getData().getLedgerAccountOrderDetails());
                            }
                        }
                        // Runs on every 2xx reply whatever the status, so manage mode is switched
                        // off and the view redrawn even when no new rows arrived.
                        adapter.setManageMode(false);
                        adapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailure(Call<DivideDetailBean> call, Throwable t) {
                    // Only an unresolvable host gets a toast; other failures leave the current
                    // rows without a message.
                    if (t instanceof UnknownHostException) {
                        ToastUtil.showToast("当前网络异常，请检查网络!");
                    }
                }
            });
        }

    }

}
