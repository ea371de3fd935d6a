/*
 * Binds TicketListActivity's magicIndicator field to the view with id indicator, found either in a
 * given view or in the window's decor view. unbind clears that field again and throws if it is
 * called a second time.
 */
package com.dravivan.seller.view.activity.ticket;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravivan.seller.R;
import com.dravivan.seller.view.widget.indicator.MagicIndicator;

public class TicketListActivity_ViewBinding implements Unbinder {
  private TicketListActivity target;

  public TicketListActivity_ViewBinding(TicketListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TicketListActivity_ViewBinding(TicketListActivity target, View source) {
    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'magicIndicator'", MagicIndicator.class);
  }

  @Override
  public void unbind() {
    TicketListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call hit the check above.
    this.target = null;

    target.magicIndicator = null;
  }
}
