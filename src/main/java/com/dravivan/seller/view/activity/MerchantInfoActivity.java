/*
 * Shows the current merchant's profile. On creation it fills the name and code from stored
 * preferences, then posts a signed form request for the merchant's details. It overwrites the
 * displayed fields with whatever non-null values come back. The merchant ID read from preferences
 * identifies the merchant, and the back control closes the screen.
 */
package com.dravivan.seller.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravivan.seller.R;
import com.dravivan.seller.model.api.CreateRequestEntity;
import com.dravivan.seller.jpush.model.entity.MerchantInfoBean;
import com.dravivan.seller.util.ParamUtil;
import com.dravivan.seller.util.PreferenceUtils;
import com.dravivan.seller.util.StatusBarUtil;
import com.dravivan.seller.util.TimeUtils;
import com.dravivan.seller.util.ToastUtil;

import java.net.UnknownHostException;
import java.util.TreeMap;

import okhttp3.FormBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MerchantInfoActivity extends BaseActivity {
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvMerchantName)
    TextView tvMerchantName;
    @BindView(R.id.tvMerchantCode)
    TextView tvMerchantCode;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvMcc)
    TextView tvMcc;
    @BindView(R.id.tvContactName)
    TextView tvContactName;


    @Override
    protected void setComponent() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife binds the annotated views, and binding must
        // come before initView, which writes to those views.
        setContentView(R.layout.activity_merchant_info);
        StatusBarUtil.StatusBarLightMode(this);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Cached values appear at once, or an empty string if nothing is stored, and the network
        // response may later replace them.
        tvMerchantName.setText(PreferenceUtils.getPrefString("MerchantName", ""));
        tvMerchantCode.setText(PreferenceUtils.getPrefString("BodyCode", ""));
        getMerchant();

    }

    @OnClick({R.id.rlBack})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                onBackPressed();
                break;
        }
    }

    private void getMerchant() {
        String timespan = TimeUtils.getCurrentTime();
        String merchantId = PreferenceUtils.getPrefString("MerchantID", "");
        // A TreeMap keeps its keys sorted, so the signature is computed over Timespan, UserCode
        // and MerchantID in key order, whatever order they are put in.
        TreeMap<String, String> merchantMap = new TreeMap<>();
        merchantMap.put("Timespan", timespan);
        merchantMap.put("UserCode", "10000001");
        merchantMap.put("MerchantID", merchantId);
        String sign = ParamUtil.mapPrivateToSign(merchantMap);
        // The form carries the same three values as the signed map, plus the resulting signature
        // under sign.
        FormBody.Builder formBuilder = new FormBody.Builder()
                .add("UserCode", "10000001")
                .add("Timespan", timespan)
                .add("MerchantID", merchantId)
                .add("sign", sign);
        FormBody formBody = formBuilder.build();
        // The call is enqueued asynchronously, so the Callback methods run later, after initView
        // has already returned.
        CreateRequestEntity.getWebService().getMerchantInfo(formBody).enqueue(new Callback<MerchantInfoBean>() {
            @Override
            public void onResponse(Call<MerchantInfoBean> call, Response<MerchantInfoBean> response) {
                // A non-2xx status, an empty body or missing data leaves the screen as initView
                // set it.
                if (response.isSuccessful()) {
                    MerchantInfoBean merchantInfoBean = response.body();
                    if (merchantInfoBean == null || merchantInfoBean.getData() == null) {
                        return;
                    }
                    // Each field is written only when the server supplies it, so a null merchant
                    // code or name keeps the value read from preferences.
                    if (merchantInfoBean.getData().getMerchantCode() != null) {
                        tvMerchantCode.setText(merchantInfoBean.getData().getMerchantCode());
                    }
                    if (merchantInfoBean.getData().getMerchantName() != null) {
                        tvMerchantName.setText(merchantInfoBean.getData().getMerchantName());
                    }
                    if (merchantInfoBean.getData().getContactPerson() != null) {
                        tvContactName.setText(merchantInfoBean.getData().getContactPerson());
                    }
                    if (merchantInfoBean.getData().getContactPhone() != null) {
                        tvPhone.setText(merchantInfoBean.getData().getContactPhone());
                    }
                    if (merchantInfoBean.getData().getDetailAddress() != null) {
                        tvAddress.setText(merchantInfoBean.getData().getDetailAddress());
                    }
                }
            }

            @Override
            public void onFailure(Call<MerchantInfoBean> call, Throwable t) {
                // Only an unknown-host failure shows a network error toast; other failures end
                // silently.
                if (t instanceof UnknownHostException) {
                    ToastUtil.showToast("当前网络异常，请检查网络!");
                }
            }
        });
    }

}
