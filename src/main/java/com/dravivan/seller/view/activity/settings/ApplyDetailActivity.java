/*
 * Shows the detail screen for one install application, which arrives as a DataBean in the
 * "dataBean" Intent extra. onCreate sets the layout, binds the views, lightens the status bar,
 * reads the bean and then sets the starting enabled state of the stock and install-status views.
 * The back row closes the screen.
 */
package com.dravivan.seller.view.activity.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravivan.seller.R;
import com.dravivan.seller.util.StatusBarUtil;
import com.dravivan.seller.view.activity.BaseActivity;

/**
 * 机具安装申请详情
 */
public class ApplyDetailActivity extends BaseActivity {
    @BindView(R.id.llStock)
    LinearLayout llStock;
    @BindView(R.id.pointStock)
    View pointStock;
    @BindView(R.id.tvStock)
    TextView tvStock;
    @BindView(R.id.tvSendOutTime)
    TextView tvSendOutTime;
    @BindView(R.id.lineInstallMode)
    View lineInstallMode;
    @BindView(R.id.llInstallMode)
    LinearLayout llInstallMode;
    @BindView(R.id.pointInstallMode)
    View pointInstallMode;
    @BindView(R.id.tvInstallMode)
    TextView tvInstallMode;
    @BindView(R.id.lineInstallStatus)
    View lineInstallStatus;
    @BindView(R.id.llInstallStatus)
    LinearLayout llInstallStatus;
    @BindView(R.id.pointInstallStatus)
    View pointInstallStatus;
    @BindView(R.id.tvInstallStatus)
    TextView tvInstallStatus;
    /**
     * Null if the starting Intent carried no "dataBean" extra. initView does not read it.
     */
    private ApplyBean.DataBean dataBean;


    @Override
    protected void setComponent() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_detail);
        // Binding must come after setContentView so the ids exist in the window. The view fields
        // are null before this line.
        ButterKnife.bind(this);
        /**设置状态栏为浅色*/
        StatusBarUtil.StatusBarLightMode(this);
        dataBean = (ApplyBean.DataBean) getIntent().getSerializableExtra("dataBean");
        initView();
    }

    View view;

    /**
     * Only enabled flags change here: the stock point is turned on, and the install-status line,
     * text and point are turned off.
     */
    private void initView() {
        pointStock.setEnabled(true);
        lineInstallStatus.setEnabled(false);
        tvInstallStatus.setEnabled(false);
        pointInstallStatus.setEnabled(false);
    }

    @OnClick(R.id.rlBack)
    public void onClick(View v) {
        // The binding attaches this method only to rlBack, so the id check always matches when
        // called from there.
        if (v.getId() == R.id.rlBack) {
            onBackPressed();
        }
    }
}
