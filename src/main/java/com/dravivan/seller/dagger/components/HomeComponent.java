/*
 * Declares the @UserScope component that injects a HomeFragment using HomeModule plus the objects
 * HttpComponent exposes.
 */
package com.dravivan.seller.dagger.components;

import com.dravivan.seller.dagger.modules.HomeModule;
import com.dravivan.seller.dagger.scope.UserScope;
import com.dravivan.seller.view.fragment.HomeFragment;

import dagger.Component;

@UserScope
@Component(dependencies = HttpComponent.class, modules = { HomeModule.class })
public interface HomeComponent {

    void inject(HomeFragment fragment);
}
