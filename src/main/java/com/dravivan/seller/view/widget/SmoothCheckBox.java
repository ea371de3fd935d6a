/*
 * Draws its state from mProgress rather than mChecked. mChecked is the logical value, and
 * mProgress is the look that a ValueAnimator moves between 0 and 1. setChecked and toggle change
 * the value, start animateTo and call the listener. setCheckedSilent and detaching from the window
 * snap mProgress to the value without animating. onDraw paints the off look first and lays the
 * growing blue disc and the fading tick over it.
 */
package com.dravivan.seller.view.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

/**
 * Round check box: a grey ring when off, a filled blue circle with a white tick when on, with a
 * short fill animation between the two. A tap toggles it. setChecked reports the change to the
 * listener; setCheckedSilent changes the state without reporting it (for restoring list rows).
 */
public class SmoothCheckBox extends View implements Checkable {

    private static final int COLOR_CHECKED = 0xFF1976FF;
    private static final int COLOR_UNCHECKED_RING = 0xFFCCCCCC;
    private static final int COLOR_UNCHECKED_FILL = 0xFFFFFFFF;
    private static final int COLOR_TICK = 0xFFFFFFFF;
    /**
     * Length in milliseconds of any fill animation. A reversal starts from the current progress
     * but still takes this long.
     */
    private static final long ANIM_DURATION = 200;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mTick = new Path();
    /**
     * Screen density, cached once for the dp sizes in onMeasure and onDraw.
     */
    private final float mDensity;

    private boolean mChecked;
    /** 0 = off look, 1 = on look; animated between the two. */
    private float mProgress;
    private ValueAnimator mAnimator;
    private OnCheckedChangeListener mListener;

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked);
    }

    public SmoothCheckBox(Context context) {
        this(context, null);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDensity = context.getResources().getDisplayMetrics().density;
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        // A click goes through toggle, so it reports to the listener just as setChecked does.
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mListener = listener;
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void toggle() {
        setChecked(!mChecked);
    }

    /**
     * Sets the state with the animation and tells the listener if it changed.
     */
    @Override
    public void setChecked(boolean checked) {
        // Setting the same state again neither animates nor calls the listener.
        if (checked == mChecked) {
            return;
        }
        mChecked = checked;
        animateTo(checked ? 1f : 0f);
        if (mListener != null) {
            // Called right after the animation starts, with the new state.
            mListener.onCheckedChanged(this, checked);
        }
    }

    /**
     * Sets the state at once, without animation and without telling the listener.
     */
    public void setCheckedSilent(boolean checked) {
        // There is no equality check here, so calling it with the current state still cancels any
        // running animation and snaps the look.
        mChecked = checked;
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        mProgress = checked ? 1f : 0f;
        invalidate();
    }

    private void animateTo(float target) {
        if (mAnimator != null) {
            // cancel leaves mProgress at its last animated value, so the new animation continues
            // from there. A tap at 0.5 while checking runs from 0.5 back to 0.
            mAnimator.cancel();
        }
        // A view that is not attached gets no animation frames, so the look is set at once.
        if (!isAttachedToWindow()) {
            mProgress = target;
            invalidate();
            return;
        }
        mAnimator = ValueAnimator.ofFloat(mProgress, target);
        mAnimator.setDuration(ANIM_DURATION);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mProgress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Default size is 22dp plus padding. resolveSize keeps an exact size from the parent and
        // caps the size at an at-most limit.
        int wanted = (int) (22 * mDensity);
        int width = resolveSize(wanted + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(wanted + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        // The box fits the smaller side, so a 40 by 22 px content area gives an 11 px radius
        // centred in it.
        float radius = Math.min(w, h) / 2f;
        if (radius <= 0) {
            return;
        }
        float cx = getPaddingLeft() + w / 2f;
        float cy = getPaddingTop() + h / 2f;
        float ring = Math.max(1f, 1.5f * mDensity);

        // Off look: white disc with a grey ring.
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(COLOR_UNCHECKED_FILL);
        canvas.drawCircle(cx, cy, radius, mPaint);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(ring);
        mPaint.setColor(COLOR_UNCHECKED_RING);
        // The stroke is centred on its path, so drawing at the radius minus half the ring keeps
        // the ring inside the disc.
        canvas.drawCircle(cx, cy, radius - ring / 2f, mPaint);

        if (mProgress <= 0f) {
            return;
        }
        // On look grows from the centre.
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(COLOR_CHECKED);
        canvas.drawCircle(cx, cy, radius * mProgress, mPaint);

        // The tick starts at 60% of the fill and fades in over the rest: a progress of 0.8 gives
        // an alpha of 255 * 0.2 / 0.4 = 127.
        if (mProgress >= 0.6f) {
            mTick.reset();
            mTick.moveTo(cx - radius * 0.45f, cy + radius * 0.02f);
            mTick.lineTo(cx - radius * 0.1f, cy + radius * 0.35f);
            mTick.lineTo(cx + radius * 0.48f, cy - radius * 0.3f);
            mPaint.setStyle(Paint.Style.STROKE);
            // At least 1.5 px wide, otherwise 16% of the radius.
            mPaint.setStrokeWidth(Math.max(1.5f, radius * 0.16f));
            mPaint.setColor(COLOR_TICK);
            int alpha = (int) (255 * Math.min(1f, (mProgress - 0.6f) / 0.4f));
            mPaint.setAlpha(alpha);
            canvas.drawPath(mTick, mPaint);
            // The paint is shared by every shape, so full opacity is restored for the next pass.
            mPaint.setAlpha(255);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
            // Cancelling mid-animation would leave a half-filled look, so it is snapped to the
            // final state for when the view is attached again.
            mProgress = mChecked ? 1f : 0f;
        }
        super.onDetachedFromWindow();
    }
}
