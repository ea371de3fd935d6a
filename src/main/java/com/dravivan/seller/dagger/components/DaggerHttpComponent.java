/*
 * Builds the networking graph: an OkHttpClient feeds a Retrofit, which feeds an ApiService, each
 * made by an HttpModule factory. Every provider is wrapped in DoubleCheck, so each object is
 * created at most once per component, on its first get, and then reused; getApiService, getOkHttp
 * and getRetrofit therefore return the same instances on every call. The feature components in
 * this package call getApiService on their HttpComponent to build presenters.
 */
package com.dravivan.seller.dagger.components;

import com.dravivan.seller.dagger.modules.HttpModule;
import com.dravivan.seller.dagger.modules.HttpModule_ProvideApiServiceFactory;
import com.dravivan.seller.dagger.modules.HttpModule_ProvideOkHttpClientFactory;
import com.dravivan.seller.dagger.modules.HttpModule_ProvideRetrofitFactory;
import com.dravivan.seller.model.api.ApiService;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerHttpComponent implements HttpComponent {
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<ApiService> provideApiServiceProvider;

  private DaggerHttpComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Shortcut for builder().build() using a default HttpModule.
   */
  public static HttpComponent create() {
    return new Builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Providers are created in dependency order: the Retrofit factory needs the OkHttpClient
    // provider field and the ApiService factory needs the Retrofit one, so reordering these
    // assignments would pass null providers.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(
            HttpModule_ProvideOkHttpClientFactory.create(builder.httpModule));

    this.provideRetrofitProvider =
        DoubleCheck.provider(
            HttpModule_ProvideRetrofitFactory.create(
                builder.httpModule, provideOkHttpClientProvider));

    // Asking for ApiService first makes DoubleCheck create Retrofit and then OkHttpClient on
    // demand; later getters reuse those objects.
    this.provideApiServiceProvider =
        DoubleCheck.provider(
            HttpModule_ProvideApiServiceFactory.create(builder.httpModule, provideRetrofitProvider));
  }

  @Override
  public ApiService getApiService() {
    return provideApiServiceProvider.get();
  }

  @Override
  public OkHttpClient getOkHttp() {
    return provideOkHttpClientProvider.get();
  }

  @Override
  public Retrofit getRetrofit() {
    return provideRetrofitProvider.get();
  }

  public static final class Builder {
    private HttpModule httpModule;

    private Builder() {}

    public HttpComponent build() {
      // Unlike the feature builders, a missing module is not an error here; a default HttpModule
      // is created instead.
      if (httpModule == null) {
        this.httpModule = new HttpModule();
      }
      return new DaggerHttpComponent(this);
    }

    public Builder httpModule(HttpModule httpModule) {
      this.httpModule = Preconditions.checkNotNull(httpModule);
      return this;
    }
  }
}
