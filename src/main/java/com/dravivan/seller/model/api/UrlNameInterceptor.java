/*
 * Rewrites every outgoing request just before it is sent, keeping its path and query and changing
 * only the header set and the URL's server part.
 */
package com.dravivan.seller.model.api;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 处理接口上的 {@code @Headers("url_name:user|plus|pay")}：去掉 url_name 请求头，
 * 并把请求留在 CreateRequestEntity.getServer() 配置的那一个服务器上（协议、主机、端口）。
 * CreateRequestEntity 和 HttpModule 的 OkHttpClient 共用此类。
 */
public class UrlNameInterceptor implements Interceptor {

    public static final String URL_NAME = "url_name";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        //user、plus、pay 都对应同一个服务器，请求头只用于选择地址，不发给服务器
        if (request.header(URL_NAME) != null) {
            builder.removeHeader(URL_NAME);
        }
        // Read on every request, so a server changed at run time applies to the next call; if the
        // value does not parse, HttpUrl.parse returns null and the URL is left unchanged.
        HttpUrl server = HttpUrl.parse(CreateRequestEntity.getServer());
        HttpUrl url = request.url();
        // Example: a request built for plain http on port 80, against a server given as https with
        // no port, becomes https on port 443, because HttpUrl fills in the scheme's default port.
        if (server != null && (!server.scheme().equals(url.scheme())
                || !server.host().equals(url.host())
                || server.port() != url.port())) {
            builder.url(url.newBuilder()
                    .scheme(server.scheme())
                    .host(server.host())
                    .port(server.port())
                    .build());
        }
        return chain.proceed(builder.build());
    }
}
