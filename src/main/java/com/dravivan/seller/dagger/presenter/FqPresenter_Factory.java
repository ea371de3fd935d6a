/*
 * Supplies FqPresenter instances to Dagger. It holds a view provider and an ApiService provider
 * and draws from both on each get().
 */
package com.dravivan.seller.dagger.presenter;

import com.dravivan.seller.model.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FqPresenter_Factory implements Factory<FqPresenter> {
	private final Provider<FqContract.View> viewProvider;

	private final Provider<ApiService> apiServiceProvider;

	public FqPresenter_Factory(Provider<FqContract.View> viewProvider, Provider<ApiService> apiServiceProvider) {
		this.viewProvider = viewProvider;
		this.apiServiceProvider = apiServiceProvider;
	}

	@Override
	public FqPresenter get() {
		// Creates a fresh presenter per call; sharing of the view or service depends only on the
		// providers.
		return new FqPresenter(viewProvider.get(), apiServiceProvider.get());
	}

	public static Factory<FqPresenter> create(Provider<FqContract.View> viewProvider, Provider<ApiService> apiServiceProvider) {
		return new FqPresenter_Factory(viewProvider, apiServiceProvider);
	}
}
