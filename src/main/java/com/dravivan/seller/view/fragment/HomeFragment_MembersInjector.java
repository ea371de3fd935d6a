/*
 * Sets the homePresenter field of a HomeFragment from a Provider. create wraps the provider, and
 * each injectMembers call asks it for a presenter and assigns that presenter through the static
 * injectHomePresenter.
 */
package com.dravivan.seller.view.fragment;

import com.dravivan.seller.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<HomePresenter> homePresenterProvider;

  public HomeFragment_MembersInjector(Provider<HomePresenter> homePresenterProvider) {
    this.homePresenterProvider = homePresenterProvider;
  }

  public static MembersInjector<HomeFragment> create(Provider<HomePresenter> homePresenterProvider) {
    return new HomeFragment_MembersInjector(homePresenterProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // get runs on every injection, so whether fragments share one presenter depends on the
    // provider's scope.
    injectHomePresenter(instance, homePresenterProvider.get());
  }

  public static void injectHomePresenter(HomeFragment instance, HomePresenter homePresenter) {
    instance.homePresenter = homePresenter;
  }
}
