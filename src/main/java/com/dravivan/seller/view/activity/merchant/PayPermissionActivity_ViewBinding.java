/*
 * Fills PayPermissionActivity's view fields from a root view and sends clicks on Confirm, Back and
 * Edit to its onClick. Eight fields are looked up by id and checked against their expected widget
 * class. btnConfirm is both a field and a click source, so its view is found once, cast for the
 * field and kept for its listener. unbind undoes all of this by nulling the activity's fields and
 * removing the three listeners, and it throws on a second call.
 */
package com.dravivan.seller.view.activity.merchant;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravivan.seller.R;

public class PayPermissionActivity_ViewBinding implements Unbinder {

    private PayPermissionActivity target;

    private View btnConfirmView;
    private View rlBackView;
    private View rlEditView;

    @UiThread
    public PayPermissionActivity_ViewBinding(PayPermissionActivity target) {
        // The one-argument form uses the activity window's decor view as the root, so
        // setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayPermissionActivity_ViewBinding(final PayPermissionActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails if the id is missing or the view is of another class, so a
        // layout that no longer matches fails at bind time instead of causing a later null or cast
        // error.
        target.tvMerchantCode = Utils.findRequiredViewAsType(source, R.id.tvMerchantCode, "field 'tvMerchantCode'", TextView.class);
        target.tvMerchantName = Utils.findRequiredViewAsType(source, R.id.tvMerchantName, "field 'tvMerchantName'", TextView.class);
        target.buttonPosRefund = Utils.findRequiredViewAsType(source, R.id.buttonPosRefund, "field 'buttonPosRefund'", ToggleButton.class);
        target.buttonScanRefund = Utils.findRequiredViewAsType(source, R.id.buttonScanRefund, "field 'buttonScanRefund'", ToggleButton.class);
        target.buttonIsForceRemark = Utils.findRequiredViewAsType(source, R.id.buttonIsForceRemark, "field 'buttonIsForceRemark'", ToggleButton.class);
        target.ll_remark_content = Utils.findRequiredViewAsType(source, R.id.ll_remark_content, "field 'll_remark_content'", LinearLayout.class);
        target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
        // The description names both the field and the method, so an error for a missing
        // btnConfirm mentions both uses.
        view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onClick'");
        // castView checks the view already found for btnConfirm instead of looking it up again.
        target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
        btnConfirmView = view;
        // Each of the three listeners debounces taps and passes the clicked view on to
        // target.onClick, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlBack, "method 'onClick'");
        rlBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlEdit, "method 'onClick'");
        rlEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the activity's fields can still be reached after this.target is
        // cleared, which marks the binding as released.
        PayPermissionActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Every field set in the constructor is cleared here; a field added there needs a matching
        // line here.
        target.tvMerchantCode = null;
        target.tvMerchantName = null;
        target.buttonPosRefund = null;
        target.buttonScanRefund = null;
        target.buttonIsForceRemark = null;
        target.ll_remark_content = null;
        target.et_remark = null;
        target.btnConfirm = null;

        // The view fields are the only handle to the listeners, so each listener is removed before
        // its field is nulled.
        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
        rlBackView.setOnClickListener(null);
        rlBackView = null;
        rlEditView.setOnClickListener(null);
        rlEditView = null;
    }
}
