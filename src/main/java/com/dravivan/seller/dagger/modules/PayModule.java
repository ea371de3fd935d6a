/*
 * Dagger module that stores the PayContract.View from its constructor and provides that same
 * instance whenever the graph asks for it.
 */
package com.dravivan.seller.dagger.modules;

import com.dravivan.seller.dagger.presenter.PayContract;

import dagger.Provides;

@dagger.Module
public class PayModule {
    private PayContract.View view;

    public PayModule(PayContract.View view) {
        this.view = view;
    }

    @Provides
    public PayContract.View provideView() {
        return view;
    }
}
