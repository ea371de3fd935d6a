/*
 * Fills RateActivity's package-visible mPresenter field with one RatePresenter from the provider
 * each time injectMembers runs.
 */
package com.dravivan.seller.view.activity;

import com.dravivan.seller.dagger.presenter.RatePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RateActivity_MembersInjector implements MembersInjector<RateActivity> {
  private final Provider<RatePresenter> mPresenterProvider;

  public RateActivity_MembersInjector(Provider<RatePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RateActivity> create(Provider<RatePresenter> mPresenterProvider) {
    return new RateActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RateActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Direct field assignment, so mPresenter has to stay non-private within this package.
   */
  public static void injectMPresenter(RateActivity instance, RatePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
