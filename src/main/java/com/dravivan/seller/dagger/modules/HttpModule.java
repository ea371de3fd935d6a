/*
 * Builds the network chain in order: OkHttpClient, then Retrofit on that client, then ApiService
 * from that Retrofit. Each is marked @Singleton, so a component holding this module reuses one of
 * each. The base URL comes from CreateRequestEntity.getServer() when Retrofit is first provided.
 */
package com.dravivan.seller.dagger.modules;

import com.dravivan.seller.model.api.ApiService;
import com.dravivan.seller.model.api.CreateRequestEntity;
import com.dravivan.seller.model.api.UrlNameInterceptor;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求：OkHttpClient、Retrofit(RxJava + Gson) 和 ApiService。
 * 根地址取 CreateRequestEntity.getServer()（ApiService 的路径以 api/、Api/、static/ 开头），
 * url_name 请求头由 UrlNameInterceptor 处理。
 */
@Module
public class HttpModule {

    public HttpModule() {
    }

    @Provides
    @Singleton
    public OkHttpClient provideOkHttpClient() {
        //连接、写入、读取超时均为60秒
        return new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(new UrlNameInterceptor())
                .build();
    }

    @Provides
    @Singleton
    public Retrofit provideRetrofit(OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .baseUrl(CreateRequestEntity.getServer())
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    @Provides
    @Singleton
    public ApiService provideApiService(Retrofit retrofit) {
        // Retrofit returns a proxy for the interface, and each of its methods builds a request on
        // the client above.
        return retrofit.create(ApiService.class);
    }
}
