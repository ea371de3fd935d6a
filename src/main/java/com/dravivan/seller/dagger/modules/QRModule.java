/*
 * Dagger module that stores the QRContract.View from its constructor and provides that one
 * instance to the graph.
 */
package com.dravivan.seller.dagger.modules;

import com.dravivan.seller.dagger.presenter.QRContract;

import dagger.Provides;

@dagger.Module
public class QRModule {
    private QRContract.View view;

    public QRModule(QRContract.View view) {
        this.view = view;
    }

    @Provides
    public QRContract.View provideView() {
        return view;
    }
}
