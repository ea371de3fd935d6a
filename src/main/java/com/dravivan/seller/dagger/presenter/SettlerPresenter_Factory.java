/*
 * Supplies SettlerPresenter instances to Dagger from a view provider and an ApiService provider.
 * Each get() call fetches from both providers again and constructs a new presenter. The static
 * create method is a shortcut that wraps the two providers in a new factory.
 */
package com.dravivan.seller.dagger.presenter;

import com.dravivan.seller.model.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettlerPresenter_Factory implements Factory<SettlerPresenter> {
  private final Provider<SettleContract.View> viewProvider;

  private final Provider<ApiService> apiServiceProvider;

  public SettlerPresenter_Factory(
      Provider<SettleContract.View> viewProvider, Provider<ApiService> apiServiceProvider) {
    this.viewProvider = viewProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public SettlerPresenter get() {
    return new SettlerPresenter(viewProvider.get(), apiServiceProvider.get());
  }

  public static Factory<SettlerPresenter> create(
      Provider<SettleContract.View> viewProvider, Provider<ApiService> apiServiceProvider) {
    return new SettlerPresenter_Factory(viewProvider, apiServiceProvider);
  }
}
