/*
 * Sets DayBillActivity's mPresenter field to a DayBillPresenter obtained from a provider, through
 * injectMembers or the static helper.
 */
package com.dravivan.seller.view.activity;

import com.dravivan.seller.presenter.DayBillPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DayBillActivity_MembersInjector implements MembersInjector<DayBillActivity> {
    private final Provider<DayBillPresenter> mPresenterProvider;

    public DayBillActivity_MembersInjector(Provider<DayBillPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<DayBillActivity> create(Provider<DayBillPresenter> mPresenterProvider) {
        return new DayBillActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(DayBillActivity instance) {
        injectMPresenter(instance, mPresenterProvider.get());
    }

    /**
     * This is a direct field write, so DayBillActivity.mPresenter has to stay non-private and in
     * this package; it is the presenter that setComponent's inject call fills in.
     */
    public static void injectMPresenter(DayBillActivity instance, DayBillPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }

}
