/*
 * Implements DayBillComponent for DayBillActivity. Callers obtain a Builder, supply a
 * DayBillModule and an HttpComponent, and call build, which fails if either is absent; the
 * constructor then stores both through initialize. On inject, a new DayBillPresenter is created
 * from the module's view and the HttpComponent's ApiService and written into the activity by
 * DayBillActivity_MembersInjector. The component holds no presenter itself, so each activity
 * injected gets a separate instance.
 */
package com.dravivan.seller.dagger.components;

import com.dravivan.seller.dagger.modules.DayBillModule;
import com.dravivan.seller.presenter.DayBillPresenter;
import com.dravivan.seller.view.activity.DayBillActivity;
import com.dravivan.seller.view.activity.DayBillActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerDayBillComponent implements DayBillComponent {
  private DayBillModule dayBillModule;

  private HttpComponent httpComponent;

  /**
   * Reached only from build, after both required fields have been verified as non-null.
   */
  private DaggerDayBillComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.dayBillModule = builder.dayBillModule;
    this.httpComponent = builder.httpComponent;
  }

  @Override
  public void inject(DayBillActivity dayBillActivity) {
    injectDayBillActivity(dayBillActivity);
  }

  /**
   * Each argument passes through checkNotNull, so a null view or ApiService throws with the listed
   * message before the presenter constructor runs.
   */
  private DayBillActivity injectDayBillActivity(DayBillActivity instance) {
    DayBillActivity_MembersInjector.injectMPresenter(
        instance,
        new DayBillPresenter(
            Preconditions.checkNotNull(
                dayBillModule.provideView(),
                "Cannot return null from a non-@Nullable @Provides method"),
            Preconditions.checkNotNull(
                httpComponent.getApiService(),
                "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  public static final class Builder {
    private DayBillModule dayBillModule;

    private HttpComponent httpComponent;

    private Builder() {}

    public DayBillComponent build() {
      // Checks run in a fixed order: a missing module is reported even when HttpComponent is also
      // missing.
      if (dayBillModule == null) {
        throw new IllegalStateException(DayBillModule.class.getCanonicalName() + " must be set");
      }
      if (httpComponent == null) {
        throw new IllegalStateException(HttpComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDayBillComponent(this);
    }

    /**
     * Fails fast on null; the last value set wins if called more than once.
     */
    public Builder dayBillModule(DayBillModule dayBillModule) {
      this.dayBillModule = Preconditions.checkNotNull(dayBillModule);
      return this;
    }

    public Builder httpComponent(HttpComponent httpComponent) {
      this.httpComponent = Preconditions.checkNotNull(httpComponent);
      return this;
    }
  }
}
