/*
 * Lists the current query's orders with count, amount, fee and to-account totals inside a
 * DayBillActivity, whose public filter fields drive each request. Pull-to-refresh resets those
 * filters to today's range and calls initData. initData restarts at page 1, zeroes the totals and
 * posts a signed queryOrderToday form; its reply replaces the adapter's rows. Load-more raises the
 * page counter, sends the same kind of request and hands the new rows to the adapter, undoing the
 * raise when the call fails or returns no data. Tapping a row opens DetailActivity, for a result
 * when the activity has a tag, and a result code of 300 is passed back to the activity.
 */
package com.dravivan.seller.view.activity.bill.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravivan.seller.R;
import com.dravivan.seller.model.api.CreateRequestEntity;
import com.dravivan.seller.jpush.model.entity.BillBean;
import com.dravivan.seller.util.ParamUtil;
import com.dravivan.seller.util.PreferenceUtils;
import com.dravivan.seller.util.TimeUtil;
import com.dravivan.seller.util.TimeUtils;
import com.dravivan.seller.util.ToastUtil;
import com.dravivan.seller.view.activity.DetailActivity;
import com.dravivan.seller.view.activity.bill.BillListAdapter;
import com.dravivan.seller.view.activity.bill.DayBillActivity;
import com.dravivan.seller.view.fragment.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.net.UnknownHostException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.FormBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BillFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tvSumCount)
    TextView tvSumCount;
    @BindView(R.id.tvSumMoney)
    TextView tvSumMoney;
    @BindView(R.id.tvSumFee)
    TextView tvSumFee;
    @BindView(R.id.tvSettleMoney)
    TextView tvSettleMoney;
    /**
     * Host activity, set in onAttach; the fragment reads and writes its filter fields (TradeType,
     * CardType, StoreID, dates, MerchantID and others) and reads its tag.
     */
    private DayBillActivity activity;


    private BillListAdapter mAdapter;

    private List<BillBean.DataBean.OrderInfoBean> dataList;


    /**
     * Request values copied in before each query; the signed map and form read some of these and
     * take others straight from the activity.
     */
    private String TradeType;  //交易类型

    private String BeginDate;  //查询起始时间
    private String EndDate;  //查询终止时间
    private String StoreID;  //门店ID
    private String CardType;  //渠道
    private String QRType;  //终端类型 可空
    private String isHistory;  //是否查询历史明细
    private String StartPage;  //当前页 页码
    private String PageSize;  //每页记录数
    private String MerchantID;  //商户ID

    /**
     * Page number sent as StartPage. It restarts at 1 on refresh and grows by one on each
     * load-more that does not fail.
     */
    private int pages = 1;
    private int pageSize = 100;

    /**
     * Creates the fragment with an empty argument bundle; nothing in this class reads it back.
     */
    public static BillFragment newInstance() {
        Bundle args = new Bundle();
        BillFragment fragment = new BillFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void setComponent() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be a DayBillActivity; any other host throws
        // ClassCastException here.
        activity = (DayBillActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_bill, container, false);
        // Binding must happen before initView, which touches recyclerView, refreshLayout and the
        // total views.
        ButterKnife.bind(this, rootView);

        initView();
        return rootView;
    }


    /**
     * Builds the list and its adapter, then attaches the refresh and load-more listeners before
     * autoRefresh, so the refresh it starts reaches onRefresh.
     */
    private void initView() {

        dataList = new ArrayList<>();
        // The adapter gets dataList and true; the click callback chooses between a plain start and
        // a start for a result.
        mAdapter = new BillListAdapter(dataList, true,
                new BillListAdapter.OnDetailListener() {
                    @Override
                    public void onClick(BillBean.DataBean.OrderInfoBean billsInfoBean) {
                        // A non-empty activity tag opens the detail screen for a result with
                        // request code 300 and an extra "tag", so onActivityResult can forward
                        // what comes back; without a tag it is opened plainly. Both paths pass the
                        // order ID, IsHistory "0" and the order status.
                        if (!TextUtils.isEmpty(activity.tag)) {
                            Intent intent = new Intent(mContext, DetailActivity.class);
                            //订单ID
                            intent.putExtra("OrderID", billsInfoBean.getOrderID());
                            //是否查询历史数据
                            intent.putExtra("IsHistory", "0");
                            intent.putExtra("tag", "tag");
                            intent.putExtra("OrderState", billsInfoBean.getOrderStatus());

                            startActivityForResult(intent, 300);
                        } else {
                            Intent intent = new Intent(mContext, DetailActivity.class);
                            // 订单ID
                            intent.putExtra("OrderID", billsInfoBean.getOrderID());
                            // 是否查询历史数据
                            intent.putExtra("IsHistory", "0");
                            intent.putExtra("OrderState", billsInfoBean.getOrderStatus());
                            startActivity(intent);
                        }
                    }
                });
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);

        initListeners();

        // Content ignores touches while a refresh or load-more is running, so rows cannot be
        // tapped in the middle of a reload.
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setDisableContentWhenRefresh(true);
        // autoRefresh shows the refresh header and fires the onRefresh listener, which resets the
        // activity filters and calls initData; initData is also called directly below with
        // whatever filters the activity holds at that moment.
        refreshLayout.autoRefresh();
        initData();
    }

    /**
     * Starts a fresh query from page 1. It resets the page counter and shown totals, reads
     * identity values from preferences, copies the activity's filters and posts a signed request
     * whose reply replaces the list.
     */
    public void initData() {

        pages = 1;
        dataList.clear();
        // Totals are zeroed before the request, so a failed or empty reply never shows figures
        // from the previous query.
        tvSumCount.setText("0");
        tvSettleMoney.setText("0.00");
        tvSumMoney.setText("0.00");
        tvSumFee.setText("0.00");

        String currentTime = TimeUtils.getCurrentTime();
        String bodyID = PreferenceUtils.getPrefString("BodyID", "");
        String bodyType = PreferenceUtils.getPrefString("BodyType", "");
        // UserID is filled only when BodyType is "5"; for any other body type it goes out as an
        // empty string but still appears in both the map and the form.
        String userID = "";
        if (bodyType.equals("5")) {
            userID = PreferenceUtils.getPrefString("UserID", "");
        }

        TradeType = activity.TradeType;//交易类型
        CardType = activity.CardType;  //渠道
        StoreID = activity.StoreID;  //门店ID
        isHistory = "0";
        QRType = activity.QRType;  //终端类型  非必传
        // pages was just set to 1, so StartPage is always "1" here.
        StartPage = String.valueOf(pages);
        PageSize = "100";  //每页记录数

        BeginDate = activity.BeginDate;
        EndDate = activity.EndDate;
        MerchantID = activity.MerchantID;

        // TreeMap keeps its keys sorted, so ParamUtil.mapPrivateToSign sees the parameters in one
        // fixed order however they are put. The sign is computed from these map values, so the
        // form must carry the same values under the same names for the two to agree.
        TreeMap<String, String> paramsMap = new TreeMap<>();
        paramsMap.put("Timespan", currentTime);
        paramsMap.put("UserCode", "10000001");
        paramsMap.put("BodyType", bodyType);
        paramsMap.put("BodyID", bodyID);
        paramsMap.put("UserID", userID);
        paramsMap.put("BeginDate", BeginDate);//查询起始时间
        paramsMap.put("EndDate", EndDate);//查询终止时间
        paramsMap.put("StoreID", StoreID);//门店ID
        // CardType, TradeType, TradeStatus and QRType are read from the activity directly, not
        // from the fields set above; TradeStatus has no field of its own here.
        paramsMap.put("CardType", activity.CardType);  //渠道
        paramsMap.put("TradeType", activity.TradeType);  //交易类型
        paramsMap.put("TradeStatus", activity.TradeStatus);  //交易状态
        paramsMap.put("QRType", activity.QRType);  //终端类型 可空
        paramsMap.put("isHistory", isHistory);  //是否查询历史明细
        paramsMap.put("StartPage", StartPage);  //当前页 页码
        paramsMap.put("PageSize", PageSize);  //每页记录数
        paramsMap.put("MerchantID", MerchantID);  //商户ID

        String sign = ParamUtil.mapPrivateToSign(paramsMap);
        // sign is appended last and is not itself part of the map it was computed from.
        FormBody formBody = new FormBody.Builder()
                .add("UserCode", "10000001")
                .add("Timespan", currentTime)
                .add("BodyType", bodyType)
                .add("BodyID", bodyID)
                .add("UserID", userID)
                .add("BeginDate", BeginDate)
                .add("EndDate", EndDate)
                .add("StoreID", StoreID)
                .add("CardType", activity.CardType)  //渠道
                .add("TradeType", activity.TradeType)  //交易类型
                .add("TradeStatus", activity.TradeStatus)  //交易状态
                .add("QRType", activity.QRType)  //终端类型 可空
                .add("isHistory", isHistory)
                .add("MerchantID", MerchantID)  //商户ID
                .add("StartPage", StartPage)  //当前页 页码
                .add("PageSize", PageSize)  //每页记录数
                .add("sign", sign)
                .build();
        // The call runs asynchronously; Retrofit on Android delivers the callback on the main
        // thread, which is where these view updates must happen.
        CreateRequestEntity.getWebService()
                .queryOrderToday(formBody)
                .enqueue(new Callback<BillBean>() {
                    @Override
                    public void onResponse(Call<BillBean> call, Response<BillBean> response) {
                        // A non-2xx response, or a body with neither data nor msg, changes
                        // no rows or totals. finishRefresh also runs after every response.
                        if (response.isSuccessful()) {
                            BillBean billBean = response.body();
                            if (billBean != null && billBean.getData() != null) {

                                BillBean.DataBean data = billBean.getData();
                                if (data.getTotalMoney() != null) {
                                    // Totals arrive as strings, are parsed to double and formatted
                                    // with two decimals, so "12.5" shows as 12.50 and "3" as 3.00.
                                    // A null total leaves the zero set earlier in initData.
                                    double sumMoney = Double.parseDouble(data.getTotalMoney());
                                    DecimalFormat format = new DecimalFormat("0.00");
                                    String sumMoney1 = format.format(sumMoney);
                                    tvSumMoney.setText(sumMoney1);
                                }
                                if (data.getTotalFee() != null) {
                                    double sumFee = Double.parseDouble(data.getTotalFee());
                                    DecimalFormat format = new DecimalFormat("0.00");
                                    String fee = format.format(sumFee);
                                    tvSumFee.setText(fee);
                                }
                                if (data.getToAccountMoney() != null) {
                                    double sumSettleMoney = Double.parseDouble(data.getToAccountMoney());
                                    DecimalFormat format = new DecimalFormat("0.00");
                                    String sumSettle = format.format(sumSettleMoney);
                                    tvSettleMoney.setText(sumSettle);
                                }
                                // The count is shown exactly as sent, without formatting.
                                if (data.getTotalCount() != null) {
                                    tvSumCount.setText(data.getTotalCount());
                                }
                                // A null or empty order list refreshes the adapter with a new
                                // empty list in place of the server's rows.
                                if (data.getOrderInfo() != null && data.getOrderInfo().size() > 0) {
                                    mAdapter.refresh(data.getOrderInfo());
                                    refreshLayout.finishRefresh();
                                } else {
                                    mAdapter.refresh(new ArrayList<>());
                                    refreshLayout.finishRefresh();
                                }

                            } else if (billBean != null && billBean.getMsg()!=null) {
                                // A reply with no data but a message shows that message and
                                // refreshes the adapter with dataList, which initData cleared
                                // before sending.
                                ToastUtil.showToast(billBean.getMsg());
                                refreshLayout.finishRefresh();
                                mAdapter.refresh(dataList);
                            }
                        }
                        refreshLayout.finishRefresh();

                    }

                    @Override
                    public void onFailure(Call<BillBean> call, Throwable t) {
                        // Only an unknown-host failure gets a toast; any other failure just stops
                        // the refresh header and leaves the zeroed totals.
                        if (t instanceof UnknownHostException) {
                            ToastUtil.showToast("当前网络异常，请检查网络!");
                        }
                        refreshLayout.finishRefresh();

                    }
                });
    }


    /**
     * Wires pull-to-refresh and load-more. Refresh rewrites the activity's filters and then reuses
     * initData; load-more builds its own request for the next page.
     */
    private void initListeners() {

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {

                // Refresh clears the channel, trade type, terminal type and store filters, sets
                // the range to today from 00:00:00 to 23:59:59 and reloads MerchantID from
                // preferences; TradeStatus is left as it was.
                activity.TradeType = "";
                activity.CardType = "";
                activity.QRType = "";
                activity.StoreID = "";  //门店ID
                activity.BeginDate = TimeUtil.getStringDateShort() + " 00:00:00";
                activity.EndDate = TimeUtil.getStringDateShort() + " 23:59:59";
                activity.MerchantID = PreferenceUtils.getPrefString("MerchantID", "");

                initData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                // The page goes up before the request and each failing path below takes it down
                // again. After a refresh pages is 1, so this sends StartPage 2; a failure returns
                // pages to 1, so the next load-more asks for page 2 again.
                pages++;

                String currentTime = TimeUtils.getCurrentTime();
                String bodyID = PreferenceUtils.getPrefString("BodyID", "");
                String bodyType = PreferenceUtils.getPrefString("BodyType", "");
                String userID = "";
                if (bodyType.equals("5")) {
                    userID = PreferenceUtils.getPrefString("UserID", "");
                }
                // These fields are reset here, but the map and form below read CardType, TradeType
                // and QRType from the activity.
                TradeType = "";  //交易类型
                CardType = "";  //渠道
                isHistory = "0";
                QRType = "";  //终端类型  非必传
                StartPage = String.valueOf(pages);
                PageSize = "100";  //每页记录数
                StoreID = activity.StoreID;  //门店ID
                BeginDate = activity.BeginDate;
                EndDate = activity.EndDate;
                MerchantID = activity.MerchantID;
                // Same signing scheme as initData: a sorted map, the same values in the form, and
                // the sign appended last.
                TreeMap<String, String> paramsMap = new TreeMap<>();
                paramsMap.put("Timespan", currentTime);
                paramsMap.put("UserCode", "10000001");
                paramsMap.put("BodyType", bodyType);
                paramsMap.put("BodyID", bodyID);
                paramsMap.put("UserID", userID);
                paramsMap.put("BeginDate", BeginDate);  //查询起始时间
                paramsMap.put("EndDate", EndDate);  //查询终止时间
                paramsMap.put("StoreID", StoreID);  //门店ID
                paramsMap.put("CardType", activity.CardType);  //渠道
                paramsMap.put("TradeType", activity.TradeType);  //交易类型
                paramsMap.put("TradeStatus", activity.TradeStatus);  //交易状态
                paramsMap.put("QRType", activity.QRType);  //终端类型 可空
                paramsMap.put("isHistory", isHistory);  //是否查询历史明细
                paramsMap.put("StartPage", StartPage);  //当前页 页码
                paramsMap.put("PageSize", PageSize);  //每页记录数
                paramsMap.put("MerchantID", MerchantID);  //商户ID
                String sign = ParamUtil.mapPrivateToSign(paramsMap);
                FormBody formBody = new FormBody.Builder()
                        .add("UserCode", "10000001")
                        .add("Timespan", currentTime)
                        .add("BodyType", bodyType)
                        .add("BodyID", bodyID)
                        .add("UserID", userID)
                        .add("BeginDate", BeginDate)
                        .add("EndDate", EndDate)
                        .add("StoreID", StoreID)
                        .add("CardType", activity.CardType)  //渠道
                        .add("TradeType", activity.TradeType)  //交易类型
                        .add("TradeStatus", activity.TradeStatus)  //交易状态
                        .add("QRType", activity.QRType)  //终端类型 可空
                        .add("isHistory", isHistory)
                        .add("MerchantID", MerchantID)
                        .add("StartPage", StartPage)  //当前页 页码
                        .add("PageSize", PageSize)  //每页记录数
                        .add("sign", sign)
                        .build();
                CreateRequestEntity.getWebService()
                        .queryOrderToday(formBody)
                        .enqueue(new Callback<BillBean>() {
                            @Override
                            public void onResponse(Call<BillBean> call, Response<BillBean> response) {

                                if (response.isSuccessful()) {
                                    BillBean billBean = response.body();
                                    if (billBean != null && billBean.getData() != null) {
                                        BillBean.DataBean data = billBean.getData();
                                        // Totals are replaced with the figures from this reply,
                                        // formatted to two decimals as in initData, not added to
                                        // the ones already shown.
                                        if (data.getTotalMoney() != null) {
                                            double sumMoney = Double.parseDouble(data.getTotalMoney());
                                            DecimalFormat format = new DecimalFormat("0.00");
                                            String sumMoney1 = format.format(sumMoney);
                                            tvSumMoney.setText(sumMoney1);
                                        }
                                        if (data.getTotalFee() != null) {
                                            double sumFee = Double.parseDouble(data.getTotalFee());
                                            DecimalFormat format = new DecimalFormat("0.00");
                                            String fee = format.format(sumFee);
                                            tvSumFee.setText(fee);
                                        }
                                        if (data.getToAccountMoney() != null) {
                                            double sumSettleMoney = Double.parseDouble(data.getToAccountMoney());
                                            DecimalFormat format = new DecimalFormat("0.00");
                                            String sumSettle = format.format(sumSettleMoney);
                                            tvSettleMoney.setText(sumSettle);
                                        }
                                        if (data.getTotalCount() != null) {
                                            tvSumCount.setText(data.getTotalCount());
                                        }
                                        // Only a non-empty page is passed to the adapter. An empty
                                        // page still counts, so pages stays raised: if page 2
                                        // comes back empty, the next load-more asks for page 3.
                                        if (data.getOrderInfo() != null && data.getOrderInfo().size() > 0) {
                                            mAdapter.loadMore(data.getOrderInfo());
                                            refreshLayout.finishLoadMore();
                                        } else {
                                            refreshLayout.finishLoadMore();
                                        }

                                    } else if (billBean != null && billBean.getMsg() != null) {
                                        // A message-only reply shows the message, rolls the page
                                        // back and passes dataList to loadMore.
                                        ToastUtil.showToast(billBean.getMsg());
                                        pages--;
                                        refreshLayout.finishLoadMore();
                                        mAdapter.loadMore(dataList);
                                    } else {
                                        // A body with neither data nor message, a non-2xx status,
                                        // or a transport failure each roll the page back, so the
                                        // same page is asked for next time.
                                        pages--;
                                        refreshLayout.finishLoadMore();
                                    }
                                } else {
                                    pages--;
                                    refreshLayout.finishLoadMore();
                                }

                            }

                            @Override
                            public void onFailure(Call<BillBean> call, Throwable t) {
                                if (t instanceof UnknownHostException) {
                                    ToastUtil.showToast("当前网络异常，请检查网络!");
                                }
                                pages--;
                                refreshLayout.finishLoadMore();
                            }
                        });


            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards to the activity only when the detail screen finished with result code 300 and
        // returned an Intent; the request code is not checked.
        if (resultCode == 300 && data != null) {
            activity.onChecked(data);
        }
    }

}
