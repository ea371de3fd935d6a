/*
 * Binds the activity's five view fields and two click handlers from a root view, and undoes all of
 * it in unbind. The one-argument constructor uses the window decor view as the root. Both click
 * handlers are debouncing listeners that call target.onClick, which tells the two buttons apart by
 * view id.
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

public class AddLegerActivity_ViewBinding implements Unbinder {
  private AddLegerActivity target;

  /**
   * Kept only so that unbind can detach this button's listener.
   */
  private View view7f08004c;

  private View view7f0801d4;

  public AddLegerActivity_ViewBinding(AddLegerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddLegerActivity_ViewBinding(final AddLegerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has a different type, so a
    // layout mismatch fails during binding, not later.
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.etMoney, "field 'etMoney'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.tvTvHint = Utils.findRequiredViewAsType(source, R.id.tvTvHint, "field 'tvTvHint'", TextView.class);
    target.tvSymbol = Utils.findRequiredViewAsType(source, R.id.tvSymbol, "field 'tvSymbol'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSave, "method 'onClick'");
    view7f08004c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlDel, "method 'onClick'");
    view7f0801d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddLegerActivity target = this.target;
    // A second unbind throws because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMoney = null;
    target.etContent = null;
    target.radioGroup = null;
    target.tvTvHint = null;
    target.tvSymbol = null;

    // The listeners are removed before the references are dropped, so a later click cannot reach
    // the activity.
    view7f08004c.setOnClickListener(null);
    view7f08004c = null;
    view7f0801d4.setOnClickListener(null);
    view7f0801d4 = null;
  }
}
