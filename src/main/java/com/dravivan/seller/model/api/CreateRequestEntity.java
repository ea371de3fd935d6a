package com.dravivan.seller.model.api;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public class CreateRequestEntity {

    private static String BASE_URL = "http://api.example/Api/" ;
    private static WebRestApi webRestApi;
    //刷新数据用于判断是否刷新web服务
    public static boolean isCreateWebService = false;

    public static WebRestApi getWebService() {
        return createRequest();
    }

    private static synchronized WebRestApi createRequest() {
        if (webRestApi == null || isCreateWebService) {
            webRestApi = getRetrofit();
            isCreateWebService = false;
        }
        return webRestApi;
    }

    private static WebRestApi getRetrofit(){
        OkHttpClient okHttpClient = getHttpClient();
        Retrofit retrofit = new Retrofit.Builder().baseUrl(BASE_URL)
                .client(okHttpClient)
                .addConverterFactory(FastJsonConverterFactory.create())
                .build();
        WebRestApi webService = retrofit.create(WebRestApi.class);
        return webService;
    }

    /**
     * 创建HTTP客户端
     */
    private static OkHttpClient getHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //连接、写入、读取超时均为60秒
        builder.connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS);
        return builder.build();
    }

}
