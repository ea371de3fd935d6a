/*
 * Declares the @UserScope component that injects a PayActivity, combining PayModule with the
 * objects HttpComponent makes available.
 */
package com.dravivan.seller.dagger.components;

import com.dravivan.seller.dagger.modules.PayModule;
import com.dravivan.seller.dagger.scope.UserScope;
import com.dravivan.seller.view.activity.PayActivity;

import dagger.Component;

@UserScope
@Component(dependencies = HttpComponent.class, modules = { PayModule.class })
public interface PayComponent {

    void inject(PayActivity activity);
}
