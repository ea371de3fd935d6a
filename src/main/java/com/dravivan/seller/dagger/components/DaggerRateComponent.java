/*
 * Implements RateComponent for RateActivity. The Builder requires a RateModule and an
 * HttpComponent, each checked for null when set and again for presence in build. initialize copies
 * them into fields. Each inject call builds a new RatePresenter from the module's provideView
 * result and the HttpComponent's ApiService and gives it to RateActivity_MembersInjector, so
 * presenters are never shared between injected activities.
 */
package com.dravivan.seller.dagger.components;

import com.dravivan.seller.dagger.modules.RateModule;
import com.dravivan.seller.presenter.RatePresenter;
import com.dravivan.seller.view.activity.RateActivity;
import com.dravivan.seller.view.activity.RateActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerRateComponent implements RateComponent {
  private RateModule rateModule;

  private HttpComponent httpComponent;

  /**
   * Private; only Builder.build, after its presence checks, constructs this component.
   */
  private DaggerRateComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.rateModule = builder.rateModule;
    this.httpComponent = builder.httpComponent;
  }

  @Override
  public void inject(RateActivity rateActivity) {
    injectRateActivity(rateActivity);
  }

  /**
   * A null from either provideView or getApiService is caught by checkNotNull, which throws before
   * the presenter is created; inject discards the returned instance.
   */
  private RateActivity injectRateActivity(RateActivity instance) {
    RateActivity_MembersInjector.injectMPresenter(
        instance,
        new RatePresenter(
            Preconditions.checkNotNull(
                rateModule.provideView(),
                "Cannot return null from a non-@Nullable @Provides method"),
            Preconditions.checkNotNull(
                httpComponent.getApiService(),
                "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  public static final class Builder {
    private RateModule rateModule;

    private HttpComponent httpComponent;

    private Builder() {}

    public RateComponent build() {
      // Checks the module first, so when both are missing the exception names RateModule.
      if (rateModule == null) {
        throw new IllegalStateException(RateModule.class.getCanonicalName() + " must be set");
      }
      if (httpComponent == null) {
        throw new IllegalStateException(HttpComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRateComponent(this);
    }

    /**
     * Null is rejected on entry; later calls overwrite the previous module.
     */
    public Builder rateModule(RateModule rateModule) {
      this.rateModule = Preconditions.checkNotNull(rateModule);
      return this;
    }

    public Builder httpComponent(HttpComponent httpComponent) {
      this.httpComponent = Preconditions.checkNotNull(httpComponent);
      return this;
    }
  }
}
