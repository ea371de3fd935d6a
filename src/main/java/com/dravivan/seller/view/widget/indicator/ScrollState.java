/*
 * Integer constants for the three states a page scroll can be in.
 */
package com.dravivan.seller.view.widget.indicator;

public interface ScrollState {
    int SCROLL_STATE_IDLE = 0;
    int SCROLL_STATE_DRAGGING = 1;
    int SCROLL_STATE_SETTLING = 2;
}
