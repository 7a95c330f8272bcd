/*
 * Base for typed request callbacks: its constructor records the generic argument given by the
 * subclass, so the result can be parsed into that type, and the hook methods default to doing
 * nothing.
 */
package com.zalvilix.aizhaopin.retrofit.Interceptor;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class ResultCallback<T> {
   public Type mType;

    public ResultCallback() {
        mType = getSuperclassTypeParameter(getClass());
    }


    /**
     * Only the direct superclass is read, so the subclass must name a concrete type, e.g. new
     * ResultCallback<List<String>>(){}; a raw subclass throws here.
     */
    Type getSuperclassTypeParameter(Class<?> subclass) {
        Type superclass = subclass.getGenericSuperclass();
        if (superclass instanceof Class) {
            throw new RuntimeException("Missing type parameter");
        }
        ParameterizedType parameterized = (ParameterizedType) superclass;
        return $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
    }
    public void onResponse(T result){
    }
    public void onStart(){
    }
    public void onFinish(){
    }
    public void onFailure(Throwable t){
    }
    public void onNoNetWork(){
    }//无网络
}
