// Stand-in for MPAndroidChart: a y axis (left or right) of a line chart.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
