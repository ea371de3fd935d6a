/*
 * Dagger component that injects a QRActivity, taking its ApiService from an HttpComponent and its
 * other bindings from AddQRModule.
 */
package com.dravivan.seller.dagger;

import com.dravivan.seller.dagger.modules.AddQRModule;
import com.dravivan.seller.view.activity.QRActivity;

import dagger.Component;

@Component(dependencies = HttpComponent.class, modules = AddQRModule.class)
public interface AddQRComponent {
    void inject(QRActivity qrActivity);
}
