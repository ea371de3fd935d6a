package com.dravivan.seller.view.activity;

import com.dravivan.seller.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter on an existing MainActivity. Each injectMembers call asks the provider for
 * an instance.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
    private final Provider<MainPresenter> mPresenterProvider;

    public MainActivity_MembersInjector(Provider<MainPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<MainActivity> create(Provider<MainPresenter> mPresenterProvider) {
        return new MainActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(MainActivity instance) {
        injectMPresenter(instance, mPresenterProvider.get());
    }

    /**
     * Direct field write, so MainActivity.mPresenter must remain non-private.
     */
    public static void injectMPresenter(MainActivity instance, MainPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }

}
