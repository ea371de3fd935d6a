/*
 * Copies a presenter from a Provider into FqDetailActivity.mPresenter, which has package
 * visibility so this class in the same package can assign it. injectMembers pulls a presenter from
 * the provider on each call and passes it to the static injectMPresenter, which also works on its
 * own with a ready presenter.
 */
package com.dravivan.seller.view.activity;

import com.dravivan.seller.dagger.presenter.FqDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FqDetailActivity_MembersInjector implements MembersInjector<FqDetailActivity> {
  private final Provider<FqDetailPresenter> mPresenterProvider;

  public FqDetailActivity_MembersInjector(Provider<FqDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FqDetailActivity> create(
      Provider<FqDetailPresenter> mPresenterProvider) {
    return new FqDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FqDetailActivity instance) {
    // Provider.get() runs on each injection, so the presenter's scope decides whether repeated
    // injections share one instance.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(FqDetailActivity instance, FqDetailPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
