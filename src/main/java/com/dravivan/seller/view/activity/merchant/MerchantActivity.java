/*
 * Lists the sub-merchants for the body ID and type stored in preferences, and opens a merchant's
 * store list or payment-permission screen. Each onResume clears the list and builds a signed form
 * from the current time, a fixed user code and the two preference values. It then calls
 * getSubMerchantInfo asynchronously. The reply refills infoBeans, the same list object the
 * MerchantAdapter was given, so notifyDataSetChanged is enough to redraw it. The adapter reports
 * row actions through OnItemSelectListener with the merchant id.
 */
package com.dravivan.seller.view.activity.merchant;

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
import com.dravivan.seller.jpush.model.entity.SubMerchBean;
import com.dravivan.seller.util.ParamUtil;
import com.dravivan.seller.util.PreferenceUtils;
import com.dravivan.seller.util.StatusBarUtil;
import com.dravivan.seller.util.TimeUtils;
import com.dravivan.seller.view.activity.BaseActivity;
import com.dravivan.seller.view.activity.store.StoreActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.FormBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MerchantActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;


    /**
     * Shared with the adapter by reference. It must be changed in place with clear and addAll,
     * never reassigned, or the adapter would keep showing the old list.
     */
    private List<SubMerchBean.DataBean.MerchantListBean> infoBeans = new ArrayList<>();

    /**
     * Created in initView, which onCreate runs before the first onResume, so initData can always
     * use it.
     */
    private MerchantAdapter adapter;


    @Override
    protected void setComponent() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant);
        StatusBarUtil.StatusBarLightMode(this);
        ButterKnife.bind(this);
        initView();
    }


    private void initView() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MerchantAdapter(this, infoBeans);
        // Both callbacks pass the id on under the extra key "MerchantID"; PayPermissionActivity
        // reads that key in onCreate.
        adapter.setListener(new MerchantAdapter.OnItemSelectListener() {
            @Override
            public void onStoreList(String MerchantID) {
                Intent intent = new Intent(MerchantActivity.this, StoreActivity.class);
                intent.putExtra("MerchantID", MerchantID);
                startActivity(intent);
            }

            @Override
            public void onDetail(String MerchantID) {
                Intent intent = new Intent(MerchantActivity.this, PayPermissionActivity.class);
                intent.putExtra("MerchantID", MerchantID);
                startActivity(intent);
            }
        });

        recyclerView.setAdapter(adapter);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here refreshes the list every time the screen comes back to the front, for
        // example after returning from PayPermissionActivity.
        initData();
    }

    private void initData() {
        // Emptying the list first means old rows are not shown while the request is running.
        infoBeans.clear();
        adapter.notifyDataSetChanged();
        String timeSpan = TimeUtils.getCurrentTime();
        String bodyId = PreferenceUtils.getPrefString("BodyID", "");
        String bodyType = PreferenceUtils.getPrefString("BodyType", "");

        // TreeMap orders keys by String compareTo, with uppercase first: Timespan, UserCode,
        // bodyId, bodyType. The sign is computed from that sorted map.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("Timespan", timeSpan);
        map.put("UserCode", "10000001");
        map.put("bodyId", bodyId);
        map.put("bodyType", bodyType);
        String sign = ParamUtil.mapPrivateToSign(map);

        // The form carries the same four values as the signed map plus the sign. timeSpan is read
        // once, so the map and the form always hold the same time.
        FormBody formBody = new FormBody.Builder()
                .add("UserCode", "10000001")
                .add("Timespan", timeSpan)
                .add("bodyId", bodyId)
                .add("bodyType", bodyType)
                .add("sign", sign)
                .build();
        Call<SubMerchBean> subMerch = CreateRequestEntity.getWebService().getSubMerchantInfo(formBody);

        // Retrofit on Android runs callbacks on the main thread, which is why the views are
        // changed directly inside them.
        subMerch.enqueue(new Callback<SubMerchBean>() {
            @Override
            public void onResponse(Call<SubMerchBean> call, Response<SubMerchBean> response) {
                if (response.isSuccessful()) {
                    SubMerchBean bean = response.body();
                    // Cleared again so this reply replaces the list instead of adding to anything
                    // filled in since the request started, such as the reply to an earlier
                    // onResume.
                    infoBeans.clear();

                    if (bean != null) {
                        // Only status "00" fills the list; any other status leaves it empty, and
                        // the empty view is shown below.
                        if (bean.getStatus().equals("00")) {
                            SubMerchBean.DataBean data = bean.getData();
                            List<SubMerchBean.DataBean.MerchantListBean> merchantList = data.getMerchantList();
                            infoBeans.addAll(merchantList);
                        }
                    }

                    // An empty result shows tvEmpty; the adapter is notified either way.
                    if (infoBeans.size() > 0) {
                        tvEmpty.setVisibility(View.GONE);
                        adapter.notifyDataSetChanged();
                    } else {
                        tvEmpty.setVisibility(View.VISIBLE);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // On an HTTP error the list stays as initData cleared it, and tvEmpty keeps
                    // its earlier visibility.
                    Log.e("TAG", response.code() + response.message());
                }
            }

            @Override
            public void onFailure(Call<SubMerchBean> call, Throwable t) {
                // String.valueOf turns a null message into the text "null" for the log.
                Log.e("TAG", String.valueOf(t.getMessage()));
            }
        });

    }


    /**
     * Only the back row is bound here; it works like the system back key.
     */
    @OnClick(R.id.rlBack)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                onBackPressed();
                break;
            default:
                break;
        }
    }
}
