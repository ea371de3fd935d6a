/*
 * Integer constants for the tts package, which are implicitly public static final because they are
 * interface fields.
 */
package com.dravivan.seller.tts;

public interface MainHandlerConstant {

    int PRINT = 0;

    int UI_CHANGE_INPUT_TEXT_SELECTION = 1;

    int UI_CHANGE_SYNTHES_TEXT_SELECTION = 2;

    int INIT_SUCCESS = 2;

}
