/*
 * Dagger module that keeps the DayBillContract.View given to its constructor and provides that
 * same instance wherever it is injected, such as into DayBillPresenter.
 */
package com.dravivan.seller.dagger.modules;

import com.dravivan.seller.presenter.DayBillContract;

import dagger.Module;
import dagger.Provides;

/**
 * 日账单
 */

@Module
public class DayBillModule {
    private DayBillContract.View view;

    public DayBillModule(DayBillContract.View view) {
        this.view = view;
    }

    @Provides
    public DayBillContract.View provideView() {
        return view;
    }
}
