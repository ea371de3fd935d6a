/*
 * Supplies RatePresenter instances to Dagger from a view provider and an ApiService provider. Each
 * get() call asks both providers again and builds a new presenter. The static create method wraps
 * the two providers in a new factory.
 */
package com.dravivan.seller.dagger.presenter;

import com.dravivan.seller.model.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RatePresenter_Factory implements Factory<RatePresenter> {
  private final Provider<RateContract.View> viewProvider;

  private final Provider<ApiService> apiServiceProvider;

  public RatePresenter_Factory(
      Provider<RateContract.View> viewProvider, Provider<ApiService> apiServiceProvider) {
    this.viewProvider = viewProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public RatePresenter get() {
    return new RatePresenter(viewProvider.get(), apiServiceProvider.get());
  }

  public static Factory<RatePresenter> create(
      Provider<RateContract.View> viewProvider, Provider<ApiService> apiServiceProvider) {
    return new RatePresenter_Factory(viewProvider, apiServiceProvider);
  }
}
