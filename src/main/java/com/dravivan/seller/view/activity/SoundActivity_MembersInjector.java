/*
 * Sets SoundActivity's mPresenter field to a SoundPresenter supplied by a provider, through either
 * injectMembers or the static helper.
 */
package com.dravivan.seller.view.activity;

import com.dravivan.seller.presenter.SoundPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SoundActivity_MembersInjector implements MembersInjector<SoundActivity> {
    private final Provider<SoundPresenter> mPresenterProvider;

    public SoundActivity_MembersInjector(Provider<SoundPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<SoundActivity> create(Provider<SoundPresenter> mPresenterProvider) {
        return new SoundActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(SoundActivity instance) {
        injectMPresenter(instance, mPresenterProvider.get());
    }

    /**
     * The assignment reaches the field directly, so SoundActivity.mPresenter has to stay
     * non-private and in this package for the assignment to compile.
     */
    public static void injectMPresenter(SoundActivity instance, SoundPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }

}
