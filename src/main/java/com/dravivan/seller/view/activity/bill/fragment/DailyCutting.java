/*
 * Shows the day-cut orders for the hosting DayBillActivity: a summary of total amount, fee,
 * settled amount and order count, above a paged list whose rows open DetailActivity. Filter values
 * live in public fields of the activity, which this fragment reads for each request and, on
 * pull-to-refresh, resets to the whole current day. initData fetches page 1 and replaces the list,
 * while the load-more listener fetches the next page and appends to it. Each request carries the
 * same parameters twice: in a key-sorted TreeMap that is signed, and as form fields with that
 * signature added.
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

/**
 * <p>描述：日切页面 <p>
 */
public class DailyCutting extends BaseFragment {

    /**
     * The four summary views are bound by ButterKnife in onCreateView, reset to zero by initData
     * and filled from each successful response.
     */
    @BindView(R.id.tvSumMoney)
    TextView tvSumMoney;
    @BindView(R.id.tvSumFee)
    TextView tvSumFee;
    @BindView(R.id.tvSumCount)
    TextView tvSumCount;
    @BindView(R.id.tvSettleMoney)
    TextView tvSettleMoney;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Handed to the adapter when it is built and cleared at the start of every initData.
     */
    private List<BillBean.DataBean.OrderInfoBean> dataList;

    private BillListAdapter mAdapter;
    /**
     * Source of all filter values and the tag flag; set in onAttach, so the fragment can only be
     * hosted by a DayBillActivity.
     */
    private DayBillActivity activity;


    /**
     * 1-based page number for StartPage; initData resets it to 1, load-more raises it before the
     * request and lowers it again when that request fails.
     */
    private int pages = 1;
    private int pageSize = 100;

    /**
     * These hold copies of the last request's values; the requests themselves read card, trade and
     * QR type straight from the activity.
     */
    private String TradeType;
    private String QRType;
    private String CardType;
    private String MerchantID;
    private String EndDate;
    private String BeginDate;
    private String StoreID;
    private String isHistory;
    private String PageSize;
    private String StartPage;


    /**
     * Stores an empty argument bundle; everything the fragment queries comes from the host
     * activity at request time.
     */
    public static DailyCutting newInstance() {
        DailyCutting fragment = new DailyCutting();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_daily_cutting, container, false);
        // Binding must come before initView, which uses recyclerView and refreshLayout straight
        // away.
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }


    @Override
    protected void setComponent() {

    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host is any other activity.
        activity = (DayBillActivity) context;
    }

    private void initView() {
        dataList = new ArrayList<>();
        mAdapter = new BillListAdapter(dataList, true, new BillListAdapter.OnDetailListener() {
            @Override
            public void onClick(BillBean.DataBean.OrderInfoBean billsInfoBean) {
                // A non-empty activity.tag opens the detail for a result with request code 300 and
                // an extra "tag", so onActivityResult can hand the outcome back to the activity;
                // otherwise the detail is started plainly.
                if (!TextUtils.isEmpty(activity.tag)) {
                    Intent intent = new Intent(mContext, DetailActivity.class);
                    intent.putExtra("OrderID", billsInfoBean.getOrderID());
                    intent.putExtra("IsHistory", "0");
                    intent.putExtra("tag", "tag");
                    intent.putExtra("OrderState", billsInfoBean.getOrderStatus());
                    startActivityForResult(intent, 300);
                } else {
                    Intent intent = new Intent(mContext, DetailActivity.class);
                    intent.putExtra("OrderID", billsInfoBean.getOrderID());
                    intent.putExtra("IsHistory", "0");
                    intent.putExtra("OrderState", billsInfoBean.getOrderStatus());
                    startActivity(intent);
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);
        // Listeners are registered before autoRefresh so the refresh it starts has a handler.
        initListeners();
        // Blocks touches on the list while a refresh or load-more is running, so rows cannot be
        // tapped mid-reload.
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.autoRefresh();
        initData();
    }


    /**
     * 加载数据
     */
    public void initData() {
        // Starting over at page 1 with zeroed summaries means stale totals never show if the
        // request fails.
        pages = 1;
        dataList.clear();
        tvSumCount.setText("0");
        tvSettleMoney.setText("0.00");
        tvSumMoney.setText("0.00");
        tvSumFee.setText("0.00");

        String timespan = TimeUtils.getCurrentTime();
        String BodyID = PreferenceUtils.getPrefString("BodyID", "");
        String BodyType = PreferenceUtils.getPrefString("BodyType", "");
        String userid = "";
        // UserID is filled only for BodyType "5"; every other type sends an empty string, which is
        // still part of the signed set.
        if (BodyType.equals("5")) {
            userid = PreferenceUtils.getPrefString("UserID", "");
        } else {
            userid = "";
        }
        TradeType = activity.TradeType;
        CardType = activity.CardType;
        StoreID = activity.StoreID;
        isHistory = "0";
        QRType = activity.QRType;
        StartPage = String.valueOf(pages);
        PageSize = "100";

        BeginDate = activity.BeginDate;
        EndDate = activity.EndDate;
        MerchantID = activity.MerchantID;

        // TreeMap keeps keys sorted, so the order of puts does not affect the signature even
        // though the form lists fields in another order.
        TreeMap<String, String> parame = new TreeMap<>();
        parame.put("Timespan", timespan);
        parame.put("UserCode", "10000001");
        parame.put("BodyType", BodyType);
        parame.put("BodyID", BodyID);
        parame.put("UserID", userid);
        parame.put("BeginDate", BeginDate);
        parame.put("EndDate", EndDate);
        parame.put("StoreID", StoreID);
        parame.put("CardType", activity.CardType);
        parame.put("TradeType", activity.TradeType);
        parame.put("TradeStatus", activity.TradeStatus);
        parame.put("QRType", activity.QRType);
        parame.put("StartPage", StartPage);
        parame.put("PageSize", PageSize);
        parame.put("MerchantID", MerchantID);

        // The signature covers exactly the map's entries; a field added to the form must also be
        // added to the map so the signed and sent sets stay equal.
        String sign = ParamUtil.mapPrivateToSign(parame);
        FormBody requestBody = new FormBody.Builder()
                .add("UserCode", "10000001")
                .add("Timespan", timespan)
                .add("BodyType", BodyType)
                .add("BodyID", BodyID)
                .add("UserID", userid)
                .add("BeginDate", BeginDate)
                .add("EndDate", EndDate)
                .add("StoreID", StoreID)
                .add("CardType", activity.CardType)
                .add("TradeType", activity.TradeType)
                .add("TradeStatus", activity.TradeStatus)
                .add("QRType", activity.QRType)
                .add("MerchantID", MerchantID)
                .add("StartPage", StartPage)
                .add("PageSize", PageSize)
                .add("sign", sign)
                .build();

        // Runs asynchronously; Retrofit on Android delivers these callbacks on the main thread, so
        // views are updated directly.
        Call<BillBean> c = CreateRequestEntity.getWebService().queryDayCutOrder(requestBody);
        c.enqueue(new Callback<BillBean>() {
            @Override
            public void onResponse(Call<BillBean> call, Response<BillBean> response) {
                if (response.isSuccessful()) {
                    BillBean bill = response.body();

                    if (bill != null && bill.getData() != null) {
                        BillBean.DataBean dataBean = bill.getData();
                        if (dataBean.getTotalMoney() != null) {
                            // Amounts arrive as strings and are shown with two decimals, e.g.
                            // "12.5" becomes "12.50"; a non-numeric value makes parseDouble throw
                            // NumberFormatException, which is not caught here.
                            double money = Double.parseDouble(dataBean.getTotalMoney());
                            DecimalFormat decimalFormat = new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
                            String p = decimalFormat.format(money);//format 返回的是字符串
                            tvSumMoney.setText(p);
                        }
                        if (dataBean.getTotalFee() != null) {
                            double fee = Double.parseDouble(dataBean.getTotalFee());
                            DecimalFormat decimalFormat = new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
                            String s = decimalFormat.format(fee);//format 返回的是字符串
                            tvSumFee.setText(s);
                        }
                        if (dataBean.getToAccountMoney() != null) {
                            double toaccount = Double.parseDouble(dataBean.getToAccountMoney());
                            DecimalFormat decimalFormat = new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
                            String s = decimalFormat.format(toaccount);//format 返回的是字符串
                            tvSettleMoney.setText(s);
                        }
                        if (dataBean.getTotalCount() != null) {
                            // The count is shown as the server sent it, with no formatting.
                            tvSumCount.setText(dataBean.getTotalCount());
                        }
                        // Replaces the adapter's rows; an empty or missing order list clears
                        // whatever the previous query showed.
                        if (dataBean.getOrderInfo() != null && dataBean.getOrderInfo().size() > 0) {
                            mAdapter.refresh(dataBean.getOrderInfo());
                            refreshLayout.finishRefresh();
                        } else {
                            mAdapter.refresh(new ArrayList<BillBean.DataBean.OrderInfoBean>());
                            refreshLayout.finishRefresh();
                        }
                    } else if (bill != null && bill.getMsg() != null) {
                        ToastUtil.showToast(bill.getMsg());
                        refreshLayout.finishRefresh();
                        mAdapter.refresh(dataList);
                    } else {
                        // No body and no message: only the spinner stops and the summaries keep
                        // the zeros set above.
                        refreshLayout.finishRefresh();
                    }
                } else {
                    refreshLayout.finishRefresh();
                }
            }

            @Override
            public void onFailure(Call<BillBean> call, Throwable t) {
                // Only an unknown host gets a toast; every other failure just stops the spinner.
                if (t instanceof UnknownHostException) {
                    ToastUtil.showToast("当前网络异常，请检查网络!");
                }
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * 设置监听
     */
    private void initListeners() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {

                //清空筛选条件，按当天重新加载全部
                activity.TradeType = "";
                activity.CardType = "";
                activity.QRType = "";
                activity.StoreID = "";
                // Covers the whole current day, from 00:00:00 to 23:59:59 of today's date string.
                activity.BeginDate = TimeUtil.getStringDateShort() + " 00:00:00";
                activity.EndDate = TimeUtil.getStringDateShort() + " 23:59:59";
                // Goes back to the merchant saved in preferences, dropping any merchant picked as
                // a filter.
                activity.MerchantID = PreferenceUtils.getPrefString("MerchantID", "");
                initData();

            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                // Advanced before the request so StartPage names the next page, e.g. after page 1
                // this sends "2"; failure paths below undo it.
                pages += 1;
                String timespan = TimeUtils.getCurrentTime();
                String BodyID = PreferenceUtils.getPrefString("BodyID", "");
                String BodyType = PreferenceUtils.getPrefString("BodyType", "");
                String userid = "";
                if (BodyType.equals("5")) {
                    userid = PreferenceUtils.getPrefString("UserID", "");
                } else {
                    userid = "";
                }
                // These reset only the fragment's copies; the request still reads card, trade and
                // QR type from the activity.
                TradeType = "";
                CardType = "";
                isHistory = "0";
                QRType = "";
                StartPage = String.valueOf(pages);
                PageSize = "100";
                StoreID = activity.StoreID;
                // Uses the activity's current date range and merchant, so pages continue the same
                // query initData started.
                BeginDate = activity.BeginDate;
                EndDate = activity.EndDate;
                MerchantID = activity.MerchantID;

                TreeMap<String, String> parame = new TreeMap<>();
                parame.put("Timespan", timespan);
                parame.put("UserCode", "10000001");
                parame.put("BodyType", BodyType);
                parame.put("BodyID", BodyID);
                parame.put("UserID", userid);
                parame.put("BeginDate", BeginDate);
                parame.put("EndDate", EndDate);
                parame.put("StoreID", StoreID);
                parame.put("CardType", activity.CardType);
                parame.put("TradeType", activity.TradeType);
                parame.put("TradeStatus", activity.TradeStatus);
                parame.put("QRType", activity.QRType);
                parame.put("StartPage", StartPage);
                parame.put("PageSize", PageSize);
                parame.put("MerchantID", MerchantID);

                String sign = ParamUtil.mapPrivateToSign(parame);
                FormBody requestBody = new FormBody.Builder()
                        .add("UserCode", "10000001")
                        .add("Timespan", timespan)
                        .add("BodyType", BodyType)
                        .add("BodyID", BodyID)
                        .add("UserID", userid)
                        .add("BeginDate", BeginDate)
                        .add("EndDate", EndDate)
                        .add("StoreID", StoreID)
                        .add("CardType", activity.CardType)
                        .add("TradeType", activity.TradeType)
                        .add("TradeStatus", activity.TradeStatus)
                        .add("QRType", activity.QRType)
                        .add("MerchantID", MerchantID)
                        .add("StartPage", StartPage)
                        .add("PageSize", PageSize)
                        .add("sign", sign)
                        .build();

                Call<BillBean> c = CreateRequestEntity.getWebService().queryDayCutOrder(requestBody);
                c.enqueue(new Callback<BillBean>() {
                    @Override
                    public void onResponse(Call<BillBean> call, Response<BillBean> response) {
                        if (response.isSuccessful()) {
                            BillBean bill = response.body();

                            if (bill != null && bill.getData() != null) {
                                BillBean.DataBean dataBean = bill.getData();
                                if (dataBean.getTotalMoney() != null) {
                                    double money = Double.parseDouble(dataBean.getTotalMoney());
                                    DecimalFormat decimalFormat = new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
                                    String p = decimalFormat.format(money);//format 返回的是字符串
                                    tvSumMoney.setText(p);
                                }
                                if (dataBean.getTotalFee() != null) {
                                    double fee = Double.parseDouble(dataBean.getTotalFee());
                                    DecimalFormat decimalFormat = new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
                                    String s = decimalFormat.format(fee);//format 返回的是字符串
                                    tvSumFee.setText(s);
                                }
                                if (dataBean.getToAccountMoney() != null) {
                                    double toaccount = Double.parseDouble(dataBean.getToAccountMoney());
                                    DecimalFormat decimalFormat = new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
                                    String s = decimalFormat.format(toaccount);//format 返回的是字符串
                                    tvSettleMoney.setText(s);
                                }
                                if (dataBean.getTotalCount() != null) {
                                    tvSumCount.setText(dataBean.getTotalCount());
                                }
                                if (dataBean.getOrderInfo() != null && dataBean.getOrderInfo().size() > 0) {
                                    // Appends to the rows already shown instead of replacing them.
                                    mAdapter.loadMore(dataBean.getOrderInfo());
                                    refreshLayout.finishLoadMore();
                                } else {
                                    // An empty page keeps pages advanced, so the next load-more
                                    // asks for the page after it.
                                    refreshLayout.finishLoadMore();
                                }
                            } else if (bill != null && bill.getMsg() != null) {
                                ToastUtil.showToast(bill.getMsg());
                                // Rolls pages back so a retry requests the same page, e.g. 2 falls
                                // back to 1 and the next pull sends "2" again.
                                pages--;
                                refreshLayout.finishLoadMore();
                                mAdapter.loadMore(dataList);
                            } else {
                                // No usable body: the page is rolled back and the footer stops.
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
                        // Network failures roll back the page too, so no page is skipped on retry.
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
        // Checks the result code, not the request code: a child must finish with result 300 and a
        // non-null intent for the activity's onChecked to receive it.
        if (resultCode == 300) {
            if (data != null)
                activity.onChecked(data);

        }
    }
}
