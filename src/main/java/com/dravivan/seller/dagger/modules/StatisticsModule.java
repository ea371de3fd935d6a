/*
 * Dagger module holding the StatisticsContract.View given to its constructor;
 * DaggerStatistcsComponent calls provideView directly and passes the result into each new
 * StatisticsPresenter.
 */
package com.dravivan.seller.dagger.modules;

import com.dravivan.seller.dagger.presenter.StatisticsContract;

import dagger.Provides;

@dagger.Module
public class StatisticsModule {
    private StatisticsContract.View view;

    public StatisticsModule(StatisticsContract.View view) {
        this.view = view;
    }

    @Provides
    public StatisticsContract.View provideView() {
        return view;
    }
}
