// Stand-in for MPAndroidChart: PieChart, draws its slices (and the hole and value labels) plainly.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

public class PieChart extends Chart<PieData> {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean usePercentValues;
    private Typeface centerTextTypeface;
    private boolean drawCenterText = true;
    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    private int transparentCircleColor = Color.WHITE;
    private int transparentCircleAlpha = 100;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private float rotationAngle = 270f;
    private boolean rotationEnabled = true;
    private int entryLabelColor = Color.WHITE;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setCenterTextTypeface(Typeface typeface) {
        centerTextTypeface = typeface;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    /** Hole radius in percent of the pie radius. */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        PieDataSet set = data == null ? null : data.getDataSet();
        if (set == null || set.getEntryCount() == 0) {
            return;
        }
        float total = 0;
        for (int i = 0; i < set.getEntryCount(); i++) {
            total += set.getEntryForIndex(i).getValue();
        }
        if (total <= 0) {
            return;
        }
        RectF area = contentRect();
        float cx = area.centerX();
        float cy = area.centerY();
        // Room is left around the pie for the value labels.
        float radius = Math.min(area.width(), area.height()) / 2f * 0.75f;
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, data.getValueTextSize(),
                getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
        float angle = rotationAngle;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float value = set.getEntryForIndex(i).getValue();
            float sweep = value / total * 360f;
            paint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle, sweep, true, paint);
            // Values are drawn in the slice's own color at 1.2 times the radius, whatever value
            // positions, text colors and typeface are set; MPAndroidChart draws them inside the
            // slice by default.
            if (set.isDrawValuesEnabled()) {
                float shown = usePercentValues ? value / total * 100f : value;
                String text = data.getValueFormatter() != null
                        ? data.getValueFormatter().getFormattedValue(shown, null) : String.valueOf(shown);
                double mid = Math.toRadians(angle + sweep / 2f);
                canvas.drawText(text, cx + (float) Math.cos(mid) * radius * 1.2f,
                        cy + (float) Math.sin(mid) * radius * 1.2f, paint);
            }
            angle += sweep;
        }
        // Only the hole is drawn here; the transparent circle, center text and entry labels set on
        // this chart are not drawn, unlike in MPAndroidChart.
        if (drawHole) {
            paint.setColor(holeColor);
            canvas.drawCircle(cx, cy, radius * holeRadius / 100f, paint);
        }
    }
}
