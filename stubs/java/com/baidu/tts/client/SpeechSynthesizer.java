// Stand-in for Baidu TTS: SpeechSynthesizer without engine or sound; speak(text) records the text
// (getSpokenTexts()) and calls the listener from the main looper as a real utterance would.
package com.baidu.tts.client;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.tts.auth.AuthInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The spoken texts are kept in a static list, oldest first: getSpokenTexts(), clearSpokenTexts().
 * After speak() the listener hears, from the main looper: onSynthesizeStart, onSynthesizeDataArrived,
 * onSynthesizeFinish, onSpeechStart, onSpeechProgressChanged, onSpeechFinish; the utterance ids are
 * "0", "1", ... Every call returns 0 (success).
 */
public class SpeechSynthesizer {

    public static final String PARAM_SPEAKER = "spk";
    public static final String PARAM_VOLUME = "vol";
    public static final String PARAM_SPEED = "spd";
    public static final String PARAM_PITCH = "pit";
    public static final String PARAM_MIX_MODE = "mix_mode";
    public static final String MIX_MODE_DEFAULT = "DEFAULT";
    public static final String PARAM_TTS_TEXT_MODEL_FILE = "tts_text_model_file";
    public static final String PARAM_TTS_SPEECH_MODEL_FILE = "tts_speech_model_file";

    private static SpeechSynthesizer instance;
    private static final List<String> spokenTexts = new ArrayList<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, String> params = new HashMap<>();
    private Context context;
    private SpeechSynthesizerListener listener;
    private int audioStreamType;
    private int nextUtterance;

    public static synchronized SpeechSynthesizer getInstance() {
        if (instance == null) {
            instance = new SpeechSynthesizer();
        }
        return instance;
    }

    /** The texts given to speak(), oldest first. */
    public static List<String> getSpokenTexts() {
        synchronized (spokenTexts) {
            return new ArrayList<>(spokenTexts);
        }
    }

    public static void clearSpokenTexts() {
        synchronized (spokenTexts) {
            spokenTexts.clear();
        }
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setSpeechSynthesizerListener(SpeechSynthesizerListener listener) {
        this.listener = listener;
    }

    public int setAppId(String appId) {
        return 0;
    }

    public int setApiKey(String apiKey, String secretKey) {
        return 0;
    }

    public int setParam(String key, String value) {
        params.put(key, value);
        return 0;
    }

    public int setAudioStreamType(int streamType) {
        audioStreamType = streamType;
        return 0;
    }

    public int initTts(TtsMode mode) {
        return 0;
    }

    public AuthInfo auth(TtsMode mode) {
        return new AuthInfo();
    }

    public int speak(final String text) {
        synchronized (spokenTexts) {
            spokenTexts.add(text);
        }
        final String id = String.valueOf(nextUtterance++);
        final SpeechSynthesizerListener l = listener;
        if (l != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    l.onSynthesizeStart(id);
                    l.onSynthesizeDataArrived(id, new byte[0], 100, 1);
                    l.onSynthesizeFinish(id);
                    l.onSpeechStart(id);
                    l.onSpeechProgressChanged(id, text == null ? 0 : text.length());
                    l.onSpeechFinish(id);
                }
            });
        }
        return 0;
    }

    public int pause() {
        return 0;
    }

    public int resume() {
        return 0;
    }

    /** Drops the callbacks of utterances not yet played. */
    public int stop() {
        handler.removeCallbacksAndMessages(null);
        return 0;
    }

    /** Ends this instance; getInstance() then makes a new one. */
    public int release() {
        stop();
        listener = null;
        synchronized (SpeechSynthesizer.class) {
            if (instance == this) {
                instance = null;
            }
        }
        return 0;
    }
}
