package com.dravivan.seller.util;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The stack of open activities, so that logging out can close them all. Each activity adds
 * itself when created ({@link #addActivity(Activity)}, meant for the base activity's onCreate).
 * Entries are held weakly, and activities that are finishing or destroyed are dropped as the
 * stack is used, so no removal call is needed.
 */
public final class AppManager {

    private static final AppManager INSTANCE = new AppManager();

    private final List<WeakReference<Activity>> stack = new ArrayList<>();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    /** Pushes an activity on the stack (once). */
    public synchronized void addActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        prune();
        for (WeakReference<Activity> ref : stack) {
            if (ref.get() == activity) {
                return;
            }
        }
        stack.add(new WeakReference<>(activity));
    }

    /** Finishes every tracked activity of the given class and removes it from the stack. */
    public synchronized void finishActivity(Class<?> cls) {
        Iterator<WeakReference<Activity>> it = stack.iterator();
        while (it.hasNext()) {
            Activity activity = it.next().get();
            if (activity == null) {
                it.remove();
            } else if (activity.getClass().equals(cls)) {
                it.remove();
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
    }

    /** Finishes every tracked activity, newest first, and empties the stack. */
    public synchronized void finishAllActivity() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity activity = stack.get(i).get();
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        stack.clear();
    }

    private void prune() {
        Iterator<WeakReference<Activity>> it = stack.iterator();
        while (it.hasNext()) {
            Activity activity = it.next().get();
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                it.remove();
            }
        }
    }
}
