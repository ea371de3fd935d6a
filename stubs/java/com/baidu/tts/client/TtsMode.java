// Stand-in for Baidu TTS: the engine modes.
package com.baidu.tts.client;

public enum TtsMode {
    ONLINE, OFFLINE, MIX
}
