/*
 * Generated ButterKnife binding that connects LegerComActivity's @BindView fields and @OnClick
 * handler to the laid-out views. The constructor finds each view by id, failing when one is
 * missing or of the wrong type, and attaches debouncing click listeners on btnSave and rlDel that
 * forward to onClick. unbind reverses all of this and may run only once.
 */
package com.dravivan.seller.view.activity.divide;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravivan.seller.R;

public class LegerComActivity_ViewBinding implements Unbinder {
    private LegerComActivity target;

    private View viewBtnSave;
    private View viewRlDel;

    public LegerComActivity_ViewBinding(LegerComActivity target) {
        // Binds against the activity's decor view, so setContentView must run first, as it does in
        // onCreate before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    public LegerComActivity_ViewBinding(final LegerComActivity target, View source) {
        this.target = target;

        View view;
        target.etMoney = Utils.findRequiredViewAsType(source, R.id.etMoney, "field 'etMoney'", EditText.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", TextView.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
        target.tvTvHint = Utils.findRequiredViewAsType(source, R.id.tvTvHint, "field 'tvTvHint'", TextView.class);
        target.tvSymbol = Utils.findRequiredViewAsType(source, R.id.tvSymbol, "field 'tvSymbol'", TextView.class);
        // The click views are kept in fields so that unbind can remove their listeners.
        view = Utils.findRequiredView(source, R.id.btnSave, "method 'onClick'");
        viewBtnSave = view;
        // DebouncingOnClickListener ignores repeated clicks in quick succession, which helps keep
        // a double tap on save from calling onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlDel, "method 'onClick'");
        viewRlDel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LegerComActivity target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields keeps the activity from holding its views after unbinding.
        target.etMoney = null;
        target.etContent = null;
        target.radioGroup = null;
        target.tvTvHint = null;
        target.tvSymbol = null;

        viewBtnSave.setOnClickListener(null);
        viewBtnSave = null;
        viewRlDel.setOnClickListener(null);
        viewRlDel = null;
    }
}
