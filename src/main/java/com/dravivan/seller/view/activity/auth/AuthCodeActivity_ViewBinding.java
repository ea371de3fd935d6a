/*
 * Connects AuthCodeActivity's ten @BindView fields to views found under a source view, and routes
 * clicks from the merchant-code text, the save button and the reset link to its onClick. The
 * one-argument constructor searches the activity's decor view, so it must run after
 * setContentView. unbind clears every field and detaches the three listeners, and throws if it
 * runs a second time.
 */
package com.dravivan.seller.view.activity.auth;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravivan.seller.R;

public class AuthCodeActivity_ViewBinding implements Unbinder {
  private AuthCodeActivity target;

  /**
   * Held only so unbind can remove the click listeners from these same views.
   */
  private View tv_code_contentView;
  private View tvSaveView;
  private View tv_resetView;

  public AuthCodeActivity_ViewBinding(AuthCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AuthCodeActivity_ViewBinding(final AuthCodeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is of a different class; the quoted
    // description names the field in that error.
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tvStoreName, "field 'tvStoreName'", TextView.class);
    target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", TextView.class);
    target.iv_qr = Utils.findRequiredViewAsType(source, R.id.iv_qr, "field 'iv_qr'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    // A view that is both a field and a click target is looked up once and then cast, so the field
    // and the listener share one instance.
    view = Utils.findRequiredView(source, R.id.tv_code_content, "field 'tv_code_content' and method 'onClick'");
    target.tv_code_content = Utils.castView(view, R.id.tv_code_content, "field 'tv_code_content'", TextView.class);
    tv_code_contentView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so one quick double tap cannot trigger two copies or two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSave, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tvSave, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_tip_content = Utils.findRequiredViewAsType(source, R.id.tv_tip_content, "field 'tv_tip_content'", TextView.class);
    target.tv_name_content = Utils.findRequiredViewAsType(source, R.id.tv_name_content, "field 'tv_name_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tv_reset' and method 'onClick'");
    target.tv_reset = Utils.castView(view, R.id.tv_reset, "field 'tv_reset'", TextView.class);
    tv_resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local so its fields can still be cleared after this.target is set
    // to null.
    AuthCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStoreName = null;
    target.tv_code = null;
    target.iv_qr = null;
    target.tv_title = null;
    target.ll_content = null;
    target.tv_code_content = null;
    target.tvSave = null;
    target.tv_tip_content = null;
    target.tv_name_content = null;
    target.tv_reset = null;

    tv_code_contentView.setOnClickListener(null);
    tv_code_contentView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    tv_resetView.setOnClickListener(null);
    tv_resetView = null;
  }
}
