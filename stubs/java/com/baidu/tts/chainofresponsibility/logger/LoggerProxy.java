// Stand-in for Baidu TTS: LoggerProxy, only switches the SDK's logging on or off.
package com.baidu.tts.chainofresponsibility.logger;

public class LoggerProxy {

    private static boolean printable;

    public static void printable(boolean enable) {
        printable = enable;
    }
}
