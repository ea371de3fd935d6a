/*
 * Connects OrderSeleActivity to its layout. The constructors look up each bound view by ID, store
 * it in the activity's fields, and route clicks on the five buttons to the activity's onClick.
 * unbind reverses this by clearing those fields and the click listeners, and it may run only once.
 */
package com.dravivan.seller.view.activity.combine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravivan.seller.R;
import com.dravivan.seller.view.widget.SmoothCheckBox;

public class OrderSeleActivity_ViewBinding implements Unbinder {
  private OrderSeleActivity target;

  /**
   * Kept so that unbind can remove the click listeners later.
   */
  private View viewQuery;
  private View viewDate;
  private View viewSelectAll;
  private View viewRest;
  private View viewConfirm;

  /**
   * Uses the window's decor view as the root, so the content view must already be set when this
   * runs.
   */
  public OrderSeleActivity_ViewBinding(OrderSeleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderSeleActivity_ViewBinding(final OrderSeleActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the ID is missing from the layout or the view has another
    // type, and the description given names the field in the error.
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
    target.et_order_no = Utils.findRequiredViewAsType(source, R.id.et_order_no, "field 'et_order_no'", EditText.class);
    target.et_date = Utils.findRequiredViewAsType(source, R.id.et_date, "field 'et_date'", TextView.class);

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.scbSelectAll = Utils.findRequiredViewAsType(source, R.id.scb_select_all, "field 'scbSelectAll'", SmoothCheckBox.class);

    viewQuery = Utils.findRequiredView(source, R.id.btn_query, "method 'onClick'");
    // DebouncingOnClickListener drops further clicks on any bound view until the next frame, so a
    // quick double tap on Confirm sends a single add request.
    viewQuery.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    viewDate = Utils.findRequiredView(source, R.id.rl_date, "method 'onClick'");
    viewDate.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    viewSelectAll = Utils.findRequiredView(source, R.id.ll_scb_select_all, "method 'onClick'");
    viewSelectAll.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    viewRest = Utils.findRequiredView(source, R.id.btnRest, "method 'onClick'");
    viewRest.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    viewConfirm = Utils.findRequiredView(source, R.id.btnConfirm, "method 'onClick'");
    viewConfirm.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderSeleActivity target = this.target;
    // A second unbind throws, because target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With the fields nulled, the activity's null check on scbSelectAll skips adapter callbacks
    // that arrive late.
    target.et_remark = null;
    target.et_order_no = null;
    target.et_date = null;

    target.recyclerView = null;
    target.scbSelectAll = null;

    // Removing the listeners drops the references to the activity held by the click callbacks.
    viewQuery.setOnClickListener(null);
    viewQuery = null;
    viewDate.setOnClickListener(null);
    viewDate = null;
    viewSelectAll.setOnClickListener(null);
    viewSelectAll = null;
    viewRest.setOnClickListener(null);
    viewRest = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
