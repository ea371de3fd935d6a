/*
 * A text title that changes colour on selection and reports where its text sits, so indicators can
 * underline or wrap it. Content bounds are the measured text width and the font height, both
 * centred in the view. They start from getLeft and getTop, so they are in the parent's
 * coordinates.
 */
package com.dravivan.seller.view.widget.indicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.dravivan.seller.view.widget.indicator.buildins.UIUtil;
import com.dravivan.seller.view.widget.indicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;

/**
 * One title of a CommonNavigator: centred single-line text in the normal colour, in the selected
 * colour while its page is the selected one.
 */
public class SimplePagerTitleView extends AppCompatTextView implements IMeasurablePagerTitleView {

    protected int mSelectedColor;
    protected int mNormalColor;

    public SimplePagerTitleView(Context context) {
        super(context, null);
        setGravity(Gravity.CENTER);
        // Horizontal padding of 10 dp on each side, which also limits how wide the text bounds can
        // be.
        int padding = UIUtil.dip2px(context, 10);
        setPadding(padding, 0, padding, 0);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
    }

    public int getSelectedColor() {
        return mSelectedColor;
    }

    public void setSelectedColor(int selectedColor) {
        mSelectedColor = selectedColor;
    }

    public int getNormalColor() {
        return mNormalColor;
    }

    public void setNormalColor(int normalColor) {
        mNormalColor = normalColor;
        // Shown until the navigator marks the selected title.
        setTextColor(normalColor);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(mSelectedColor);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(mNormalColor);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }

    /**
     * Caps the measured width at the room inside the padding, since longer text is ellipsized. For
     * example, 150 px of text in a 120 px view with 20 px padding each side gives 80.
     */
    private int textWidth() {
        CharSequence text = getText();
        int width = text == null ? 0 : (int) getPaint().measureText(text.toString());
        return Math.min(width, getWidth() - getPaddingLeft() - getPaddingRight());
    }

    private int textHeight() {
        Paint.FontMetrics metrics = getPaint().getFontMetrics();
        // Ascent is negative, so this difference is the full font height.
        return (int) (metrics.descent - metrics.ascent);
    }

    @Override
    public int getContentLeft() {
        // For example, left 100, width 120 and text width 80 give a left of 120, and
        // getContentRight gives 180.
        return getLeft() + getWidth() / 2 - textWidth() / 2;
    }

    @Override
    public int getContentTop() {
        return getTop() + getHeight() / 2 - textHeight() / 2;
    }

    @Override
    public int getContentRight() {
        return getLeft() + getWidth() / 2 + textWidth() / 2;
    }

    @Override
    public int getContentBottom() {
        return getTop() + getHeight() / 2 + textHeight() / 2;
    }
}
