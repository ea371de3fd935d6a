/*
 * Sets SplashActivity's splashPresenter field to a SplashPresenter obtained from a provider,
 * through injectMembers or the static helper.
 */
package com.dravivan.seller.view.activity;

import com.dravivan.seller.presenter.SplashPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
    private final Provider<SplashPresenter> splashPresenterProvider;

    public SplashActivity_MembersInjector(Provider<SplashPresenter> splashPresenterProvider) {
        this.splashPresenterProvider = splashPresenterProvider;
    }

    public static MembersInjector<SplashActivity> create(Provider<SplashPresenter> splashPresenterProvider) {
        return new SplashActivity_MembersInjector(splashPresenterProvider);
    }

    @Override
    public void injectMembers(SplashActivity instance) {
        injectSplashPresenter(instance, splashPresenterProvider.get());
    }

    /**
     * The field here is named splashPresenter, not mPresenter, and it is written directly, so it
     * has to stay non-private and in this package for the assignment to compile.
     */
    public static void injectSplashPresenter(SplashActivity instance, SplashPresenter splashPresenter) {
        instance.splashPresenter = splashPresenter;
    }

}
