/*
 * Shows the details of one rights order, all taken from string extras of the launching intent.
 * initView runs from onResume, so each return to the screen fills the views again from the same
 * intent. Empty or missing extras leave a view with the text it already had, except the source
 * order number, which also decides whether ll_rate_info is shown. copyOrder puts the text shown in
 * tvOrderId on the clipboard and confirms with a toast.
 */
package com.dravivan.seller.view.activity.bill;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravivan.seller.R;
import com.dravivan.seller.util.StatusBarUtil;
import com.dravivan.seller.util.ToastUtil;
import com.dravivan.seller.view.activity.BaseActivity;

public class RightDetailActivity extends BaseActivity {

    @BindView(R.id.tv_pay_type)
    TextView tv_pay_type;
    @BindView(R.id.tvOrderNumber)
    TextView tvOrderNumber;
    @BindView(R.id.tvChannelOrderNumber)
    TextView tvChannelOrderNumber;
    @BindView(R.id.tvOrderId)
    TextView tvOrderId;
    @BindView(R.id.tvExchangeAmount)
    TextView tvExchangeAmount;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvTerminalNo)
    TextView tvTerminalNo;
    @BindView(R.id.tvOrderStatusDesc)
    TextView tvOrderStatusDesc;
    @BindView(R.id.tvMerchantCode)
    TextView tvMerchantCode;
    @BindView(R.id.tvMerchantName)
    TextView tvMerchantName;
    // 仅在有原始订单号时显示
    @BindView(R.id.ll_rate_info)
    LinearLayout ll_rate_info;

    @Override
    protected void setComponent() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_right_detail);
        StatusBarUtil.StatusBarLightMode(this);
        // Views are bound here, before onResume calls initView, which writes to them.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        // Every extra is read as a string; getStringExtra returns null for a missing key.
        String RightsOrderID = intent.getStringExtra("RightsOrderID");
        String OrderNumber = intent.getStringExtra("OrderNumber");
        String OrderMoney = intent.getStringExtra("OrderMoney");
        String CreateTime = intent.getStringExtra("CreateTime");
        String FinishedTime = intent.getStringExtra("FinishedTime");
        String OrderStatus = intent.getStringExtra("OrderStatus");
        String MerchantCode = intent.getStringExtra("MerchantCode");
        String MerchantName = intent.getStringExtra("MerchantName");
        String OrderType = intent.getStringExtra("OrderType");
        String SourceOrderNumber = intent.getStringExtra("SourceOrderNumber");
        // TextUtils.isEmpty treats null and "" alike, so a missing extra and an empty one both
        // hide the block.
        if (TextUtils.isEmpty(SourceOrderNumber)) {
            ll_rate_info.setVisibility(View.GONE);
        } else {
            ll_rate_info.setVisibility(View.VISIBLE);
            tvOrderNumber.setText(SourceOrderNumber);
        }
        if (!TextUtils.isEmpty(RightsOrderID)) {
            // Each remaining field is written only when its extra has text; otherwise the view
            // keeps its earlier text.
            tvChannelOrderNumber.setText(RightsOrderID);
        }
        if (!TextUtils.isEmpty(OrderNumber)) {
            tvOrderId.setText(OrderNumber);
        }
        if (!TextUtils.isEmpty(OrderMoney)) {
            // The amount gets ¥ in front: "12.50" becomes "¥12.50".
            tvExchangeAmount.setText(String.valueOf("¥" + OrderMoney));
        }
        if (!TextUtils.isEmpty(CreateTime)) {
            tvTime.setText(CreateTime);
        }
        if (!TextUtils.isEmpty(FinishedTime)) {
            // FinishedTime is shown in tvTerminalNo, and OrderType in tv_pay_type.
            tvTerminalNo.setText(FinishedTime);
        }
        if (!TextUtils.isEmpty(OrderStatus)) {
            tvOrderStatusDesc.setText(OrderStatus);
        }
        if (!TextUtils.isEmpty(MerchantCode)) {
            tvMerchantCode.setText(MerchantCode);
        }
        if (!TextUtils.isEmpty(MerchantName)) {
            tvMerchantName.setText(MerchantName);
        }
        if (!TextUtils.isEmpty(OrderType)) {
            tv_pay_type.setText(OrderType);
        }
    }

    public void copyContentToClipboard(String content, Context mContext) {
        // The clipboard service is fetched from the context passed in, so any context can be used.
        ClipboardManager mClipboardManager = (ClipboardManager) mContext.getSystemService(mContext.CLIPBOARD_SERVICE);
        // The clip is plain text with a fixed label; the content is what a paste returns.
        ClipData mClipData = ClipData.newPlainText("Label", content);
        mClipboardManager.setPrimaryClip(mClipData);
    }


    // 返回
    public void back(View v) {
        onBackPressed();
    }

    // 复制订单号
    public void copyOrder(View v) {
        // Copies the trimmed text on screen, so when OrderNumber was empty this is whatever
        // tvOrderId already held; the toast appears either way.
        copyContentToClipboard(tvOrderId.getText().toString().trim(), this);
        ToastUtil.showToast("订单号已复制");
    }
}
