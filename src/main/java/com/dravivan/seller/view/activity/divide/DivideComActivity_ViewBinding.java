/*
 * Connects DivideComActivity's annotated view fields and its onClick handler to the views of its
 * layout through ButterKnife, and releases them again. The constructor looks up each required view
 * and casts it into the matching field. For ll_add_more, ll_add_msg and btn_create it also keeps
 * the view and sets a DebouncingOnClickListener that forwards the click to target.onClick. unbind
 * reverses all of this and can run only once.
 */
package com.dravivan.seller.view.activity.divide;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravivan.seller.R;

public class DivideComActivity_ViewBinding implements Unbinder {
  private DivideComActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners; btn_create has no field in
   * the activity, so this is the only reference held to it.
   */
  private View view7f08015a;

  private View view7f08015b;

  private View view7f080054;

  public DivideComActivity_ViewBinding(DivideComActivity target) {
    // Uses the activity's decor view as the search root, so setContentView must already have run,
    // as it does in onCreate before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public DivideComActivity_ViewBinding(final DivideComActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.ll_add_more, "field 'll_add_more' and method 'onClick'");
    target.ll_add_more = Utils.castView(view, R.id.ll_add_more, "field 'll_add_more'", LinearLayout.class);
    view7f08015a = view;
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
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_collect_time = Utils.findRequiredViewAsType(source, R.id.tv_collect_time, "field 'tv_collect_time'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    target.OrderNumber = Utils.findRequiredViewAsType(source, R.id.OrderNumber, "field 'OrderNumber'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    target.tvAuditMind = Utils.findRequiredViewAsType(source, R.id.tvAuditMind, "field 'tvAuditMind'", TextView.class);
    target.tvAuditStatus = Utils.findRequiredViewAsType(source, R.id.tvAuditStatus, "field 'tvAuditStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_create, "method 'onClick'");
    view7f080054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DivideComActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws IllegalStateException.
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

    // Clearing the listeners stops these views from forwarding clicks to the released activity.
    view7f08015a.setOnClickListener(null);
    view7f08015a = null;
    view7f08015b.setOnClickListener(null);
    view7f08015b = null;
    view7f080054.setOnClickListener(null);
    view7f080054 = null;
  }
}
