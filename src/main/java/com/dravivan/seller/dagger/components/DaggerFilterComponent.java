/*
 * Implements FilterComponent for FilterActivity. A Builder gathers a FilterModule and an
 * HttpComponent, each checked for null on entry, and build refuses to continue unless both were
 * supplied. initialize merely copies them into fields. Every inject call builds a new
 * FilterPresenter from the module's provideView result and the HttpComponent's getApiService
 * result and passes it to FilterActivity_MembersInjector, so the component keeps no presenter
 * between calls.
 */
package com.dravivan.seller.dagger.components;

import com.dravivan.seller.dagger.modules.FilterModule;
import com.dravivan.seller.presenter.FilterPresenter;
import com.dravivan.seller.view.activity.FilterActivity;
import com.dravivan.seller.view.activity.FilterActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerFilterComponent implements FilterComponent {
  private FilterModule filterModule;

  private HttpComponent httpComponent;

  /**
   * Instances come only from Builder.build, which guarantees both fields are set.
   */
  private DaggerFilterComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.filterModule = builder.filterModule;
    this.httpComponent = builder.httpComponent;
  }

  @Override
  public void inject(FilterActivity filterActivity) {
    injectFilterActivity(filterActivity);
  }

  /**
   * The view and ApiService are requested on each call; either being null makes checkNotNull throw
   * before the presenter is created, leaving the activity's presenter untouched.
   */
  private FilterActivity injectFilterActivity(FilterActivity instance) {
    FilterActivity_MembersInjector.injectMPresenter(
        instance,
        new FilterPresenter(
            Preconditions.checkNotNull(
                filterModule.provideView(),
                "Cannot return null from a non-@Nullable @Provides method"),
            Preconditions.checkNotNull(
                httpComponent.getApiService(),
                "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  public static final class Builder {
    private FilterModule filterModule;

    private HttpComponent httpComponent;

    private Builder() {}

    public FilterComponent build() {
      // Throws IllegalStateException naming the missing type; the module is checked before
      // HttpComponent.
      if (filterModule == null) {
        throw new IllegalStateException(FilterModule.class.getCanonicalName() + " must be set");
      }
      if (httpComponent == null) {
        throw new IllegalStateException(HttpComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFilterComponent(this);
    }

    /**
     * A null module is rejected immediately; repeated calls overwrite the previous one.
     */
    public Builder filterModule(FilterModule filterModule) {
      this.filterModule = Preconditions.checkNotNull(filterModule);
      return this;
    }

    public Builder httpComponent(HttpComponent httpComponent) {
      this.httpComponent = Preconditions.checkNotNull(httpComponent);
      return this;
    }
  }
}
