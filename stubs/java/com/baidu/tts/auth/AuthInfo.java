// Stand-in for Baidu TTS: AuthInfo, the SDK's own licence check; the stand-in always passes.
package com.baidu.tts.auth;

public class AuthInfo {

    public boolean isSuccess() {
        return true;
    }

    /** The error of a failed check; the stand-in has none (an empty message). */
    public TtsError getTtsError() {
        return new TtsError();
    }

    public static class TtsError {

        public String getDetailMessage() {
            return "";
        }
    }
}
