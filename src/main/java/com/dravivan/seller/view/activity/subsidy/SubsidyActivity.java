/*
 * Shows a list of subsidy policy entries fetched from a web service. onCreate binds the views,
 * enqueues a signed form request and then sets up the RecyclerView. The asynchronous callback
 * appends any returned entries to the list given to the adapter and refreshes it, so it relies on
 * initView having run before the response arrives.
 */
package com.dravivan.seller.view.activity.subsidy;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.FormBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubsidyActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private SubsidyAdapter adapter;
    /**
     * The callback appends to this same list instance that initView passes to the adapter, and it
     * is never replaced.
     */
    private List<SubsidyBean.DataBean> infoBeanList = new ArrayList<>();

    @Override
    protected void setComponent() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subsidy);
        StatusBarUtil.StatusBarLightMode(this);
        ButterKnife.bind(this);

        // The request is only enqueued here, so the adapter that initView creates on the next line
        // is normally in place before the callback uses it.
        getPolicyInfo();
        initView();   
    }

    @OnClick({R.id.rlBack})
    public void onClick(View view) {
        final int id = view.getId();
        if (id == R.id.rlBack) {
            onBackPressed();
        }
    }

    private void initView() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SubsidyAdapter(this, infoBeanList);
        recyclerView.setAdapter(adapter);
    }

    private void getPolicyInfo() {
        String Timespan = TimeUtils.getCurrentTime();
        String MerchantID = PreferenceUtils.getPrefString("MerchantID", "");
        // Parameters are signed in sorted key order
        TreeMap<String, String> map = new TreeMap<>();
        map.put("Timespan", Timespan);
        map.put("UserCode", "10000001");
        map.put("MerchantID", MerchantID);
        // The signature covers exactly these three values, so the form body below must send
        // identical Timespan, UserCode and MerchantID values alongside it.
        String sign = ParamUtil.mapPrivateToSign(map);
        FormBody body = new FormBody.Builder()
                .add("UserCode", "10000001")
                .add("Timespan", Timespan)
                .add("MerchantID", MerchantID)
                .add("sign", sign)
                .build();
        CreateRequestEntity.getWebService().getPolicyInfo(body).enqueue(new Callback<SubsidyBean>() {
            @Override
            public void onResponse(Call<SubsidyBean> call, Response<SubsidyBean> response) {
                if (response.isSuccessful()) {
                    SubsidyBean bean = response.body();
                    // Only status "00" is handled as success; any other status shows the server's
                    // message as a toast.
                    if (bean.getStatus().equals("00")) {
                        // A null or empty data list leaves the displayed list unchanged, with no
                        // message.
                        if (bean.getData() != null && bean.getData().size() > 0) {
                            infoBeanList.addAll(bean.getData());
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        ToastUtil.showToast(bean.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<SubsidyBean> call, Throwable t) {
                // Only an unknown-host failure shows the network toast; every other failure is
                // dropped silently.
                if (t instanceof UnknownHostException) {
                    ToastUtil.showToast("当前网络异常，请检查网络!");
                }
            }
        });
    }
}
