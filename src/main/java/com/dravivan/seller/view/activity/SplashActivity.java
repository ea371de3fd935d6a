/*
 * Runs the launch sequence. It starts the splash-picture request, then after SPLASH_DELAY builds a
 * signed login check from stored preferences and hands it to the presenter, which answers through
 * toMain or toLogin. route acts only on the first answer, and onDestroy removes a pending delayed
 * check so it cannot run after the screen is gone.
 */
package com.dravivan.seller.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravivan.seller.R;
import com.dravivan.seller.app.SellerApplication;
import com.dravivan.seller.dagger.components.DaggerSplashComponent;
import com.dravivan.seller.dagger.modules.SplashModule;
import com.dravivan.seller.presenter.SplashContract;
import com.dravivan.seller.presenter.SplashPresenter;
import com.dravivan.seller.util.ParamUtil;
import com.dravivan.seller.util.PreferenceUtils;
import com.dravivan.seller.util.StatusBarUtil;
import com.dravivan.seller.util.TimeUtils;

import java.util.TreeMap;

import javax.inject.Inject;

/**
 * 启动页 (the launcher). Asks the presenter for the splash picture list, shows the app name for a
 * moment, then lets checkLogin decide: toMain() opens MainActivity, toLogin() LoginActivity, and
 * this screen closes.
 */
public class SplashActivity extends BaseActivity implements SplashContract.View {

    /** How long the splash stays before the login check, in ms. */
    private static final long SPLASH_DELAY = 1500;

    @BindView(R.id.tvAppName)
    TextView tvAppName;
    @BindView(R.id.pbLoading)
    ProgressBar pbLoading;

    /**
     * Written by SplashActivity_MembersInjector, so it stays non-private with this name.
     */
    @Inject
    SplashPresenter splashPresenter;

    /**
     * Bound to the main looper, so the delayed checkLogin runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set by the first route call. Any later toMain or toLogin call is ignored.
     */
    private boolean routed;

    private final Runnable checkLoginTask = new Runnable() {
        @Override
        public void run() {
            checkLogin();
        }
    };

    @Override
    protected void setComponent() {
        DaggerSplashComponent
                .builder()
                .httpComponent(SellerApplication.get(this).getHttpComponent())
                .splashModule(new SplashModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        StatusBarUtil.StatusBarLightMode(this);
        ButterKnife.bind(this);
        tvAppName.setText(getString(R.string.app_name));

        // Sent without waiting for a reply. The login check below does not use its result.
        splashPresenter.getSplash(TimeUtils.getCurrentTime());
        // Delays the check by 1500 ms, while the app name stays on screen.
        handler.postDelayed(checkLoginTask, SPLASH_DELAY);
    }

    private void checkLogin() {
        // The same timespan goes into the signed map and to the presenter, so the signature and
        // the request carry one value.
        String timespan = TimeUtils.getCurrentTime();
        // Empty when no user id is stored. The check is still sent.
        String userId = PreferenceUtils.getPrefString("LOGIN_USER_ID", "");
        // TreeMap keeps its keys in natural order (LoginUserID, Password, Timespan, UserCode),
        // which fixes the order mapPrivateToSign receives. The password goes only into the
        // signature and is not passed to the presenter.
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("Timespan", timespan);
        treeMap.put("UserCode", "10000001");
        treeMap.put("LoginUserID", userId);
        treeMap.put("Password", PreferenceUtils.getPrefString("Pwd", ""));
        String sign = ParamUtil.mapPrivateToSign(treeMap);
        splashPresenter.checkLogin(userId, timespan, sign);
    }

    @Override
    public void showDialog() {
        // Guards against a call that comes before ButterKnife has bound the views.
        if (pbLoading != null) {
            pbLoading.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideDialog() {
        if (pbLoading != null) {
            pbLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void toMain() {
        route(MainActivity.class);
    }

    @Override
    public void toLogin() {
        route(LoginActivity.class);
    }

    private void route(Class<?> target) {
        // isFinishing blocks a reply that arrives after the screen has started closing.
        if (routed || isFinishing()) {
            return;
        }
        routed = true;
        startActivity(new Intent(this, target));
        // Finishing takes the splash off the back stack, so Back from the target screen does not
        // return here.
        finish();
    }

    @Override
    protected void onDestroy() {
        // If the screen is destroyed during the delay, the pending check is removed so checkLogin
        // never runs afterwards.
        handler.removeCallbacks(checkLoginTask);
        super.onDestroy();
    }
}
