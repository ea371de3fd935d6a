/*
 * A Dagger Factory that builds a new TranPresenter on each get(), taking the view and ApiService
 * from its providers at that moment; create() wraps the constructor.
 */
package com.dravivan.seller.presenter;

import com.dravivan.seller.model.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TranPresenter_Factory implements Factory<TranPresenter> {
  private final Provider<TranContract.View> viewProvider;

  private final Provider<ApiService> apiServiceProvider;

  public TranPresenter_Factory(
      Provider<TranContract.View> viewProvider, Provider<ApiService> apiServiceProvider) {
    this.viewProvider = viewProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public TranPresenter get() {
    // Each call queries both providers again, so no presenter is reused.
    return new TranPresenter(viewProvider.get(), apiServiceProvider.get());
  }

  public static Factory<TranPresenter> create(
      Provider<TranContract.View> viewProvider, Provider<ApiService> apiServiceProvider) {
    return new TranPresenter_Factory(viewProvider, apiServiceProvider);
  }
}
