/*
 * Dagger members injector for StatisticsFragment. It holds a provider for the presenter, and
 * injectMembers takes one instance from that provider and assigns it to the fragment's mPresenter
 * field.
 */
package com.dravivan.seller.view.fragment;

import com.dravivan.seller.dagger.presenter.StatisticsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StatisticsFragment_MembersInjector implements MembersInjector<StatisticsFragment> {
  private final Provider<StatisticsPresenter> mPresenterProvider;

  public StatisticsFragment_MembersInjector(Provider<StatisticsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StatisticsFragment> create(
      Provider<StatisticsPresenter> mPresenterProvider) {
    return new StatisticsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StatisticsFragment instance) {
    // get() is called once per injection; whether it returns a new or a shared presenter depends
    // on the provider's binding.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * A direct field write, which is why mPresenter must not be private.
   */
  public static void injectMPresenter(StatisticsFragment instance, StatisticsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
