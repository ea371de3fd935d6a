/*
 * Dagger module that keeps the UpdatePwdContract.View passed to its constructor and returns that
 * same instance from provideView whenever the graph asks for it.
 */
package com.dravivan.seller.dagger.modules;

import com.dravivan.seller.presenter.UpdatePwdContract;

import dagger.Module;
import dagger.Provides;

/**
 * 修改密码
 */

@Module
public class UpdatePwdModule {
    private UpdatePwdContract.View view;

    public UpdatePwdModule(UpdatePwdContract.View view) {
        this.view = view;
    }

    @Provides
    public UpdatePwdContract.View provideView() {
        return view;
    }
}
