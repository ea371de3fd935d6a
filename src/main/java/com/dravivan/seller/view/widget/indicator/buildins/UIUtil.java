/*
 * Converts dp values to pixels using the screen density.
 */
package com.dravivan.seller.view.widget.indicator.buildins;

import android.content.Context;

/**
 * Unit conversion for the indicator widgets.
 */
public final class UIUtil {

    private UIUtil() {
    }

    public static int dip2px(Context context, double dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 3 dp at density
        // 2.75 is 8.25, which gives 8.
        return (int) (dpValue * density + 0.5);
    }
}
