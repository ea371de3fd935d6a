/*
 * Dagger component that injects RateActivity from RateModule's view binding plus the bindings
 * HttpComponent exposes.
 */
package com.dravivan.seller.dagger;

import com.dravivan.seller.dagger.modules.RateModule;
import com.dravivan.seller.view.activity.RateActivity;

import dagger.Component;

@Component(dependencies = {HttpComponent.class}, modules = {RateModule.class})
public interface RateComponent {
    void inject(RateActivity activity);
}
