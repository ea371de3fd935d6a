// Stand-in for Broccoli: PlaceholderParameter, a view with the color or drawable its placeholder
// shows; made with the Builder.
package me.samlss.broccoli.param;

import android.graphics.drawable.Drawable;
import android.view.View;

public class PlaceholderParameter {

    public static final int DEFAULT_COLOR = 0xFFDDDDDD;

    private final View view;
    private final int color;
    private final Drawable drawable;

    private PlaceholderParameter(Builder builder) {
        view = builder.view;
        color = builder.color;
        drawable = builder.drawable;
    }

    public View getView() {
        return view;
    }

    public int getColor() {
        return color;
    }

    /** The drawable to show, or null to show the color. */
    public Drawable getDrawable() {
        return drawable;
    }

    public static class Builder {

        private View view;
        private int color = DEFAULT_COLOR;
        private Drawable drawable;

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        public Builder setDrawable(Drawable drawable) {
            this.drawable = drawable;
            return this;
        }

        public PlaceholderParameter build() {
            return new PlaceholderParameter(this);
        }
    }
}
