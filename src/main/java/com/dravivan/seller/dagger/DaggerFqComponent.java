/*
 * Assembles an FqComponent whose inject gives an FqActivity a freshly built FqPresenter. The
 * presenter is fed by FqModule.provideView() and by the ApiService of the HttpComponent passed to
 * the Builder. The Builder must receive both dependencies before build().
 */
package com.dravivan.seller.dagger;

import com.dravivan.seller.dagger.modules.FqModule;
import com.dravivan.seller.dagger.presenter.FqPresenter;
import com.dravivan.seller.view.activity.FqActivity;
import com.dravivan.seller.view.activity.FqActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerFqComponent implements FqComponent {
  private FqModule fqModule;

  private HttpComponent httpComponent;

  private DaggerFqComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.fqModule = builder.fqModule;
    this.httpComponent = builder.httpComponent;
  }

  @Override
  public void inject(FqActivity fqDetailActivity) {
    injectFqActivity(fqDetailActivity);
  }

  /**
   * The presenter is constructed here rather than in initialize, so the view and ApiService are
   * read at injection time, not at build time.
   */
  private FqActivity injectFqActivity(FqActivity instance) {
    FqActivity_MembersInjector.injectMPresenter(
        instance,
        new FqPresenter(
            Preconditions.checkNotNull(
                fqModule.provideView(),
                "Cannot return null from a non-@Nullable @Provides method"),
            Preconditions.checkNotNull(
                httpComponent.getApiService(),
                "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  public static final class Builder {
    private FqModule fqModule;

    private HttpComponent httpComponent;

    private Builder() {}

    /**
     * Both checks run before construction, so a half-configured component never exists. Each
     * build() call on the same Builder yields a separate component that shares the same module and
     * HttpComponent.
     */
    public FqComponent build() {
      if (fqModule == null) {
        throw new IllegalStateException(FqModule.class.getCanonicalName() + " must be set");
      }
      if (httpComponent == null) {
        throw new IllegalStateException(HttpComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFqComponent(this);
    }

    public Builder fqModule(FqModule fqModule) {
      this.fqModule = Preconditions.checkNotNull(fqModule);
      return this;
    }

    /**
     * The same HttpComponent may be given to several component builders; this component reads only
     * getApiService from it.
     */
    public Builder httpComponent(HttpComponent httpComponent) {
      this.httpComponent = Preconditions.checkNotNull(httpComponent);
      return this;
    }
  }
}
