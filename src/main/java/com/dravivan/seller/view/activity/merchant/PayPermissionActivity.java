/*
 * Shows one merchant's payment permissions and lets the user change them. onCreate reads the
 * merchant id from the Intent, locks the three toggles and the remark field, hides Confirm and
 * loads the current values through getMerPayPermission. Tapping rlEdit unlocks the controls.
 * Confirm shows a dialog, and its positive button calls editMerPayPermission, which posts each
 * toggle as "1" or "0" with the trimmed remark. On a "00" reply it locks the controls again and
 * reloads. Both requests sign a TreeMap that holds the same fields as their form.
 */
package com.dravivan.seller.view.activity.merchant;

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

public class PayPermissionActivity extends BaseActivity {

    @BindView(R.id.tvMerchantCode)
    TextView tvMerchantCode;
    @BindView(R.id.tvMerchantName)
    TextView tvMerchantName;
    @BindView(R.id.buttonPosRefund)
    ToggleButton buttonPosRefund;
    @BindView(R.id.buttonScanRefund)
    ToggleButton buttonScanRefund;
    @BindView(R.id.buttonIsForceRemark)
    ToggleButton buttonIsForceRemark;
    @BindView(R.id.ll_remark_content)
    LinearLayout ll_remark_content;
    @BindView(R.id.et_remark)
    EditText et_remark;
    @BindView(R.id.btnConfirm)
    Button btnConfirm;

    /**
     * Starts as "", but onCreate replaces it with the Intent extra, which getStringExtra returns
     * as null when the extra is absent.
     */
    private String MerchantID = "";

    @Override
    protected void setComponent() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_permission);
        StatusBarUtil.StatusBarLightMode(this);
        ButterKnife.bind(this);

        // MerchantActivity puts this extra in from the tapped row's merchant id.
        MerchantID = getIntent().getStringExtra("MerchantID");

        initView();
    }

    private void initView() {

        // The screen opens read-only: controls stay disabled and Confirm stays hidden until rlEdit
        // is tapped.
        buttonPosRefund.setEnabled(false);
        buttonScanRefund.setEnabled(false);
        buttonIsForceRemark.setEnabled(false);
        et_remark.setEnabled(false);

        btnConfirm.setVisibility(View.GONE);

        // initData only queues the request, and the reply arrives after initView returns. By then
        // the listener below is attached, so the reply's setChecked on this toggle can also run
        // it.
        initData();


        // Shows the remark box only while forced remark is on. Hiding the box keeps its text, and
        // that text is still sent on save.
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


    @OnClick({R.id.rlBack, R.id.btnConfirm, R.id.rlEdit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                onBackPressed();
                break;
            // Only unlocks the controls; nothing is sent until Confirm is tapped and the dialog's
            // positive button is pressed.
            case R.id.rlEdit:
                buttonPosRefund.setEnabled(true);
                buttonScanRefund.setEnabled(true);
                buttonIsForceRemark.setEnabled(true);
                et_remark.setEnabled(true);
                et_remark.setHint("请输入备注信息");
                btnConfirm.setVisibility(View.VISIBLE);
                break;
            case R.id.btnConfirm:

                // The neutral button only closes the dialog, so the edits stay on screen and the
                // controls stay unlocked.
                final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogCustomStyle2);
                builder.setTitle("修改提示");
                builder.setMessage("是否要修改商户的支付权限?");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        editMerPayPermission();
                    }
                });
                builder.setNeutralButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * Reads the toggles and the remark twice, once for the signed map and once for the form. Both
     * reads run on the main thread in one pass, so the two sets of values match. Example: POS
     * refund on, QR refund off, forced remark on and remark "  note " give IsPosRefund "1",
     * IsQRRefund "0", IsForceRemark "1" and ForceRemarkContent "note".
     */
    private void editMerPayPermission() {
        // Both callbacks hide this dialog, including on a non-2xx response.
        showLoadingDialog();

        String timeSpan = TimeUtils.getCurrentTime();
        // String order sorts these keys as ForceRemarkContent, IsForceRemark, IsPosRefund,
        // IsQRRefund, MerchantID, Timespan, UserCode; the sign is taken from that order.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("Timespan", timeSpan);
        map.put("UserCode", "10000001");
        map.put("MerchantID", MerchantID);
        map.put("IsForceRemark", buttonIsForceRemark.isChecked() ? "1" : "0");
        map.put("IsPosRefund", buttonPosRefund.isChecked() ? "1" : "0");
        map.put("IsQRRefund", buttonScanRefund.isChecked() ? "1" : "0");
        map.put("ForceRemarkContent", et_remark.getText().toString().trim());

        Log.e("treeMap", map.toString());

        String sign = ParamUtil.mapPrivateToSign(map);

        FormBody formBody = new FormBody.Builder()
                .add("UserCode", "10000001")
                .add("Timespan", timeSpan)
                .add("MerchantID", MerchantID)
                .add("IsForceRemark", buttonIsForceRemark.isChecked() ? "1" : "0")
                .add("IsPosRefund", buttonPosRefund.isChecked() ? "1" : "0")
                .add("IsQRRefund", buttonScanRefund.isChecked() ? "1" : "0")
                .add("ForceRemarkContent", et_remark.getText().toString().trim())
                .add("sign", sign)
                .build();
        Call<AddBean> repos = CreateRequestEntity.getWebService().editMerPayPermission(formBody);
        repos.enqueue(new Callback<AddBean>() {
            @Override
            public void onResponse(Call<AddBean> call, Response<AddBean> response) {

                if (response.isSuccessful()) {

                    AddBean bean = response.body();
                    Log.e("TAG", bean.toString());

                    // On success the controls are locked again as at startup, and initData reloads
                    // the screen with the stored values.
                    if (bean.getStatus().equals("00")) {


                        ToastUtil.showToast("修改成功!");
                        buttonPosRefund.setEnabled(false);
                        buttonScanRefund.setEnabled(false);
                        buttonIsForceRemark.setEnabled(false);
                        et_remark.setEnabled(false);


                        btnConfirm.setVisibility(View.GONE);
                        initData();

                    } else {
                        // Any status other than "00" shows the server's message and leaves the
                        // controls unlocked, so the user can try again.
                        ToastUtil.showToast(bean.getMsg());
                    }

                }
                hideLoadingDialog();
            }

            @Override
            public void onFailure(Call<AddBean> call, Throwable t) {
                // Only an unknown-host failure shows a toast; other failures just close the
                // loading dialog.
                if (t instanceof UnknownHostException) {
                    ToastUtil.showToast("当前网络异常，请检查网络!");
                }
                hideLoadingDialog();
            }
        });
    }


    /**
     * Loads the stored permissions and fills the screen. It runs at startup and after each
     * successful save. Labels, toggles and remark change only when the status is "00".
     */
    private void initData() {

        String timeSpan = TimeUtils.getCurrentTime();
        TreeMap<String, String> map = new TreeMap<>();
        map.put("Timespan", timeSpan);
        map.put("UserCode", "10000001");
        map.put("MerchantID", MerchantID);

        String sign = ParamUtil.mapPrivateToSign(map);

        FormBody formBody = new FormBody.Builder()
                .add("UserCode", "10000001")
                .add("Timespan", timeSpan)
                .add("MerchantID", MerchantID)
                .add("sign", sign)
                .build();
        Call<MerPayData> repos = CreateRequestEntity.getWebService().getMerPayPermission(formBody);
        repos.enqueue(new Callback<MerPayData>() {
            @Override
            public void onResponse(Call<MerPayData> call, Response<MerPayData> response) {
                if (response.isSuccessful()) {
                    MerPayData data = response.body();
                    Log.e("TAG", data.toString());

                    if (data.getStatus().equals("00")) {
                        MerPayData.DataBean dataBean = data.getData();
                        // A null code or name leaves the text view as it was.
                        if (dataBean.getMerchantCode() != null) {
                            tvMerchantCode.setText(dataBean.getMerchantCode());
                        }
                        if (dataBean.getMerchantName() != null) {
                            tvMerchantName.setText(dataBean.getMerchantName());
                        }

                        String IsPosRefund = dataBean.getIsPosRefund();
                        String IsQRRefund = dataBean.getIsQRRefund();
                        String IsForceRemark = dataBean.getIsForceRemark();
                        String ForceRemarkContent = dataBean.getForceRemarkContent();

                        // An empty stored remark clears the hint, not the text, so the read-only
                        // field looks blank; rlEdit sets the hint again.
                        if (!TextUtils.isEmpty(ForceRemarkContent)) {
                            et_remark.setText(ForceRemarkContent);
                        } else {
                            et_remark.setHint("");
                        }

                        // Only the exact string "1" checks a toggle; "0" or any other value
                        // unchecks it.
                        buttonIsForceRemark.setChecked(IsForceRemark.equals("1"));
                        buttonPosRefund.setChecked(IsPosRefund.equals("1"));
                        buttonScanRefund.setChecked(IsQRRefund.equals("1"));

                        // Visibility is set here as well because setChecked calls the listener
                        // only when the checked state actually changes.
                        ll_remark_content.setVisibility(IsForceRemark.equals("1") ? View.VISIBLE : View.GONE);

                    }


                } else {
                    // HTTP errors are only logged; the screen keeps what it showed before.
                    Log.e("TAG", response.code() + response.message());
                }
            }

            @Override
            public void onFailure(Call<MerPayData> call, Throwable t) {
            }
        });

    }
}
