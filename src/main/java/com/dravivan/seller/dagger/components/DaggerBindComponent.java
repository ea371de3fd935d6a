/*
 * Implements BindComponent for BindSoundActivity. Its HttpComponent type is the one imported from
 * the dagger package, not the components package. The Builder must receive both a BindModule and
 * an HttpComponent before build succeeds, and initialize only copies them into fields. Each inject
 * call then asks the module for a view and the HttpComponent for an ApiService, wraps them in a
 * new BindPresenter and hands it to BindSoundActivity_MembersInjector, so repeated injections
 * never share a presenter.
 */
package com.dravivan.seller.dagger.components;

import com.dravivan.seller.dagger.HttpComponent;
import com.dravivan.seller.dagger.modules.BindModule;
import com.dravivan.seller.presenter.BindPresenter;
import com.dravivan.seller.view.activity.BindSoundActivity;
import com.dravivan.seller.view.activity.BindSoundActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerBindComponent implements BindComponent {
  private BindModule bindModule;

  private HttpComponent httpComponent;

  /**
   * Private so that instances come only from a Builder that passed its null checks.
   */
  private DaggerBindComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.bindModule = builder.bindModule;
    this.httpComponent = builder.httpComponent;
  }

  @Override
  public void inject(BindSoundActivity bindSoundActivity) {
    injectBindSoundActivity(bindSoundActivity);
  }

  /**
   * Both inputs are fetched at injection time rather than in initialize, so a view or ApiService
   * returned by the module or component is read fresh on every call; a null from either fails
   * checkNotNull.
   */
  private BindSoundActivity injectBindSoundActivity(BindSoundActivity instance) {
    BindSoundActivity_MembersInjector.injectMPresenter(
        instance,
        new BindPresenter(
            Preconditions.checkNotNull(
                bindModule.provideView(),
                "Cannot return null from a non-@Nullable @Provides method"),
            Preconditions.checkNotNull(
                httpComponent.getApiService(),
                "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  public static final class Builder {
    private BindModule bindModule;

    private HttpComponent httpComponent;

    private Builder() {}

    public BindComponent build() {
      // Missing dependencies surface here as IllegalStateException, module first, instead of later
      // as a NullPointerException inside inject.
      if (bindModule == null) {
        throw new IllegalStateException(BindModule.class.getCanonicalName() + " must be set");
      }
      if (httpComponent == null) {
        throw new IllegalStateException(HttpComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBindComponent(this);
    }

    /**
     * Null is refused immediately; calling it twice keeps the last module.
     */
    public Builder bindModule(BindModule bindModule) {
      this.bindModule = Preconditions.checkNotNull(bindModule);
      return this;
    }

    public Builder httpComponent(HttpComponent httpComponent) {
      this.httpComponent = Preconditions.checkNotNull(httpComponent);
      return this;
    }
  }
}
