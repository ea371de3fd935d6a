/*
 * Provides PayActivity with a PayPresenter built on demand. The Builder receives a PayModule and
 * an HttpComponent. Each inject pairs payModule.provideView() with httpComponent.getApiService()
 * in a new presenter, which is passed to PayActivity_MembersInjector.
 */
package com.dravivan.seller.dagger;

import com.dravivan.seller.dagger.modules.PayModule;
import com.dravivan.seller.dagger.presenter.PayPresenter;
import com.dravivan.seller.view.activity.PayActivity;
import com.dravivan.seller.view.activity.PayActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerPayComponent implements PayComponent {
  private PayModule payModule;

  private HttpComponent httpComponent;

  private DaggerPayComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Start here; chain payModule(...) and httpComponent(...) in either order, then call build().
   */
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
   * Returns the same activity it was given, and inject ignores that result. A null view or
   * ApiService throws NullPointerException with the matching message instead of building the
   * presenter.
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

    /**
     * Missing dependencies surface here as IllegalStateException rather than later during inject,
     * which would otherwise dereference a null field.
     */
    public PayComponent build() {
      if (payModule == null) {
        throw new IllegalStateException(PayModule.class.getCanonicalName() + " must be set");
      }
      if (httpComponent == null) {
        throw new IllegalStateException(HttpComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPayComponent(this);
    }

    /**
     * Null is refused on the spot by checkNotNull.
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
