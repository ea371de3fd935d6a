/*
 * Gives QrListActivity a QRPresenter on each inject, built from the QRModule's provided view and
 * the ApiService of the HttpComponent supplied to the Builder. build() stops with
 * IllegalStateException unless both were set. The presenter reaches the activity through
 * QrListActivity_MembersInjector.
 */
package com.dravivan.seller.dagger;

import com.dravivan.seller.dagger.modules.QRModule;
import com.dravivan.seller.dagger.presenter.QRPresenter;
import com.dravivan.seller.view.activity.QrListActivity;
import com.dravivan.seller.view.activity.QrListActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerQRComponent implements QRComponent {
  private QRModule qRModule;

  private HttpComponent httpComponent;

  private DaggerQRComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Assigned only here, from non-null Builder values, and never changed afterwards.
    this.qRModule = builder.qRModule;
    this.httpComponent = builder.httpComponent;
  }

  @Override
  public void inject(QrListActivity qrListActivity) {
    injectQrListActivity(qrListActivity);
  }

  /**
   * For example, two injections of one QrListActivity make two QRPresenter objects, each handed to
   * injectMPresenter.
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

    /**
     * The checks run in field order, QRModule then HttpComponent. The Builder stays usable, so
     * build() may be called again to get another component over the same two objects.
     */
    public QRComponent build() {
      if (qRModule == null) {
        throw new IllegalStateException(QRModule.class.getCanonicalName() + " must be set");
      }
      if (httpComponent == null) {
        throw new IllegalStateException(HttpComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerQRComponent(this);
    }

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
