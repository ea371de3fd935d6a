/*
 * Lets the user build a transaction query filter and returns it to the calling screen. initView
 * fills default dates and times from the intent extras "IsHistory" and "isStatist", and asks the
 * injected presenter for the trade types, card types, trade statuses, and the merchant or store
 * lists. The presenter answers through the FilterContract.View callbacks, which build grid
 * adapters and bottom-sheet pickers. Clicks on those update shared fields such as StoreID,
 * TradeType, CardType and TradeStatus, and confirm packs them into a FilterBean returned with
 * result code 100. Reset reruns initView on the same fields.
 */
package com.dravivan.seller.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravivan.seller.R;
import com.dravivan.seller.app.SellerApplication;
import com.dravivan.seller.dagger.DaggerFilterComponent;
import com.dravivan.seller.dagger.modules.FilterModule;
import com.dravivan.seller.dagger.presenter.FilterContract;
import com.dravivan.seller.dagger.presenter.FilterPresenter;
import com.dravivan.seller.jpush.model.entity.FilterBean;
import com.dravivan.seller.jpush.model.entity.KvPairs;
import com.dravivan.seller.jpush.model.entity.StoreInfoBean;
import com.dravivan.seller.jpush.model.entity.SubMerchBean;
import com.dravivan.seller.util.PreferenceUtils;
import com.dravivan.seller.util.StatusBarUtil;
import com.dravivan.seller.util.TimeUtil;
import com.dravivan.seller.util.TimeUtils;
import com.dravivan.seller.util.ToastUtil;
import com.dravivan.seller.view.adapter.TradeTypeAdapter;
import com.dravivan.seller.view.widget.datepicker.DatePickerDialog;
import com.dravivan.seller.view.widget.merchpicker.MerchPicker;
import com.dravivan.seller.view.widget.storepicker.StorePicker;
import com.dravivan.seller.view.widget.timepicker.TimePickerDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

public class FilterActivity extends BaseActivity implements FilterContract.View {
    private static final String TAG = "TAG";
    private TimePickerDialog startTimePick;
    private TimePickerDialog endTimePick;
    @Inject
    FilterPresenter mPresenter;
    /**
     * Store list from the last onStoreInfo response; it is replaced whenever the stores are
     * fetched again, for example after a merchant is picked.
     */
    private List<StoreInfoBean.DataBean> dataBeans;
    //交易类型、卡类型、交易状态
    private Map<String, String> tradeMap = new LinkedHashMap<>();
    /**
     * For each category, the label list, its parallel checked-flag list and its adapter are
     * rebuilt together in the matching presenter callback, so index i in the labels matches index
     * i in the flags.
     */
    private List<String> trades;
    private List<Boolean> tradeChecked;
    private TradeTypeAdapter tradeTypeAdapter;
    /**
     * Card-type labels mapped to their codes, in insertion order like tradeMap; the CardType
     * selection is read from here.
     */
    private Map<String, String> payMap = new LinkedHashMap<>();
    private List<String> pays;
    private List<Boolean> payChecked;
    private TradeTypeAdapter payTypeAdapter;
    /**
     * Unlike the other two maps this is a HashMap, so the status labels in the grid follow hash
     * order, not the order the server sent.
     */
    private Map<String, String> stateMap = new HashMap<>();
    private List<String> states;
    private List<Boolean> stateChecked;
    private TradeTypeAdapter stateAdapter;
    /**
     * Created only once onStoreInfo has data; until then showStoreList does nothing.
     */
    private StorePicker storePicker;
    /**
     * Created only in onMerchantInfo, which is requested only for BodyType "2"; otherwise
     * showMerchList does nothing.
     */
    private MerchPicker merchPicker;
    @BindView(R.id.tvStartDate)
    TextView tvStartDate;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvEndDate)
    TextView tvEndDate;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.tvStore)
    TextView tvStore;
    @BindView(R.id.ll_store)
    LinearLayout ll_store;
    @BindView(R.id.llTradeType)
    LinearLayout llTradeType;
    @BindView(R.id.ll_type_content)
    LinearLayout ll_type_content;
    @BindView(R.id.tvTradeTypeExpand)
    TextView tvTradeTypeExpand;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.llStatistics)
    LinearLayout llStatistics;
    @BindView(R.id.llPayType)
    LinearLayout llPayType;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.tvPayTypeExpand)
    TextView tvPayTypeExpand;
    @BindView(R.id.recyclerViewType)
    RecyclerView recyclerViewType;
    @BindView(R.id.recyclerViewState)
    RecyclerView recyclerViewState;

    @BindView(R.id.llMerch)
    LinearLayout llMerch;
    @BindView(R.id.tvMerchant)
    TextView tvMerchant;
    /**
     * Starts as the saved "MerchantID" preference in initView and may be overwritten by the
     * merchant picker; confirm falls back to the preference again if it is empty.
     */
    private String MerchantID;


    /**
     * Codes sent in the FilterBean; an empty string means no value was picked for that criterion.
     */
    private String StoreID;
    private String BeginDate;
    private String EndDate;
    private String TradeType;
    private String CardType;
    private String TradeStatus;
    /**
     * Date and time parts kept apart so the pickers and radio buttons can each change one; confirm
     * joins them as date plus a space plus time.
     */
    private String startDate;
    private String starTime;
    private String overDate;
    private String endTime;
    /**
     * Read from the "IsHistory" extra; "0" and "2" use the getStringDateShort date range, and any
     * other value uses the getYesterday range and shows the quick radio buttons.
     */
    private String isHistory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);
        StatusBarUtil.StatusBarLightMode(this);
        // Binding has to come before initView, which writes to the bound TextViews and layouts.
        ButterKnife.bind(this);
        // Starts the filter codes and dates as empty strings so confirm never puts null codes into
        // the FilterBean.
        BeginDate = "";
        EndDate = "";
        StoreID = "";
        TradeType = "";
        CardType = "";
        TradeStatus = "";
        initView();
    }

    /**
     * Builds a four-column vertical grid for the trade types. The click handler changes the
     * selection through setTradeIndex and then asks the adapter to rebind so the checked state is
     * redrawn.
     */
    private void setRecyclerView(RecyclerView recyclerView, List<String> trades,
                                 List<Boolean> checked) {
        tradeTypeAdapter = new TradeTypeAdapter(this, checked, trades);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(tradeTypeAdapter);
        // The same TradeTypeAdapter class serves all three grids; each grid registers a different
        // listener type, so each grid's clicks go to its own index method.
        tradeTypeAdapter.setTradeTypeClickListener(new TradeTypeAdapter.OnTradeTypeItemClickListener() {
            @Override
            public void onTradeTypeClicked(int index) {
                setTradeIndex(index);
                tradeTypeAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Builds the card-type grid the same way as the trade grid; a click goes through setTypeIndex,
     * which sets CardType.
     */
    private void setRecyclerViewPay(RecyclerView recyclerViewType, List<String> trades,
                                    List<Boolean> checked) {
        payTypeAdapter = new TradeTypeAdapter(this, checked, trades);
        recyclerViewType.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        recyclerViewType.setAdapter(payTypeAdapter);
        payTypeAdapter.setPayTypeClickListener(new TradeTypeAdapter.OnPayTypeItemClickListener() {
            @Override
            public void onPayTypeItemClicked(int index) {
                setTypeIndex(index);
                payTypeAdapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * Builds the trade-status grid; a click goes through setSelectIndex, which sets TradeStatus.
     */
    private void setRecyclerViewState(RecyclerView recyclerViewState, List<String> trades,
                                      List<Boolean> checked) {
        stateAdapter = new TradeTypeAdapter(this, checked, trades);
        recyclerViewState.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        recyclerViewState.setAdapter(stateAdapter);
        stateAdapter.setStateItemClickListener(new TradeTypeAdapter.OnStateItemClickListener() {
            @Override
            public void onStateItemClickListener(int index) {
                setSelectIndex(index);
                stateAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void setComponent() {
        // Builds the Dagger component from the application's HTTP component and a FilterModule
        // bound to this view, then injects mPresenter; initView calls the presenter, so this
        // injection must already have run.
        DaggerFilterComponent
                .builder()
                .httpComponent(SellerApplication.get(this).getHttpComponent())
                .filterModule(new FilterModule(this))
                .build()
                .inject(this);
    }

    /**
     * One ButterKnife handler for all clickable views; btnRest resets the whole form by running
     * initView again.
     */
    @OnClick({R.id.btnRest, R.id.btnConfirm, R.id.llTradeType, R.id.llPayType, R.id.tvStartDate, R.id.tvEndDate, R.id.tvStartTime, R.id.tvEndTime, R.id.llStoreSelect, R.id.llMerch})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnRest:
                initView();
                break;
            case R.id.btnConfirm:
                confirm();
                break;
            case R.id.llTradeType:
                expandTrade();
                break;
            case R.id.llMerch:
                showMerchList();
                break;
            case R.id.llPayType:
                expandPay();
                break;
            case R.id.tvStartDate:
                showStartDate();
                break;
            case R.id.tvEndDate:
                showEndDate();
                break;
            case R.id.tvStartTime:
                showStartTime();
                break;
            case R.id.tvEndTime:
                showEndTime();
                break;
            case R.id.llStoreSelect:
                // For BodyType "2" the store list depends on the chosen merchant, so opening it is
                // blocked with a toast while MerchantID is empty; other body types open it
                // directly.
                if (PreferenceUtils.getPrefString("BodyType", "").equals("2")) {
                    if (TextUtils.isEmpty(MerchantID)) {
                        ToastUtil.showToast("请先选择所属商户!");
                    } else {
                        showStoreList();
                    }
                } else {
                    showStoreList();
                }
                break;
            default:
        }
    }

    /**
     * Checks the range, copies the chosen values into a new FilterBean, returns it in the intent
     * extra "filterBean" and closes the screen; if the range fails, the screen stays open and
     * nothing is returned.
     */
    private void confirm() {
        FilterBean filterBean = new FilterBean();
        // Each part is zero-padded when picked (month 3 becomes "03"), so both strings have a
        // fixed width and a plain string comparison orders them by time.
        BeginDate = startDate + " " + starTime;
        EndDate = overDate + " " + endTime;
        // Example on one day: "00:00:00" against "23:59:59" compares '0' with '2', gives a
        // negative result and passes; a start later than the end gives a positive result and is
        // rejected.
        int compareTo = BeginDate.compareTo(EndDate);
        if (compareTo > 0) {
            ToastUtil.showToast("开始时间不能大于结束时间");
            return;
        }
        filterBean.setBeginDate(BeginDate);
        filterBean.setEndDate(EndDate);
        filterBean.setStoreID(StoreID);
        filterBean.setCardType(CardType);
        filterBean.setTradeStatus(TradeStatus);
        filterBean.setTradeType(TradeType);
        // Without a picked merchant the saved preference is sent, so the bean always carries the
        // preference value or the picked one.
        if (TextUtils.isEmpty(MerchantID)) {
            MerchantID = PreferenceUtils.getPrefString("MerchantID", "");
        }
        filterBean.setMerchantID(MerchantID);
        // Result code 100 and the extra key "filterBean" are what the caller has to look for; the
        // caller's own intent is reused as the result.
        setResult(100, getIntent().putExtra("filterBean", filterBean));
        finish();
    }

    //开始日期
    private void showStartDate() {
        // Modes "0" and "2" open the picker that allows up to the getStringDateShort date; any
        // other mode opens the one capped at the getYesterday date.
        if (isHistory.equals("0")) {
            showStartDailyDialog(TimeUtils.getDateForString(TimeUtil.getStringDateShort()));
        } else if (isHistory.equals("2")) {
            showStartDailyDialog(TimeUtils.getDateForString(TimeUtil.getStringDateShort()));
        } else {
            showStartDialog(TimeUtils.getDateForString(TimeUtil.getYesterday()));
        }

    }

    //结束日期
    private void showEndDate() {
        if (isHistory.equals("0")) {
            showEndDailyDialog(TimeUtils.getDateForString(TimeUtil.getStringDateShort()));
        } else if (isHistory.equals("2")) {
            showEndDailyDialog(TimeUtils.getDateForString(TimeUtil.getStringDateShort()));
        } else {
            showEndDialog(TimeUtils.getDateForString(TimeUtil.getYesterday()));
        }
    }

    /**
     * Start-date picker for the history mode; its initial selection comes from dateInfo, and its
     * upper limit is built from getYesterday.
     */
    private void showStartDialog(List<Integer> dateInfo) {
        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(this);
        builder.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] date) {
                // Only the start date changes here; the start time is kept, and confirm joins the
                // two.
                Log.e(date[0] + "-" + (date[1] >9?date[1]:"0"+date[1])
                        + "-" + (date[2]>9?date[2]:"0"+date[2]), TAG);
                // Month and day below 10 get a leading zero so the string keeps the fixed width
                // that confirm's comparison relies on.
                startDate = date[0] + "-" + (date[1] >9?date[1]:"0"+date[1]) + "-"
                +(date[2]>9?date[2]:"0"+date[2]);
                tvStartDate.setText(startDate);
            }

            @Override
            public void onCancel() {
            }
        })
                .setSelectYear(dateInfo.get(0) - 1)
                .setSelectMonth(dateInfo.get(1) - 1)
                .setSelectDay(dateInfo.get(2) - 1);
        // Upper bound is yesterday's year, month and day.
        builder.setMaxYear(TimeUtils.getDateForString(TimeUtil.getYesterday()).get(0));
        builder.setMaxMonth(TimeUtils.getDateForString(TimeUtil.getYesterday()).get(1));
        builder.setMaxDay(TimeUtils.getDateForString(TimeUtil.getYesterday()).get(2));
        DatePickerDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Start-date picker for modes "0" and "2"; its upper limit is TimeUtils.getYear() with the
     * month and day of getStringDateShort, and no lower limit is set.
     */
    private void showStartDailyDialog(List<Integer> dateInfo) {
        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(this);
        builder.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] date) {
                Log.e(date[0] + "-" + (date[1] >9?date[1]:"0"+date[1])
                        + "-" + (date[2]>9?date[2]:"0"+date[2]), TAG);
                startDate = date[0] + "-" + (date[1] >9?date[1]:"0"+date[1]) + "-"
                        +(date[2]>9?date[2]:"0"+date[2]);
                tvStartDate.setText(startDate);
            }

            @Override
            public void onCancel() {
            }
        })
                .setSelectYear(dateInfo.get(0) - 1)
                .setSelectMonth(dateInfo.get(1) - 1)
                .setSelectDay(dateInfo.get(2) - 1);
        // The year comes from TimeUtils.getYear(), while the month and day come from the
        // getStringDateShort string.
        builder.setMaxYear(TimeUtils.getYear());
        builder.setMaxMonth(TimeUtils.getDateForString(TimeUtil.getStringDateShort()).get(1));
        builder.setMaxDay(TimeUtils.getDateForString(TimeUtil.getStringDateShort()).get(2));
        DatePickerDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Time picker for the start time, preset through the builder's select setters to 0, 0 and 0,
     * matching the "00:00:00" default from initView.
     */
    private void showStartTime() {
        List<Integer> integers = new ArrayList<>();
        integers.add(0);
        integers.add(0);
        integers.add(0);
        TimePickerDialog.Builder builder = new TimePickerDialog.Builder(this);

        builder.setOnDateSelectedListener(new TimePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] date) {
                Log.e((date[0] >9?date[0]:"0"+date[0]) + ":" + (date[1] >9?date[1]:"0"+date[1])
                        + ":" + (date[2]>9?date[2]:"0"+date[2]), TAG);
                // Hour, minute and second are each padded to two digits, for example 9:5:0 becomes
                // "09:05:00", so the time matches the fixed format confirm compares.
                starTime = (date[0] >9?date[0]:"0"+date[0]) + ":" + (date[1] >9?date[1]:"0"+date[1])
                        + ":" + (date[2]>9?date[2]:"0"+date[2]);
                tvStartTime.setText(starTime);
            }

            @Override
            public void onCancel() {
            }
        })
                .setSelectYear(integers.get(0))
                .setSelectMonth(integers.get(1))
                .setSelectDay(integers.get(2));
        TimePickerDialog dialog = builder.create();
        dialog.show();
    }


    /**
     * Time picker for the end time, preset to 23, 59 and 59 to match the "23:59:59" default; a
     * pick replaces endTime and its label.
     */
    private void showEndTime() {
        List<Integer> integers = new ArrayList<>();
        integers.add(23);
        integers.add(59);
        integers.add(59);
        TimePickerDialog.Builder builder = new TimePickerDialog.Builder(this);
        builder.setOnDateSelectedListener(new TimePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] date) {
                Log.e((date[0] >9?date[0]:"0"+date[0]) + ":" + (date[1] >9?date[1]:"0"+date[1])
                        + ":" + (date[2]>9?date[2]:"0"+date[2]), TAG);
                endTime = (date[0] >9?date[0]:"0"+date[0]) + ":" + (date[1] >9?date[1]:"0"+date[1])
                        + ":" + (date[2]>9?date[2]:"0"+date[2]);
                tvEndTime.setText(endTime);
            }

            @Override
            public void onCancel() {
            }
        })
                .setSelectYear(integers.get(0))
                .setSelectMonth(integers.get(1))
                .setSelectDay(integers.get(2));
        TimePickerDialog dialog = builder.create();
        dialog.show();
    }


    /**
     * End-date picker for the history mode; the same getYesterday upper limit as showStartDialog,
     * with the result written to overDate.
     */
    private void showEndDialog(List<Integer> dateInfo) {
        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(this);
        builder.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] date) {
                Log.e(date[0] + "-" + (date[1] >9?date[1]:"0"+date[1])
                        + "-" + (date[2]>9?date[2]:"0"+date[2]), TAG);
                overDate = date[0] + "-" + (date[1] >9?date[1]:"0"+date[1])
                        + "-" + (date[2]>9?date[2]:"0"+date[2]);
                tvEndDate.setText(overDate);
            }

            @Override
            public void onCancel() {
            }
        })
                .setSelectYear(dateInfo.get(0) - 1)
                .setSelectMonth(dateInfo.get(1) - 1)
                .setSelectDay(dateInfo.get(2) - 1);
        builder.setMaxYear(TimeUtils.getDateForString(TimeUtil.getYesterday()).get(0));
        builder.setMaxMonth(TimeUtils.getDateForString(TimeUtil.getYesterday()).get(1));
        builder.setMaxDay(TimeUtils.getDateForString(TimeUtil.getYesterday()).get(2));
        DatePickerDialog dialog = builder.create();
        dialog.show();
    }


    /**
     * End-date picker for modes "0" and "2"; it is the only picker that sets a lower limit, so the
     * end date can run from getYesterday to the getStringDateShort date.
     */
    private void showEndDailyDialog(List<Integer> dateInfo) {
        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(this);
        builder.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] date) {
                Log.e(date[0] + "-" + (date[1] >9?date[1]:"0"+date[1])
                        + "-" + (date[2]>9?date[2]:"0"+date[2]), TAG);
                overDate = date[0] + "-" + (date[1] >9?date[1]:"0"+date[1])
                        + "-" + (date[2]>9?date[2]:"0"+date[2]);
                tvEndDate.setText(overDate);
            }

            @Override
            public void onCancel() {
            }
        })
                .setSelectYear(dateInfo.get(0) - 1)
                .setSelectMonth(dateInfo.get(1) - 1)
                .setSelectDay(dateInfo.get(2) - 1);
        // Each limit call parses the date string again and takes index 0, 1 or 2 for year, month
        // and day.
        builder.setMinYear(TimeUtils.getDateForString(TimeUtil.getYesterday()).get(0));
        builder.setMinMonth(TimeUtils.getDateForString(TimeUtil.getYesterday()).get(1));
        builder.setMinDay(TimeUtils.getDateForString(TimeUtil.getYesterday()).get(2));
        builder.setMaxYear(TimeUtils.getYear());
        builder.setMaxMonth(TimeUtils.getDateForString(TimeUtil.getStringDateShort()).get(1));
        builder.setMaxDay(TimeUtils.getDateForString(TimeUtil.getStringDateShort()).get(2));
        DatePickerDialog dialog = builder.create();
        dialog.show();
    }


    /**
     * Sets up the form and restores the defaults; it runs from onCreate and again for reset. Every
     * run sends the presenter requests again, and the picker and grid state is rebuilt when the
     * answers arrive.
     */
    private void initView() {
        Intent intent = getIntent();
        StoreID = "";
        TradeType = "";
        CardType = "";
        TradeStatus = "";
        // The merchant starts as the saved preference, so for BodyType "2" the store list can open
        // before a merchant is picked if that preference is non-empty.
        MerchantID = PreferenceUtils.getPrefString("MerchantID", "");
        tvStore.setText("");
        tvMerchant.setText("");
        // The quick-range buttons change only the start date; the end date and both times stay as
        // they are.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radioWeek:
                        // getDayBefor is given a negative day count: -7 for a week, -30 for a
                        // month and -3 for three days.
                        startDate = TimeUtil.getDayBefor(-7);
                        tvStartDate.setText(startDate);
                        break;
                    case R.id.radioMonth:
                        startDate = TimeUtil.getDayBefor(-30);
                        tvStartDate.setText(startDate);
                        break;
                    case R.id.radioThreeDay:
                        startDate = TimeUtil.getDayBefor(-3);
                        tvStartDate.setText(startDate);
                        break;
                    default:
                        break;
                }
            }
        });
        // Both extras are read without a null check, and the equals calls below are made on the
        // returned values.
        isHistory = intent.getStringExtra("IsHistory");
        String isStatist = intent.getStringExtra("isStatist");
        // "1" hides the statistics block; any other value shows it.
        if (isStatist.equals("1")) {
            llStatistics.setVisibility(View.GONE);
        } else {
            llStatistics.setVisibility(View.VISIBLE);
        }
        // Modes "0" and "2" start both dates on getStringDateShort and hide the quick-range
        // buttons; other modes start on getYesterday.
        if (isHistory.equals("0")) {
            radioGroup.setVisibility(View.GONE);
            startDate = TimeUtil.getStringDateShort();
            overDate = TimeUtil.getStringDateShort();
            tvStartDate.setText(startDate);
            tvEndDate.setText(overDate);
        } else if (isHistory.equals("2")) {
            radioGroup.setVisibility(View.GONE);
            startDate = TimeUtil.getStringDateShort();
            overDate = TimeUtil.getStringDateShort();
            tvStartDate.setText(startDate);
            tvEndDate.setText(overDate);

        } else {
            radioGroup.setVisibility(View.VISIBLE);
            startDate = TimeUtil.getYesterday();
            overDate = TimeUtil.getYesterday();
            tvStartDate.setText(startDate);
            tvEndDate.setText(overDate);
        }
        // Times reset to the full day, so a confirm without touching the pickers covers whole
        // days.
        starTime = "00:00:00";
        endTime = "23:59:59";
        tvStartTime.setText(starTime);
        tvEndTime.setText(endTime);

        // BodyID, BodyType and DataPermission are read from saved preferences and decide which
        // pickers appear and what is requested.
        String bodyID = PreferenceUtils.getPrefString("BodyID", "");
        String bodyType = PreferenceUtils.getPrefString("BodyType", "");
        String dataPermission = PreferenceUtils.getPrefString("DataPermission", "");
        //0 本店
        if (dataPermission.equals("0")) {
            // With permission "0" the store is fixed to BodyID and both pickers are hidden, so
            // StoreID cannot change on this screen.
            StoreID = bodyID;
            tvStore.setText(PreferenceUtils.getPrefString("MerchantName", ""));
            llMerch.setVisibility(View.GONE);
            ll_store.setVisibility(View.GONE);
        } else {
            // BodyType "2" first needs a merchant, so only the merchant list is requested here;
            // the store list follows from onMerchantInfo's click handler.
            if (bodyType.equals("2")) {
                llMerch.setVisibility(View.VISIBLE);
                ll_store.setVisibility(View.VISIBLE);
                mPresenter.getMerchInfo();
            } else {
                llMerch.setVisibility(View.GONE);
                ll_store.setVisibility(View.VISIBLE);
                // Other body types fetch stores directly for the saved merchant, and the merchant
                // row stays hidden.
                MerchantID = PreferenceUtils.getPrefString("MerchantID", "");
                mPresenter.getStoreInfo(MerchantID);
            }

        }
        // The three lists come back through onCardType, onTradeStatus and onTradeType, each of
        // which rebuilds its own grid.
        mPresenter.getCardType();
        mPresenter.getTradeStatus();
        mPresenter.getTradeType();
        // Both collapsible sections start expanded; the selected state of the header is what
        // expandTrade and expandPay read to decide which way to toggle.
        llPayType.setSelected(true);
        llTradeType.setSelected(true);
        ll_content.setVisibility(View.VISIBLE);
        ll_type_content.setVisibility(View.VISIBLE);
        tvPayTypeExpand.setText("收起");
        tvTradeTypeExpand.setText("收起");
    }

    /**
     * Toggles the trade-type section; the header's selected flag holds the state, and the label
     * text switches between the collapse and expand wording.
     */
    private void expandTrade() {
        if (llTradeType.isSelected()) {
            llTradeType.setSelected(false);
            ll_type_content.setVisibility(View.GONE);
            tvTradeTypeExpand.setText("展开");
        } else {
            llTradeType.setSelected(true);
            ll_type_content.setVisibility(View.VISIBLE);
            tvTradeTypeExpand.setText("收起");
        }
    }

    /**
     * Toggles the card-type section the same way as expandTrade, using llPayType's selected flag.
     */
    private void expandPay() {
        if (llPayType.isSelected()) {
            llPayType.setSelected(false);
            ll_content.setVisibility(View.GONE);
            tvPayTypeExpand.setText("展开");
        } else {
            llPayType.setSelected(true);
            ll_content.setVisibility(View.VISIBLE);
            tvPayTypeExpand.setText("收起");
        }
    }

    /**
     * Does nothing until onMerchantInfo has built the picker.
     */
    private void showMerchList() {
        if (merchPicker == null) return;
        merchPicker.show();
    }

    private void showStoreList() {
        if (storePicker == null) return;
        storePicker.show();
    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showError(String msg) {
    }

    /**
     * Turns the presenter's trade-type pairs into a label-to-code map and a grid. Each pair's
     * value is used as the label key and its key as the code, so two pairs with the same value
     * keep only the last code.
     */
    @Override
    public void onTradeType(KvPairs kvPairs) {
        if (kvPairs != null && kvPairs.getData() != null && kvPairs.getData().getKvPairs() != null) {
            for (KvPairs.DataBean.KvPairsBean kvPairsBean : kvPairs.getData().getKvPairs()) {
                // A map that outlives one call overwrites matching labels when the lists are
                // fetched again after a reset, so the labels do not pile up.
                tradeMap.put(kvPairsBean.getValue(), kvPairsBean.getKey());
            }
            // The lists are rebuilt from the key set, which gives a fresh all-false checked list
            // and so clears any earlier selection.
            Set<String> types = tradeMap.keySet();
            trades = new ArrayList<>();
            tradeChecked = new ArrayList<>();
            for (String type : types) {
                trades.add(type);
                tradeChecked.add(false);
            }
            setRecyclerView(recyclerView, trades, tradeChecked);
        }
    }

    /**
     * Same label-to-code building as onTradeType, for the card-type map and grid.
     */
    @Override
    public void onCardType(KvPairs kvPairs) {
        if (kvPairs != null && kvPairs.getData() != null && kvPairs.getData().getKvPairs() != null) {
            for (KvPairs.DataBean.KvPairsBean kvPairsBean : kvPairs.getData().getKvPairs()) {
                payMap.put(kvPairsBean.getValue(), kvPairsBean.getKey());
            }
            Set<String> types = payMap.keySet();
            pays = new ArrayList<>();
            payChecked = new ArrayList<>();
            for (String type : types) {
                pays.add(type);
                payChecked.add(false);
            }
            setRecyclerViewPay(recyclerViewType, pays, payChecked);
        }
    }

    /**
     * Same label-to-code building for trade statuses, except that stateMap's HashMap order decides
     * the grid order.
     */
    @Override
    public void onTradeStatus(KvPairs kvPairs) {
        if (kvPairs != null && kvPairs.getData() != null && kvPairs.getData().getKvPairs() != null) {
            for (KvPairs.DataBean.KvPairsBean kvPairsBean : kvPairs.getData().getKvPairs()) {
                stateMap.put(kvPairsBean.getValue(), kvPairsBean.getKey());
            }
            // The label order here follows the HashMap, so positions in states match stateMap's
            // iteration and not the server's order.
            Set<String> types = stateMap.keySet();
            states = new ArrayList<>();
            stateChecked = new ArrayList<>();
            for (String type : types) {
                states.add(type);
                stateChecked.add(false);
            }
            setRecyclerViewState(recyclerViewState, states, stateChecked);
        }
    }

    /**
     * Builds a new store picker for each response, so a merchant change replaces the old list; a
     * pick sets StoreID and the label and dismisses the dialog.
     */
    @Override
    public void onStoreInfo(StoreInfoBean beans) {
        if (beans != null) {
            if (beans.getData() != null) {
                dataBeans = beans.getData();

                // The picker gets this activity, the dialog style and the fetched list; it is
                // created before the window check, so it still exists if the window is null.
                storePicker = new StorePicker(this, R.style.MyTypeDialog, dataBeans);
                storePicker.setStoreClickListener(new StorePicker.OnStoreClickListener() {
                    @Override
                    public void onStoreClick(StoreInfoBean.DataBean bean) {
                        // Only StoreID is changed; the merchant and the other criteria stay as
                        // they were.
                        StoreID = bean.getStoreID();
                        storePicker.dismiss();
                        tvStore.setText(bean.getStoreName());
                    }
                });
                // When the dialog has no window, the method returns before the bottom, full-width
                // layout is applied.
                Window win = storePicker.getWindow();
                if (win == null) return;
                win.setGravity(Gravity.BOTTOM);
                // 获得窗口的布局参数
                WindowManager.LayoutParams wl = win.getAttributes();
                win.getDecorView().setPadding(0, 0, 0, 0);
                // Full width with content height, together with the bottom gravity and zero
                // padding above, makes the dialog sit as a sheet along the bottom edge.
                wl.width = WindowManager.LayoutParams.MATCH_PARENT;
                wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
                win.setAttributes(wl);
            }
        }
    }

    /**
     * Builds the merchant picker for BodyType "2"; choosing a merchant sets MerchantID, shows code
     * and name, and asks for that merchant's stores.
     */
    @Override
    public void onMerchantInfo(SubMerchBean beans) {
        if (beans != null) {
            if (beans.getData() != null) {
                List<SubMerchBean.DataBean.MerchantListBean> beanList =
                        beans.getData().getMerchantList();
                merchPicker
                        = new MerchPicker(this, R.style.MyTypeDialog, beanList);
                merchPicker.setStoreClickListener(new MerchPicker.OnMerchClickListener() {
                    @Override
                    public void onMerchClick(SubMerchBean.DataBean.MerchantListBean bean) {
                        // StoreID keeps any earlier store choice here; only a later pick in the
                        // rebuilt store picker replaces it.
                        MerchantID = bean.getMerchantID();
                        merchPicker.dismiss();
                        tvMerchant.setText(bean.getMerchantCode() + "-" + bean.getMerchantName());
                        // The reply arrives in onStoreInfo, which replaces storePicker with the
                        // new merchant's stores.
                        mPresenter.getStoreInfo(MerchantID);

                    }
                });
                Window win = merchPicker.getWindow();
                if (win == null) return;
                win.setGravity(Gravity.BOTTOM);
                // 获得窗口的布局参数
                WindowManager.LayoutParams wl = win.getAttributes();
                win.getDecorView().setPadding(0, 0, 0, 0);
                wl.width = WindowManager.LayoutParams.MATCH_PARENT;
                wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
                win.setAttributes(wl);
            }
        }
    }

    /**
     * Single-choice selection: sets only the clicked flag to true, then stores that label's code
     * as CardType. Example: for labels A, B, C and index 1 the flags become false, true, false and
     * CardType becomes payMap.get("B"). Clicking the same item again leaves it selected.
     */
    private void setTypeIndex(int index) {
        // 遍历集合
        for (int i = 0; i < pays.size(); i++) {
            // 判断选中的下标，将选中的数据设置为true
            if (i == index) {
                payChecked.set(i, true);
            } else {
                payChecked.set(i, false);
            }
        }
        // pays and payMap are filled from the same keys in onCardType, so this lookup finds the
        // code for the clicked label.
        CardType = payMap.get(pays.get(index));
    }

    /**
     * Same single-choice update for the trade grid, ending with TradeType set to the clicked
     * label's code.
     */
    private void setTradeIndex(int index) {
        // 遍历集合
        for (int i = 0; i < trades.size(); i++) {
            // 判断选中的下标，将选中的数据设置为true
            if (i == index) {
                tradeChecked.set(i, true);
            } else {
                tradeChecked.set(i, false);
            }
        }
        TradeType = tradeMap.get(trades.get(index));
    }

    /**
     * Same single-choice update for the status grid, ending with TradeStatus set to the clicked
     * label's code.
     */
    private void setSelectIndex(int index) {
        // 遍历集合
        for (int i = 0; i < states.size(); i++) {
            // 判断选中的下标，将选中的数据设置为true
            if (i == index) {
                stateChecked.set(i, true);
            } else {
                stateChecked.set(i, false);
            }
        }
        TradeStatus = stateMap.get(states.get(index));
    }

    /**
     * Leaves through onBackPressed, so no result is set, unlike confirm.
     */
    public void back(View view) {
        onBackPressed();
    }
}
