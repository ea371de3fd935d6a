package com.dravivan.seller.tts.listener;

import android.util.Log;

import com.baidu.tts.client.SpeechError;
import com.baidu.tts.client.SpeechSynthesizerListener;

/**
 * Listens to the speech engine and logs what happens to each utterance (synthesis start, data,
 * finish; playback start, progress, finish; errors). Subclasses override the callbacks they act
 * on (calling super keeps the log), or {@link #sendMessage(String, boolean)} to send the log
 * lines elsewhere.
 */
public class MessageListener implements SpeechSynthesizerListener {

    private static final String TAG = "MessageListener";

    public MessageListener() {
    }

    @Override
    public void onSynthesizeStart(String utteranceId) {
        sendMessage("准备开始合成,序列号:" + utteranceId);
    }

    /**
     * Synthesized audio arriving in pieces; progress counts characters of the text done.
     * Playback is left to the engine, so nothing is logged per piece.
     */
    @Override
    public void onSynthesizeDataArrived(String utteranceId, byte[] audioData, int progress, int engineType) {
    }

    @Override
    public void onSynthesizeFinish(String utteranceId) {
        sendMessage("合成结束回调, 序列号:" + utteranceId);
    }

    @Override
    public void onSpeechStart(String utteranceId) {
        sendMessage("播放开始回调, 序列号:" + utteranceId);
    }

    /** Playback progress, in characters of the text spoken so far. Not logged. */
    @Override
    public void onSpeechProgressChanged(String utteranceId, int progress) {
    }

    @Override
    public void onSpeechFinish(String utteranceId) {
        sendMessage("播放结束回调, 序列号:" + utteranceId);
    }

    @Override
    public void onError(String utteranceId, SpeechError speechError) {
        String detail = speechError == null ? "" : "错误码:" + speechError.code + ",错误信息:" + speechError.description;
        sendErrorMessage("错误发生:" + detail + ",序列号:" + utteranceId);
    }

    private void sendErrorMessage(String message) {
        sendMessage(message, true);
    }

    private void sendMessage(String message) {
        sendMessage(message, false);
    }

    /** Where every line goes; here the log (errors at error level). */
    protected void sendMessage(String message, boolean isError) {
        if (isError) {
            Log.e(TAG, message);
        } else {
            Log.i(TAG, message);
        }
    }
}
