/*
 * Declares the @UserScope component through which a LoginActivity receives its members, built from
 * LoginModule and HttpComponent.
 */
package com.dravivan.seller.dagger.components;

import com.dravivan.seller.dagger.modules.LoginModule;
import com.dravivan.seller.dagger.scope.UserScope;
import com.dravivan.seller.view.activity.LoginActivity;

import dagger.Component;

@UserScope
@Component(dependencies = HttpComponent.class, modules = { LoginModule.class })
public interface LoginComponent {

    void inject(LoginActivity activity);
}
