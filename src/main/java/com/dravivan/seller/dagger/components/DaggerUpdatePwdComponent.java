/*
 * Implements UpdatePwdComponent, which injects an UpdateLoginActivity with an UpdatePwdPresenter.
 * A Builder takes an UpdatePwdModule and an HttpComponent, rejecting null in each setter and a
 * missing value in build; the private constructor then stores both. On each inject the module
 * supplies the view and the HttpComponent supplies the ApiService, and the new presenter goes to
 * UpdateLoginActivity_MembersInjector.injectMPresenter.
 */
package com.dravivan.seller.dagger.components;

import com.dravivan.seller.dagger.modules.UpdatePwdModule;
import com.dravivan.seller.presenter.UpdatePwdPresenter;
import com.dravivan.seller.view.activity.UpdateLoginActivity;
import com.dravivan.seller.view.activity.UpdateLoginActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerUpdatePwdComponent implements UpdatePwdComponent {
    private HttpComponent httpComponent;

    private UpdatePwdModule updatePwdModule;


    private DaggerUpdatePwdComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * This is the only entry point, since both constructors are private. A typical call is
     * builder().updatePwdModule(m).httpComponent(h).build(), with the two setters in either order.
     */
    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        this.updatePwdModule = builder.updatePwdModule;
        this.httpComponent = builder.httpComponent;
    }

    @Override
    public void inject(UpdateLoginActivity activity) {
        injectUpdateLoginActivity(activity);
    }

    private UpdateLoginActivity injectUpdateLoginActivity(UpdateLoginActivity instance) {
        UpdateLoginActivity_MembersInjector.injectMPresenter(instance,
              new UpdatePwdPresenter(Preconditions.checkNotNull(updatePwdModule.provideView(),
                    "Cannot return null from a non-@Nullable @Provides method"),
                    Preconditions.checkNotNull(httpComponent.getApiService(),
                          "Cannot return null from a non-@Nullable component method")));
        return instance;
    }

    public static final class Builder {
        private UpdatePwdModule updatePwdModule;

        private HttpComponent httpComponent;

        private Builder() {
        }

        /**
         * Returns the interface type, so callers see only inject. A build with the module set but
         * no HttpComponent throws IllegalStateException naming HttpComponent's canonical class
         * name.
         */
        public UpdatePwdComponent build() {
            if (updatePwdModule == null) {
                throw new IllegalStateException(
                      UpdatePwdModule.class.getCanonicalName() + " must be set");
            }
            if (httpComponent == null) {
                throw new IllegalStateException(
                      HttpComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerUpdatePwdComponent(this);
        }

        public Builder updatePwdModule(UpdatePwdModule updatePwdModule) {
            this.updatePwdModule = Preconditions.checkNotNull(updatePwdModule);
            return this;
        }

        public Builder httpComponent(HttpComponent httpComponent) {
            this.httpComponent = Preconditions.checkNotNull(httpComponent);
            return this;
        }
    }
}
