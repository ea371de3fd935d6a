/*
 * Supplies a chart marker popup for MPAndroidChart that inflates its own layout, keeps the date,
 * value and upper-value text views and an x-axis formatter, and places itself relative to the
 * highlighted point.
 */
package com.dravivan.seller.view.widget;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.dravivan.seller.R;

import java.text.DecimalFormat;

/**
 * 多折线MarkView
 */
public class MultipleLineChartMarkView extends MarkerView {


    private TextView tvDate;
    private TextView tvValue;
    private TextView tvUpperValue;
    private IAxisValueFormatter xAxisValueFormatter;
    private DecimalFormat df = new DecimalFormat("0.00");

    public MultipleLineChartMarkView(Context context, IAxisValueFormatter xAxisValueFormatter) {
        super(context, R.layout.layout_multiple_line_mark_view);
        this.xAxisValueFormatter = xAxisValueFormatter;
        tvDate = findViewById(R.id.tv_date);
        tvValue = findViewById(R.id.tv_profit_value);
        tvUpperValue = findViewById(R.id.tv_upper_value);
    }


    @Override
    public MPPointF getOffset() {
        // Shifts the marker left by half its width and up by its full height so it sits centered
        // above the touched point; a 120 by 60 marker gets offset (-60, -60).
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {

    }
}
