/*
 * Shows a month of transaction statistics on two charts. The fragment posts a signed request for
 * the period in ScreenTime. The response fills the total count and total money text, a pie chart
 * of money per card type, and a line chart of money per card type for each trend date, with a
 * rounded y-axis top. Picking a month in the dialog rewrites ScreenTime and sends the request
 * again. mMonthCall remembers the newest call, so a response from an older call is ignored.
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
import com.dravivan.seller.view.widget.datepicker.DatePickerDialog;
import com.dravivan.seller.view.widget.datepicker.OpenDialog;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.FormBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MonthlyFragment extends BaseFragment {
    @BindView(R.id.lineChart)
    LineChart mLineChart;
    /**
     * Font loaded in initView and applied to both chart axes and to the pie value labels, so it
     * must be set before any response arrives.
     */
    private Typeface mTf;
    @BindView(R.id.pieChart)
    PieChart pieChart;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvTranSumCount)
    TextView tvTranSumCount;
    @BindView(R.id.tvTranSumMoney)
    TextView tvTranSumMoney;
    /**
     * Period sent to the server and passed to the summary screen. It starts as
     * TimeUtil.getYesterday(), and after a pick in the month dialog it becomes a first-of-month
     * string.
     */
    private String ScreenTime = TimeUtil.getYesterday();
    /**
     * The most recently enqueued report call. onResponse compares against it so that only the
     * latest request updates the views.
     */
    private Call<WeeklyData> mMonthCall;


    public static MonthlyFragment newInstance() {

        return new MonthlyFragment();
    }

    @Override
    protected void setComponent() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_monthly, container, false);
        // Binding must come before initView, because initView reads the bound chart and text views
        // at once.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        tvTime.setText(ScreenTime);
        // Loaded before initData because the response callback reads mTf when it styles the axes.
        mTf = Typeface.createFromAsset(mContext.getAssets(), "OpenSans-Regular.ttf");
        mLineChart.getDescription().setEnabled(false);
        mLineChart.setDrawGridBackground(false);
        // The request runs asynchronously. Its callback is posted back to the main thread, so the
        // axis and legend setup below finishes before any response is applied.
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
     * Builds one line per card type. Each entry's x value is the index of its day in
     * turnoverstats, which is also the index into the date labels that the x-axis formatter reads.
     * A day with no row for a type leaves a gap in that line. Rows whose type matches none of the
     * four labels are skipped. A non-numeric money string throws NumberFormatException from
     * Float.parseFloat.
     */
    private LineData generateDataLine(List<WeeklyData.DataBean.TurnoverstatsBean> turnoverstats) {
        ArrayList<Entry> values1 = new ArrayList<Entry>();
        ArrayList<Entry> values2 = new ArrayList<Entry>();
        ArrayList<Entry> values3 = new ArrayList<Entry>();
        ArrayList<Entry> values4 = new ArrayList<Entry>();

        for (int i = 0; i < turnoverstats.size(); i++) {
            WeeklyData.DataBean.TurnoverstatsBean TurnoverBean = turnoverstats.get(i);
            List<WeeklyData.DataBean.TurnoverstatsBean.TradeCardTypeBean> tradeCardType = TurnoverBean.getTradeCardType();
            for (int n = 0; n < tradeCardType.size(); n++) {
                if (tradeCardType.get(n).getCardType().equals("微信")) {
                    float val = Float.parseFloat(tradeCardType.get(n).getTranMoney());
                    values1.add(new Entry(i, val));
                }
                if (tradeCardType.get(n).getCardType().equals("支付宝")) {
                    float val = Float.parseFloat(tradeCardType.get(n).getTranMoney());
                    values2.add(new Entry(i, val));
                }
                if (tradeCardType.get(n).getCardType().equals("银联")) {
                    float val = Float.parseFloat(tradeCardType.get(n).getTranMoney());
                    values3.add(new Entry(i, val));
                }
                if (tradeCardType.get(n).getCardType().equals("刷卡")) {
                    float val = Float.parseFloat(tradeCardType.get(n).getTranMoney());
                    values4.add(new Entry(i, val));
                }
            }
        }
        // create a dataset and give it a type
        LineDataSet d1 = new LineDataSet(values1, "微信");
        d1.setLineWidth(1.5f);
        d1.setCircleRadius(4.5f);
        d1.setColor(ColorTemplate.rgb("#58A55C"));

        d1.setHighLightColor(Color.rgb(244, 117, 117));

        // Values and circle markers are hidden, so the curve alone shows the trend.
        d1.setDrawValues(false);
        d1.setDrawCircles(false);
        d1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        // create a dataset and give it a type
        LineDataSet d2 = new LineDataSet(values2, "支付宝");
        d2.setLineWidth(1.5f);
        d2.setCircleRadius(4.5f);
        d2.setHighLightColor(Color.rgb(244, 117, 117));
        d2.setColor(ColorTemplate.rgb("#408EF9"));
        d2.setDrawValues(false);
        d2.setDrawCircles(false);
        d2.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        // create a dataset and give it a type
        LineDataSet d3 = new LineDataSet(values3, "银联");
        d3.setLineWidth(1.5f);
        d3.setCircleRadius(4.5f);
        d3.setHighLightColor(Color.rgb(244, 117, 117));
        d3.setColor(ColorTemplate.rgb("#FD575E"));
        d3.setDrawValues(false);
        d3.setDrawCircles(false);
        d3.setMode(LineDataSet.Mode.CUBIC_BEZIER);

        LineDataSet d4 = new LineDataSet(values4, "刷卡");
        d4.setLineWidth(1.5f);
        d4.setCircleRadius(4.5f);
        d4.setHighLightColor(Color.rgb(244, 117, 117));
        d4.setColor(ColorTemplate.rgb("#c962b9"));
        d4.setDrawValues(false);
        d4.setDrawCircles(false);
        d4.setMode(LineDataSet.Mode.CUBIC_BEZIER);

        // Both the drawing order and the legend order follow this list, so the second dataset is
        // listed first.
        ArrayList<ILineDataSet> sets = new ArrayList<ILineDataSet>();
        sets.add(d2);
        sets.add(d1);
        sets.add(d3);
        sets.add(d4);
        LineData data = new LineData(sets);
        return data;
    }

    //饼状图
    private void initPie() {
        // With percent values on, the slices are labelled with their share of the total instead of
        // raw money.
        pieChart.setUsePercentValues(true);
        pieChart.getDescription().setEnabled(false);
        pieChart.setExtraOffsets(5, 10, 5, 5);
        pieChart.setDragDecelerationFrictionCoef(0.95f);
        pieChart.setCenterTextTypeface(Typeface.createFromAsset(mContext.getAssets(), "OpenSans-Light.ttf"));
        pieChart.setExtraOffsets(20.f, 0.f, 20.f, 0.f);
        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(Color.WHITE);
        pieChart.setTransparentCircleColor(Color.WHITE);
        // An alpha of zero makes the translucent ring around the hole invisible, even though its
        // radius is set below.
        pieChart.setTransparentCircleAlpha(0);
        pieChart.setHoleRadius(58f);
        pieChart.setTransparentCircleRadius(61f);
        pieChart.setDrawCenterText(true);
        pieChart.setRotationAngle(0);
        pieChart.setRotationEnabled(false);
        pieChart.setHighlightPerTapEnabled(false);
        // The Y animation runs once, when the pie is first configured. Later data is drawn by
        // invalidate in setData without animating.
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
     * Builds the pie from per-card-type money totals. Each slice's label is the card type and its
     * value is the parsed money. An empty list gives an empty pie, and a non-numeric money string
     * throws NumberFormatException.
     */
    private void setData(List<WeeklyData.DataBean.CardTypeListBean> cardTypeList) {
        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();
        for (WeeklyData.DataBean.CardTypeListBean cardTypeListBean : cardTypeList) {
            entries.add(new PieEntry(Float.parseFloat(cardTypeListBean.getTranMoney()), cardTypeListBean.getCardType()));
        }
        PieDataSet dataSet = new PieDataSet(entries, "");
        ArrayList<Integer> colors = new ArrayList<Integer>();

        // Colors are applied to slices in entry order and repeat from the start past the fourth
        // slice. The same list colors the value text, so each value label matches its slice.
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
        data.setValueTextColors(colors);
        data.setValueTypeface(mTf);
        pieChart.setData(data);
        pieChart.setEntryLabelColor(ColorTemplate.rgb("#FD575E"));
        // Clears any highlighted slice left from the previous data before redrawing.
        pieChart.highlightValues(null);
        pieChart.invalidate();
    }

    //获取网络接口数据
    private void initData() {
        //拼接签名
        String Timespan = TimeUtils.getCurrentTime();
        // Stored body identifiers, which fall back to empty strings when missing.
        String BodyID = PreferenceUtils.getPrefString("BodyID", "");
        String BodyType = PreferenceUtils.getPrefString("BodyType", "");
        // The TreeMap keeps the keys sorted, so the signing helper sees them in key order no
        // matter the put order. It holds the same five values that go into the form body next to
        // the sign.
        TreeMap<String, String> stringMap = new TreeMap<>();
        stringMap.put("Timespan", Timespan);
        stringMap.put("UserCode", "10000001");
        stringMap.put("BodyType", BodyType);
        stringMap.put("BodyID", BodyID);
        stringMap.put("ScreenTime", ScreenTime);
        String mapPrivateToSign = ParamUtil.mapPrivateToSign(stringMap);
        FormBody body = new FormBody.Builder()
                .add("UserCode", "10000001")
                .add("Timespan", Timespan)
                .add("BodyType", BodyType)
                .add("BodyID", BodyID)
                .add("ScreenTime", ScreenTime)
                .add("sign", mapPrivateToSign)
                .build();

        Call<WeeklyData> getMonthManageState = CreateRequestEntity.getWebService().getMonthManageState(body);
        // Recorded before enqueue, so a reply from any earlier call fails the identity check in
        // onResponse.
        mMonthCall = getMonthManageState;
        getMonthManageState.enqueue(new Callback<WeeklyData>() {
            @Override
            public void onResponse(Call<WeeklyData> call, Response<WeeklyData> response) {
                // Drops replies from superseded requests. After a new month is picked, a slow
                // reply for the old month cannot overwrite the newer charts.
                if (call != mMonthCall)
                    return;
                if (response.isSuccessful()) {
                    WeeklyData body = response.body();
                    Log.e("TAG", body.toString());
                    WeeklyData.DataBean data1 = body.getData();
                    // Null totals leave the previous text in place rather than clearing it.
                    if (data1.getTranSumCount() != null)//交易总笔数
                        tvTranSumCount.setText(data1.getTranSumCount());
                    if (data1.getTranSumMoney() != null)//交易总金额
                        tvTranSumMoney.setText(data1.getTranSumMoney());
                    List<WeeklyData.DataBean.CardTypeListBean> cardTypeList = data1.getCardTypeList();//饼状图
                    setData(cardTypeList);
                    List<WeeklyData.DataBean.TurnoverstatsBean> turnoverstats = data1.getTurnoverstats();
                    //最高成交量
                    float max = 0;
                    //加入横轴标签
                    final ArrayList<String> xVal = new ArrayList<>();
                    // One pass both collects the x-axis date labels, in the same order as the
                    // entry indexes, and finds the largest single money value across all days and
                    // card types. Negative values never raise max above its starting zero.
                    for (WeeklyData.DataBean.TurnoverstatsBean TurnoverBean : turnoverstats) {
                        xVal.add(TurnoverBean.getTrendDate());
                        List<WeeklyData.DataBean.TurnoverstatsBean.TradeCardTypeBean> tradeCardType = TurnoverBean.getTradeCardType();
                        for (WeeklyData.DataBean.TurnoverstatsBean.TradeCardTypeBean typeBean : tradeCardType) {
                            float trandMoney = Float.parseFloat(typeBean.getTranMoney());
                            if (trandMoney >= max)
                                max = trandMoney;
                        }
                    }
                    Log.e("TAG", "max=" + max);
                    // Rounds max up to a neat y-axis top. Only one scale step can apply, because
                    // each result is a multiple that later steps see as ten or more units. For
                    // example, 34500 gives 3.45 at the ten-thousand step and becomes 40000, and
                    // 150 becomes 200. At the hundred step, exactly 100 is not rounded. Anything
                    // at or below 100 becomes 100. Values of a million or more pass through
                    // unrounded.
                    float moneyDivision = max / 100000;
                    if (moneyDivision >= 1 && moneyDivision < 10) {
                        // The double is turned into a float through its string form.
                        max = Float.parseFloat(String.valueOf(Math.ceil(moneyDivision) * 100000));
                    }
                    moneyDivision = max / 10000;
                    if (moneyDivision >= 1 && moneyDivision < 10) {
                        max = Float.parseFloat(String.valueOf(Math.ceil(moneyDivision) * 10000));
                    }
                    moneyDivision = max / 1000;
                    if (moneyDivision >= 1 && moneyDivision < 10) {
                        max = Float.parseFloat(String.valueOf(Math.ceil(moneyDivision) * 1000));
                    }
                    moneyDivision = max / 100;
                    if (moneyDivision > 1 && moneyDivision < 10) {
                        max = Float.parseFloat(String.valueOf(Math.ceil(moneyDivision) * 100));
                    }
                    if (max <= 100)
                        max = 100;
                    Log.e("TAG", "max=" + max);

                    YAxis leftAxis = mLineChart.getAxisLeft();
                    leftAxis.setTypeface(mTf);
                    // Five y labels are requested without forcing them, so the library may adjust
                    // the count to fit the range.
                    leftAxis.setLabelCount(5, false);

                    leftAxis.setAxisLineColor(ColorTemplate.rgb("#D9D7D7"));
                    leftAxis.setAxisMaximum(max);
                    // Fixed bounds from zero to the rounded max keep the y-axis from rescaling to
                    // the data on each update.
                    leftAxis.setAxisMinimum(0);

                    leftAxis.setDrawGridLines(false);

                    IAxisValueFormatter formatter = new IAxisValueFormatter() {

                        @Override
                        public String getFormattedValue(float value, AxisBase axis) {
                            Log.e("TAG", "value=" + value);
                            // Casting truncates a fractional position to its day index, and any
                            // index outside the label list shows as empty text.
                            int index = (int) value;
                            return index >= 0 && index < xVal.size() ? xVal.get(index) : "";
                        }
                    };
                    XAxis xAxis = mLineChart.getXAxis();
                    xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                    xAxis.setTypeface(mTf);
                    // Forcing five labels spaces them evenly across the x range. For 31 days (x
                    // from 0 to 30), the labels fall at 0, 7.5, 15, 22.5 and 30, which the
                    // formatter shows as the dates at indexes 0, 7, 15, 22 and 30.
                    xAxis.setLabelCount(5, true);
                    xAxis.setValueFormatter(formatter);
                    xAxis.setAxisLineColor(ColorTemplate.rgb("#D9D7D7"));
                    xAxis.setDrawAxisLine(true);
                    xAxis.setDrawGridLines(false);
                    // Data is set only after the axes are configured, and the X animation makes
                    // the chart redraw with both.
                    mLineChart.setData(generateDataLine(turnoverstats));
                    mLineChart.animateX(750);
                } else {
                    // On a non-success status, the counts and charts keep their previous contents.
                    Log.e("TAG", response.code() + response.message());
                }
            }

            @Override
            public void onFailure(Call<WeeklyData> call, Throwable t) {
                // An unresolved host shows the network message, any other failure a general one.
                if (t instanceof UnknownHostException)
                    ToastUtil.showToast("当前网络异常，请检查网络!");
                else
                    ToastUtil.showToast("请求失败，请稍后重试");
            }
        });
    }

    @OnClick({R.id.llMore,R.id.llSelectTime})
    public void onClick(View view) {
        // The "More" row opens the summary screen for the current period, while the time row opens
        // the month picker seeded with today's date.
        Intent intent;
        switch (view.getId()) {
            case R.id.llMore:
                intent = new Intent(mContext, SummaryActivity.class);
                // Carries the shown period so the summary screen covers the same range.
                intent.putExtra("Type", "3");
                intent.putExtra("ScreenTime", ScreenTime);
                this.startActivity(intent);
                break;
            case R.id.llSelectTime://弹出月份选择Dialog
                showCreateDataDialog(TimeUtils.getDateForString(TimeUtils.getStringDateShort()));
                break;
        }
    }

    //创建日期选择dialog
    private void showCreateDataDialog(List<Integer> date) {

        OpenDialog.Builder builder = new OpenDialog.Builder(mContext);
        // Turns the picked year and month into the request period. A month below ten gets a
        // leading zero, so 4 becomes "04" while 11 stays "11". The request uses the first day of
        // that month, the label shows only year and month, and initData is then run again for the
        // new month.
        builder.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] calendar) {
                String year = String.valueOf(calendar[0]);
                String month = String.valueOf(calendar[1] > 9 ? calendar[1] : "0" + calendar[1]);
                ScreenTime = String.valueOf(year + "-" + month + "-" + "01");
                tvTime.setText(String.valueOf(year + "-" + month));
                initData();
            }

            @Override
            public void onCancel() {

            }
        }).setSelectYear(date.get(0) - 1).setSelectMonth(date.get(1) - 1);
        //能选的最大日期为当前日期
        builder.setMaxYear(TimeUtils.getYear());
        // The latest selectable month is taken from today's date, together with the current year
        // set just above.
        builder.setMaxMonth(TimeUtils.getDateForString(TimeUtils.getToday()).get(1));
        builder.create().show();
    }
}
