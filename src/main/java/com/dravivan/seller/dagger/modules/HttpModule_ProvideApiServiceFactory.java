/*
 * A Dagger factory that turns a Retrofit into the ApiService by calling
 * HttpModule.provideApiService and rejecting a null result. Whether each get() reuses one Retrofit
 * depends on how the component wraps retrofitProvider.
 */
package com.dravivan.seller.dagger.modules;

import com.dravivan.seller.model.api.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Creates the ApiService from the Retrofit provider's current value on every get().
 */
public final class HttpModule_ProvideApiServiceFactory implements Factory<ApiService> {
  private final HttpModule module;

  private final Provider<Retrofit> retrofitProvider;

  public HttpModule_ProvideApiServiceFactory(HttpModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiService get() {
    // Retrofit, and with it the client, is pulled from the provider here, so both are built lazily
    // on the first get().
    return provideApiService(module, retrofitProvider.get());
  }

  public static HttpModule_ProvideApiServiceFactory create(
      HttpModule module, Provider<Retrofit> retrofitProvider) {
    return new HttpModule_ProvideApiServiceFactory(module, retrofitProvider);
  }

  public static ApiService provideApiService(HttpModule instance, Retrofit retrofit) {
    // The static form lets component code call the module without a factory instance. A null from
    // the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideApiService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
