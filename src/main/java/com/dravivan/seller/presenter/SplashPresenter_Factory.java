/*
 * A Dagger Factory for SplashPresenter that asks both providers for fresh values on each get() and
 * builds a new presenter from them; create() wraps the constructor.
 */
package com.dravivan.seller.presenter;

import com.dravivan.seller.model.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  private final Provider<SplashContract.View> viewProvider;

  private final Provider<ApiService> apiServiceProvider;

  public SplashPresenter_Factory(
      Provider<SplashContract.View> viewProvider, Provider<ApiService> apiServiceProvider) {
    this.viewProvider = viewProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public SplashPresenter get() {
    // No instance is cached, so two get() calls return two separate presenters.
    return new SplashPresenter(viewProvider.get(), apiServiceProvider.get());
  }

  public static Factory<SplashPresenter> create(
      Provider<SplashContract.View> viewProvider, Provider<ApiService> apiServiceProvider) {
    return new SplashPresenter_Factory(viewProvider, apiServiceProvider);
  }
}
