/*
 * Keeps one OkHttp client for the process and builds Retrofit services on top of it. getInstance
 * creates the helper lazily under a class lock. create then wires each requested service to that
 * shared client with Gson conversion and the LiveData adapter.
 */
package com.valrifen.cn.http.livedata;

import android.text.TextUtils;

import app.common.AppPrefs;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the API services: Retrofit with Gson and the LiveData adapter over one OkHttp client
 * that sends the stored login token (AppPrefs "token") as the Authorization header.
 */
public class RetrofitCreateLiveDataHelper {

    private static RetrofitCreateLiveDataHelper instance;

    private final OkHttpClient client;

    private RetrofitCreateLiveDataHelper() {
        client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request.Builder builder = chain.request().newBuilder();
                    // The token is read on every request, so a login or logout affects the next
                    // call without rebuilding the client. A null or empty token sends no
                    // Authorization header.
                    String token = AppPrefs.getToken();
                    if (!TextUtils.isEmpty(token)) {
                        builder.header("Authorization", "Bearer " + token);
                    }
                    return chain.proceed(builder.build());
                })
                .build();
    }

    public static synchronized RetrofitCreateLiveDataHelper getInstance() {
        if (instance == null) {
            instance = new RetrofitCreateLiveDataHelper();
        }
        return instance;
    }

    public <T> T create(String baseUrl, Class<T> service) {
        // Each create call builds a new Retrofit, but all of them share the single client and its
        // connection pool. Retrofit rejects a baseUrl that does not end in a slash.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(new LiveDataCallAdapterFactory())
                .build()
                .create(service);
    }
}
