/*
 * Connects LimitActivity to a LimitPresenter. The Builder stores a LimitModule and an
 * HttpComponent, and build() insists on both. Every inject constructs a LimitPresenter from
 * limitModule.provideView() and httpComponent.getApiService(), then hands it to
 * LimitActivity_MembersInjector.injectMPresenter.
 */
package com.dravivan.seller.dagger;

import com.dravivan.seller.dagger.modules.LimitModule;
import com.dravivan.seller.dagger.presenter.LimitPresenter;
import com.dravivan.seller.view.activity.LimitActivity;
import com.dravivan.seller.view.activity.LimitActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerLimitComponent implements LimitComponent {
  private LimitModule limitModule;

  private HttpComponent httpComponent;

  private DaggerLimitComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Both references come straight from the Builder; nothing is created here, so building the
    // component makes no call on the module or the HttpComponent.
    this.limitModule = builder.limitModule;
    this.httpComponent = builder.httpComponent;
  }

  @Override
  public void inject(LimitActivity limitActivity) {
    injectLimitActivity(limitActivity);
  }

  /**
   * Builds the presenter per injection; neither dependency is memoized in this class, so a second
   * injection gets a new presenter and asks both sources again.
   */
  private LimitActivity injectLimitActivity(LimitActivity instance) {
    LimitActivity_MembersInjector.injectMPresenter(
        instance,
        new LimitPresenter(
            Preconditions.checkNotNull(
                limitModule.provideView(),
                "Cannot return null from a non-@Nullable @Provides method"),
            Preconditions.checkNotNull(
                httpComponent.getApiService(),
                "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  public static final class Builder {
    private LimitModule limitModule;

    private HttpComponent httpComponent;

    private Builder() {}

    /**
     * LimitModule is checked first, so with neither set the message names LimitModule; only after
     * that is HttpComponent checked.
     */
    public LimitComponent build() {
      if (limitModule == null) {
        throw new IllegalStateException(LimitModule.class.getCanonicalName() + " must be set");
      }
      if (httpComponent == null) {
        throw new IllegalStateException(HttpComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLimitComponent(this);
    }

    public Builder limitModule(LimitModule limitModule) {
      this.limitModule = Preconditions.checkNotNull(limitModule);
      return this;
    }

    public Builder httpComponent(HttpComponent httpComponent) {
      this.httpComponent = Preconditions.checkNotNull(httpComponent);
      return this;
    }
  }
}
