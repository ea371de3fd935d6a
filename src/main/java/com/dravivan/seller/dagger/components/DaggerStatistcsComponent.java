/*
 * Implements StatistcsComponent for StatisticsFragment; the Builder must receive both a
 * StatisticsModule and an HttpComponent, and the component then keeps those two references and
 * uses them on each inject. Injection asks the module for the view and the HttpComponent for its
 * ApiService, wraps both in a new StatisticsPresenter and passes it to
 * StatisticsFragment_MembersInjector. Nothing is cached, so each inject performs both lookups
 * again.
 */
package com.dravivan.seller.dagger.components;

import com.dravivan.seller.dagger.modules.StatisticsModule;
import com.dravivan.seller.presenter.StatisticsPresenter;
import com.dravivan.seller.view.fragment.StatisticsFragment;
import com.dravivan.seller.view.fragment.StatisticsFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerStatistcsComponent implements StatistcsComponent {
    private HttpComponent httpComponent;

    private StatisticsModule statisticsModule;


    private DaggerStatistcsComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The fields are copied once here, so setting different objects on the same Builder after
     * build() does not change this component.
     */
    private void initialize(final Builder builder) {
        this.statisticsModule = builder.statisticsModule;
        this.httpComponent = builder.httpComponent;
    }

    @Override
    public void inject(StatisticsFragment fragment) {
        // The helper's returned fragment is discarded; the only work done is the call into
        // StatisticsFragment_MembersInjector.
        injectStatisticsFragment(fragment);
    }

    private StatisticsFragment injectStatisticsFragment(StatisticsFragment instance) {
        StatisticsFragment_MembersInjector.injectMPresenter(instance,
              new StatisticsPresenter(Preconditions.checkNotNull(statisticsModule.provideView(),
                    "Cannot return null from a non-@Nullable @Provides method"),
                    Preconditions.checkNotNull(httpComponent.getApiService(),
                          "Cannot return null from a non-@Nullable component method")));
        return instance;
    }

    public static final class Builder {
        private StatisticsModule statisticsModule;

        private HttpComponent httpComponent;

        private Builder() {
        }

        /**
         * Checks run in field order: with neither dependency set, the error names
         * StatisticsModule, and only once that is supplied does a missing HttpComponent surface.
         */
        public StatistcsComponent build() {
            if (statisticsModule == null) {
                throw new IllegalStateException(
                      StatisticsModule.class.getCanonicalName() + " must be set");
            }
            if (httpComponent == null) {
                throw new IllegalStateException(
                      HttpComponent.class.getCanonicalName() + " must be set");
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
