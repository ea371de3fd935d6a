/*
 * Supplies QRPresenter instances to Dagger from a view provider and an ApiService provider. Every
 * get() call queries both providers and constructs a fresh presenter. The static create method
 * just wraps the two providers in a new factory.
 */
package com.dravivan.seller.dagger.presenter;

import com.dravivan.seller.model.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QRPresenter_Factory implements Factory<QRPresenter> {
  private final Provider<QRContract.View> viewProvider;

  private final Provider<ApiService> apiServiceProvider;

  public QRPresenter_Factory(
      Provider<QRContract.View> viewProvider, Provider<ApiService> apiServiceProvider) {
    this.viewProvider = viewProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public QRPresenter get() {
    return new QRPresenter(viewProvider.get(), apiServiceProvider.get());
  }

  public static Factory<QRPresenter> create(
      Provider<QRContract.View> viewProvider, Provider<ApiService> apiServiceProvider) {
    return new QRPresenter_Factory(viewProvider, apiServiceProvider);
  }
}
