/*
 * Wires SplashActivity to its presenter. The Builder takes a SplashModule and an HttpComponent,
 * and build() demands both. The component keeps both. Each inject call makes a SplashPresenter
 * from the module's view and the component's ApiService, then sets it on the activity through
 * SplashActivity_MembersInjector.
 */
package com.dravivan.seller.dagger.components;

import com.dravivan.seller.dagger.HttpComponent;
import com.dravivan.seller.dagger.modules.SplashModule;
import com.dravivan.seller.presenter.SplashPresenter;
import com.dravivan.seller.view.activity.SplashActivity;
import com.dravivan.seller.view.activity.SplashActivity_MembersInjector;

import dagger.internal.Preconditions;

/**
 * Builds SplashActivity's presenter from a SplashModule and the ApiService of a supplied
 * HttpComponent.
 */
public final class DaggerSplashComponent implements SplashComponent {
  private SplashModule splashModule;

  /**
   * Kept because each injection asks it for the ApiService again; no ApiService is cached here.
   */
  private HttpComponent httpComponent;

  private DaggerSplashComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.splashModule = builder.splashModule;
    this.httpComponent = builder.httpComponent;
  }

  @Override
  public void inject(SplashActivity activity) {
    injectSplashActivity(activity);
  }

  /**
   * Each call makes a new SplashPresenter and calls provideView() again; a null view or ApiService
   * throws NullPointerException.
   */
  private SplashActivity injectSplashActivity(SplashActivity instance) {
    // The arguments are evaluated in order, provideView() before getApiService(), so a null view
    // fails before the ApiService is ever requested.
    SplashActivity_MembersInjector.injectSplashPresenter(
        instance,
        new SplashPresenter(
            Preconditions.checkNotNull(
                splashModule.provideView(),
                "Cannot return null from a non-@Nullable @Provides method"),
            Preconditions.checkNotNull(
                httpComponent.getApiService(),
                "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  public static final class Builder {
    private SplashModule splashModule;

    private HttpComponent httpComponent;

    private Builder() {}

    /**
     * Both setters must be called first. A missing one gives IllegalStateException with that
     * type's canonical name, while a null passed to a setter has already thrown
     * NullPointerException there.
     */
    public SplashComponent build() {
      if (splashModule == null) {
        throw new IllegalStateException(SplashModule.class.getCanonicalName() + " must be set");
      }
      if (httpComponent == null) {
        throw new IllegalStateException(HttpComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSplashComponent(this);
    }

    public Builder splashModule(SplashModule splashModule) {
      this.splashModule = Preconditions.checkNotNull(splashModule);
      return this;
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on null and otherwise returns its
     * argument, so the field is never set to null.
     */
    public Builder httpComponent(HttpComponent httpComponent) {
      this.httpComponent = Preconditions.checkNotNull(httpComponent);
      return this;
    }
  }
}
