/*
 * Declares the @UserScope component that injects a RateActivity from RateModule and the objects
 * HttpComponent exposes to dependents.
 */
package com.dravivan.seller.dagger.components;

import com.dravivan.seller.dagger.modules.RateModule;
import com.dravivan.seller.dagger.scope.UserScope;
import com.dravivan.seller.view.activity.RateActivity;

import dagger.Component;

@UserScope
@Component(dependencies = HttpComponent.class, modules = { RateModule.class })
public interface RateComponent {

    void inject(RateActivity activity);
}
