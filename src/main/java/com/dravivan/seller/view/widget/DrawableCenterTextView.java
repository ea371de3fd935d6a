package com.dravivan.seller.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView whose compound drawable is centred together with the text: a left or right drawable and
 * the text sit as one block in the middle of the width, a top or bottom drawable and the text as
 * one block in the middle of the height. The block is moved from where TextView puts it, so the
 * text's gravity along that axis should be the drawable's side (e.g. top, the default, for a top
 * drawable).
 */
public class DrawableCenterTextView extends AppCompatTextView {

    public DrawableCenterTextView(Context context) {
        super(context);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable[] drawables = getCompoundDrawables();
        Drawable horizontal = drawables[0] != null ? drawables[0] : drawables[2];
        Drawable vertical = drawables[1] != null ? drawables[1] : drawables[3];
        int save = canvas.save();
        int gravity = Gravity.getAbsoluteGravity(getGravity(), getLayoutDirection());
        // No gravity along an axis means left / top, as TextView lays it out.
        int horizontalGravity = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        if (horizontalGravity == 0) horizontalGravity = Gravity.LEFT;
        int verticalGravity = gravity & Gravity.VERTICAL_GRAVITY_MASK;
        if (verticalGravity == 0) verticalGravity = Gravity.TOP;
        if (horizontal != null && getLayout() != null
                && horizontalGravity == (drawables[0] != null ? Gravity.LEFT : Gravity.RIGHT)) {
            float textWidth = 0;
            for (int i = 0; i < getLineCount(); i++) {
                textWidth = Math.max(textWidth, getLayout().getLineWidth(i));
            }
            float bodyWidth = textWidth + horizontal.getIntrinsicWidth() + getCompoundDrawablePadding();
            float free = getWidth() - getPaddingLeft() - getPaddingRight() - bodyWidth;
            float dx = free / 2f;
            canvas.translate(drawables[0] != null ? dx : -dx, 0);
        } else if (vertical != null && getLayout() != null
                && verticalGravity == (drawables[1] != null ? Gravity.TOP : Gravity.BOTTOM)) {
            float textHeight = getLayout().getHeight();
            float bodyHeight = textHeight + vertical.getIntrinsicHeight() + getCompoundDrawablePadding();
            float free = getHeight() - getPaddingTop() - getPaddingBottom() - bodyHeight;
            float dy = free / 2f;
            canvas.translate(0, drawables[1] != null ? dy : -dy);
        }
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
