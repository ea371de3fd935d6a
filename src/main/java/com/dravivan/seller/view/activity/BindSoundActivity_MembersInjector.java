/*
 * Sets BindSoundActivity's mPresenter field to a BindPresenter supplied by a provider, either
 * through injectMembers or through the static helper.
 */
package com.dravivan.seller.view.activity;

import com.dravivan.seller.presenter.BindPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindSoundActivity_MembersInjector implements MembersInjector<BindSoundActivity> {
    private final Provider<BindPresenter> mPresenterProvider;

    public BindSoundActivity_MembersInjector(Provider<BindPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<BindSoundActivity> create(Provider<BindPresenter> mPresenterProvider) {
        return new BindSoundActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(BindSoundActivity instance) {
        injectMPresenter(instance, mPresenterProvider.get());
    }

    /**
     * This writes the field directly, so BindSoundActivity.mPresenter has to stay non-private and
     * in this package for the assignment to compile.
     */
    public static void injectMPresenter(BindSoundActivity instance, BindPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }

}
