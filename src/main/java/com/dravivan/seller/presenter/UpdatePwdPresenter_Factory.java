/*
 * Builds a new UpdatePwdPresenter on each get() call, using the view and ApiService drawn from the
 * two providers at that moment.
 */
package com.dravivan.seller.presenter;

import com.dravivan.seller.model.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdatePwdPresenter_Factory implements Factory<UpdatePwdPresenter> {
    private final Provider<UpdatePwdContract.View> viewProvider;
    private final Provider<ApiService> apiServiceProvider;

    public UpdatePwdPresenter_Factory(Provider<UpdatePwdContract.View> viewProvider, Provider<ApiService> apiServiceProvider){

        this.viewProvider = viewProvider;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public UpdatePwdPresenter get() {
        // The providers are read on every call, so the presenter gets whatever view and service
        // they supply at that time, and no presenter instance is cached here.
        return new UpdatePwdPresenter(viewProvider.get(),apiServiceProvider.get());

    }

    public static Factory<UpdatePwdPresenter> create(Provider<UpdatePwdContract.View> viewProvider, Provider<ApiService> apiServiceProvider) {

        return new UpdatePwdPresenter_Factory(viewProvider, apiServiceProvider);

    }
}
