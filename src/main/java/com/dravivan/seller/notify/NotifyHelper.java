package com.dravivan.seller.notify;

import android.service.notification.StatusBarNotification;

/**
 * Passes what NotifyService sees in the status bar on to the registered {@link NotifyListener}:
 * each posted or removed notification itself, and then, for the sources NotifyService knows, its
 * category code (0 SMS, 1 incoming call, 2 QQ, 3 WeChat, 4 this app's own notification, the last
 * only on removal). Without a listener the events are dropped.
 */
public final class NotifyHelper {

    private static final NotifyHelper INSTANCE = new NotifyHelper();

    private volatile NotifyListener notifyListener;

    private NotifyHelper() {
    }

    public static NotifyHelper getInstance() {
        return INSTANCE;
    }

    /** Sets the one listener that receives the events; null stops delivery. */
    public void setNotifyListener(NotifyListener notifyListener) {
        this.notifyListener = notifyListener;
    }

    public void onReceive(StatusBarNotification statusBarNotification) {
        NotifyListener listener = notifyListener;
        if (listener != null) {
            listener.onReceiveMessage(statusBarNotification);
        }
    }

    public void onReceive(int op) {
        NotifyListener listener = notifyListener;
        if (listener != null) {
            listener.onReceiveMessage(op);
        }
    }

    public void onRemoved(StatusBarNotification statusBarNotification) {
        NotifyListener listener = notifyListener;
        if (listener != null) {
            listener.onRemovedMessage(statusBarNotification);
        }
    }

    public void onRemoved(int op) {
        NotifyListener listener = notifyListener;
        if (listener != null) {
            listener.onRemovedMessage(op);
        }
    }
}
