/*
 * Holds the view handed over by the splash screen and supplies it to Dagger as
 * SplashContract.View.
 */
package com.dravivan.seller.dagger.modules;

import com.dravivan.seller.presenter.SplashContract;

import dagger.Module;
import dagger.Provides;

/**
 * 启动页
 */

@Module
public class SplashModule {
    private SplashContract.View view;

    public SplashModule(SplashContract.View view) {
        this.view = view;
    }

    @Provides
    public SplashContract.View provideView() {
        // A null view is returned as stored; the generated null checks reject it later.
        return view;
    }
}
