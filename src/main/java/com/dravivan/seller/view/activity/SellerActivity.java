/*
 * Lists the cashiers of either one store or the whole merchant, and lets the user add, open or
 * delete a cashier. The StoreID extra sets the scope: when it is non-null, onResume calls
 * initDataWithStoreId, and otherwise initData loads by the MerchantID saved in preferences. Both
 * loaders and the delete callback work on the one infoBeans list that the adapter also holds. Each
 * of them clears or refills that list from a signed form request and then notifies the adapter.
 * Because onResume reloads every time, coming back from the add or detail screen shows the current
 * list.
 */
package com.dravivan.seller.view.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravivan.seller.R;
import com.dravivan.seller.model.api.CreateRequestEntity;
import com.dravivan.seller.jpush.model.entity.AddSellerBean;
import com.dravivan.seller.jpush.model.entity.SellerBean;
import com.dravivan.seller.util.ParamUtil;
import com.dravivan.seller.util.PreferenceUtils;
import com.dravivan.seller.util.StatusBarUtil;
import com.dravivan.seller.util.TimeUtils;
import com.dravivan.seller.util.ToastUtil;
import com.dravivan.seller.view.activity.cashier.CashierActivity;
import com.dravivan.seller.view.adapter.SellerListAdapter;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.FormBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SellerActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rlAdd)
    CardView rlAdd;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;
    /**
     * Created in initView, which onCreate calls before onResume, so it exists before any loader
     * calls notifyDataSetChanged on it.
     */
    private SellerListAdapter adapter;
    /**
     * Shared by reference with the adapter, so rows change only by clearing and adding into this
     * same list followed by notifyDataSetChanged; the list is never replaced with a new one.
     */
    private List<SellerBean.DataBean.CashierListBean> infoBeans = new ArrayList<>();
    /**
     * Read from the launching intent; any of them is null when its extra is absent.
     */
    private String StoreID, StoreName, MerchantID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seller);
        StatusBarUtil.StatusBarLightMode(this);
        ButterKnife.bind(this);
        StoreID = getIntent().getStringExtra("StoreID");
        StoreName = getIntent().getStringExtra("StoreName");
        MerchantID = getIntent().getStringExtra("MerchantID");
        // The title follows StoreName only, while the list scope chosen in onResume follows
        // StoreID.
        if (StoreName != null) {
            tvTitle.setText("门店收银员");
        } else {
            tvTitle.setText("商户收银员");
        }
        initView();
        rlAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SellerActivity.this, AddSellerActivity.class);
                intent.putExtra("MerchantID", MerchantID);
                // The store extras are forwarded only when both are set; otherwise the add screen
                // receives just MerchantID.
                if (StoreName != null && StoreID != null) {
                    intent.putExtra("StoreName", StoreName);
                    intent.putExtra("StoreID", StoreID);
                }
                startActivity(intent);
            }
        });
    }

    //根据返回值的id值,把对应点击事件的布局加上注解 会出现重写onclick方法
    @OnClick(R.id.rlBack)
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rlBack) {
            onBackPressed();
        }
    }

    @Override
    protected void setComponent() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first show and on every return to this screen, so a cashier added elsewhere
        // appears without a manual refresh.
        if (StoreID != null) {
            initDataWithStoreId(StoreID);
        } else {
            initData();
        }
    }

    private void initView() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SellerListAdapter(this, infoBeans);
        recyclerView.setAdapter(adapter);
        // onSelect asks for confirmation before deleting, and onDetail opens the cashier screen
        // for the given id.
        adapter.setListener(new SellerListAdapter.OnItemSelectListener() {
            @Override
            public void onSelect(final String CashierID) {
                AlertDialog.Builder builder = new AlertDialog.Builder(SellerActivity.this, R.style.AlertDialogCustomStyle2);
                builder.setTitle("删除提示");
                builder.setMessage("删除后该账号将无法登录,请谨慎操作!");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A fresh Timespan is taken when the user confirms, not when the dialog
                        // opens.
                        String Timespan = TimeUtils.getCurrentTime();
                        String MerchantID = PreferenceUtils.getPrefString("MerchantID", "");
                        // TreeMap iterates in key order, here CashierID, Timespan, UserCode,
                        // whatever the put order, and that is the order the sign helper receives;
                        // the form carries the same three values plus the resulting sign.
                        TreeMap<String, String> requestdatamap = new TreeMap<>();
                        requestdatamap.put("Timespan", Timespan);
                        requestdatamap.put("UserCode", "10000001");
                        requestdatamap.put("CashierID", CashierID);
                        String signcontent = ParamUtil.mapPrivateToSign(requestdatamap);
                        FormBody formBody = new FormBody.Builder()
                                .add("UserCode", "10000001")
                                .add("Timespan", Timespan)
                                .add("CashierID", CashierID)
                                .add("sign", signcontent)
                                .build();
                        // The call is asynchronous; its callback later reads StoreID from the
                        // activity so the reload uses the same scope that onResume uses.
                        CreateRequestEntity.getWebService().delCashier(formBody).enqueue(new Callback<AddSellerBean>() {
                            @Override
                            public void onResponse(Call<AddSellerBean> call, Response<AddSellerBean> response) {
                                if (response.isSuccessful()) {
                                    AddSellerBean sellerBean = response.body();
                                    // Status "00" is the only value treated as a successful
                                    // delete; a null body or any other status shows the error
                                    // toast and leaves the list as it is.
                                    if (sellerBean != null && sellerBean.getStatus().equals("00")) {
                                        if (StoreID!= null) {
                                            initDataWithStoreId(StoreID);
                                        } else {
                                            initData();
                                        }
                                        ToastUtil.showToast("删除成功");
                                    } else {
                                        ToastUtil.showToast("删除出错，请稍后重试！");
                                    }
                                } else {
                                    // A non-2xx HTTP reply is only logged, with no toast and no
                                    // reload.
                                    Log.e("TAG", response.code() + response.message());
                                }
                            }

                            @Override
                            public void onFailure(Call<AddSellerBean> call, Throwable t) {
                                Log.e("TAG", String.valueOf(t.getMessage()));
                                // Only an unknown host produces a toast; every other failure is
                                // just logged.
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
            public void onDetail(String CashierID) {
                Intent intent = new Intent(SellerActivity.this, CashierActivity.class);
                intent.putExtra("CashierID", CashierID);
                startActivity(intent);
            }
        });
    }

    /**
     * Loads the cashiers of one store. The list is emptied and the adapter notified first, so old
     * rows disappear at once and the later addAll cannot duplicate them.
     */
    private void initDataWithStoreId(String storeId) {
        infoBeans.clear();
        adapter.notifyDataSetChanged();
        String Timespan = TimeUtils.getCurrentTime();
        // Signed in key order StoreID, Timespan, UserCode; the form repeats these values plus
        // sign.
        TreeMap<String, String> requestdatamap = new TreeMap<>();
        requestdatamap.put("Timespan", Timespan);
        requestdatamap.put("UserCode", "10000001");
        requestdatamap.put("StoreID", storeId);
        String signcontent = ParamUtil.mapPrivateToSign(requestdatamap);
        FormBody formBody = new FormBody.Builder()
                .add("UserCode", "10000001")
                .add("Timespan", Timespan)
                .add("StoreID", storeId)
                .add("sign", signcontent)
                .build();

        CreateRequestEntity.getWebService().getCashiersByStore(formBody).enqueue(new Callback<SellerBean>() {
            @Override
            public void onResponse(Call<SellerBean> call, Response<SellerBean> response) {
                if (response.isSuccessful()) {
                    SellerBean sellerBean = response.body();
                    if (sellerBean != null && sellerBean.getStatus().equals("00")) {
                        // Rows are appended to the shared list; when the status is not "00"
                        // nothing is added, so the empty view is shown.
                        infoBeans.addAll(sellerBean.getData().getCashierList());
                    }
                    // The empty view is updated only after a 2xx reply; on an HTTP error or
                    // failure the list stays cleared and tvEmpty keeps its earlier visibility.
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
            public void onFailure(Call<SellerBean> call, Throwable t) {
                Log.e("TAG", String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * Same flow as initDataWithStoreId, but scoped by merchant using the MerchantID saved in
     * preferences rather than the intent extra; a missing preference is sent as an empty string.
     */
    private void initData() {
        infoBeans.clear();
        adapter.notifyDataSetChanged();
        String Timespan = TimeUtils.getCurrentTime();
        String MerchantID = PreferenceUtils.getPrefString("MerchantID", "");
        // Key order here is MerchantID, Timespan, UserCode.
        TreeMap<String, String> requestdatamap = new TreeMap<>();
        requestdatamap.put("Timespan", Timespan);
        requestdatamap.put("UserCode", "10000001");
        requestdatamap.put("MerchantID", MerchantID);
        String signcontent = ParamUtil.mapPrivateToSign(requestdatamap);
        FormBody formBody = new FormBody.Builder()
                .add("UserCode", "10000001")
                .add("Timespan", Timespan)
                .add("MerchantID", MerchantID)
                .add("sign", signcontent)
                .build();

        CreateRequestEntity.getWebService().getCashiers(formBody).enqueue(new Callback<SellerBean>() {
            @Override
            public void onResponse(Call<SellerBean> call, Response<SellerBean> response) {
                if (response.isSuccessful()) {
                    SellerBean sellerBean = response.body();
                    if (sellerBean != null && sellerBean.getStatus().equals("00")) {
                        infoBeans.addAll(sellerBean.getData().getCashierList());
                    }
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
            public void onFailure(Call<SellerBean> call, Throwable t) {
                Log.e("TAG", String.valueOf(t.getMessage()));
            }
        });
    }
}
