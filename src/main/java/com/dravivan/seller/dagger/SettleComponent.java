/*
 * Dagger component that injects SettleAccountActivity, combining SettlerModule's SettleContract
 * view binding with the bindings exposed by HttpComponent.
 */
package com.dravivan.seller.dagger;

import com.dravivan.seller.dagger.modules.SettlerModule;
import com.dravivan.seller.view.activity.SettleAccountActivity;

import dagger.Component;

@Component(dependencies = {HttpComponent.class}, modules = {SettlerModule.class})
public interface SettleComponent {
    void inject(SettleAccountActivity settleAccountActivity);
}
