/*
 * Lists the stores of the merchant whose ID arrives in the launching intent, and lets the user add
 * a store, delete one, open its details or edit its remark settings. The list is reloaded in every
 * onResume, so it shows fresh data on first display and after returning from any screen started
 * here. A confirmed delete reloads it again when it succeeds. infoBeans is shared with the
 * adapter, so each change to it is followed by notifyDataSetChanged. Each request signs a sorted
 * map of its fields and posts the same fields plus the sign as a form.
 */
package com.dravivan.seller.view.activity.store;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.dravivan.seller.view.activity.SellerActivity;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.FormBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StoreActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;

    /**
     * Handed to StoreAdapter in initView. initData clears and refills this same list instead of
     * assigning a new one, and then notifies the adapter.
     */
    private List<StoresBean.DataBean> infoBeans = new ArrayList<>();
    private StoreAdapter adapter;
    /**
     * Taken from the "MerchantID" intent extra. It is passed on to AddStoreActivity and
     * SellerActivity and sent with every request made here.
     */
    private String MerchantID = "";

    @Override
    protected void setComponent() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store);
        StatusBarUtil.StatusBarLightMode(this);
        ButterKnife.bind(this);
        MerchantID = getIntent().getStringExtra("MerchantID");
        // initView builds the adapter here, before onResume runs. This order matters because
        // initData calls adapter.notifyDataSetChanged from onResume.
        initView();
    }

    @OnClick({R.id.rlAddStore, R.id.rlBack})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlAddStore:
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
     * This only opens the add screen with the merchant ID. A new store appears when this screen
     * resumes and reloads its list.
     */
    private void addStore() {
        Intent intent = new Intent(this, AddStoreActivity.class);
        intent.putExtra("MerchantID", MerchantID);
        startActivity(intent);
    }

    private void initView() {
        // Fixed size tells RecyclerView that item changes do not change its own size, so it can
        // skip a relayout when the data changes.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new StoreAdapter(this, infoBeans);
        recyclerView.setAdapter(adapter);
        // The adapter reports three per-row actions: delete, open details, and edit the remark
        // settings.
        adapter.setListener(new StoreAdapter.OnItemSelectListener() {

            @Override
            public void onSelect(final String StoreID) {//删除门店
                // The delete request is sent only from the confirm button. Cancel just dismisses
                // the dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(StoreActivity.this,
                        R.style.AlertDialogCustomStyle2);
                builder.setTitle("删除提示");
                builder.setMessage("删除后门店将无法恢复,请谨慎操作!");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The signed fields are the timestamp, the fixed user code, the merchant
                        // ID and this row's store ID. The form sends the same four values plus the
                        // sign.
                        String timestamp = TimeUtils.getCurrentTime();
                        TreeMap<String, String> paramsMap = new TreeMap<>();
                        paramsMap.put("Timespan", timestamp);
                        paramsMap.put("UserCode", "10000001");
                        paramsMap.put("MerchantID", MerchantID);
                        paramsMap.put("StoreID", StoreID);
                        String sign = ParamUtil.mapPrivateToSign(paramsMap);
                        FormBody requestBody = new FormBody.Builder()
                                .add("UserCode", "10000001")
                                .add("Timespan", timestamp)
                                .add("StoreID", StoreID)
                                .add("MerchantID", MerchantID)
                                .add("sign", sign)
                                .build();
                        CreateRequestEntity
                                .getWebService()
                                .delStore(requestBody)
                                .enqueue(new Callback<AddBean>() {
                                    @Override
                                    public void onResponse(Call<AddBean> call, Response<AddBean> response) {
                                        if (response.isSuccessful()) {
                                            AddBean addBean = response.body();
                                            // On "00" the whole list is fetched again instead of
                                            // the row being removed locally, so the list matches
                                            // the server. Any other status opens a dialog with the
                                            // server's message and leaves the list unchanged.
                                            if (addBean.getStatus().equals("00")) {
                                                initData();
                                                ToastUtil.showToast("删除成功");
                                            } else {
                                                // The builder is fully qualified because the outer
                                                // dialog uses the platform AlertDialog that is
                                                // imported at the top of the file.
                                                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(StoreActivity.this,
                                                        R.style.AlertDialogCustomStyle2);
                                                builder.setTitle("删除失败");
                                                builder.setMessage(addBean.getMsg());
                                                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                    }
                                                });
                                                builder.create().show();
                                            }
                                        } else {
                                            // An HTTP error is only logged, and the user sees no
                                            // message.
                                            Log.e("TAG", response.code() + response.message());
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<AddBean> call, Throwable t) {
                                        Log.e("TAG", String.valueOf(t.getMessage()));
                                        // The failure is always logged, but a toast appears only
                                        // for an unknown host.
                                        if (t instanceof UnknownHostException) {
                                            ToastUtil.showToast("当前网络异常，请检查网络!");
                                        }
                                    }
                                });
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }

            @Override
            public void onDetail(String storeId, String StoreName) {//进入门店详情
                // SellerActivity receives the store's name and ID together with the merchant ID.
                Intent intent = new Intent(StoreActivity.this, SellerActivity.class);
                intent.putExtra("StoreName", StoreName);
                intent.putExtra("StoreID", storeId);
                intent.putExtra("MerchantID", MerchantID);
                startActivity(intent);
            }

            @Override
            public void onStoreRemark(StoresBean.DataBean dataBean) {
                Intent intent = new Intent(StoreActivity.this, StorePermissionActivity.class);
                // The whole row bean travels as an extra. StorePermissionActivity reads it back
                // with getSerializableExtra, so the bean type has to stay Serializable.
                intent.putExtra("dataBean", dataBean);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because onResume follows onCreate, this covers the first load. It also covers every
        // return from the add, detail and remark screens.
        initData();
    }

    /**
     * The list is cleared before the request is sent. If the body is missing or the status is not
     * "00", the list stays empty and the empty text is shown. An HTTP error or network failure
     * only logs, and the list stays empty.
     */
    private void initData() {
        infoBeans.clear();
        // The adapter is notified right after the list is cleared, so it stops showing the removed
        // rows while the request is still in flight.
        adapter.notifyDataSetChanged();
        String timestamp = TimeUtils.getCurrentTime();
        TreeMap<String, String> paramsMap = new TreeMap<>();
        paramsMap.put("Timespan", timestamp);
        paramsMap.put("UserCode", "10000001");
        paramsMap.put("MerchantID", MerchantID);
        String sign = ParamUtil.mapPrivateToSign(paramsMap);
        FormBody requestBody = new FormBody.Builder()
                .add("UserCode", "10000001")
                .add("Timespan", timestamp)
                .add("MerchantID", MerchantID)
                .add("sign", sign)
                .build();

        CreateRequestEntity
                .getWebService()
                .getStoresByMerID(requestBody)
                .enqueue(new Callback<StoresBean>() {
                    @Override
                    public void onResponse(Call<StoresBean> call, Response<StoresBean> response) {
                        if (response.isSuccessful()) {
                            StoresBean storesBean = response.body();
                            if (storesBean != null && storesBean.getStatus().equals("00")) {
                                infoBeans.addAll(storesBean.getData());
                            }
                            // The empty text is set from the list size after the merge, so it
                            // stays hidden only when the server returned at least one store.
                            if (infoBeans.size() > 0) {
                                tvEmpty.setVisibility(View.GONE);
                            } else {
                                tvEmpty.setVisibility(View.VISIBLE);
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            Log.e("TAG", response.code() + response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<StoresBean> call, Throwable t) {
                        Log.e("TAG", String.valueOf(t.getMessage()));
                    }
                });
    }
}
