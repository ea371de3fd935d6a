/*
 * Connects DayBillActivity's magicIndicator field to the R.id.indicator view and clears it again
 * on unbind; a binding can be unbound only once.
 */
package com.dravivan.seller.view.activity.bill;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravivan.seller.R;
import com.dravivan.seller.view.widget.indicator.MagicIndicator;

public class DayBillActivity_ViewBinding implements Unbinder {
    private DayBillActivity target;

    public DayBillActivity_ViewBinding(DayBillActivity target) {
        // Without an explicit source, views are looked up in the window's decor view, which holds
        // the whole content layout.
        this(target, target.getWindow().getDecorView());
    }

    public DayBillActivity_ViewBinding(DayBillActivity target, View source) {
        this.target = target;

        // Throws if the layout has no indicator view or if that view is not a MagicIndicator.
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'magicIndicator'", MagicIndicator.class);
    }

    @Override
    public void unbind() {
        DayBillActivity target = this.target;
        // A second unbind fails here because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.magicIndicator = null;
    }
}
