/*
 * Declares the @UserScope component for DetailActivity, drawing bindings from DetailModule and
 * from the objects HttpComponent exposes to dependents.
 */
package com.dravivan.seller.dagger.components;

import com.dravivan.seller.dagger.modules.DetailModule;
import com.dravivan.seller.dagger.scope.UserScope;
import com.dravivan.seller.view.activity.DetailActivity;

import dagger.Component;

@UserScope
@Component(dependencies = HttpComponent.class, modules = { DetailModule.class })
public interface DetailComponent {

    void inject(DetailActivity activity);
}
