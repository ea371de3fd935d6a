/*
 * Dagger module that stores the FqContract.View from its constructor and provides that one
 * instance to the graph.
 */
package com.dravivan.seller.dagger.modules;

import com.dravivan.seller.dagger.presenter.FqContract;

import dagger.Provides;

@dagger.Module
public class FqModule {
    private FqContract.View view;

    public FqModule(FqContract.View view) {
        this.view = view;
    }

    @Provides
    public FqContract.View provideView() {
        return view;
    }
}
