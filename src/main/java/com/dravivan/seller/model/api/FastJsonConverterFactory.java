/*
 * Turns each Retrofit response body into the declared result type with Gson. responseBodyConverter
 * looks up Gson's TypeAdapter for that type and wraps it in a ResponseBodyConverter, whose convert
 * method reads the body's character stream through the adapter. Only the response direction is
 * handled here.
 */
package com.dravivan.seller.model.api;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * CreateRequestEntity 使用的响应转换器。名字沿用 FastJsonConverterFactory，实现用 Gson
 * （按字段名严格匹配 JSON 键）。请求体都是 FormBody，由 Retrofit 自己处理，这里只转换响应。
 */
public final class FastJsonConverterFactory extends Converter.Factory {

    private final Gson gson;

    private FastJsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static FastJsonConverterFactory create() {
        return create(new Gson());
    }

    public static FastJsonConverterFactory create(Gson gson) {
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        return new FastJsonConverterFactory(gson);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                            Retrofit retrofit) {
        // Returns a converter for every type, so Retrofit never reaches a later-registered
        // converter factory for responses.
        return new ResponseBodyConverter<>(gson, gson.getAdapter(TypeToken.get(type)));
    }

    private static final class ResponseBodyConverter<T> implements Converter<ResponseBody, T> {
        private final Gson gson;
        private final TypeAdapter<T> adapter;

        ResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }

        @Override
        public T convert(ResponseBody value) throws IOException {
            try {
                JsonReader reader = gson.newJsonReader(value.charStream());
                // Lenient mode accepts JSON that strict parsing rejects, such as unquoted names or
                // single-quoted strings, so slightly malformed replies still parse.
                reader.setLenient(true);
                return adapter.read(reader);
            } finally {
                // Closing in finally releases the body even when the read throws, for example on a
                // body that does not match the type.
                value.close();
            }
        }
    }
}
