/*
 * Shows a seller's device-apply records in a list and, when the stored BodyType is "2", lets the
 * user pick a sub-merchant whose records are then loaded instead. onCreate binds the views and
 * builds the list, and for that body type it fetches the sub-merchants to build a bottom picker
 * dialog. onResume and a picker selection both call initData. initData cancels any earlier
 * request, empties the shared list and posts a signed form request whose rows refill it. Tapping a
 * row opens ApplyDetailActivity with that row.
 */
package com.dravivan.seller.view.activity.settings;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravivan.seller.R;
import com.dravivan.seller.model.api.CreateRequestEntity;
import com.dravivan.seller.jpush.model.entity.SubMerchBean;
import com.dravivan.seller.util.ParamUtil;
import com.dravivan.seller.util.PreferenceUtils;
import com.dravivan.seller.util.StatusBarUtil;
import com.dravivan.seller.util.TimeUtils;
import com.dravivan.seller.view.activity.BaseActivity;
import com.dravivan.seller.view.widget.merchpicker.MerchPicker;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.FormBody;

import retrofit2.Call;
import retrofit2.Response;

public class DeviceApplyActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rlMerchant)
    RelativeLayout rlMerchant;
    @BindView(R.id.tvMerchantInfo)
    TextView tvMerchantInfo;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;

    /**
     * Rows shown by the adapter. The list is changed in place, cleared and then refilled, and the
     * adapter is notified after each change.
     */
    private List<ApplyBean.DataBean> infoBeans = new ArrayList<>();
    private ApplyAdapter adapter;
    /**
     * Built only after the sub-merchant request succeeds. Until then it is null, and tapping the
     * merchant row does nothing.
     */
    private MerchPicker merchPicker;
    /**
     * The latest record-list request, kept so the next initData call can cancel it before starting
     * another.
     */
    private Call<ApplyBean> recordCall;

    protected void setComponent() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_apply);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this);
        initView();
    }

    private void initView() {

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ApplyAdapter(this, infoBeans);
        recyclerView.setAdapter(adapter);

        adapter.setListener(new ApplyAdapter.OnItemSelectListener() {
            @Override
            public void onDetail(ApplyBean.DataBean dataBean) {
                Intent intent = new Intent(DeviceApplyActivity.this, ApplyDetailActivity.class);
                // The row itself travels as the "dataBean" extra, so ApplyBean.DataBean must be
                // Parcelable or Serializable for this putExtra call to compile.
                intent.putExtra("dataBean", dataBean);
                startActivity(intent);
            }
        });

        // The stored value is compared with "2" using a "" default, so a missing key hides both
        // the merchant row and its label.
        if (PreferenceUtils.getPrefString("BodyType", "").equals("2")) {
            rlMerchant.setVisibility(View.VISIBLE);
            //获取商户下面的子商户列表
            getMerchantList();
        } else {
            rlMerchant.setVisibility(View.GONE);
            tvMerchantInfo.setVisibility(View.GONE);
        }
    }


    /**
     * Requests the sub-merchants of the logged-in body and builds the picker from them only when
     * the response is successful and has a non-null data block.
     */
    private void getMerchantList() {

        String UserCode = "10000001";
        String Timespan = TimeUtils.getCurrentTime();
        String BodyType = PreferenceUtils.getPrefString("BodyType", "");
        String bodyId = PreferenceUtils.getPrefString("BodyID", "");

        // The TreeMap keeps the fields in key order for ParamUtil to sign. The form below must
        // send the same values, plus the resulting sign.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("Timespan", Timespan);
        map.put("UserCode", UserCode);
        map.put("BodyID", bodyId);
        map.put("BodyType", BodyType);
        String sign = ParamUtil.mapPrivateToSign(map);

        FormBody formBody = new FormBody.Builder()
                .add("UserCode", UserCode)
                .add("Timespan", Timespan)
                .add("BodyID", bodyId)
                .add("BodyType", BodyType)
                .add("sign", sign)
                .build();
        CreateRequestEntity.getWebService().getSubMerchantInfo(formBody)
                .enqueue(new retrofit2.Callback<SubMerchBean>() {

                    @Override
                    public void onResponse(Call<SubMerchBean> call, Response<SubMerchBean> response) {

                        if (response.isSuccessful()) {
                            SubMerchBean subMerchBean = response.body();
                            if (subMerchBean != null && subMerchBean.getData() != null) {
                                List<SubMerchBean.DataBean.MerchantListBean> merchantList = subMerchBean.getData().getMerchantList();

                                merchPicker = new MerchPicker(DeviceApplyActivity.this, R.style.MyTypeDialog, merchantList);
                                merchPicker.setStoreClickListener(new MerchPicker.OnMerchClickListener() {
                                    @Override
                                    public void onMerchClick(SubMerchBean.DataBean.MerchantListBean merchantListBean) {
                                        merchPicker.dismiss();

                                        tvMerchantInfo.setVisibility(View.VISIBLE);
                                        // The label reads code, a dash, then name; for example,
                                        // code M01 and name Shop give "M01-Shop".
                                        tvMerchantInfo.setText(merchantListBean.getMerchantCode() + "-" + merchantListBean.getMerchantName());

                                        // Reloads the records for the chosen sub-merchant's ID,
                                        // replacing whatever onResume loaded.
                                        initData(merchantListBean.getMerchantID());
                                    }
                                });

                                // Without a window the picker is still kept and can be shown, but
                                // it keeps its default placement and size.
                                final Window window = merchPicker.getWindow();
                                if (window == null) {
                                    return;
                                }
                                // Bottom gravity, zero decor padding and MATCH_PARENT width make
                                // the dialog span the screen edge to edge at the bottom, with
                                // WRAP_CONTENT letting its content set the height.
                                window.setGravity(Gravity.BOTTOM);
                                window.getDecorView().setPadding(0, 0, 0, 0);
                                WindowManager.LayoutParams lp = window.getAttributes();
                                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                                window.setAttributes(lp);
                            }
                        }
                    }

                    // A failed sub-merchant request is ignored, so the merchant row stays visible
                    // but inert.
                    @Override
                    public void onFailure(Call<SubMerchBean> call, Throwable t) {

                    }
                });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and again each time the screen returns to the front, such as back
        // from the detail screen. It reloads using the MerchantID stored in preferences and sends
        // an empty string if none is stored.
        String del_merchantId = PreferenceUtils.getPrefString("MerchantID", "");
        initData(del_merchantId);
    }


    /**
     * The list is cleared and the adapter notified at once, and any earlier list request still in
     * flight is cancelled.
     */
    private void initData(String MerchantID) {

        if (recordCall != null) {
            recordCall.cancel();
        }
        infoBeans.clear();
        adapter.notifyDataSetChanged();
        String UserCode = "10000001";
        String Timespan = TimeUtils.getCurrentTime();
        String bodyId = PreferenceUtils.getPrefString("BodyID", "");
        String BodyType = PreferenceUtils.getPrefString("BodyType", "");

        // Here the keys are bodyId and bodyType in lower camel case, unlike getMerchantList. The
        // signed keys and the sent keys must match, so change both together. Paging is fixed to
        // page 1 with 100 rows, so records beyond the first 100 are not requested.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("Timespan", Timespan);
        map.put("UserCode", UserCode);
        map.put("bodyId", bodyId);
        map.put("bodyType", BodyType);
        map.put("MerchantID", MerchantID);
        map.put("StartPage", "1");
        map.put("PageSize", "100");
        String sign = ParamUtil.mapPrivateToSign(map);
        FormBody formBody = new FormBody.Builder()
                .add("UserCode", UserCode)
                .add("Timespan", Timespan)
                .add("bodyId", bodyId)
                .add("bodyType", BodyType)
                .add("MerchantID", MerchantID)
                .add("PageSize", "100")
                .add("StartPage", "1")
                .add("sign", sign)
                .build();
        Log.e("TAG", map.toString());
        recordCall = CreateRequestEntity.getWebService().getSendOutRecordList(formBody);
        recordCall.enqueue(new retrofit2.Callback<ApplyBean>() {

            @Override
            public void onResponse(Call<ApplyBean> call, Response<ApplyBean> response) {

                if (response.isSuccessful()) {
                    ApplyBean infoBean = response.body();
                    Log.e("TAG", String.valueOf(infoBean));
                    // Rows are appended only when a body came back and its status equals "00". Any
                    // other status leaves the list empty, so the empty label shows.
                    if (infoBean != null && infoBean.getStatus().equals("00")) {
                        infoBeans.addAll(infoBean.getData());
                    }

                    // Both branches notify the adapter, and only the empty label's visibility
                    // differs. For example, three returned rows hide the label.
                    if (infoBeans.size()>0){
                        tvEmpty.setVisibility(View.GONE);
                        adapter.notifyDataSetChanged();
                    }else {
                        tvEmpty.setVisibility(View.VISIBLE);
                        adapter.notifyDataSetChanged();
                    }

                } else {
                    // On an HTTP error the list is still empty from initData's clear, so only the
                    // label needs updating.
                    Log.e("TAG", response.code() + response.message());
                    tvEmpty.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<ApplyBean> call, Throwable t) {
                // A call cancelled by a newer initData reports here. Returning early keeps that
                // stale failure from showing the empty label over the newer request's result.
                if (call.isCanceled()) {
                    return;
                }
                Log.e("TAG", String.valueOf(t.getMessage()));
                tvEmpty.setVisibility(View.VISIBLE);
            }
        });
    }


    @OnClick({R.id.rlBack, R.id.rlMerchant})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                onBackPressed();
                break;
            case R.id.rlMerchant:
                showMerchList();
                break;
        }

    }

    /**
     * Shows the picker only once it has been built from a successful sub-merchant response.
     */
    private void showMerchList() {
        if (merchPicker == null) {
            return;
        }
        merchPicker.show();
    }

}
