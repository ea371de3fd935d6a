/*
 * Dagger module holding the FqDetailContract.View passed to its constructor and returning that
 * same instance from provideView, so a presenter can depend on it.
 */
package com.dravivan.seller.dagger.modules;

import com.dravivan.seller.dagger.presenter.FqDetailContract;

import dagger.Provides;

@dagger.Module
public class FqDetailModule {
    private FqDetailContract.View view;

    public FqDetailModule(FqDetailContract.View view) {
        this.view = view;
    }

    @Provides
    public FqDetailContract.View provideView() {
        return view;
    }
}
