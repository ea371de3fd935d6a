/*
 * A cash-register screen where digit and point clicks go to the injected presenter, which rebuilds
 * the amount and hands it back through setAmtStr. The collect button checks the amount and
 * permission, opens the scan screen, and sends the scanned code with a fresh order id to the
 * presenter's beScan. The presenter's reply arrives in onPay, which announces success, shows an
 * error, or starts polling. While an order stays in status "1", onQuery reschedules mRunable on
 * mainHandler every 2 seconds, for at most 20 attempts. A speech synthesizer is set up on a
 * background HandlerThread at creation; it speaks received amounts and, when enabled, error
 * messages. The orderId and count fields are shared by the scan result, the poll runnable and the
 * query callback.
 */
package com.dravivan.seller.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.SystemClock;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.tts.auth.AuthInfo;
import com.baidu.tts.chainofresponsibility.logger.LoggerProxy;
import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.TtsMode;
import com.dravivan.seller.R;
import com.dravivan.seller.app.SellerApplication;
import com.dravivan.seller.dagger.DaggerPayComponent;
import com.dravivan.seller.dagger.modules.PayModule;
import com.dravivan.seller.dagger.presenter.PayContract;
import com.dravivan.seller.dagger.presenter.PayPresenter;
import com.dravivan.seller.model.Status;
import com.dravivan.seller.jpush.model.entity.AuthBean;
import com.dravivan.seller.jpush.model.entity.PayBean;
import com.dravivan.seller.jpush.model.entity.PayQueryBean;
import com.dravivan.seller.tts.control.InitConfig;
import com.dravivan.seller.tts.listener.UiMessageListener;
import com.dravivan.seller.tts.util.AutoCheck;
import com.dravivan.seller.util.MD5Utils;
import com.dravivan.seller.util.Permission;
import com.dravivan.seller.util.PreferenceUtils;
import com.dravivan.seller.util.StatusBarUtil;
import com.dravivan.seller.util.ToastUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class PayActivity extends BaseActivity implements PayContract.View {

    @BindView(R.id.btn_collection)
    TextView btn_collection;
    @BindView(R.id.key_0)
    TextView key_0;
    @BindView(R.id.key_1)
    TextView key_1;
    @BindView(R.id.key_2)
    TextView key_2;
    @BindView(R.id.key_3)
    TextView key_3;
    @BindView(R.id.key_4)
    TextView key_4;
    @BindView(R.id.key_5)
    TextView key_5;
    @BindView(R.id.key_6)
    TextView key_6;
    @BindView(R.id.key_7)
    TextView key_7;
    @BindView(R.id.key_8)
    TextView key_8;
    @BindView(R.id.key_9)
    TextView key_9;
    @BindView(R.id.key_point)
    RelativeLayout key_point;
    @BindView(R.id.key_back)
    RelativeLayout key_back;
    @BindView(R.id.amt_text)
    TextView amt_text;
    @BindView(R.id.order_comment_text)
    TextView order_comment_text;
    /**
     * Assigned by PayActivity_MembersInjector through the component built in setComponent; it must
     * be set before any click reaches onClick.
     */
    @Inject
    PayPresenter mPresenter;
    private Vibrator vibrator;
    private String comment;

    /**
     * Request code for the scan screen; onActivityResult acts on it only together with RESULT_OK.
     */
    private final int REQUEST_SCAN = 512;
    /**
     * Regenerated on each scan in onActivityResult and reused by every poll, so a new scan
     * replaces the order being polled.
     */
    private String orderId;
    /**
     * Poll attempts made by mRunable; reset to 0 whenever polling ends by success, error, the
     * limit or the back key.
     */
    private int count;
    /**
     * False means the next onResume keeps the current comment; checkPermission and
     * onRequestPermissionsResult clear it just before opening the scan screen, so returning from
     * the scan leaves the comment in place.
     */
    private boolean doRefresh = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        StatusBarUtil.StatusBarLightMode(this);
        ButterKnife.bind(this);
        // Must run before runInHandlerThread, because tHandler is created inside initThread.
        initThread();
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Engine setup is queued to the worker thread so that onCreate does not wait on it.
        runInHandlerThread(INIT);
    }

    @OnClick({R.id.key_0, R.id.key_1, R.id.key_2, R.id.key_3, R.id.key_4,
            R.id.key_5, R.id.key_6, R.id.key_7, R.id.key_8, R.id.key_9, R.id.key_point, R.id.key_back,
            R.id.btn_clear, R.id.btn_collection, R.id.rlBack, R.id.order_comment_text})
    public void onClick(View v) {
        vibrator.vibrate(30);
        switch (v.getId()) {
            case R.id.btn_clear:
                mPresenter.cleanAmt();
                break;
            case R.id.btn_collection:
                toCreateCode();
                break;
            case R.id.rlBack:
                onBackPressed();
                break;
            case R.id.order_comment_text:
                toCommentActivity();
                break;
            default:
                // Digit, point and back keys all land here; the presenter receives the view id and
                // returns the new amount through setAmtStr.
                mPresenter.init(v.getId());
                break;
        }
    }

    @Override
    protected void setComponent() {
        // Builds the component from the application-wide HTTP component plus a PayModule bound to
        // this view, then injects mPresenter.
        DaggerPayComponent
                .builder()
                .httpComponent(SellerApplication.get(this).getHttpComponent())
                .payModule(new PayModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips exactly one reset: the flag is restored so that later resumes clear the comment
        // again.
        if (!doRefresh) {
            doRefresh = true;
            return;
        }
        order_comment_text.setVisibility(View.GONE);
        comment = "";
        order_comment_text.setText("");
    }

    private void toCommentActivity() {

    }

    @Override
    public void onBodyStatus(AuthBean bean) {
    }

    private void queryPay(String orderId) {
        mPresenter.queryPay(orderId);
    }

    /**
     * Non-cancelable, so the only way out is the confirm button, which opens LoginActivity.
     */
    private void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogCustomStyle2);
        builder.setTitle("安全提醒");
        builder.setMessage("检测到您的登录密码已修改，请重新登录");
        builder.setCancelable(false);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(PayActivity.this, LoginActivity.class);
                startActivity(intent);
            }
        });
        builder.create().show();
    }

    public void showPayBtnBg(boolean isTrue) {
        btn_collection.setSelected(isTrue);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && data.getExtras() != null) {
            // Request 101 with result 102 carries a "comment" extra; an empty value clears the
            // label instead of showing the prefix.
            if (requestCode == 101 && resultCode == 102) {
                comment = data.getStringExtra("comment");
                if (!TextUtils.isEmpty(comment)) {
                    order_comment_text.setText("备注：" + comment);
                } else {
                    order_comment_text.setText("");
                }
            }
            if (requestCode == REQUEST_SCAN && resultCode == RESULT_OK) {
                String authCode = data.getStringExtra("EXTRA_SCAN_RESULT");
                // Each scan gets a new id, and onPay's "500" branch later polls with it.
                orderId = MD5Utils.getUUID();
                // Sends the displayed amount text, not the presenter's formatted string.
                String amt = amt_text.getText().toString().trim();
                mPresenter.beScan(orderId, amt, authCode);
            }
        }
    }

    public void toCreateCode() {
        long currentTime = System.currentTimeMillis();
        // Clicks within 500 ms of the last accepted one are dropped; for example, clicks at 1000
        // ms and 1300 ms proceed only once, because exitTime moves only on accepted clicks.
        if (currentTime - exitTime < 500) {
            return;
        }
        exitTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(getText(amt_text))) {
            ToastUtil.showToast("请输入金额");
            return;
        }
        // Rejects amounts such as "0" or "0.00", which parse to 0 and are not above zero.
        if (Float.parseFloat(mPresenter.getFormatAmtStr()) > 0) {
            checkPermission();
        } else {
            ToastUtil.showToast("请输入金额");
        }
    }

    private void checkPermission() {
        // When the check fails nothing opens here; a permission result with request code 5 is
        // handled in onRequestPermissionsResult, which follows the same path.
        if (Permission.checkPermission(this)) {
            Intent intent = new Intent(this, ScanActivity.class);
            intent.putExtra("AMT", mPresenter.getFormatAmtStr());
            startActivityForResult(intent, REQUEST_SCAN);//扫描页
            doRefresh = false;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // A single denial shows a toast and finishes the screen. With an empty grantResults
            // array the loop never runs, so the scan screen opens anyway.
            case 5:
                // 检查所有请求的权限是否都被授予
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        Log.e("Permission", "授权失败！");
                        ToastUtil.showToast("未授权，不能使用该功能");
                        // 权限被拒绝，关闭页面
                        finish();
                        return;
                    }
                }
                Intent intent = new Intent(PayActivity.this, ScanActivity.class);
                intent.putExtra("AMT", mPresenter.getFormatAmtStr());
                startActivityForResult(intent, REQUEST_SCAN);//扫描页
                doRefresh = false;
                break;
            default:
                break;
        }
    }

    /**
     * 离线发音选择，有TEXT_MODEL和SPEECH_MODEL相关的参数均为离线资源。设置离线资源后 请根据实际情况，修改此项
     */
    private TtsMode ttsMode = TtsMode.ONLINE;
    // ==========================离线合成参数区域==========================
    private static final String TEMP_DIR = "/sdcard/baiduTTS";
    /**
     * Offline model paths under TEMP_DIR, read only when ttsMode is MIX.
     */
    private static final String TEXT_FILENAME = TEMP_DIR + "/" + "bd_etts_text.dat";
    private static final String MODEL_FILENAME = TEMP_DIR + "/" + "bd_etts_common_speech_m15_mand_eng_high_am-mix_v3.0.0_20170505.dat";
    private static final String TEXT = "欢迎使用百度语音合成，请在代码中修改合成文本";
    /**
     * Created on the main thread: it logs any obj posted by the synthesizer listener and runs the
     * delayed mRunable polls.
     */
    protected Handler mainHandler;
    /**
     * 初始化一次
     */
    private static final int INIT = 1;
    /**
     * 释放内核
     */
    private static final int RELEASE = 11;

    /**
     * Worker thread and its handler, which run initTTs on INIT and stop the looper on RELEASE.
     */
    private HandlerThread hThread;
    private Handler tHandler;

    private void runInHandlerThread(int action) {
        runInHandlerThread(action, null);
    }

    private void runInHandlerThread(int action, Object obj) {
        // Message.obtain takes a pooled message; messages run in send order, so a RELEASE sent in
        // onDestroy runs after a queued INIT.
        Message msg = Message.obtain();
        msg.what = action;
        msg.obj = obj;
        tHandler.sendMessage(msg);
    }

    private void initThread() {
        // The no-argument Handler binds to the calling thread's looper, which is the main thread
        // because onCreate calls this method.
        mainHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.obj != null) {
                    Log.e("TTS", msg.obj.toString());
                }
            }
        };

        hThread = new HandlerThread("NonBlockSyntherizer-thread");
        hThread.start();
        tHandler = new Handler(hThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                switch (msg.what) {
                    case INIT:
                        initTTs();
                        break;
                    case RELEASE:
                        // Quits the worker looper. The speech engine is the one instance that the
                        // payment broadcast (VoicePlay) speaks through too, so it is not released.
                        getLooper().quit();
                        break;
                    default:
                        break;
                }
            }
        };
    }

    /**
     * 初始化对象
     */
    protected SpeechSynthesizer mSpeechSynthesizer;

    /**
     * 初始化引擎，需要的参数均在InitConfig类里
     */
    private void initTTs() {
        LoggerProxy.printable(true); // 日志打印在logcat中
        // With the ONLINE default this is false, so the offline file checks, the auth check and
        // the model paths are all skipped.
        boolean isMix = ttsMode.equals(TtsMode.MIX);
        if (isMix) {
            if (!checkOfflineResources()) {
                return;
            } else {
                Log.e("TTS", "离线资源存在并且可读, 目录：" + TEMP_DIR);
            }
        }
        // 1. 获取实例
        UiMessageListener mSpeechListener = new UiMessageListener(mainHandler);
        // getInstance returns the library's shared synthesizer, so the listener and parameters set
        // here replace any earlier ones.
        mSpeechSynthesizer = SpeechSynthesizer.getInstance();
        mSpeechSynthesizer.setContext(this);

        mSpeechSynthesizer.setSpeechSynthesizerListener(mSpeechListener);

        // checkResult only logs a nonzero code; setup continues even after a failure.
        checkResult(mSpeechSynthesizer.setAppId("YOUR_APP_ID"), "setAppId");// 请修改为您自己的ID
        checkResult(mSpeechSynthesizer.setApiKey("YOUR_API_KEY",
                "YOUR_SECRET_KEY"), "setApiKey");// 请修改为您自己的KEY

        if (isMix) {
            // 检查离线授权
            boolean fileExist = checkAuth();
            if (!fileExist) {
                return;
            }
            // 文本模型文件路径 (离线引擎使用)， 注意TEXT_FILENAME必须存在并且可读
            mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_TTS_TEXT_MODEL_FILE, TEXT_FILENAME);
            // 声学模型文件路径 (离线引擎使用)， 注意MODEL_FILENAME必须存在并且可读
            mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_TTS_SPEECH_MODEL_FILE, MODEL_FILENAME);
        }

        // Values are strings on the library's 0-9 scales; playback uses the ring stream, so the
        // announcement volume follows the device's ring volume.
        mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_SPEAKER, "0");
        mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_VOLUME, "9"); // 设置合成的音量，0-9 ，默认 5
        mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_SPEED, "4");  // 设置合成的语速，0-9 ，默认 5
        mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_PITCH, "6");  // 设置合成的语调，0-9 ，默认 5
        mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_MIX_MODE, SpeechSynthesizer.MIX_MODE_DEFAULT);  // 设置在线与离线的切换策略
        mSpeechSynthesizer.setAudioStreamType(AudioManager.STREAM_RING);// 设置播放流

        // This map goes only into InitConfig for AutoCheck; it stays empty in online mode.
        Map<String, String> params = new HashMap<>();
        if (isMix) {
            // 模型文件路径 离线引擎使用，注意TEXT_FILENAME目录必须存在并且可读
            params.put(SpeechSynthesizer.PARAM_TTS_TEXT_MODEL_FILE, TEXT_FILENAME);
            params.put(SpeechSynthesizer.PARAM_TTS_SPEECH_MODEL_FILE, MODEL_FILENAME);
        }

        InitConfig initConfig = new InitConfig("YOUR_APP_ID", "YOUR_API_KEY", "YOUR_SECRET_KEY", ttsMode, params, mSpeechListener);

        // This handler is built inside handleMessage on the worker thread, so it binds to
        // hThread's looper. It logs the diagnostic text when the message is 100.
        AutoCheck.getInstance(getApplicationContext()).check(initConfig, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 100) {
                    AutoCheck autoCheck = (AutoCheck) msg.obj;
                    // Locks the AutoCheck object while its debug message is read.
                    synchronized (autoCheck) {
                        String message = autoCheck.obtainDebugMessage();
                        Log.e("TTSAutoCheckMessage", message);
                    }
                }
            }
        });
        // Initialization comes last, after the listener, credentials and parameters are all set.
        checkResult(mSpeechSynthesizer.initTts(ttsMode), "initTts");
    }

    /**
     * 检查appId ak sk 是否填写正确，另外检查官网应用内设置的包名是否与运行时的包名一致。
     */
    private boolean checkAuth() {
        // The result is logged only; a failure makes initTTs return before the model paths are
        // set.
        AuthInfo authInfo = mSpeechSynthesizer.auth(ttsMode);
        if (!authInfo.isSuccess()) {
            // 离线授权需要网站上的应用填写包名。
            String errorMsg = authInfo.getTtsError().getDetailMessage();
            Log.e("TTS", "【error】鉴权失败 errorMsg=" + errorMsg);
            return false;
        } else {
            Log.e("TTS", "验证通过，离线正式授权文件存在。");
            return true;
        }
    }

    /**
     * 开始合成+播放
     */
    private void speak(String money) {
        // The synthesizer is null until initTTs has reached getInstance, or when a MIX setup
        // returned early, so a payment arriving first is logged instead of spoken.
        if (mSpeechSynthesizer == null) {
            Log.e("TTS", "[ERROR], " + "初始化失败");
            return;
        }
        // For example, money "12.50" is spoken as "丰掌柜到账12.50元".
        String text = "丰掌柜到账" + money + "元";
        int result = mSpeechSynthesizer.speak(text);
        Log.e("TTS", "合成并播放 按钮已经点击");
        checkResult(result, "speak");
    }
    private void speakMsg(String msg) {
        if (mSpeechSynthesizer == null) {
            Log.e("TTS", "[ERROR], " + "初始化失败");
            return;
        }
        int result = mSpeechSynthesizer.speak(msg);
        Log.e("TTS", "合成并播放 按钮已经点击");
        checkResult(result, "speak");
    }

    /**
     * Zero means success; any other code is written to the log and never thrown or shown.
     */
    private void checkResult(int result, String method) {
        if (result != 0) {
            Log.e("TTS", "error code :" + result + " method:" + method + ", 错误码文档:http://yuyin.baidu.com/docs/tts/122 ");
        }
    }

    /**
     * 检测离线资源是否可读。
     */
    private boolean checkOfflineResources() {
        // Stops at the first unreadable file, so only that path is reported.
        String[] filenames = {TEXT_FILENAME, MODEL_FILENAME};
        for (String path : filenames) {
            File f = new File(path);
            if (!f.canRead()) {
                Log.e("TTS", "[ERROR] 文件不存在或者不可读取，请从assets目录复制同名文件到：" + path);
                Log.e("TTS", "[ERROR] 初始化失败！！！");
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        // Drops any pending poll so that mRunable does not query after the screen is gone.
        mainHandler.removeCallbacks(mRunable);
        runInHandlerThread(RELEASE);
        super.onDestroy();
    }

    @Override
    public void onKeyPress(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // 返回键停止轮询订单状态
                Log.e("TAG", "返回");
                // Cancels the next scheduled poll and resets the counter; a query already in
                // flight can still reach onQuery.
                mainHandler.removeCallbacks(mRunable);
                count = 0;
                break;
            default:
                break;
        }
        super.onKeyPress(keyCode, event);
    }

    @Override
    public void showError(String msg) {
        ToastUtil.showToast(msg);
        // Errors are spoken only when the "speaker" preference is stored true (default false); the
        // amount is cleared in every case.
        if (PreferenceUtils.getPrefBoolean(this, "speaker", false)) {
            speakMsg(msg);
        }
        mPresenter.cleanAmt();
    }

    @Override
    public void showProgress(String tip) {
        showLoadingDialog(tip);
    }

    @Override
    public void hideProgress() {
        hideLoadingDialog();
    }

    @Override
    public void setAmtStr(String str) {
        amt_text.setText(str);
        // An empty amount disables the collect button. Unparsable text such as "." throws, and the
        // catch leaves the button's previous state as it was.
        if (TextUtils.isEmpty(str)) {
            showPayBtnBg(false);
            return;
        }
        try {
            if (Float.parseFloat(str) > 0) {
                showPayBtnBg(true);
            } else {
                showPayBtnBg(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showSuccess(String successMoney) {
        // Here "speaker" defaults to true, so a success is spoken unless the user turned it off;
        // only the silent path shows a toast.
        if (PreferenceUtils.getPrefBoolean(this, "speaker", true)) {
            speak(successMoney);
        } else {
            ToastUtil.showToast("收款成功");
        }
        mPresenter.cleanAmt();
    }

    @Override
    public void onPay(PayBean payBean) {
        Log.e("TAG", "RESPONSE.onSUCCESS=" + payBean.toString());
        // "00" announces the returned money, "01" shows the returned tips, and "500" starts
        // polling. Any other status does nothing.
        if (payBean.getStatus().equals("00")) {
            showSuccess(payBean.getData().getMoney());
        } else if (payBean.getStatus().equals("01")) {
            showError(payBean.getData().getTips());
        } else if (payBean.getStatus().equals("500")) {
            queryPay(orderId);
        }
    }

    @Override
    public void onQuery(PayQueryBean bean) {
        if (bean.getStatus().equals("00")) {
            // Order status "1" schedules mRunable 2 seconds ahead on the uptime clock; "2"
            // announces the displayed amount; any other order status is shown through the text
            // from Status.getStatus.
            if (bean.getData().getOrderstatus().equals("1")) {
                mainHandler.postAtTime(mRunable, SystemClock.uptimeMillis() + 2000);
            } else if (bean.getData().getOrderstatus().equals("2")) {
                showSuccess(amt_text.getText().toString().trim());
                hideProgress();
                count = 0;
                mPresenter.cleanAmt();
            } else {
                // Each terminal branch hides the progress dialog and resets count, ending the
                // polling chain.
                showError(Status.getStatus(bean.getData().getOrderstatus()));
                hideProgress();
                count = 0;
                mPresenter.cleanAmt();
            }
        } else {
            showError(bean.getMsg());
            hideProgress();
            count = 0;
            mPresenter.cleanAmt();
        }
    }

    // 轮询订单状态，最多20次
    private Runnable mRunable = new Runnable() {
        @Override
        public void run() {
            Log.e("TAG", "count=" + count);
            // The counter rises before the check, so runs 1 to 20 query and the 21st run stops
            // with a manual-check message.
            count = count + 1;
            if (count <= 20) {
                queryPay(orderId);
            } else {
                showError("请手工查询");
                hideProgress();
                count = 0;
            }
        }

    };

    /**
     * Time of the last accepted collect click, used by toCreateCode's 500 ms debounce.
     */
    private long exitTime = 0;


}
