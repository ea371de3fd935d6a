/*
 * Supplies FilterPresenter instances to Dagger. It holds providers for the view and the ApiService
 * and asks each for a value whenever get() is called.
 */
package com.dravivan.seller.dagger.presenter;

import com.dravivan.seller.model.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterPresenter_Factory implements Factory<FilterPresenter> {
	private final Provider<FilterContract.View> viewProvider;

	private final Provider<ApiService> apiServiceProvider;

	public FilterPresenter_Factory(Provider<FilterContract.View> viewProvider, Provider<ApiService> apiServiceProvider) {
		this.viewProvider = viewProvider;
		this.apiServiceProvider = apiServiceProvider;
	}

	@Override
	public FilterPresenter get() {
		// Builds a new presenter on every call; whether the view and service instances are shared
		// depends on what the two providers return.
		return new FilterPresenter(viewProvider.get(), apiServiceProvider.get());
	}

	public static Factory<FilterPresenter> create(Provider<FilterContract.View> viewProvider, Provider<ApiService> apiServiceProvider) {
		return new FilterPresenter_Factory(viewProvider, apiServiceProvider);
	}
}
