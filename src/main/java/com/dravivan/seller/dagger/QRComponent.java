/*
 * Dagger component that injects QrListActivity from QRModule's view binding plus the bindings
 * HttpComponent exposes.
 */
package com.dravivan.seller.dagger;

import com.dravivan.seller.dagger.modules.QRModule;
import com.dravivan.seller.view.activity.QrListActivity;

import dagger.Component;

@Component(dependencies = {HttpComponent.class}, modules = {QRModule.class})
public interface QRComponent {
    void inject(QrListActivity activity);
}
