/*
 * Creates one Retrofit instance on first use and hands that same instance to every later caller.
 * getClient is synchronized so two threads cannot both see null and build two clients. The OkHttp
 * client applies Configuration.timeOut, read as milliseconds, to connect, read and write; Gson
 * turns responses into objects, and callbacks are delivered through MAIN_THREAD.
 */
package com.ixsanor.ugd.webservice;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestAdapter {
    private static Retrofit retrofit;

    /** The callers update their screens from the callbacks, so those run on the main thread. */
    private static final Executor MAIN_THREAD = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    };

    public static synchronized Retrofit getClient() {
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(Configuration.timeOut, TimeUnit.MILLISECONDS)
                    .readTimeout(Configuration.timeOut, TimeUnit.MILLISECONDS)
                    .writeTimeout(Configuration.timeOut, TimeUnit.MILLISECONDS)
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(Configuration.BASE_URL_TEST)
                    .client(client)
                    .callbackExecutor(MAIN_THREAD)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
