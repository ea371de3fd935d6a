/*
 * Implements AddQRComponent by hand-wiring its two inputs. A Builder collects a non-null
 * AddQRModule and HttpComponent, build checks that both were set, and the private constructor
 * copies them into fields through initialize. Each inject call then creates a new AddQRPresenter
 * from the module's view and the HttpComponent's ApiService and stores it in the activity through
 * QRActivity_MembersInjector. Nothing is cached here, so every injected activity gets its own
 * presenter.
 */
package com.dravivan.seller.dagger.components;

import com.dravivan.seller.dagger.modules.AddQRModule;
import com.dravivan.seller.presenter.AddQRPresenter;
import com.dravivan.seller.view.activity.QRActivity;
import com.dravivan.seller.view.activity.QRActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerAddQRComponent implements AddQRComponent {
  private AddQRModule addQRModule;

  private HttpComponent httpComponent;

  /**
   * Only reachable through Builder.build, so both fields are non-null once construction finishes.
   */
  private DaggerAddQRComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.addQRModule = builder.addQRModule;
    this.httpComponent = builder.httpComponent;
  }

  @Override
  public void inject(QRActivity qrActivity) {
    injectQRActivity(qrActivity);
  }

  /**
   * A null from provideView or getApiService is rejected by checkNotNull with the given message
   * before any presenter is built; inject ignores the returned instance.
   */
  private QRActivity injectQRActivity(QRActivity instance) {
    QRActivity_MembersInjector.injectMPresenter(
        instance,
        new AddQRPresenter(
            Preconditions.checkNotNull(
                addQRModule.provideView(),
                "Cannot return null from a non-@Nullable @Provides method"),
            Preconditions.checkNotNull(
                httpComponent.getApiService(),
                "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  public static final class Builder {
    private AddQRModule addQRModule;

    private HttpComponent httpComponent;

    private Builder() {}

    public AddQRComponent build() {
      // The module is checked before HttpComponent, so if both are missing the exception names
      // only the module.
      if (addQRModule == null) {
        throw new IllegalStateException(AddQRModule.class.getCanonicalName() + " must be set");
      }
      if (httpComponent == null) {
        throw new IllegalStateException(HttpComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddQRComponent(this);
    }

    /**
     * Null is rejected at once rather than at build time; a second call replaces the earlier
     * module.
     */
    public Builder addQRModule(AddQRModule addQRModule) {
      this.addQRModule = Preconditions.checkNotNull(addQRModule);
      return this;
    }

    public Builder httpComponent(HttpComponent httpComponent) {
      this.httpComponent = Preconditions.checkNotNull(httpComponent);
      return this;
    }
  }
}
