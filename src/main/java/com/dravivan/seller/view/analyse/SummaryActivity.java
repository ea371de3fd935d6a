/*
 * Shows a summary for one analyse period. onCreate reads the Type and ScreenTime extras, gives
 * them defaults, and sets the title and date line. initData then posts a signed form request, and
 * showData fills the totals and builds one row per payment method from the reply. The loading
 * dialog opened in initData is closed on both the response path and the failure path. Type and
 * ScreenTime live in fields because the request sends them as they stand after onCreate.
 */
package com.dravivan.seller.view.analyse;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravivan.seller.R;
import com.dravivan.seller.jpush.model.entity.ManagerMoreBean;
import com.dravivan.seller.model.api.CreateRequestEntity;
import com.dravivan.seller.util.ParamUtil;
import com.dravivan.seller.util.PreferenceUtils;
import com.dravivan.seller.util.StatusBarUtil;
import com.dravivan.seller.util.TimeUtils;
import com.dravivan.seller.util.ToastUtil;
import com.dravivan.seller.view.activity.BaseActivity;

import java.net.UnknownHostException;
import java.util.List;
import java.util.TreeMap;

import okhttp3.FormBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 经营汇总: the "更多" page of the four analyse tabs. Extras: Type ("0" 实时, "1" 日, "2" 周,
 * "3" 月) and ScreenTime (the tab's date text; "" for 实时). Loads GetManageMore and shows the
 * totals and one row per payment type.
 */
public class SummaryActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tvScreenTime)
    TextView tvScreenTime;
    @BindView(R.id.tvTranSumMoney)
    TextView tvTranSumMoney;
    @BindView(R.id.tvTranSumCount)
    TextView tvTranSumCount;
    @BindView(R.id.tvHandlingCharge)
    TextView tvHandlingCharge;
    @BindView(R.id.tvSettMoney)
    TextView tvSettMoney;
    @BindView(R.id.llPayment)
    LinearLayout llPayment;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;

    /**
     * Period code and date text from the extras; neither is null once onCreate has run.
     */
    private String Type;
    private String ScreenTime;

    @Override
    protected void setComponent() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_summary);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this);

        // Missing extras fall back to Type "0" and an empty ScreenTime, so neither the switch nor
        // the request ever receives null.
        Type = getIntent().getStringExtra("Type");
        ScreenTime = getIntent().getStringExtra("ScreenTime");
        if (Type == null) {
            Type = "0";
        }
        if (ScreenTime == null) {
            ScreenTime = "";
        }
        // Any Type other than "1", "2" or "3", including an unexpected value, gets the 实时 title.
        // The request still sends the raw Type.
        switch (Type) {
            case "1":
                tv_title.setText("日汇总");
                break;
            case "2":
                tv_title.setText("周汇总");
                break;
            case "3":
                tv_title.setText("月汇总");
                break;
            default:
                tv_title.setText("实时汇总");
                break;
        }
        // With an empty ScreenTime the screen shows today's date from TimeUtils, while the request
        // still sends "" for ScreenTime.
        tvScreenTime.setText(TextUtils.isEmpty(ScreenTime) ? TimeUtils.getToday() : ScreenTime);
        initData();
    }

    private void initData() {
        showLoadingDialog("数据加载中……");
        // Read once so that the same Timespan value goes into both the signed map and the form
        // body.
        String time = TimeUtils.getCurrentTime();
        String UserCode = "10000001";
        String BodyID = PreferenceUtils.getPrefString("BodyID", "");
        String BodyType = PreferenceUtils.getPrefString("BodyType", "");
        String UserID = "";
        // As in ActualFragment: UserID only for BodyType "5", "" otherwise.
        if (BodyType.equals("5")) {
            UserID = PreferenceUtils.getPrefString("UserID", "");
        }
        // A TreeMap keeps its keys sorted, so the signature input does not depend on put order.
        // Every form field except sign is put here. A field added to the form without a matching
        // entry here would be sent unsigned.
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("Timespan", time);
        treeMap.put("UserCode", UserCode);
        treeMap.put("BodyType", BodyType);
        treeMap.put("BodyID", BodyID);
        treeMap.put("UserID", UserID);
        treeMap.put("Type", Type);
        treeMap.put("ScreenTime", ScreenTime);
        String sign = ParamUtil.mapPrivateToSign(treeMap);
        // Field order in the form does not matter, but each value must equal its entry in treeMap
        // for the sign to match.
        FormBody body = new FormBody.Builder()
                .add("UserCode", UserCode)
                .add("Timespan", time)
                .add("BodyType", BodyType)
                .add("BodyID", BodyID)
                .add("UserID", UserID)
                .add("Type", Type)
                .add("ScreenTime", ScreenTime)
                .add("sign", sign)
                .build();
        CreateRequestEntity.getWebService()
                .getManageMore(body)
                .enqueue(new Callback<ManagerMoreBean>() {
                    @Override
                    public void onResponse(Call<ManagerMoreBean> call, Response<ManagerMoreBean> response) {
                        // Closed first so that every path below, including the silent one, leaves
                        // no dialog showing.
                        hideLoadingDialog();
                        // Only a successful HTTP reply whose body has status "00" and non-null
                        // data reaches showData. Any other status shows the server's msg. A
                        // successful reply with a null body ends with nothing shown.
                        if (response.isSuccessful()) {
                            ManagerMoreBean bean = response.body();
                            if (bean != null) {
                                if ("00".equals(bean.getStatus()) && bean.getData() != null) {
                                    showData(bean.getData());
                                } else {
                                    ToastUtil.showToast(bean.getMsg());
                                }
                            }
                        } else {
                            ToastUtil.showToast("数据错误,请重试!");
                        }
                    }

                    @Override
                    public void onFailure(Call<ManagerMoreBean> call, Throwable t) {
                        hideLoadingDialog();
                        // UnknownHostException is reported as a network problem; every other
                        // failure gets the generic retry message.
                        if (t instanceof UnknownHostException) {
                            ToastUtil.showToast("当前网络异常，请检查网络!");
                        } else {
                            ToastUtil.showToast("数据错误,请重试!");
                        }
                    }
                });
    }

    private void showData(ManagerMoreBean.DataBean data) {
        tvTranSumMoney.setText(orZero(data.getTranSumMoney()));
        tvTranSumCount.setText(orZero(data.getTranSumCount()));
        tvHandlingCharge.setText(orZero(data.getHandlingCharge()));
        tvSettMoney.setText(orZero(data.getSettMoney()));

        // Clears the payment rows first, so the list shows only this reply's methods.
        llPayment.removeAllViews();
        List<ManagerMoreBean.DataBean.PaymentMethodBean> list = data.getPaymentMethod();
        // A null or empty list shows tvEmpty and stops early; the totals set above stay on screen.
        if (list == null || list.isEmpty()) {
            tvEmpty.setVisibility(View.VISIBLE);
            return;
        }
        tvEmpty.setVisibility(View.GONE);
        LayoutInflater inflater = LayoutInflater.from(this);
        for (ManagerMoreBean.DataBean.PaymentMethodBean method : list) {
            // Inflated with llPayment as parent only for layout params; the addView at the end of
            // each pass attaches it.
            View row = inflater.inflate(R.layout.item_summary_card, llPayment, false);
            TextView tvCardType = row.findViewById(R.id.tvCardType);
            TextView tvAmount = row.findViewById(R.id.tvAmount);
            TextView tvRefund = row.findViewById(R.id.tvRefund);
            tvCardType.setText(method.getCardType());
            ManagerMoreBean.DataBean.PaymentMethodBean.TranInfoBean info = method.getTranInfo();
            // Without TranInfo, the row shows only the card type, and its amount and refund lines
            // stay as inflated.
            if (info != null) {
                // For example, AmountMoney "12.5" with an empty AmountCount gives "收款 12.5元 / 0笔".
                tvAmount.setText("收款 " + orZero(info.getAmountMoney()) + "元 / " + orZero(info.getAmountCount()) + "笔");
                tvRefund.setText("退款 " + orZero(info.getRefundMoney()) + "元 / " + orZero(info.getRefundCount()) + "笔");
            }
            llPayment.addView(row);
        }
    }

    /**
     * Null or "" becomes "0", so a missing figure never shows blank.
     */
    private static String orZero(String value) {
        return TextUtils.isEmpty(value) ? "0" : value;
    }

    @OnClick({R.id.rlBack})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlBack:
                onBackPressed();
                break;
        }
    }
}
