/*
 * Implements QRComponent, whose inject target is QrListActivity, not QRActivity. A Builder
 * collects a QRModule, held in the field qRModule, and an HttpComponent, and build refuses to
 * continue if either is absent. On each inject, a new QRPresenter is made from the module's view
 * and the HttpComponent's ApiService and stored through QrListActivity_MembersInjector. The
 * component keeps no presenter, so every injection produces a fresh one.
 */
package com.dravivan.seller.dagger.components;

import com.dravivan.seller.dagger.modules.QRModule;
import com.dravivan.seller.presenter.QRPresenter;
import com.dravivan.seller.view.activity.QrListActivity;
import com.dravivan.seller.view.activity.QrListActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerQRComponent implements QRComponent {
  private QRModule qRModule;

  private HttpComponent httpComponent;

  /**
   * Instances exist only after Builder.build has confirmed both dependencies.
   */
  private DaggerQRComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.qRModule = builder.qRModule;
    this.httpComponent = builder.httpComponent;
  }

  @Override
  public void inject(QrListActivity qrListActivity) {
    injectQrListActivity(qrListActivity);
  }

  /**
   * The view and ApiService are fetched per call; checkNotNull throws with its message if either
   * is null, before the presenter exists.
   */
  private QrListActivity injectQrListActivity(QrListActivity instance) {
    QrListActivity_MembersInjector.injectMPresenter(
        instance,
        new QRPresenter(
            Preconditions.checkNotNull(
                qRModule.provideView(),
                "Cannot return null from a non-@Nullable @Provides method"),
            Preconditions.checkNotNull(
                httpComponent.getApiService(),
                "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  public static final class Builder {
    private QRModule qRModule;

    private HttpComponent httpComponent;

    private Builder() {}

    public QRComponent build() {
      // Throws for the module before checking HttpComponent, so only the first missing input is
      // named.
      if (qRModule == null) {
        throw new IllegalStateException(QRModule.class.getCanonicalName() + " must be set");
      }
      if (httpComponent == null) {
        throw new IllegalStateException(HttpComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerQRComponent(this);
    }

    /**
     * Rejects null at once; a repeated call replaces the stored module.
     */
    public Builder qRModule(QRModule qRModule) {
      this.qRModule = Preconditions.checkNotNull(qRModule);
      return this;
    }

    public Builder httpComponent(HttpComponent httpComponent) {
      this.httpComponent = Preconditions.checkNotNull(httpComponent);
      return this;
    }
  }
}
