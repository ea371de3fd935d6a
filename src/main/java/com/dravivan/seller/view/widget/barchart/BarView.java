/*
 * Draws a column chart whose default size and spacing are given in dp and scaled by the screen
 * density. The three setters copy their list, store it and call invalidate(), so the next onDraw
 * uses the new content. onDraw first works out the plot rectangle from the label sizes and
 * padding, then draws the left rows with their grid lines, then the columns and their bottom
 * labels. The paints and the one RectF are kept in fields and reused on every draw.
 */
package com.dravivan.seller.view.widget.barchart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

/**
 * Simple column chart. The left labels are spread evenly from the bottom line to the top, each
 * with a faint grid line; one column per value, each value drawn as its share of max of the chart
 * height; the bottom labels sit under the columns (an empty label leaves a column unlabelled).
 */
public class BarView extends View {

    private static final int BAR_COLOR = 0xFF1976FF;
    private static final int GRID_COLOR = 0xFFEEEEEE;
    private static final int TEXT_COLOR = 0xFF999999;

    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mGridPaint = new Paint();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBar = new RectF();
    /**
     * Turns the dp sizes into pixels: the 6dp gap, the 24dp cap on bar width, the 3dp corner
     * radius and the 300x180dp default size.
     */
    private final float mDensity;

    private ArrayList<String> mLeftTexts = new ArrayList<>();
    private ArrayList<String> mBottomTexts = new ArrayList<>();
    private ArrayList<Integer> mData = new ArrayList<>();
    /**
     * Divisor for every value; it stays at 100 until setDataList is called, and setDataList never
     * stores less than 1, so onDraw never divides by zero.
     */
    private int mMax = 100;

    public BarView(Context context) {
        this(context, null);
    }

    public BarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDensity = context.getResources().getDisplayMetrics().density;
        mBarPaint.setColor(BAR_COLOR);
        mGridPaint.setColor(GRID_COLOR);
        // Half a dp but never thinner than one pixel; for example density 3 gives 1.5px and
        // density 1 gives 1px.
        mGridPaint.setStrokeWidth(Math.max(1f, mDensity / 2f));
        mTextPaint.setColor(TEXT_COLOR);
        // 11sp, so the labels also follow the user's font-size setting through scaledDensity.
        mTextPaint.setTextSize(11 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setLeftTextList(ArrayList<String> leftTextList) {
        // A null list becomes empty, and a non-null list is copied, so later changes to the
        // caller's list do not show until it is set again.
        mLeftTexts = leftTextList == null ? new ArrayList<String>() : new ArrayList<>(leftTextList);
        invalidate();
    }

    public void setBottomTextList(ArrayList<String> bottomTextList) {
        mBottomTexts = bottomTextList == null ? new ArrayList<String>() : new ArrayList<>(bottomTextList);
        invalidate();
    }

    /**
     * Column values, each drawn as value / max of the full height (max below 1 counts as 1).
     */
    public void setDataList(ArrayList<Integer> dataList, int max) {
        // The same null-to-empty and copy rule applies here as for the label lists.
        mData = dataList == null ? new ArrayList<Integer>() : new ArrayList<>(dataList);
        mMax = Math.max(1, max);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With wrap_content this asks for 300x180dp, and an exact size or an at-most limit wins;
        // for example an AT_MOST width of 200px at density 2 asks for 600px and gets 200px.
        int width = resolveSize((int) (300 * mDensity), widthMeasureSpec);
        int height = resolveSize((int) (180 * mDensity), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // The full height of one text line, used both for the top inset and for the row kept free
        // for the bottom labels.
        float textHeight = fm.descent - fm.ascent;
        float gap = 6 * mDensity;

        float leftWidth = 0;
        for (String s : mLeftTexts) {
            if (s != null) leftWidth = Math.max(leftWidth, mTextPaint.measureText(s));
        }
        // Leaves room for the widest left label plus a gap; when there are no labels or all are
        // null, the plot starts right at the padding.
        float chartLeft = getPaddingLeft() + (leftWidth > 0 ? leftWidth + gap : 0);
        float chartRight = getWidth() - getPaddingRight();
        // Insets by half a line so the top label, which is centred on the top grid line, is not
        // clipped.
        float chartTop = getPaddingTop() + textHeight / 2f;
        float chartBottom = getHeight() - getPaddingBottom() - textHeight - gap;
        // If the view is too small to leave any plot area, nothing at all is drawn.
        if (chartRight <= chartLeft || chartBottom <= chartTop) {
            return;
        }
        float chartHeight = chartBottom - chartTop;

        // Left labels and grid lines, bottom to top.
        int rows = mLeftTexts.size();
        // Rows are spread evenly from the bottom up. For example, 5 rows with a chartHeight of 400
        // put row i at chartBottom - 100*i. A single row sits on the base line, which also avoids
        // dividing by rows - 1 = 0.
        for (int i = 0; i < rows; i++) {
            float y = rows == 1 ? chartBottom : chartBottom - chartHeight * i / (rows - 1);
            canvas.drawLine(chartLeft, y, chartRight, y, mGridPaint);
            String label = mLeftTexts.get(i);
            if (label != null) {
                mTextPaint.setTextAlign(Paint.Align.RIGHT);
                // Subtracting half of ascent + descent (ascent is negative) centres the text
                // vertically on the grid line, and the text ends a gap to the left of the plot.
                canvas.drawText(label, chartLeft - gap, y - (fm.ascent + fm.descent) / 2f, mTextPaint);
            }
        }
        // Without left labels there is still a base line for the columns to stand on.
        if (rows == 0) {
            canvas.drawLine(chartLeft, chartBottom, chartRight, chartBottom, mGridPaint);
        }

        // The longer of the two lists sets the slot count, so a value without a label or a label
        // without a value still gets its own column.
        int columns = Math.max(mData.size(), mBottomTexts.size());
        if (columns == 0) {
            return;
        }
        float columnWidth = (chartRight - chartLeft) / columns;
        // Each bar is half its column wide, up to 24dp; for example 600px across 6 columns at
        // density 2 gives 100px columns and min(50, 48) = 48px bars.
        float barWidth = Math.min(columnWidth * 0.5f, 24 * mDensity);
        // Capped at half the bar width, so the rounded ends never go past the bar's sides.
        float radius = Math.min(barWidth / 2f, 3 * mDensity);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < columns; i++) {
            float cx = chartLeft + columnWidth * (i + 0.5f);
            if (i < mData.size() && mData.get(i) != null) {
                // Values are clamped to 0..1 of max: 150 with max 100 fills the whole height, and
                // zero or negative values draw no bar.
                float share = Math.max(0f, Math.min(1f, mData.get(i) / (float) mMax));
                if (share > 0) {
                    mBar.set(cx - barWidth / 2f, chartBottom - chartHeight * share, cx + barWidth / 2f, chartBottom);
                    canvas.drawRoundRect(mBar, radius, radius, mBarPaint);
                    // Square off the bottom corners so the column stands on the base line.
                    mBar.top = Math.max(mBar.top, chartBottom - radius);
                    // For a bar shorter than the radius, top keeps its own value, so this
                    // rectangle covers the whole bar.
                    canvas.drawRect(mBar, mBarPaint);
                }
            }
            if (i < mBottomTexts.size() && mBottomTexts.get(i) != null) {
                String label = mBottomTexts.get(i);
                // Keep long labels (dates) of the outer columns inside the view.
                float half = mTextPaint.measureText(label) / 2f;
                // The left limit is the padding and not chartLeft, so a first label may reach into
                // the left-label area; for example half = 40 with cx = 30 and no padding gives x =
                // 40.
                float x = Math.max(getPaddingLeft() + half, Math.min(chartRight - half, cx));
                // Subtracting ascent puts the top of the text one gap below the base line.
                canvas.drawText(label, x, chartBottom + gap - fm.ascent, mTextPaint);
            }
        }
    }
}
