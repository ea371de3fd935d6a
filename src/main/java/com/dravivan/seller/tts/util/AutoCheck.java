/*
 * Inspects a speech-engine configuration on a background thread and keeps the findings as tagged
 * text lines, which a caller reads after its handler is notified. getInstance lazily builds one
 * shared checker bound to the application context. check then runs runChecks, whose helpers append
 * findings to a local list, and swaps that list into the shared report under the object's lock
 * before messaging the handler. obtainDebugMessage reads the report under the same lock, so it
 * never sees a half-replaced report. Each line starts with an 【info】, 【warning】 or 【error】 tag,
 * and the closing verdict line depends on whether any 【error】 line appeared.
 */
package com.dravivan.seller.tts.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.TtsMode;
import com.dravivan.seller.tts.control.InitConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Checks a speech engine's {@link InitConfig} for the usual set-up mistakes: missing
 * credentials, missing permissions or network for online synthesis, missing offline model files.
 * {@link #check(InitConfig, Handler)} runs on a background thread and then sends the handler a
 * Message with what = 100 and this AutoCheck as obj; {@link #obtainDebugMessage()} gives the
 * report (read it while holding this object's lock).
 */
public class AutoCheck {

    /** The what of the Message sent when a check is done. */
    private static final int MSG_CHECK_DONE = 100;

    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile AutoCheck instance;

    private final Context context;

    /** Lines of the last report, guarded by this. */
    private final List<String> report = new ArrayList<>();

    private AutoCheck(Context context) {
        this.context = context;
    }

    public static AutoCheck getInstance(Context context) {
        if (instance == null) {
            synchronized (AutoCheck.class) {
                if (instance == null) {
                    // The application context is kept rather than the caller's, so the singleton
                    // does not hold an activity; later calls get this first instance whatever
                    // context they pass.
                    instance = new AutoCheck(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /** Checks the configuration in the background; the handler hears when it is done. */
    public void check(final InitConfig config, final Handler handler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The checks run outside the lock, so file and network lookups do not block
                // obtainDebugMessage; only the swap below is locked.
                List<String> lines = runChecks(config);
                // Clearing and refilling inside one synchronized block replaces the report as a
                // whole.
                synchronized (AutoCheck.this) {
                    report.clear();
                    report.addAll(lines);
                }
                if (handler != null) {
                    handler.sendMessage(Message.obtain(handler, MSG_CHECK_DONE, AutoCheck.this));
                }
            }
        }, "TtsAutoCheck").start();
    }

    /** The last report, one finding per line; "" before the first check finished. */
    public synchronized String obtainDebugMessage() {
        StringBuilder sb = new StringBuilder();
        for (String line : report) {
            sb.append(line).append('\n');
        }
        return sb.toString();
    }

    private List<String> runChecks(InitConfig config) {
        List<String> lines = new ArrayList<>();
        // A null config gives a single error line and no final verdict line.
        if (config == null) {
            lines.add("【error】没有配置 InitConfig");
            return lines;
        }
        TtsMode mode = config.getTtsMode();
        lines.add("【info】合成模式: " + mode);

        checkCredential(lines, "appId", config.getAppId());
        checkCredential(lines, "appKey", config.getAppKey());
        checkCredential(lines, "secretKey", config.getSecretKey());

        if (config.getListener() == null) {
            lines.add("【warning】没有设置 SpeechSynthesizerListener, 收不到合成与播放的回调");
        }

        // Every mode other than OFFLINE counts as online, so MIX gets both the network checks and
        // the model-file checks below.
        boolean online = mode != TtsMode.OFFLINE;
        if (online) {
            checkPermission(lines, Manifest.permission.INTERNET);
            checkPermission(lines, Manifest.permission.ACCESS_NETWORK_STATE);
            if (!isNetworkConnected()) {
                lines.add("【warning】当前没有可用网络, 在线合成会失败");
            }
        }
        if (mode == TtsMode.OFFLINE || mode == TtsMode.MIX) {
            Map<String, String> params = config.getParams();
            checkFile(lines, "文本模型文件",
                    params == null ? null : params.get(SpeechSynthesizer.PARAM_TTS_TEXT_MODEL_FILE));
            checkFile(lines, "声学模型文件",
                    params == null ? null : params.get(SpeechSynthesizer.PARAM_TTS_SPEECH_MODEL_FILE));
        }

        // Only 【error】 lines fail the check: lines [mode info, appId placeholder warning] end with
        // "检查通过".
        boolean hasError = false;
        for (String line : lines) {
            if (line.startsWith("【error】")) {
                hasError = true;
                break;
            }
        }
        lines.add(hasError ? "【error】检查未通过, 请按以上提示修改" : "【info】检查通过");
        return lines;
    }

    private static void checkCredential(List<String> lines, String name, String value) {
        // Null or empty is an error, while a value starting with "YOUR_" is only a warning, so a
        // placeholder credential alone does not fail the check.
        if (TextUtils.isEmpty(value)) {
            lines.add("【error】" + name + " 为空");
        } else if (value.startsWith("YOUR_")) {
            lines.add("【warning】" + name + " 还是占位值 " + value + ", 请填写在语音开放平台申请的值");
        }
    }

    private void checkPermission(List<String> lines, String permission) {
        if (context.checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            lines.add("【error】缺少权限 " + permission);
        }
    }

    @SuppressWarnings("deprecation")
    private boolean isNetworkConnected() {
        try {
            // A SecurityException, as when ACCESS_NETWORK_STATE is not granted, is reported as no
            // network, so a missing-permission error and a no-network warning can appear together.
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            return info != null && info.isConnected();
        } catch (SecurityException e) {
            return false;
        }
    }

    private static void checkFile(List<String> lines, String name, String path) {
        // A null params map or a missing path key stops here with "not set" and never touches the
        // file system.
        if (TextUtils.isEmpty(path)) {
            lines.add("【error】没有设置" + name);
            return;
        }
        File file = new File(path);
        // isFile is false for directories as well as absent paths; readability is checked only for
        // an existing regular file.
        if (!file.isFile()) {
            lines.add("【error】" + name + "不存在: " + path);
        } else if (!file.canRead()) {
            lines.add("【error】" + name + "不可读: " + path);
        }
    }
}
