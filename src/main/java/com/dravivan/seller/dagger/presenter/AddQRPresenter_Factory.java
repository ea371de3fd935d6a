/*
 * Dagger factory that builds AddQRPresenter on demand. Each get call pulls a view and an
 * ApiService from its two providers and constructs a new presenter, so repeated calls yield
 * separate instances. create is the static entry point that wraps the providers.
 */
package com.dravivan.seller.dagger.presenter;

import com.dravivan.seller.model.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddQRPresenter_Factory implements Factory<AddQRPresenter> {
  private final Provider<AddQRContract.View> viewProvider;
  private final Provider<ApiService> apiServiceProvider;

  public AddQRPresenter_Factory(
      Provider<AddQRContract.View> viewProvider, Provider<ApiService> apiServiceProvider) {
    this.viewProvider = viewProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public AddQRPresenter get() {
    return new AddQRPresenter(viewProvider.get(), apiServiceProvider.get());
  }

  public static Factory<AddQRPresenter> create(
      Provider<AddQRContract.View> viewProvider, Provider<ApiService> apiServiceProvider) {
    return new AddQRPresenter_Factory(viewProvider, apiServiceProvider);
  }
}
