/*
 * A Dagger factory for the OkHttpClient that wraps HttpModule.provideOkHttpClient in a null check.
 */
package com.dravivan.seller.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

/**
 * Calls HttpModule.provideOkHttpClient() on every get(); the component wraps it in DoubleCheck
 * so only one client is made.
 */
public final class HttpModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final HttpModule module;

  public HttpModule_ProvideOkHttpClientFactory(HttpModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module);
  }

  public static HttpModule_ProvideOkHttpClientFactory create(HttpModule module) {
    return new HttpModule_ProvideOkHttpClientFactory(module);
  }

  /**
   * The static entry can be used without a factory instance. A null client from the module becomes
   * a NullPointerException carrying the message, rather than a null handed on.
   */
  public static OkHttpClient provideOkHttpClient(HttpModule instance) {
    return Preconditions.checkNotNull(
        instance.provideOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
