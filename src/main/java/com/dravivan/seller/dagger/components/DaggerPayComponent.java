/*
 * Implements PayComponent for PayActivity. Callers must give the Builder a PayModule and an
 * HttpComponent, and build throws IllegalStateException for whichever is missing first. initialize
 * copies both into fields. Every inject call creates a new PayPresenter from the module's view and
 * the HttpComponent's ApiService and writes it into the activity through
 * PayActivity_MembersInjector, so each activity injected receives its own presenter.
 */
package com.dravivan.seller.dagger.components;

import com.dravivan.seller.dagger.modules.PayModule;
import com.dravivan.seller.presenter.PayPresenter;
import com.dravivan.seller.view.activity.PayActivity;
import com.dravivan.seller.view.activity.PayActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerPayComponent implements PayComponent {
  private PayModule payModule;

  private HttpComponent httpComponent;

  /**
   * Private constructor; the Builder's checks ensure both inputs exist before this runs.
   */
  private DaggerPayComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.payModule = builder.payModule;
    this.httpComponent = builder.httpComponent;
  }

  @Override
  public void inject(PayActivity payActivity) {
    injectPayActivity(payActivity);
  }

  /**
   * Both arguments pass through checkNotNull, so a null view or ApiService throws before
   * PayPresenter is constructed.
   */
  private PayActivity injectPayActivity(PayActivity instance) {
    PayActivity_MembersInjector.injectMPresenter(
        instance,
        new PayPresenter(
            Preconditions.checkNotNull(
                payModule.provideView(),
                "Cannot return null from a non-@Nullable @Provides method"),
            Preconditions.checkNotNull(
                httpComponent.getApiService(),
                "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  public static final class Builder {
    private PayModule payModule;

    private HttpComponent httpComponent;

    private Builder() {}

    public PayComponent build() {
      // Order matters for the message: a missing module is reported ahead of a missing
      // HttpComponent.
      if (payModule == null) {
        throw new IllegalStateException(PayModule.class.getCanonicalName() + " must be set");
      }
      if (httpComponent == null) {
        throw new IllegalStateException(HttpComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPayComponent(this);
    }

    /**
     * Null fails immediately; the most recent module passed is the one used.
     */
    public Builder payModule(PayModule payModule) {
      this.payModule = Preconditions.checkNotNull(payModule);
      return this;
    }

    public Builder httpComponent(HttpComponent httpComponent) {
      this.httpComponent = Preconditions.checkNotNull(httpComponent);
      return this;
    }
  }
}
