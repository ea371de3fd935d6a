/*
 * Turns a RateModule and an HttpComponent into a RateComponent whose inject gives RateActivity a
 * new RatePresenter. The presenter is created from the module's view and the HttpComponent's
 * ApiService and is set through RateActivity_MembersInjector. The Builder is the only way in.
 */
package com.dravivan.seller.dagger;

import com.dravivan.seller.dagger.modules.RateModule;
import com.dravivan.seller.dagger.presenter.RatePresenter;
import com.dravivan.seller.view.activity.RateActivity;
import com.dravivan.seller.view.activity.RateActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerRateComponent implements RateComponent {
  private RateModule rateModule;

  private HttpComponent httpComponent;

  /**
   * Private, so instances come only from Builder.build(), after both dependencies are verified.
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
   * The view is fetched and null-checked before getApiService runs; either null throws
   * NullPointerException and leaves the activity without a new presenter.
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
      // Example: builder().rateModule(m).build() fails at the second check because no
      // HttpComponent was set.
      if (rateModule == null) {
        throw new IllegalStateException(RateModule.class.getCanonicalName() + " must be set");
      }
      if (httpComponent == null) {
        throw new IllegalStateException(HttpComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRateComponent(this);
    }

    public Builder rateModule(RateModule rateModule) {
      this.rateModule = Preconditions.checkNotNull(rateModule);
      return this;
    }

    /**
     * The HttpComponent is held by reference, so its getApiService is consulted at each injection.
     */
    public Builder httpComponent(HttpComponent httpComponent) {
      this.httpComponent = Preconditions.checkNotNull(httpComponent);
      return this;
    }
  }
}
