/*
 * Shows one store's codes and names along with its forced-remark settings, and lets the user
 * change those settings. The store arrives as a serialized row bean from StoreActivity. initView
 * fills the fixed fields and initData fetches the current toggle state and remark text. Editing
 * stays locked until the edit row is tapped, which unlocks the toggle and the text field and shows
 * the confirm button. A confirmed save posts the new values, locks the form again and reloads the
 * settings, and any failure to load them closes the screen.
 */
package com.dravivan.seller.view.activity.store;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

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

public class StorePermissionActivity extends BaseActivity {
    @BindView(R.id.tvStoreCode)
    TextView tvStoreCode;
    @BindView(R.id.tvMerchantCode)
    TextView tvMerchantCode;
    @BindView(R.id.tvStoreName)
    TextView tvStoreName;
    @BindView(R.id.tvMerchantName)
    TextView tvMerchantName;
    @BindView(R.id.buttonIsForceRemark)
    ToggleButton buttonIsForceRemark;
    @BindView(R.id.et_remark)
    EditText et_remark;
    @BindView(R.id.btnConfirm)
    Button btnConfirm;
    @BindView(R.id.ll_remark_content)
    LinearLayout ll_remark_content;
    /**
     * Read from the "dataBean" extra in onCreate. Its store ID is the key for both requests, and
     * its codes and names fill the header fields.
     */
    private StoresBean.DataBean dataBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_permission);
        StatusBarUtil.StatusBarLightMode(this);
        ButterKnife.bind(this);
        dataBean = (StoresBean.DataBean) getIntent().getSerializableExtra("dataBean");
        initView();
    }

    private void initView() {
        // The screen starts read-only, with the toggle and remark field disabled and the confirm
        // button hidden until rlEdit is tapped.
        buttonIsForceRemark.setEnabled(false);
        et_remark.setEnabled(false);
        btnConfirm.setVisibility(View.GONE);
        tvStoreCode.setText(dataBean.getStoreCode());
        tvMerchantCode.setText(dataBean.getMerchantCode());
        tvStoreName.setText(dataBean.getStoreName());
        tvMerchantName.setText(dataBean.getMerchantName());
        // The request is enqueued here, but Retrofit delivers its reply on the main thread after
        // this method returns. By then the listener below is attached, so the reply's setChecked
        // call also fires it.
        initData();
        // The remark box is visible only while forced remark is on. The field keeps its text while
        // hidden, and editPermission still sends that text.
        buttonIsForceRemark.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ll_remark_content.setVisibility(View.VISIBLE);
                } else {
                    ll_remark_content.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void setComponent() {

    }

    @OnClick({R.id.rlBack, R.id.btnConfirm, R.id.rlEdit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlBack:
                onBackPressed();
                break;
            case R.id.btnConfirm:
                // Saving needs confirmation first. Only the positive button calls editPermission,
                // and the neutral button only dismisses the dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(StorePermissionActivity.this, R.style.AlertDialogCustomStyle2);
                builder.setTitle("修改提示");
                builder.setMessage("是否要修改门店码牌备注?");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        editPermission();
                    }
                });
                builder.setNeutralButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
                break;
            case R.id.rlEdit:
                // This unlocks editing. The form is locked again only after a successful save, so
                // a failed save leaves it editable for another try.
                buttonIsForceRemark.setEnabled(true);
                et_remark.setEnabled(true);
                et_remark.setHint("请输入备注信息");
                btnConfirm.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void editPermission() {
        // Both callbacks below hide the loading dialog, whether the outcome is success, an error
        // status, an HTTP error or a network failure.
        showLoadingDialog();
        String timestamp = TimeUtils.getCurrentTime();
        TreeMap<String, String> paramsMap = new TreeMap<>();
        paramsMap.put("Timespan", timestamp);
        paramsMap.put("UserCode", "10000001");
        paramsMap.put("StoreID", dataBean.getStoreID());
        // The toggle maps to "1" when on and "0" when off. The form below reads the same views
        // again, and both reads happen within this one call on the UI thread, so the signed and
        // sent values match.
        paramsMap.put("IsForceRemark", buttonIsForceRemark.isChecked() ? "1" : "0");
        // The remark text is trimmed and sent even when forced remark is off.
        paramsMap.put("ForceRemarkContent", et_remark.getText().toString().trim());
        Log.e("treeMap", paramsMap.toString());
        String sign = ParamUtil.mapPrivateToSign(paramsMap);
        FormBody body = new FormBody.Builder()
                .add("UserCode", "10000001")
                .add("Timespan", timestamp)
                .add("StoreID", dataBean.getStoreID())
                .add("IsForceRemark", buttonIsForceRemark.isChecked() ? "1" : "0")
                .add("ForceRemarkContent", et_remark.getText().toString().trim())
                .add("sign", sign)
                .build();
        CreateRequestEntity.getWebService()
                .editStoreRemarkInfo(body)
                .enqueue(new Callback<AddBean>() {
                    @Override
                    public void onResponse(Call<AddBean> call, Response<AddBean> response) {
                        if (response.isSuccessful()) {
                            AddBean bean = response.body();
                            Log.e("TAG", bean.toString());
                            if (bean.getStatus().equals("00")) {
                                ToastUtil.showToast("修改成功!");
                                buttonIsForceRemark.setEnabled(false);
                                et_remark.setEnabled(false);
                                btnConfirm.setVisibility(View.GONE);
                                // Reloading after a successful save shows what the server stored,
                                // not what was typed.
                                initData();
                            } else {
                                ToastUtil.showToast(bean.getMsg());
                            }
                        }
                        hideLoadingDialog();
                    }

                    @Override
                    public void onFailure(Call<AddBean> call, Throwable t) {
                        if (t instanceof UnknownHostException) {
                            ToastUtil.showToast("当前网络异常，请检查网络!");
                        }
                        hideLoadingDialog();
                    }
                });
    }

    private void initData() {
        String timestamp = TimeUtils.getCurrentTime();
        TreeMap<String, String> paramsMap = new TreeMap<>();
        paramsMap.put("Timespan", timestamp);
        paramsMap.put("UserCode", "10000001");
        paramsMap.put("StoreID", dataBean.getStoreID());
        String sign = ParamUtil.mapPrivateToSign(paramsMap);
        FormBody body = new FormBody.Builder()
                .add("UserCode", "10000001")
                .add("Timespan", timestamp)
                .add("StoreID", dataBean.getStoreID())
                .add("sign", sign)
                .build();
        CreateRequestEntity.getWebService()
                .getStoreRemarkInfo(body)
                .enqueue(new Callback<StoreRemarkBean>() {
                    @Override
                    public void onResponse(Call<StoreRemarkBean> call, Response<StoreRemarkBean> response) {
                        if (response.isSuccessful()) {
                            StoreRemarkBean bean = response.body();
                            Log.e("TAG", bean.toString());
                            if (bean.getStatus().equals("00")) {
                                StoreRemarkBean.DataBean data = bean.getData();
                                String isForceRemark = data.getIsForceRemark();
                                String forceRemarkContent = data.getForceRemarkContent();
                                // An empty saved remark clears the hint instead of setting text,
                                // so the locked field shows nothing at all.
                                if (!TextUtils.isEmpty(forceRemarkContent)) {
                                    et_remark.setText(forceRemarkContent);
                                } else {
                                    et_remark.setHint("");
                                }
                                // Only "1" turns the toggle on. Any other value leaves it off and
                                // hides the remark box.
                                buttonIsForceRemark.setChecked(isForceRemark.equals("1") ? true : false);
                                ll_remark_content.setVisibility(isForceRemark.equals("1") ? View.VISIBLE : View.GONE);
                            } else {
                                // Without the saved settings the screen would show defaults, and
                                // a save would write them over the server's; so it closes, as on
                                // any failure.
                                ToastUtil.showToast(bean.getMsg());
                                finish();
                            }
                        } else {
                            // An HTTP error logs the code and message, shows a retry toast and
                            // closes the screen, the same as a network failure below.
                            Log.e("TAG", response.code() + response.message());
                            ToastUtil.showToast("请求失败，请稍后重试!");
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(Call<StoreRemarkBean> call, Throwable t) {
                        // An unknown host gets the network message, and any other failure gets the
                        // generic retry message. The screen closes in both cases.
                        if (t instanceof UnknownHostException) {
                            ToastUtil.showToast("当前网络异常，请检查网络!");
                        } else {
                            ToastUtil.showToast("请求失败，请稍后重试!");
                        }
                        finish();
                    }
                });
    }
}
