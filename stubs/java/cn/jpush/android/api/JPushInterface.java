// Stand-in for JPush: no push cloud here; init only records that it ran (isInited()).
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    private static boolean debugMode;
    private static volatile boolean inited;

    public static void setDebugMode(boolean enable) {
        debugMode = enable;
    }

    public static void init(Context context) {
        inited = true;
    }

    public static boolean isInited() {
        return inited;
    }
}
