/*
 * Declares a @UserScope component with one inject method that fills a SplashActivity's members
 * from SplashModule and the HttpComponent dependency it names.
 */
package com.dravivan.seller.dagger.components;

import com.dravivan.seller.dagger.HttpComponent;
import com.dravivan.seller.dagger.modules.SplashModule;
import com.dravivan.seller.dagger.scope.UserScope;
import com.dravivan.seller.view.activity.SplashActivity;

import dagger.Component;

@UserScope
@Component(dependencies = HttpComponent.class, modules = { SplashModule.class })
public interface SplashComponent {

    void inject(SplashActivity activity);
}
