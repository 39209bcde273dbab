/*
 * Stand-in for the Retrofit Kotlin-coroutines call adapter (not served by any registry). Retrofit
 * 2.6+ handles `suspend` service methods itself, and no service method here returns Deferred, so
 * this factory never supplies an adapter: get(...) always returns null and Retrofit falls back to
 * its built-in adapters.
 */
package com.jakewharton.retrofit2.adapter.kotlin.coroutines;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

public final class CoroutineCallAdapterFactory extends CallAdapter.Factory {
    public CoroutineCallAdapterFactory() {}

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        return null;
    }
}
