/*
 * Implements HomeComponent for HomeFragment, which is a fragment rather than an activity. A
 * Builder requires a HomeModule and an HttpComponent, and build fails with IllegalStateException
 * if either was not provided. On inject, a new HomePresenter is made from the module's view and
 * the HttpComponent's ApiService and placed in the fragment through injectHomePresenter, so each
 * injected fragment receives its own presenter.
 */
package com.dravivan.seller.dagger.components;

import com.dravivan.seller.dagger.modules.HomeModule;
import com.dravivan.seller.presenter.HomePresenter;
import com.dravivan.seller.view.fragment.HomeFragment;
import com.dravivan.seller.view.fragment.HomeFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerHomeComponent implements HomeComponent {
  private HomeModule homeModule;

  private HttpComponent httpComponent;

  /**
   * Private; only Builder.build creates instances, after confirming both inputs are present.
   */
  private DaggerHomeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.homeModule = builder.homeModule;
    this.httpComponent = builder.httpComponent;
  }

  @Override
  public void inject(HomeFragment homeFragment) {
    injectHomeFragment(homeFragment);
  }

  /**
   * A null view or ApiService is rejected by checkNotNull before construction; the return value is
   * not used by inject.
   */
  private HomeFragment injectHomeFragment(HomeFragment instance) {
    HomeFragment_MembersInjector.injectHomePresenter(
        instance,
        new HomePresenter(
            Preconditions.checkNotNull(
                homeModule.provideView(),
                "Cannot return null from a non-@Nullable @Provides method"),
            Preconditions.checkNotNull(
                httpComponent.getApiService(),
                "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  public static final class Builder {
    private HomeModule homeModule;

    private HttpComponent httpComponent;

    private Builder() {}

    public HomeComponent build() {
      // The module check precedes the HttpComponent check, so only the first absent dependency is
      // reported.
      if (homeModule == null) {
        throw new IllegalStateException(HomeModule.class.getCanonicalName() + " must be set");
      }
      if (httpComponent == null) {
        throw new IllegalStateException(HttpComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeComponent(this);
    }

    /**
     * Rejects null at once; a later call replaces the stored module.
     */
    public Builder homeModule(HomeModule homeModule) {
      this.homeModule = Preconditions.checkNotNull(homeModule);
      return this;
    }

    public Builder httpComponent(HttpComponent httpComponent) {
      this.httpComponent = Preconditions.checkNotNull(httpComponent);
      return this;
    }
  }
}
