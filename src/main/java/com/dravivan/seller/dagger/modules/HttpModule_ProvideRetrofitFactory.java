/*
 * A Dagger factory that feeds the client from okHttpClientProvider into HttpModule.provideRetrofit
 * and null-checks the result. It sits between the client factory and the ApiService factory in the
 * chain.
 */
package com.dravivan.seller.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Builds a Retrofit from the client provider's current value on every get().
 */
public final class HttpModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final HttpModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public HttpModule_ProvideRetrofitFactory(
      HttpModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // The client is fetched first. If that provider is not scoped, every Retrofit built here also
    // brings a new client.
    return provideRetrofit(module, okHttpClientProvider.get());
  }

  public static HttpModule_ProvideRetrofitFactory create(
      HttpModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new HttpModule_ProvideRetrofitFactory(module, okHttpClientProvider);
  }

  public static Retrofit provideRetrofit(HttpModule instance, OkHttpClient okHttpClient) {
    // A null Retrofit from the module throws NullPointerException with the message. The static
    // form is callable without a factory instance.
    return Preconditions.checkNotNull(
        instance.provideRetrofit(okHttpClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
