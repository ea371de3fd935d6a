/*
 * Binds ShowQrActivity's three views and routes clicks on the store row, the save button and the
 * add row to its onClick. unbind clears the view fields and detaches all three listeners.
 */
package com.dravivan.seller.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravivan.seller.R;

public class ShowQrActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which makes a second unbind fail.
     */
    private ShowQrActivity target;

    /**
     * These three fields keep the clickable views so that unbind can remove their listeners.
     */
    private View view7f08016e;
    private View view7f0802ab;
    private View view7f0801ce;

    public ShowQrActivity_ViewBinding(ShowQrActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    public ShowQrActivity_ViewBinding(final ShowQrActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or the view has another type. The
        // quoted field name is used in that error message.
        target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tvStoreName, "field 'tvStoreName'", TextView.class);
        target.iv_qr = Utils.findRequiredViewAsType(source, R.id.iv_qr, "field 'iv_qr'", ImageView.class);
        target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_store, "method 'onClick'");
        view7f08016e = view;
        // DebouncingOnClickListener ignores repeat clicks arriving in quick succession, so a
        // double tap triggers one action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvSave, "method 'onClick'");
        view7f0802ab = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlAdd, "method 'onClick'");
        view7f0801ce = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ShowQrActivity target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvStoreName = null;
        target.iv_qr = null;
        target.tv_code = null;

        view7f08016e.setOnClickListener(null);
        view7f08016e = null;
        view7f0802ab.setOnClickListener(null);
        view7f0802ab = null;
        view7f0801ce.setOnClickListener(null);
        view7f0801ce = null;
    }
}
