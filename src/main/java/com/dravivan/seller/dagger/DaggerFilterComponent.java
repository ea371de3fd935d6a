/*
 * Wires FilterActivity to a FilterPresenter. A Builder gathers a FilterModule and an
 * HttpComponent, and the component keeps both. Each inject builds a new FilterPresenter from
 * filterModule.provideView() and httpComponent.getApiService(), then hands it to
 * FilterActivity_MembersInjector.injectMPresenter.
 */
package com.dravivan.seller.dagger;

import com.dravivan.seller.dagger.modules.FilterModule;
import com.dravivan.seller.dagger.presenter.FilterPresenter;
import com.dravivan.seller.view.activity.FilterActivity;
import com.dravivan.seller.view.activity.FilterActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerFilterComponent implements FilterComponent {
  private FilterModule filterModule;

  private HttpComponent httpComponent;

  private DaggerFilterComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Set once here from a builder whose build() already refused missing values, so neither field
    // is null afterwards.
    this.filterModule = builder.filterModule;
    this.httpComponent = builder.httpComponent;
  }

  @Override
  public void inject(FilterActivity filterActivity) {
    injectFilterActivity(filterActivity);
  }

  /**
   * Calls provideView and getApiService on every injection, so injecting the same activity twice
   * hands it a second presenter instance; a null from either call throws NullPointerException
   * through checkNotNull with the given message.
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
      if (filterModule == null) {
        throw new IllegalStateException(FilterModule.class.getCanonicalName() + " must be set");
      }
      if (httpComponent == null) {
        throw new IllegalStateException(HttpComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFilterComponent(this);
    }

    /**
     * Rejects null immediately, so a later IllegalStateException from build() means this setter
     * was never called.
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
