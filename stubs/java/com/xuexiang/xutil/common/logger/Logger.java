// Stand-in for XUtil: Logger, only e(String), written to logcat.
package com.xuexiang.xutil.common.logger;

import android.util.Log;

public class Logger {

    private static final String TAG = "XUtil";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
