/*
 * Declares the @UserScope component for UpdateLoginActivity, implemented by
 * DaggerUpdatePwdComponent, which assigns it a freshly built UpdatePwdPresenter on each inject.
 */
package com.dravivan.seller.dagger.components;

import com.dravivan.seller.dagger.modules.UpdatePwdModule;
import com.dravivan.seller.dagger.scope.UserScope;
import com.dravivan.seller.view.activity.UpdateLoginActivity;

import dagger.Component;

@UserScope
@Component(dependencies = HttpComponent.class, modules = { UpdatePwdModule.class })
public interface UpdatePwdComponent {

    void inject(UpdateLoginActivity activity);
}
