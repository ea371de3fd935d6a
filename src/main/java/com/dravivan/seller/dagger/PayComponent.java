/*
 * Dagger component that injects PayActivity from PayModule's view binding plus the bindings
 * HttpComponent exposes.
 */
package com.dravivan.seller.dagger;

import com.dravivan.seller.dagger.modules.PayModule;
import com.dravivan.seller.view.activity.PayActivity;

import dagger.Component;

@Component(dependencies = {HttpComponent.class}, modules = {PayModule.class})
public interface PayComponent {
    void inject(PayActivity activity);
}
