/*
 * Collects a refund amount and a password in a dialog, checks that both are filled, converts the
 * amount from yuan to fen and hands both strings to a RefundDialogListener before closing. Confirm
 * goes through check and cancel just dismisses; the listener should be set before confirm is
 * tapped, or the entry is dropped when the dialog closes.
 */
package com.dravivan.seller.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.dravivan.seller.R;
import com.dravivan.seller.util.CashierInputFilter;
import com.dravivan.seller.util.ToastUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class RefundDialog extends Dialog implements View.OnClickListener {

    private EditText money, password;
    private String orderMoney = "0";
    private RefundDialogListener mListener;
    public final static String CURRENCY_FEN_REGEX = "([0-9]|\\.)*";

    public RefundDialog(Context context) {
        super(context);
    }

    public RefundDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected RefundDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_refund);

        money = (EditText) findViewById(R.id.money);
        InputFilter[] filters = {new CashierInputFilter()};
        // Amount keystrokes pass through CashierInputFilter before they reach the field.
        money.setFilters(filters);

        password = (EditText) findViewById(R.id.password);

        setCanceledOnTouchOutside(false);
        findViewById(R.id.confirm).setOnClickListener(this);
        findViewById(R.id.cancel).setOnClickListener(this);
    }

    public void setOrderMonry(String money) {
        orderMoney = money;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm:
                check();
                break;
            case R.id.cancel:
                dismiss();
                break;
        }
    }

    public RefundDialog setOnRefundDialogListener(RefundDialogListener listener) {
        mListener = listener;
        return this;
    }

    private void check() {
        String strMoney = money.getText().toString().trim();
        String strPass = password.getText().toString().trim();

        if (TextUtils.isEmpty(strMoney)) {
            ToastUtil.showToast("请输入退款金额");
            return;
        }

        // Conversion happens before the password check, so an amount that Double.valueOf cannot
        // parse throws NumberFormatException even when the password is empty.
        int strMoney_y = changeY2F(Double.valueOf(strMoney));

        if (TextUtils.isEmpty(strPass)) {
            ToastUtil.showToast("请输入密码");
            return;
        }

        if (mListener != null) {
            mListener.onRefundDialogListener(String.valueOf(strMoney_y), strPass);
        }
        // Dismisses whether or not a listener was set.
        dismiss();
    }

    // Converts an amount in yuan to fen (cents)
    public static int changeY2F(double amount) {
        // Rounds to two decimals with US symbols so the separator is always a dot that
        // Double.valueOf can parse, then scales by 100: 0.1 formats as .10 and yields 10. Amounts
        // past the int range wrap when the long from Math.round is cast.
        return (int) Math.round(Double.valueOf(new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US)).format(amount))*100);
    }

    public interface RefundDialogListener {

        void onRefundDialogListener(String money, String password);
    }

}
