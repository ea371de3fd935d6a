/*
 * Connects CollectRecordActivity to its layout by assigning its text fields, inputs, radio groups
 * and buttons, selector rows and recycler view. Eight views send taps to the activity's single
 * onClick through debouncing listeners, and this binding keeps each of them in its own field. Five
 * of these are also activity fields. The other three (btn_create, rlChange, rlDelete) are held
 * only here. unbind nulls every activity field and removes all eight listeners, and it can run
 * once.
 */
package com.dravivan.seller.view.activity.collection;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravivan.seller.R;

public class CollectRecordActivity_ViewBinding implements Unbinder {
  private CollectRecordActivity target;

  private View view7f08015a;

  private View view7f08015b;

  private View view7f080143;

  private View view7f08014b;

  private View view7f08014c;

  private View view7f080054;

  private View view7f0801d2;

  private View view7f0801d5;

  /**
   * Uses the window's decor view as the search root, so this must be called after setContentView.
   */
  public CollectRecordActivity_ViewBinding(CollectRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CollectRecordActivity_ViewBinding(final CollectRecordActivity target, View source) {
    this.target = target;

    View view;
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'etTitle'", TextView.class);
    target.tvStore = Utils.findRequiredViewAsType(source, R.id.tvStore, "field 'tvStore'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.etMoney, "field 'etMoney'", EditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.etRemark, "field 'etRemark'", EditText.class);
    target.tvMerchant = Utils.findRequiredViewAsType(source, R.id.tvMerchant, "field 'tvMerchant'", TextView.class);
    // A view that is both a field and a click target is looked up once and cast to LinearLayout
    // for the field. The same object is kept for unbind. The description string names both uses,
    // so a failed lookup's error mentions the field and the method.
    view = Utils.findRequiredView(source, R.id.ll_add_more, "field 'll_add_more' and method 'onClick'");
    target.ll_add_more = Utils.castView(view, R.id.ll_add_more, "field 'll_add_more'", LinearLayout.class);
    view7f08015a = view;
    // Every listener forwards the clicked view, so onClick must choose its action from that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_msg, "field 'll_add_msg' and method 'onClick'");
    target.ll_add_msg = Utils.castView(view, R.id.ll_add_msg, "field 'll_add_msg'", LinearLayout.class);
    view7f08015b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llMerchantSelect, "field 'llMerchantSelect' and method 'onClick'");
    target.llMerchantSelect = Utils.castView(view, R.id.llMerchantSelect, "field 'llMerchantSelect'", LinearLayout.class);
    view7f080143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSelectStore, "field 'llSelectStore' and method 'onClick'");
    target.llSelectStore = Utils.castView(view, R.id.llSelectStore, "field 'llSelectStore'", LinearLayout.class);
    view7f08014b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSelectTime, "field 'llSelectTime' and method 'onClick'");
    target.llSelectTime = Utils.castView(view, R.id.llSelectTime, "field 'llSelectTime'", LinearLayout.class);
    view7f08014c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The lookups from here to ll_ok only assign fields, so none of the radio buttons or groups
    // gets a listener from this binding.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tvEdit, "field 'tvEdit'", TextView.class);
    target.radioA = Utils.findRequiredViewAsType(source, R.id.radioA, "field 'radioA'", RadioButton.class);
    target.radioB = Utils.findRequiredViewAsType(source, R.id.radioB, "field 'radioB'", RadioButton.class);
    target.radioState = Utils.findRequiredViewAsType(source, R.id.radioState, "field 'radioState'", RadioGroup.class);
    target.radioC = Utils.findRequiredViewAsType(source, R.id.radioC, "field 'radioC'", RadioButton.class);
    target.radioD = Utils.findRequiredViewAsType(source, R.id.radioD, "field 'radioD'", RadioButton.class);
    target.radioE = Utils.findRequiredViewAsType(source, R.id.radioE, "field 'radioE'", RadioButton.class);
    target.ll_ok = Utils.findRequiredViewAsType(source, R.id.ll_ok, "field 'll_ok'", LinearLayout.class);
    // btn_create, rlChange and rlDelete have no activity field, so the binding's view fields are
    // the only way unbind can reach them.
    view = Utils.findRequiredView(source, R.id.btn_create, "method 'onClick'");
    view7f080054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlChange, "method 'onClick'");
    view7f0801d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlDelete, "method 'onClick'");
    view7f0801d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CollectRecordActivity target = this.target;
    // target is nulled right after this check, so a repeated unbind throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the activity from holding views from the released layout.
    target.etTitle = null;
    target.tvStore = null;
    target.tvTime = null;
    target.radioGroup = null;
    target.etMoney = null;
    target.etRemark = null;
    target.tvMerchant = null;
    target.ll_add_more = null;
    target.ll_add_msg = null;
    target.llMerchantSelect = null;
    target.llSelectStore = null;
    target.llSelectTime = null;
    target.recyclerView = null;
    target.tvEdit = null;
    target.radioA = null;
    target.radioB = null;
    target.radioState = null;
    target.radioC = null;
    target.radioD = null;
    target.radioE = null;
    target.ll_ok = null;

    // Each of the eight stored views loses its listener, in the same order the constructor set
    // them.
    view7f08015a.setOnClickListener(null);
    view7f08015a = null;
    view7f08015b.setOnClickListener(null);
    view7f08015b = null;
    view7f080143.setOnClickListener(null);
    view7f080143 = null;
    view7f08014b.setOnClickListener(null);
    view7f08014b = null;
    view7f08014c.setOnClickListener(null);
    view7f08014c = null;
    view7f080054.setOnClickListener(null);
    view7f080054 = null;
    view7f0801d2.setOnClickListener(null);
    view7f0801d2 = null;
    view7f0801d5.setOnClickListener(null);
    view7f0801d5 = null;
  }
}
