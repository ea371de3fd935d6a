/*
 * Singleton-scoped Dagger component over HttpModule that exposes Retrofit, OkHttpClient and
 * ApiService, so dependent screen components can draw on them.
 */
package com.dravivan.seller.dagger;

import com.dravivan.seller.dagger.modules.HttpModule;
import com.dravivan.seller.model.api.ApiService;

import dagger.Component;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@Singleton
@Component(modules = HttpModule.class)
public interface HttpComponent {

    Retrofit getRetrofit();

    OkHttpClient getOkHttp();

    ApiService getApiService();
}
