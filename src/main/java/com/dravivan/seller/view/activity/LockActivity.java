/*
 * Shows a clock screen that can appear over the keyguard and closes on a tap. onCreate fills the
 * fields once. Between onResume and onPause a receiver redraws the clock on each minute tick and
 * whenever the clock or time zone changes, so the time is kept current only while the screen is in
 * the foreground and is refreshed on each return.
 */
package com.dravivan.seller.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravivan.seller.R;
import com.dravivan.seller.util.StatusBarUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Screen SoundService opens when the screen goes off: the time, the date and the app name, shown
 * over the keyguard. A tap anywhere closes it.
 */
public class LockActivity extends BaseActivity {

    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvAppName)
    TextView tvAppName;

    /** Minute ticks while the screen is visible. */
    private final BroadcastReceiver timeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A receiver registered with registerReceiver(receiver, filter) runs onReceive on the
            // main thread, so it can update the views directly.
            showTime();
        }
    };

    @Override
    protected void setComponent() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets this window show on top of the keyguard instead of behind it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        setContentView(R.layout.activity_lock);
        // Binding has to come before the text views are used below, because they are null until
        // then.
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this);
        tvAppName.setText(getString(R.string.app_name));
        showTime();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws at once because no ticks arrive while paused. ACTION_TIME_TICK reaches only
        // receivers registered in code, which is why the receiver is registered here and not in
        // the manifest.
        showTime();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_TIME_TICK);
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        registerReceiver(timeReceiver, filter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Balances the registration in onResume. Unregistering a receiver that is not registered
        // throws, so the two calls must stay paired.
        unregisterReceiver(timeReceiver);
    }

    private void showTime() {
        Date now = new Date();
        // With Locale.CHINA, 2:05 pm shows as 14:05, and on the next line EEEE gives the full
        // Chinese weekday name, for example 3月5日 星期三.
        tvTime.setText(new SimpleDateFormat("HH:mm", Locale.CHINA).format(now));
        tvDate.setText(new SimpleDateFormat("M月d日 EEEE", Locale.CHINA).format(now));
    }

    @OnClick({R.id.rlLock})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlLock:
                // onPause runs before the screen goes, so the receiver is already unregistered by
                // the time it closes.
                finish();
                break;
        }
    }
}
