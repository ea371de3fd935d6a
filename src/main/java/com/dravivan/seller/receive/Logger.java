/*
 * Writes error-level messages to the Android log under one fixed tag, after filling "{}"
 * placeholders from the arguments.
 */
package com.dravivan.seller.receive;

import android.util.Log;

/**
 * Error logging with "{}" placeholders: each "{}" in the message is replaced by the next
 * argument, in order.
 */
public final class Logger {

    private static final String TAG = "SELLER";

    private Logger() {
    }

    public static void e(String message, Object... args) {
        Log.e(TAG, format(message, args));
    }

    private static String format(String message, Object... args) {
        if (message == null) {
            message = "null";
        }
        if (args == null || args.length == 0) {
            return message;
        }
        StringBuilder sb = new StringBuilder();
        int from = 0;
        int next = 0;
        int at;
        // Stops at whichever runs out first: format("a{}b{}c", 1) gives "a1b{}c", and arguments
        // beyond the last placeholder are dropped; a null argument is appended as the text null.
        while (next < args.length && (at = message.indexOf("{}", from)) >= 0) {
            sb.append(message, from, at).append(args[next++]);
            from = at + 2;
        }
        // Appends the tail after the last replaced placeholder, which keeps any unfilled "{}" as
        // literal text.
        sb.append(message.substring(from));
        return sb.toString();
    }
}
