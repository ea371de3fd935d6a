/*
 * Declares a @UserScope component that injects a LimitActivity from LimitModule and the objects
 * exposed by HttpComponent.
 */
package com.dravivan.seller.dagger.components;

import com.dravivan.seller.dagger.modules.LimitModule;
import com.dravivan.seller.dagger.scope.UserScope;
import com.dravivan.seller.view.activity.LimitActivity;

import dagger.Component;

@UserScope
@Component(dependencies = HttpComponent.class, modules = { LimitModule.class })
public interface LimitComponent {

    void inject(LimitActivity activity);
}
