/*
 * A filter screen where the user picks a start and end date-time and an optional keyword, then
 * returns them to the activity that opened it. Dates come from DatePickerDialog callbacks as
 * "year-MM-dd" strings in startDate and overDate, and times come from TimePickerDialog callbacks
 * as "HH:mm:ss" strings in starTime and endTime. A radio group can also move the start date back
 * by a fixed number of days. initView must run after ButterKnife.bind, because it writes to the
 * bound views. On confirm, the date and time strings are joined and compared as text, then packed
 * into a FilterBean under result code 101.
 */
package com.dravivan.seller.view.activity.bill;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravivan.seller.R;
import com.dravivan.seller.jpush.model.entity.FilterBean;
import com.dravivan.seller.util.StatusBarUtil;
import com.dravivan.seller.util.TimeUtil;
import com.dravivan.seller.util.TimeUtils;
import com.dravivan.seller.util.ToastUtil;
import com.dravivan.seller.view.activity.BaseActivity;
import com.dravivan.seller.view.widget.datepicker.DatePickerDialog;
import com.dravivan.seller.view.widget.timepicker.TimePickerDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 功能描述：交易查询   -  查询
 */

public class RightFilterActivity extends BaseActivity {

    @BindView(R.id.tvStartDate)
    TextView tvStartDate;   //开始时间
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;   //开始时间
    @BindView(R.id.tvEndDate)
    TextView tvEndDate;   //结束时间
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;   //结束时间
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;   //快捷查询radio
    @BindView(R.id.et_key_words)
    EditText editText;   //关键字
    /**
     * Holds the chosen start day in the same zero-padded form that the date picker callbacks
     * build, so that confirm can compare it as text.
     */
    private String startDate;   //开始日期
    private String overDate;   //结束日期
    /**
     * Times are kept as "HH:mm:ss" text and start out as 00:00:00 and 23:59:59 from initView, so a
     * day chosen on its own covers all of that day.
     */
    private TimePickerDialog startTimePick,endTimePick;
    private String starTime,endTime;
    /**
     * These hold the joined "date time" strings built in confirm, which is the only place that
     * writes them.
     */
    private String BeginDate = "",EndDate = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_right_filter);
        StatusBarUtil.StatusBarLightMode(this);
        // Binding must come before initView, because initView reads the radio group and text views
        // that ButterKnife fills in.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void setComponent() {
    }

    /**
     * Each listed id reaches this method through the generated binding's debounced listener, so
     * quick repeated taps are dropped before they get here.
     */
    @OnClick({R.id.btnConfirm,R.id.tvEndDate,R.id.tvEndTime,R.id.tvStartDate,R.id.tvStartTime,R.id.btnRest})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnRest:
                // Reset runs the same setup as onCreate: both dates go back to today and the times
                // go back to the full-day bounds, while the keyword text and the checked radio
                // button are not touched.
                initView();
                break;
            case R.id.btnConfirm:
                confirm();
                break;
            case R.id.tvStartDate:
                showStartDate();
                break;
            case R.id.tvStartTime:
                showStartTime();
                break;
            case R.id.tvEndDate:
                showEndDate();
                break;
            case R.id.tvEndTime:
                showEndTime();
                break;
            default:
                break;
        }
    }

    /*
     * 功能描述 ：确定按钮
     */
    private void confirm() {
        FilterBean filterBean = new FilterBean();
        // If the user never picks a time, the defaults set in initView are used here, so both
        // strings are always "date time" with a space between.
        BeginDate = startDate +" "+ starTime;
        EndDate = overDate+" "+endTime;
        // A plain string comparison works only because every part is zero-padded to a fixed width.
        // For example, month 3 is written "03", so it sorts before "10", whereas an unpadded "3"
        // would sort after "10".
        if (BeginDate.compareTo(EndDate) > 0) {
            ToastUtil.showToast("开始时间不能大于结束时间");
            return;
        }
        filterBean.setBeginDate(BeginDate);
        filterBean.setEndDate(EndDate);
        filterBean.setOrderNumber(editText.getText().toString().trim());
        // The launching intent is handed back with the bean added under "filterBean". The caller
        // must check for code 101 to read it.
        setResult(101, getIntent().putExtra("filterBean", filterBean));
        finish();
    }

    /*
     * 功能描述 ：选择开始日期
     */
    private void showStartDate() {
        // Today's date is split into a list whose indexes 0, 1 and 2 are read as year, month and
        // day, and that list seeds the picker.
        showStartDialog(TimeUtils.getDateForString(TimeUtil.getStringDateShort()));
    }


    /*
     * 功能描述 ：选择结束日期
     */
    private void showEndDate() {
        showEndDialog(TimeUtils.getDateForString(TimeUtil.getStringDateShort()));
    }

    /*
     * 功能描述 ：弹出选择日期的dialog
     */
    private void showStartDialog(List<Integer> list) {
        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(this);
        builder.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] dates) {
                Log.e(dates[0] + "-" + (dates[1] > 9 ? dates[1] : "0" + dates[1]) +
                        "-" + (dates[2] > 9 ? dates[2] : "0" + dates[2]), "TAG");
                // Month and day are padded to two digits, so 7 becomes "07" and 12 stays "12".
                // This keeps the string comparison in confirm correct.
                startDate = dates[0] + "-" + (dates[1] > 9 ? dates[1] : "0" + dates[1]) + "-" +
                        (dates[2] > 9 ? dates[2] : "0" + dates[2]);
                tvStartDate.setText(startDate);
            }
            @Override
            public void onCancel() {

            }
        }).setSelectYear(list.get(0)-1).setSelectMonth(list.get(1)-1).setSelectDay(list.get(2)-1);
        //限制时间
        builder.setMaxYear(TimeUtils.getYear());
        // The upper limit is set to today's year, month and day, each taken from a fresh call to
        // read today's date.
        builder.setMaxMonth(TimeUtils.getDateForString(TimeUtil.getStringDateShort()).get(1));
        builder.setMaxDay(TimeUtils.getDateForString(TimeUtil.getStringDateShort()).get(2 ));

        DatePickerDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * 只能选择昨天到今天之间的日期
     */
    private void showStartDailyDialog(List<Integer> list) {

        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(this);
        builder.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] dates) {
                Log.e(dates[0] + "-" + (dates[1] > 9 ? dates[1] : "0" + dates[1]) +
                        "-" + (dates[2] > 9 ? dates[2] : "0" + dates[2]), "TAG");
                startDate = dates[0] + "-" + (dates[1] > 9 ? dates[1] : "0" + dates[1]) + "-" +
                        (dates[2] > 9 ? dates[2] : "0" + dates[2]);
                tvStartDate.setText(startDate);
            }
            @Override
            public void onCancel() {

            }
        }).setSelectYear(list.get(0)-1).setSelectMonth(list.get(1)-1).setSelectDay(list.get(2)-1);
        builder.setMinYear(TimeUtils.getDateForString(TimeUtil.getYesterday()).get(0));
        builder.setMinMonth(TimeUtils.getDateForString(TimeUtil.getYesterday()).get(1));
        builder.setMinDay(TimeUtils.getDateForString(TimeUtil.getYesterday()).get(2));
        builder.setMaxYear(TimeUtils.getYear());
        builder.setMaxMonth(TimeUtils.getDateForString(TimeUtil.getStringDateShort()).get(1) );
        builder.setMaxDay(TimeUtils.getDateForString(TimeUtil.getStringDateShort()).get(2));
        DatePickerDialog dialog = builder.create();
        dialog.show();
    }

    /*
     * 功能描述 ：开始时间弹窗
     */
    private void showStartTime() {
        // The start picker is seeded with 0, 0, 0 so that it opens at midnight, which matches the
        // default start time.
        List<Integer> list=new ArrayList<>();
        int mHour = 0;
        int mMinuts=0;
        int mSecond=0;
        list.add(mHour);
        list.add(mMinuts);
        list.add(mSecond);
        TimePickerDialog.Builder builder = new TimePickerDialog.Builder(this);
        builder.setOnDateSelectedListener(new TimePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] dates) {
                Log.e((dates[0] > 9 ? dates[0] : "0" + dates[0]) + ":" +
                        (dates[1] > 9 ? dates[1] : "0" + dates[1]) + ":" + (dates[2] > 9 ? dates[2] : "0" + dates[2]), "TAG");
                // Hours, minutes and seconds are each padded to two digits, so 5:3:0 becomes
                // "05:03:00" and the combined string stays fixed-width.
                starTime = (dates[0] > 9 ? dates[0] : "0" + dates[0]) + ":" +
                        (dates[1] > 9 ? dates[1] : "0" + dates[1]) + ":" + (dates[2] > 9 ? dates[2] : "0" + dates[2]);
                tvStartTime.setText(starTime);
            }

            @Override
            public void onCancel() {

            }
        }).setSelectYear(list.get(0)).setSelectMonth(list.get(1)).setSelectDay(list.get(2));
        // The chosen time is stored only when the user selects one. Cancelling leaves the previous
        // value, or the default, in place.
        builder.create().show();
    }

    /*
     * 功能描述 ：结束时间弹窗
     */
    private void showEndTime() {
        // The end picker is seeded with 23, 59, 59 so that it opens at the last second of the day,
        // which matches the default end time.
        List<Integer> list=new ArrayList<>();
        int mHour = 23;
        int mMinuts=59;
        int mSecond=59;
        list.add(mHour);
        list.add(mMinuts);
        list.add(mSecond);
        TimePickerDialog.Builder builder = new TimePickerDialog.Builder(this);
        builder.setOnDateSelectedListener(new TimePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] dates) {
                Log.e((dates[0] > 9 ? dates[0] : "0" + dates[0]) + ":" +
                        (dates[1] > 9 ? dates[1] : "0" + dates[1]) + ":" + (dates[2] > 9 ? dates[2] : "0" + dates[2]), "TAG");
                endTime = (dates[0] > 9 ? dates[0] : "0" + dates[0]) + ":" +
                        (dates[1] > 9 ? dates[1] : "0" + dates[1]) + ":" + (dates[2] > 9 ? dates[2] : "0" + dates[2]);
                tvEndTime.setText(endTime);
            }

            @Override
            public void onCancel() {

            }
        }).setSelectYear(list.get(0)).setSelectMonth(list.get(1)).setSelectDay(list.get(2));
        builder.create().show();
    }

    /*
     * 功能描述 ：弹出选择日期的dialog
     */
    private void showEndDialog(List<Integer> list) {
        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(this);
        builder.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] dates) {
                Log.e(dates[0] + "-" + (dates[1] > 9 ? dates[1] : "0" + dates[1]) +
                        "-" + (dates[2] > 9 ? dates[2] : "0" + dates[2]), "TAG");
                // The end day is built the same padded way as the start day, so the two can be
                // compared character by character.
                overDate = dates[0] + "-" + (dates[1] > 9 ? dates[1] : "0" + dates[1]) + "-" +
                        (dates[2] > 9 ? dates[2] : "0" + dates[2]);
                tvEndDate.setText(overDate);
            }
            @Override
            public void onCancel() {

            }
        }).setSelectYear(list.get(0)-1).setSelectMonth(list.get(1)-1).setSelectDay(list.get(2)-1);
        // The same upper limit of today is applied as for the start date, so neither end of the
        // range can fall after today.
        builder.setMaxYear(TimeUtils.getYear());
        builder.setMaxMonth(TimeUtils.getDateForString(TimeUtil.getStringDateShort()).get(1));
        builder.setMaxDay(TimeUtils.getDateForString(TimeUtil.getStringDateShort()).get(2));
        DatePickerDialog dialog = builder.create();
        dialog.show();
    }

    private void showEndDailyDialog(List<Integer> list) {
        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(this);
        builder.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] dates) {
                Log.e(dates[0] + "-" + (dates[1] > 9 ? dates[1] : "0" + dates[1]) +
                        "-" + (dates[2] > 9 ? dates[2] : "0" + dates[2]), "TAG");
                overDate = dates[0] + "-" + (dates[1] > 9 ? dates[1] : "0" + dates[1]) + "-" +
                        (dates[2] > 9 ? dates[2] : "0" + dates[2]);
                tvEndDate.setText(overDate);
            }
            @Override
            public void onCancel() {

            }
        }).setSelectYear(list.get(0)-1).setSelectMonth(list.get(1)-1).setSelectDay(list.get(2)-1);
        builder.setMinYear(TimeUtils.getDateForString(TimeUtil.getYesterday()).get(0));
        builder.setMinMonth(TimeUtils.getDateForString(TimeUtil.getYesterday()).get(1));
        builder.setMinDay(TimeUtils.getDateForString(TimeUtil.getYesterday()).get(2));
        builder.setMaxYear(TimeUtils.getYear());
        builder.setMaxMonth(TimeUtils.getDateForString(TimeUtil.getStringDateShort()).get(1));
        builder.setMaxDay(TimeUtils.getDateForString(TimeUtil.getStringDateShort()).get(2));
        DatePickerDialog dialog = builder.create();
        dialog.show();
    }

    private void initView() {
        getIntent();
        // The listener is registered again each time initView runs, which replaces the earlier
        // one, so reset does not stack up handlers.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // 根据选择的id更新开始时间，结束时间还是当前时间
                switch (checkedId) {
                    case R.id.radioThreeDay:
                        //最近3天的交易
                        startDate=TimeUtil.getDayBefor(-3);
                        tvStartDate.setText(startDate);
                        break;
                    case R.id.radioWeek:
                        //最近7天的交易
                        startDate=TimeUtil.getDayBefor(-7);
                        tvStartDate.setText(startDate);
                        break;
                    case R.id.radioMonth:
                        //最近30天的交易
                        startDate=TimeUtil.getDayBefor(-30);
                        tvStartDate.setText(startDate);
                        break;
                    default:
                        break;
                }
            }
        });
        radioGroup.setVisibility(View.VISIBLE);
        // Both dates start at today, which makes the default range one full day once the time
        // defaults below are added.
        startDate=TimeUtil.getStringDateShort();
        overDate=TimeUtil.getStringDateShort();
        tvStartDate.setText(startDate);
        tvEndDate.setText(overDate);
        starTime = "00:00:00";
        endTime = "23:59:59";
        tvStartTime.setText("00:00:00");
        tvEndTime.setText(endTime);

    }

    /**
     * 功能描述 ：返回
     *
     * @param view
     */
    public void back(View view) {
        // This is wired from the layout rather than through the binding, and it leaves without
        // setting a result, so the caller gets no FilterBean.
        onBackPressed();
    }

}
