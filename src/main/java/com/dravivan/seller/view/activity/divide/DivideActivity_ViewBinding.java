/*
 * Connects DivideActivity's views and taps. The constructor looks up each id in the source view,
 * stores the cast view into the activity's field, and gives the four tappable views listeners that
 * forward to target.onClick. unbind reverses this: it nulls the fields and detaches the listeners.
 */
package com.dravivan.seller.view.activity.divide;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravivan.seller.R;

public class DivideActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind sets it to null, and that null value is how a second unbind is
   * detected.
   */
  private DivideActivity target;

  /**
   * The tappable views are kept here so unbind can still detach their listeners after the
   * activity's own fields are cleared.
   */
  private View llAddMoreView;

  private View llAddMsgView;

  private View tvOrderView;

  private View btnCreateView;

  @UiThread
  public DivideActivity_ViewBinding(DivideActivity target) {
    // Uses the window's decor view as the root, so any id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DivideActivity_ViewBinding(final DivideActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, with a message naming the field and the
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.ll_add_more, "field 'll_add_more' and method 'onClick'");
    target.ll_add_more = Utils.castView(view, R.id.ll_add_more, "field 'll_add_more'", LinearLayout.class);
    llAddMoreView = view;
    // DebouncingOnClickListener drops a repeat tap that arrives before the previous one has been
    // handled, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_msg, "field 'll_add_msg' and method 'onClick'");
    target.ll_add_msg = Utils.castView(view, R.id.ll_add_msg, "field 'll_add_msg'", LinearLayout.class);
    llAddMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_collect_time = Utils.findRequiredViewAsType(source, R.id.tv_collect_time, "field 'tv_collect_time'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    target.OrderNumber = Utils.findRequiredViewAsType(source, R.id.OrderNumber, "field 'OrderNumber'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    target.tvAuditMind = Utils.findRequiredViewAsType(source, R.id.tvAuditMind, "field 'tvAuditMind'", TextView.class);
    target.tvAuditStatus = Utils.findRequiredViewAsType(source, R.id.tvAuditStatus, "field 'tvAuditStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_Order, "field 'tv_Order' and method 'onClick'");
    target.tv_Order = Utils.castView(view, R.id.tv_Order, "field 'tv_Order'", TextView.class);
    tvOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_create has no activity field. Only its listener is set, and it is kept here for unbind.
    view = Utils.findRequiredView(source, R.id.btn_create, "method 'onClick'");
    btnCreateView = view;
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
    DivideActivity target = this.target;
    // Calling unbind twice throws here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_add_more = null;
    target.ll_add_msg = null;
    target.recyclerView = null;
    target.tv_collect_time = null;
    target.tvAmount = null;
    target.OrderNumber = null;
    target.tvRemark = null;
    target.tvAuditMind = null;
    target.tvAuditStatus = null;
    target.tv_Order = null;

    llAddMoreView.setOnClickListener(null);
    llAddMoreView = null;
    llAddMsgView.setOnClickListener(null);
    llAddMsgView = null;
    tvOrderView.setOnClickListener(null);
    tvOrderView = null;
    btnCreateView.setOnClickListener(null);
    btnCreateView = null;
  }
}
