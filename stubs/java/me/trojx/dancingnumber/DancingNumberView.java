// Stand-in for DancingNumberView: dance() shows the number in the text with the format (e.g.
// "%.2f"), at once and without the counting animation.
package me.trojx.dancingnumber;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

public class DancingNumberView extends TextView {

    private int duration = 1500;
    private String format = "%.2f";

    public DancingNumberView(Context context) {
        super(context);
    }

    public DancingNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    /** Text that is not a number is left as it is. */
    public void dance() {
        String text = getText().toString().replace(",", "").trim();
        try {
            setText(String.format(Locale.US, format, Double.parseDouble(text)));
        } catch (NumberFormatException ignored) {
            // nothing to show
        }
    }
}
