/*
 * Dagger factory that builds a BindPresenter from two providers. Each get() pulls a view and an
 * ApiService from them and constructs a new presenter, so nothing is cached here.
 */
package com.dravivan.seller.presenter;

import com.dravivan.seller.model.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BindPresenter_Factory implements Factory<BindPresenter> {
  private final Provider<BindContract.View> viewProvider;

  private final Provider<ApiService> apiServiceProvider;

  public BindPresenter_Factory(
      Provider<BindContract.View> viewProvider, Provider<ApiService> apiServiceProvider) {

    this.viewProvider = viewProvider;

    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public BindPresenter get() {
    // Provider.get() is called on every invocation, so each result is a separate presenter
    // instance.
    return new BindPresenter(viewProvider.get(), apiServiceProvider.get());
  }

  public static Factory<BindPresenter> create(
      Provider<BindContract.View> viewProvider, Provider<ApiService> apiServiceProvider) {
    return new BindPresenter_Factory(viewProvider, apiServiceProvider);
  }
}
