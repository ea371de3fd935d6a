/*
 * Supplies FqDetailActivity with its presenter. The Builder takes an FqDetailModule and an
 * HttpComponent, and build() rejects the case where either one is missing. Each inject call
 * creates a new FqDetailPresenter from the module's view and the given HttpComponent's ApiService,
 * and stores it through FqDetailActivity_MembersInjector.
 */
package com.dravivan.seller.dagger;

import com.dravivan.seller.dagger.modules.FqDetailModule;
import com.dravivan.seller.dagger.presenter.FqDetailPresenter;
import com.dravivan.seller.view.activity.FqDetailActivity;
import com.dravivan.seller.view.activity.FqDetailActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerFqDetailComponent implements FqDetailComponent {
  private FqDetailModule fqDetailModule;

  private HttpComponent httpComponent;

  private DaggerFqDetailComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * The constructor is private, so this Builder is the only way to obtain the component.
   */
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.fqDetailModule = builder.fqDetailModule;
    this.httpComponent = builder.httpComponent;
  }

  @Override
  public void inject(FqDetailActivity fqDetailActivity) {
    injectFqDetailActivity(fqDetailActivity);
  }

  /**
   * The view argument is evaluated before the ApiService, so a null view fails first and
   * getApiService is then never called.
   */
  private FqDetailActivity injectFqDetailActivity(FqDetailActivity instance) {
    FqDetailActivity_MembersInjector.injectMPresenter(
        instance,
        new FqDetailPresenter(
            Preconditions.checkNotNull(
                fqDetailModule.provideView(),
                "Cannot return null from a non-@Nullable @Provides method"),
            Preconditions.checkNotNull(
                httpComponent.getApiService(),
                "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  public static final class Builder {
    private FqDetailModule fqDetailModule;

    private HttpComponent httpComponent;

    private Builder() {}

    public FqDetailComponent build() {
      // Example: builder().fqDetailModule(m).build() passes this check, then throws
      // IllegalStateException naming HttpComponent's canonical name.
      if (fqDetailModule == null) {
        throw new IllegalStateException(FqDetailModule.class.getCanonicalName() + " must be set");
      }
      if (httpComponent == null) {
        throw new IllegalStateException(HttpComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFqDetailComponent(this);
    }

    /**
     * Returns this Builder, so the setters chain in any order.
     */
    public Builder fqDetailModule(FqDetailModule fqDetailModule) {
      this.fqDetailModule = Preconditions.checkNotNull(fqDetailModule);
      return this;
    }

    public Builder httpComponent(HttpComponent httpComponent) {
      this.httpComponent = Preconditions.checkNotNull(httpComponent);
      return this;
    }
  }
}
