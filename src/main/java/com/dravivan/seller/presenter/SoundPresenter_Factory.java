/*
 * A Dagger Factory that builds a new SoundPresenter on each get(). It pulls a view and an
 * ApiService from its two providers at that moment; create() just wraps the constructor.
 */
package com.dravivan.seller.presenter;

import com.dravivan.seller.model.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SoundPresenter_Factory implements Factory<SoundPresenter> {
  private final Provider<SoundContract.View> viewProvider;

  private final Provider<ApiService> apiServiceProvider;

  public SoundPresenter_Factory(
      Provider<SoundContract.View> viewProvider, Provider<ApiService> apiServiceProvider) {
    this.viewProvider = viewProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public SoundPresenter get() {
    // The providers are queried on every call, so each presenter gets whatever instances they
    // return at that time.
    return new SoundPresenter(viewProvider.get(), apiServiceProvider.get());
  }

  public static Factory<SoundPresenter> create(
      Provider<SoundContract.View> viewProvider, Provider<ApiService> apiServiceProvider) {
    return new SoundPresenter_Factory(viewProvider, apiServiceProvider);
  }
}
