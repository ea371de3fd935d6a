/*
 * Lists ledger-split orders for a date range with pull-to-refresh and load-more paging, and opens
 * DivideDetailActivity for a tapped order by putting it in the intent as "DivideOrder". page,
 * BeginDate and EndDate are shared state read by initData: refresh sets page to 1, load-more
 * increments it, and the date dialog sets a new range and resets page to 1 before calling
 * initData. initData posts a signed form and, in its callback, replaces the adapter's rows on page
 * 1 or appends them on later pages, steps page back when a later page yields nothing or fails, and
 * ends both refresh and load-more indicators. The range starts as yesterday through today.
 */
package com.dravivan.seller.view.activity.divide;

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
import com.dravivan.seller.jpush.model.entity.DivideRecordBean;
import com.dravivan.seller.util.ParamUtil;
import com.dravivan.seller.util.PreferenceUtils;
import com.dravivan.seller.util.StatusBarUtil;
import com.dravivan.seller.util.TimeUtil;
import com.dravivan.seller.util.TimeUtils;
import com.dravivan.seller.util.ToastUtil;
import com.dravivan.seller.view.activity.BaseActivity;
import com.dravivan.seller.view.activity.divide.adapter.DivideRecordAdapter;
import com.dravivan.seller.view.widget.datepicker.DoubleDatePickerDialog;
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

public class DivideRecordActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tvDate)
    TextView tvDate;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private DivideRecordAdapter mAdapter;

    private List<DivideRecordBean.DataBean.LedgerAccountOrdersBean> dataList;

    /**
     * Kept as a string because it is put into the signed map and the form unchanged.
     */
    private String PageSize = "100";
    /**
     * One-based page index; only values above 1 are ever stepped back, so it never drops below 1.
     */
    private int page = 1;
    private String BeginDate = TimeUtil.getYesterday();//开始时间
    private String OrderStatus = "";
    private String EndDate = TimeUtil.getStringDateShort();//结束时间
    /**
     * Built on first use and then reused, so the listener and the initial date are fixed for the
     * life of this activity.
     */
    private DoubleDatePickerDialog doubleDatePickerDialog;
    /**
     * Static, so it holds the time the class was first initialized and gives the dialog its
     * starting year, month and day.
     */
    private static Calendar c = Calendar.getInstance();


    @Override
    protected void setComponent() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_divide_record);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this);
        initView();
        initData();
    }

    private void initView() {

        // Shows today's date at start even though BeginDate defaults to yesterday; after a range
        // is picked it shows BeginDate instead.
        tvDate.setText(TimeUtil.getStringDateShort()+"");

        dataList = new ArrayList<>();
        // The cast holds because dataList was just created as an ArrayList.
        mAdapter = new DivideRecordAdapter((ArrayList<DivideRecordBean.DataBean.LedgerAccountOrdersBean>) dataList, new DivideRecordAdapter.OnDetailListener() {
            @Override
            public void onClick(DivideRecordBean.DataBean.LedgerAccountOrdersBean collectionBean) {
                Intent intent = new Intent(DivideRecordActivity.this, DivideDetailActivity.class);
                intent.putExtra("DivideOrder", collectionBean);
                startActivity(intent);
            }
        });


        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);
        initListeners();

        // Touches on the list are blocked while either a refresh or a load-more is running.
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setDisableContentWhenRefresh(true);
        // This fires the refresh listener, which requests page 1 again after its delay, in
        // addition to the initData call in onCreate.
        refreshLayout.autoRefresh();
    }

    private void initListeners() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // The request starts 1000 ms after the pull, on the layout's handler.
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
                        // The page is advanced here and stepped back if the request fails.
                        page++;
                        initData();
                    }
                }, 1000);
            }
        });
    }


    /**
     * Requests one page of orders for the current BeginDate, EndDate and page, and updates the
     * adapter and page from the reply.
     */
    public void initData() {

        String timespan = TimeUtils.getCurrentTime();
        String BodyID = PreferenceUtils.getPrefString("BodyID", "");
        String BodyType = PreferenceUtils.getPrefString("BodyType", "");
        String MerchantID = PreferenceUtils.getPrefString("MerchantID", "");

        String UserID;
        if (BodyType.equals("5")) {
            UserID = PreferenceUtils.getPrefString("UserID", "");
        } else {
            UserID = "";
        }

            // The signed entries are timestamp, UserCode, BodyID, the two dates, page and size;
            // BodyType and UserID are posted but not signed.
            TreeMap<String, String> map = new TreeMap<>();
            map.put("Timespan", timespan);
            map.put("UserCode", "10000001");
            map.put("BodyID", BodyID);
            map.put("BeginDate", BeginDate);
            map.put("EndDate", EndDate);
            map.put("StartPage",String.valueOf(page));
            map.put("PageSize",PageSize);
            String sign = ParamUtil.mapPrivateToSign(map);

            FormBody body = new FormBody.Builder()
                    .add("UserCode", "10000001")
                    .add("Timespan", timespan)
                    .add("BodyID", BodyID)
                    .add("BodyType", BodyType)
                    .add("UserID", UserID)
                    .add("BeginDate", BeginDate)
                    .add("EndDate", EndDate)
                    .add("StartPage", String.valueOf(page))
                    .add("PageSize",PageSize)
                    .add("sign", sign)
                    .build();

            CreateRequestEntity.getWebService().getLedgerAccountOrderInfo(body).enqueue(new Callback<DivideRecordBean>() {
                @Override
                public void onResponse(Call<DivideRecordBean> call, Response<DivideRecordBean> response) {
                    if (response.isSuccessful()) {
                        DivideRecordBean bean = response.body();
                        if (bean != null && bean.getData() != null && bean.getData().getLedgerAccountOrders() != null) {
                            // Page 1 replaces all rows; any later page appends to those already
                            // shown.
                            if (page == 1) {
                                mAdapter.refresh(bean.getData().getLedgerAccountOrders());
                            } else {
                                mAdapter.loadMore(bean.getData().getLedgerAccountOrders());
                            }

                        } else {
                            // A reply without an order list shows the server message when there is
                            // a body, then hands the activity's own dataList back to the adapter
                            // in place of new rows.
                            if (bean != null) {
                                ToastUtil.showToast(bean.getMsg());
                            }
                            if (page == 1) {
                                mAdapter.refresh(dataList);
                            } else {
                                mAdapter.loadMore(dataList);
                                // Lets the next load-more ask for the same page again: a page 3
                                // reply without orders sets page back to 2, so the next pull asks
                                // for 3 once more.
                                page--;
                            }

                        }
                    } else if (page > 1) {
                        page--;
                    }

                    // Both finish calls run whichever gesture started the load, so neither
                    // indicator is left spinning.
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                }

                @Override
                public void onFailure(Call<DivideRecordBean> call, Throwable t) {
                    // The message is wrapped with String.valueOf so a null message logs as "null".
                    Log.e("TAG",String.valueOf(t.getMessage()));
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


    public void back(View view) {
        onBackPressed();
    }

    /**
     * 显示开始/结束时间弹框
     */
    public void showDate(View view) {
        showDoubleDateDialog();
    }

    private void showDoubleDateDialog() {
        // The dialog is created only once; later taps reuse it with whatever date was last picked.
        if (doubleDatePickerDialog == null) {
            doubleDatePickerDialog = new DoubleDatePickerDialog(this, 0,
                    new DoubleDatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker startDatePicker, int startYear, int startMonthOfYear,
                                              int startDayOfMonth, DatePicker endDatePicker, int endYear,
                                              int endMonthOfYear, int endDayOfMonth) {
                            String.format("%d-%d-%d ~ %d-%d-%d", startYear, startMonthOfYear + 1, startDayOfMonth, endYear, endMonthOfYear + 1, endDayOfMonth);
                            String startday = startDayOfMonth + "";
                            String endday = endDayOfMonth + "";
                            // Pads single-digit days and months to two digits so the text fits
                            // yyyy-MM-dd; e.g. day 5 becomes "05" and month index 2 becomes "03",
                            // since the picker's months are zero-based.
                            if (startDayOfMonth <= 9) {
                                startday = "0" + startDayOfMonth;
                            }
                            if (endDayOfMonth <= 9) {
                                endday = "0" + endDayOfMonth;
                            }

                            String startmonth = (startMonthOfYear + 1) + "";
                            String endmonth = (endMonthOfYear + 1) + "";
                            if ((startMonthOfYear + 1) <= 9) {
                                startmonth = "0" + (startMonthOfYear + 1);
                            }
                            if ((endMonthOfYear + 1) <= 9) {
                                endmonth = "0" + (endMonthOfYear + 1);
                            }
                            String beginText = String.format("%d-%s-%s", startYear, startmonth, startday);
                            String endText = String.format("%d-%s-%s", endYear, endmonth, endday);


                            // Both strings are parsed only to compare them; a begin later than the
                            // end shows a toast and returns, keeping the previous range and
                            // skipping the reload.
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                            Date Begin = null;
                            Date End = null;
                            try {
                                Begin = sdf.parse(beginText);
                                End = sdf.parse(endText);
                                if (Begin.getTime() > End.getTime()) {
                                    ToastUtil.showToast("请设置开始时间小于结束时间");
                                    return;
                                }
                            } catch (ParseException e) {
                                // If parsing fails the comparison is skipped and the picked range
                                // is still applied below.
                                e.printStackTrace();
                            }
                            // A new range always restarts at page 1, so initData's callback
                            // replaces the rows instead of appending.
                            BeginDate = beginText;
                            EndDate = endText;

                            tvDate.setText(BeginDate+"");

                            page = 1;
                            initData();
                        }
                    }, c.get(Calendar.YEAR),
                    c.get(Calendar.MONTH),
                    c.get(Calendar.DAY_OF_MONTH),
                    true
            );
        }
        // Shows the dialog; the range change and reload happen only when its date-set callback
        // runs.
        doubleDatePickerDialog.show();
    }
}
