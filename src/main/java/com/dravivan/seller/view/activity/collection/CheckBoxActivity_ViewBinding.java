/*
 * Binds CheckBoxActivity's title text, toggle button and recycler view to its fields, and sends
 * clicks on the save button and on ll_add_msg to the activity's onClick. It keeps both clickable
 * views in its own fields so that unbind can detach their listeners. Every lookup is required, so
 * binding needs the activity's layout to be set first, and unbind works only once.
 */
package com.dravivan.seller.view.activity.collection;

import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravivan.seller.R;

public class CheckBoxActivity_ViewBinding implements Unbinder {
  private CheckBoxActivity target;

  private View view7f08004c;

  private View view7f08015b;

  /**
   * Searches the activity window's decor view, so the content view must already be set or the
   * required lookups fail.
   */
  public CheckBoxActivity_ViewBinding(CheckBoxActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CheckBoxActivity_ViewBinding(final CheckBoxActivity target, View source) {
    this.target = target;

    View view;
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'etTitle'", TextView.class);
    target.buttonNeed = Utils.findRequiredViewAsType(source, R.id.buttonNeed, "field 'buttonNeed'", ToggleButton.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnSave, "method 'onClick'");
    view7f08004c = view;
    // The debouncing listener passes the tapped view to onClick, so one activity method handles
    // both views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_msg, "method 'onClick'");
    view7f08015b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CheckBoxActivity target = this.target;
    // A second unbind fails here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTitle = null;
    target.buttonNeed = null;
    target.recyclerView = null;

    // Clearing each listener stops the view from keeping the anonymous listener, and through it
    // the activity, after unbinding.
    view7f08004c.setOnClickListener(null);
    view7f08004c = null;
    view7f08015b.setOnClickListener(null);
    view7f08015b = null;
  }
}
