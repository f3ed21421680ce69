/*
 * Plugs into Retrofit as a call adapter factory. get picks out service methods whose return type
 * is LiveData and records the inner type. That inner type is what the converter parses. adapt then
 * wraps each Call in a LiveData that enqueues the request on its first activation and posts
 * exactly one value: the parsed body or an ApiResponse describing the error.
 */
package com.valrifen.cn.http.livedata;

import androidx.lifecycle.LiveData;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Lets ApiService methods return LiveData<ApiResponse<T>>: the call is sent once, when the
 * LiveData first gets an active observer, and its answer (or a failure turned into an
 * ApiResponse) is posted.
 */
public class LiveDataCallAdapterFactory extends CallAdapter.Factory {

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // Returning null tells Retrofit this factory does not handle the type, so it goes on to
        // the next registered factory.
        if (getRawType(returnType) != LiveData.class) {
            return null;
        }
        // For a return type of LiveData<ApiResponse<User>> this yields ApiResponse<User>, the type
        // Gson parses. A raw LiveData return type has no parameter and fails the ParameterizedType
        // cast.
        Type bodyType = getParameterUpperBound(0, (ParameterizedType) returnType);
        return new LiveDataCallAdapter<>(bodyType);
    }

    static class LiveDataCallAdapter<R> implements CallAdapter<R, LiveData<R>> {
        private final Type responseType;

        LiveDataCallAdapter(Type responseType) {
            this.responseType = responseType;
        }

        @Override
        public Type responseType() {
            return responseType;
        }

        @Override
        public LiveData<R> adapt(Call<R> call) {
            return new LiveData<R>() {
                private final AtomicBoolean started = new AtomicBoolean(false);

                @Override
                protected void onActive() {
                    // compareAndSet lets only the first activation enqueue the call. Later
                    // observers just get the value already posted, since LiveData replays its
                    // latest value.
                    if (started.compareAndSet(false, true)) {
                        call.enqueue(new Callback<R>() {
                            @Override
                            public void onResponse(Call<R> call, Response<R> response) {
                                if (response.isSuccessful() && response.body() != null) {
                                    postValue(response.body());
                                } else {
                                    // A non-2xx status or an empty body becomes an ApiResponse
                                    // whose code is the HTTP status. For example, HTTP 401 gives
                                    // code 401, which BaseObserver treats as an expired login.
                                    postValue(error(response.code(), response.message()));
                                }
                            }

                            @Override
                            public void onFailure(Call<R> call, Throwable t) {
                                postValue(error(ApiResponse.CODE_NETWORK_ERROR, t.getMessage()));
                            }
                        });
                    }
                }
            };
        }

        @SuppressWarnings("unchecked")
        private R error(int code, String msg) {
            // The cast holds only when the declared R is an ApiResponse type.
            return (R) new ApiResponse<>(code, msg);
        }
    }
}
