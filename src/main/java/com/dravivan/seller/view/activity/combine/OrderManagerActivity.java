/*
 * Shows a seller's combined orders in a paged list with pull-to-refresh, filtered by a date range
 * and an order status, and lets the user create a new combined order. Every request follows the
 * same steps: the parameters go into a TreeMap, ParamUtil.mapPrivateToSign turns them into a sign,
 * and the same values plus that sign are posted as a form body. The fields BeginDate, EndDate,
 * OrderStatus and page are shared state that initData reads on each call. Refresh, picking a date
 * range, picking a status and a successful add all set page to 1 before reloading, while load-more
 * increments page and a failed load steps it back. initStates fetches the status key/value pairs
 * that build the status picker, and showState does nothing until that reply has arrived.
 */
package com.dravivan.seller.view.activity.combine;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravivan.seller.R;
import com.dravivan.seller.model.api.CreateRequestEntity;
import com.dravivan.seller.jpush.model.entity.AddBean;
import com.dravivan.seller.jpush.model.entity.CombinedOrders;
import com.dravivan.seller.jpush.model.entity.KvPairs;
import com.dravivan.seller.util.ParamUtil;
import com.dravivan.seller.util.PreferenceUtils;
import com.dravivan.seller.util.StatusBarUtil;
import com.dravivan.seller.util.TimeUtil;
import com.dravivan.seller.util.TimeUtils;
import com.dravivan.seller.util.ToastUtil;
import com.dravivan.seller.view.activity.BaseActivity;
import com.dravivan.seller.view.activity.combine.adapter.CombineAdapter;
import com.dravivan.seller.view.widget.datepicker.DoubleDatePickerDialog;
import com.dravivan.seller.view.widget.picker.SoundProductPicker;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.net.UnknownHostException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;

import okhttp3.FormBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderManagerActivity extends BaseActivity {

    /**
     * ButterKnife fills these views in onCreate, and it cannot inject private fields, so they must
     * stay non-private.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvState)
    TextView tvState;
    /**
     * Both mAdapter and dataList are replaced each time initView runs, and dataList is the list
     * object the adapter is built with.
     */
    private CombineAdapter mAdapter;
    private List<CombinedOrders.DataBean.CombinedOrdersBean> dataList;

    private DoubleDatePickerDialog doubleDatePickerDialog;
    /**
     * Sent as StartPage and PageSize on every list request, with page counting from 1.
     */
    private String PageSize = "100";
    private int page = 1;
    /**
     * Begin and end dates default to today's date, taken when the activity instance is created;
     * the date dialog later overwrites them in yyyy-MM-dd form.
     */
    private String BeginDate = TimeUtil.getStringDateShort();
    /**
     * Sent as an empty string until a status is picked in showState, which then stores the picked
     * pair's key here.
     */
    private String OrderStatus = "";
    private String EndDate = TimeUtil.getStringDateShort();

    private SoundProductPicker soundProductPicker;
    /**
     * This static field shadows the java.util.Calendar class name, so class constants must be
     * written fully qualified; it is read only once, when the class first loads, so the date
     * dialog opens on that load-time date.
     */
    private static Calendar Calendar = java.util.Calendar.getInstance();


    @Override
    protected void setComponent() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_manager);
        // Binding must come before initView, which uses recyclerView, refreshLayout and tvDate
        // right away.
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this);
        initView();
        initStates();
        // initView's autoRefresh also schedules a page-1 load after a one-second delay, so the
        // first screen gets both this immediate request and that delayed one.
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilds the list with a fresh adapter, resets the date label to today and
        // auto-refreshes page 1 with the current filters each time the activity returns to the
        // foreground.
        initView();
    }

    private void initStates() {
        final String time = TimeUtils.getCurrentTime();
        String BodyID = PreferenceUtils.getPrefString("BodyID", "");
        String BodyType = PreferenceUtils.getPrefString("BodyType", "");
        String MerchantID = PreferenceUtils.getPrefString("MerchantID", "");

        // A TreeMap keeps its keys in natural order, so the sign comes out the same no matter what
        // order the put calls use; the sign itself is added only to the form body.
        TreeMap map = new TreeMap();
        map.put("Timespan", time);
        map.put("UserCode", "10000001");
        map.put("BodyType", BodyType);
        map.put("BodyID", BodyID);
        final String sign = ParamUtil.mapPrivateToSign(map);
        FormBody body = new FormBody.Builder()
                .add("UserCode", "10000001")
                .add("Timespan", time)
                .add("BodyType", BodyType)
                .add("BodyID", BodyID)
                .add("sign", sign)
                .build();
        showLoadingDialog("获取中……");
        CreateRequestEntity.getWebService().getCombinedOrderStatus(body).enqueue(new Callback<KvPairs>() {
            @Override
            public void onResponse(Call<KvPairs> call, Response<KvPairs> response) {
                hideLoadingDialog();
                if (response.isSuccessful()) {
                    // The picker is built only when the body, its data and its pairs are all
                    // present; otherwise soundProductPicker stays null and the status button does
                    // nothing.
                    if (response.body() != null && response.body().getData() != null && response.body().getData().getKvPairs() != null) {
                        //构建订单状态选择器
                        soundProductPicker = new SoundProductPicker(OrderManagerActivity.this, 0, response.body().getData().getKvPairs());
                    }
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onFailure(Call<KvPairs> call, Throwable t) {
                hideLoadingDialog();
                Log.e("TAG", String.valueOf(t.getMessage()));
                // Only an unknown host gets a toast; every other failure is only logged.
                if (t instanceof UnknownHostException) {
                    ToastUtil.showToast("当前网络异常，请检查网络!");
                }
            }
        });
    }

    /**
     * Posts the current filters and page number, then replaces the list when page is 1 or appends
     * to it for later pages.
     */
    public void initData() {
        final String time = TimeUtils.getCurrentTime();
        String BodyID = PreferenceUtils.getPrefString("BodyID", "");
        String BodyType = PreferenceUtils.getPrefString("BodyType", "");
        String MerchantID = PreferenceUtils.getPrefString("MerchantID", "");

        TreeMap map = new TreeMap();
        map.put("Timespan", time);
        map.put("UserCode", "10000001");
        map.put("BodyType", BodyType);
        map.put("BodyID", BodyID);
        map.put("BeginDate", BeginDate);
        map.put("OrderStatus", OrderStatus);
        map.put("EndDate", EndDate);
        map.put("StartPage", String.valueOf(page));
        map.put("PageSize", PageSize);
        final String sign = ParamUtil.mapPrivateToSign(map);
        FormBody body = new FormBody.Builder()
                .add("UserCode", "10000001")
                .add("Timespan", time)
                .add("BodyType", BodyType)
                .add("BodyID", BodyID)
                .add("BeginDate", BeginDate)
                .add("OrderStatus", OrderStatus)
                .add("EndDate", EndDate)
                .add("StartPage", String.valueOf(page))
                .add("PageSize", PageSize)
                .add("sign", sign)
                .build();
        CreateRequestEntity.getWebService().getCombinedOrderInfo(body).enqueue(new Callback<CombinedOrders>() {
            @Override
            public void onResponse(Call<CombinedOrders> call, Response<CombinedOrders> response) {
                if (response.isSuccessful()) {
                    CombinedOrders bean = response.body();
                    if (bean != null && bean.getData() != null && bean.getData().getCombinedOrders() != null) {
                        // page 1 means a refresh or a new filter, so the adapter's rows are
                        // replaced rather than extended.
                        if (page == 1) {
                            mAdapter.refresh(bean.getData().getCombinedOrders());
                        } else {
                            mAdapter.loadMore(bean.getData().getCombinedOrders());
                        }
                    } else {
                        // With no order data, the server's message is shown when a body exists,
                        // and the adapter gets the list created in initView.
                        if (bean != null) {
                            ToastUtil.showToast(bean.getMsg());
                        }
                        if (page == 1) {
                            mAdapter.refresh(dataList);
                        } else {
                            mAdapter.loadMore(dataList);
                            // The increment made by load-more is undone so that the next pull asks
                            // for the same page again: if page 3 comes back empty, page returns to
                            // 2, and the next load-more requests 3 once more.
                            page--;
                        }
                    }
                } else if (page > 1) {
                    page--;
                }
                // Both indicators are stopped whichever one started the request, so neither
                // spinner is left running.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onFailure(Call<CombinedOrders> call, Throwable t) {
                Log.e("TAG", String.valueOf(t.getMessage()));
                // Same rollback as the empty-data case, so a failed page 2 becomes page 1 and the
                // next load-more retries page 2.
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                if (t instanceof UnknownHostException) {
                    ToastUtil.showToast("当前网络异常，请检查网络!");
                }
            }
        });
    }

    private void initView() {
        tvDate.setText(TimeUtil.getStringDateShort());
        dataList = new ArrayList<>();
        // A tapped row opens CombinedActivity with its bean as the "CombinedOrder" extra, which
        // putExtra requires to be Serializable or Parcelable.
        mAdapter = new CombineAdapter(dataList, new CombineAdapter.OnDetailListener() {
            @Override
            public void onClick(CombinedOrders.DataBean.CombinedOrdersBean collectionBean) {
                Intent intent = new Intent(OrderManagerActivity.this, CombinedActivity.class);
                intent.putExtra("CombinedOrder", collectionBean);
                startActivity(intent);

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);
        // Listeners are attached before autoRefresh, because autoRefresh works by firing the
        // refresh listener.
        initListeners();
        // Blocking the content while loading stops taps on rows while the adapter's data is being
        // replaced.
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.autoRefresh();
    }

    private void initListeners() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // Both listeners wait 1000 ms on the layout's view before changing page and
                // calling initData; the finish calls in initData's callbacks end the animation.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        initData();
                    }
                }, 1000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // page moves forward before the request, and initData steps it back if
                        // that page fails or comes back empty.
                        page++;
                        initData();
                    }
                }, 1000);
            }
        });
    }

    /**
     * These handlers take a View so they can serve as click handlers.
     */
    public void back(View view) {
        onBackPressed();
    }

    public void showDate(View view) {
        showDoubleDateDialog();
    }

    /**
     * Posts only the caller's identity fields, without the date or status filters, to create a
     * combined order on the server.
     */
    public void addCombined(View view) {
        final String time = TimeUtils.getCurrentTime();
        String BodyID = PreferenceUtils.getPrefString("BodyID", "");
        String BodyType = PreferenceUtils.getPrefString("BodyType", "");
        String MerchantID = PreferenceUtils.getPrefString("MerchantID", "");

        TreeMap map = new TreeMap();
        map.put("Timespan", time);
        map.put("UserCode", "10000001");
        map.put("BodyType", BodyType);
        map.put("BodyID", BodyID);
        final String sign = ParamUtil.mapPrivateToSign(map);
        FormBody body = new FormBody.Builder()
                .add("UserCode", "10000001")
                .add("Timespan", time)
                .add("BodyType", BodyType)
                .add("BodyID", BodyID)
                .add("sign", sign)
                .build();
        showLoadingDialog("添加合并订单中……");
        CreateRequestEntity.getWebService().addCombinedOrder(body).enqueue(new Callback<AddBean>() {
            @Override
            public void onResponse(Call<AddBean> call, Response<AddBean> response) {
                hideLoadingDialog();
                if (response.isSuccessful()) {
                    AddBean bean = response.body();
                    // Status "00" is the only code this reply treats as success: it reloads the
                    // first page with the current filters and shows the server's message; any
                    // other status only shows the message.
                    if (bean.getStatus().equals("00")) {
                        page = 1;
                        initData();
                        ToastUtil.showToast(bean.getMsg());
                    } else {
                        ToastUtil.showToast(bean.getMsg());
                    }
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onFailure(Call<AddBean> call, Throwable t) {
                hideLoadingDialog();
                Log.e("TAG", String.valueOf(t.getMessage()));
                if (t instanceof UnknownHostException) {
                    ToastUtil.showToast("当前网络异常，请检查网络!");
                }
            }
        });

    }

    /*显示输入时间的对话框*/
    private void showDoubleDateDialog() {
        // The dialog is created once and reused, so its listener and starting date are fixed by
        // the first call.
        if (doubleDatePickerDialog == null) {
            doubleDatePickerDialog = new DoubleDatePickerDialog(this,
                    0,
                    new DoubleDatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker startDatePicker, int startYear, int startMonthOfYear, int startDayOfMonth, DatePicker endDatePicker, int endYear, int endMonthOfYear, int endDayOfMonth) {
                            String.format("%d-%d-%d ~ %d-%d-%d", startYear, startMonthOfYear + 1, startDayOfMonth, endYear, endMonthOfYear + 1, endDayOfMonth);
                            // Day and month are zero-padded to two digits, and DatePicker months
                            // start at 0, hence the +1: month index 2 and day 5 become "03" and
                            // "05".
                            String startDay = startDayOfMonth <= 9 ? "0" + startDayOfMonth : "" + startDayOfMonth;
                            String endDay = endDayOfMonth <= 9 ? "0" + endDayOfMonth : "" + endDayOfMonth;
                            String startMonth = startMonthOfYear + 1 <= 9 ? "0" + (startMonthOfYear + 1) : "" + (startMonthOfYear + 1);
                            String endMonth = endMonthOfYear + 1 <= 9 ? "0" + (endMonthOfYear + 1) : "" + (endMonthOfYear + 1);

                            String begin = String.format("%d-%s-%s", startYear, startMonth, startDay);
                            String end = String.format("%d-%s-%s", endYear, endMonth, endDay);

                            // The padded strings are parsed only to compare them; a start later
                            // than the end shows a toast and returns without touching the filters.
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                            try {
                                Date beginDate = sdf.parse(begin);
                                Date endDate = sdf.parse(end);
                                if (beginDate.getTime() > endDate.getTime()) {
                                    ToastUtil.showToast("请设置开始时间小于结束时间");
                                    return;
                                }
                            } catch (ParseException e) {
                                // A parse failure skips the comparison, so the range is still
                                // applied below.
                                e.printStackTrace();
                            }
                            // The new range becomes the filter, the label shows only the start
                            // date, and the list reloads from page 1.
                            BeginDate = begin;
                            EndDate = end;
                            tvDate.setText(String.valueOf(BeginDate));
                            page = 1;
                            initData();
                        }
                    },
                    Calendar.get(java.util.Calendar.YEAR),
                    Calendar.get(java.util.Calendar.MONTH),
                    Calendar.get(java.util.Calendar.DAY_OF_MONTH),
                    true);
        }
        doubleDatePickerDialog.show();
    }

    public void showState(View view) {
        // The picker exists only after initStates' reply has arrived, so taps before that do
        // nothing.
        if (soundProductPicker != null) {
            // The listener is set again on each tap; a choice stores the pair's key as the filter,
            // shows its value in the label and reloads from page 1.
            soundProductPicker.setListener(new SoundProductPicker.OnSoundProductClickListener() {
                @Override
                public void onSoundClick(KvPairs.DataBean.KvPairsBean product) {
                    OrderStatus = product.getKey();
                    tvState.setText(product.getValue());
                    page = 1;
                    initData();
                }
            });
            soundProductPicker.show();
        }
    }
}
