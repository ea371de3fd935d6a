/*
 * Builds and caches one Retrofit-backed WebRestApi for the app. getWebService returns the cached
 * instance, building it on first use or when isCreateWebService is set. Each build re-reads the
 * server address and uses "<server>Api/" as the base URL, with an OkHttp client that has 60-second
 * timeouts, a UrlNameInterceptor and FastJson conversion.
 */
package com.dravivan.seller.model.api;

import android.os.Handler;
import android.os.Looper;

import com.dravivan.seller.jpush.model.api.WebRestApi;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public class CreateRequestEntity {

    /**
     * 服务器地址的系统属性名；user、plus、pay 三个 url_name 都走这一个地址
     */
    public static final String SERVER_PROPERTY = "seller.server";
    /**
     * 未设置 seller.server 时的服务器地址（本机）
     */
    public static final String DEFAULT_SERVER = "http://127.0.0.1:8080/";

    /**
     * Computed at class load, then overwritten by getRetrofit before each build, so a changed
     * seller.server property takes effect only after a rebuild.
     */
    private static String BASE_URL = getServer() + "Api/";
    private static WebRestApi webRestApi;
    //刷新数据用于判断是否刷新web服务
    public static boolean isCreateWebService = false;

    public static WebRestApi getWebService() {
        return createRequest();
    }

    /**
     * Synchronized so concurrent first calls share a single build; clearing the flag after
     * rebuilding lets later calls reuse the new instance.
     */
    private static synchronized WebRestApi createRequest() {
        if (webRestApi == null || isCreateWebService) {
            webRestApi = getRetrofit();
            isCreateWebService = false;
        }
        return webRestApi;
    }

    /**
     * 服务器根地址（以 / 结尾），取系统属性 seller.server，未设置时为 DEFAULT_SERVER。
     * 本类用 getServer() + "Api/"，HttpModule 用 getServer() 本身。
     */
    public static String getServer() {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.trim().length() == 0) {
            server = DEFAULT_SERVER;
        }
        server = server.trim();
        if (!server.endsWith("/")) {
            server = server + "/";
        }
        return server;
    }

    private static WebRestApi getRetrofit(){
        //每次重建时重新读取服务器地址
        BASE_URL = getServer() + "Api/";
        OkHttpClient okHttpClient = getHttpClient();
        final Handler mainThread = new Handler(Looper.getMainLooper());
        Retrofit retrofit = new Retrofit.Builder().baseUrl(BASE_URL)
                // replies reach the callbacks on the main thread, as Retrofit does on a phone
                .callbackExecutor(mainThread::post)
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
                .readTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(new UrlNameInterceptor());
        return builder.build();
    }

}
