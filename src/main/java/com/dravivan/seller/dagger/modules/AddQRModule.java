/*
 * Dagger module that keeps the AddQRContract.View given at construction and provides that same
 * instance whenever the graph needs the view.
 */
package com.dravivan.seller.dagger.modules;

import com.dravivan.seller.dagger.presenter.AddQRContract;

import dagger.Provides;

@dagger.Module
public class AddQRModule {

    private AddQRContract.View view;

    public AddQRModule(AddQRContract.View view) {
        this.view = view;
    }

    @Provides
    public AddQRContract.View provideView() {
        return view;
    }
}
