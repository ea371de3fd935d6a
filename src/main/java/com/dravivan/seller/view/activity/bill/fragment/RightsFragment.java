/*
 * Shows one merchant's rights-order bills in a RecyclerView for the date range and order number
 * held by the host DayBillActivity. Pull-to-refresh resets that range to today and reloads page 1,
 * and load-more asks for the next page of 100. Both requests read credentials from preferences,
 * send them with a signed form body and handle the response the same way. The two paths share the
 * pages counter, the query fields and the adapter. onAttach must run before any request, because
 * each request reads its filter from the activity.
 */
package com.dravivan.seller.view.activity.bill.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.dravivan.seller.util.ParamUtil;
import com.dravivan.seller.util.PreferenceUtils;
import com.dravivan.seller.util.TimeUtil;
import com.dravivan.seller.util.TimeUtils;
import com.dravivan.seller.util.ToastUtil;
import com.dravivan.seller.view.activity.bill.DayBillActivity;
import com.dravivan.seller.view.activity.bill.RightDetailActivity;
import com.dravivan.seller.view.activity.bill.RightsAdapter;
import com.dravivan.seller.view.activity.bill.RightsBean;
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
 * description ： 账单类型 - 维权账单
 */
public class RightsFragment extends BaseFragment {

    /**
     * Views are null until ButterKnife.bind runs in onCreateView, so nothing may touch them before
     * that.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * The same list object goes to the adapter constructor, and initData clears it at the start of
     * every refresh.
     */
    private List<RightsBean.DataBean.RightsOrdersBean> dataList;
    private RightsAdapter mAdapter;
    /**
     * Set in onAttach and read on every request; refresh also writes BeginDate and EndDate back
     * into it.
     */
    private DayBillActivity activity;
    private String MerchantID;
    private String StoreID;
    /**
     * String forms of the page and page size, kept as fields and rebuilt from current values on
     * every request.
     */
    private String StartPage;
    private String PageSize;
    private String BeginDate;
    private String EndDate;
    private String OrderNumber;
    /**
     * One-based page number. Refresh sets it to 1. Load-more increments it before sending and
     * decrements it on every failure path, so a retry asks for the same page: at 2, load-more
     * sends 3, and a server error returns it to 2.
     */
    private int pages = 1;
    private int pageSize = 100;
    @BindView(R.id.tvSumCount)
    TextView tvSumCount;
    @BindView(R.id.tvSumMoney)
    TextView tvSumMoney;

    /**
     * Arguments are an empty Bundle; all state comes from the host activity at attach time.
     */
    public static RightsFragment newInstance() {
        RightsFragment fragment = new RightsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host is not a DayBillActivity.
        activity = (DayBillActivity) context;
    }

    @Override
    protected void setComponent() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rights, container, false);
        // Binding must come before initView, which uses the bound RecyclerView and refresh layout.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        dataList = new ArrayList<>();
        // 维权账单适配器
        mAdapter = new RightsAdapter((ArrayList<RightsBean.DataBean.RightsOrdersBean>) dataList, true, new RightsAdapter.OnDetailListener() {
            // Tapping a row opens RightDetailActivity and passes the order's fields as extras
            // under these key strings.
            @Override
            public void onClick(RightsBean.DataBean.RightsOrdersBean ordersBean) {
                Intent intent = new Intent(mContext, RightDetailActivity.class);
                intent.putExtra("RightsOrderID", ordersBean.getRightsOrderID());
                intent.putExtra("OrderNumber", ordersBean.getOrderNumber());
                intent.putExtra("OrderMoney", ordersBean.getOrderMoney());
                intent.putExtra("CreateTime", ordersBean.getCreateTime());
                intent.putExtra("FinishedTime", ordersBean.getFinishedTime());
                intent.putExtra("OrderStatus", ordersBean.getOrderStatus());
                intent.putExtra("MerchantCode", ordersBean.getMerchantCode());
                intent.putExtra("MerchantName", ordersBean.getMerchantName());
                intent.putExtra("OrderType", ordersBean.getOrderType());
                intent.putExtra("SourceOrderNumber", ordersBean.getSourceOrderNumber());
                startActivity(intent);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);

        // Listeners are registered before autoRefresh below, so the automatic refresh reaches
        // onRefresh and so initData.
        initListeners();
        // 加载中禁止内容滑动
        refreshLayout.setDisableContentWhenLoading(true);
        //是否在刷新的时候禁止列表的操作
        refreshLayout.setDisableContentWhenRefresh(true);
        // 自动刷新
        refreshLayout.autoRefresh();
    }

    /**
     * Resets to page 1, clears the list and shows zero totals before the asynchronous response
     * replaces them.
     */
    public void initData() {
        pages = 1;
        dataList.clear();
        tvSumCount.setText("0");
        tvSumMoney.setText("0.00");
        // One timestamp goes into both the signed map and the form body, so the two carry the same
        // value.
        String times = TimeUtils.getCurrentTime();
        String BodyID = PreferenceUtils.getPrefString("BodyID", "");
        String BodyType = PreferenceUtils.getPrefString("BodyType", "");
        String UserID = PreferenceUtils.getPrefString("UserID", "");
        StartPage = String.valueOf(pages);
        PageSize = "100";
        // The filter is read at call time. Pull-to-refresh has just overwritten the dates, but
        // OrderNumber stays as the activity holds it.
        BeginDate = activity.BeginDate;
        EndDate = activity.EndDate;
        OrderNumber = activity.OrderNumber;

        // 存储参数自然排序
        TreeMap<String, String> treeMap = new TreeMap<>();
        // The sign is computed from these entries, so any field added to the form body needs the
        // same key and value here.
        treeMap.put("Timespan", times);
        treeMap.put("UserCode", "10000001");
        treeMap.put("BodyType", BodyType);
        treeMap.put("BodyID", BodyID);
        treeMap.put("UserID", UserID);
        treeMap.put("BeginDate", BeginDate);
        treeMap.put("EndDate", EndDate);
        treeMap.put("OrderNumber", OrderNumber);
        treeMap.put("StartPage", StartPage);
        treeMap.put("PageSize", PageSize);
        // The signature itself is sent as the extra "sign" field and is not part of the map it was
        // computed from.
        String sign = ParamUtil.mapPrivateToSign(treeMap);

        FormBody body = new FormBody.Builder()
                .add("UserCode", "10000001")
                .add("Timespan", times)
                .add("BodyType", BodyType)
                .add("BodyID", BodyID)
                .add("UserID", UserID)
                .add("BeginDate", BeginDate)
                .add("EndDate", EndDate)
                .add("OrderNumber", OrderNumber)
                .add("StartPage", StartPage)
                .add("PageSize", PageSize)
                .add("sign", sign)
                .build();
        // enqueue returns at once; Retrofit on Android delivers onResponse and onFailure on the
        // main thread, which lets them update views.
        Call<RightsBean> call = CreateRequestEntity.getWebService().getRightsOrderInfo(body);
        call.enqueue(new Callback<RightsBean>() {
            @Override
            public void onResponse(Call<RightsBean> call, Response<RightsBean> response) {
                if (response.isSuccessful()) {
                    RightsBean rightsBean = response.body();
                    if (rightsBean != null && rightsBean.getData() != null) {
                        RightsBean.DataBean dataBean = rightsBean.getData();

                        if (dataBean.getSumMoney() != null) {
                            // SumMoney must be a numeric string, since parseDouble throws
                            // otherwise. "12.5" becomes 12.5 and then shows as "12.50".
                            double money = Double.parseDouble(dataBean.getSumMoney());
                            DecimalFormat df = new DecimalFormat("0.00");
                            String moneys = df.format(money);
                            tvSumMoney.setText(moneys);
                        }
                        // 维权交易笔数
                        if (dataBean.getCount() != null) {
                            // Count is shown as received, with no formatting.
                            tvSumCount.setText(dataBean.getCount());
                        }

                        // A null or empty order list still refreshes the adapter, with a new empty
                        // list in its place.
                        if (dataBean.getRightsOrders() != null && dataBean.getRightsOrders().size() > 0) {
                            mAdapter.refresh(dataBean.getRightsOrders());
                            refreshLayout.finishRefresh();
                        } else {
                            mAdapter.refresh(new ArrayList<RightsBean.DataBean.RightsOrdersBean>());
                            refreshLayout.finishRefresh();
                        }
                    } else {
                        // The server message is shown only when present. Every branch calls
                        // finishRefresh, so the refresh indicator always stops.
                        if (rightsBean != null && rightsBean.getMsg() != null) {
                            ToastUtil.showToast(rightsBean.getMsg());
                            mAdapter.refresh(dataList);
                        }
                        refreshLayout.finishRefresh();
                    }
                } else {
                    ToastUtil.showToast("接口请求失败!");
                    refreshLayout.finishRefresh();
                }
            }

            @Override
            public void onFailure(Call<RightsBean> call, Throwable t) {
                // Only an unknown host gets a toast; other failures just stop the refresh.
                if (t instanceof UnknownHostException) {
                    ToastUtil.showToast("当前网络异常，请检查网络!");
                }
                refreshLayout.finishRefresh();
            }
        });
    }


    private void initListeners() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // Pull-to-refresh always returns to today: today's date string from TimeUtil with
                // " 00:00:00" and " 23:59:59" appended, written into the activity before initData
                // reads it.
                activity.BeginDate = TimeUtil.getStringDateShort() + " 00:00:00";
                activity.EndDate = TimeUtil.getStringDateShort() + " 23:59:59";
                initData();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshlayout) {
                // Incremented before the request so StartPage below carries the next page number.
                pages++;
                String times = TimeUtils.getCurrentTime();
                String BodyID = PreferenceUtils.getPrefString("BodyID", "");
                String BodyType = PreferenceUtils.getPrefString("BodyType", "");
                String UserID = PreferenceUtils.getPrefString("UserID", "");
                StartPage = String.valueOf(pages);
                PageSize = "100";
                // Uses the activity's range as it stands now, which matches the page-1 query
                // unless the activity changed it in between.
                BeginDate = activity.BeginDate;
                EndDate = activity.EndDate;
                OrderNumber = activity.OrderNumber;

                // 存储参数自然排序
                TreeMap<String, String> treeMap = new TreeMap<>();
                treeMap.put("Timespan", times);
                treeMap.put("UserCode", "10000001");
                treeMap.put("BodyType", BodyType);
                treeMap.put("BodyID", BodyID);
                treeMap.put("UserID", UserID);
                treeMap.put("BeginDate", BeginDate);
                treeMap.put("EndDate", EndDate);
                treeMap.put("OrderNumber", OrderNumber);
                treeMap.put("StartPage", StartPage);
                treeMap.put("PageSize", PageSize);
                // Same signing rule as in initData: every form field except sign has a matching
                // map entry.
                String sign = ParamUtil.mapPrivateToSign(treeMap);

                FormBody body = new FormBody.Builder()
                        .add("UserCode", "10000001")
                        .add("Timespan", times)
                        .add("BodyType", BodyType)
                        .add("BodyID", BodyID)
                        .add("UserID", UserID)
                        .add("BeginDate", BeginDate)
                        .add("EndDate", EndDate)
                        .add("OrderNumber", OrderNumber)
                        .add("StartPage", StartPage)
                        .add("PageSize", PageSize)
                        .add("sign", sign)
                        .build();
                Call<RightsBean> call = CreateRequestEntity.getWebService().getRightsOrderInfo(body);
                call.enqueue(new Callback<RightsBean>() {
                    @Override
                    public void onResponse(Call<RightsBean> call, Response<RightsBean> response) {
                        if (response.isSuccessful()) {
                            RightsBean rightsBean = response.body();
                            if (rightsBean != null && rightsBean.getData() != null) {
                                RightsBean.DataBean dataBean = rightsBean.getData();

                                // Each load-more response overwrites the totals shown, just as a
                                // refresh does.
                                if (dataBean.getSumMoney() != null) {
                                    double money = Double.parseDouble(dataBean.getSumMoney());
                                    DecimalFormat df = new DecimalFormat("0.00");
                                    String moneys = df.format(money);
                                    tvSumMoney.setText(moneys);
                                }
                                // 维权交易笔数
                                if (dataBean.getCount() != null) {
                                    tvSumCount.setText(dataBean.getCount());
                                }

                                // Non-empty pages are appended with loadMore.
                                if (dataBean.getRightsOrders() != null && dataBean.getRightsOrders().size() > 0) {
                                    mAdapter.loadMore(dataBean.getRightsOrders());
                                    refreshLayout.finishLoadMore();
                                } else {
                                    // An empty page keeps pages incremented, so at 3 with nothing
                                    // returned, the next load-more asks for 4.
                                    refreshLayout.finishLoadMore();
                                }
                            } else {
                                if (rightsBean != null && rightsBean.getMsg() != null) {
                                    ToastUtil.showToast(rightsBean.getMsg());
                                    mAdapter.loadMore(dataList);
                                }
                                // Data missing from a successful response also rolls the page
                                // number back.
                                pages--;
                                refreshLayout.finishLoadMore();
                            }
                        } else {
                            // A non-2xx HTTP response rolls back pages before telling the user.
                            pages--;
                            ToastUtil.showToast("接口请求失败!");
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onFailure(Call<RightsBean> call, Throwable t) {
                        if (t instanceof UnknownHostException) {
                            ToastUtil.showToast("当前网络异常，请检查网络!");
                        }
                        // A network failure rolls back pages whatever its cause, while the toast
                        // shows only for an unknown host.
                        pages--;
                        refreshLayout.finishLoadMore();
                    }
                });
            }
        });
    }
}
