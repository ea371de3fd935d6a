// Stand-in for MPAndroidChart: ColorTemplate, only rgb("#RRGGBB").
package com.github.mikephil.charting.utils;

public class ColorTemplate {

    /** "#RRGGBB" (the '#' is optional) to an opaque ARGB color. */
    public static int rgb(String hex) {
        int color = (int) Long.parseLong(hex.replace("#", ""), 16);
        return 0xFF000000 | color;
    }
}
