/*
 * Holds one OkHttpClient, built once in the static initializer and shared through a public static
 * field. It uses 20-second connect and read timeouts, and every request made through it passes the
 * logging interceptor added here.
 */
package com.dravivan.seller.jpush.model.util;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class HttpUtils {

    public static final OkHttpClient client;

    static {
        client = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(createHttpLoggingInterceptor())
                .build();
    }

    private HttpUtils() {
    }

    /**
     * The interceptor is created at level NONE, so it logs nothing. Changing the level here turns
     * on logging for all calls made through the shared client.
     */
    private static HttpLoggingInterceptor createHttpLoggingInterceptor() {
        //日志显示级别
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.NONE;
        //新建log拦截器
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(level);
        return httpLoggingInterceptor;
    }

}
