/*
 * Dagger module that keeps the BindContract.View given to its constructor and provides that same
 * instance wherever it is injected, such as into BindPresenter.
 */
package com.dravivan.seller.dagger.modules;

import com.dravivan.seller.presenter.BindContract;

import dagger.Module;
import dagger.Provides;

/**
 * 绑定设备
 */

@Module
public class BindModule {
    private BindContract.View view;

    public BindModule(BindContract.View view) {
        this.view = view;
    }

    @Provides
    public BindContract.View provideView() {
        return view;
    }
}
