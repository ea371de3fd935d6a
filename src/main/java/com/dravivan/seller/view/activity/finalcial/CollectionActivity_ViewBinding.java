/*
 * Connects CollectionActivity's three clickable rows to its onClick method and later disconnects
 * them. The constructor finds each row under a root view, keeps a reference to it and installs a
 * debouncing listener that passes the clicked view on to target. unbind clears target and those
 * listeners, and can succeed only once.
 */
package com.dravivan.seller.view.activity.finalcial;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravivan.seller.R;

public class CollectionActivity_ViewBinding implements Unbinder {

    private CollectionActivity target;

    private View rlQrCodeView;
    private View rlScanPayView;
    private View rlRefundView;

    @UiThread
    public CollectionActivity_ViewBinding(CollectionActivity target) {
        // The one-argument form uses the activity window's decor view as the root, so the
        // activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CollectionActivity_ViewBinding(final CollectionActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails instead of returning null when the id is not under source, and
        // the description string names the binding in that error.
        view = Utils.findRequiredView(source, R.id.rlQrCode, "method 'onClick'");
        rlQrCodeView = view;
        // A debouncing listener drops a rapid second tap, so one quick double tap does not start
        // the next screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlScanPay, "method 'onClick'");
        rlScanPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlRefund, "method 'onClick'");
        rlRefundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // target doubles as the "still bound" flag, so a second unbind call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        // The view fields are the only handle to the listeners, so each listener is removed before
        // its field is nulled.
        rlQrCodeView.setOnClickListener(null);
        rlQrCodeView = null;
        rlScanPayView.setOnClickListener(null);
        rlScanPayView = null;
        rlRefundView.setOnClickListener(null);
        rlRefundView = null;
    }
}
