/*
 * Fills QrListActivity's package-visible mPresenter field with one QRPresenter taken from the
 * provider on each injectMembers call.
 */
package com.dravivan.seller.view.activity;

import com.dravivan.seller.dagger.presenter.QRPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QrListActivity_MembersInjector implements MembersInjector<QrListActivity> {
  private final Provider<QRPresenter> mPresenterProvider;

  public QrListActivity_MembersInjector(Provider<QRPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<QrListActivity> create(Provider<QRPresenter> mPresenterProvider) {
    return new QrListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(QrListActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Assigns the field directly, so mPresenter must stay non-private and in this package.
   */
  public static void injectMPresenter(QrListActivity instance, QRPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
