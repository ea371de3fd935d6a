/*
 * Supplies LimitPresenter instances to Dagger. It holds providers for the view and the ApiService
 * and asks each for a value whenever get() is called.
 */
package com.dravivan.seller.dagger.presenter;

import com.dravivan.seller.model.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LimitPresenter_Factory implements Factory<LimitPresenter> {
	private final Provider<LimitContract.View> viewProvider;

	private final Provider<ApiService> apiServiceProvider;

	public LimitPresenter_Factory(Provider<LimitContract.View> viewProvider, Provider<ApiService> apiServiceProvider) {
		this.viewProvider = viewProvider;
		this.apiServiceProvider = apiServiceProvider;
	}

	@Override
	public LimitPresenter get() {
		// Creates a fresh presenter per call; sharing of the view or service depends only on the
		// providers.
		return new LimitPresenter(viewProvider.get(), apiServiceProvider.get());
	}

	public static Factory<LimitPresenter> create(Provider<LimitContract.View> viewProvider, Provider<ApiService> apiServiceProvider) {
		return new LimitPresenter_Factory(viewProvider, apiServiceProvider);
	}
}
