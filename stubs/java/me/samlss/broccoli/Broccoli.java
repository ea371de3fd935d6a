// Stand-in for Broccoli: show() gives each added view a grey (or the parameter's) background and
// hides a TextView's text; clearAllPlaceholders() puts background and text color back.
package me.samlss.broccoli;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import me.samlss.broccoli.param.PlaceholderParameter;

public class Broccoli {

    private final List<PlaceholderParameter> parameters = new ArrayList<>();
    private final List<Drawable> savedBackgrounds = new ArrayList<>();
    private final List<ColorStateList> savedTextColors = new ArrayList<>();
    private boolean shown;

    public Broccoli addPlaceholders(View... views) {
        for (View view : views) {
            if (view != null) {
                parameters.add(new PlaceholderParameter.Builder().setView(view).build());
            }
        }
        return this;
    }

    public Broccoli addPlaceholders(PlaceholderParameter... params) {
        for (PlaceholderParameter param : params) {
            if (param != null && param.getView() != null) {
                parameters.add(param);
            }
        }
        return this;
    }

    /**
     * Unlike the Broccoli library, no placeholder animation runs here; each view only gets a flat
     * background or the parameter's drawable.
     */
    public void show() {
        if (shown) {
            return;
        }
        shown = true;
        for (PlaceholderParameter param : parameters) {
            View view = param.getView();
            savedBackgrounds.add(view.getBackground());
            if (view instanceof TextView) {
                savedTextColors.add(((TextView) view).getTextColors());
                ((TextView) view).setTextColor(Color.TRANSPARENT);
            } else {
                savedTextColors.add(null);
            }
            view.setBackground(param.getDrawable() != null
                    ? param.getDrawable() : new ColorDrawable(param.getColor()));
        }
    }

    public void clearAllPlaceholders() {
        if (shown) {
            for (int i = 0; i < parameters.size(); i++) {
                View view = parameters.get(i).getView();
                view.setBackground(savedBackgrounds.get(i));
                if (savedTextColors.get(i) != null) {
                    ((TextView) view).setTextColor(savedTextColors.get(i));
                }
            }
        }
        shown = false;
        parameters.clear();
        savedBackgrounds.clear();
        savedTextColors.clear();
    }
}
