/*
 * A presenter for the Tran contract that only stores the injected view and ApiService and declares
 * no methods of its own.
 */
package com.dravivan.seller.presenter;

import com.dravivan.seller.model.api.ApiService;

import javax.inject.Inject;

public class TranPresenter implements TranContract.Presenter{

    private TranContract.View view;
    private ApiService apiService;

    @Inject
    public TranPresenter(TranContract.View view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }




}
