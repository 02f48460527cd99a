package com.quarero.tinbeiparcel.api.cache;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * Call adapter factory for ApiService: each call becomes an rx Observable, made by the rxjava
 * adapter.
 */
public class CacheCallAdapterFactory extends CallAdapter.Factory {

    private final RxJavaCallAdapterFactory mRxFactory = RxJavaCallAdapterFactory.create();

    public static CacheCallAdapterFactory create() {
        return new CacheCallAdapterFactory();
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // Every return type goes to the rxjava adapter. For a type it does not handle it returns
        // null, and Retrofit moves on to the next factory.
        return mRxFactory.get(returnType, annotations, retrofit);
    }
}
