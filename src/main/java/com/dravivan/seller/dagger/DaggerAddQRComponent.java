/*
 * Implements AddQRComponent by wiring a QRActivity. The Builder collects an AddQRModule and an
 * HttpComponent, and build() checks that both are present. Each inject call constructs a fresh
 * AddQRPresenter from the module's view and the HttpComponent's ApiService, then passes it to
 * QRActivity_MembersInjector.injectMPresenter. No presenter is kept between inject calls.
 */
package com.dravivan.seller.dagger;

import com.dravivan.seller.dagger.modules.AddQRModule;
import com.dravivan.seller.dagger.presenter.AddQRPresenter;
import com.dravivan.seller.view.activity.QRActivity;
import com.dravivan.seller.view.activity.QRActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerAddQRComponent implements AddQRComponent {
  private AddQRModule addQRModule;

  private HttpComponent httpComponent;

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
   * A null view or ApiService fails here with the message shown instead of reaching the presenter,
   * and both are fetched anew on every call.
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

    /**
     * The module is checked before the HttpComponent, so when both are missing the error names
     * AddQRModule; for example, builder().httpComponent(h).build() throws IllegalStateException
     * naming AddQRModule's canonical name.
     */
    public AddQRComponent build() {
      if (addQRModule == null) {
        throw new IllegalStateException(AddQRModule.class.getCanonicalName() + " must be set");
      }
      if (httpComponent == null) {
        throw new IllegalStateException(HttpComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddQRComponent(this);
    }

    /**
     * Null is rejected immediately here, so build() can only fail for a setter that was never
     * called.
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
