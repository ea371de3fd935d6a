/*
 * Dagger factory that builds a DayBillPresenter from two providers. Each get() pulls a view and an
 * ApiService from them and constructs a new presenter, so nothing is cached here.
 */
package com.dravivan.seller.presenter;

import com.dravivan.seller.model.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DayBillPresenter_Factory implements Factory<DayBillPresenter> {
  private final Provider<DayBillContract.View> viewProvider;

  private final Provider<ApiService> apiServiceProvider;

  public DayBillPresenter_Factory(
      Provider<DayBillContract.View> viewProvider, Provider<ApiService> apiServiceProvider) {

    this.viewProvider = viewProvider;

    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public DayBillPresenter get() {
    // Provider.get() is called on every invocation, so each result is a separate presenter
    // instance.
    return new DayBillPresenter(viewProvider.get(), apiServiceProvider.get());
  }

  public static Factory<DayBillPresenter> create(
      Provider<DayBillContract.View> viewProvider, Provider<ApiService> apiServiceProvider) {
    return new DayBillPresenter_Factory(viewProvider, apiServiceProvider);
  }
}
