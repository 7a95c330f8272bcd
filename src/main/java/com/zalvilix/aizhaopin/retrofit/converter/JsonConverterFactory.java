/*
 * A Gson-based converter factory. Request bodies of any type are serialized with gson.toJson and
 * sent as UTF-8 JSON. Each response body goes to one of two converters, chosen by useToken, and
 * each gets the gson and the TypeAdapter for the declared return type. Both methods return a
 * converter for every type.
 */
package com.zalvilix.aizhaopin.retrofit.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 请求体为 JSON；响应体交给 JsonResponseBodyConverter 或（使用 token 时）JsonResponseBodyTokenConverter 解密
 */
public class JsonConverterFactory extends Converter.Factory {
    private static final MediaType JSON = MediaType.parse("application/json; charset=UTF-8");
    private final Gson gson;
    private final boolean useToken;

    public JsonConverterFactory(Gson gson, boolean useToken) {
        this.gson = gson;
        this.useToken = useToken;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // TypeToken.get keeps the full generic type, so a declared type with type arguments gets
        // an adapter that still knows its element types.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        // The flag is fixed per factory, so one Retrofit instance decodes every response the same
        // way.
        return useToken ? new JsonResponseBodyTokenConverter<>(gson, adapter) : new JsonResponseBodyConverter<>(gson, adapter);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        // The same Gson that decodes responses also encodes request bodies, so both directions
        // follow the same field mapping.
        return value -> RequestBody.create(JSON, gson.toJson(value));
    }
}
