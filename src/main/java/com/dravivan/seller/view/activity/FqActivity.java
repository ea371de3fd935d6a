/*
 * Paged list of records fetched by FqPresenter, ten per page, shown in a RecyclerView inside a
 * swipe layout. A pull-down clears the list and asks for page 1; a pull-up moves the page counter
 * on and appends the next page. Answers arrive in onGetFqBill, and failures in showError, which
 * undoes a failed load-more. Tapping a row opens FqDetailActivity with the row's order number and
 * state.
 */
package com.dravivan.seller.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravivan.seller.R;
import com.dravivan.seller.app.SellerApplication;
import com.dravivan.seller.dagger.DaggerFqComponent;
import com.dravivan.seller.dagger.modules.FqModule;
import com.dravivan.seller.dagger.presenter.FqContract;
import com.dravivan.seller.dagger.presenter.FqPresenter;
import com.dravivan.seller.jpush.model.entity.FqBean;
import com.dravivan.seller.util.StatusBarUtil;
import com.dravivan.seller.util.ToastUtil;
import com.dravivan.seller.view.adapter.FqAdapter;
import com.dravivan.seller.view.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FqActivity extends BaseActivity implements FqContract.View, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;

    @Inject
    FqPresenter mPresenter;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;
    private FqAdapter fqAdapter;
    /**
     * True while the last request was a load-more and false after a refresh; showError reads it to
     * decide whether to step the page back.
     */
    private boolean isLoadMore;
    /**
     * The last page requested, counted from 1.
     */
    private int pages = 1;
    private int pageSize = 10;
    private final int TOP_REFRESH = 100;
    private final int BOTTOM_REFRESH = 200;

    /**
     * The same list instance is given to the adapter and changed in place, so notifyDataSetChanged
     * is enough to show new rows.
     */
    private List<FqBean.DataBean.OrderInfoBean> infoBeanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fq);
        StatusBarUtil.StatusBarLightMode(this);
        ButterKnife.bind(this);

        initView();
    }

    @Override
    protected void setComponent() {
        DaggerFqComponent.builder()
                .httpComponent(SellerApplication.get(this).getHttpComponent())
                .fqModule(new FqModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showError(String msg) {
        // Only a failed getFqBill reports here: a failed load-more steps the page back.
        if (isLoadMore) {
            pages--;
        }
        ToastUtil.showToast(msg);
    }

    @Override
    public void hideProgress() {
        // Stops the refresh spinner only if it is still showing.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onGetFqBill(FqBean fqList) {
        if (fqList != null && fqList.getData() != null) {
            FqBean.DataBean data = fqList.getData();
            // A null order list leaves both the rows and the empty view as they were.
            if (data.getOrderInfo() != null) {
                // Pages are always appended, so a refresh depends on dataOption clearing the list
                // first; the empty view follows the total, so an empty later page keeps earlier
                // rows visible.
                infoBeanList.addAll(data.getOrderInfo());
                fqAdapter.notifyDataSetChanged();
                if (infoBeanList.size() > 0) {
                    tvEmpty.setVisibility(View.GONE);
                } else {
                    tvEmpty.setVisibility(View.VISIBLE);
                }
            }
        } else if (fqList != null && fqList.getMsg() != null) {
            // A response without data shows its message instead, if it has one.
            ToastUtil.showToast(fqList.getMsg());
        }
    }

    private void initView() {
        initData();
        setRecycleView();
    }

    private void initData() {
        // The first load leaves isLoadMore at its default of false, so a failure here does not
        // move the page counter.
        pages = 1;
        mPresenter.getFqBill(pages + "", pageSize + "");
    }

    private void setRecycleView() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.setOnRefreshListener(this);
        // The adapter is given infoBeanList itself, the list that onGetFqBill appends to.
        fqAdapter = new FqAdapter(this, infoBeanList);
        fqAdapter.setListener(new FqAdapter.OnItemSelectListener() {
            @Override
            public void onSelect(String orderNumber, String OrderState) {
                Log.e("AAA", orderNumber);
                Intent intent = new Intent(FqActivity.this, FqDetailActivity.class);
                // The row's order number is sent under the key "OrderID".
                intent.putExtra("OrderID", orderNumber);
                intent.putExtra("OrderState", OrderState);
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(fqAdapter);
    }

    @Override
    public void onRefresh(int index) {
        dataOption(TOP_REFRESH);
    }

    @Override
    public void onLoad(int index) {
        dataOption(BOTTOM_REFRESH);
    }

    private void dataOption(int option) {
        switch (option) {
            case TOP_REFRESH:
                // The list is cleared and redrawn before the request, so it stays empty until page
                // 1 arrives.
                infoBeanList.clear();
                fqAdapter.notifyDataSetChanged();
                pages = 1;
                isLoadMore = false;
                // The request asks for page 1 directly; pages is reset just above so the next
                // load-more asks for page 2.
                mPresenter.getFqBill(1 + "", pageSize + "");
                break;
            case BOTTOM_REFRESH:
                isLoadMore = true;
                // The page advances before the request; showError steps it back on failure, so the
                // next load-more asks for the same page again.
                pages++;
                mPresenter.getFqBill(String.valueOf(pages), String.valueOf(pageSize));
                break;
        }
    }

    @OnClick({R.id.rlBack})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                finish();
                break;
        }
    }
}
