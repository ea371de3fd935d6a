/*
 * Declares a UserScope injector that combines AddQRModule with an HttpComponent dependency to fill
 * a QRActivity's members through inject.
 */
package com.dravivan.seller.dagger.components;

import com.dravivan.seller.dagger.modules.AddQRModule;
import com.dravivan.seller.dagger.scope.UserScope;
import com.dravivan.seller.view.activity.QRActivity;

import dagger.Component;

@UserScope
@Component(dependencies = {HttpComponent.class}, modules = {AddQRModule.class})
public interface AddQRComponent {
    void inject(QRActivity qrActivity);
}
