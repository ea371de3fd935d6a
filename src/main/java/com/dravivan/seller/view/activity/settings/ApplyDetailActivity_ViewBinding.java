/*
 * Wires ApplyDetailActivity's annotated fields to views in its window and routes clicks on rlBack
 * to the activity's onClick. The single-argument constructor uses the window's decor view as the
 * root, so it must run after setContentView. unbind reverses this work by nulling each field and
 * removing the click listener, and it may run only once.
 */
package com.dravivan.seller.view.activity.settings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravivan.seller.R;

public class ApplyDetailActivity_ViewBinding implements Unbinder {
  private ApplyDetailActivity target;

  /**
   * Kept so unbind can detach the click listener, since the activity has no field for rlBack.
   */
  private View rlBackView;

  @UiThread
  public ApplyDetailActivity_ViewBinding(ApplyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyDetailActivity_ViewBinding(final ApplyDetailActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class throws here. The quoted text names the field or
    // method the lookup was for.
    target.llStock = Utils.findRequiredViewAsType(source, R.id.llStock, "field 'llStock'", LinearLayout.class);
    target.pointStock = Utils.findRequiredView(source, R.id.pointStock, "field 'pointStock'");
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.tvStock, "field 'tvStock'", TextView.class);
    target.tvSendOutTime = Utils.findRequiredViewAsType(source, R.id.tvSendOutTime, "field 'tvSendOutTime'", TextView.class);
    target.lineInstallMode = Utils.findRequiredView(source, R.id.lineInstallMode, "field 'lineInstallMode'");
    target.llInstallMode = Utils.findRequiredViewAsType(source, R.id.llInstallMode, "field 'llInstallMode'", LinearLayout.class);
    target.pointInstallMode = Utils.findRequiredView(source, R.id.pointInstallMode, "field 'pointInstallMode'");
    target.tvInstallMode = Utils.findRequiredViewAsType(source, R.id.tvInstallMode, "field 'tvInstallMode'", TextView.class);
    target.lineInstallStatus = Utils.findRequiredView(source, R.id.lineInstallStatus, "field 'lineInstallStatus'");
    target.llInstallStatus = Utils.findRequiredViewAsType(source, R.id.llInstallStatus, "field 'llInstallStatus'", LinearLayout.class);
    target.pointInstallStatus = Utils.findRequiredView(source, R.id.pointInstallStatus, "field 'pointInstallStatus'");
    target.tvInstallStatus = Utils.findRequiredViewAsType(source, R.id.tvInstallStatus, "field 'tvInstallStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlBack, "method 'onClick'");
    rlBackView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so a double tap on back
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through so onClick can check its id.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw at the check above.
    this.target = null;

    target.llStock = null;
    target.pointStock = null;
    target.tvStock = null;
    target.tvSendOutTime = null;
    target.lineInstallMode = null;
    target.llInstallMode = null;
    target.pointInstallMode = null;
    target.tvInstallMode = null;
    target.lineInstallStatus = null;
    target.llInstallStatus = null;
    target.pointInstallStatus = null;
    target.tvInstallStatus = null;

    // Removing the listener drops rlBack's reference to the activity, which the anonymous listener
    // held.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
