/*
 * Keeps one fraction per dot, written by pager callbacks and read by onDraw. Each fraction blends
 * a dot's radius between the minimum and maximum and its colour between normal and selected. Dots
 * exist only after setCircleCount, which resizes the array and marks the current index. Layout
 * centres a row of fixed-pitch slots inside the padding. A tap selects the dot whose centre is
 * horizontally nearest.
 */
package com.dravivan.seller.view.widget.indicator.navigator;

import android.animation.ArgbEvaluator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.dravivan.seller.view.widget.indicator.abs.IPagerNavigator;
import com.dravivan.seller.view.widget.indicator.buildins.UIUtil;

/**
 * A centred row of dots, one per page: the current page's dot is larger and in the selected
 * colour, and dots grow and shrink as the pager scrolls between them. Tapping a dot reports its
 * index to the click listener.
 */
public class ScaleCircleNavigator extends View implements IPagerNavigator {

    public interface OnCircleClickListener {
        void onClick(int index);
    }

    private static final ArgbEvaluator EVALUATOR = new ArgbEvaluator();

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Radii of 3 dp and 4 dp. The spacing and the tap tolerance are each 8 dp.
     */
    private final int mMinRadius;
    private final int mMaxRadius;
    private final int mCircleSpacing;
    private final int mTouchSlop;

    private int mCircleCount;
    private int mNormalCircleColor = 0xFFCCCCCC;
    private int mSelectedCircleColor = 0xFF888888;
    /** Scale of each dot: 0 = normal, 1 = selected. */
    private float[] mFractions = new float[0];
    private int mCurrentIndex;
    private OnCircleClickListener mCircleClickListener;
    private float mDownX, mDownY;

    public ScaleCircleNavigator(Context context) {
        super(context);
        mPaint.setStyle(Paint.Style.FILL);
        mMinRadius = UIUtil.dip2px(context, 3);
        mMaxRadius = UIUtil.dip2px(context, 4);
        mCircleSpacing = UIUtil.dip2px(context, 8);
        mTouchSlop = UIUtil.dip2px(context, 8);
    }

    /**
     * A negative count is treated as zero. The new array discards any scroll fractions, leaving
     * only the current index marked.
     */
    public void setCircleCount(int count) {
        mCircleCount = Math.max(0, count);
        mFractions = new float[mCircleCount];
        if (mCurrentIndex < mCircleCount) {
            mFractions[mCurrentIndex] = 1f;
        }
        requestLayout();
        invalidate();
    }

    public void setNormalCircleColor(int color) {
        mNormalCircleColor = color;
        invalidate();
    }

    public void setSelectedCircleColor(int color) {
        mSelectedCircleColor = color;
        invalidate();
    }

    public void setCircleClickListener(OnCircleClickListener listener) {
        mCircleClickListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Every slot is as wide as the largest dot. For example, 4 dots with a max radius of 8 px
        // and spacing of 16 px give 64 + 48 = 112 px.
        int contentWidth = mCircleCount <= 0 ? 0
                : mCircleCount * 2 * mMaxRadius + (mCircleCount - 1) * mCircleSpacing;
        int width = resolveSize(contentWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(2 * mMaxRadius + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    /**
     * Centres the row in the space left inside the padding. For example, a width of 200 with
     * content 112 starts at 44, which puts dot 0 at 52 and dot 1 at 84.
     */
    private float centerX(int index) {
        float contentWidth = mCircleCount * 2 * mMaxRadius + (mCircleCount - 1) * mCircleSpacing;
        float start = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - contentWidth) / 2f;
        return start + mMaxRadius + index * (2 * mMaxRadius + mCircleSpacing);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < mCircleCount; i++) {
            float fraction = mFractions[i];
            mPaint.setColor((Integer) EVALUATOR.evaluate(fraction, mNormalCircleColor, mSelectedCircleColor));
            // For example, a fraction of 0.5 with radii 6 and 8 px draws radius 7.
            canvas.drawCircle(centerX(i), cy, mMinRadius + (mMaxRadius - mMinRadius) * fraction, mPaint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a listener or dots, touches get the default View handling.
        if (mCircleClickListener == null || mCircleCount == 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                // Returning true on down is needed to receive the matching up.
                return true;
            case MotionEvent.ACTION_UP:
                // Counts as a tap only if the finger moved within the tolerance on both axes. Only
                // x decides the dot.
                if (Math.abs(event.getX() - mDownX) <= mTouchSlop && Math.abs(event.getY() - mDownY) <= mTouchSlop) {
                    int nearest = 0;
                    float best = Float.MAX_VALUE;
                    for (int i = 0; i < mCircleCount; i++) {
                        float distance = Math.abs(centerX(i) - event.getX());
                        if (distance < best) {
                            best = distance;
                            nearest = i;
                        }
                    }
                    mCircleClickListener.onClick(nearest);
                }
                return true;
            default:
                // Move and cancel events are consumed without action.
                return true;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mCircleCount == 0) {
            return;
        }
        // Clears all fractions, then sets the two pages being scrolled between. For example,
        // position 2 at offset 0.3 gives dot 2 a fraction of 0.7 and dot 3 a fraction of 0.3.
        for (int i = 0; i < mCircleCount; i++) {
            mFractions[i] = 0f;
        }
        if (position >= 0 && position < mCircleCount) {
            mFractions[position] = 1f - positionOffset;
        }
        // Indices off either end are skipped, so the last page only shrinks its own dot.
        if (position + 1 >= 0 && position + 1 < mCircleCount) {
            mFractions[position + 1] = positionOffset;
        }
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentIndex = position;
        if (mCircleCount > 0) {
            // Snaps the dots to the new page. With no dots, only the index is stored.
            onPageScrolled(position, 0f, 0);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onAttachToMagicIndicator() {
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    @Override
    public void notifyDataSetChanged() {
        // The dot count comes only from setCircleCount, so this just re-measures and redraws.
        requestLayout();
        invalidate();
    }
}
