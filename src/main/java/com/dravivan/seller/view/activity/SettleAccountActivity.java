/*
 * Shows the settlement bank account. setComponent injects a SettlerPresenter through Dagger with
 * this activity as its view. onCreate asks the presenter for the account, and the
 * SettleContract.View callback onSettleAccount writes the result into tvAccount.
 */
package com.dravivan.seller.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravivan.seller.R;
import com.dravivan.seller.app.SellerApplication;
import com.dravivan.seller.dagger.DaggerSettleComponent;
import com.dravivan.seller.dagger.modules.SettlerModule;
import com.dravivan.seller.dagger.presenter.SettleContract;
import com.dravivan.seller.dagger.presenter.SettlerPresenter;
import com.dravivan.seller.jpush.model.entity.SettleAccountBean;
import com.dravivan.seller.util.StatusBarUtil;
import com.dravivan.seller.util.ToastUtil;

import javax.inject.Inject;

public class SettleAccountActivity extends BaseActivity implements SettleContract.View{

    @BindView(R.id.tvAccount)
    TextView tvAccount;
    @Inject
    SettlerPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settle_account);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this);
        initView();
    }

    private void initView() {
        // mPresenter must already be injected by setComponent, or this call fails on a null
        // presenter.
        mPresenter.getBankAccount();
    }


    //根据返回值的id值,把对应点击事件的布局加上注解 会出现重写onclick方法
    @OnClick(R.id.rlBack)
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rlBack) {
            onBackPressed();
        }
    }

    @Override
    protected void setComponent() {
        // The application's HTTP component supplies the network dependencies, and SettlerModule
        // receives this activity as the view the presenter reports to.
        DaggerSettleComponent.builder().httpComponent(SellerApplication.get(this).getHttpComponent()).settlerModule(new SettlerModule(this)).build().inject(this);
    }

    @Override
    public void onSettleAccount(SettleAccountBean settleAccountBean) {
        // A null bean is ignored. Status "00" shows the account when data and account are present,
        // and any other status toasts the server message. In every other case tvAccount keeps its
        // current text.
        if (settleAccountBean != null) {
            if (settleAccountBean.getStatus().equals("00")) {
                if (settleAccountBean.getData() != null && settleAccountBean.getData().getBankAccount() != null) {
                    tvAccount.setText(settleAccountBean.getData().getBankAccount());
                }
            } else {
                ToastUtil.showToast(settleAccountBean.getMsg());
            }
        }
    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showError(String msg) {

    }
}
