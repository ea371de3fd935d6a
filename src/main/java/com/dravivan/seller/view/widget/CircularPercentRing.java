package com.dravivan.seller.view.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

/**
 * A ring that fills clockwise from the top to a percentage. The ring is circleWidth pixels across
 * and roundWidth pixels thick; the filled part is painted with a sweep of the given colours over a
 * light grey track.
 */
public class CircularPercentRing extends View {

    private static final int TRACK_COLOR = 0xFFEEEEEE;

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();

    private int mRoundWidth;
    private int mCircleWidth;
    private int[] mColors = {0xFF00AAFF, 0xFF00AAFF};
    /** Current fill, 0 to 100. */
    private float mPercent;
    private ValueAnimator mAnimator;

    public CircularPercentRing(Context context) {
        this(context, null);
    }

    public CircularPercentRing(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularPercentRing(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        mRoundWidth = (int) (10 * density);
        mTrackPaint.setStyle(Paint.Style.STROKE);
        mTrackPaint.setColor(TRACK_COLOR);
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /** Thickness of the ring, in pixels. */
    public void setRoundWidth(int roundWidth) {
        mRoundWidth = Math.max(1, roundWidth);
        requestLayout();
        invalidate();
    }

    /** Outer diameter of the ring, in pixels (at most the view's own size). */
    public void setCircleWidth(int circleWidth) {
        mCircleWidth = Math.max(0, circleWidth);
        requestLayout();
        invalidate();
    }

    /** Colours swept along the filled part, from the top clockwise. */
    public void setColors(int[] colors) {
        if (colors == null || colors.length == 0) {
            return;
        }
        // SweepGradient needs at least two colours.
        mColors = colors.length == 1 ? new int[]{colors[0], colors[0]} : colors.clone();
        invalidate();
    }

    /**
     * Fills the ring to percent (clamped to 0..100), moving there over time milliseconds; 0 or
     * less sets it at once.
     */
    public void update(int percent, int time) {
        float target = Math.max(0, Math.min(100, percent));
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        if (time <= 0) {
            mPercent = target;
            invalidate();
            return;
        }
        mAnimator = ValueAnimator.ofFloat(mPercent, target);
        mAnimator.setDuration(time);
        mAnimator.setInterpolator(new DecelerateInterpolator());
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mPercent = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wanted = mCircleWidth > 0 ? mCircleWidth : (int) (120 * getResources().getDisplayMetrics().density);
        int width = resolveSize(wanted + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(wanted + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int availW = getWidth() - getPaddingLeft() - getPaddingRight();
        int availH = getHeight() - getPaddingTop() - getPaddingBottom();
        int diameter = Math.min(availW, availH);
        if (mCircleWidth > 0) {
            diameter = Math.min(diameter, mCircleWidth);
        }
        if (diameter <= 0) {
            return;
        }
        float stroke = Math.min(mRoundWidth, diameter / 2f);
        float cx = getPaddingLeft() + availW / 2f;
        float cy = getPaddingTop() + availH / 2f;
        float radius = (diameter - stroke) / 2f;
        mOval.set(cx - radius, cy - radius, cx + radius, cy + radius);

        mTrackPaint.setStrokeWidth(stroke);
        canvas.drawArc(mOval, 0, 360, false, mTrackPaint);

        if (mPercent <= 0) {
            return;
        }
        SweepGradient gradient = new SweepGradient(cx, cy, mColors, null);
        Matrix matrix = new Matrix();
        // The sweep starts at 3 o'clock; turn it to start at the top like the arc, a little
        // earlier so the round cap before the start takes the first colour, not the last.
        float capDegrees = (float) Math.toDegrees(stroke / 2f / radius);
        matrix.setRotate(-90 - capDegrees, cx, cy);
        gradient.setLocalMatrix(matrix);
        mRingPaint.setShader(gradient);
        mRingPaint.setStrokeWidth(stroke);
        mRingPaint.setColor(Color.BLACK);
        canvas.drawArc(mOval, -90, 360f * mPercent / 100f, false, mRingPaint);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        super.onDetachedFromWindow();
    }
}
