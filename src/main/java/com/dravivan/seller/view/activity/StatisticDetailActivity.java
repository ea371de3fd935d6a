/*
 * Shows a summary that is passed in rather than loaded: counts and money amounts in six pairs. The
 * caller puts a serializable StatisicsBean.DataBean under the extra "dataBean". onCreate reads it,
 * and initView finds twelve TextViews and copies each non-null string into its matching view.
 */
package com.dravivan.seller.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dravivan.seller.R;
import com.dravivan.seller.jpush.model.entity.StatisicsBean;
import com.dravivan.seller.util.StatusBarUtil;

/**
 * 收款汇总详情
 */
public class StatisticDetailActivity extends BaseActivity {

    private Bundle bundle;
    /**
     * Stays null when the intent has no extras or no "dataBean" entry. The cast throws
     * ClassCastException if that entry holds another serializable type.
     */
    private StatisicsBean.DataBean dataBean;
    private TextView tvZfbSumTradeCount;
    private TextView tvZfbSumTradeMoney;
    private TextView tvWxSumTradeCount;
    private TextView tvWxSumTradeMoney;
    private TextView tvJjkSumTradeCount;
    private TextView tvJjkSumTradeMoney;
    private TextView tvDjkSumTradeCount;
    private TextView tvDjkSumTradeMoney;
    private TextView tvZdjkSumTradeCount;
    private TextView tvZdjkSumTradeMoney;
    private TextView tvYlsmSumTradeCount;
    private TextView tvYlsmSumTradeMoney;

    @Override
    protected void setComponent() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistic_detail);
        StatusBarUtil.StatusBarLightMode(StatisticDetailActivity.this);
        // getExtras returns null when the intent carries no extras, hence the check below.
        bundle = getIntent().getExtras();
        if (bundle != null) {
            dataBean = (StatisicsBean.DataBean) bundle.getSerializable("dataBean");
        }
        // initView runs after the extra is read, because it fills the views from dataBean.
        initView();
    }

    private void initView() {
        // The back row is wired by hand here, since this screen uses findViewById instead of
        // ButterKnife.
        findViewById(R.id.rlBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        tvZfbSumTradeCount = (TextView) findViewById(R.id.tvZfbSumTradeCount);
        tvZfbSumTradeMoney = (TextView) findViewById(R.id.tvZfbSumTradeMoney);
        tvWxSumTradeCount = (TextView) findViewById(R.id.tvWxSumTradeCount);
        tvWxSumTradeMoney = (TextView) findViewById(R.id.tvWxSumTradeMoney);
        tvJjkSumTradeCount = (TextView) findViewById(R.id.tvJjkSumTradeCount);
        tvJjkSumTradeMoney = (TextView) findViewById(R.id.tvJjkSumTradeMoney);
        tvDjkSumTradeCount = (TextView) findViewById(R.id.tvDjkSumTradeCount);
        tvDjkSumTradeMoney = (TextView) findViewById(R.id.tvDjkSumTradeMoney);
        tvZdjkSumTradeCount = (TextView) findViewById(R.id.tvZdjkSumTradeCount);
        tvZdjkSumTradeMoney = (TextView) findViewById(R.id.tvZdjkSumTradeMoney);
        tvYlsmSumTradeCount = (TextView) findViewById(R.id.tvYlsmSumTradeCount);
        tvYlsmSumTradeMoney = (TextView) findViewById(R.id.tvYlsmSumTradeMoney);
        // Without a dataBean, every view keeps the text from its layout.
        if (dataBean != null) {
            // Each field is checked on its own. A null value leaves only that view at its layout
            // text, so a partly filled bean still shows every value it does carry.
            if (dataBean.getZfbSumTradeCount() != null) {
                tvZfbSumTradeCount.setText(dataBean.getZfbSumTradeCount());
            }
            if (dataBean.getZfbSumTradeMoney() != null) {
                tvZfbSumTradeMoney.setText(dataBean.getZfbSumTradeMoney());
            }
            if (dataBean.getWxSumTradeCount() != null) {
                tvWxSumTradeCount.setText(dataBean.getWxSumTradeCount());
            }
            if (dataBean.getWxSumTradeMoney() != null) {
                tvWxSumTradeMoney.setText(dataBean.getWxSumTradeMoney());
            }
            if (dataBean.getJjkSumTradeCount() != null) {
                tvJjkSumTradeCount.setText(dataBean.getJjkSumTradeCount());
            }
            if (dataBean.getJjkSumTradeMoney() != null) {
                tvJjkSumTradeMoney.setText(dataBean.getJjkSumTradeMoney());
            }
            if (dataBean.getDjkSumTradeCount() != null) {
                tvDjkSumTradeCount.setText(dataBean.getDjkSumTradeCount());
            }
            if (dataBean.getDjkSumTradeMoney() != null) {
                tvDjkSumTradeMoney.setText(dataBean.getDjkSumTradeMoney());
            }
            if (dataBean.getZdjkSumTradeCount() != null) {
                tvZdjkSumTradeCount.setText(dataBean.getZdjkSumTradeCount());
            }
            if (dataBean.getZdjkSumTradeMoney() != null) {
                tvZdjkSumTradeMoney.setText(dataBean.getZdjkSumTradeMoney());
            }
            // The same rule applies to this last pair as to the pairs above, each value written
            // only when it is non-null.
            if (dataBean.getYlsmSumTradeCount() != null) {
                tvYlsmSumTradeCount.setText(dataBean.getYlsmSumTradeCount());
            }
            if (dataBean.getYlsmSumTradeMoney() != null) {
                tvYlsmSumTradeMoney.setText(dataBean.getYlsmSumTradeMoney());
            }
        }
    }
}
