/*
 * Dagger component that injects FqActivity from FqModule's view and the bindings HttpComponent
 * exposes.
 */
package com.dravivan.seller.dagger;

import com.dravivan.seller.dagger.modules.FqModule;
import com.dravivan.seller.view.activity.FqActivity;

import dagger.Component;

@Component(dependencies = {HttpComponent.class}, modules = {FqModule.class})
public interface FqComponent {
    void inject(FqActivity activity);
}
