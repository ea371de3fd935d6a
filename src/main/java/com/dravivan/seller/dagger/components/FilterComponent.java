/*
 * Declares a @UserScope component combining FilterModule with HttpComponent's exposed objects to
 * inject the members of a FilterActivity instance.
 */
package com.dravivan.seller.dagger.components;

import com.dravivan.seller.dagger.modules.FilterModule;
import com.dravivan.seller.dagger.scope.UserScope;
import com.dravivan.seller.view.activity.FilterActivity;

import dagger.Component;

@UserScope
@Component(dependencies = HttpComponent.class, modules = { FilterModule.class })
public interface FilterComponent {

    void inject(FilterActivity activity);
}
