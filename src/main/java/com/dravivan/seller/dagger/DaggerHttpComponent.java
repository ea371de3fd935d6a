/*
 * Builds the app's networking chain lazily. The OkHttpClient provider feeds the Retrofit provider,
 * which in turn feeds the ApiService provider. Each provider is wrapped in DoubleCheck, so one
 * instance per component is created on first request and then reused. The three getters expose
 * those instances to components that depend on HttpComponent.
 */
package com.dravivan.seller.dagger;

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

  public static HttpComponent create() {
    return new Builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Order matters: each provider must be assigned before the next factory is created with it, or
    // a null provider would be captured.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(HttpModule_ProvideOkHttpClientFactory.create(builder.httpModule));

    this.provideRetrofitProvider =
        DoubleCheck.provider(
            HttpModule_ProvideRetrofitFactory.create(builder.httpModule, provideOkHttpClientProvider));

    this.provideApiServiceProvider =
        DoubleCheck.provider(
            HttpModule_ProvideApiServiceFactory.create(builder.httpModule, provideRetrofitProvider));
  }

  @Override
  public ApiService getApiService() {
    // The first call also creates the Retrofit and the OkHttpClient through the chained providers;
    // later calls return the cached ApiService.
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
      // An HttpModule is optional: without one, a default new HttpModule() is used, which is what
      // create() relies on.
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
