/*
 * Implements TranComponent, giving a TransactionFragment its TranPresenter through
 * TransactionFragment_MembersInjector.injectTranPresenter. The presenter is built from the view
 * that TranModule provides and the ApiService that HttpComponent exposes, and both must be
 * non-null. A Builder must be given both dependencies before build. The component holds them for
 * its whole life and builds a fresh presenter on each inject call.
 */
package com.dravivan.seller.dagger.components;

import com.dravivan.seller.dagger.modules.TranModule;
import com.dravivan.seller.presenter.TranPresenter;
import com.dravivan.seller.view.fragment.TransactionFragment;
import com.dravivan.seller.view.fragment.TransactionFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerTranComponent implements TranComponent {
    private HttpComponent httpComponent;

    private TranModule tranModule;


    private DaggerTranComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        this.tranModule = builder.tranModule;
        this.httpComponent = builder.httpComponent;
    }

    @Override
    public void inject(TransactionFragment transactionFragment) {
        injectTransactionFragment(transactionFragment);
    }

    private TransactionFragment injectTransactionFragment(TransactionFragment instance) {
        TransactionFragment_MembersInjector.injectTranPresenter(instance,
              new TranPresenter(Preconditions.checkNotNull(tranModule.provideView(),
                    "Cannot return null from a non-@Nullable @Provides method"),
                    Preconditions.checkNotNull(httpComponent.getApiService(),
                          "Cannot return null from a non-@Nullable component method")));
        return instance;
    }

    public static final class Builder {
        private TranModule tranModule;

        private HttpComponent httpComponent;

        private Builder() {
        }

        public TranComponent build() {
            if (tranModule == null) {
                throw new IllegalStateException(
                      TranModule.class.getCanonicalName() + " must be set");
            }
            if (httpComponent == null) {
                throw new IllegalStateException(
                      HttpComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerTranComponent(this);
        }

        /**
         * Passing null throws NullPointerException immediately, so the later build check only
         * fires when this setter was skipped entirely.
         */
        public Builder tranModule(TranModule tranModule) {
            this.tranModule = Preconditions.checkNotNull(tranModule);
            return this;
        }

        public Builder httpComponent(HttpComponent httpComponent) {
            this.httpComponent = Preconditions.checkNotNull(httpComponent);
            return this;
        }
    }
}
