/*
 * Shows a dialog that asks for an order number and hands the trimmed entry to a registered
 * DialogListener. onCreate inflates the layout, keeps the input field and wires both buttons to
 * onClick, which dismisses on cancel or runs check on confirm. check rejects blank input with a
 * toast and leaves the dialog open; otherwise it notifies the listener, if one is set, and then
 * dismisses.
 */
package com.dravivan.seller.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.dravivan.seller.R;
import com.dravivan.seller.util.ToastUtil;

public class AddCombineDialog extends Dialog implements View.OnClickListener {
    private DialogListener mListener;
	private EditText orderNumber;
	
    public AddCombineDialog(Context context) {
        super(context);
    }

    public void setmListener(DialogListener mListener) {
        this.mListener = mListener;
    }

    public AddCombineDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected AddCombineDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_combined);
		orderNumber = findViewById(R.id.order_number);
        setCanceledOnTouchOutside(false);
        findViewById(R.id.confirm).setOnClickListener(this);
        findViewById(R.id.cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
		    case R.id.cancel:
		        dismiss();
                break;
		    case R.id.confirm:
                check();
		        break;
        }
    }
	
	private void check() {
        // Trimming makes input of only spaces count as empty, e.g. "  " becomes "" and is rejected
        // below.
        String trim = orderNumber.getText().toString().trim();

        if (TextUtils.isEmpty(trim)) {
            ToastUtil.showToast("请输入订单号");
            return;
        }
		
		// The listener is optional; a valid entry closes the dialog whether or not anyone receives
		// it.
		if (mListener != null) mListener.onDialogListener(trim);
		dismiss();
	}

    public interface DialogListener {
        void onDialogListener(String number);
    }
}
