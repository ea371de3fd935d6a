/*
 * Shows one invoice's details. onCreate inflates and binds the layout, reads the InvoiceInfoID
 * extra from the launching intent and then calls getDetail. getDetail reads the body id and type
 * from preferences, signs the request fields with ParamUtil.mapPrivateToSign and posts them
 * asynchronously. The callback copies each non-null response field into a text view and shows a
 * toast on failure. The InvoiceInfoID field is the only state passed from onCreate to the request,
 * so it must be read before getDetail runs.
 */
package com.dravivan.seller.view.activity.ticket;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravivan.seller.R;
import com.dravivan.seller.model.api.CreateRequestEntity;
import com.dravivan.seller.util.ParamUtil;
import com.dravivan.seller.util.PreferenceUtils;
import com.dravivan.seller.util.StatusBarUtil;
import com.dravivan.seller.util.TimeUtils;
import com.dravivan.seller.util.ToastUtil;
import com.dravivan.seller.view.activity.BaseActivity;
import com.dravivan.seller.view.activity.ticket.fragment.InvoiceDetail;

import java.net.UnknownHostException;
import java.util.TreeMap;

import okhttp3.FormBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TicketDetailActivity  extends BaseActivity {
    /**
     * Id of the invoice to show, taken from the intent extra of the same name and sent in both the
     * signed map and the form body.
     */
    private String InvoiceInfoID;

    @BindView(R.id.t_merchant_name)
    TextView merchantName;

    @BindView(R.id.tv_mcc)
    TextView name;

    @BindView(R.id.tv_account)
    TextView tvAccount;

    @BindView(R.id.tv_phone)
    TextView tvPhone;

    @BindView(R.id.tv_address)
    TextView tvAddress;

    @BindView(R.id.tv_email)
    TextView tvEmail;

    @BindView(R.id.tv_source_bank)
    TextView bank;

    @BindView(R.id.tv_invoice_type)
    TextView invoiceType;

    @BindView(R.id.tv_invoice_name)
    TextView invoiceName;

    @BindView(R.id.tv_code)
    TextView tvCode;

    /**
     * Empty override: this activity sets nothing up through this hook.
     */
    @Override
    protected void setComponent() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket_detail);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this);
        // Must be assigned before getDetail, which reads this field when building the request.
        this.InvoiceInfoID = getIntent().getStringExtra("InvoiceInfoID");
        getDetail();
    }

    private void getDetail() {
        String timespan = TimeUtils.getCurrentTime();
        String bodyID = PreferenceUtils.getPrefString("BodyID", "");
        String bodyType = PreferenceUtils.getPrefString("BodyType", "");
        PreferenceUtils.getPrefString("MerchantID", "");

        // Sign is computed over the sorted request parameters
        TreeMap<String, String> map = new TreeMap<>();
        // These keys and values mirror the form body below, which adds sign on top; edit both
        // lists together so the signed data matches what is posted.
        map.put("Timespan",timespan);
        map.put("UserCode","10000001");
        map.put("BodyType",bodyType);
        map.put("BodyID",bodyID);
        map.put("InvoiceInfoID",InvoiceInfoID);
        String sign = ParamUtil.mapPrivateToSign(map);
        FormBody body = new FormBody.Builder()
                .add("UserCode","10000001")
                .add("Timespan",timespan)
                .add("BodyType",bodyType)
                .add("BodyID",bodyID)
                .add("InvoiceInfoID",InvoiceInfoID)
                .add("sign",sign)
                .build();
        // enqueue runs the call off the main thread, and Retrofit on Android delivers the
        // callbacks on the main thread, which is why they can set text directly.
        Call<InvoiceDetail> call = CreateRequestEntity.getWebService().getInvoiceInfoDetail(body);
        call.enqueue(new Callback<InvoiceDetail>() {
            @Override
            public void onResponse(Call<InvoiceDetail> call, Response<InvoiceDetail> response) {
                if(response.isSuccessful()){
                    InvoiceDetail invoiceDetail = response.body();
                    InvoiceDetail.DataBean resp = invoiceDetail.getData();
                    // A response with no data leaves every view showing its layout text.
                    if (resp != null) {
                        // Each field is checked on its own so a missing value leaves only its view
                        // untouched; views are filled by this mapping, not by their names, e.g.
                        // the money value lands in tvEmail and the apply time in name.
                        if(resp.getMerchantCode()!=null)
                        tvCode.setText(resp.getMerchantCode());
                        if(resp.getMerchantName()!=null)
                        merchantName.setText(resp.getMerchantName());
                        if(resp.getOpenInvoiceYear()!=null)
                        invoiceType.setText(resp.getOpenInvoiceYear());
                        if(resp.getOpenInvoiceMonth()!=null)
                        invoiceName.setText(resp.getOpenInvoiceMonth());
                        if(resp.getMoney()!=null)
                        tvEmail.setText(resp.getMoney());
                        if(resp.getAuditStatus()!=null)
                        tvAddress.setText(resp.getAuditStatus());
                        if(resp.getAuditMsg()!=null)
                        tvPhone.setText(resp.getAuditMsg());
                        if(resp.getApplyTime()!=null)
                        name.setText(resp.getApplyTime());
                        if(resp.getExpressDocumentNumber()!=null)
                        tvAccount.setText(resp.getExpressDocumentNumber());
                        if(resp.getSendOffTime()!=null)
                        bank.setText(resp.getSendOffTime());
                    }
                }
            }

            @Override
            public void onFailure(Call<InvoiceDetail> call, Throwable t) {
                // An unknown-host failure shows a network toast; timeouts and other errors show a
                // general failure toast.
                if (t instanceof UnknownHostException) {
                    ToastUtil.showToast("当前网络异常，请检查网络!");
                } else {
                    ToastUtil.showToast("请求失败，请稍后重试!");
                }
            }
        });
    }


    /**
     * Public with a View parameter so it can serve as a click handler; it only performs back
     * navigation.
     */
    public void back(View view) {
        onBackPressed();
    }
}
