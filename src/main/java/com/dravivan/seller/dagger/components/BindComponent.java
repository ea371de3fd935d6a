/*
 * Declares a UserScope injector built from BindModule plus an HttpComponent dependency, used to
 * populate a BindSoundActivity's members through inject.
 */
package com.dravivan.seller.dagger.components;

import com.dravivan.seller.dagger.HttpComponent;
import com.dravivan.seller.dagger.modules.BindModule;
import com.dravivan.seller.dagger.scope.UserScope;
import com.dravivan.seller.view.activity.BindSoundActivity;

import dagger.Component;

@UserScope
@Component(dependencies = {HttpComponent.class}, modules = {BindModule.class})
public interface BindComponent {
    void inject(BindSoundActivity bindSoundActivity);
}
