/*
 * Sets UpdateLoginActivity's mPresenter field to an UpdatePwdPresenter taken from a provider,
 * through injectMembers or the static helper.
 */
package com.dravivan.seller.view.activity;

import com.dravivan.seller.presenter.UpdatePwdPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateLoginActivity_MembersInjector implements MembersInjector<UpdateLoginActivity> {
    private final Provider<UpdatePwdPresenter> mPresenterProvider;

    public UpdateLoginActivity_MembersInjector(Provider<UpdatePwdPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<UpdateLoginActivity> create(Provider<UpdatePwdPresenter> mPresenterProvider) {
        return new UpdateLoginActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(UpdateLoginActivity instance) {
        injectMPresenter(instance, mPresenterProvider.get());
    }

    /**
     * The field is assigned directly, so UpdateLoginActivity.mPresenter has to stay non-private
     * and in this package; it holds the presenter that sends the signed password-change request.
     */
    public static void injectMPresenter(UpdateLoginActivity instance, UpdatePwdPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }

}
