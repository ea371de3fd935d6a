/*
 * Dagger members injector that fills PayActivity's mPresenter: create wraps a presenter Provider,
 * and injectMembers asks it for a presenter on each call, then passes it to the static
 * injectMPresenter. That method writes the package-visible field directly.
 */
package com.dravivan.seller.view.activity;

import com.dravivan.seller.dagger.presenter.PayPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayActivity_MembersInjector implements MembersInjector<PayActivity> {
    private final Provider<PayPresenter> mPresenterProvider;

    public PayActivity_MembersInjector(Provider<PayPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<PayActivity> create(Provider<PayPresenter> mPresenterProvider) {
        return new PayActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(PayActivity instance) {
        injectMPresenter(instance, this.mPresenterProvider.get());
    }

    public static void injectMPresenter(PayActivity instance, PayPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
