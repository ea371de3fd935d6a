/*
 * Builds a SettleComponent that injects SettleAccountActivity. The Builder holds a SettlerModule
 * and an HttpComponent. Each inject creates a SettlerPresenter from settlerModule.provideView()
 * and httpComponent.getApiService(), then passes it to
 * SettleAccountActivity_MembersInjector.injectMPresenter.
 */
package com.dravivan.seller.dagger;

import com.dravivan.seller.dagger.modules.SettlerModule;
import com.dravivan.seller.dagger.presenter.SettlerPresenter;
import com.dravivan.seller.view.activity.SettleAccountActivity;
import com.dravivan.seller.view.activity.SettleAccountActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerSettleComponent implements SettleComponent {
  private SettlerModule settlerModule;

  private HttpComponent httpComponent;

  private DaggerSettleComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Copies the Builder's already-validated references; no provider or presenter is made at build
    // time.
    this.settlerModule = builder.settlerModule;
    this.httpComponent = builder.httpComponent;
  }

  @Override
  public void inject(SettleAccountActivity settleAccountActivity) {
    injectSettleAccountActivity(settleAccountActivity);
  }

  /**
   * A null from provideView or getApiService stops the injection with NullPointerException
   * carrying the given message; otherwise the new presenter is passed to the activity and the same
   * instance is returned.
   */
  private SettleAccountActivity injectSettleAccountActivity(SettleAccountActivity instance) {
    SettleAccountActivity_MembersInjector.injectMPresenter(
        instance,
        new SettlerPresenter(
            Preconditions.checkNotNull(
                settlerModule.provideView(),
                "Cannot return null from a non-@Nullable @Provides method"),
            Preconditions.checkNotNull(
                httpComponent.getApiService(),
                "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  public static final class Builder {
    private SettlerModule settlerModule;

    private HttpComponent httpComponent;

    private Builder() {}

    /**
     * Fails fast with IllegalStateException naming the first missing piece, SettlerModule before
     * HttpComponent, so inject never sees null fields.
     */
    public SettleComponent build() {
      if (settlerModule == null) {
        throw new IllegalStateException(SettlerModule.class.getCanonicalName() + " must be set");
      }
      if (httpComponent == null) {
        throw new IllegalStateException(HttpComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSettleComponent(this);
    }

    /**
     * Null here throws at once, so the error points at the caller that passed it rather than at
     * build().
     */
    public Builder settlerModule(SettlerModule settlerModule) {
      this.settlerModule = Preconditions.checkNotNull(settlerModule);
      return this;
    }

    public Builder httpComponent(HttpComponent httpComponent) {
      this.httpComponent = Preconditions.checkNotNull(httpComponent);
      return this;
    }
  }
}
