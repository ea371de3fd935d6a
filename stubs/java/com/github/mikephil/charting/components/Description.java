// Stand-in for MPAndroidChart: the chart description (only switched on/off by the app).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
