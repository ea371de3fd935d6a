/*
 * Binds and unbinds the four TextViews of a CardTypeShowAdapter row holder by view id.
 */
package com.dravivan.seller.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravivan.seller.R;

public class CardTypeShowAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CardTypeShowAdapter.ViewHolder target;

  public CardTypeShowAdapter$ViewHolder_ViewBinding(CardTypeShowAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView, naming the field in
    // the message.
    target.tvAlType = Utils.findRequiredViewAsType(source, R.id.tvAlType, "field 'tvAlType'", TextView.class);
    target.tvAlCount = Utils.findRequiredViewAsType(source, R.id.tvAlCount, "field 'tvAlCount'", TextView.class);
    target.tvAlAmount = Utils.findRequiredViewAsType(source, R.id.tvAlAmount, "field 'tvAlAmount'", TextView.class);
    target.tvAlPercent = Utils.findRequiredViewAsType(source, R.id.tvAlPercent, "field 'tvAlPercent'", TextView.class);
  }

  @Override
  public void unbind() {
    CardTypeShowAdapter.ViewHolder target = this.target;
    // unbind may run only once; a second call throws because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the views.
    target.tvAlType = null;
    target.tvAlCount = null;
    target.tvAlAmount = null;
    target.tvAlPercent = null;
  }
}
