/*
 * Holds the view handed over by the main screen and supplies it to Dagger as MainContract.View.
 */
package com.dravivan.seller.dagger.modules;

import com.dravivan.seller.presenter.MainContract;

import dagger.Module;
import dagger.Provides;

/**
 * 主页面
 */

@Module
public class MainModule {
    private MainContract.View view;

    public MainModule(MainContract.View view) {
        this.view = view;
    }

    @Provides
    public MainContract.View provideView() {
        // A null view is returned as stored; the generated null checks reject it later.
        return view;
    }
}
