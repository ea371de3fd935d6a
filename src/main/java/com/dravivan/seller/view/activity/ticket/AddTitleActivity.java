/*
 * Android screen for adding or editing an invoice header record (type, title, tax number,
 * registration details and recipient contact). onCreate reads an optional prefilled detail bean
 * and a TempletID from the Intent; a non-null TempletID makes the submit button call update(),
 * otherwise confirm() creates a new record. The radio group turns the chosen invoice kind into an
 * InvoiceType code and swaps four label pairs, and type "2" makes the registration fields
 * required. When the stored BodyType is "2", the merchant list is fetched asynchronously to build
 * a bottom picker that fills selectMerId. Both submit paths validate and trim the inputs into the
 * String fields, sign a key-sorted TreeMap with ParamUtil, post the same values plus the signature
 * as a form body, and close the screen when the status is "00".
 */
package com.dravivan.seller.view.activity.ticket;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravivan.seller.R;
import com.dravivan.seller.model.api.CreateRequestEntity;
import com.dravivan.seller.jpush.model.entity.AddBean;
import com.dravivan.seller.jpush.model.entity.SubMerchBean;
import com.dravivan.seller.util.ParamUtil;
import com.dravivan.seller.util.PreferenceUtils;
import com.dravivan.seller.util.StatusBarUtil;
import com.dravivan.seller.util.TimeUtils;
import com.dravivan.seller.util.ToastUtil;
import com.dravivan.seller.view.activity.BaseActivity;
import com.dravivan.seller.view.activity.ticket.fragment.TitleDetailbean;
import com.dravivan.seller.view.widget.merchpicker.MerchPicker;

import java.net.UnknownHostException;
import java.util.List;
import java.util.TreeMap;

import okhttp3.FormBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the form state in String fields that are rewritten from the EditTexts on every submit, so
 * prefilled values only count if they are still in the inputs at that point.
 */
public class AddTitleActivity extends BaseActivity {


    @BindView(R.id.radioA)
    RadioButton radioA;
    @BindView(R.id.radioB)
    RadioButton radioB;
    @BindView(R.id.radioC)
    RadioButton radioC;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.llMerchantSelect)
    LinearLayout llMerchantSelect;
    @BindView(R.id.tvMerchant)
    TextView tvMerchant;
    @BindView(R.id.etTitle)
    EditText etTitle;
    @BindView(R.id.etTax)
    EditText etTax;
    @BindView(R.id.etAddress)
    EditText etAddress;
    @BindView(R.id.etTelephone)
    EditText etTelephone;
    @BindView(R.id.etAccountBank)
    EditText etAccountBank;
    @BindView(R.id.etBankAccount)
    EditText etBankAccount;

    @BindView(R.id.etAddresseeName)
    EditText etAddresseeName;

    @BindView(R.id.etMobileTelphone)
    EditText etMobileTelphone;
    @BindView(R.id.etContactAddress)
    EditText etContactAddress;
    @BindView(R.id.etEmail)
    EditText etEmail;
    @BindView(R.id.etRemark)
    EditText etRemark;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvTagAddress)
    TextView tvTagAddress;
    @BindView(R.id.tvTagAccountBank)
    TextView tvTagAccountBank;
    @BindView(R.id.tvAccountBank)
    TextView tvAccountBank;
    @BindView(R.id.tvTagTelephone)
    TextView tvTagTelephone;
    @BindView(R.id.tvTelephone)
    TextView tvTelephone;
    @BindView(R.id.tvTagBankAccount)
    TextView tvTagBankAccount;
    @BindView(R.id.tvBankAccount)
    TextView tvBankAccount;

    /**
     * Existing record passed as the "data" extra, or null when adding. It only drives the title
     * text and the prefill; whether submit edits or adds depends on TempletID instead.
     */
    private TitleDetailbean.DataBean bean;

    /**
     * Sent as MerchantID by confirm(). It comes from the stored MerchantID, from a picker click,
     * or from the prefilled bean, and confirm() refuses to submit while it is empty.
     */
    private String selectMerId="";//子商户号
    /**
     * Code for the invoice kind: radioA gives "1", radioB gives "3", radioC gives "2". It stays
     * empty until a radio is checked or the bean text matches, and both submit paths reject an
     * empty value.
     */
    private String InvoiceType="";//发票类型
    private String InvoiceName="";//发票抬头
    private String TaxNumber="";//税号
    private String RegisterAddress="";//注册地址
    private String RegisterTelephone="";//注册电话
    private String OpenAccountBank="";//开户银行
    private String BankAccount="";//银行账户
    private String AddresseeName="";//收件人姓名
    private String MobileTelphone="";//收件人手机号
    private String Address="";//收件人地址
    private String Email="";//收件人邮箱
    /**
     * Only ever assigned "0" in this class, so every request sends IsDefault=0.
     */
    private String IsDefault="0";//是否默认
    private String Remark="";//备注

    /**
     * Stays null until a successful merchant-list response arrives, and showMerchList ignores taps
     * until then.
     */
    private MerchPicker merchPicker;
    /**
     * Read from the Intent. Null means a new record is added through confirm(); any non-null value
     * sends the edit request carrying this ID.
     */
    private String TempletID;//模板ID

    @Override
    protected void setComponent() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife binding has to happen before initView, which reads and writes the bound
        // views. The extras must also be read first, because initView branches on bean.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_title);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this);
        bean = (TitleDetailbean.DataBean) getIntent().getSerializableExtra("data");
        TempletID = getIntent().getStringExtra("TempletID");
        initView();
    }



    /**
     * One handler serves both the merchant row and the submit button, and the view id picks the
     * action.
     */
    @OnClick({R.id.llMerchantSelect, R.id.btn_create})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llMerchantSelect:
                showMerchList();
                break;
            case R.id.btn_create:
                // Edit versus add is decided only by the TempletID extra, not by whether a bean
                // was passed.
                if (TempletID!=null){
                    update();
                }else{
                    confirm();
                }

                break;
        }
    }
    /**
     * 弹出商户列表--二级子商户列表
     */
    private void showMerchList() {
        // merchPicker is null when BodyType is not "2", while the request is still pending, after
        // a failure, or when the response had no data, and in each case the tap does nothing.
        if (merchPicker == null) {
            return;
        }
        merchPicker.show();
    }

    /**
     * Takes a View so it can act as a click handler, and only delegates to onBackPressed.
     */
    public void back(View view) {
        onBackPressed();
    }

    /**
     * Used for type "2": it makes the four Tag views visible and hides their counterparts.
     * hideMast below is the exact inverse, and the four pairs must stay in step.
     */
    private void showMast(){
        tvTagAddress.setVisibility(View.VISIBLE);
        tvAddress.setVisibility(View.GONE);
        tvTagAccountBank.setVisibility(View.VISIBLE);
        tvAccountBank.setVisibility(View.GONE);
        tvTagTelephone.setVisibility(View.VISIBLE);
        tvTelephone.setVisibility(View.GONE);
        tvTagBankAccount.setVisibility(View.VISIBLE);
        tvBankAccount.setVisibility(View.GONE);
    }
    private void hideMast(){
        tvTagAddress.setVisibility(View.GONE);
        tvAddress.setVisibility(View.VISIBLE);
        tvTagAccountBank.setVisibility(View.GONE);
        tvAccountBank.setVisibility(View.VISIBLE);
        tvTagTelephone.setVisibility(View.GONE);
        tvTelephone.setVisibility(View.VISIBLE);
        tvTagBankAccount.setVisibility(View.GONE);
        tvBankAccount.setVisibility(View.VISIBLE);
    }

    /**
     * Sets up merchant selection by account type, wires the invoice-type radios, and then either
     * prefills the form from bean or sets the add title.
     */
    private void initView() {

        String BodyType = PreferenceUtils.getPrefString("BodyType", "");
        // Only BodyType "2" shows the merchant row and loads the picker. Any other value,
        // including an empty preference, uses the stored MerchantID directly.
        if(BodyType.equals("2")){
            llMerchantSelect.setVisibility(View.VISIBLE);
            //  获取子商户
            getMerchantList();
        }else{
            llMerchantSelect.setVisibility(View.GONE);
            selectMerId=PreferenceUtils.getPrefString("MerchantID", "");
        }

        // The listener is registered before the prefill below, so the setChecked calls there also
        // fire it. It then reassigns the same code and visibility, which keeps the two paths
        // consistent.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radioA:
                        InvoiceType="1";
                        hideMast();
                        break;
                    case R.id.radioB:
                        InvoiceType="3";
                        hideMast();
                        break;
                    case R.id.radioC:
                        InvoiceType="2";
                        showMast();
                        break;
                    default:
                        break;
                }
            }
        });

        // Edit prefill. The merchant row is hidden whatever the BodyType, so the merchant stays
        // fixed to the bean's MerchantID.
        if(bean!=null){
            tv_title.setText("修改发票抬头");
            selectMerId=bean.getMerchantID();
            llMerchantSelect.setVisibility(View.GONE);
            String invoiceType = bean.getInvoiceType();
            // The type arrives as display text and is compared with three fixed strings. If none
            // matches, InvoiceType stays empty, no radio is checked, and submit asks the user to
            // pick a type.
            if(invoiceType.equals("普通增值税发票")){
                InvoiceType="1";
                hideMast();
                radioA.setChecked(true);

            }

            if(invoiceType.equals("专用增值税发票")){
                InvoiceType="2";
                showMast();
                radioC.setChecked(true);

            }

            if(invoiceType.equals("电子普通增值税发票")){
                InvoiceType="3";
                hideMast();
                radioB.setChecked(true);
            }



            // Shows the merchant as "code-name", the same format the picker click uses.
            tvMerchant.setText(bean.getMerchantCode()+"-"+bean.getMerchantName());

            InvoiceName=bean.getInvoiceName();
            etTitle.setText(InvoiceName);

            TaxNumber=bean.getTaxNumber();
            etTax.setText(TaxNumber);
            RegisterAddress=bean.getRegisterAddress();
            etAddress.setText(RegisterAddress);

            RegisterTelephone=bean.getRegisterTelephone();
            etTelephone.setText(RegisterTelephone);

            OpenAccountBank=bean.getOpenAccountBank();
            etAccountBank.setText(OpenAccountBank);

            BankAccount=bean.getBankAccount();
            etBankAccount.setText(BankAccount);

            AddresseeName=bean.getAddresseeName();
            etAddresseeName.setText(AddresseeName);


            MobileTelphone=bean.getMobileTelphone();
            etMobileTelphone.setText(MobileTelphone);

            Address=bean.getAddress();
            etContactAddress.setText(Address);

            Email=bean.getEmail();
            etEmail.setText(Email);

            // Edits always reset IsDefault to "0"; the bean's value is not read.
            IsDefault="0";

            Remark=bean.getRemark();
            etRemark.setText(Remark);


        }else{
            tv_title.setText("添加发票抬头");
        }
    }

    /**
     * Requests the sub-merchant list for the stored BodyID and BodyType, then builds and styles
     * the picker in the async callback.
     */
    private void getMerchantList() {
        String currentTime = TimeUtils.getCurrentTime();
        String BodyType = PreferenceUtils.getPrefString("BodyType", "");
        String BodyID = PreferenceUtils.getPrefString("BodyID", "");
        TreeMap<String, String> map = new TreeMap<>();
        map.put("Timespan", currentTime);
        map.put("UserCode", "10000001");
        map.put("BodyID", BodyID);
        map.put("BodyType", BodyType);
        // The TreeMap keeps its keys sorted, so the map given to mapPrivateToSign has a fixed key
        // order no matter what order the put calls above use. The form body below must carry the
        // same four values for the signature to match.
        String sign = ParamUtil.mapPrivateToSign(map);


        FormBody body = new FormBody.Builder()
                .add("UserCode", "10000001")
                .add("Timespan", currentTime)
                .add("BodyID", BodyID)
                .add("BodyType", BodyType)
                .add("sign", sign)
                .build();

        // enqueue runs the call off the main thread, and Retrofit on Android delivers the callback
        // back on the main thread, which is why the callback can touch views directly.
        CreateRequestEntity.getWebService().getSubMerchantInfo(body).enqueue(new Callback<SubMerchBean>() {
            @Override
            public void onResponse(Call<SubMerchBean> call, Response<SubMerchBean> response) {
                if (response.isSuccessful()) {
                    SubMerchBean merchantListBean = response.body();
                    // An empty body or a missing data block leaves merchPicker null, so the
                    // merchant row stays inert.
                    if (merchantListBean == null ||  merchantListBean.getData()==null) {
                        return;
                    }
                    List<SubMerchBean.DataBean.MerchantListBean> selectMerchantList = merchantListBean.getData().getMerchantList();
                    merchPicker = new MerchPicker(AddTitleActivity.this, R.style.MyTypeDialog, selectMerchantList);
                    merchPicker.setStoreClickListener(new MerchPicker.OnMerchClickListener() {
                        @Override
                        public void onMerchClick(SubMerchBean.DataBean.MerchantListBean data) {
                            // Choosing a merchant stores its ID for confirm(), closes the picker
                            // and updates the label.
                            selectMerId = data.getMerchantID();
                            merchPicker.dismiss();
                            tvMerchant.setText(data.getMerchantCode()+"-"+data.getMerchantName());
                        }
                    });
                    // If the dialog has no window yet, the picker keeps its default layout but can
                    // still be shown.
                    Window merchPickerWind = merchPicker.getWindow();
                    if (merchPickerWind == null) {
                        return;
                    }
                    // Anchors the dialog to the bottom edge with no decor padding, full width and
                    // height fitted to its content.
                    merchPickerWind.setGravity(Gravity.BOTTOM);
                    merchPickerWind.getDecorView().setPadding(0, 0, 0, 0);
                    WindowManager.LayoutParams lp = merchPickerWind.getAttributes();
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    merchPickerWind.setAttributes(lp);
                }
            }

            // Does nothing on failure, so merchPicker stays null and the merchant row ignores
            // taps.
            @Override
            public void onFailure(Call<SubMerchBean> call, Throwable t) {

            }
        });
    }


    /**
     * Edit submit. It validates in the same order as confirm() but skips the merchant check, sends
     * TempletID instead of MerchantID, and posts to editInvoiceTemplet.
     */
    private void update() {
        if(TextUtils.isEmpty(InvoiceType)){
            ToastUtil.showToast("请选择发票类型！");
            return;
        }
        // Values are re-read and trimmed here, so a title made only of spaces counts as empty.
        InvoiceName=etTitle.getText().toString().trim();
        if(TextUtils.isEmpty(InvoiceName)){
            ToastUtil.showToast("请输入发票抬头！");
            return;
        }

        TaxNumber=etTax.getText().toString().trim();
        if(TextUtils.isEmpty(TaxNumber)){
            ToastUtil.showToast("请输入单位税号！");
            return;
        }



        RegisterAddress=etAddress.getText().toString().trim();
        RegisterTelephone=etTelephone.getText().toString().trim();
        OpenAccountBank=etAccountBank.getText().toString().trim();
        BankAccount=etBankAccount.getText().toString().trim();
        // Registration address, telephone, bank and account are required only for type "2". For
        // types "1" and "3" they are still sent, possibly empty.
        if(InvoiceType.equals("2")){
            if(TextUtils.isEmpty(RegisterAddress)){
                ToastUtil.showToast("请输入注册地址！");
                return;
            }


            if(TextUtils.isEmpty(RegisterTelephone)){
                ToastUtil.showToast("请输入登记电话！");
                return;
            }

            if(TextUtils.isEmpty(OpenAccountBank)){
                ToastUtil.showToast("请输入开户银行！");
                return;
            }

            if(TextUtils.isEmpty(BankAccount)){
                ToastUtil.showToast("请输入银行账号！");
                return;
            }
        }




        // All recipient fields are read before any check, and every one except Remark must be
        // non-empty. Validation stops at the first missing field with one toast.
        AddresseeName=etAddresseeName.getText().toString().trim();
        MobileTelphone=etMobileTelphone.getText().toString().trim();
        Address=etContactAddress.getText().toString().trim();
        Email=etEmail.getText().toString().trim();
        Remark=etRemark.getText().toString().trim();

        if(TextUtils.isEmpty(AddresseeName)){
            ToastUtil.showToast("请输入收件人姓名！");
            return;
        }

        if(TextUtils.isEmpty(MobileTelphone)){
            ToastUtil.showToast("请输入收件人手机号！");
            return;
        }

        if(TextUtils.isEmpty(Address)){
            ToastUtil.showToast("请输入收件人地址！");
            return;
        }

        if(TextUtils.isEmpty(Email)){
            ToastUtil.showToast("请输入收票邮箱！");
            return;
        }

        // Timespan is taken once and used in both the signed map and the body, so the two cannot
        // differ.
        String currentTime = TimeUtils.getCurrentTime();
        String BodyType = PreferenceUtils.getPrefString("BodyType", "");
        String BodyID = PreferenceUtils.getPrefString("BodyID", "");
        TreeMap<String, String> map = new TreeMap<>();
        map.put("Timespan", currentTime);
        map.put("UserCode", "10000001");
        map.put("BodyID", BodyID);
        map.put("BodyType", BodyType);
        // TempletID is non-null here because onClick only routes to update() when it is set.
        map.put("TempletID", TempletID);

        map.put("InvoiceType", InvoiceType);
        map.put("InvoiceName", InvoiceName);
        map.put("TaxNumber", TaxNumber);
        map.put("RegisterAddress", RegisterAddress);
        map.put("RegisterTelephone", RegisterTelephone);
        map.put("OpenAccountBank", OpenAccountBank);
        map.put("BankAccount", BankAccount);
        map.put("AddresseeName", AddresseeName);
        map.put("MobileTelphone", MobileTelphone);
        map.put("Address", Address);
        map.put("Email", Email);
        map.put("IsDefault", IsDefault);
        map.put("Remark", Remark);
        String sign = ParamUtil.mapPrivateToSign(map);


        // The keys and values must match the signed map one for one, plus sign. A parameter added
        // to only one of the two would make the signature cover different data from what is sent.
        FormBody body = new FormBody.Builder()
                .add("UserCode", "10000001")
                .add("Timespan", currentTime)
                .add("BodyID", BodyID)
                .add("BodyType", BodyType)
                .add("TempletID", TempletID)

                .add("InvoiceType", InvoiceType)
                .add("InvoiceName", InvoiceName)
                .add("TaxNumber", TaxNumber)
                .add("RegisterAddress", RegisterAddress)
                .add("RegisterTelephone", RegisterTelephone)
                .add("OpenAccountBank", OpenAccountBank)
                .add("BankAccount", BankAccount)
                .add("AddresseeName", AddresseeName)
                .add("MobileTelphone", MobileTelphone)
                .add("Address", Address)
                .add("Email", Email)
                .add("IsDefault", IsDefault)
                .add("Remark", Remark)

                .add("sign", sign)
                .build();

        CreateRequestEntity.getWebService().editInvoiceTemplet(body).enqueue(new Callback<AddBean>() {
            @Override
            public void onResponse(Call<AddBean> call, Response<AddBean> response) {
                // Non-2xx responses and empty bodies end silently without a toast.
                if (response.isSuccessful()) {
                    AddBean body = response.body();
                    if (body == null) {
                        return;
                    }
                    Log.e("TAG", body.toString());
                    // A status of "00" counts as success: the screen shows a toast and closes. Any
                    // other status shows the server's msg text and leaves the form open for
                    // correction.
                    if (body.getStatus().equals("00")) {
                        ToastUtil.showToast("修改成功!");
                        finish();
                    } else {
                        ToastUtil.showToast(body.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<AddBean> call, Throwable t) {
                // Only an UnknownHostException gets a network-error toast, and any other failure
                // ends silently.
                if (t instanceof UnknownHostException){
                    ToastUtil.showToast("当前网络异常，请检查网络!");
                }
            }
        });


    }



    /**
     * Add submit. It first requires a merchant, which is empty when BodyType is "2" and nothing
     * has been picked yet, then runs the same field checks as update().
     */
    private void confirm() {
        if (TextUtils.isEmpty(selectMerId)) {
            ToastUtil.showToast("请选择开票商户！");
            return;
        }

        if(TextUtils.isEmpty(InvoiceType)){
            ToastUtil.showToast("请选择发票类型！");
            return;
        }
        InvoiceName=etTitle.getText().toString().trim();
        if(TextUtils.isEmpty(InvoiceName)){
            ToastUtil.showToast("请输入发票抬头！");
            return;
        }
        TaxNumber=etTax.getText().toString().trim();
        if(TextUtils.isEmpty(TaxNumber)){
            ToastUtil.showToast("请输入单位税号！");
            return;
        }

        RegisterAddress=etAddress.getText().toString().trim();
        RegisterTelephone=etTelephone.getText().toString().trim();
        OpenAccountBank=etAccountBank.getText().toString().trim();
        BankAccount=etBankAccount.getText().toString().trim();
        // The same type "2" rule as in update(): for example, with InvoiceType "3" an empty bank
        // account passes, and with "2" it stops here.
        if(InvoiceType.equals("2")){
            if(TextUtils.isEmpty(RegisterAddress)){
                ToastUtil.showToast("请输入注册地址！");
                return;
            }


            if(TextUtils.isEmpty(RegisterTelephone)){
                ToastUtil.showToast("请输入登记电话！");
                return;
            }

            if(TextUtils.isEmpty(OpenAccountBank)){
                ToastUtil.showToast("请输入开户银行！");
                return;
            }

            if(TextUtils.isEmpty(BankAccount)){
                ToastUtil.showToast("请输入银行账号！");
                return;
            }
        }


        AddresseeName=etAddresseeName.getText().toString().trim();
        MobileTelphone=etMobileTelphone.getText().toString().trim();
        Address=etContactAddress.getText().toString().trim();
        Email=etEmail.getText().toString().trim();
        Remark=etRemark.getText().toString().trim();
        if(TextUtils.isEmpty(AddresseeName)){
            ToastUtil.showToast("请输入收件人姓名！");
            return;
        }

        if(TextUtils.isEmpty(MobileTelphone)){
            ToastUtil.showToast("请输入收件人手机号！");
            return;
        }

        if(TextUtils.isEmpty(Address)){
            ToastUtil.showToast("请输入收件人地址！");
            return;
        }

        if(TextUtils.isEmpty(Email)){
            ToastUtil.showToast("请输入收票邮箱！");
            return;
        }

        String currentTime = TimeUtils.getCurrentTime();
        String BodyType = PreferenceUtils.getPrefString("BodyType", "");
        String BodyID = PreferenceUtils.getPrefString("BodyID", "");
        TreeMap<String, String> map = new TreeMap<>();
        map.put("Timespan", currentTime);
        map.put("UserCode", "10000001");
        map.put("BodyID", BodyID);
        map.put("BodyType", BodyType);
        // MerchantID replaces the TempletID that update() sends, and it is included in the signed
        // map just as in the body.
        map.put("MerchantID", selectMerId);
        map.put("InvoiceType", InvoiceType);
        map.put("InvoiceName", InvoiceName);
        map.put("TaxNumber", TaxNumber);
        map.put("RegisterAddress", RegisterAddress);
        map.put("RegisterTelephone", RegisterTelephone);
        map.put("OpenAccountBank", OpenAccountBank);
        map.put("BankAccount", BankAccount);
        map.put("AddresseeName", AddresseeName);
        map.put("MobileTelphone", MobileTelphone);
        map.put("Address", Address);
        map.put("Email", Email);
        map.put("IsDefault", IsDefault);
        map.put("Remark", Remark);
        String sign = ParamUtil.mapPrivateToSign(map);

        // Mirrors the signed map key for key, in a different order, with sign added last.
        FormBody body = new FormBody.Builder()
                .add("UserCode", "10000001")
                .add("Timespan", currentTime)
                .add("BodyID", BodyID)
                .add("BodyType", BodyType)
                .add("MerchantID", selectMerId)
                .add("InvoiceType", InvoiceType)
                .add("InvoiceName", InvoiceName)
                .add("TaxNumber", TaxNumber)
                .add("RegisterAddress", RegisterAddress)
                .add("RegisterTelephone", RegisterTelephone)
                .add("OpenAccountBank", OpenAccountBank)
                .add("BankAccount", BankAccount)
                .add("AddresseeName", AddresseeName)
                .add("MobileTelphone", MobileTelphone)
                .add("Address", Address)
                .add("Email", Email)
                .add("IsDefault", IsDefault)
                .add("Remark", Remark)
                .add("sign", sign)
                .build();

        // Posts to addInvoiceTemplet and handles the reply in the same way as the edit call, with
        // a different success toast.
        CreateRequestEntity.getWebService().addInvoiceTemplet(body).enqueue(new Callback<AddBean>() {
            @Override
            public void onResponse(Call<AddBean> call, Response<AddBean> response) {
                if (response.isSuccessful()) {
                    AddBean body = response.body();
                    if (body == null) {
                        return;
                    }
                    Log.e("TAG", body.toString());
                    if (body.getStatus().equals("00")) {
                        ToastUtil.showToast("添加成功!");
                        finish();
                    } else {
                        ToastUtil.showToast(body.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<AddBean> call, Throwable t) {
                // As in update(), only a host-resolution failure is reported to the user.
                if (t instanceof UnknownHostException){
                    ToastUtil.showToast("当前网络异常，请检查网络!");
                }

            }
        });


    }









}
