/*
 * Declares the @UserScope component for SettleAccountActivity; DaggerSettleComponent implements it
 * and needs both a SettlerModule and an HttpComponent before building.
 */
package com.dravivan.seller.dagger.components;

import com.dravivan.seller.dagger.modules.SettlerModule;
import com.dravivan.seller.dagger.scope.UserScope;
import com.dravivan.seller.view.activity.SettleAccountActivity;

import dagger.Component;

@UserScope
@Component(dependencies = HttpComponent.class, modules = { SettlerModule.class })
public interface SettleComponent {

    void inject(SettleAccountActivity activity);

}
