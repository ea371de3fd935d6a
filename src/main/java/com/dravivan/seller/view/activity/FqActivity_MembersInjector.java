/*
 * Fills FqActivity's presenter field. The provider is kept from construction and asked for a
 * presenter on each injectMembers call. The static injectMPresenter assigns that presenter to the
 * field directly.
 */
package com.dravivan.seller.view.activity;

import com.dravivan.seller.dagger.presenter.FqPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FqActivity_MembersInjector implements MembersInjector<FqActivity> {
  private final Provider<FqPresenter> mPresenterProvider;

  public FqActivity_MembersInjector(Provider<FqPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FqActivity> create(Provider<FqPresenter> mPresenterProvider) {
    return new FqActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FqActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static, so a presenter can be set without creating an injector.
   */
  public static void injectMPresenter(FqActivity instance, FqPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
