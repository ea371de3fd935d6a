package com.dravivan.seller.tts.listener;

import android.os.Handler;
import android.os.Message;

import com.dravivan.seller.tts.MainHandlerConstant;

/**
 * A {@link MessageListener} that also passes each line to a Handler (usually one on the UI
 * thread): a Message with what = {@link MainHandlerConstant#PRINT} and the line as obj.
 */
public class UiMessageListener extends MessageListener {

    private final Handler mainHandler;

    public UiMessageListener(Handler mainHandler) {
        this.mainHandler = mainHandler;
    }

    @Override
    protected void sendMessage(String message, boolean isError) {
        super.sendMessage(message, isError);
        if (mainHandler != null) {
            Message msg = Message.obtain(mainHandler, MainHandlerConstant.PRINT, message);
            mainHandler.sendMessage(msg);
        }
    }
}
