/*
 * Runs a foreground service that speaks payment announcements passed in start intents and opens a
 * lock screen activity whenever the screen turns off. onCreate posts the persistent notification
 * and registers the screen-off receiver, which onDestroy unregisters. Each onStartCommand speaks
 * the announcement if both extras are present, then schedules a package-scoped alarm broadcast ten
 * seconds later.
 */
package com.dravivan.seller.view.activity.combine.service;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.dravivan.seller.R;
import com.dravivan.seller.view.activity.LockActivity;
import com.dravivan.seller.view.activity.MainActivity;
import com.dravivan.seller.voice.VoicePlay;

public class SoundService extends Service {
    private Notification notification;
    /**
     * Registered at runtime in onCreate with a filter for screen-off only, so every broadcast it
     * gets is passed to handleCommandIntent.
     */
    private final BroadcastReceiver mIntentReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("TAG", "onreceive"+intent.toURI());
            handleCommandIntent(intent);
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        try{

            // The intent can be null when the system restarts a sticky service. Speech needs both
            // extras; if either is missing, nothing is spoken but the alarm is still scheduled.
            String money = intent == null ? null : intent.getStringExtra("money");
            String type = intent == null ? null : intent.getStringExtra("type");
            if(money!=null && type!=null){
                VoicePlay.with(this).play(type,money,false);
            }

            AlarmManager  alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

            int timerTaskType = AlarmManager.ELAPSED_REALTIME_WAKEUP;

            Intent alarmIntent = new Intent("com.yon.alarm.clock.seller.ten");
            // From Android 8 a broadcast with only an action does not reach a manifest receiver.
            alarmIntent.setPackage(getPackageName());

            // The same request code and an equal intent yield the same PendingIntent on each
            // start, so each set call replaces the pending alarm instead of adding another.
            PendingIntent mAlarmSender = PendingIntent.getBroadcast(this, 0, alarmIntent, 0);

            // re-arm the alarm broadcast ten seconds from now
            alarmManager.set(timerTaskType, SystemClock.elapsedRealtime()+1000*10, mAlarmSender);

        }catch (Exception e){

        }
        // The default Service return value is used, so the restart behaviour is the framework's
        // standard one.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.e("PUSH", "onCreate>SoundService");
        // Building and showing the notification here puts the service in the foreground as soon as
        // it exists, before any start command runs.
        initView();
        IntentFilter iFilter = new IntentFilter();
        iFilter.addAction(Intent.ACTION_SCREEN_OFF);
        // Screen-off broadcasts reach only receivers registered at runtime, which is why this is
        // not declared statically.
        registerReceiver(mIntentReceiver, iFilter);
    }

    @Override
    public void onDestroy() {
        // This must pair with the single registerReceiver in onCreate; unregistering a receiver
        // that is not registered throws.
        unregisterReceiver(mIntentReceiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
    public static boolean isJellyBeanMR1() {
        return Build.VERSION.SDK_INT >= 17;
    }
    private void initView(){

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26. The builder below uses the same id "001",
        // so the notification is posted to this channel.
        if (Build.VERSION.SDK_INT >= 26) {
            String channel_id = "001";
            String channel_name = "语音播报通知";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(channel_id,channel_name,importance);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        RemoteViews remoteView = new RemoteViews(getPackageName(), R.layout.notification);
        remoteView.setTextViewText(R.id.title, "丰掌柜商家版");
        remoteView.setImageViewBitmap(R.id.image,
                    BitmapFactory.decodeResource(this.getResources(),R.drawable.icon_logo));
          NotificationCompat.Builder mBuilder =new NotificationCompat.Builder(this,"001");
        mBuilder.setContentIntent(PendingIntent.getActivity(this, 0, new Intent(this, MainActivity.class), PendingIntent.FLAG_IMMUTABLE))
                    .setOngoing(true)
                    .setAutoCancel(false)
                    .setOnlyAlertOnce(true)
                    .setCustomContentView(remoteView)
                    .setSmallIcon(R.drawable.icon_logo);

        notification = mBuilder.build();
        // From API 26 the notification makes the service foreground under id Integer.MAX_VALUE.
        // Older versions only post it with notify(0), and the service is not made foreground.
        if (Build.VERSION.SDK_INT >= 26) {
            startForeground(Integer.MAX_VALUE, notification); //后台服务
        } else {
            notificationManager.notify(0, notification);
        }
    }
    private void handleCommandIntent(Intent intent){
        String action=intent.getAction();
        if (Intent.ACTION_SCREEN_OFF.equals(action)){
            // NEW_TASK is required because the activity is started from a Service context, not
            // from an Activity.
            Intent intentlock=new Intent(this, LockActivity.class);
            intentlock.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intentlock);
        }
    }
}
