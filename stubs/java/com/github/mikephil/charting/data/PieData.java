// Stand-in for MPAndroidChart: PieData, the one data set of a pie chart and how its values are
// written (the formatter is called with axis null).
package com.github.mikephil.charting.data;

import android.graphics.Typeface;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.List;

public class PieData {

    private final PieDataSet dataSet;
    private IAxisValueFormatter valueFormatter;
    private float valueTextSize = 13f;
    private List<Integer> valueTextColors;
    private Typeface valueTypeface;

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public PieDataSet getDataSet() {
        return dataSet;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public IAxisValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public void setValueTextColors(List<Integer> colors) {
        valueTextColors = colors;
    }

    public void setValueTypeface(Typeface typeface) {
        valueTypeface = typeface;
    }
}
