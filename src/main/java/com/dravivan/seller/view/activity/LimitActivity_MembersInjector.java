/*
 * Copies a presenter from a Provider into LimitActivity.mPresenter, a package-visible field this
 * same-package class can assign. injectMembers takes a fresh value from the provider on each call
 * and passes it to the static injectMPresenter, which also accepts a presenter directly.
 */
package com.dravivan.seller.view.activity;

import com.dravivan.seller.dagger.presenter.LimitPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LimitActivity_MembersInjector implements MembersInjector<LimitActivity> {
  private final Provider<LimitPresenter> mPresenterProvider;

  public LimitActivity_MembersInjector(Provider<LimitPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LimitActivity> create(
      Provider<LimitPresenter> mPresenterProvider) {
    return new LimitActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LimitActivity instance) {
    // Whether repeated calls share a presenter depends on the provider's scope, not on this class.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(LimitActivity instance, LimitPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
