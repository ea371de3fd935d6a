/*
 * A Dagger factory that exposes MainModule's stored view as a Factory of MainContract.View. It is
 * unscoped, so each get() asks the module again.
 */
package com.dravivan.seller.dagger.modules;

import com.dravivan.seller.presenter.MainContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the module's view on every get(); a null view throws NullPointerException.
 */
public final class MainModule_ProvideViewFactory implements Factory<MainContract.View> {
  private final MainModule module;

  public MainModule_ProvideViewFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public MainContract.View get() {
    return provideView(module);
  }

  public static MainModule_ProvideViewFactory create(MainModule module) {
    return new MainModule_ProvideViewFactory(module);
  }

  public static MainContract.View provideView(MainModule instance) {
    // The static form is callable by component code directly. The check turns a null stored view
    // into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
