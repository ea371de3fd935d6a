/*
 * Shows a seller's transaction figures for a date range: the total count and money, a pie chart of
 * money per card type, and a line chart of daily money for four card types. initData builds a
 * form, signs it from a key-sorted map and enqueues one Retrofit call. The callback fills the two
 * text views, feeds setData for the pie, and sets up the line-chart axes before generateDataLine
 * builds its series. ScreenTime is the shared range: the date dialog rewrites it and requests
 * again, and the "more" click passes it on. mWeekCall keeps only the newest call, so older
 * responses are dropped.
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
import android.widget.DatePicker;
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
import com.dravivan.seller.view.widget.datepicker.DoubleDatePickerDialog;

import java.net.UnknownHostException;
import java.text.DateFormat;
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

/**
 * 类描述:周
 */
public class WeeklyFragment extends BaseFragment {

    @BindView(R.id.tvTranSumCount)
    TextView tvTranSumCount;
    @BindView(R.id.tvTranSumMoney)
    TextView tvTranSumMoney;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.pieChart)
    PieChart pieChart;
    @BindView(R.id.lineChart)
    LineChart mLineChart;
    /**
     * Built on the first tap of the time selector and reused for later taps, so its initial date
     * is set only once.
     */
    private DoubleDatePickerDialog doubleDatePickerDialog;
    /**
     * Static, so it is read once per process; the dialog's default date is the moment this class
     * was loaded, not the moment it opens.
     */
    private static Calendar calendar = Calendar.getInstance();
    /**
     * Loaded in initView and reused for the line-chart axes and the pie value labels.
     */
    private Typeface mTf;
    /**
     * The range sent with each request, shown in tvTime and passed to SummaryActivity, as two
     * dates joined by a comma.
     */
    private String ScreenTime;
    /**
     * The most recently enqueued request; the callback compares its own call against this to
     * ignore replies to older requests.
     */
    private Call<WeeklyData> mWeekCall;
    /**
     * Written only by the date dialog, as zero-padded yyyy-MM-dd text.
     */
    private String DateEnd;
    private String DateBegin;

    public WeeklyFragment() {


    }

    public static WeeklyFragment newInstance() {
        return new WeeklyFragment();
    }

    @Override
    protected void setComponent() {

    }

    {
        // Instance initializers run before the constructor body, so ScreenTime already holds the
        // default range when onCreateView calls initView.
        ScreenTime = TimeUtil.getDayBefor(-7) + "," + TimeUtil.getYesterday();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_weekly, container, false);
        // Binding must come before initView, because initView and the request callback use the
        // bound views.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }


    /**
     * initData only enqueues the request, so the line-chart settings after it still apply before
     * the callback runs.
     */
    private void initView() {
        tvTime.setText(ScreenTime);
        mTf = Typeface.createFromAsset(mContext.getAssets(), "OpenSans-Regular.ttf");
        mLineChart.getDescription().setEnabled(false);
        mLineChart.setDrawGridBackground(false);
        // The chart's data and axis scaling come from the server reply in the callback, not from
        // here.
        initData();
        mLineChart.getAxisRight().setEnabled(false);
        mLineChart.setDragXEnabled(false);
        mLineChart.setDragYEnabled(false);
        mLineChart.setScaleEnabled(false);
        Legend l = mLineChart.getLegend();

        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setForm(Legend.LegendForm.CIRCLE);
        l.setTextSize(12f);

        l.setTextColor(ColorTemplate.rgb("#666666"));
        l.setDrawInside(false);
        l.setEnabled(true);
        initPie();
    }

    /**
     * Makes one series per card type, where the x value is the day's position in the list. A day
     * whose list lacks a type gets no point in that series, so the curve joins its neighbours
     * across it. Types other than the four labels are skipped.
     */
    private LineData generateDataLine(List<WeeklyData.DataBean.TurnoverstatsBean> dataBeans) {
        ArrayList<Entry> values1 = new ArrayList<>();
        ArrayList<Entry> values2 = new ArrayList<>();
        ArrayList<Entry> values3 = new ArrayList<>();
        ArrayList<Entry> values4 = new ArrayList<>();
        for (int i = 0; i < dataBeans.size(); i++) {
            WeeklyData.DataBean.TurnoverstatsBean turnoverstatsBeans = dataBeans.get(i);
            for (WeeklyData.DataBean.TurnoverstatsBean.TradeCardTypeBean bean : turnoverstatsBeans.getTradeCardType()) {
                if (bean.getCardType().equals("微信")) {
                    // A null card type throws from equals, and money text that is not a number
                    // makes parseFloat throw.
                    values1.add(new Entry(i, Float.parseFloat(bean.getTranMoney())));

                }
                if (bean.getCardType().equals("支付宝")) {
                    values2.add(new Entry(i, Float.parseFloat(bean.getTranMoney())));

                }
                if (bean.getCardType().equals("银联")) {
                    values3.add(new Entry(i, Float.parseFloat(bean.getTranMoney())));

                }
                if (bean.getCardType().equals("刷卡")) {
                    values4.add(new Entry(i, Float.parseFloat(bean.getTranMoney())));

                }
            }

        }

        // These four colours match the first four pie colours in setData, but pie slices are
        // coloured by position, so they line up only when the server lists types in this order.
        LineDataSet set1 = new LineDataSet(values1, "微信");
        set1.setLineWidth(1.5f);
        set1.setCircleRadius(4.5f);
        set1.setColor(ColorTemplate.rgb("#58A55C"));
        set1.setHighLightColor(Color.rgb(244, 117, 117));
        set1.setDrawValues(false);
        set1.setDrawCircles(false);
        set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);

        LineDataSet set2 = new LineDataSet(values2, "支付宝");
        set2.setLineWidth(1.5f);
        set2.setCircleRadius(4.5f);
        set2.setHighLightColor(Color.rgb(244, 117, 117));
        set2.setColor(ColorTemplate.rgb("#408EF9"));
        set2.setDrawValues(false);
        set2.setDrawCircles(false);
        set2.setMode(LineDataSet.Mode.CUBIC_BEZIER);


        LineDataSet set3 = new LineDataSet(values3, "银联");
        set3.setLineWidth(1.5f);
        set3.setCircleRadius(4.5f);
        set3.setHighLightColor(Color.rgb(244, 117, 117));
        set3.setColor(ColorTemplate.rgb("#FD575E"));
        set3.setDrawValues(false);
        set3.setDrawCircles(false);
        set3.setMode(LineDataSet.Mode.CUBIC_BEZIER);

        LineDataSet set4 = new LineDataSet(values4, "刷卡");
        set4.setLineWidth(1.5f);
        set4.setCircleRadius(4.5f);
        set4.setHighLightColor(Color.rgb(244, 117, 117));
        set4.setColor(ColorTemplate.rgb("#c962b9"));
        set4.setDrawValues(false);
        set4.setDrawCircles(false);
        set4.setMode(LineDataSet.Mode.CUBIC_BEZIER);

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        // List order sets the legend and drawing order, so the second series comes first here.
        dataSets.add(set2);
        dataSets.add(set1); // add the datasets
        dataSets.add(set3);
        dataSets.add(set4);
        LineData data = new LineData(dataSets);

        return data;

    }

    /**
     * Sets up the pie's look only; the data arrives later through setData.
     */
    private void initPie() {
        // With percent values on, each slice shows its share of the total money, which
        // PercentFormatter in setData prints.
        pieChart.setUsePercentValues(true);
        pieChart.getDescription().setEnabled(false);
        pieChart.setExtraOffsets(5, 10, 5, 5);
        pieChart.setDragDecelerationFrictionCoef(0.95f);

        pieChart.setCenterTextTypeface(Typeface.createFromAsset(mContext.getAssets(), "OpenSans-Light.ttf"));
        pieChart.setExtraOffsets(20.f, 0.f, 20.f, 0.f);

        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(Color.WHITE);

        pieChart.setTransparentCircleColor(Color.WHITE);
        // Alpha 0 hides the ring between the hole radius 58 and the transparent radius 61.
        pieChart.setTransparentCircleAlpha(0);

        pieChart.setHoleRadius(58f);
        pieChart.setTransparentCircleRadius(61f);

        pieChart.setDrawCenterText(true);

        pieChart.setRotationAngle(0);
        // Rotation and tap highlighting are off, so the pie is display only.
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
     * Makes one slice per list item, valued by its money and labelled by its card type. Parsing
     * fails as in generateDataLine on non-numeric money. An empty list gives a pie with no slices.
     */
    private void setData(List<WeeklyData.DataBean.CardTypeListBean> cardTypeList) {

        ArrayList<PieEntry> entries = new ArrayList<>();

        for (WeeklyData.DataBean.CardTypeListBean cardTypeListBean : cardTypeList) {
            entries.add(new PieEntry(Float.parseFloat(cardTypeListBean.getTranMoney()), cardTypeListBean.getCardType()));

        }

        PieDataSet dataSet = new PieDataSet(entries, "");

        // Only four colours are given, so any fifth card type reuses them in order.
        ArrayList<Integer> colors = new ArrayList<Integer>();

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
        // Value labels take the same colour list, so each percentage matches its slice.
        data.setValueTextColors(colors);
        data.setValueTypeface(mTf);
        pieChart.setData(data);
        pieChart.setEntryLabelColor(ColorTemplate.rgb("#FD575E"));
        // undo all highlights
        pieChart.highlightValues(null);
        pieChart.invalidate();
    }

    /**
     * Sends the current ScreenTime with the stored BodyID and BodyType. Each call replaces
     * mWeekCall, so an answer to an earlier range that arrives late is ignored.
     */
    private void initData() {

        String Timespan = TimeUtils.getCurrentTime();
        String BodyID = PreferenceUtils.getPrefString("BodyID", "");
        String BodyType = PreferenceUtils.getPrefString("BodyType", "");
        // A fixed value that is sent and signed like the other fields.
        String UserCode = "10000001";

        // TreeMap keeps keys sorted, so the sign is computed over fields in key order, whatever
        // order they are added in.
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("Timespan", Timespan);
        treeMap.put("UserCode", UserCode);
        treeMap.put("BodyType", BodyType);
        treeMap.put("BodyID", BodyID);
        treeMap.put("ScreenTime", ScreenTime);

        // The form must carry exactly the values put in the map; if one changes without the other,
        // the sign no longer matches what is sent.
        String sign = ParamUtil.mapPrivateToSign(treeMap);

        FormBody formBody = new FormBody.Builder()
                .add("UserCode", UserCode)
                .add("Timespan", Timespan)
                .add("BodyType", BodyType)
                .add("BodyID", BodyID)
                .add("ScreenTime", ScreenTime)
                .add("sign", sign)
                .build();


        Call<WeeklyData> call = CreateRequestEntity.getWebService().getWeekManageState(formBody);
        mWeekCall = call;
        call.enqueue(new Callback<WeeklyData>() {
            @Override
            public void onResponse(Call<WeeklyData> call, Response<WeeklyData> response) {
                // Drops replies to any request that a later initData call has replaced.
                if (call != mWeekCall)
                    return;
                if (response.isSuccessful()) {
                    WeeklyData weeklyData = response.body();
                    Log.e("TAG", weeklyData.toString());
                    WeeklyData.DataBean data = weeklyData.getData();
                    // Null totals leave the previous text in place rather than clearing it.
                    if (data.getTranSumCount() != null){
                        tvTranSumCount.setText(data.getTranSumCount());
                    }
                    if (data.getTranSumMoney() != null){
                        tvTranSumMoney.setText(data.getTranSumMoney());
                    }
                    List<WeeklyData.DataBean.CardTypeListBean> cardTypeList = data.getCardTypeList();
                    setData(cardTypeList);
                    //折线
                    List<WeeklyData.DataBean.TurnoverstatsBean> turnoverstatsBeans = data.getTurnoverstats();
                    // Starts at 0 and keeps the largest single card-type money over all days,
                    // which decides the Y-axis top.
                    float max = 0f;
                    final ArrayList<String> xlabel = new ArrayList<>();
                    // Labels are added in list order, the same order that gives each point its x
                    // index in generateDataLine.
                    for (WeeklyData.DataBean.TurnoverstatsBean bean : turnoverstatsBeans) {
                        xlabel.add(bean.getTrendDate());
                        for (WeeklyData.DataBean.TurnoverstatsBean.TradeCardTypeBean tradeCardTypeBean : bean.getTradeCardType()) {
                            float tranMoney = Float.parseFloat(tradeCardTypeBean.getTranMoney());
                            if (tranMoney >= max) {
                                max = tranMoney;
                            }
                        }
                    }
                    Log.e("TAG", "max=" + max);

                    // round the axis maximum up to the next step of its magnitude
                    double v;
                    // The four checks run in turn, and each rounds up to the next whole step of
                    // its size. For 23456, the 10000 step gives ceil(2.3456) = 3, so 30000, and
                    // the later checks then fail (30 and 300 are not below 10). For 345, the 100
                    // step gives 400. A max of 1,000,000 or more is left as it is.
                    if (max / 100000 >= 1 && max / 100000 < 10) {
                        v = Math.ceil(max / 100000);
                        // Turning the double into text and back gives a float.
                        max = Float.parseFloat(String.valueOf(v * 100000));
                    }
                    if (max / 10000 >= 1 && max / 10000 < 10) {
                        v = Math.ceil(max / 10000);
                        max = Float.parseFloat(String.valueOf(v * 10000));
                    }

                    if (max / 1000 >= 1 && max / 1000 < 10) {
                        v = Math.ceil(max / 1000);
                        max = Float.parseFloat(String.valueOf(v * 1000));
                    }
                    // The check is strictly greater than 1, so exactly 100 is not rounded; the
                    // next line handles it.
                    if (max / 100 > 1 && max / 100 < 10) {
                        v = Math.ceil(max / 100);
                        max = Float.parseFloat(String.valueOf(v * 100));
                    }
                    // A max of 100 or below, including 0 when there is no data, becomes 100, so
                    // the axis always has a height.
                    max = max <= 100 ? 100f : max;
                    Log.e("TAG", "max=" + max);
                    YAxis leftAxis = mLineChart.getAxisLeft();
                    leftAxis.setTypeface(mTf);


                    // false lets the library choose rounder label steps than exactly five labels
                    // would give.
                    leftAxis.setLabelCount(5, false);
                    leftAxis.setAxisLineColor(ColorTemplate.rgb("#D9D7D7"));
                    // A fixed top and bottom stop the axis from rescaling to the data, so the
                    // rounded max stays the ceiling.
                    leftAxis.setAxisMaximum(max);
                    leftAxis.setAxisMinimum(0f);
                    leftAxis.setDrawGridLines(false);

                    IAxisValueFormatter iAxisValueFormatter = new IAxisValueFormatter() {
                        @Override
                        public String getFormattedValue(float value, AxisBase axis) {
                            Log.e("TAG", "value=" + value);
                            int index = (int) value;
                            if (index < 0 || index >= xlabel.size()) {
                                return "";
                            }
                            return xlabel.get(index);
                        }
                    };
                    XAxis xAxis = mLineChart.getXAxis();
                    xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                    xAxis.setTypeface(mTf);
                    xAxis.setLabelCount(5);
                    xAxis.setValueFormatter(iAxisValueFormatter);
                    xAxis.setAxisLineColor(ColorTemplate.rgb("#D9D7D7"));
                    xAxis.setDrawAxisLine(true);
                    xAxis.setDrawGridLines(false);
                    // Data is set after the axes, so the first draw uses the new limits and
                    // labels.
                    mLineChart.setData(generateDataLine(turnoverstatsBeans));
                    mLineChart.animateX(750);
                } else {
                    Log.e("TAG", response.code() + response.message());
                }
            }

            @Override
            public void onFailure(Call<WeeklyData> call, Throwable throwable) {
                // An unknown host gets a network-error toast, and any other failure gets a generic
                // retry toast.
                if (throwable instanceof UnknownHostException) {
                    ToastUtil.showToast("当前网络异常，请检查网络!");
                } else {
                    ToastUtil.showToast("请求失败，请稍后重试");
                }
            }
        });

    }

    /**
     * 日期选择
     */
    private void showDoubleDateDialog() {
        // The listener closes over this fragment's fields, so the one dialog keeps updating the
        // same ScreenTime.
        if (doubleDatePickerDialog == null) {
            doubleDatePickerDialog = new DoubleDatePickerDialog(mContext, 0, new DoubleDatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker startDatePicker, int startYear, int startMonthOfYear, int startDayOfMonth, DatePicker endDatePicker, int endYear, int endMonthOfYear, int endDayOfMonth) {
                    String data = String.format("%d-%d-%d ~ %d-%d-%d", startYear, startMonthOfYear + 1, startDayOfMonth, endYear, endMonthOfYear + 1, endDayOfMonth);
                    String sDay;
                    // Days and months are padded to two digits so the dates match yyyy-MM-dd and
                    // the server gets a fixed-width form, for example 2020-3-5 becomes 2020-03-05.
                    if (startDayOfMonth <= 9) {
                        sDay = "0" + startDayOfMonth;
                    } else {
                        sDay = startDayOfMonth + "";
                    }
                    String endDay;
                    if (endDayOfMonth <= 9) {
                        endDay = "0" + endDayOfMonth;
                    } else {
                        endDay = endDayOfMonth + "";
                    }
                    String sMonth;
                    // DatePicker months start at 0, so 1 is added before padding.
                    if (startMonthOfYear + 1 <= 9) {
                        sMonth = "0" + (startMonthOfYear + 1);
                    } else {
                        sMonth = (startMonthOfYear + 1) + "";
                    }
                    String eMonth;
                    if (endMonthOfYear + 1 <= 9) {
                        eMonth = "0" + (endMonthOfYear + 1);
                    } else {
                        eMonth = (endMonthOfYear + 1) + "";
                    }
                    DateBegin = String.format("%d-%s-%s", startYear, sMonth, sDay);
                    DateEnd = String.format("%d-%s-%s", endYear, eMonth, endDay);
                    DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                    Date date1 = null, date2 = null;
                    try {
                        date1 = df.parse(DateBegin);
                        date2 = df.parse(DateEnd);
                        // A start after the end shows a toast and returns, so ScreenTime and the
                        // charts keep the previous range. Equal dates are allowed.
                        if (date1.getTime() > date2.getTime()) {
                            ToastUtil.showToast("请设置开始时间小于结束时间");
                            return;
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    ScreenTime = DateBegin + "," + DateEnd;
                    tvTime.setText(ScreenTime);
                    // Requests again for the new range; the new call replaces mWeekCall, so any
                    // reply still pending for the old range is dropped.
                    initData();

                }
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), true);
        }
        doubleDatePickerDialog.show();
    }

    @OnClick({R.id.llSelectTime, R.id.llMore})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llSelectTime:
                showDoubleDateDialog();


                break;
            case R.id.llMore:
                Intent intent = new Intent(mContext, SummaryActivity.class);
                // The extras carry the current range, including one picked in the dialog, together
                // with the type value "2".
                intent.putExtra("Type", "2");
                intent.putExtra("ScreenTime", ScreenTime);
                startActivity(intent);
                break;
        }
    }
}
