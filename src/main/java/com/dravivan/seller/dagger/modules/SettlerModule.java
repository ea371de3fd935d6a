/*
 * Dagger module holding the SettleContract.View given to its constructor and providing that same
 * instance, so a settlement presenter can receive it through injection.
 */
package com.dravivan.seller.dagger.modules;

import com.dravivan.seller.dagger.presenter.SettleContract;

import dagger.Provides;

@dagger.Module
public class SettlerModule {
    private SettleContract.View view;

    public SettlerModule(SettleContract.View view) {
        this.view = view;
    }

    @Provides
    public SettleContract.View provideView() {
        return view;
    }
}
