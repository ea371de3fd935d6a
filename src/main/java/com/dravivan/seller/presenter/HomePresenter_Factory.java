/*
 * Builds a HomePresenter for dependency injection. Each get() call fetches a view and an
 * ApiService from the providers and returns a new presenter, caching nothing. The static create
 * only wraps the two providers in a new factory.
 */
package com.dravivan.seller.presenter;

import com.dravivan.seller.model.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final Provider<HomeContract.View> viewProvider;
  private final Provider<ApiService> apiServiceProvider;

  public HomePresenter_Factory(
      Provider<HomeContract.View> viewProvider, Provider<ApiService> apiServiceProvider) {
    this.viewProvider = viewProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public HomePresenter get() {
    return new HomePresenter(viewProvider.get(), apiServiceProvider.get());
  }

  public static Factory<HomePresenter> create(
      Provider<HomeContract.View> viewProvider, Provider<ApiService> apiServiceProvider) {
    return new HomePresenter_Factory(viewProvider, apiServiceProvider);
  }
}
