/*
 * Dagger component that injects LimitActivity from LimitModule's view binding plus the bindings
 * HttpComponent exposes.
 */
package com.dravivan.seller.dagger;

import com.dravivan.seller.dagger.modules.LimitModule;
import com.dravivan.seller.view.activity.LimitActivity;

import dagger.Component;

@Component(dependencies = {HttpComponent.class}, modules = {LimitModule.class})
public interface LimitComponent {
    void inject(LimitActivity activity);
}
