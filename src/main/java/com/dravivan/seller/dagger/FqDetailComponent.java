/*
 * Dagger component that injects FqDetailActivity, combining FqDetailModule's view binding with the
 * bindings exposed by HttpComponent.
 */
package com.dravivan.seller.dagger;

import com.dravivan.seller.dagger.modules.FqDetailModule;
import com.dravivan.seller.view.activity.FqDetailActivity;

import dagger.Component;

@Component(dependencies = {HttpComponent.class}, modules = {FqDetailModule.class})
public interface FqDetailComponent {
    void inject(FqDetailActivity activity);
}
