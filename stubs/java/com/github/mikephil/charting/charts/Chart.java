// Stand-in for MPAndroidChart: Chart, the View base of the charts. It keeps the data and settings;
// subclasses draw plainly with Canvas (no animation, no touch handling).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public abstract class Chart<T> extends View {

    protected T data;
    private final Description description = new Description();
    private final Legend legend = new Legend();
    protected OnChartValueSelectedListener selectionListener;
    protected Highlight[] highlighted;
    private boolean highlightPerTap = true;
    private float dragDecelerationFrictionCoef = 0.9f;
    private float extraLeft, extraTop, extraRight, extraBottom;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    public T getData() {
        return data;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    /** Extra space around the chart, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraLeft = left;
        extraTop = top;
        extraRight = right;
        extraBottom = bottom;
    }

    public void setDragDecelerationFrictionCoef(float coef) {
        dragDecelerationFrictionCoef = coef;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTap = enabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    /** Sets the highlighted values (null clears them); the listener is not called. */
    public void highlightValues(Highlight[] highs) {
        highlighted = highs;
        invalidate();
    }

    /** The stand-in does not animate: the chart is simply redrawn. */
    public void animateX(int durationMillis) {
        invalidate();
    }

    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        invalidate();
    }

    /** The area to draw in: the view minus padding and the extra offsets. */
    protected RectF contentRect() {
        float density = getResources().getDisplayMetrics().density;
        return new RectF(getPaddingLeft() + extraLeft * density,
                getPaddingTop() + extraTop * density,
                getWidth() - getPaddingRight() - extraRight * density,
                getHeight() - getPaddingBottom() - extraBottom * density);
    }
}
