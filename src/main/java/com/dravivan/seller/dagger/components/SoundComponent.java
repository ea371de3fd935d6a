/*
 * Declares the @UserScope component for SoundActivity, implemented by DaggerSoundComponent, which
 * builds a SoundPresenter from SoundModule's view and HttpComponent's ApiService.
 */
package com.dravivan.seller.dagger.components;

import com.dravivan.seller.dagger.HttpComponent;
import com.dravivan.seller.dagger.modules.SoundModule;
import com.dravivan.seller.dagger.scope.UserScope;
import com.dravivan.seller.view.activity.SoundActivity;

import dagger.Component;

@UserScope
@Component(dependencies = HttpComponent.class, modules = { SoundModule.class })
public interface SoundComponent {

    void inject(SoundActivity activity);
}
