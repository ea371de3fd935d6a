/*
 * Dagger module that stores the LimitContract.View from its constructor and provides that same
 * instance whenever the graph asks for it.
 */
package com.dravivan.seller.dagger.modules;

import com.dravivan.seller.dagger.presenter.LimitContract;

import dagger.Provides;

@dagger.Module
public class LimitModule {
    private LimitContract.View view;

    public LimitModule(LimitContract.View view) {
        this.view = view;
    }

    @Provides
    public LimitContract.View provideView() {
        return view;
    }
}
