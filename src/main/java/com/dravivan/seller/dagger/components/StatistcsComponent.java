/*
 * Declares the @UserScope component for StatisticsFragment, implemented by
 * DaggerStatistcsComponent, which needs a StatisticsModule and an HttpComponent to build.
 */
package com.dravivan.seller.dagger.components;

import com.dravivan.seller.dagger.modules.StatisticsModule;
import com.dravivan.seller.dagger.scope.UserScope;
import com.dravivan.seller.view.fragment.StatisticsFragment;

import dagger.Component;

@UserScope
@Component(dependencies = HttpComponent.class, modules = { StatisticsModule.class })
public interface StatistcsComponent {

    void inject(StatisticsFragment fragment);
}
