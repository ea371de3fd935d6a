/*
 * Connects the views of one apply_item row to the fields of an ApplyAdapter.ViewHolder, and clears
 * them again. The constructor looks up each id under the row's root view and stores the result in
 * the matching holder field. unbind nulls those same fields, so a holder is bound once and unbound
 * at most once.
 */
package com.dravivan.seller.view.activity.settings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravivan.seller.R;

public class ApplyAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder being filled. unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private ApplyAdapter.ViewHolder target;

  @UiThread
  public ApplyAdapter$ViewHolder_ViewBinding(ApplyAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row layout or the view is not of the
    // requested class. The quoted text names the field in that error, so the layout and these
    // types must agree.
    target.llItem = Utils.findRequiredViewAsType(source, R.id.llItem, "field 'llItem'", LinearLayout.class);
    target.tvMerchantInfo = Utils.findRequiredViewAsType(source, R.id.tvMerchantInfo, "field 'tvMerchantInfo'", TextView.class);
    target.tvInstallMode = Utils.findRequiredViewAsType(source, R.id.tvInstallMode, "field 'tvInstallMode'", TextView.class);
    target.tvSendOutTime = Utils.findRequiredViewAsType(source, R.id.tvSendOutTime, "field 'tvSendOutTime'", TextView.class);
    target.tvInstallStatus = Utils.findRequiredViewAsType(source, R.id.tvInstallStatus, "field 'tvInstallStatus'", TextView.class);
    target.tvInstallTime = Utils.findRequiredViewAsType(source, R.id.tvInstallTime, "field 'tvInstallTime'", TextView.class);
    target.tvExpressCompanyName = Utils.findRequiredViewAsType(source, R.id.tvExpressCompanyName, "field 'tvExpressCompanyName'", TextView.class);
    target.tvExpressDocumentNumber = Utils.findRequiredViewAsType(source, R.id.tvExpressDocumentNumber, "field 'tvExpressDocumentNumber'", TextView.class);
    target.tvExpressChargeMode = Utils.findRequiredViewAsType(source, R.id.tvExpressChargeMode, "field 'tvExpressChargeMode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind reaches the null check above and
    // throws instead of doing nothing.
    this.target = null;

    target.llItem = null;
    target.tvMerchantInfo = null;
    target.tvInstallMode = null;
    target.tvSendOutTime = null;
    target.tvInstallStatus = null;
    target.tvInstallTime = null;
    target.tvExpressCompanyName = null;
    target.tvExpressDocumentNumber = null;
    target.tvExpressChargeMode = null;
  }
}
