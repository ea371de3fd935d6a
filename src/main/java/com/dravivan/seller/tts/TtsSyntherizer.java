/*
 * Wraps the SpeechSynthesizer SDK with a text queue and a tracked playback state. The constructor
 * starts initialization on a background thread. Until that thread sets isInitTts, the public
 * methods return early: 1 from most, -1 from ttsResume, and LDLE from getTtsState. ttsSpeak with a
 * mode either speaks at once or queues while the state is not LDLE. Each finished utterance then
 * dequeues at most one item through pollQueue in the listener. release tears down the engine,
 * after which calls return early again.
 */
package com.dravivan.seller.tts;

import android.content.Context;
import android.util.Log;

import com.baidu.tts.chainofresponsibility.logger.LoggerProxy;
import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.TtsMode;
import com.dravivan.seller.tts.listener.MessageListener;
import com.dravivan.seller.tts.util.ListUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TtsSyntherizer {

    private Context context;

    /**
     * Volatile because the init thread writes it while caller threads read it.
     */
    private volatile boolean isInitTts = false;

    /**
     * Created lazily by the three-argument ttsSpeak and set to null by release. Callers add to it,
     * and the listener's onSpeechFinish removes from it.
     */
    private volatile List<String> ttsPlayDatas;

    /**
     * Written by SDK listener callbacks as well as by the public methods, hence volatile.
     */
    private volatile TtsStateEnum ttsState = TtsStateEnum.LDLE;

    protected SpeechSynthesizer mSpeechSynthesizer;


    public TtsSyntherizer(Context context) {
        this.context = context;
        //初始化云端合成引擎
        initTTs();

    }

    protected void initTTs() {
        // Initialization runs asynchronously, so the constructor returns before the engine is
        // ready, and calls made in that window get 1 with their text dropped.
        new Thread(new Runnable() {
            @Override
            public void run() {
                LoggerProxy.printable(true); // 日志打印在logcat中
                // 设置初始化参数
                // 此处可以改为 含有您业务逻辑的SpeechSynthesizerListener的实现类

                mSpeechSynthesizer = SpeechSynthesizer.getInstance();
                mSpeechSynthesizer.setContext(context);
                mSpeechSynthesizer.setSpeechSynthesizerListener(new MessageListener() {
                    @Override
                    public void onSpeechStart(String error) {
                        super.onSpeechStart(error);
                        Log.e("SOUND", "播放开始");
                        // This is the only place that sets PLAY apart from ttsResume.
                        ttsState = TtsStateEnum.PLAY;
                    }

                    @Override
                    public void onSpeechFinish(String s) {
                        super.onSpeechFinish(s);
                        //如果当前还有需要播放的声音
                        if (ttsState == TtsStateEnum.PLAY) {
                            String next = pollQueue();
                            if (next != null) {
                                ttsSpeak(next);
                            }
                        }
                        Log.e("SOUND", "播放结束");
                        // The state is set to LDLE after the dequeue whether or not text was
                        // dequeued.
                        ttsState = TtsStateEnum.LDLE;
                    }
                });
//        更改appId、ApiKey、SecretKey 请从百度开发平台申请，并确保所用应用的TTS功能为打开状态
                mSpeechSynthesizer.setAppId("YOUR_APP_ID");
//        更改appId、ApiKey、SecretKey
                mSpeechSynthesizer.setApiKey(
                        "YOUR_API_KEY",
                        "YOUR_SECRET_KEY");

                // 发声人
                mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_SPEAKER, "0");
                mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_VOLUME, "15");
                mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_SPEED, "5");
                mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_PITCH, "5");

                mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_MIX_MODE, SpeechSynthesizer.MIX_MODE_DEFAULT);

                // Only a result of 0 marks the engine ready. Any other code leaves every call
                // returning early.
                int result = mSpeechSynthesizer.initTts(TtsMode.ONLINE);
                if (result == 0) {

                    isInitTts = true;
                } else {
                    isInitTts = false;
                }
            }
        }).start();
    }


    /**
     * 添加播放的语音
     *
     * @param playText        播放的文字
     * @param handlerCallback 播放方式：1-立即播放，2-优先播放，3-顺序播放
     * @param clearQueue      是否清空队列
     */
    public int ttsSpeak(final String playText, final int handlerCallback, boolean clearQueue) {
        // Before init or after release, the text is dropped and is not queued.
        if (null == mSpeechSynthesizer || !isInitTts) {
            return 1;
        }
        //初始化队列
        if (ttsPlayDatas == null) {
            // Wrapped in synchronizedList because callers add to it while the listener thread
            // removes from it.
            ttsPlayDatas = Collections.synchronizedList(new ArrayList<String>());
        }
        //是否需要清空播放队列
        if (clearQueue) {
            // Clearing happens before the mode is applied, so the new text itself is never
            // discarded.
            ttsPlayDatas.clear();
        }

        // For example, while playing with queue [A, B], mode 2 with C gives [C, A, B], and mode 3
        // gives [A, B, C]. Any other mode value does nothing and still returns 0.
        switch (handlerCallback) {
            case 1:
                //要立即播放任何声音
                if (ttsState != TtsStateEnum.LDLE) {
                    // ttsStop also empties the queue, so mode 1 drops pending items even when
                    // clearQueue is false.
                    ttsStop(true);
                }
                // The SDK result is ignored here, and this method returns 0 regardless.
                ttsSpeak(playText);
                break;
            case 2:
                //优先播放
                if (ttsState != TtsStateEnum.LDLE) {
                    ttsPlayDatas.add(0, playText);
                } else {
                    ttsSpeak(playText);
                }
                break;
            case 3:
                //顺序播放
                if (ttsState != TtsStateEnum.LDLE) {
                    ttsPlayDatas.add(playText);
                } else {
                    ttsSpeak(playText);
                }
                break;
        }
        return 0;
    }

    public int ttsSpeak(final String playText) {
        if (null == mSpeechSynthesizer || !isInitTts) {
            return 1;
        }
        // Calls the engine directly, without touching the queue or ttsState.
        return mSpeechSynthesizer.speak(playText);
    }

    public int ttsPause(boolean isFlush) {
        if (null == mSpeechSynthesizer || !isInitTts) {
            return 1;
        }
        // With isFlush false, only the state changes to PAUSE. The current utterance keeps
        // playing, but onSpeechFinish will not dequeue the next one.
        if (isFlush) {
            int result = mSpeechSynthesizer.pause();
            ttsState = TtsStateEnum.PAUSE;
            return result;
        } else {
            ttsState = TtsStateEnum.PAUSE;
            return 0;
        }
    }

    public int ttsResume() {
        if (null == mSpeechSynthesizer || !isInitTts) {
            return -1;
        }
        // The engine's resume is called only from PAUSE, which also switches the state back to
        // PLAY. In PLAY, nothing happens and 0 is returned.
        if (ttsState == TtsStateEnum.PAUSE) {
            int result = mSpeechSynthesizer.resume();
            ttsState = TtsStateEnum.PLAY;
            return result;
        } else {
            // When idle with a non-empty queue, speaks and removes the first queued item.
            if (ttsState == TtsStateEnum.LDLE) {
                String next = pollQueue();
                if (next != null) {
                    ttsSpeak(next);
                }
            }
        }
        return 0;
    }

    public int ttsStop(boolean isFlush) {
        if (null == mSpeechSynthesizer || !isInitTts) {
            return 1;
        }
        // The queue is emptied whichever way isFlush is set.
        if (ttsPlayDatas != null) {
            ttsPlayDatas.clear();
        }
        if (isFlush) {
            int result = mSpeechSynthesizer.stop();
            ttsState = TtsStateEnum.LDLE;
            return result;
        } else {
            // Without flush, the engine keeps speaking, but with the state at LDLE, onSpeechFinish
            // will not dequeue anything.
            ttsState = TtsStateEnum.LDLE;
            return 0;
        }
    }

    private String pollQueue() {
        // The field is read once into a local, so a concurrent release setting it to null cannot
        // cause a failure between the check and the use.
        List<String> queue = ttsPlayDatas;
        if (queue == null) {
            return null;
        }
        // isEmpty followed by remove is a compound step, so it holds the list's own lock, the same
        // lock synchronizedList uses internally. Returns null when there is no queue or the queue
        // is empty.
        synchronized (queue) {
            return queue.isEmpty() ? null : queue.remove(0);
        }
    }

    public TtsStateEnum getTtsState() {
        if (null == mSpeechSynthesizer || !isInitTts) {
            // Reports LDLE while the engine is not ready, whatever value ttsState holds.
            return TtsStateEnum.LDLE;
        }
        return ttsState;
    }

    /**
     * 释放合成引擎
     */
    public void release() {
        // A second call finds the engine null and does nothing.
        if (mSpeechSynthesizer != null) {
            mSpeechSynthesizer.stop();
            mSpeechSynthesizer.release();
            isInitTts = false;
            ttsState = TtsStateEnum.LDLE;
            ttsPlayDatas = null;
            mSpeechSynthesizer = null;
        }
    }


}
