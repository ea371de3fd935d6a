/*
 * Wires an AddTitleActivity's views to its fields and its two click handlers, and later undoes
 * that wiring. The constructor looks up each view by id inside a source view, stores it on the
 * target, and attaches debouncing listeners. Those listeners forward clicks on the merchant-select
 * row and the create button to target.onClick. unbind may run only once after construction: it
 * clears every field set here and detaches both listeners through the two View fields kept for
 * that purpose.
 */
package com.dravivan.seller.view.activity.ticket;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravivan.seller.R;

public class AddTitleActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private AddTitleActivity target;

  /**
   * Holds the merchant-select row only so unbind can remove its click listener afterwards.
   */
  private View view7f080143;

  /**
   * Holds the create button for the same reason; no field on the target receives this view.
   */
  private View view7f080054;

  /**
   * Binds against the activity's whole window decor view, so the content view must already be set
   * before this runs, or the required lookups throw.
   */
  public AddTitleActivity_ViewBinding(AddTitleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddTitleActivity_ViewBinding(final AddTitleActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // One lookup serves both the field and the click listener, which is why the description names
    // both uses for the error raised when the view is missing.
    View view = Utils.findRequiredView(source, R.id.llMerchantSelect, "field 'llMerchantSelect' and method 'onClick'");
    target.llMerchantSelect = Utils.castView(view, R.id.llMerchantSelect, "field 'llMerchantSelect'", LinearLayout.class);
    view7f080143 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMerchant = Utils.findRequiredViewAsType(source, R.id.tvMerchant, "field 'tvMerchant'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'etTitle'", EditText.class);
    target.etTax = Utils.findRequiredViewAsType(source, R.id.etTax, "field 'etTax'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", EditText.class);
    target.etTelephone = Utils.findRequiredViewAsType(source, R.id.etTelephone, "field 'etTelephone'", EditText.class);
    target.etAccountBank = Utils.findRequiredViewAsType(source, R.id.etAccountBank, "field 'etAccountBank'", EditText.class);
    target.etBankAccount = Utils.findRequiredViewAsType(source, R.id.etBankAccount, "field 'etBankAccount'", EditText.class);
    target.etAddresseeName = Utils.findRequiredViewAsType(source, R.id.etAddresseeName, "field 'etAddresseeName'", EditText.class);
    target.etMobileTelphone = Utils.findRequiredViewAsType(source, R.id.etMobileTelphone, "field 'etMobileTelphone'", EditText.class);
    target.etContactAddress = Utils.findRequiredViewAsType(source, R.id.etContactAddress, "field 'etContactAddress'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.etRemark, "field 'etRemark'", EditText.class);
    target.tvTagAddress = Utils.findRequiredViewAsType(source, R.id.tvTagAddress, "field 'tvTagAddress'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvTelephone = Utils.findRequiredViewAsType(source, R.id.tvTelephone, "field 'tvTelephone'", TextView.class);
    target.tvTagTelephone = Utils.findRequiredViewAsType(source, R.id.tvTagTelephone, "field 'tvTagTelephone'", TextView.class);
    target.tvAccountBank = Utils.findRequiredViewAsType(source, R.id.tvAccountBank, "field 'tvAccountBank'", TextView.class);
    target.tvTagAccountBank = Utils.findRequiredViewAsType(source, R.id.tvTagAccountBank, "field 'tvTagAccountBank'", TextView.class);
    target.tvBankAccount = Utils.findRequiredViewAsType(source, R.id.tvBankAccount, "field 'tvBankAccount'", TextView.class);
    target.tvTagBankAccount = Utils.findRequiredViewAsType(source, R.id.tvTagBankAccount, "field 'tvTagBankAccount'", TextView.class);
    target.radioA = Utils.findRequiredViewAsType(source, R.id.radioA, "field 'radioA'", RadioButton.class);
    target.radioB = Utils.findRequiredViewAsType(source, R.id.radioB, "field 'radioB'", RadioButton.class);
    target.radioC = Utils.findRequiredViewAsType(source, R.id.radioC, "field 'radioC'", RadioButton.class);
    // The create button is bound only for its click, so it is kept as a plain View and never cast
    // or stored on the target.
    view = Utils.findRequiredView(source, R.id.btn_create, "method 'onClick'");
    view7f080054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddTitleActivity target = this.target;
    // A second call, or a call after the target was cleared, fails fast here instead of touching
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.llMerchantSelect = null;
    target.tvMerchant = null;
    target.radioGroup = null;
    target.etTitle = null;
    target.etTax = null;
    target.etAddress = null;
    target.etTelephone = null;
    target.etAccountBank = null;
    target.etBankAccount = null;
    target.etAddresseeName = null;
    target.etMobileTelphone = null;
    target.etContactAddress = null;
    target.etEmail = null;
    target.etRemark = null;
    target.tvTagAddress = null;
    target.tvAddress = null;
    target.tvTelephone = null;
    target.tvTagTelephone = null;
    target.tvAccountBank = null;
    target.tvTagAccountBank = null;
    target.tvBankAccount = null;
    target.tvTagBankAccount = null;
    target.radioA = null;
    target.radioB = null;
    target.radioC = null;

    // Removing the listeners drops the views' references to the anonymous classes that capture the
    // activity.
    view7f080143.setOnClickListener(null);
    view7f080143 = null;
    view7f080054.setOnClickListener(null);
    view7f080054 = null;
  }
}
