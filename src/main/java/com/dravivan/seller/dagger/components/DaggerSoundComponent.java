/*
 * Implements SoundComponent: a Builder gathers a SoundModule and an HttpComponent, and inject
 * gives a SoundActivity a new SoundPresenter built from the module's view and the HttpComponent's
 * ApiService. Setters reject null at once with NullPointerException, so build's own checks only
 * catch a setter that was never called. Calling a setter twice keeps the later value. Calling
 * build twice yields two components that share the same module and HttpComponent objects.
 */
package com.dravivan.seller.dagger.components;

import com.dravivan.seller.dagger.HttpComponent;
import com.dravivan.seller.dagger.modules.SoundModule;
import com.dravivan.seller.presenter.SoundPresenter;
import com.dravivan.seller.view.activity.SoundActivity;
import com.dravivan.seller.view.activity.SoundActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerSoundComponent implements SoundComponent {
    private HttpComponent httpComponent;

    private SoundModule soundModule;


    private DaggerSoundComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        this.soundModule = builder.soundModule;
        this.httpComponent = builder.httpComponent;
    }

    @Override
    public void inject(SoundActivity activity) {
        injectSoundActivity(activity);
    }

    private SoundActivity injectSoundActivity(SoundActivity instance) {
        // A new SoundPresenter is made on every call rather than kept in a field, so injecting the
        // same activity again hands it a second presenter. provideView is called before
        // getApiService, and a null from either aborts with NullPointerException before
        // SoundActivity_MembersInjector is called.
        SoundActivity_MembersInjector.injectMPresenter(instance,
              new SoundPresenter(Preconditions.checkNotNull(soundModule.provideView(),
                    "Cannot return null from a non-@Nullable @Provides method"),
                    Preconditions.checkNotNull(httpComponent.getApiService(),
                          "Cannot return null from a non-@Nullable component method")));
        return instance;
    }

    public static final class Builder {
        private SoundModule soundModule;

        private HttpComponent httpComponent;

        private Builder() {
        }

        public SoundComponent build() {
            if (soundModule == null) {
                throw new IllegalStateException(
                      SoundModule.class.getCanonicalName() + " must be set");
            }
            if (httpComponent == null) {
                throw new IllegalStateException(
                      HttpComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerSoundComponent(this);
        }

        public Builder soundModule(SoundModule soundModule) {
            this.soundModule = Preconditions.checkNotNull(soundModule);
            return this;
        }

        public Builder httpComponent(HttpComponent httpComponent) {
            this.httpComponent = Preconditions.checkNotNull(httpComponent);
            return this;
        }
    }
}
