/*
 * Connects SetActivity's four menu rows to its onClick method and undoes that link on unbind. The
 * constructor looks up each required view in the given root, stores it and sets a debouncing
 * listener that forwards the clicked view. unbind clears the target, removes every listener and
 * drops the stored views, and it can succeed only once.
 */
package com.dravivan.seller.view.activity.settings;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravivan.seller.R;

public class SetActivity_ViewBinding implements Unbinder {
    private SetActivity target;

    private View soundView;
    private View settingsView;
    private View aboutView;
    private View logoutView;

    public SetActivity_ViewBinding(SetActivity target) {
        // Uses the activity's decor view as the root, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    public SetActivity_ViewBinding(final SetActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the ID is absent from the root, naming the onClick method in
        // its message.
        view = Utils.findRequiredView(source, R.id.llSound, "method 'onClick'");
        soundView = view;
        // The debouncing listener ignores repeat clicks until a re-enable posted to the main
        // thread runs, so a quick double tap triggers onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.llSettings, "method 'onClick'");
        settingsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.llAbout, "method 'onClick'");
        aboutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.llLogout, "method 'onClick'");
        logoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind call throws here because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        soundView.setOnClickListener(null);
        soundView = null;
        settingsView.setOnClickListener(null);
        settingsView = null;
        aboutView.setOnClickListener(null);
        aboutView = null;
        logoutView.setOnClickListener(null);
        logoutView = null;
    }
}
