package com.dravivan.seller.view.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * Dialog used for the loading indicator (see DialogHelper). show() is ignored once the owning
 * activity is finishing, and dismiss() after its window is gone does nothing, so a late request
 * callback cannot crash on a gone window.
 */
public class MyDialog extends Dialog {

    public MyDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void show() {
        Activity activity = findActivity(getContext());
        if (activity != null && (activity.isFinishing() || activity.isDestroyed())) {
            return;
        }
        super.show();
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (IllegalArgumentException e) {
            // The window was already removed with its activity.
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
