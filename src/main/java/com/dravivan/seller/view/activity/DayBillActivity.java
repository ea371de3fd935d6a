/*
 * Lists bills for one day, backed by DayBillPresenter, with a today/history toggle, a filter
 * screen and paged pull-to-refresh. The query is kept as string fields. The today and history
 * setups, the filter result and both refresh gestures write these fields and then call
 * getTodayBill or getHistoryBill. Each first-page load clears infoBeanList, and onTodayBill
 * appends rows to it and notifies the adapter, so pages add up until the next reset. The
 * presenter's body-status check can force a re-login dialog.
 */
package com.dravivan.seller.view.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravivan.seller.R;
import com.dravivan.seller.app.SellerApplication;
import com.dravivan.seller.dagger.components.DaggerDayBillComponent;
import com.dravivan.seller.dagger.modules.DayBillModule;
import com.dravivan.seller.model.entity.AuthBean;
import com.dravivan.seller.model.entity.BillBean;
import com.dravivan.seller.model.entity.FilterBean;
import com.dravivan.seller.presenter.DayBillContract;
import com.dravivan.seller.presenter.DayBillPresenter;
import com.dravivan.seller.util.PreferenceUtils;
import com.dravivan.seller.util.StatusBarUtil;
import com.dravivan.seller.util.TimeUtil;
import com.dravivan.seller.util.ToastUtil;
import com.dravivan.seller.view.adapter.BillListAdapter;
import com.dravivan.seller.view.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DayBillActivity extends BaseActivity implements DayBillContract.View ,SwipeRefreshLayout.OnRefreshListener{

    @Inject
    DayBillPresenter mPresenter;

    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;
    @BindView(R.id.tvSumMoney)
    TextView tvSumMoney;
    @BindView(R.id.tvSumCount)
    TextView tvSumCount;

    private BillListAdapter adapter;
    /**
     * This is the current page number, starting at 1; a reset sets it back to 1, and each pull-up
     * adds one.
     */
    private int pages = 1;
    private int pageSize = 10;
    private boolean isLoadMore;
    /**
     * TOP_REFRESH and BOTTOM_REFRESH are used only as dataOption selectors. They are never
     * compared with SELECT_FILTER, so TOP_REFRESH sharing the value 100 with it does no harm.
     */
    private final int TOP_REFRESH = 100;//下拉刷新
    private final int BOTTOM_REFRESH = 200;//上拉加载

    /**
     * "0" means today mode and "1" means history mode; the value picks which presenter call to
     * make and is passed to the filter and detail screens.
     */
    private String isHistory = "0";
    private static final int SELECT_FILTER  = 100;
    /**
     * These hold the last query as strings, so that refresh and load-more repeat it with only the
     * page changed.
     */
    private String StoreID,BeginDate,EndDate,TradeType,CardType, TradeStatus,StartPage,PageSize;
    /**
     * This one list is shared by every adapter built in setRecycleView; callers clear it before a
     * first-page request, and the result callback adds to it.
     */
    private List<BillBean.DataBean.BillsInfoBean> infoBeanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_day_bill);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(DayBillActivity.this);
        initView();
    }

    private void initView() {
        //加载当天
        initToday();
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.radioToday:
                        initToday();
                        break;
                    case R.id.radioHistory:
                        initHistory();
                        break;
                }

            }
        });
        // The result arrives through onBodyStatus, which may show the forced re-login dialog.
        mPresenter.getBodyStatus();
    }

    private void initHistory() {
        isHistory = "1";
        infoBeanList.clear();
        // Only BodyType "5" limits the query to the stored STORE_ID; every other body type sends
        // an empty store ID.
        if(PreferenceUtils.getPrefString("BodyType","").equals("5")){
            StoreID = PreferenceUtils.getPrefString("STORE_ID","");
        }else {
            StoreID = "";
        }
        pages = 1;
        // The range covers the whole of yesterday: the date from getYesterday with " 00:00:00" and
        // " 23:59:59" added.
        BeginDate = TimeUtil.getYesterday() + " 00:00:00";
        EndDate = TimeUtil.getYesterday() + " 23:59:59";
        TradeType = "";
        CardType = "";
        TradeStatus = "";
        StartPage = String.valueOf(pages);
        PageSize = "10";
        mPresenter.getHistoryBill(StoreID,BeginDate,EndDate,TradeType,CardType,TradeStatus,StartPage,PageSize);
        // The adapter is rebuilt over the cleared shared list, and the refresh listener is
        // attached again, each time the mode changes.
        setRecycleView();
        tvStartTime.setText(BeginDate);
        tvEndTime.setText(EndDate);
    }

    private void initToday() {
        isHistory = "0";
        infoBeanList.clear();
        if(PreferenceUtils.getPrefString("BodyType","").equals("5")){
            StoreID = PreferenceUtils.getPrefString("STORE_ID","");
        }else {
            StoreID = "";
        }
        pages = 1;
        // This is the same setup as initHistory, but with today's date from getStringDateShort and
        // a call to getTodayBill.
        BeginDate = TimeUtil.getStringDateShort() + " 00:00:00";
        EndDate = TimeUtil.getStringDateShort() + " 23:59:59";
        TradeType = "";
        CardType = "";
        TradeStatus = "";
        StartPage = String.valueOf(pages);
        PageSize = "10";
        mPresenter.getTodayBill(StoreID,BeginDate,EndDate,TradeType,CardType,TradeStatus,StartPage,PageSize);
        setRecycleView();
        tvStartTime.setText(BeginDate);
        tvEndTime.setText(EndDate);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This matches on the result code, not the request code, so the filter screen must finish
        // with result code 100. In that case data is read without a null check and must carry a
        // "filterBean" extra.
        if(resultCode == SELECT_FILTER){
            FilterBean filterBean = (FilterBean) data.getSerializableExtra("filterBean");
            tvStartTime.setText(filterBean.getBeginDate());
            tvEndTime.setText(filterBean.getEndDate());
            // The filter keeps the current mode and replaces the store, date range, trade type,
            // card type and trade status, restarting at page 1.
            if(isHistory.equals("0")){
                infoBeanList.clear();
                StoreID = filterBean.getStoreID();
                pages = 1;
                BeginDate = filterBean.getBeginDate();
                EndDate = filterBean.getEndDate();
                TradeType = filterBean.getTradeType();
                CardType = filterBean.getCardType();
                TradeStatus = filterBean.getTradeStatus();
                StartPage = String.valueOf(pages);
                PageSize = "10";
                mPresenter.getTodayBill(StoreID,BeginDate,EndDate,TradeType,CardType,TradeStatus,StartPage,PageSize);
                setRecycleView();
            }else {
                infoBeanList.clear();
                StoreID = filterBean.getStoreID();
                pages = 1;
                BeginDate = filterBean.getBeginDate();
                EndDate = filterBean.getEndDate();
                TradeType = filterBean.getTradeType();
                CardType = filterBean.getCardType();
                TradeStatus = filterBean.getTradeStatus();
                StartPage = String.valueOf(pages);
                PageSize = "10";
                mPresenter.getHistoryBill(StoreID,BeginDate,EndDate,TradeType,CardType,TradeStatus,StartPage,PageSize);
                setRecycleView();
            }

        }
    }

    private void setRecycleView() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(DayBillActivity.this));
        refreshLayout.setOnRefreshListener(this);
        // A new adapter is built on every call. Rows stay in infoBeanList, so the caller's clear
        // just before this call is what empties the view.
        adapter = new BillListAdapter(DayBillActivity.this, infoBeanList );
        adapter.setListener(new BillListAdapter.OnItemSelectListener() {
            @Override
            public void onSelect(String orderNumber,String OrderState) {
                Log.e("AAA",orderNumber);
                Intent intent = new Intent(DayBillActivity.this, DetailActivity.class);
                // The detail screen gets the mode along with the order number and state, so it can
                // tell a today order from a history one.
                intent.putExtra("IsHistory",isHistory);
                intent.putExtra("OrderID",orderNumber);
                intent.putExtra("OrderState",OrderState);
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @OnClick({R.id.rbFilter, R.id.rlBack})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                finish();
                break;
            case R.id.rbFilter:
                filter();
                break;
        }
    }

    @Override
    protected void setComponent() {
        // This injects mPresenter, which initView calls, using the application's HTTP component
        // and a module built around this activity as the view.
        DaggerDayBillComponent.builder()
                .httpComponent(SellerApplication.get(this).getHttpComponent())
                .dayBillModule(new DayBillModule(this))
                .build()
                .inject(this);
    }

    //刷新
    @Override
    public void onRefresh(int index) {
        dataOption(TOP_REFRESH);
    }

    //加载
    @Override
    public void onLoad(int index) {
        dataOption(BOTTOM_REFRESH);
    }

    /**
     * Both cases reuse the stored filter fields and PageSize. For example, after the first load
     * pages is 1, so the first pull-up asks for page 2 and the next for page 3; a pull-down clears
     * the rows, refreshes the adapter at once and asks for page 1 again.
     */
    private void dataOption(int option){
        switch (option) {
            case TOP_REFRESH:
                infoBeanList.clear();
                adapter.notifyDataSetChanged();
                pages = 1;
                isLoadMore = false;
                if(isHistory.equals("0")){
                    mPresenter.getTodayBill(StoreID,BeginDate,EndDate,TradeType,CardType,TradeStatus,String.valueOf(pages),PageSize);
                }else {
                    mPresenter.getHistoryBill(StoreID,BeginDate,EndDate,TradeType,CardType,TradeStatus,String.valueOf(pages),PageSize);
                }
                break;
            case BOTTOM_REFRESH:
                isLoadMore = true;
                pages++;
                if(isHistory.equals("0")){
                    mPresenter.getTodayBill(StoreID,BeginDate,EndDate,TradeType,CardType,TradeStatus,String.valueOf(pages),PageSize);
                }else {
                    mPresenter.getHistoryBill(StoreID,BeginDate,EndDate,TradeType,CardType,TradeStatus,String.valueOf(pages),PageSize);
                }
                break;
        }
    }
    private void filter() {
        Intent intent = new Intent(DayBillActivity.this,FilterActivity.class);
        intent.putExtra("IsHistory",isHistory);
        // The "0" flag marks this request as coming from the bill list; the same SELECT_FILTER
        // code is matched as a result code in onActivityResult.
        intent.putExtra("isStatist","0");
        startActivityForResult(intent,SELECT_FILTER);
    }

    @Override
    public void showError(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void hideProgress() {
        // This only stops the pull-to-refresh spinner and does nothing if it is not showing.
        if(refreshLayout.isRefreshing()){
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onTodayBill(BillBean billBean) {
        // Totals are updated only when present, so a reply without them leaves the old figures on
        // screen. Rows are added to the list, never put in place of it, which is how load-more
        // builds on earlier pages.
        if(billBean != null && billBean.getData() != null){
            BillBean.DataBean dataBean = billBean.getData();
            if(dataBean.getSumMoney() != null){
                tvSumMoney.setText(dataBean.getSumMoney());
            }
            if(dataBean.getSumCount() != null){
                tvSumCount.setText(dataBean.getSumCount());
            }

            if(dataBean.getBillsInfo() != null){
                infoBeanList.addAll(dataBean.getBillsInfo());
                adapter.notifyDataSetChanged();
                // The empty label is updated only when the reply carries a bill list; a reply
                // without one leaves the label as it was.
                if(infoBeanList.size()>0){
                    tvEmpty.setVisibility(View.GONE);
                }else {
                    tvEmpty.setVisibility(View.VISIBLE);
                }
            }
        }else if(billBean != null && billBean.getMsg() != null){
            ToastUtil.showToast(billBean.getMsg());
        }
    }

    @Override
    public void onBodyStatus(AuthBean bean) {
        if(bean != null){
            AuthBean.DataBean dataBean = bean.getData();
            if(dataBean != null){
                // IsNeedLogin "1" sets LOGIN_STATE to "2" and forces the re-login dialog. A reply
                // without data is handled the same way after its message is shown, and a null
                // reply only shows a generic "data error, try again later" toast.
                if(dataBean.getIsNeedLogin().equals("1")){
                    PreferenceUtils.setPrefString("LOGIN_STATE","2");
                    showExitDialog();
                }
            }else {
                ToastUtil.showToast(bean.getMsg());
                PreferenceUtils.setPrefString("LOGIN_STATE","2");
                showExitDialog();
            }
        }else {
            ToastUtil.showToast("数据错误,请稍后重试");
        }
    }
    /**
     * 退出登录的对话框
     */
    private void showExitDialog() {
        // The dialog cannot be cancelled, so its only button, which opens LoginActivity, is the
        // only way to close it.
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this,R.style.AlertDialogCustomStyle2);
        builder.setTitle("安全提醒");
        builder.setMessage("检测到您的登录密码已修改，请重新登录");
        builder.setCancelable(false);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                //跳转登录
                Intent intent = new Intent(DayBillActivity.this, LoginActivity.class);
                startActivity(intent);
            }
        });

        Dialog alertDialog = builder.create();
        alertDialog.show();

    }


}
