// Stand-in for OkHttpUtils (zhy): get().url(..).build().execute(callback) runs a GET with the served
// okhttp3 client; onBefore is called at once, the rest of the callbacks on the main thread.
// getInstance().cancelTag(tag) cancels the calls built with that tag(..).
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpUtils {

    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final OkHttpUtils instance = new OkHttpUtils();

    public static OkHttpUtils getInstance() {
        return instance;
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public void cancelTag(Object tag) {
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    public static void runOnUiThread(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public static class GetBuilder {

        private String url;
        private Object tag;

        public GetBuilder url(String url) {
            this.url = url;
            return this;
        }

        public GetBuilder tag(Object tag) {
            this.tag = tag;
            return this;
        }

        public RequestCall build() {
            return new RequestCall(new Request.Builder().url(url).tag(tag).get().build());
        }
    }

    public static class RequestCall {

        private final Request request;

        RequestCall(Request request) {
            this.request = request;
        }

        public <T> void execute(final Callback<T> callback) {
            // The id is always 0 in this stub, while the library passes the id set on the request
            // builder.
            final int id = 0;
            callback.onBefore(request, id);
            client.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    sendError(callback, call, e, id);
                }

                @Override
                public void onResponse(final Call call, Response response) {
                    try {
                        // Unlike the library, which turns a response to a call cancelled before it
                        // arrived into an error, this stub parses and delivers it; here only a
                        // non-2xx code fails.
                        if (!response.isSuccessful()) {
                            throw new IOException("request failed, response code " + response.code());
                        }
                        final T result = callback.parseNetworkResponse(response, id);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                callback.onResponse(result, id);
                                callback.onAfter(id);
                            }
                        });
                    } catch (Exception e) {
                        sendError(callback, call, e, id);
                    } finally {
                        response.close();
                    }
                }
            });
        }

        private static void sendError(final Callback<?> callback, final Call call, final Exception e,
                                      final int id) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    callback.onError(call, e, id);
                    callback.onAfter(id);
                }
            });
        }
    }
}
