package com.dravivan.seller.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

/**
 * Schedules the daily alarm that receive.AutoUpdateReceiver handles. The alarm is a broadcast
 * with the action {@link #ACTION_DAILY}; AutoUpdateReceiver answers it by starting SoundService.
 * (SoundService itself re-arms the ten-second {@link #ACTION_CYCLE} broadcast, which the same
 * receiver handles.) LoginActivity and AutoUpdateReceiver (after boot) both call
 * {@code setAlarm(context, 1, 0, 2, 1, 0)}: every day at 00:02, request code 1.
 */
public final class AlarmManagerUtil {

    /** The daily alarm broadcast ("每日的定时" in AutoUpdateReceiver). */
    public static final String ACTION_DAILY = "com.yon.alarm.clock.seller";
    /** The periodic broadcast SoundService re-arms ("周期定时" in AutoUpdateReceiver). */
    public static final String ACTION_CYCLE = "com.yon.alarm.clock.seller.ten";

    private AlarmManagerUtil() {
    }

    /**
     * Sets the {@link #ACTION_DAILY} alarm.
     *
     * @param flag   0 = once, 1 = every day, 2 = every week on {@code week}
     * @param hour   hour of day, 0-23
     * @param minute minute, 0-59
     * @param id     request code of the alarm's PendingIntent; calling again with the same id
     *               replaces the earlier alarm instead of adding one
     * @param week   day of the week for flag 2, 1 = Monday … 7 = Sunday; ignored otherwise
     */
    public static void setAlarm(Context context, int flag, int hour, int minute, int id, int week) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager == null) {
            return;
        }
        // Restricted to this app: from Android 8 a broadcast with only an action would not reach
        // the receiver declared in the manifest.
        Intent intent = new Intent(ACTION_DAILY);
        intent.setPackage(context.getPackageName());
        // Flags 0, as SoundService does for its alarm: the same action and request code give an
        // equal PendingIntent, so the alarm set below replaces the one set before (targetSdk 30
        // still accepts 0; 31+ would require FLAG_IMMUTABLE or FLAG_MUTABLE).
        PendingIntent sender = PendingIntent.getBroadcast(context, id, intent, 0);

        long now = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(now);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        if (flag == 2) {
            // Calendar counts Sunday as 1; here 1 is Monday and 7 Sunday.
            int target = week % 7 + 1;
            int shift = (target - calendar.get(Calendar.DAY_OF_WEEK) + 7) % 7;
            calendar.add(Calendar.DAY_OF_MONTH, shift);
            if (calendar.getTimeInMillis() <= now) {
                calendar.add(Calendar.DAY_OF_MONTH, 7);
            }
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                    AlarmManager.INTERVAL_DAY * 7, sender);
            return;
        }

        if (calendar.getTimeInMillis() <= now) {
            // The time has passed today: the first alarm is tomorrow.
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        if (flag == 1) {
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                    AlarmManager.INTERVAL_DAY, sender);
        } else {
            alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), sender);
        }
    }
}
