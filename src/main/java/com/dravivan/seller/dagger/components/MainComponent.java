/*
 * Declares a @UserScope component whose single inject method fills a MainActivity's members from
 * MainModule and the HttpComponent it depends on.
 */
package com.dravivan.seller.dagger.components;

import com.dravivan.seller.dagger.HttpComponent;
import com.dravivan.seller.dagger.modules.MainModule;
import com.dravivan.seller.dagger.scope.UserScope;
import com.dravivan.seller.view.activity.MainActivity;

import dagger.Component;

@UserScope
@Component(dependencies = HttpComponent.class, modules = { MainModule.class })
public interface MainComponent {

    void inject(MainActivity activity);
}
