/*
 * Fills SettleAccountActivity's mPresenter for Dagger. injectMembers takes one presenter from the
 * provider per call and passes it to injectMPresenter, which writes the package-private field
 * directly, so both classes must stay in the same package.
 */
package com.dravivan.seller.view.activity;

import com.dravivan.seller.dagger.presenter.SettlerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettleAccountActivity_MembersInjector implements MembersInjector<SettleAccountActivity> {
  private final Provider<SettlerPresenter> mPresenterProvider;

  public SettleAccountActivity_MembersInjector(Provider<SettlerPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SettleAccountActivity> create(Provider<SettlerPresenter> mPresenterProvider) {
    return new SettleAccountActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SettleAccountActivity instance) {
    // Calls get() once per injection; whether that returns a shared instance depends on the
    // provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SettleAccountActivity instance, SettlerPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
