/*
 * A Dagger factory that exposes SplashModule's stored view as a Factory of SplashContract.View. It
 * is unscoped, so each get() asks the module again.
 */
package com.dravivan.seller.dagger.modules;

import com.dravivan.seller.presenter.SplashContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the module's view on every get(); a null view throws NullPointerException.
 */
public final class SplashModule_ProvideViewFactory implements Factory<SplashContract.View> {
  private final SplashModule module;

  public SplashModule_ProvideViewFactory(SplashModule module) {
    this.module = module;
  }

  @Override
  public SplashContract.View get() {
    return provideView(module);
  }

  public static SplashModule_ProvideViewFactory create(SplashModule module) {
    return new SplashModule_ProvideViewFactory(module);
  }

  public static SplashContract.View provideView(SplashModule instance) {
    // The static form is callable by component code directly. The check turns a null stored view
    // into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
