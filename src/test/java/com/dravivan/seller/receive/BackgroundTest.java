package com.dravivan.seller.receive;

import static com.dravivan.seller.notify.NotifyService.HONOR_MMS;
import static com.dravivan.seller.notify.NotifyService.SELLER;
import static com.dravivan.seller.notify.NotifyService.WX;
import static com.dravivan.seller.util.AlarmManagerUtil.ACTION_CYCLE;
import static com.dravivan.seller.util.AlarmManagerUtil.ACTION_DAILY;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import com.baidu.tts.client.SpeechSynthesizer;
import com.dravivan.seller.AppHost;
import com.dravivan.seller.StandInServer;
import com.dravivan.seller.notify.NotifyHelper;
import com.dravivan.seller.notify.NotifyListener;
import com.dravivan.seller.notify.NotifyService;
import com.dravivan.seller.tts.TtsSyntherizer;
import com.dravivan.seller.view.activity.LockActivity;
import com.dravivan.seller.view.activity.MainActivity;
import com.dravivan.seller.view.activity.combine.service.SoundService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {

    /**
     * Each test gets a server seeded anew from its data files, with the app's server setting
     * pointed at it; the rule stops the server afterwards.
     */
    @Rule
    public StandInServer server = new StandInServer();

    private final Application app = RuntimeEnvironment.getApplication();
    private final AppHost host = new AppHost();

    /**
     * Returns the first scheduled alarm whose PendingIntent carries the given action, or null when
     * none is set; tests use it both to fire an alarm and to check that one was armed.
     */
    private ScheduledAlarm alarm(String action) {
        return shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms().stream()
                .filter(a -> action.equals(shadowOf(a.operation).getSavedIntent().getAction())).findFirst().orElse(null);
    }

    /** The service that the app starts on the broadcast, if any. */
    private Intent broadcast(Intent intent) {
        app.sendBroadcast(intent);
        // The receiver runs on the main looper, so idling it records any started service before
        // that service is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null when no service was started; getNextStartedService removes the intent it
        // returns, so each call sees the next start.
        return shadowOf(app).getNextStartedService();
    }

    @Test
    public void loginStartsTheVoiceServiceThatSpeaksPayments() {
        // Logging in is what starts SoundService; its intent is taken from the started-services
        // queue and used to build the service under test.
        host.openLogin();
        ServiceController<SoundService> service = Robolectric.buildService(SoundService.class,
                shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        // The service must run in the foreground with an ongoing notification whose tap opens
        // MainActivity.
        Notification shown = shadowOf(service.get()).getLastForegroundNotification();
        assertTrue((shown.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertEquals(MainActivity.class.getName(), shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
        // the ten-second alarm reaches the receiver, which starts the service again
        shadowOf(app.getSystemService(AlarmManager.class)).fireAlarm(alarm(ACTION_CYCLE));
        shadowOf(Looper.getMainLooper()).idle();
        // The receiver marks a restart from the alarm with "1" stored under the action's own name
        // as extra key.
        assertEquals("1", shadowOf(app).getNextStartedService().getStringExtra(ACTION_CYCLE));

        // With both money and type set, the spoken text is type, then 到账, then money, then 元;
        // speech is asynchronous, so the test polls for up to five seconds.
        service.withIntent(new Intent().putExtra("money", "12.50").putExtra("type", "微信")).startCommand(0, 2);
        assertTrue(host.waitUntil(() -> SpeechSynthesizer.getSpokenTexts().contains("微信到账12.50元"), 5000));
        // Turning the screen off while the service runs must bring up LockActivity.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        host.settle();
        assertTrue(host.current() instanceof LockActivity);
    }

    @Test
    public void soundServiceSpeaksOnlyWithMoneyAndType() {
        // Clearing first makes the final list hold only this test's speech.
        SpeechSynthesizer.clearSpokenTexts();
        ServiceController<SoundService> service = Robolectric.buildService(SoundService.class).create();
        // Each of these two starts lacks one of the two extras.
        service.withIntent(new Intent().putExtra("money", "1.00")).startCommand(0, 1);
        service.withIntent(new Intent().putExtra("type", "支付宝")).startCommand(0, 2);
        assertTrue(alarm(ACTION_CYCLE) != null); // re-armed without playing
        service.withIntent(new Intent().putExtra("money", "8.00").putExtra("type", "支付宝")).startCommand(0, 3);
        assertTrue(host.waitUntil(() -> !SpeechSynthesizer.getSpokenTexts().isEmpty(), 5000));
        // A single text proves the two partial starts spoke nothing.
        assertEquals(Arrays.asList("支付宝到账8.00元"), SpeechSynthesizer.getSpokenTexts());
    }

    @Test
    public void soundServiceRestartedWithoutIntentReArmsAndStopsListeningOnceDestroyed() {
        ServiceController<SoundService> service = Robolectric.buildService(SoundService.class).create();
        // A null intent with START_FLAG_RETRY is how the system restarts a killed service; the
        // cycle alarm must still be armed.
        service.get().onStartCommand(null, Service.START_FLAG_RETRY, 1);
        assertNotNull(alarm(ACTION_CYCLE));
        // After destroy, the screen-off receiver must be gone, so no activity is started.
        service.destroy();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void autoUpdateReceiverStartsTheServiceOnBootMountAndAlarms() {
        // Boot starts the service without extras and schedules the daily alarm to repeat every
        // INTERVAL_DAY.
        Intent boot = broadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertEquals(SoundService.class.getName(), boot.getComponent().getClassName());
        assertNull(boot.getExtras());
        assertEquals(AlarmManager.INTERVAL_DAY, alarm(ACTION_DAILY).interval);
        // Robolectric delivers to manifest receivers by action only: one with data is resolved as Android does
        Intent mounted = new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file:///sdcard"));
        // Checks that the manifest routes a media-mounted broadcast with a file URI to
        // AutoUpdateReceiver, then calls the receiver directly.
        assertEquals(AutoUpdateReceiver.class.getName(),
                app.getPackageManager().queryBroadcastReceivers(mounted, 0).get(0).activityInfo.name);
        new AutoUpdateReceiver().onReceive(app, mounted);
        assertNull(shadowOf(app).getNextStartedService().getExtras());
        // The daily and cycle actions each start the service with that action's extra set to "1".
        assertEquals("1", broadcast(new Intent(ACTION_DAILY)).getStringExtra(ACTION_DAILY));
        assertEquals("1", broadcast(new Intent(ACTION_CYCLE)).getStringExtra(ACTION_CYCLE));
    }

    @Test
    public void myReceiverLogsRegistrationAndCustomMessages() {
        // Every action is sent with the package name as category, but only the registration and
        // custom-message actions log under tag PUSH.
        for (String action : new String[]{"REGISTRATION", "MESSAGE_RECEIVED", "NOTIFICATION_RECEIVED", "NOTIFICATION_OPENED"}) {
            broadcast(new Intent("cn.jpush.android.intent." + action).addCategory(app.getPackageName()));
        }
        List<String> lines = ShadowLog.getLogsForTag("PUSH").stream().map(item -> item.msg).collect(Collectors.toList());
        assertEquals(Arrays.asList("JPush用户注册成功", "接受到推送下来的自定义消息"), lines);
    }

    /**
     * A notification posted by the given package with id 1, no tag and an empty Notification; the
     * listener only uses the package name.
     */
    private static StatusBarNotification posted(String pkg) {
        return new StatusBarNotification(pkg, pkg, 1, null, 0, 0, new Notification(), Process.myUserHandle(), null, 0);
    }

    @Test
    public void notifyServiceReportsAllAndCodesTheAppsItKnows() {
        // Checks that the manifest exposes NotifyService as a notification listener for this
        // package.
        assertEquals(NotifyService.class.getName(), app.getPackageManager().queryIntentServices(
                new Intent(NotificationListenerService.SERVICE_INTERFACE).setPackage(app.getPackageName()), 0)
                .get(0).serviceInfo.name);
        List<Object> heard = new ArrayList<>();
        // Package names record the notification callbacks and ints record the code callbacks,
        // negated for removals, so one list shows the order and kind of every callback.
        NotifyHelper.getInstance().setNotifyListener(new NotifyListener() {
            public void onReceiveMessage(StatusBarNotification sbn) { heard.add(sbn.getPackageName()); }
            public void onReceiveMessage(int op) { heard.add(op); }
            public void onRemovedMessage(StatusBarNotification sbn) { heard.add(sbn.getPackageName()); }
            public void onRemovedMessage(int op) { heard.add(-op); }
        });
        NotifyService service = Robolectric.buildService(NotifyService.class).create().get();
        // Per the expected list, WX and HONOR_MMS are followed by their codes 3 and 0, SELLER and
        // the unknown package give no code when posted, and removing SELLER gives code 4, recorded
        // as -4.
        for (String pkg : new String[]{WX, HONOR_MMS, SELLER, "com.other"}) {
            service.onNotificationPosted(posted(pkg));
        }
        service.onNotificationRemoved(posted(SELLER));
        // Clearing the listener stops the singleton helper from writing to this test's list later.
        NotifyHelper.getInstance().setNotifyListener(null);
        assertEquals(Arrays.asList(WX, 3, HONOR_MMS, 0, SELLER, "com.other", SELLER, -4), heard);
    }

    @Test
    public void ttsQueueModes() {
        SpeechSynthesizer.clearSpokenTexts();
        TtsSyntherizer tts = new TtsSyntherizer(app);
        // once ready, a pause holds new texts in the queue
        assertTrue(host.waitUntil(() -> tts.ttsPause(false) == 0, 5000));
        tts.ttsSpeak("B", 3, false);
        tts.ttsSpeak("A", 2, false);
        assertTrue(SpeechSynthesizer.getSpokenTexts().isEmpty());
        tts.ttsResume();
        // After resume, the one-argument text is spoken first, then the held texts ordered by
        // their second argument: A (2) before B (3).
        tts.ttsSpeak("now");
        host.settle();
        assertEquals(Arrays.asList("now", "A", "B"), SpeechSynthesizer.getSpokenTexts());
        // While paused again, D with 1 is spoken at once and C with 3 stays held.
        tts.ttsPause(false);
        tts.ttsSpeak("C", 3, false);
        tts.ttsSpeak("D", 1, false);
        host.settle();
        assertEquals(Arrays.asList("now", "A", "B", "D"), SpeechSynthesizer.getSpokenTexts());
    }
}
