/*
 * Connects the filter activity to its layout. It looks up each required view by id, stores it in
 * the activity's fields, and attaches debounced click listeners that all forward to the activity's
 * single onClick. The clickable views are also kept here so that unbind can detach their
 * listeners. unbind then clears both the activity's fields and these references.
 */
package com.dravivan.seller.view.activity.bill;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravivan.seller.R;

public class RightFilterActivity_ViewBinding implements Unbinder {
  private RightFilterActivity target;

  private View startDateClick;
  private View startTimeClick;
  private View endDateClick;
  private View endTimeClick;
  private View restClick;
  private View confirmClick;

  /**
   * When given only the activity, its window's decor view is used as the root to search, so this
   * must be called after setContentView.
   */
  public RightFilterActivity_ViewBinding(RightFilterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RightFilterActivity_ViewBinding(final RightFilterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at bind time if the id is absent, and the description text names the
    // field and method for that error.
    view = Utils.findRequiredView(source, R.id.tvStartDate, "field 'tvStartDate' and method 'onClick'");
    target.tvStartDate = Utils.castView(view, R.id.tvStartDate, "field 'tvStartDate'", TextView.class);
    // Each clickable view is kept in its own field, so that unbind can remove exactly the
    // listeners this binding added.
    startDateClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvStartTime, "field 'tvStartTime' and method 'onClick'");
    target.tvStartTime = Utils.castView(view, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
    startTimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEndDate, "field 'tvEndDate' and method 'onClick'");
    target.tvEndDate = Utils.castView(view, R.id.tvEndDate, "field 'tvEndDate'", TextView.class);
    endDateClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEndTime, "field 'tvEndTime' and method 'onClick'");
    target.tvEndTime = Utils.castView(view, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
    endTimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The radio group and keyword field have no click handling, so they are only looked up and
    // cast, with no stored reference.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.et_key_words, "field 'editText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnRest, "method 'onClick'");
    restClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnConfirm, "method 'onClick'");
    confirmClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RightFilterActivity target = this.target;
    // Clearing this.target first makes a second call fail with this exception rather than null out
    // fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStartDate = null;
    target.tvStartTime = null;
    target.tvEndDate = null;
    target.tvEndTime = null;
    target.radioGroup = null;
    target.editText = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // to the activity after unbinding.
    startDateClick.setOnClickListener(null);
    startDateClick = null;
    startTimeClick.setOnClickListener(null);
    startTimeClick = null;
    endDateClick.setOnClickListener(null);
    endDateClick = null;
    endTimeClick.setOnClickListener(null);
    endTimeClick = null;
    restClick.setOnClickListener(null);
    restClick = null;
    confirmClick.setOnClickListener(null);
    confirmClick = null;
  }
}
