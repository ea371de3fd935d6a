/*
 * Dagger module that keeps the SoundContract.View passed to its constructor and returns that same
 * instance from provideView whenever the graph asks for it.
 */
package com.dravivan.seller.dagger.modules;

import com.dravivan.seller.presenter.SoundContract;

import dagger.Module;
import dagger.Provides;

/**
 * 音箱
 */

@Module
public class SoundModule {
    private SoundContract.View view;

    public SoundModule(SoundContract.View view) {
        this.view = view;
    }

    @Provides
    public SoundContract.View provideView() {
        return view;
    }
}
