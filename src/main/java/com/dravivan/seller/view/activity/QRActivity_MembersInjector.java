/*
 * Fills QRActivity's package-visible mPresenter field, taking one AddQRPresenter from the provider
 * each time injectMembers runs.
 */
package com.dravivan.seller.view.activity;

import com.dravivan.seller.dagger.presenter.AddQRPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QRActivity_MembersInjector implements MembersInjector<QRActivity> {
  private final Provider<AddQRPresenter> mPresenterProvider;

  public QRActivity_MembersInjector(Provider<AddQRPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<QRActivity> create(Provider<AddQRPresenter> mPresenterProvider) {
    return new QRActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(QRActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * This assigns the field directly, so mPresenter must not be private and must stay in this
   * package.
   */
  public static void injectMPresenter(QRActivity instance, AddQRPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
