/*
 * Shows live business figures for the current account. onCreateView binds the views, styles the
 * pie chart and legend, and sends a signed form request. It then zeroes the ring widget. When the
 * reply has status "00", the callback puts the totals into two text views and sends the same
 * card-type list to both the pie chart and the RecyclerView. Other replies show a toast with the
 * server message or log the HTTP code, and a failed call shows a network toast. A tap on llMore
 * opens SummaryActivity.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.dravivan.seller.R;
import com.dravivan.seller.model.api.CreateRequestEntity;
import com.dravivan.seller.jpush.model.entity.ActualBean;
import com.dravivan.seller.util.ParamUtil;
import com.dravivan.seller.util.PreferenceUtils;
import com.dravivan.seller.util.TimeUtils;
import com.dravivan.seller.util.ToastUtil;
import com.dravivan.seller.view.adapter.CardTypeShowAdapter;
import com.dravivan.seller.view.analyse.SummaryActivity;
import com.dravivan.seller.view.fragment.DataBase;
import com.dravivan.seller.view.widget.CircularPercentRing;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.FormBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 实时经营数据
 */
public class ActualFragment extends DataBase implements OnChartValueSelectedListener {

    /**
     * Filled by ButterKnife.bind in onCreateView, so these views are null until that call has run.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.pieChart)
    PieChart pieChart;
    @BindView(R.id.tvTranSumCount)
    TextView tvTranSumCount;
    @BindView(R.id.tvTranSumMoney)
    TextView tvTranSumMoney;
    @BindView(R.id.ring)
    CircularPercentRing ring;
    @BindView(R.id.rlEmpty)
    RelativeLayout rlEmpty;

    /**
     * Loaded in initView before the request is sent, so setData can use it as the value typeface
     * once the reply arrives.
     */
    private Typeface tf;
    /**
     * Replaced with a new adapter each time setRecycleView runs.
     */
    private CardTypeShowAdapter adapter;

    public static ActualFragment newInstance() {
        return new ActualFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_actual, container, false);
        // Must come before initView and initRing, because both use the bound fields.
        ButterKnife.bind(this, view);
        // initView ends by calling initData, so the request is already queued before initRing
        // runs.
        initView();
        initRing();
        return view;
    }

    private void initRing() {
        // Sets the ring's widths and one colour, then update(0, 0) shows it at zero.
        ring.setRoundWidth(60);
        ring.setCircleWidth(320);
        ring.setColors(new int[]{0xFF00AAFF, 0xFF00AAFF, 0xFF00AAFF});
        ring.update(0, 0);
    }

    private void initView() {
        pieChart.setUsePercentValues(true);
        pieChart.getDescription().setEnabled(false);

        // The later setExtraOffsets call replaces these values, leaving 20 on the left and right
        // and 0 on the top and bottom.
        pieChart.setExtraOffsets(5, 10, 5, 5);

        pieChart.setDragDecelerationFrictionCoef(0.95f);

        tf = Typeface.createFromAsset(mContext.getAssets(), "OpenSans-Regular.ttf");
        pieChart.setCenterTextTypeface(Typeface.createFromAsset(mContext.getAssets(), "OpenSans-Light.ttf"));

        pieChart.setExtraOffsets(20.f, 0.f, 20.f, 0.f);

        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(Color.WHITE);

        pieChart.setTransparentCircleColor(Color.WHITE);
        // Alpha 0 draws the transparent circle as fully clear, so the 61 radius does not show
        // beyond the 58 hole.
        pieChart.setTransparentCircleAlpha(0);

        pieChart.setHoleRadius(58f);
        pieChart.setTransparentCircleRadius(61f);

        pieChart.setDrawCenterText(true);

        pieChart.setRotationAngle(0);
        // disable rotation of the chart by touch
        pieChart.setRotationEnabled(false);
        // With per-tap highlighting off, tapping a slice does not highlight it.
        pieChart.setHighlightPerTapEnabled(false);

        // add a selection listener
        pieChart.setOnChartValueSelectedListener(this);

        // Starts a 1400 ms animation on the Y axis during setup, which is before any data has
        // arrived.
        pieChart.animateY(1400, Easing.EaseInOutQuad);
        Legend l = pieChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setForm(Legend.LegendForm.CIRCLE);
        l.setTextSize(12);
        l.setTextColor(ColorTemplate.rgb("#666666"));
        l.setDrawInside(false);
        l.setEnabled(true);
        initData();
    }

    /**
     * Signs the five form fields through a TreeMap, which keeps the keys in sorted order, and
     * posts them to getNowManageState.
     */
    private void initData() {
        String time = TimeUtils.getCurrentTime();
        String bodyId = PreferenceUtils.getPrefString("BodyID", "");
        String bodyType = PreferenceUtils.getPrefString("BodyType", "");
        String userId = "";
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("Timespan", time);
        treeMap.put("UserCode", "10000001");
        treeMap.put("BodyType", bodyType);
        treeMap.put("BodyID", bodyId);
        // BodyType defaults to an empty string, so equals never sees null here. Only type "5"
        // sends the stored UserID; any other type sends an empty UserID and signs it.
        if (bodyType.equals("5")) {
            userId = PreferenceUtils.getPrefString("UserID", "");
        }
        treeMap.put("UserID", userId);
        // Runs after UserID is put into the map, so the signature covers all five values that are
        // then added to the form body.
        String sign = ParamUtil.mapPrivateToSign(treeMap);
        FormBody requestBody = new FormBody.Builder()
                .add("UserCode", "10000001")
                .add("Timespan", time)
                .add("BodyType", bodyType)
                .add("BodyID", bodyId)
                .add("UserID", userId)
                .add("sign", sign)
                .build();
        CreateRequestEntity.getWebService()
                .getNowManageState(requestBody)
                .enqueue(new Callback<ActualBean>() {
                    @Override
                    public void onResponse(Call<ActualBean> call, Response<ActualBean> response) {
                        // isSuccessful is true only for HTTP 2xx codes. Any other code is only
                        // logged, with no toast.
                        if (response.isSuccessful()) {
                            ActualBean mActualBean = response.body();
                            if (mActualBean != null && mActualBean.getStatus().equals("00")) {
                                ActualBean.DataBean dataBean = mActualBean.getData();
                                // A null count or amount leaves the text view's current text as it
                                // is.
                                if (dataBean.getTranSumCount() != null) {
                                    tvTranSumCount.setText(dataBean.getTranSumCount());
                                }
                                if (dataBean.getTranSumMoney() != null) {
                                    tvTranSumMoney.setText(dataBean.getTranSumMoney());
                                }
                                List<ActualBean.DataBean.CardTypeListBean> cardTypeListBeans = dataBean.getCardTypeList();
                                setData(cardTypeListBeans);
                                setRecycleView(cardTypeListBeans);
                            } else if (mActualBean != null) {
                                ToastUtil.showToast(mActualBean.getMsg());
                            } else {
                                ToastUtil.showToast("返回数据为空");
                            }
                        } else {
                            Log.e("TAG", response.code() + response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<ActualBean> call, Throwable t) {
                        // A failed host lookup gives the network message, any other failure a
                        // general one.
                        if (t instanceof UnknownHostException) {
                            ToastUtil.showToast("当前网络异常，请检查网络!");
                        } else {
                            ToastUtil.showToast("请求失败，请稍后重试");
                        }
                    }
                });
    }

    /**
     * Each call builds a new layout manager and adapter for the list that was passed in.
     */
    private void setRecycleView(List<ActualBean.DataBean.CardTypeListBean> cardTypeList) {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new CardTypeShowAdapter(mContext, cardTypeList);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Turns each card type into a slice, with the parsed TranMoney as its value and CardType as
     * its label. maxData tracks the largest amount. For example, amounts "12.5" and "0" give 12.5
     * and hide rlEmpty. An empty list, all-zero amounts or all-negative amounts leave maxData at 0
     * and show the empty overlay.
     */
    private void setData(List<ActualBean.DataBean.CardTypeListBean> cardTypeListBeans) {
        ArrayList<PieEntry> entries = new ArrayList<>();
        float maxData = 0;
        for (ActualBean.DataBean.CardTypeListBean cardTypeListBean : cardTypeListBeans) {
            // Float.parseFloat throws NumberFormatException on text that is not numeric.
            float tranMoney = Float.parseFloat(cardTypeListBean.getTranMoney());
            PieEntry pieEntry = new PieEntry(tranMoney, cardTypeListBean.getCardType());
            entries.add(pieEntry);
            if (tranMoney >= maxData) maxData = tranMoney;
        }
        if (maxData == 0) {
            rlEmpty.setVisibility(View.VISIBLE);
        } else {
            rlEmpty.setVisibility(View.GONE);
        }

        // The empty label leaves only the per-slice card types in the legend.
        PieDataSet dataSet = new PieDataSet(entries, "");

        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(ColorTemplate.rgb("#58A55C"));
        colors.add(ColorTemplate.rgb("#408EF9"));
        colors.add(ColorTemplate.rgb("#FD575E"));
        colors.add(ColorTemplate.rgb("#c962b9"));
        // MPAndroidChart reuses colours by index modulo the list size, so a fifth slice takes the
        // first green again.
        dataSet.setColors(colors);
        dataSet.setValueLinePart1OffsetPercentage(80.f);
        dataSet.setValueLinePart1Length(0.3f);
        dataSet.setValueLinePart2Length(0.6f);
        dataSet.setUseValueColorForLine(true);
        dataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        PieData data = new PieData(dataSet);
        // Because setUsePercentValues(true) was set, each value is drawn as its share of the
        // total. For example, 30 and 10 are shown as 75 % and 25 %.
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(8f);
        // The value text uses the same colour list, so each percentage label matches its slice
        // colour.
        data.setValueTextColors(colors);
        data.setValueTypeface(tf);
        pieChart.setData(data);
        pieChart.setEntryLabelColor(ColorTemplate.rgb("#FD575E"));
        // Clears any highlight left over from earlier data before the new data is drawn.
        pieChart.highlightValues(null);
        // Redraws the chart with the new data.
        pieChart.invalidate();
    }

    /**
     * Opens SummaryActivity with Type "0" and an empty ScreenTime as extras.
     */
    @OnClick({R.id.llMore})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llMore:
                Intent intent = new Intent(mContext, SummaryActivity.class);
                intent.putExtra("Type", "0");
                intent.putExtra("ScreenTime", "");
                startActivity(intent);
                break;
        }
    }

    /**
     * Hook required by DataBase; it has no body here.
     */
    @Override
    protected void setComponent() {

    }

    /**
     * Chart selection callback required by the listener interface; it has no body.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    /**
     * Called when a selection is cleared; it has no body.
     */
    @Override
    public void onNothingSelected() {

    }

    /**
     * DataBase hook for saving the chart image; it has no body here.
     */
    @Override
    protected void saveToGallery() {

    }
}
