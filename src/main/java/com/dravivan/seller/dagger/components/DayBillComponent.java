/*
 * Declares a @UserScope component that depends on HttpComponent, includes DayBillModule, and fills
 * the injectable members of a DayBillActivity.
 */
package com.dravivan.seller.dagger.components;

import com.dravivan.seller.dagger.modules.DayBillModule;
import com.dravivan.seller.dagger.scope.UserScope;
import com.dravivan.seller.view.activity.DayBillActivity;

import dagger.Component;

@UserScope
@Component(dependencies = HttpComponent.class, modules = { DayBillModule.class })
public interface DayBillComponent {

    void inject(DayBillActivity activity);
}
