/*
 * Dagger component that injects FilterActivity from FilterModule's view binding plus whatever
 * HttpComponent exposes.
 */
package com.dravivan.seller.dagger;

import com.dravivan.seller.dagger.modules.FilterModule;
import com.dravivan.seller.view.activity.FilterActivity;

import dagger.Component;

@Component(dependencies = {HttpComponent.class}, modules = {FilterModule.class})
public interface FilterComponent {
    void inject(FilterActivity activity);
}
