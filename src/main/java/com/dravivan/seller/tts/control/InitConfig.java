package com.dravivan.seller.tts.control;

import com.baidu.tts.client.SpeechSynthesizerListener;
import com.baidu.tts.client.TtsMode;

import java.util.Map;

/**
 * The settings a speech engine is started with: the app's credentials on the speech platform,
 * the engine mode, the extra engine parameters (e.g. offline model files) and the listener.
 * {@link com.dravivan.seller.tts.util.AutoCheck} checks them.
 */
public class InitConfig {

    private final String appId;
    private final String appKey;
    private final String secretKey;
    private final TtsMode ttsMode;
    private final Map<String, String> params;
    private final SpeechSynthesizerListener listener;

    public InitConfig(String appId, String appKey, String secretKey, TtsMode ttsMode,
                      Map<String, String> params, SpeechSynthesizerListener listener) {
        this.appId = appId;
        this.appKey = appKey;
        this.secretKey = secretKey;
        this.ttsMode = ttsMode;
        this.params = params;
        this.listener = listener;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public TtsMode getTtsMode() {
        return ttsMode;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public SpeechSynthesizerListener getListener() {
        return listener;
    }
}
