package com.dravivan.seller.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.dravivan.seller.app.SellerApplication;

/**
 * Key-value settings in the app's default SharedPreferences (the login session, the speaker
 * switch, …). The String variants take no Context and use the running application.
 */
public final class PreferenceUtils {

    private PreferenceUtils() {
    }

    public static String getPrefString(String key, String defaultValue) {
        return prefs(SellerApplication.getInstance()).getString(key, defaultValue);
    }

    public static void setPrefString(String key, String value) {
        prefs(SellerApplication.getInstance()).edit().putString(key, value).apply();
    }

    public static boolean getPrefBoolean(Context context, String key, boolean defaultValue) {
        return prefs(context).getBoolean(key, defaultValue);
    }

    public static void setPrefBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    @SuppressWarnings("deprecation")
    private static SharedPreferences prefs(Context context) {
        // apply() updates the in-memory copy at once, so a read right after a write sees it.
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
