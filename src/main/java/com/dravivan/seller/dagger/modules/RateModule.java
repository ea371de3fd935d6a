/*
 * Dagger module that stores the RateContract.View from its constructor and provides that same
 * instance whenever the graph asks for it.
 */
package com.dravivan.seller.dagger.modules;

import com.dravivan.seller.dagger.presenter.RateContract;

import dagger.Provides;

@dagger.Module
public class RateModule {
    private RateContract.View view;

    public RateModule(RateContract.View view) {
        this.view = view;
    }

    @Provides
    public RateContract.View provideView() {
        return view;
    }
}
