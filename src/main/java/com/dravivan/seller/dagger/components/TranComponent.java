/*
 * Declares the @UserScope component for TransactionFragment; DaggerTranComponent implements it by
 * handing the fragment a new TranPresenter on each inject.
 */
package com.dravivan.seller.dagger.components;

import com.dravivan.seller.dagger.modules.TranModule;
import com.dravivan.seller.dagger.scope.UserScope;
import com.dravivan.seller.view.fragment.TransactionFragment;

import dagger.Component;

@UserScope
@Component(dependencies = HttpComponent.class, modules = { TranModule.class })
public interface TranComponent {

    void inject(TransactionFragment fragment);
}
