/*
 * Dagger component that injects StatisticsFragment, combining StatisticsModule's view binding with
 * the bindings HttpComponent exposes.
 */
package com.dravivan.seller.dagger;

import com.dravivan.seller.dagger.modules.StatisticsModule;
import com.dravivan.seller.view.fragment.StatisticsFragment;

import dagger.Component;

@Component(dependencies = {HttpComponent.class}, modules = {StatisticsModule.class})
public interface StatistcsComponent {
    void inject(StatisticsFragment fragment);
}
