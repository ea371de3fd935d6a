/*
 * Dagger factory that builds a new StatisticsPresenter from a view provider and an ApiService
 * provider each time get is called.
 */
package com.dravivan.seller.dagger.presenter;

import com.dravivan.seller.model.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StatisticsPresenter_Factory implements Factory<StatisticsPresenter> {
    private final Provider<StatisticsContract.View> viewProvider;
    private final Provider<ApiService> apiServiceProvider;

    public StatisticsPresenter_Factory(Provider<StatisticsContract.View> viewProvider,
            Provider<ApiService> apiServiceProvider) {
        this.viewProvider = viewProvider;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public StatisticsPresenter get() {
        // Each call asks both providers again, so instances are not cached here.
        return new StatisticsPresenter(viewProvider.get(), apiServiceProvider.get());
    }

    /**
     * Static entry point that wraps the two providers in a new factory.
     */
    public static Factory<StatisticsPresenter> create(Provider<StatisticsContract.View> viewProvider,
            Provider<ApiService> apiServiceProvider) {
        return new StatisticsPresenter_Factory(viewProvider, apiServiceProvider);
    }
}
