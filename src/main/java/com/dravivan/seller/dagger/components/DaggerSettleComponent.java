/*
 * Implements SettleComponent by wiring a SettleAccountActivity's presenter from two sources: the
 * view supplied by a SettlerModule and the ApiService exposed by an HttpComponent. A Builder
 * collects both, rejects null at each setter and refuses to build until both are set. The
 * constructor then copies them into the component once. Each inject call builds a fresh
 * SettlerPresenter and hands it to SettleAccountActivity_MembersInjector, so two activities
 * injected through one component get separate presenters that share the same module and
 * HttpComponent.
 */
package com.dravivan.seller.dagger.components;

import com.dravivan.seller.dagger.modules.SettlerModule;
import com.dravivan.seller.presenter.SettlerPresenter;
import com.dravivan.seller.view.activity.SettleAccountActivity;
import com.dravivan.seller.view.activity.SettleAccountActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerSettleComponent implements SettleComponent {
    private HttpComponent httpComponent;

    private SettlerModule settlerModule;


    private DaggerSettleComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        this.settlerModule = builder.settlerModule;
        this.httpComponent = builder.httpComponent;
    }

    @Override
    public void inject(SettleAccountActivity activity) {
        injectSettleAccountActivity(activity);
    }

    /**
     * Arguments are evaluated left to right, so provideView runs before getApiService. A null from
     * either throws NullPointerException with the matching message, and
     * SettleAccountActivity_MembersInjector is never reached.
     */
    private SettleAccountActivity injectSettleAccountActivity(SettleAccountActivity instance) {
        SettleAccountActivity_MembersInjector.injectMPresenter(instance,
              new SettlerPresenter(Preconditions.checkNotNull(settlerModule.provideView(),
                    "Cannot return null from a non-@Nullable @Provides method"),
                    Preconditions.checkNotNull(httpComponent.getApiService(),
                          "Cannot return null from a non-@Nullable component method")));
        return instance;
    }

    public static final class Builder {
        private SettlerModule settlerModule;

        private HttpComponent httpComponent;

        private Builder() {
        }

        public SettleComponent build() {
            // The module is checked before the HttpComponent, so
            // builder().httpComponent(h).build() with no module throws IllegalStateException
            // naming SettlerModule's canonical class name.
            if (settlerModule == null) {
                throw new IllegalStateException(
                      SettlerModule.class.getCanonicalName() + " must be set");
            }
            if (httpComponent == null) {
                throw new IllegalStateException(
                      HttpComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerSettleComponent(this);
        }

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
