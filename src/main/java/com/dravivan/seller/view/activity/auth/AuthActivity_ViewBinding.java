/*
 * Wires both save buttons of AuthActivity to its onClick through debouncing listeners, and keeps
 * the two views so unbind can detach those listeners again. The one-argument constructor searches
 * the activity window's decor view. unbind works only once and throws if called again.
 */
package com.dravivan.seller.view.activity.auth;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravivan.seller.R;

public class AuthActivity_ViewBinding implements Unbinder {
  private AuthActivity target;

  private View btnSaveWxView;
  private View btnSaveAlView;

  public AuthActivity_ViewBinding(AuthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AuthActivity_ViewBinding(final AuthActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id; the quoted description goes into that
    // error message.
    view = Utils.findRequiredView(source, R.id.btnSaveWx, "method 'onClick'");
    btnSaveWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSaveAl, "method 'onClick'");
    btnSaveAlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call fail at the check above instead of touching
    // views that were already released.
    target = null;

    btnSaveWxView.setOnClickListener(null);
    btnSaveWxView = null;
    btnSaveAlView.setOnClickListener(null);
    btnSaveAlView = null;
  }
}
