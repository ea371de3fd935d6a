// Stand-in for MPAndroidChart: PieDataSet, the slices and their label settings.
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {

    public enum ValuePosition { INSIDE_SLICE, OUTSIDE_SLICE }

    private float valueLinePart1OffsetPercentage = 75f;
    private float valueLinePart1Length = 0.3f;
    private float valueLinePart2Length = 0.4f;
    private boolean useValueColorForLine;
    private ValuePosition xValuePosition = ValuePosition.INSIDE_SLICE;
    private ValuePosition yValuePosition = ValuePosition.INSIDE_SLICE;

    public PieDataSet(List<PieEntry> entries, String label) {
        super(entries, label);
    }

    public void setValueLinePart1OffsetPercentage(float percent) {
        valueLinePart1OffsetPercentage = percent;
    }

    public void setValueLinePart1Length(float length) {
        valueLinePart1Length = length;
    }

    public void setValueLinePart2Length(float length) {
        valueLinePart2Length = length;
    }

    public void setUseValueColorForLine(boolean enabled) {
        useValueColorForLine = enabled;
    }

    public void setXValuePosition(ValuePosition position) {
        // The pie chart here ignores both positions and draws no value lines.
        xValuePosition = position;
    }

    public void setYValuePosition(ValuePosition position) {
        yValuePosition = position;
    }
}
