/*
 * Implements LimitComponent for LimitActivity. The Builder takes a LimitModule and an
 * HttpComponent, rejecting null for each, and build throws unless both were set; the constructor
 * then stores them via initialize. Each inject call obtains the module's view and the
 * HttpComponent's ApiService, builds a new LimitPresenter from them and assigns it through
 * LimitActivity_MembersInjector. No presenter is cached, so separate activities never share one.
 */
package com.dravivan.seller.dagger.components;

import com.dravivan.seller.dagger.modules.LimitModule;
import com.dravivan.seller.presenter.LimitPresenter;
import com.dravivan.seller.view.activity.LimitActivity;
import com.dravivan.seller.view.activity.LimitActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerLimitComponent implements LimitComponent {
  private LimitModule limitModule;

  private HttpComponent httpComponent;

  /**
   * Reachable only through build, so neither field is ever null after construction.
   */
  private DaggerLimitComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.limitModule = builder.limitModule;
    this.httpComponent = builder.httpComponent;
  }

  @Override
  public void inject(LimitActivity limitActivity) {
    injectLimitActivity(limitActivity);
  }

  /**
   * Dependencies are pulled at injection time; a null result from either source makes checkNotNull
   * throw with its message.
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

    public LimitComponent build() {
      // The module is verified first; if both inputs are missing, the exception names LimitModule.
      if (limitModule == null) {
        throw new IllegalStateException(LimitModule.class.getCanonicalName() + " must be set");
      }
      if (httpComponent == null) {
        throw new IllegalStateException(HttpComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLimitComponent(this);
    }

    /**
     * Null is refused on entry; calling it again overwrites the earlier module.
     */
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
