/*
 * Broadcast receiver that branches on push SDK actions under cn.jpush.android.intent. It logs when
 * registration succeeds and when a custom message arrives, and the notification received and
 * opened branches have empty bodies. Before branching, on every broadcast, it looks up the
 * notification and connectivity services, then reads the intent extras, the mobile, Wi-Fi and
 * active network info, and the SDK level.
 */
package com.dravivan.seller.receive;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

/**
 * 接收极光推送消息的广播
 */
public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "SELLER>>>";

    /**
     * Reassigned at the start of each onReceive, so it holds the manager from the latest
     * broadcast's context.
     */
    private NotificationManager notificationManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        notificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);

        Bundle bundle = intent.getExtras();
        ConnectivityManager cm = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobNetInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiNetInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo activeNetInfo = cm.getActiveNetworkInfo();
        int currentapiVersion = Build.VERSION.SDK_INT;
        // Comparing with the constant first keeps a null action from throwing, and such an intent
        // matches no branch.
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            Log.e("PUSH", "JPush用户注册成功");
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Log.e("PUSH", "接受到推送下来的自定义消息");
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {

        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {

        }
    }
}
