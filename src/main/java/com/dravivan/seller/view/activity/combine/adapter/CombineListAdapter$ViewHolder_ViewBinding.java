/*
 * Binds the six TextView fields of CombineListAdapter.ViewHolder to views looked up by id in the
 * item view, and sets them back to null on unbind. The target is kept so that unbind can reach it.
 * Clearing it makes a second unbind throw.
 */
package com.dravivan.seller.view.activity.combine.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravivan.seller.R;

public class CombineListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CombineListAdapter.ViewHolder target;

  public CombineListAdapter$ViewHolder_ViewBinding(CombineListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView; the quoted field name
    // goes into that error message.
    target.tvOriginNo = Utils.findRequiredViewAsType(source, R.id.tvOriginNo, "field 'tvOriginNo'", TextView.class);
    target.tvDel = Utils.findRequiredViewAsType(source, R.id.tvDel, "field 'tvDel'", TextView.class);
    target.tvOriginType = Utils.findRequiredViewAsType(source, R.id.tvOriginType, "field 'tvOriginType'", TextView.class);
    target.tvOriginMoney = Utils.findRequiredViewAsType(source, R.id.tvOriginMoney, "field 'tvOriginMoney'", TextView.class);
    target.tvOriginTime = Utils.findRequiredViewAsType(source, R.id.tvOriginTime, "field 'tvOriginTime'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tvOrderTime, "field 'tvOrderTime'", TextView.class);
  }

  @Override
  public void unbind() {
    CombineListAdapter.ViewHolder target = this.target;
    // A repeated unbind fails here instead of silently nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOriginNo = null;
    target.tvDel = null;
    target.tvOriginType = null;
    target.tvOriginMoney = null;
    target.tvOriginTime = null;
    target.tvOrderTime = null;
  }
}
