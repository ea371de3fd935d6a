/*
 * Shows the details of one invoice title template and lets the user edit it or apply for an
 * invoice for a chosen month. onCreate reads TempletID from the launching intent, and every
 * onResume fetches the detail again, so changes made in AddTitleActivity appear on return.
 * getDetail and open each build a signed form request from the stored BodyID and BodyType plus
 * TempletID, and their Retrofit callbacks fill the views or report the result. The apply button
 * opens a month picker whose selection flows into open, which closes the activity when the status
 * is "00".
 */
package com.dravivan.seller.view.activity.ticket;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravivan.seller.R;
import com.dravivan.seller.model.api.CreateRequestEntity;
import com.dravivan.seller.util.ParamUtil;
import com.dravivan.seller.util.PreferenceUtils;
import com.dravivan.seller.util.StatusBarUtil;
import com.dravivan.seller.util.TimeUtils;
import com.dravivan.seller.util.ToastUtil;
import com.dravivan.seller.view.activity.BaseActivity;
import com.dravivan.seller.view.activity.ticket.fragment.OpenTicketBean;
import com.dravivan.seller.view.activity.ticket.fragment.TitleDetailbean;
import com.dravivan.seller.view.widget.datepicker.DatePickerDialog;
import com.dravivan.seller.view.widget.datepicker.OpenDialog;

import java.net.UnknownHostException;
import java.util.List;
import java.util.TreeMap;

import okhttp3.FormBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 抬头详情
 *
 */
public class TitleDetailActivity extends BaseActivity {

    /**
     * Template key from the intent extra; it is sent in both requests and passed on to
     * AddTitleActivity, so it must be set in onCreate before onResume calls getDetail.
     */
    private String TempletID;
    /**
     * Each bound TextView shows one field of the loaded detail; ButterKnife assigns them in
     * onCreate, and getDetail only writes text into them.
     */
    @BindView(R.id.tv_code)//商户代码
            TextView tvCode;
    @BindView(R.id.t_merchant_name)//商户名称
            TextView merchantName;
    @BindView(R.id.tv_invoice_type)//发票类型
            TextView invoiceType;
    @BindView(R.id.tv_invoice_name)//发票抬头
            TextView invoiceName;
    @BindView(R.id.tv_remark)//备注
            TextView tvRemark;
    @BindView(R.id.tv_tax_number)//纳税识别号
            TextView tvTaxNumber;
    @BindView(R.id.tv_register_address)//注册地址
            TextView tvRegisterAddress;
    @BindView(R.id.tv_register_telephone)//注册电话
            TextView tvRegisterTelephone;
    @BindView(R.id.tv_source_bank)//开户银行
            TextView bank;
    @BindView(R.id.tv_account)//银行账户
            TextView tvAccount;
    @BindView(R.id.tv_mcc)//收件人姓名
            TextView name;
    @BindView(R.id.tv_phone)//收件人电话
            TextView tvPhone;
    @BindView(R.id.tv_address)//收件人地址
            TextView tvAddress;
    @BindView(R.id.tv_email)//收件人邮箱
            TextView tvEmail;

    /**
     * Last detail returned by the server; it stays null until a response with data arrives, and
     * onEdit hands it to AddTitleActivity as it is.
     */
    private TitleDetailbean.DataBean dataBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_title_detail);
        // Must follow setContentView so the bound IDs exist in the layout; binding earlier would
        // fail to find the views.
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this);
        TempletID = getIntent().getStringExtra("TempletID");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate reloads the detail each time the screen returns to
        // the foreground, including after editing.
        getDetail();
    }

    @Override
    protected void setComponent() {

    }

    private void getDetail() {
        String Timespan = TimeUtils.getCurrentTime();
        String BodyID = PreferenceUtils.getPrefString("BodyID", "");
        String BodyType = PreferenceUtils.getPrefString("BodyType", "");

        String MerchantID = PreferenceUtils.getPrefString("MerchantID", "");

        // TreeMap keeps the keys in sorted order, so ParamUtil receives the parameters in a fixed
        // order whatever the insertion order; the map holds the same values as the form fields
        // below, and sign is derived from them.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("Timespan", Timespan);
        map.put("UserCode", "10000001");
        map.put("BodyType", BodyType);
        map.put("BodyID", BodyID);
        map.put("TempletID", TempletID);
        String sign = ParamUtil.mapPrivateToSign(map);

        FormBody body = new FormBody.Builder()
                .add("UserCode", "10000001")
                .add("Timespan", Timespan)
                .add("BodyType", BodyType)
                .add("BodyID", BodyID)
                .add("TempletID", TempletID)
                .add("sign", sign).build();

        // The call is asynchronous: the result arrives later in the callback, so dataBean is not
        // yet set when getDetail returns.
        CreateRequestEntity.getWebService().getInvoiceTempletDetail(body).enqueue(new Callback<TitleDetailbean>() {
            @Override
            public void onResponse(Call<TitleDetailbean> call, Response<TitleDetailbean> response) {
                if (response.isSuccessful()) {
                    TitleDetailbean body = response.body();
                    dataBean = body.getData();
                    // Each field is written only when it is non-null, so a missing field leaves
                    // the view's earlier text in place rather than clearing it.
                    if (dataBean != null) {
                        if (dataBean.getMerchantCode() != null) {
                            tvCode.setText(dataBean.getMerchantCode());
                        }
                        if (dataBean.getMerchantName() != null) {
                            merchantName.setText(dataBean.getMerchantName());
                        }
                        if (dataBean.getInvoiceType() != null) {
                            invoiceType.setText(dataBean.getInvoiceType());
                        }
                        if (dataBean.getInvoiceName() != null) {
                            invoiceName.setText(dataBean.getInvoiceName());
                        }
                        if (dataBean.getRemark() != null) {
                            tvRemark.setText(dataBean.getRemark());
                        }
                        if (dataBean.getEmail() != null) {
                            tvEmail.setText(dataBean.getEmail());
                        }
                        if (dataBean.getAddress() != null) {
                            tvAddress.setText(dataBean.getAddress());
                        }
                        if (dataBean.getMobileTelphone() != null) {
                            tvPhone.setText(dataBean.getMobileTelphone());
                        }
                        if (dataBean.getAddresseeName() != null) {
                            name.setText(dataBean.getAddresseeName());
                        }
                        if (dataBean.getBankAccount() != null) {
                            tvAccount.setText(dataBean.getBankAccount());
                        }
                        if (dataBean.getOpenAccountBank() != null) {
                            bank.setText(dataBean.getOpenAccountBank());
                        }
                        if (dataBean.getRegisterTelephone() != null) {
                            tvRegisterTelephone.setText(dataBean.getRegisterTelephone());
                        }
                        if (dataBean.getRegisterAddress() != null) {
                            tvRegisterAddress.setText(dataBean.getRegisterAddress());
                        }
                        if (dataBean.getTaxNumber() != null) {
                            tvTaxNumber.setText(dataBean.getTaxNumber());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<TitleDetailbean> call, Throwable t) {
                // Only an unresolved host produces a message; any other failure leaves the screen
                // unchanged without notice.
                if (t instanceof UnknownHostException) {
                    ToastUtil.showToast("当前网络异常，请检查网络!");
                }
            }
        });
    }

    @OnClick({R.id.btn_edit, R.id.btn_apply})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_edit://编辑
                onEdit();
                break;
            case R.id.btn_apply://申请开票
                // Today's date is parsed into a list of integers whose first two entries seed the
                // picker's initial selection.
                List<Integer> date = TimeUtils.getDateForString(TimeUtils.getStringDateShort());
                showStartCardDialog(date);
                break;
        }
    }

    /**
     * 编辑
     */
    private void onEdit() {
        Intent intent = new Intent(this, AddTitleActivity.class);
        // The template key goes along with the data so the edit screen works on the same template.
        intent.putExtra("data", dataBean);
        intent.putExtra("TempletID", TempletID);
        startActivity(intent);
    }

    public void back(View view) {
        onBackPressed();
    }

    /**
     * Sets up the picker from the given list: the first two entries, each minus one, become the
     * preselected year and month, and the upper bound is the current year and the second entry of
     * today's parsed date.
     */
    private void showStartCardDialog(List<Integer> date) {
        OpenDialog.Builder builder = new OpenDialog.Builder(this);
        builder.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] date) {
                Log.e(date[0] + "-" + (date[1] > 9 ? date[1] : ("0" + date[1])), "TAG");
                // The month is zero-padded to two digits and appended to the year with no
                // separator: month 3 adds "03" after the year digits, while month 12 adds "12".
                String YearAndMonth = String.valueOf(date[0]) + String.valueOf(date[1] > 9 ? date[1] : ("0" + date[1]));

                open(YearAndMonth);
            }

            @Override
            public void onCancel() {
            }
        }).setSelectYear(date.get(0) - 1).setSelectMonth(date.get(1) - 1);
        builder.setMaxYear(TimeUtils.getYear());
        builder.setMaxMonth(TimeUtils.getDateForString(TimeUtils.getToday()).get(1));
        builder.create().show();
    }

    /**
     * Sends the invoice application for YearAndMonth, signed the same way as getDetail, with
     * YearAndMonth added to both the sign map and the form.
     */
    private void open(String YearAndMonth) {
        String Timespan = TimeUtils.getCurrentTime();
        String BodyType = PreferenceUtils.getPrefString("BodyType", "");
        String BodyID = PreferenceUtils.getPrefString("BodyID", "");

        TreeMap<String, String> map = new TreeMap<>();
        map.put("Timespan", Timespan);
        map.put("UserCode", "10000001");
        map.put("BodyID", BodyID);
        map.put("BodyType", BodyType);
        map.put("TempletID", TempletID);
        map.put("YearAndMonth", YearAndMonth);
        String sign = ParamUtil.mapPrivateToSign(map);

        FormBody body = new FormBody.Builder()
                .add("UserCode", "10000001")
                .add("Timespan", Timespan)
                .add("BodyID", BodyID)
                .add("BodyType", BodyType)
                .add("TempletID", TempletID)
                .add("YearAndMonth", YearAndMonth)
                .add("sign", sign).build();
        CreateRequestEntity.getWebService().applyOpenInvoice(body)
                .enqueue(new Callback<OpenTicketBean>() {
                    @Override
                    public void onResponse(Call<OpenTicketBean> call, Response<OpenTicketBean> response) {
                        if (response.isSuccessful()) {
                            OpenTicketBean bean = response.body();
                            if (bean != null) {
                                Log.e("TAG", bean.toString());
                                // A status of "00" is the only case that shows the fixed
                                // confirmation and closes the screen; any other status shows the
                                // server's message and the screen stays open.
                                if (bean.getStatus().equals("00")) {
                                    ToastUtil.showToast("已发起申请开票!");
                                    finish();
                                } else {
                                    ToastUtil.showToast(bean.getMsg());
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<OpenTicketBean> call, Throwable t) {
                        // Handled the same way as in getDetail: other failures are silent and the
                        // activity stays open.
                        if (t instanceof UnknownHostException) {
                            ToastUtil.showToast("当前网络异常，请检查网络!");
                        }
                    }
                });
    }
}
