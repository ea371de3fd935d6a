/*
 * Supplies FqDetailPresenter instances to Dagger. It holds providers for the view and the
 * ApiService and asks each for a value whenever get() is called.
 */
package com.dravivan.seller.dagger.presenter;

import com.dravivan.seller.model.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FqDetailPresenter_Factory implements Factory<FqDetailPresenter> {
	private final Provider<FqDetailContract.View> viewProvider;

	private final Provider<ApiService> apiServiceProvider;

	public FqDetailPresenter_Factory(Provider<FqDetailContract.View> viewProvider, Provider<ApiService> apiServiceProvider) {
		this.viewProvider = viewProvider;
		this.apiServiceProvider = apiServiceProvider;
	}

	@Override
	public FqDetailPresenter get() {
		// Creates a fresh presenter per call; sharing of the view or service depends only on the
		// providers.
		return new FqDetailPresenter(viewProvider.get(), apiServiceProvider.get());
	}

	public static Factory<FqDetailPresenter> create(Provider<FqDetailContract.View> viewProvider, Provider<ApiService> apiServiceProvider) {
		return new FqDetailPresenter_Factory(viewProvider, apiServiceProvider);
	}
}
