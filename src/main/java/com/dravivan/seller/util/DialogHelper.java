/*
 * Builds a centred loading dialog from the dialog_loading layout with the dialog style and a light
 * 0.10 dim behind it, which touches outside it do not dismiss; the caller must still show it.
 */
package com.dravivan.seller.util;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;

import com.dravivan.seller.R;
import com.dravivan.seller.view.widget.dialog.MyDialog;

public class DialogHelper {

    public static Dialog getLoadingDialog(Context pContext) {
        Dialog pDialog = new MyDialog(pContext, R.style.dialog);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.setContentView(LayoutInflater.from(pContext).inflate(R.layout.dialog_loading, null));
        Window pWindow = pDialog.getWindow();
        pWindow.setGravity(Gravity.CENTER);
        pWindow.setDimAmount(0.10f); //调整背景的灰度
        return pDialog;
    }
}
