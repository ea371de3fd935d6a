/*
 * Shows one short toast at a time from the application context: each showToast cancels the current
 * toast, shows the new one and schedules a main-looper message that cancels it after
 * TOAST_DURATION. cancelToast serves both paths and also clears the pending message, so an old
 * timer cannot close a newer toast.
 */
package com.dravivan.seller.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.dravivan.seller.app.SellerApplication;

public class ToastUtil {
    private static Toast toast;
    private static final int TOAST_DURATION = 2000;
    private static final int WHAT_CANCEL = 0x1000;
    /**
     * Bound to the main looper, so the delayed cancel runs on the UI thread whichever thread
     * posted it.
     */
    private static Handler mHandler =
            new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    if (msg.what == WHAT_CANCEL) {
                        cancelToast();
                    }
                }
            };

    public static void showToast(String text) {
        try {
            cancelToast();
            toast = Toast.makeText(SellerApplication.getInstance(), text, Toast.LENGTH_SHORT);
            toast.show();
            mHandler.sendEmptyMessageDelayed(WHAT_CANCEL, TOAST_DURATION);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showToast(int resId) {
        showToast(SellerApplication.getInstance().getString(resId));
    }

    private static void cancelToast() {
        if (toast != null) {
            toast.cancel();
            toast = null;
            mHandler.removeMessages(WHAT_CANCEL);
        }
    }
}
