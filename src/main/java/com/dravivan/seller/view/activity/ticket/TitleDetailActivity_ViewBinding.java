/*
 * Connects TitleDetailActivity's annotated fields and click method to its layout. The constructor
 * looks up each TextView by resource ID in the source view and attaches debouncing listeners to
 * the edit and apply buttons, both routed to target.onClick. unbind undoes every one of these
 * assignments. The one-argument constructor uses the activity window's decor view as the source,
 * so it must run after the content view is set.
 */
package com.dravivan.seller.view.activity.ticket;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravivan.seller.R;

public class TitleDetailActivity_ViewBinding implements Unbinder {
  private TitleDetailActivity target;

  /**
   * Kept so that unbind can detach the listeners it set on these buttons.
   */
  private View viewBtnEdit;
  private View viewBtnApply;

  public TitleDetailActivity_ViewBinding(TitleDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TitleDetailActivity_ViewBinding(final TitleDetailActivity target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view raises an error that names the field through the quoted
    // description, rather than leaving the field null.
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.merchantName = Utils.findRequiredViewAsType(source, R.id.t_merchant_name, "field 'merchantName'", TextView.class);
    target.invoiceType = Utils.findRequiredViewAsType(source, R.id.tv_invoice_type, "field 'invoiceType'", TextView.class);
    target.invoiceName = Utils.findRequiredViewAsType(source, R.id.tv_invoice_name, "field 'invoiceName'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvTaxNumber = Utils.findRequiredViewAsType(source, R.id.tv_tax_number, "field 'tvTaxNumber'", TextView.class);
    target.tvRegisterAddress = Utils.findRequiredViewAsType(source, R.id.tv_register_address, "field 'tvRegisterAddress'", TextView.class);
    target.tvRegisterTelephone = Utils.findRequiredViewAsType(source, R.id.tv_register_telephone, "field 'tvRegisterTelephone'", TextView.class);
    target.bank = Utils.findRequiredViewAsType(source, R.id.tv_source_bank, "field 'bank'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_mcc, "field 'name'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_edit, "method 'onClick'");
    viewBtnEdit = view;
    // Debouncing drops a rapid second tap, so a double tap does not open two edit screens or send
    // two applications.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_apply, "method 'onClick'");
    viewBtnApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TitleDetailActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and listeners drops the references between the views and the activity
    // once unbinding is done.
    target.tvCode = null;
    target.merchantName = null;
    target.invoiceType = null;
    target.invoiceName = null;
    target.tvRemark = null;
    target.tvTaxNumber = null;
    target.tvRegisterAddress = null;
    target.tvRegisterTelephone = null;
    target.bank = null;
    target.tvAccount = null;
    target.name = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvEmail = null;

    viewBtnEdit.setOnClickListener(null);
    viewBtnEdit = null;
    viewBtnApply.setOnClickListener(null);
    viewBtnApply = null;
  }
}
