package com.dravivan.seller.util;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import me.samlss.broccoli.param.PlaceholderParameter;

/**
 * Placeholder styles for Broccoli (the grey blocks shown in list rows and on the detail screen
 * while their data loads).
 */
public final class PlaceholderHelper {

    /** Corner radius of a placeholder block, in dp. */
    private static final float CORNER_RADIUS_DP = 4f;

    private PlaceholderHelper() {
    }

    /**
     * A placeholder for the view: a light grey block with rounded corners covering it (a new
     * drawable per view, since a drawable takes its bounds from the view it is on).
     */
    public static PlaceholderParameter getParameter(View view) {
        GradientDrawable block = new GradientDrawable();
        block.setShape(GradientDrawable.RECTANGLE);
        block.setColor(PlaceholderParameter.DEFAULT_COLOR);
        if (view != null) {
            block.setCornerRadius(CORNER_RADIUS_DP * view.getResources().getDisplayMetrics().density);
        }
        return new PlaceholderParameter.Builder()
                .setView(view)
                .setDrawable(block)
                .build();
    }
}
