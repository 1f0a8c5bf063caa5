package com.jalvilio.network.factory;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 用 Gson 解析响应体。空的响应体解析成 null（不抛异常），交给 BaseCallback 按“数据获取失败”处理。
 */
public final class XGsonConverterFactory extends Converter.Factory {

    private final Gson mGson;

    public static XGsonConverterFactory create(Gson gson) {
        // Fails while the converters are being set up rather than on the first response.
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        return new XGsonConverterFactory(gson);
    }

    private XGsonConverterFactory(Gson gson) {
        this.mGson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The same converter is used for every type. annotations and retrofit are not used.
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody value) throws IOException {
                // Gson 对空文档返回 null；解析出错的异常由 Retrofit 交给 onFailure
                try {
                    return mGson.fromJson(value.charStream(), type);
                } finally {
                    // Closing in finally releases the body even when parsing throws.
                    value.close();
                }
            }
        };
    }
}
