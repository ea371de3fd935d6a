/*
 * Callback pair reporting whether an image load succeeded or failed, with the cause.
 */
package com.dravivan.seller.base.strategy;

public interface ILoadListener {
    void onLoadSuccess();
    void onLoadFailed(Throwable throwable);
}
