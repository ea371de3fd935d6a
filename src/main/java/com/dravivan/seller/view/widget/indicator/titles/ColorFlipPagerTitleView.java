package com.dravivan.seller.view.widget.indicator.titles;

import android.content.Context;

import com.dravivan.seller.view.widget.indicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Title that takes the selected colour once its page is more than halfway in, and the normal
 * colour once it is more than halfway out, so the colour flips mid-scroll.
 */
public class ColorFlipPagerTitleView extends SimplePagerTitleView {

    private static final float FLIP = 0.5f;

    public ColorFlipPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
    }

    @Override
    public void onDeselected(int index, int totalCount) {
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        setTextColor(leavePercent >= FLIP ? mNormalColor : mSelectedColor);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        setTextColor(enterPercent >= FLIP ? mSelectedColor : mNormalColor);
    }
}
