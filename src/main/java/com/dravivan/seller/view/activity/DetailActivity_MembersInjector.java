/*
 * Sets DetailActivity's mPresenter field to a DetailPresenter supplied by a provider, through
 * either injectMembers or the static helper.
 */
package com.dravivan.seller.view.activity;

import com.dravivan.seller.presenter.DetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailActivity_MembersInjector implements MembersInjector<DetailActivity> {
    private final Provider<DetailPresenter> mPresenterProvider;

    public DetailActivity_MembersInjector(Provider<DetailPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<DetailActivity> create(Provider<DetailPresenter> mPresenterProvider) {
        return new DetailActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(DetailActivity instance) {
        injectMPresenter(instance, mPresenterProvider.get());
    }

    /**
     * The assignment reaches the field directly, so DetailActivity.mPresenter has to stay
     * non-private and in this package for the assignment to compile.
     */
    public static void injectMPresenter(DetailActivity instance, DetailPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }

}
