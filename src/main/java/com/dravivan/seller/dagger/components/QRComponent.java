/*
 * Declares a @UserScope component for injecting a QrListActivity, using QRModule and the objects
 * HttpComponent exposes to dependents.
 */
package com.dravivan.seller.dagger.components;

import com.dravivan.seller.dagger.modules.QRModule;
import com.dravivan.seller.dagger.scope.UserScope;
import com.dravivan.seller.view.activity.QrListActivity;

import dagger.Component;

@UserScope
@Component(dependencies = HttpComponent.class, modules = { QRModule.class })
public interface QRComponent {

    void inject(QrListActivity activity);
}
