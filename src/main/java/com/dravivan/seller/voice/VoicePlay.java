package com.dravivan.seller.voice;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.dravivan.seller.tts.TtsSyntherizer;
import com.dravivan.seller.util.PreferenceUtils;

/**
 * Announces received payments by voice through the Baidu engine wrapper {@link TtsSyntherizer}
 * (one engine for the whole app). The sentence is type + "到账" + amount + "元", e.g.
 * "微信到账12.50元", or "到账12.50元" without a type. Nothing is spoken while the "speaker"
 * setting (SoundReportActivity's switch, on by default) is off.
 */
public final class VoicePlay {

    private static final String TAG = "VoicePlay";

    /** TtsSyntherizer play modes: 1 = interrupt and play now, 3 = play after what is queued. */
    private static final int MODE_NOW = 1;
    private static final int MODE_IN_ORDER = 3;

    /** The engine starts on a background thread; an announcement made before is retried. */
    private static final long RETRY_DELAY_MS = 500;
    private static final int MAX_RETRIES = 20;

    private static volatile VoicePlay instance;

    private final Context context;
    private final TtsSyntherizer tts;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private VoicePlay(Context context) {
        this.context = context;
        this.tts = new TtsSyntherizer(context);
    }

    /** The app's single VoicePlay; the engine is created on the first call. */
    public static VoicePlay with(Context context) {
        if (instance == null) {
            synchronized (VoicePlay.class) {
                if (instance == null) {
                    instance = new VoicePlay(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * Announces one payment.
     *
     * @param type        the payment channel to name (e.g. "微信"), may be empty
     * @param money       the amount as text, e.g. "12.50"
     * @param immediately true interrupts whatever is being spoken; false queues after it
     */
    public void play(String type, String money, boolean immediately) {
        if (TextUtils.isEmpty(money)) {
            return;
        }
        if (!PreferenceUtils.getPrefBoolean(context, "speaker", true)) {
            return;
        }
        String text = (type == null ? "" : type.trim()) + "到账" + money.trim() + "元";
        speak(text, immediately ? MODE_NOW : MODE_IN_ORDER, 0);
    }

    private void speak(final String text, final int mode, final int attempt) {
        int result = tts.ttsSpeak(text, mode, false);
        if (result == 0) {
            return;
        }
        // 1: the engine is not ready yet (still starting, or it failed to start).
        if (attempt < MAX_RETRIES) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    speak(text, mode, attempt + 1);
                }
            }, RETRY_DELAY_MS);
        } else {
            Log.e(TAG, "speech engine not ready, dropped: " + text);
        }
    }
}
