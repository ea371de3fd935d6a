/*
 * Declares a component backed by ApplicationModule that exposes no provision or injection methods.
 */
package com.dravivan.seller.dagger.components;

import com.dravivan.seller.dagger.modules.ApplicationModule;

import dagger.Component;

@Component(modules = ApplicationModule.class)
public interface ApplicationComponent {
}
