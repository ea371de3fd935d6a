/*
 * Builds a DetailPresenter for dependency injection. Each get() call asks both providers for a
 * view and an ApiService at that moment and returns a new presenter, with nothing cached between
 * calls. The static create only wraps the two providers in a new factory.
 */
package com.dravivan.seller.presenter;

import com.dravivan.seller.model.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DetailPresenter_Factory implements Factory<DetailPresenter> {
  private final Provider<DetailContract.View> viewProvider;
  private final Provider<ApiService> apiServiceProvider;

  public DetailPresenter_Factory(
      Provider<DetailContract.View> viewProvider, Provider<ApiService> apiServiceProvider) {
    this.viewProvider = viewProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public DetailPresenter get() {
    return new DetailPresenter(viewProvider.get(), apiServiceProvider.get());
  }

  public static Factory<DetailPresenter> create(
      Provider<DetailContract.View> viewProvider, Provider<ApiService> apiServiceProvider) {
    return new DetailPresenter_Factory(viewProvider, apiServiceProvider);
  }
}
