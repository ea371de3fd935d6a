/*
 * Playback states with fixed int codes, PLAY 0, PAUSE 1 and LDLE 2, read back through getState.
 */
package com.dravivan.seller.tts;

/**
 * 播放状态：0-播放，1-暂停，2-空闲
 */
public enum TtsStateEnum {

    PLAY(0), PAUSE(1),
    LDLE(2);

    private int state;

    private TtsStateEnum(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
