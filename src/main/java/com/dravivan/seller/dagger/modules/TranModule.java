/*
 * Dagger module that keeps the TranContract.View passed to its constructor and returns that same
 * instance from provideView whenever the graph asks for it.
 */
package com.dravivan.seller.dagger.modules;

import com.dravivan.seller.presenter.TranContract;

import dagger.Module;
import dagger.Provides;

/**
 * 交易
 */

@Module
public class TranModule {
    private TranContract.View view;

    public TranModule(TranContract.View view) {
        this.view = view;
    }

    @Provides
    public TranContract.View provideView() {
        return view;
    }
}
