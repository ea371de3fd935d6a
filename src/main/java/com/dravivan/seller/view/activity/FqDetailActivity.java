/*
 * Shows the detail of one order chosen on another screen. initView reads the order ID and state
 * from the starting Intent and asks the injected presenter to fetch the detail by ID. The
 * presenter answers through onGetFqDetail, which copies each non-null field into its label. The
 * state label is built from the Intent extra, not from the fetched data. mPresenter is only filled
 * by setComponent's inject call, so that call must run before initView.
 */
package com.dravivan.seller.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravivan.seller.R;
import com.dravivan.seller.app.SellerApplication;
import com.dravivan.seller.dagger.DaggerFqDetailComponent;
import com.dravivan.seller.dagger.modules.FqDetailModule;
import com.dravivan.seller.dagger.presenter.FqDetailContract;
import com.dravivan.seller.dagger.presenter.FqDetailPresenter;
import com.dravivan.seller.jpush.model.entity.FqDetailBean;
import com.dravivan.seller.util.StatusBarUtil;

import javax.inject.Inject;

public class FqDetailActivity extends BaseActivity implements FqDetailContract.View {

    @Inject
    FqDetailPresenter mPresenter;

    @BindView(R.id.tvExchangeAmount)
    TextView tvExchangeAmount;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tvMerchantCode)
    TextView tvMerchantCode;
    @BindView(R.id.tvMerchantName)
    TextView tvMerchantName;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvOrderId)
    TextView tvOrderId;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.btnRefund)
    Button btnRefund;

    private String OrderID;
    /**
     * getStringExtra replaces this empty default with null when the extra is absent, so later code
     * must allow OrderState to be null.
     */
    private String OrderState = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fq_detail);
        StatusBarUtil.StatusBarLightMode(this);
        // Must follow setContentView so the ids resolve, and must precede initView because the
        // fetch callback writes into these bound views.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

        Intent intent = getIntent();
        // Null when the caller sent no "OrderID" extra; it is still passed to the presenter
        // unchanged.
        OrderID = intent.getStringExtra("OrderID");
        OrderState = intent.getStringExtra("OrderState");

        mPresenter.getFqDetail(OrderID);
    }

    @Override
    protected void setComponent() {
        DaggerFqDetailComponent
                .builder()
                .httpComponent(SellerApplication.get(this).getHttpComponent())
                .fqDetailModule(new FqDetailModule(this))
                .build()
                .inject(this);
    }

    @OnClick({R.id.rlBack})
    public void onClick(View view) {

        if (view.getId() == R.id.rlBack){
            finish();
        }
    }

    @Override
    public void onGetFqDetail(FqDetailBean bean) {

        // A null response or missing data leaves every label at its layout text. Inside, each
        // field is checked separately, so one null field does not block the others.
        if (bean !=null && bean.getData() !=null){
            FqDetailBean.DataBean dataBean = bean.getData();

            if (dataBean.getOrderMoney() != null){
                // Appends the yuan sign to the amount, e.g. an amount of 12.5 shows as "12.5元".
                tvExchangeAmount.setText(String.valueOf(dataBean.getOrderMoney()+"元"));
            }
            if (dataBean.getTradeType() != null){
                tvType.setText(dataBean.getTradeType());
            }
            if (dataBean.getMerchantCode() != null){
                tvMerchantCode.setText(dataBean.getMerchantCode());
            }
            if (dataBean.getMerchantName() != null){
                tvMerchantName.setText(dataBean.getMerchantName());
            }
            if (dataBean.getCreateTime() != null){
                tvTime.setText(dataBean.getCreateTime());
            }
            if (dataBean.getOrderNumber() != null){
                tvOrderId.setText(dataBean.getOrderNumber());
            }
            // The literal is on the left so a null OrderState falls to the else branch instead of
            // throwing. Only this one state is relabelled and marked selected; any other value is
            // shown as received and unselected.
            if ("分期处理成功".equals(OrderState)){
                tvState.setText("交易成功");
                tvState.setSelected(true);
            }else {
                tvState.setText(OrderState);
                tvState.setSelected(false);
            }
        }
    }


    /**
     * Errors and the end of loading are ignored, so a failed fetch leaves the labels as laid out.
     */
    @Override
    public void showError(String msg) {

    }

    @Override
    public void hideProgress() {

    }
}
