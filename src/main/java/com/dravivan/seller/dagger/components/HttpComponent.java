package com.dravivan.seller.dagger.components;

import com.dravivan.seller.dagger.modules.HttpModule;
import com.dravivan.seller.model.api.ApiService;

import dagger.Component;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/** @Singleton注解保证了创建的对象在全局只能创建一次 */
@Singleton
@Component(modules = { HttpModule.class })
public interface HttpComponent {
    //返回 Retrofit 实体类,供其他组建继承类使就可以拿去 Retrofit 对象
    Retrofit getRetrofit();

    //拿到okhttp的实例
    OkHttpClient getOkHttp();

    //拿到网络请求对象
    ApiService getApiService();

}
