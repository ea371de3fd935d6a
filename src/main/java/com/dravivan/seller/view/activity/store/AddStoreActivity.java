/*
 * Collects a new store's name, contact person, phone and address, and posts them with the merchant
 * ID from the launching intent to the add-store endpoint. The four fields are checked in screen
 * order, and the first empty one stops the submit and takes focus. The request is signed over a
 * sorted map of the same fields and sent asynchronously. On a "00" status the screen closes and
 * returns to StoreActivity, whose onResume reloads the store list.
 */
package com.dravivan.seller.view.activity.store;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravivan.seller.R;
import com.dravivan.seller.model.api.CreateRequestEntity;
import com.dravivan.seller.jpush.model.entity.AddBean;
import com.dravivan.seller.util.ParamUtil;
import com.dravivan.seller.util.StatusBarUtil;
import com.dravivan.seller.util.TimeUtils;
import com.dravivan.seller.util.ToastUtil;
import com.dravivan.seller.view.activity.BaseActivity;

import java.net.UnknownHostException;
import java.util.TreeMap;

import okhttp3.FormBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddStoreActivity extends BaseActivity {


    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etContactPersonal)
    EditText etContactPersonal;
    @BindView(R.id.etMobile)
    EditText etMobile;
    @BindView(R.id.etAddress)
    EditText etAddress;
    /**
     * Set in onCreate from the "MerchantID" extra that StoreActivity passes. It goes into both the
     * signed map and the form body.
     */
    private String MerchantID = "";

    @Override
    protected void setComponent() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_store);
        StatusBarUtil.StatusBarLightMode(this);
        // Binding has to follow setContentView so that the annotated fields can find their views
        // in the inflated layout.
        ButterKnife.bind(this);
        MerchantID = getIntent().getStringExtra("MerchantID");
    }

    /**
     * One handler serves both views. The submit button runs validation and the request, and the
     * back row acts like the system back key.
     */
    @OnClick({R.id.btnSeller, R.id.rlBack})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSeller:
                addStore();
                break;
            case R.id.rlBack:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * Each field is trimmed before its check, so input made only of spaces counts as empty. The
     * checks run in screen order and return at the first empty field after showing a toast and
     * moving focus there, so one tap shows at most one message and sends no request.
     */
    private void addStore() {
        String storeName = etName.getText().toString().trim();
        if (TextUtils.isEmpty(storeName)) {
            ToastUtil.showToast("门店名称不能为空!");
            etName.requestFocus();
            etName.setFocusable(true);
            return;
        }
        String ContactPersonal = etContactPersonal.getText().toString().trim();
        if (TextUtils.isEmpty(ContactPersonal)) {
            ToastUtil.showToast("请输入联系人姓名!");
            etContactPersonal.requestFocus();
            etContactPersonal.setFocusable(true);
            return;
        }
        String ContactTelephone = etMobile.getText().toString().trim();
        if (TextUtils.isEmpty(ContactTelephone)) {
            ToastUtil.showToast("请输入联系电话!");
            etMobile.requestFocus();
            etMobile.setFocusable(true);
            return;
        }
        String address = etAddress.getText().toString().trim();
        if (TextUtils.isEmpty(address)) {
            ToastUtil.showToast("请输入门店地址!");
            etAddress.requestFocus();
            etAddress.setFocusable(true);
            return;
        }

        // The same timestamp value goes into the signed map and into the form, so the signed and
        // sent values agree.
        String timestamp = TimeUtils.getCurrentTime();
        // TreeMap keeps its keys in sorted order, so the signing helper always gets the fields in
        // the same order whatever the insertion order. The map holds every form field except sign
        // itself.
        TreeMap<String, String> paramsMap = new TreeMap<>();
        paramsMap.put("Timespan", timestamp);
        paramsMap.put("UserCode", "10000001");
        paramsMap.put("MerchantID", MerchantID);
        paramsMap.put("StoreName", storeName);
        paramsMap.put("ContactPersonal", ContactPersonal);
        paramsMap.put("ContactTelephone", ContactTelephone);
        paramsMap.put("Address", address);
        String sign = ParamUtil.mapPrivateToSign(paramsMap);
        // The form carries the same seven values as the map plus the computed sign. Its field
        // order does not follow the map's sorted order.
        FormBody requestBody = new FormBody.Builder()
                .add("UserCode", "10000001")
                .add("Timespan", timestamp)
                .add("MerchantID", MerchantID)
                .add("StoreName", storeName)
                .add("ContactPersonal", ContactPersonal)
                .add("ContactTelephone", ContactTelephone)
                .add("Address", address)
                .add("sign", sign)
                .build();
        // The call is enqueued, so this method returns at once and the callbacks below run when
        // the reply or failure arrives.
        CreateRequestEntity
                .getWebService()
                .addStore(requestBody)
                .enqueue(new Callback<AddBean>() {
                    @Override
                    public void onResponse(Call<AddBean> call, Response<AddBean> response) {
                        if (response.isSuccessful()) {
                            AddBean bean = response.body();
                            // Only status "00" counts as success, and then the screen closes. Any
                            // other status shows the server's message and keeps the typed input on
                            // screen for another try.
                            if (bean.getStatus().equals("00")) {
                                ToastUtil.showToast("添加成功！");
                                finish();
                            } else {
                                ToastUtil.showToast(bean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<AddBean> call, Throwable t) {
                        // Only an unknown-host failure shows a message. Other failures pass
                        // without any feedback.
                        if (t instanceof UnknownHostException) {
                            ToastUtil.showToast("当前网络异常，请检查网络!");
                        }
                    }
                });
    }
}
