/*
 * Dagger factory that builds a LoginPresenter by taking a view and an ApiService from its two
 * providers each time get is called.
 */
package com.dravivan.seller.presenter;

import com.dravivan.seller.model.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<LoginContract.View> viewProvider;

  private final Provider<ApiService> apiServiceProvider;

  public LoginPresenter_Factory(Provider<LoginContract.View> viewProvider, Provider<ApiService> apiServiceProvider) {
    this.viewProvider = viewProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public LoginPresenter get() {
    // Each call builds a new presenter and caches nothing, so any reuse has to come from the
    // providers passed in.
    return new LoginPresenter(viewProvider.get(), apiServiceProvider.get());
  }

  public static Factory<LoginPresenter> create(Provider<LoginContract.View> viewProvider, Provider<ApiService> apiServiceProvider) {
    return new LoginPresenter_Factory(viewProvider, apiServiceProvider);
  }
}
