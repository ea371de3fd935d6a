/*
 * Draws one tab of a payment-method bar: a centered label with an icon above it plus a 2-pixel
 * divider line, and remembers which pay type the tab stands for. The full constructor stores the
 * light and dark icon ids and builds the views; toggleBar later swaps the icon and text color to
 * mark the item as selected or not.
 */
package com.dravivan.seller.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.dravivan.seller.R;

public class PayBarItem extends FrameLayout {

    private int payType;
    private DrawableCenterTextView mText;
    /**
     * The icon shown above the text when the item is selected, and the one shown when it is not.
     */
    private int imgLightResId, imgDarkResId;


    public PayBarItem(@NonNull Context context) {
        this(context, null);
    }

    public PayBarItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PayBarItem(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0, 0, 0, 0);
    }

    public PayBarItem(@NonNull Context context,
                      @DrawableRes int imgResId,
                      @DrawableRes int imgDarkResId,
                      @StringRes int payStr,
                      int payType) {
        this(context, null, 0, imgResId, imgDarkResId, payStr, payType);
    }

    public PayBarItem(Context context, AttributeSet attrs, int defStyleAttr, int imgResId, int imgDarkResId, int payStr, int payType) {
        super(context, attrs, defStyleAttr);
        this.payType = payType;
        imgLightResId = imgResId;
        this.imgDarkResId = imgDarkResId;
        // init receives the dark icon, so a new item starts in the unselected look until
        // toggleBar(true) is called.
        init(context, imgDarkResId, payStr);
    }

    private void init(Context context, @DrawableRes int imgResId, @StringRes int str) {
        mText = new DrawableCenterTextView(context);
        mText.setCompoundDrawablesWithIntrinsicBounds(0, imgResId, 0, 0);
        mText.setGravity(Gravity.CENTER_HORIZONTAL);
        // Padding between icon and text is 6 raw pixels, and the size 14 is in sp, the default
        // unit of setTextSize.
        mText.setCompoundDrawablePadding(6);
        mText.setTextSize(14);
        mText.setText(str);


        addView(mText);
        View view = new View(context);
        // The divider spans the full width and is 2 pixels tall.
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 2));

        view.setBackgroundColor(ContextCompat.getColor(context, R.color.line_color));

        addView(view);

    }

    /**
     * True shows the light icon with black text, false the dark icon with gray text; the icon goes
     * in the top slot so it stays above the label.
     */
    public void toggleBar(boolean isLight) {
        if (isLight) {
            mText.setCompoundDrawablesWithIntrinsicBounds(0, imgLightResId, 0, 0);
            mText.setTextColor(getResources().getColor(R.color.black));
        } else {
            mText.setCompoundDrawablesWithIntrinsicBounds(0, imgDarkResId, 0, 0);
            mText.setTextColor(getResources().getColor(R.color.text_gray));
        }
    }

    public int getPayType() {
        return payType;
    }
}
