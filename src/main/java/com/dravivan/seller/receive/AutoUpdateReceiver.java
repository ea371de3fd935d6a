/*
 * Broadcast receiver that starts SoundService for three kinds of broadcast. On boot completed or
 * media mounted, it first schedules an alarm through AlarmManagerUtil and then starts the service
 * with no extras. For the daily action and the periodic action, it starts the service with an
 * extra whose key equals the action string and whose value is "1". Any other action is ignored.
 */
package com.dravivan.seller.receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.dravivan.seller.util.AlarmManagerUtil;
import com.dravivan.seller.view.activity.combine.service.SoundService;

public class AutoUpdateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e("TAG", "AutoUpdateReceiver===onReceive");
        // The constant is on the left of equals, so an intent with a null action falls through
        // every branch instead of throwing.
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())
                ||
                Intent.ACTION_MEDIA_MOUNTED.equals(intent.getAction())
        ) {
            Log.e("TAG", "AutoUpdateReceiver===onReceive开机广播");
            // The alarm is scheduled before the service starts. The meaning of the five int
            // arguments belongs to AlarmManagerUtil.
            AlarmManagerUtil.setAlarm(context, 1, 0, 2, 1, 0);
            Intent soundIntent = new Intent(context, SoundService.class);
            context.startService(soundIntent);
        } else if ("com.yon.alarm.clock.seller".equals(intent.getAction())) {//每日的定时
            Log.e("TAG", "AutoUpdateReceiver===onReceive每日上传");
            Intent soundIntent = new Intent(context, SoundService.class);
            // The extra key repeats the action name, which is the only way the started intent
            // differs from the boot case.
            soundIntent.putExtra("com.yon.alarm.clock.seller", "1");
            context.startService(soundIntent);
        } else if ("com.yon.alarm.clock.seller.ten".equals(intent.getAction())) {//周期定时
            Log.e("TAG", "AutoUpdateReceiver===onReceive每分钟");
            Intent soundIntent = new Intent(context, SoundService.class);
            // Same as the daily branch, but keyed by the periodic action string.
            soundIntent.putExtra("com.yon.alarm.clock.seller.ten", "1");
            context.startService(soundIntent);
        }
    }
}
