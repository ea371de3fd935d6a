/*
 * An empty contract: neither the View nor the Presenter interface declares any method.
 */
package com.dravivan.seller.presenter;

public interface TranContract {

    interface View {

    }

    interface Presenter{

    }

}
