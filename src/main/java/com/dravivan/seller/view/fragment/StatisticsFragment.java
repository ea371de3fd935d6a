/*
 * Lists statistics for the level chosen by the "tag" argument: "1" merchant, "2" store, "3"
 * terminal. Dagger injects the presenter during BaseFragment.onCreate. onCreateView reads the tag,
 * wires the RecyclerView to dataBeanList and requests today's figures. onSwitch and onFiler clear
 * the list and request today's figures or a date range again. The presenter answers through the
 * StatisticsContract.View callbacks, which append to dataBeanList and refresh the adapter, while
 * onResume separately asks for the body status and can force a re-login.
 */
package com.dravivan.seller.view.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravivan.seller.R;
import com.dravivan.seller.app.SellerApplication;
import com.dravivan.seller.dagger.DaggerStatistcsComponent;
import com.dravivan.seller.dagger.modules.StatisticsModule;
import com.dravivan.seller.dagger.presenter.StatisticsContract;
import com.dravivan.seller.dagger.presenter.StatisticsPresenter;
import com.dravivan.seller.jpush.model.entity.AuthBean;
import com.dravivan.seller.jpush.model.entity.MerchantStaticsBean;
import com.dravivan.seller.jpush.model.entity.MoneyAndCountBean;
import com.dravivan.seller.jpush.model.entity.StatisicsBean;
import com.dravivan.seller.util.PreferenceUtils;
import com.dravivan.seller.util.ToastUtil;
import com.dravivan.seller.view.activity.LoginActivity;
import com.dravivan.seller.view.adapter.StatisticAdapter;
import com.dravivan.seller.view.widget.RecyclerViewNoBugLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class StatisticsFragment extends BaseFragment implements StatisticsContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @Inject
    StatisticsPresenter mPresenter;

    /**
     * Set from the arguments in initData, so it stays null until onCreateView has run.
     */
    private String tag;
    /**
     * Handed to the adapter in initView; each callback appends to it and then calls
     * notifyDataSetChanged.
     */
    private List<StatisicsBean.DataBean> dataBeanList = new ArrayList<>();

    private StatisticAdapter adapter;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;


    /**
     * Stores tag in the arguments bundle, which the framework keeps when it re-creates the
     * fragment through the no-arg constructor.
     */
    public static StatisticsFragment newInstance(String tag) {
        StatisticsFragment mFragment = new StatisticsFragment();
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("tag", tag);
        mFragment.setArguments(mBundle);
        return mFragment;
    }

    @Override
    protected void setComponent() {
        // Builds the component from the application's HttpComponent and a module wrapping this
        // view, then injects mPresenter. This runs in onCreate after mContext is set, which
        // SellerApplication.get needs.
        DaggerStatistcsComponent.builder().httpComponent(SellerApplication.get(mContext).getHttpComponent())
                .statisticsModule(new StatisticsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_statistics, container, false);
        ButterKnife.bind(this, view);
        // initData must come before initView, because initView branches on tag.
        initData();
        initView();
        return view;
    }


    private void initData() {

        dataBeanList.clear();
        // Expects the bundle set by newInstance; a tag other than "1", "2" or "3" makes initView
        // request nothing.
        tag = getArguments().getString("tag");
    }

    @Override
    public void onResume() {
        Log.e("TAG", "onResume=" + tag);
        super.onResume();
        // Runs on every resume, so a changed password is noticed when the user returns to this
        // screen; the answer arrives in onBodyStatus.
        mPresenter.getBodyStatus();
    }

    private void initView() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getContext()));
        adapter = new StatisticAdapter(getContext(), dataBeanList);
        recyclerView.setAdapter(adapter);
        // The first load requests only today's figures; date ranges come through onFiler.
        if (tag.equals("1")) {
            //商户
            mPresenter.getTodayStatisticsByMerchant();
        } else if (tag.equals("2")) {
            //门店
            mPresenter.getTodayStatisticsByStore();
        } else if (tag.equals("3")) {
            //终端
            mPresenter.getTodayStatisticsByTerminal();
        }
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void hideProgress() {

        hideLoadingDialog();
    }

    @Override
    public void showProgress() {

        // The presenter calls showProgress and hideProgress around a request; this tip replaces
        // the dialog's default text.
        showLoadingDialog("统计中……");
    }

    @Override
    public void showMoney(MoneyAndCountBean bean) {

    }

    @Override
    public void onMerchantStatistic(MerchantStaticsBean bean) {

        // Merchant data arrives as one summary object, so it is copied field by field into a
        // single StatisicsBean.DataBean row. The name comes from preferences rather than the
        // response, and the row is appended after any rows already in the list.
        if (bean != null) {
            if (bean.getData() != null) {
                MerchantStaticsBean.DataBean dataBean = bean.getData();
                StatisicsBean.DataBean bean1 = new StatisicsBean.DataBean();
                bean1.setMerchantName(PreferenceUtils.getPrefString("MerchantName", ""));
                bean1.setSumSettleMoney(dataBean.getSumSettleMoney());
                bean1.setSumTradeCount(dataBean.getSumTradeCount());
                bean1.setSumTradeMoney(dataBean.getSumTradeMoney());
                bean1.setSumTradeSumFee(dataBean.getSumTradeSumFee());

                bean1.setZfbSumTradeCount(dataBean.getZfbSumTradeCount());
                bean1.setZfbSumTradeMoney(dataBean.getZfbSumTradeMoney());

                bean1.setWxSumTradeCount(dataBean.getWxSumTradeCount());
                bean1.setWxSumTradeMoney(dataBean.getWxSumTradeMoney());

                bean1.setJjkSumTradeCount(dataBean.getJjkSumTradeCount());
                bean1.setJjkSumTradeMoney(dataBean.getJjkSumTradeMoney());

                bean1.setDjkSumTradeCount(dataBean.getDjkSumTradeCount());
                bean1.setDjkSumTradeMoney(dataBean.getDjkSumTradeMoney());

                bean1.setZdjkSumTradeCount(dataBean.getZdjkSumTradeCount());
                bean1.setZdjkSumTradeMoney(dataBean.getZdjkSumTradeMoney());

                bean1.setYlsmSumTradeCount(dataBean.getYlsmSumTradeCount());
                bean1.setYlsmSumTradeMoney(dataBean.getYlsmSumTradeMoney());

                dataBeanList.add(bean1);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onStoreStatistic(StatisicsBean bean) {
        // Store responses are already a list of rows and are appended as they are; a null bean or
        // null data leaves both the list and tvEmpty unchanged.
        if (bean != null) {
            if (bean.getData() != null) {
                dataBeanList.addAll(bean.getData());
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onTerminalStatistic(StatisicsBean bean) {
        if (bean != null) {
            if (bean.getData() != null) {
                dataBeanList.addAll(bean.getData());
                adapter.notifyDataSetChanged();

                // Only the terminal callbacks toggle tvEmpty. An empty list after appending has
                // size 0 and shows the empty text; with, say, 3 rows the text is hidden.
                if(dataBeanList.size()<1){
                    tvEmpty.setVisibility(View.VISIBLE);
                }else{
                    tvEmpty.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onHistoryMerchantStatistic(MerchantStaticsBean bean) {
        // Same field-by-field mapping as onMerchantStatistic, for the date-range request made
        // through onFiler.
        if (bean != null) {
            if (bean.getData() != null) {
                MerchantStaticsBean.DataBean dataBean = bean.getData();
                StatisicsBean.DataBean bean1 = new StatisicsBean.DataBean();
                bean1.setMerchantName(PreferenceUtils.getPrefString("MerchantName", ""));
                bean1.setSumSettleMoney(dataBean.getSumSettleMoney());
                bean1.setSumTradeCount(dataBean.getSumTradeCount());
                bean1.setSumTradeMoney(dataBean.getSumTradeMoney());
                bean1.setSumTradeSumFee(dataBean.getSumTradeSumFee());

                bean1.setZfbSumTradeCount(dataBean.getZfbSumTradeCount());
                bean1.setZfbSumTradeMoney(dataBean.getZfbSumTradeMoney());

                bean1.setWxSumTradeCount(dataBean.getWxSumTradeCount());
                bean1.setWxSumTradeMoney(dataBean.getWxSumTradeMoney());

                bean1.setJjkSumTradeCount(dataBean.getJjkSumTradeCount());
                bean1.setJjkSumTradeMoney(dataBean.getJjkSumTradeMoney());

                bean1.setDjkSumTradeCount(dataBean.getDjkSumTradeCount());
                bean1.setDjkSumTradeMoney(dataBean.getDjkSumTradeMoney());

                bean1.setZdjkSumTradeCount(dataBean.getZdjkSumTradeCount());
                bean1.setZdjkSumTradeMoney(dataBean.getZdjkSumTradeMoney());

                bean1.setYlsmSumTradeCount(dataBean.getYlsmSumTradeCount());
                bean1.setYlsmSumTradeMoney(dataBean.getYlsmSumTradeMoney());
                dataBeanList.add(bean1);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onHistoryStoreStatistic(StatisicsBean bean) {
        // Same handling as onStoreStatistic, for the date-range request.
        if (bean != null) {
            if (bean.getData() != null) {
                dataBeanList.addAll(bean.getData());
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onHistoryTerminalStatistic(StatisicsBean bean) {
        if (bean != null) {
            if (bean.getData() != null) {
                dataBeanList.addAll(bean.getData());
                adapter.notifyDataSetChanged();

                if(dataBeanList.size()<1){
                    tvEmpty.setVisibility(View.VISIBLE);
                }else{
                    tvEmpty.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onBodyStatus(AuthBean bean) {
        // Three outcomes are possible. Data with IsNeedLogin "1" marks the session as logged out
        // and asks the user to log in again, while data with any other value does nothing. Null
        // data shows the server message and also forces a re-login. A null bean only shows a toast
        // and keeps the session.
        if (bean != null) {
            AuthBean.DataBean data = bean.getData();
            if (data != null) {
                if (data.getIsNeedLogin().equals("1")) {
                    //被修改了
                    PreferenceUtils.setPrefString("LOGIN_STATE", "2");
                    showExitDialog();
                }
            } else {
                //异常了
                ToastUtil.showToast(bean.getMsg());
                PreferenceUtils.setPrefString("LOGIN_STATE", "2");
                showExitDialog();

            }
        } else {
            ToastUtil.showToast("数据错误,请稍后重试");
        }
    }

    /**
     * The dialog cannot be cancelled, so its button is the only way out, and that button starts
     * LoginActivity. LOGIN_STATE is already "2" at this point, which also makes the onResume check
     * in MineFragment redirect to login.
     */
    private void showExitDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.AlertDialogCustomStyle2);
        builder.setTitle("安全提醒");
        builder.setMessage("检测到您的登录密码已修改，请重新登录");
        builder.setCancelable(false);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
            }
        });
        builder.create().show();
    }


    /**
     * Clears the shown rows and requests today's figures again for this fragment's level.
     * Exceptions thrown inside the try, including from a null tag, are logged under "TAG" instead
     * of propagating. adapter is used before the try, so the view must already have been created.
     */
    public void onSwitch() {
        dataBeanList.clear();
        adapter.notifyDataSetChanged();
        try {
            if (tag.equals("1")) {
                //商户
                mPresenter.getTodayStatisticsByMerchant();
            } else if (tag.equals("2")) {
                //门店
                mPresenter.getTodayStatisticsByStore();
            } else if (tag.equals("3")) {
                //终端
                mPresenter.getTodayStatisticsByTerminal();
            }

        } catch (Exception e) {
            Log.e("TAG", String.valueOf(e.getMessage()));
        }

    }


    /**
     * Works like onSwitch but for a date range; BeginDate and EndDate are passed to the presenter
     * unchanged, in whatever format it expects.
     */
    public void onFiler(String BeginDate, String EndDate) {
        dataBeanList.clear();
        adapter.notifyDataSetChanged();
        try {
            if (tag.equals("1")) {
                //商户
                mPresenter.getHistoryStatisticsByMerchant(BeginDate,EndDate);
            } else if (tag.equals("2")) {
                //门店
                mPresenter.getHistoryStatisticsByStore(BeginDate,EndDate);
            } else if (tag.equals("3")) {
                //终端
                mPresenter.getHistoryStatisticsByTerminal(BeginDate,EndDate);
            }

        } catch (Exception e) {
            Log.e("TAG", String.valueOf(e.getMessage()));
        }

    }
}
