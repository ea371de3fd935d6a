/*
 * Attaches click listeners for AddTemplateActivity's five template options, each forwarding to the
 * activity's onClick, and removes them again in unbind. No activity fields are set because every
 * view is bound only for its click. The references kept here exist just for unbinding.
 */
package com.dravivan.seller.view.activity.collection;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravivan.seller.R;

public class AddTemplateActivity_ViewBinding implements Unbinder {
  private AddTemplateActivity target;

  private View llAddFastView;
  private View llAddPiFaView;
  private View llAddJiaoView;
  private View llAddTuView;
  private View llAddWuYeView;

  /**
   * Using the decor view as the root means the layout must already be set, or the first required
   * lookup throws.
   */
  public AddTemplateActivity_ViewBinding(AddTemplateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddTemplateActivity_ViewBinding(final AddTemplateActivity target, View source) {
    this.target = target;

    View view;
    // Each listener is debounced, so a fast double tap calls onClick once and does not start
    // AddCollectActivity twice.
    view = Utils.findRequiredView(source, R.id.llAddFast, "method 'onClick'");
    llAddFastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAddPiFa, "method 'onClick'");
    llAddPiFaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAddJiao, "method 'onClick'");
    llAddJiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAddTu, "method 'onClick'");
    llAddTuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAddWuYe, "method 'onClick'");
    llAddWuYeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddTemplateActivity target = this.target;
    // Guards against a second call. The target is cleared right after this check, so every later
    // call hits it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each listener drops the anonymous listener's hold on the activity.
    llAddFastView.setOnClickListener(null);
    llAddFastView = null;
    llAddPiFaView.setOnClickListener(null);
    llAddPiFaView = null;
    llAddJiaoView.setOnClickListener(null);
    llAddJiaoView = null;
    llAddTuView.setOnClickListener(null);
    llAddTuView = null;
    llAddWuYeView.setOnClickListener(null);
    llAddWuYeView = null;
  }
}
