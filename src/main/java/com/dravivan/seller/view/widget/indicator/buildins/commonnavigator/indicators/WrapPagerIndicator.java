/*
 * Surrounds the current title's text with a rounded, padded rectangle. During a scroll, each side
 * is blended between the current and next title's content bounds by the offset. Bounds come from
 * the list the navigator supplies after layout. Until a scroll callback fills the rectangle,
 * nothing is drawn.
 */
package com.dravivan.seller.view.widget.indicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.dravivan.seller.view.widget.indicator.buildins.UIUtil;
import com.dravivan.seller.view.widget.indicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.dravivan.seller.view.widget.indicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

/**
 * A filled pill behind the current title's text (padded around it) that slides and resizes to the
 * next title while the pager scrolls.
 */
public class WrapPagerIndicator extends View implements IPagerIndicator {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    /**
     * Both paddings are fixed at construction: 6 dp vertically and 10 dp horizontally.
     */
    private final int mVerticalPadding;
    private final int mHorizontalPadding;
    private int mFillColor;
    private List<PositionData> mPositionDataList = new ArrayList<>();

    public WrapPagerIndicator(Context context) {
        super(context);
        mPaint.setStyle(Paint.Style.FILL);
        mVerticalPadding = UIUtil.dip2px(context, 6);
        mHorizontalPadding = UIUtil.dip2px(context, 10);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Skips drawing while the rectangle is still empty.
        if (mRect.width() > 0) {
            // A radius of half the height gives fully round ends.
            float radius = mRect.height() / 2f;
            canvas.drawRoundRect(mRect, radius, radius, mPaint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mPositionDataList.isEmpty()) {
            return;
        }
        int last = mPositionDataList.size() - 1;
        // Clamping keeps both indices inside the list. On the last page the next title is the
        // current one, so the pill stays put.
        PositionData current = mPositionDataList.get(Math.min(Math.max(position, 0), last));
        PositionData next = mPositionDataList.get(Math.min(Math.max(position + 1, 0), last));
        // For example, content lefts of 40 and 200 at offset 0.5 give 120, minus the horizontal
        // padding.
        mRect.left = lerp(current.mContentLeft, next.mContentLeft, positionOffset) - mHorizontalPadding;
        mRect.right = lerp(current.mContentRight, next.mContentRight, positionOffset) + mHorizontalPadding;
        mRect.top = lerp(current.mContentTop, next.mContentTop, positionOffset) - mVerticalPadding;
        mRect.bottom = lerp(current.mContentBottom, next.mContentBottom, positionOffset) + mVerticalPadding;
        invalidate();
    }

    private static float lerp(int from, int to, float fraction) {
        return from + (to - from) * fraction;
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        // Keeps the reference. The pill moves at the next onPageScrolled.
        mPositionDataList = dataList;
    }

    public int getFillColor() {
        return mFillColor;
    }

    public void setFillColor(int fillColor) {
        mFillColor = fillColor;
        mPaint.setColor(fillColor);
        invalidate();
    }
}
