/*
 * Callback contract for notification events, with one overload taking the raw
 * StatusBarNotification and one taking an int code, for posted and for removed notifications
 * alike.
 */
package com.dravivan.seller.notify;

import android.service.notification.StatusBarNotification;

/**
 * 收到消息的监听
 */
public interface NotifyListener {

    void onReceiveMessage(StatusBarNotification statusBarNotification);

    void onReceiveMessage(int op);

    void onRemovedMessage(StatusBarNotification statusBarNotification);

    void onRemovedMessage(int op);


}
