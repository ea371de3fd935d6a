/*
 * Dagger module holding the FilterContract.View passed to its constructor and returning that one
 * instance to the graph, so a presenter can depend on it.
 */
package com.dravivan.seller.dagger.modules;

import com.dravivan.seller.dagger.presenter.FilterContract;

import dagger.Provides;

@dagger.Module
public class FilterModule {

    private FilterContract.View view;

    public FilterModule(FilterContract.View view) {
        this.view = view;
    }

    @Provides
    public FilterContract.View provideView() {
        return view;
    }
}
