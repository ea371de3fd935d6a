/*
 * Fills FilterActivity's presenter field. The provider is kept from construction and asked for a
 * presenter on each injectMembers call. The static injectMPresenter writes that presenter straight
 * into the field, so the field must be reachable from this package.
 */
package com.dravivan.seller.view.activity;

import com.dravivan.seller.dagger.presenter.FilterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilterActivity_MembersInjector implements MembersInjector<FilterActivity> {
  private final Provider<FilterPresenter> mPresenterProvider;

  public FilterActivity_MembersInjector(Provider<FilterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FilterActivity> create(
      Provider<FilterPresenter> mPresenterProvider) {
    return new FilterActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FilterActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static, so a presenter can be set directly without creating an injector.
   */
  public static void injectMPresenter(FilterActivity instance, FilterPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
