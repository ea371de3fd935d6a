/*
 * Connects AddCollectActivity to its layout. The constructor looks up each view by id under the
 * given root and stores it in the activity's field. For clickable views it also attaches a
 * listener that forwards the click to the activity's onClick. Those clickable views are kept here
 * so unbind can detach their listeners later. unbind clears the activity's view fields and these
 * references, and it may run only once per binding.
 */
package com.dravivan.seller.view.activity.collection;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravivan.seller.R;

public class AddCollectActivity_ViewBinding implements Unbinder {
  private AddCollectActivity target;

  private View llAddMoreView;
  private View llAddMsgView;
  private View llMerchantSelectView;
  private View btnCreateView;
  private View llSelectStoreView;
  private View llSelectTimeView;

  /**
   * Uses the window's decor view as the root, so this must run after the activity's content view
   * is set; otherwise the required lookups fail.
   */
  public AddCollectActivity_ViewBinding(AddCollectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddCollectActivity_ViewBinding(final AddCollectActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has a different type. The quoted
    // text names the field in that error.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'etTitle'", TextView.class);
    target.tvStore = Utils.findRequiredViewAsType(source, R.id.tvStore, "field 'tvStore'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.etMoney, "field 'etMoney'", EditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.etRemark, "field 'etRemark'", EditText.class);
    target.tvMerchant = Utils.findRequiredViewAsType(source, R.id.tvMerchant, "field 'tvMerchant'", TextView.class);
    // A view that is both a field and a click target is fetched once, cast for the field,
    // remembered for unbind and then given a listener.
    view = Utils.findRequiredView(source, R.id.ll_add_more, "field 'll_add_more' and method 'onClick'");
    target.ll_add_more = Utils.castView(view, R.id.ll_add_more, "field 'll_add_more'", LinearLayout.class);
    llAddMoreView = view;
    // The debouncing listener drops extra clicks that follow immediately, so a double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_msg, "field 'll_add_msg' and method 'onClick'");
    target.ll_add_msg = Utils.castView(view, R.id.ll_add_msg, "field 'll_add_msg'", LinearLayout.class);
    llAddMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llMerchantSelect, "field 'llMerchantSelect' and method 'onClick'");
    target.llMerchantSelect = Utils.castView(view, R.id.llMerchantSelect, "field 'llMerchantSelect'", LinearLayout.class);
    llMerchantSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // These three views are click targets only, with no field on the activity. The reference kept
    // here exists solely so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.btn_create, "method 'onClick'");
    btnCreateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSelectStore, "method 'onClick'");
    llSelectStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSelectTime, "method 'onClick'");
    llSelectTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddCollectActivity target = this.target;
    // A second unbind fails fast instead of touching references that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTitle = null;
    target.tvStore = null;
    target.tvTime = null;
    target.radioGroup = null;
    target.etMoney = null;
    target.etRemark = null;
    target.tvMerchant = null;
    target.ll_add_more = null;
    target.ll_add_msg = null;
    target.llMerchantSelect = null;
    target.recyclerView = null;

    // Removing the listeners breaks the path from the views back to the activity, so a view that
    // outlives the activity can no longer call its onClick.
    llAddMoreView.setOnClickListener(null);
    llAddMoreView = null;
    llAddMsgView.setOnClickListener(null);
    llAddMsgView = null;
    llMerchantSelectView.setOnClickListener(null);
    llMerchantSelectView = null;
    btnCreateView.setOnClickListener(null);
    btnCreateView = null;
    llSelectStoreView.setOnClickListener(null);
    llSelectStoreView = null;
    llSelectTimeView.setOnClickListener(null);
    llSelectTimeView = null;
  }
}
