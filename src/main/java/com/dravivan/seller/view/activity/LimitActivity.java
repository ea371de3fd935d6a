/*
 * Lists trade limits. initView asks the injected presenter for the limits and binds a LimitAdapter
 * to infoBeanList. onTradeLimit later appends the fetched entries to that same list object and
 * notifies the adapter, so the list must stay the instance handed to the adapter. mPresenter is
 * only set by setComponent's inject call, which must run before initView.
 */
package com.dravivan.seller.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravivan.seller.R;
import com.dravivan.seller.app.SellerApplication;
import com.dravivan.seller.dagger.DaggerLimitComponent;
import com.dravivan.seller.dagger.modules.LimitModule;
import com.dravivan.seller.dagger.presenter.LimitContract;
import com.dravivan.seller.dagger.presenter.LimitPresenter;
import com.dravivan.seller.jpush.model.entity.LimitBean;
import com.dravivan.seller.util.StatusBarUtil;
import com.dravivan.seller.view.adapter.LimitAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class LimitActivity extends BaseActivity implements LimitContract.View {

    @Inject
    LimitPresenter mPresenter;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Shared with the adapter: it is filled in place and never reassigned, so the adapter sees
     * every change.
     */
    private List<LimitBean.DataBean.LimitInfoBean> infoBeanList = new ArrayList<>();
    private LimitAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_limit);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this);
        initView();
    }

    @OnClick({R.id.rlBack})
    public void onClick(View view) {
        if (view.getId() == R.id.rlBack) {
            onBackPressed();
        }
    }

    private void initView() {
        // The adapter is created a few lines below and onTradeLimit uses it, so the response must
        // not arrive before initView returns.
        mPresenter.getTradeLimit();

        // Tells the RecyclerView its own size does not depend on the adapter's contents, so data
        // changes need no full relayout.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LimitAdapter(this, infoBeanList);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void setComponent() {
        DaggerLimitComponent
                .builder()
                .httpComponent(SellerApplication.get(this).getHttpComponent())
                .limitModule(new LimitModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onTradeLimit(LimitBean bean) {
        if (bean != null && bean.getData() != null) {
            // A null or empty limit list leaves the screen unchanged. Entries are appended, not
            // replaced, so a second response adds its rows after the first.
            if (bean.getData().getLimitInfo() !=null && bean.getData().getLimitInfo().size()>0) {
                infoBeanList.addAll(bean.getData().getLimitInfo());
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void hideProgress() {

    }
}
