/*
 * Shows one day's sales summary for the stored business body: it posts a signed form request for
 * the selected day and fills two total labels, a pie chart of money by card type, and a line chart
 * of money per card type over the returned trend dates. onCreateView binds the views, then
 * initView styles both charts and starts the first request through initData, and initRing resets
 * the ring. ScreenTime holds the day being shown and starts at yesterday. Picking a new date
 * rewrites ScreenTime and calls initData again. mDayCall remembers the newest request so that
 * replies to older ones are dropped.
 */
package com.dravivan.seller.view.analyse.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.dravivan.seller.R;
import com.dravivan.seller.model.api.CreateRequestEntity;
import com.dravivan.seller.jpush.model.entity.WeeklyData;
import com.dravivan.seller.util.ParamUtil;
import com.dravivan.seller.util.PreferenceUtils;
import com.dravivan.seller.util.TimeUtil;
import com.dravivan.seller.util.TimeUtils;
import com.dravivan.seller.util.ToastUtil;
import com.dravivan.seller.view.analyse.SummaryActivity;
import com.dravivan.seller.view.fragment.BaseFragment;
import com.dravivan.seller.view.widget.CircularPercentRing;
import com.dravivan.seller.view.widget.datepicker.DatePickerDialog;
import com.dravivan.seller.view.widget.timepicker.TimePickerDialog;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.FormBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 日管理
 */
public class DailyFragment extends BaseFragment {

    @BindView(R.id.tvTranSumCount)
    TextView tvTranSumCount;
    @BindView(R.id.tvTranSumMoney)
    TextView tvTranSumMoney;
    @BindView(R.id.ring)
    CircularPercentRing ring;
    @BindView(R.id.rlEmpty)
    RelativeLayout rlEmpty;
    @BindView(R.id.pieChart)
    PieChart pieChart;
    @BindView(R.id.lineChart)
    LineChart mLineChart;
    @BindView(R.id.tvTime)
    TextView tvTime;
    /**
     * Loaded in initView and used later for the left and bottom axis labels and the pie value
     * text, so initView must run before any reply is rendered.
     */
    private Typeface mTf;
    /**
     * Date string sent as ScreenTime, shown in tvTime and passed to SummaryActivity; it changes
     * when a date is picked from the dialog.
     */
    private String ScreenTime=TimeUtil.getYesterday();
    /**
     * Latest enqueued request; onResponse compares against it so only the most recent date's reply
     * updates the views.
     */
    private Call<WeeklyData> mDayCall;

    public static DailyFragment newInstance() {
        return new DailyFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_daily, container, false);
        // Binding must happen before initView and initRing, because both dereference the @BindView
        // fields.
        ButterKnife.bind(this, view);
        initView();
        initRing();
        return view;
    }

    @Override
    protected void setComponent() {

    }

    /**
     * Sets the ring's size and a single repeated colour, then draws it at zero.
     */
    private void initRing() {
        ring.setRoundWidth(60);
        ring.setCircleWidth(320);
        ring.setColors(new int[]{0xFF00AAFF, 0xFF00AAFF, 0xFF00AAFF});
        ring.update(0, 0);
    }

    private void initView() {

        tvTime.setText(ScreenTime);

        // Creates the typeface from assets each time the view is built.
        mTf = Typeface.createFromAsset(mContext.getAssets(), "OpenSans-Regular.ttf");
        mLineChart.getDescription().setEnabled(false);
        mLineChart.setDrawGridBackground(false);
        // The request is enqueued here, before the axes and legend below are configured. This is
        // fine because the reply is handled later in a Retrofit callback, not inside this call.
        initData();

        YAxis rightAxis = mLineChart.getAxisRight();
        // hide the right axis
        rightAxis.setEnabled(false);

        mLineChart.setDragXEnabled(false);
        mLineChart.setDragYEnabled(false);
        mLineChart.setScaleEnabled(false);


        Legend legend = mLineChart.getLegend();

        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setTextSize(12f);
        legend.setTextColor(ColorTemplate.rgb("#666666"));
        legend.setDrawInside(false);
        legend.setEnabled(true);

        initPie();
    }

    /**
     * Builds four line series, one per card-type label, from the trend list. The x value of every
     * entry is the index of its trend day in dataList, which is the same index the x-axis
     * formatter in initData maps back to a date. A trade type whose label matches none of the four
     * names is skipped. A day missing a label simply has no point in that series. A non-numeric
     * tranMoney makes Float.parseFloat throw NumberFormatException out of this method.
     */
    private LineData generateDataLine(List<WeeklyData.DataBean.TurnoverstatsBean> dataList) {
        ArrayList<Entry> wechatEntries = new ArrayList<>();
        ArrayList<Entry> alipayEntries = new ArrayList<>();
        ArrayList<Entry> unionPayEntries = new ArrayList<>();
        ArrayList<Entry> cardEntries = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            List<WeeklyData.DataBean.TurnoverstatsBean.TradeCardTypeBean> list = dataList.get(i).getTradeCardType();
            for (WeeklyData.DataBean.TurnoverstatsBean.TradeCardTypeBean bean : list) {
                if (bean.getCardType().equals("微信"))
                    wechatEntries.add(new Entry(i, Float.parseFloat(bean.getTranMoney())));
                if (bean.getCardType().equals("支付宝"))
                    alipayEntries.add(new Entry(i, Float.parseFloat(bean.getTranMoney())));
                if (bean.getCardType().equals("银联"))
                    unionPayEntries.add(new Entry(i, Float.parseFloat(bean.getTranMoney())));
                if (bean.getCardType().equals("刷卡"))
                    cardEntries.add(new Entry(i, Float.parseFloat(bean.getTranMoney())));
            }
        }
        // The four series share the same width, smoothing and hidden values and circles; they
        // differ only in label and colour.
        LineDataSet set1 = new LineDataSet(wechatEntries, "微信");
        set1.setLineWidth(1.5f);
        set1.setCircleRadius(4.5f);
        set1.setColor(ColorTemplate.rgb("#58A55C"));
        set1.setHighLightColor(Color.rgb(244, 117, 117));
        set1.setDrawValues(false);
        set1.setDrawCircles(false);
        set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);

        LineDataSet set2 = new LineDataSet(alipayEntries, "支付宝");
        set2.setLineWidth(1.5f);
        set2.setCircleRadius(4.5f);
        set2.setHighLightColor(Color.rgb(244, 117, 117));
        set2.setColor(ColorTemplate.rgb("#408EF9"));
        set2.setDrawValues(false);
        set2.setDrawCircles(false);
        set2.setMode(LineDataSet.Mode.CUBIC_BEZIER);

        LineDataSet set3 = new LineDataSet(unionPayEntries, "银联");
        set3.setLineWidth(1.5f);
        set3.setCircleRadius(4.5f);
        set3.setHighLightColor(Color.rgb(244, 117, 117));
        set3.setColor(ColorTemplate.rgb("#FD575E"));
        set3.setDrawValues(false);
        set3.setDrawCircles(false);
        set3.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        LineDataSet set4 = new LineDataSet(cardEntries, "刷卡");
        set4.setLineWidth(1.5f);
        set4.setCircleRadius(4.5f);
        set4.setHighLightColor(Color.rgb(244, 117, 117));
        set4.setColor(ColorTemplate.rgb("#c962b9"));
        set4.setDrawValues(false);
        set4.setDrawCircles(false);
        set4.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        // Adding order sets the legend order, so the second series comes first here.
        ArrayList<ILineDataSet> datas = new ArrayList<>();
        datas.add(set2);
        datas.add(set1);
        datas.add(set3);
        datas.add(set4);
        LineData data = new LineData(datas);
        return data;
    }

    /**
     * One-time pie styling; the data itself arrives later through setData.
     */
    private void initPie() {
        // With percent values on, slice values are shown as shares of the total, and the
        // PercentFormatter set in setData appends the percent sign.
        pieChart.setUsePercentValues(true);
        pieChart.getDescription().setEnabled(false);
        pieChart.setExtraOffsets(5, 10, 5, 5);

        pieChart.setDragDecelerationFrictionCoef(0.95f);

        pieChart.setCenterTextTypeface(Typeface.createFromAsset(mContext.getAssets(), "OpenSans-Light.ttf"));

        // This second call replaces the offsets set a few lines above, so these are the ones in
        // effect.
        pieChart.setExtraOffsets(20.f, 0.f, 20.f, 0.f);
        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(Color.WHITE);
        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setTransparentCircleAlpha(0);

        pieChart.setHoleRadius(58f);
        pieChart.setTransparentCircleRadius(61f);
        pieChart.setDrawCenterText(true);
        pieChart.setRotationAngle(0);
        // disable rotation of the pieChart by touch
        pieChart.setRotationEnabled(false);
        pieChart.setHighlightPerTapEnabled(false);
        pieChart.animateY(1400, Easing.EaseInOutQuad);

        Legend l = pieChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setForm(Legend.LegendForm.CIRCLE);
        l.setTextSize(12f);
        l.setTextColor(ColorTemplate.rgb("#666666"));
        l.setDrawInside(false);
        l.setEnabled(true);
    }

    /**
     * Turns the card-type totals into pie slices and toggles the empty overlay. For example,
     * totals 30, 0 and 70 produce three slices shown as 30%, 0% and 70%, and rlEmpty hidden.
     */
    private void setData(List<WeeklyData.DataBean.CardTypeListBean> listBeans) {

        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();
        // Largest slice amount seen. Because it starts at 0, an empty list, all-zero totals or
        // only negative totals leave it at 0 and show rlEmpty.
        float max=0f;
        for (WeeklyData.DataBean.CardTypeListBean bean : listBeans) {
            float money=Float.parseFloat(bean.getTranMoney());
            entries.add(new PieEntry(money, bean.getCardType()));
            if (money>=max)
                max=money;
        }

        if (max==0f)
            rlEmpty.setVisibility(View.VISIBLE);
        else
            rlEmpty.setVisibility(View.GONE);

        PieDataSet dataSet = new PieDataSet(entries, "");
        // Colours are applied by slice position in listBeans, not by card-type name. A slice
        // therefore matches its line-chart colour only when the server sends the types in the same
        // order as the line series.
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(ColorTemplate.rgb("#58A55C"));
        colors.add(ColorTemplate.rgb("#408EF9"));
        colors.add(ColorTemplate.rgb("#FD575E"));
        colors.add(ColorTemplate.rgb("#c962b9"));
        dataSet.setColors(colors);
        dataSet.setValueLinePart1OffsetPercentage(80.f);
        dataSet.setValueLinePart1Length(0.3f);
        dataSet.setValueLinePart2Length(0.6f);

        dataSet.setUseValueColorForLine(true);
        dataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(8f);
        // Value text reuses the slice colours so each label matches its slice;
        // setUseValueColorForLine does the same for the connector lines.
        data.setValueTextColors(colors);
        data.setValueTypeface(mTf);
        pieChart.setData(data);
        pieChart.setEntryLabelColor(ColorTemplate.rgb("#FD575E"));
        // undo all highlights
        pieChart.highlightValues(null);
        pieChart.invalidate();
    }

    /**
     * Builds and enqueues the day request for the current ScreenTime. The TreeMap keeps the five
     * parameters sorted by key for ParamUtil.mapPrivateToSign, and the form body must carry the
     * same five values plus the resulting sign. BodyID and BodyType fall back to empty strings
     * when the preferences are missing.
     */
    private void initData() {
        String timeSpan = TimeUtils.getCurrentTime();
        String BodyID = PreferenceUtils.getPrefString("BodyID", "");
        String BodyType = PreferenceUtils.getPrefString("BodyType", "");
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("Timespan", timeSpan);
        treeMap.put("UserCode", "10000001");
        treeMap.put("BodyType", BodyType);
        treeMap.put("BodyID", BodyID);
        treeMap.put("ScreenTime", ScreenTime);
        String sign = ParamUtil.mapPrivateToSign(treeMap);

        FormBody body = new FormBody.Builder()
                .add("UserCode", "10000001")
                .add("Timespan", timeSpan)
                .add("BodyType", BodyType)
                .add("BodyID", BodyID)
                .add("ScreenTime", ScreenTime)
                .add("sign", sign)
                .build();
        Log.e("TAG", "param=" + treeMap.toString() + "sign=" + sign);
        Call<WeeklyData> call = CreateRequestEntity.getWebService().getYesterDayManageState(body);
        // Storing the call before enqueueing lets a later initData, for example after a new date
        // is picked, supersede this one.
        mDayCall = call;
        call.enqueue(new Callback<WeeklyData>() {
            @Override
            public void onResponse(Call<WeeklyData> call, final Response<WeeklyData> response) {
                // A reply to a request that has since been replaced is ignored, so a slow earlier
                // date cannot overwrite a newer date's charts.
                if (call != mDayCall)
                    return;
                if (response.isSuccessful()) {
                    final WeeklyData data = response.body();
                    // Only status "00" is rendered; any other status toasts the server's message,
                    // and a null body toasts an empty-data message.
                    if (data != null && data.getStatus().equals("00")) {
                        Log.e("TAG", data.toString());
                        WeeklyData.DataBean bean = data.getData();
                        // When a total is absent the label keeps its previous text, which may
                        // still belong to the earlier date.
                        if (bean.getTranSumCount() != null) {
                            tvTranSumCount.setText(bean.getTranSumCount());
                        }
                        if (bean.getTranSumMoney() != null) {
                            tvTranSumMoney.setText(bean.getTranSumMoney());
                        }

                        List<WeeklyData.DataBean.CardTypeListBean> listBeans = bean.getCardTypeList();
                        setData(listBeans);
                        final List<WeeklyData.DataBean.TurnoverstatsBean> dataList = bean.getTurnoverstats();


//赋值给arraylist
                        final ArrayList<String> dates= new ArrayList<>();
                        // Largest single card-type amount across all trend days. It starts at 0,
                        // so negative amounts never raise it.
                        float max=0f;
                        for (WeeklyData.DataBean.TurnoverstatsBean bean1: dataList){
                            dates.add(bean1.getTrendDate());
                            List<WeeklyData.DataBean.TurnoverstatsBean.TradeCardTypeBean> list=bean1.getTradeCardType();
                            for (WeeklyData.DataBean.TurnoverstatsBean.TradeCardTypeBean bean2:list){
                              float  money=Float.parseFloat(bean2.getTranMoney());
                              if (money>=max){
                                  max=money;
                              }
                            }
                        }
                        Log.e("TAG", "max="+max);
                        // Rounds the maximum up to a tidy axis ceiling, one magnitude band per
                        // test. For example, 34567 fails the first test and passes the second
                        // (3.4567), giving ceil(3.4567)×10000 = 40000. The later tests then fail
                        // because 40 and 400 are out of range. A value of 250 reaches the last
                        // test (2.5) and becomes 300. Values of 1,000,000 or more pass through
                        // unrounded.
                        if (max / 100000 >= 1 && max / 100000 < 10) {
                            max = Float.parseFloat(String.valueOf((Math.ceil(max / 100000) * 100000)));
                        }
                        if (max / 10000 >= 1 && max / 10000 < 10) {
                            max = Float.parseFloat(String.valueOf((Math.ceil(max / 10000) * 10000)));
                        }
                        if (max / 1000 >= 1 && max / 1000 < 10) {
                            max = Float.parseFloat(String.valueOf((Math.ceil(max / 1000) * 1000)));
                        }
                        // This test is strictly greater than 1, so exactly 100 is left as is. The
                        // next line lifts anything up to 100, including 0 for an all-zero or empty
                        // day list, to an axis maximum of 100.
                        if (max / 100 > 1 && max / 100 < 10) {
                            max = Float.parseFloat(String.valueOf((Math.ceil(max / 100) * 100)));
                        }
                        float max1 = max <= 100 ? 100 : max;
                        Log.e("TAG", "max=" + max1);
                        //设置数据
                        YAxis leftAxis = mLineChart.getAxisLeft();
                        leftAxis.setTypeface(mTf);
                        // Five labels without forcing, between a fixed minimum of 0 and the
                        // rounded maximum.
                        leftAxis.setLabelCount(5, false);
                        leftAxis.setAxisLineColor(ColorTemplate.rgb("#D9D7D7"));
                        leftAxis.setAxisMaximum(max1);
                        leftAxis.setAxisMinimum(0f);
                        leftAxis.setDrawGridLines(false);
                        // Maps an x value back to the trend date at that index. The value is
                        // truncated to int, so 2.0 gives dates.get(2). Positions outside the list,
                        // which the axis may still ask for, get an empty label instead of an
                        // exception.
                        IAxisValueFormatter formatter = new IAxisValueFormatter() {
                            @Override
                            public String getFormattedValue(float value, AxisBase axis) {
                                Log.e("TAG", "value=" + value);
                                int index = (int) value;
                                if (index < 0 || index >= dates.size()) {
                                    return "";
                                }
                                return dates.get(index);
                            }
                        };
                        XAxis xAxis = mLineChart.getXAxis();
                        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                        xAxis.setTypeface(mTf);
                        xAxis.setValueFormatter(formatter);
                        xAxis.setAxisLineColor(ColorTemplate.rgb("#D9D7D7"));
                        xAxis.setDrawAxisLine(true);
                        xAxis.setDrawGridLines(false);
                        // set data
                        mLineChart.setData(generateDataLine(dataList));

                        // animate calls invalidate()...
                        mLineChart.animateX(750);
                    } else {
                        if (data != null)
                            ToastUtil.showToast(data.getMsg());
                        else
                            ToastUtil.showToast("返回数据为空");
                    }
                } else {
                    // Non-2xx replies log the HTTP code and message and toast the message.
                    Log.e("TAG", response.code() + response.message());
                    ToastUtil.showToast(response.message());
                }
            }

            @Override
            public void onFailure(Call<WeeklyData> call, Throwable t) {
                // Host-lookup failures produce a network message. Other failures produce a
                // general request-failed message.
                if (t instanceof UnknownHostException) {
                    ToastUtil.showToast("当前网络异常，请检查网络!");
                } else {
                    ToastUtil.showToast("请求失败，请稍后重试");
                }
            }
        });
    }

    @OnClick({R.id.llMore, R.id.llSelectTime})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llMore:
                // Opens the summary screen with Type "1" and the date currently shown, so it
                // reflects any date picked here.
                Intent inte = new Intent(mContext, SummaryActivity.class);
                inte.putExtra("Type", "1");
                inte.putExtra("ScreenTime",ScreenTime);
                startActivity(inte);
                break;
            case R.id.llSelectTime:
                // The picker's initial selection is always yesterday, whatever date is currently
                // shown.
                showStartDialog(TimeUtils.getDateForString(TimeUtil.getYesterday()));
                break;
        }
    }

    /**
     * Opens a date picker whose selection starts at the given year, month and day, and whose upper
     * limit is yesterday. Confirming a date reloads the data.
     */
    private void showStartDialog(List<Integer> selectYMD) {
        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(mContext);
        builder.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] selectedDate) {
                Log.e(selectedDate[0] + "-" + (selectedDate[1] > 9 ? selectedDate[1] : "0" + selectedDate[1]) + "-" + (selectedDate[2] > 9 ? selectedDate[2] : "0" + selectedDate[2]), "TAG");
                // Formats the picked date as year-month-day and zero-pads month and day below 10,
                // so month 3 becomes "03" and 12 stays "12". This is the format sent as
                // ScreenTime.
                ScreenTime=selectedDate[0] + "-" + (selectedDate[1] > 9 ? selectedDate[1] : "0" + selectedDate[1]) + "-" + (selectedDate[2] > 9 ? selectedDate[2] : "0" + selectedDate[2]);
                tvTime.setText(ScreenTime);
                // Reloading replaces mDayCall, so a reply still pending for the previous date is
                // discarded.
                initData();

            }

            @Override
            public void onCancel() {

            }
        })
                .setSelectYear(selectYMD.get(0)-1)
                .setSelectMonth(selectYMD.get(1)-1)
                .setSelectDay(selectYMD.get(2)-1);
        // The latest selectable date is yesterday.
        builder.setMaxYear(TimeUtils.getDateForString(TimeUtil.getYesterday()).get(0));
        builder.setMaxMonth(TimeUtils.getDateForString(TimeUtil.getYesterday()).get(1));
        builder.setMaxDay(TimeUtils.getDateForString(TimeUtil.getYesterday()).get(2));
        builder.create().show();

    }

    /**
     * Opens a time picker starting at zeros and writes the chosen value into ScreenTime and
     * tvTime. Each part is zero-padded, so 7 becomes "07", giving a colon-separated string. Unlike
     * the date picker, it does not call initData, so nothing is reloaded until the next request.
     */
    private void showStartTime() {
        List<Integer> selectYMD = new ArrayList<>();
        selectYMD.add(0);
        selectYMD.add(0);
        selectYMD.add(0);
        TimePickerDialog.Builder builder = new TimePickerDialog.Builder(mContext);
        builder.setOnDateSelectedListener(new TimePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] selectedDate) {
                Log.e((selectedDate[0] > 9 ? selectedDate[0] : ("0" + selectedDate[0])) + ":" + (selectedDate[1] > 9 ? selectedDate[1] : ("0" + selectedDate[1])) + ":" + (selectedDate[2] > 9 ? selectedDate[2] : ("0" + selectedDate[2])), "TAG");
                ScreenTime=(selectedDate[0] > 9 ? selectedDate[0] : ("0" + selectedDate[0])) + ":" + (selectedDate[1] > 9 ? selectedDate[1] : ("0" + selectedDate[1])) + ":" + (selectedDate[2] > 9 ? selectedDate[2] : ("0" + selectedDate[2]));
                tvTime.setText(ScreenTime);
            }

            @Override
            public void onCancel() {

            }
        })
                .setSelectYear(selectYMD.get(0))
                .setSelectMonth(selectYMD.get(1))
                .setSelectDay(selectYMD.get(2));

        builder.create().show();
    }

}
