package com.jalvilio.common.helper;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.jalvilio.common.annotation.JsonIgnore;
import com.jalvilio.common.helper.adapter.BooleanTypeAdapter;
import com.jalvilio.common.helper.adapter.DateTypeAdapter;

import java.io.IOException;
import java.util.Date;
import java.util.List;

/**
 * Gson 帮助类：全局共用一个 Gson，日期、布尔值按服务器的格式解析，@JsonIgnore 标注的字段按注解跳过。
 */
public class GsonHelper {

    private static volatile Gson sGson;

    public static Gson getSingletonGson() {
        if (sGson == null) {
            synchronized (GsonHelper.class) {
                if (sGson == null) {
                    BooleanTypeAdapter booleanAdapter = new BooleanTypeAdapter();
                    sGson = new GsonBuilder()
                            .registerTypeAdapter(Date.class, new SyncDateAdapter())
                            .registerTypeAdapter(Boolean.class, booleanAdapter)
                            .registerTypeAdapter(boolean.class, booleanAdapter)
                            .addSerializationExclusionStrategy(new IgnoreStrategy(true))
                            .addDeserializationExclusionStrategy(new IgnoreStrategy(false))
                            .create();
                }
            }
        }
        return sGson;
    }

    /**
     * json 数组转 list，例如 ["a","b"] 转成 List&lt;String&gt;
     */
    public static <T> List<T> fromJsonArray(String json, Class<T> clz) {
        return getSingletonGson().fromJson(json, TypeToken.getParameterized(List.class, clz).getType());
    }

    public static String toJson(Object obj) {
        return getSingletonGson().toJson(obj);
    }

    /**
     * DateTypeAdapter 的日期格式不能多线程共用，而网络回调在多个线程上解析，所以加锁
     */
    private static final class SyncDateAdapter extends TypeAdapter<Date> {
        private final DateTypeAdapter mAdapter = new DateTypeAdapter();

        @Override
        public synchronized void write(JsonWriter out, Date value) throws IOException {
            mAdapter.write(out, value);
        }

        @Override
        public synchronized Date read(JsonReader in) throws IOException {
            return mAdapter.read(in);
        }
    }

    /**
     * 按 @JsonIgnore 的 serialize / deserialize 决定字段是否跳过
     */
    private static final class IgnoreStrategy implements ExclusionStrategy {
        private final boolean isSerialize;

        IgnoreStrategy(boolean isSerialize) {
            this.isSerialize = isSerialize;
        }

        @Override
        public boolean shouldSkipField(FieldAttributes f) {
            JsonIgnore ignore = f.getAnnotation(JsonIgnore.class);
            if (ignore == null) {
                return false;
            }
            return isSerialize ? ignore.serialize() : ignore.deserialize();
        }

        @Override
        public boolean shouldSkipClass(Class<?> clazz) {
            return false;
        }
    }
}
