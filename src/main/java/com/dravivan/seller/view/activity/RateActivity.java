/*
 * Shows a read-only list of rate key-value pairs. setComponent injects the presenter, initView
 * requests the data and attaches the adapter to infoBeanList, and onRateInfo appends the returned
 * pairs and refreshes the adapter. The only other action is the back button.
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
import com.dravivan.seller.dagger.DaggerRateComponent;
import com.dravivan.seller.dagger.modules.RateModule;
import com.dravivan.seller.dagger.presenter.RateContract;
import com.dravivan.seller.dagger.presenter.RatePresenter;
import com.dravivan.seller.jpush.model.entity.KvPairs;
import com.dravivan.seller.util.StatusBarUtil;
import com.dravivan.seller.view.adapter.RateAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class RateActivity extends BaseActivity implements RateContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private RateAdapter adapter;
    /**
     * Holds the pairs shown by the adapter. It is filled only by onRateInfo and never cleared, so
     * a second callback would append to the list.
     */
    private List<KvPairs.DataBean.KvPairsBean> infoBeanList = new ArrayList<>();

    @Inject
    RatePresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rate);
        StatusBarUtil.StatusBarLightMode(this);
        ButterKnife.bind(this);
        initView();
    }

    @OnClick({R.id.rlBack})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    private void initView() {
        // The request goes out before the adapter is created, so onRateInfo relies on the reply
        // arriving after initView has finished.
        mPresenter.getRateInfo();
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RateAdapter(this, infoBeanList);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void setComponent() {
        DaggerRateComponent.builder()
                .httpComponent(SellerApplication.get(this).getHttpComponent())
                .rateModule(new RateModule(this))
                .build()
                .inject(this);

    }


    @Override
    public void hideProgress() {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void onRateInfo(KvPairs bean) {
        // A null reply, null data, null pair list or empty pair list is ignored, which leaves the
        // list unchanged.
        if (bean == null || bean.getData() == null || bean.getData().getKvPairs() == null || bean.getData().getKvPairs().size() <= 0) {
            return;
        }
        infoBeanList.addAll(bean.getData().getKvPairs());
        adapter.notifyDataSetChanged();
    }
}
