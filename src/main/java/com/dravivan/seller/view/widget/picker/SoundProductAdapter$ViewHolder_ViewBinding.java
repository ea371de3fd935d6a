/*
 * Finds the row container and title view of a SoundProductAdapter row and stores them in the
 * ViewHolder's fields. findRequiredViewAsType throws if either id is missing or has the wrong view
 * type. unbind clears both fields again.
 */
package com.dravivan.seller.view.widget.picker;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravivan.seller.R;

public class SoundProductAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SoundProductAdapter.ViewHolder target;

  public SoundProductAdapter$ViewHolder_ViewBinding(SoundProductAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rlItem, "field 'rlItem'", LinearLayout.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvProductName'", TextView.class);
  }

  @Override
  public void unbind() {
    SoundProductAdapter.ViewHolder target = this.target;
    // target is nulled on the first unbind, so a second call fails loudly instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlItem = null;
    target.tvProductName = null;
  }
}
