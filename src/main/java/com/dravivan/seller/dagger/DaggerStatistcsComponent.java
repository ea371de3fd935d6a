/*
 * Builds the statistics screen's object graph by hand. A Builder collects a StatisticsModule and
 * an HttpComponent, build() stops unless both were set, and initialize copies them into the
 * component. Each inject call creates a new StatisticsPresenter from the module's view and the
 * HttpComponent's ApiService. It then hands that presenter to
 * StatisticsFragment_MembersInjector.injectMPresenter for the given fragment.
 */
package com.dravivan.seller.dagger;

import com.dravivan.seller.dagger.modules.StatisticsModule;
import com.dravivan.seller.dagger.presenter.StatisticsPresenter;
import com.dravivan.seller.view.fragment.StatisticsFragment;
import com.dravivan.seller.view.fragment.StatisticsFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerStatistcsComponent implements StatistcsComponent {
  private StatisticsModule statisticsModule;

  private HttpComponent httpComponent;

  private DaggerStatistcsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.statisticsModule = builder.statisticsModule;
    this.httpComponent = builder.httpComponent;
  }

  @Override
  public void inject(StatisticsFragment statisticsFragment) {
    injectStatisticsFragment(statisticsFragment);
  }

  private StatisticsFragment injectStatisticsFragment(StatisticsFragment instance) {
    // A fresh presenter is built on every inject call, so injecting the same fragment twice gives
    // it a second presenter. A null view from the module or a null ApiService from HttpComponent
    // makes checkNotNull throw a NullPointerException carrying the given message.
    StatisticsFragment_MembersInjector.injectMPresenter(
        instance,
        new StatisticsPresenter(
            Preconditions.checkNotNull(
                statisticsModule.provideView(),
                "Cannot return null from a non-@Nullable @Provides method"),
            Preconditions.checkNotNull(
                httpComponent.getApiService(),
                "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  public static final class Builder {
    private StatisticsModule statisticsModule;

    private HttpComponent httpComponent;

    private Builder() {}

    /**
     * Both setters already reject null through checkNotNull, so these checks only catch a setter
     * that was never called; calling a setter twice keeps the last value.
     */
    public StatistcsComponent build() {
      if (statisticsModule == null) {
        throw new IllegalStateException(
            StatisticsModule.class.getCanonicalName() + " must be set");
      }
      if (httpComponent == null) {
        throw new IllegalStateException(HttpComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerStatistcsComponent(this);
    }

    public Builder statisticsModule(StatisticsModule statisticsModule) {
      this.statisticsModule = Preconditions.checkNotNull(statisticsModule);
      return this;
    }

    public Builder httpComponent(HttpComponent httpComponent) {
      this.httpComponent = Preconditions.checkNotNull(httpComponent);
      return this;
    }
  }
}
