/*
 * Supplies PayPresenter instances to Dagger from a view provider and an ApiService provider. Each
 * get() call asks both providers again and constructs a new presenter. create is a static shortcut
 * that wraps the two providers in a new factory.
 */
package com.dravivan.seller.dagger.presenter;

import com.dravivan.seller.model.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayPresenter_Factory implements Factory<PayPresenter> {
  private final Provider<PayContract.View> viewProvider;

  private final Provider<ApiService> apiServiceProvider;

  public PayPresenter_Factory(
      Provider<PayContract.View> viewProvider, Provider<ApiService> apiServiceProvider) {
    this.viewProvider = viewProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public PayPresenter get() {
    return new PayPresenter(viewProvider.get(), apiServiceProvider.get());
  }

  public static Factory<PayPresenter> create(
      Provider<PayContract.View> viewProvider, Provider<ApiService> apiServiceProvider) {
    return new PayPresenter_Factory(viewProvider, apiServiceProvider);
  }
}
