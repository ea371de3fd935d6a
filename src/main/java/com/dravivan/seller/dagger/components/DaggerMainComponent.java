/*
 * Wires MainActivity to its presenter. The Builder takes a MainModule and an HttpComponent, and
 * build() refuses to make the component until both are set. The component keeps only the module.
 * Each inject call builds a MainPresenter from the module's view and stores it in the activity
 * through MainActivity_MembersInjector.
 */
package com.dravivan.seller.dagger.components;

import com.dravivan.seller.dagger.HttpComponent;
import com.dravivan.seller.dagger.modules.MainModule;
import com.dravivan.seller.presenter.MainPresenter;
import com.dravivan.seller.view.activity.MainActivity;
import com.dravivan.seller.view.activity.MainActivity_MembersInjector;

import dagger.internal.Preconditions;

/**
 * Builds MainActivity's presenter from a MainModule. MainPresenter needs no ApiService, but the
 * HttpComponent dependency must still be supplied.
 */
public final class DaggerMainComponent implements MainComponent {
  /**
   * Only the module is kept: nothing here reads the HttpComponent the Builder checks, so it is not
   * stored.
   */
  private MainModule mainModule;

  private DaggerMainComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.mainModule = builder.mainModule;
  }

  @Override
  public void inject(MainActivity activity) {
    injectMainActivity(activity);
  }

  /**
   * Each call makes a new MainPresenter and calls provideView() again; a null view throws
   * NullPointerException.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    // The members injector writes the presenter into the activity's field; the same activity
    // instance is returned.
    MainActivity_MembersInjector.injectMPresenter(
        instance,
        new MainPresenter(
            Preconditions.checkNotNull(
                mainModule.provideView(),
                "Cannot return null from a non-@Nullable @Provides method")));
    return instance;
  }

  public static final class Builder {
    private MainModule mainModule;

    private HttpComponent httpComponent;

    private Builder() {}

    public MainComponent build() {
      // Both setters must be called before build(). A missing one gives IllegalStateException
      // naming that type; a null argument already throws NullPointerException in the setter.
      if (mainModule == null) {
        throw new IllegalStateException(MainModule.class.getCanonicalName() + " must be set");
      }
      if (httpComponent == null) {
        throw new IllegalStateException(HttpComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainComponent(this);
    }

    public Builder mainModule(MainModule mainModule) {
      this.mainModule = Preconditions.checkNotNull(mainModule);
      return this;
    }

    public Builder httpComponent(HttpComponent httpComponent) {
      this.httpComponent = Preconditions.checkNotNull(httpComponent);
      return this;
    }
  }
}
