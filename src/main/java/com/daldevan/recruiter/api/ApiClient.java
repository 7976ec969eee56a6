/*
 * Builds, on first use, one shared Retrofit proxy for RecruiterApi over an OkHttp client that adds
 * session and device headers to every request, logs request and response lines, and keeps up to
 * 100 MiB of responses in an on-disk cache. getInstance creates it lazily, and the private
 * constructor wires the interceptors, cache and converters and then stores the proxy in the static
 * field. The cache interceptor runs both before OkHttp's cache and at network level, rewriting
 * Cache-Control so that cached replies can be served when the device is offline.
 */
package com.daldevan.recruiter.api;

import android.text.TextUtils;

import com.daldevan.recruiter.App;
import com.daldevan.recruiter.utils.DeviceUtils;
import com.daldevan.recruiter.utils.LanguageUtils;
import com.daldevan.recruiter.utils.NetworkUtils;
import com.daldevan.recruiter.utils.SharedPrefs;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    /**
     * Null until getInstance runs the constructor, which assigns it as a side effect.
     */
    public static RecruiterApi instance;

    private ApiClient() {

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

        //设置了最大可用缓存空间
        File cacheFile = new File(App.getAppContext().getCacheDir(), "hycache");
        // 1024 * 1024 * 100 = 104,857,600 bytes, which is 100 MiB.
        int maxSize = 1024 * 1024 * 100;
        Cache cache = new Cache(cacheFile, maxSize);

        Interceptor headerInterceptor = new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request rawRequest = chain.request();
                // Read on every request, so a token saved after login is sent on the next call
                // without rebuilding the client. With no saved token the Authorization value is an
                // empty string. addHeader appends, so a value the request already carries for one
                // of these names is kept alongside the new one.
                Request newRequest = rawRequest
                        .newBuilder()
                        .addHeader("Content-Type", "application/json")
                        .addHeader("AppPlatform", "android")
                        .addHeader("Authorization", SharedPrefs.getString("token", ""))//加在请求头内
                        .addHeader("deviceId", DeviceUtils.getDeviceId(App.getAppContext()))//deviceId
                        .addHeader("version", DeviceUtils.getVersionName(App.getAppContext()))
                        .addHeader("Accept-Language", LanguageUtils.getLanguage(App.getAppContext()))
                        .addHeader("User-GEO", "%@,%@")
                        .addHeader("User-Agent", "phoneInformation")
                        .addHeader("appType", "1")
                        .build();
                return chain.proceed(newRequest);
            }
        };

        // Application interceptors run in the order added: cacheInterceptor, then logging, then
        // headers. Registering cacheInterceptor as a network interceptor too lets it rewrite
        // Cache-Control on responses before OkHttp's cache decides whether to store them. It is an
        // instance field, and field initializers run before this constructor body, so it is
        // already set here.
        OkHttpClient client = new OkHttpClient.Builder()
                        .retryOnConnectionFailure(true)
                .connectTimeout(ApiClient.CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(ApiClient.READ_TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(cacheInterceptor)//(这个是应用里面的拦截器)
                .addNetworkInterceptor(cacheInterceptor)//(这个是在网络的拦截器)
                .addInterceptor(interceptor)//添加log拦截器
                .addInterceptor(headerInterceptor)
                .cache(cache)
                .build();

        // The base URL comes from the recruiter.api.url system property, falling back to the
        // default. Retrofit needs it to end with a slash so that the relative endpoint paths
        // resolve beneath it.
        Retrofit retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(System.getProperty("recruiter.api.url", "https://api.recruiter.example/"))
                .addConverterFactory(GsonConverterFactory.create())//添加Gson转换器
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())//添加rxJava2转换器
                .build();

        instance = retrofit.create(RecruiterApi.class);
    }

    /**
     * The unsynchronized null test skips locking once the proxy exists. The second test inside the
     * lock stops two threads that both saw null from building two clients.
     */
    public static RecruiterApi getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    // The object itself is discarded; only its constructor's assignment to
                    // instance matters.
                    new ApiClient();
                }
            }
        }
        return instance;
    }

    //读取缓存的响应的最大时间
    private static final int CACHE_STALE_SEC = 60;

    private final Interceptor cacheInterceptor = new Interceptor() {
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            //获取请求
            Request request = chain.request();

            // Holds the request's cache directives rendered as header text; it is empty when the
            // request set none.
            String requestUrl = request.cacheControl().toString();

            //响应体的定制：1. 没网读缓存 2. 添加缓存头

            if (!NetworkUtils.isNetworkAvailable(App.getAppContext())) {
                request = request
                        .newBuilder()
                        .cacheControl(TextUtils.isEmpty(requestUrl) ? CacheControl.FORCE_NETWORK : CacheControl.FORCE_CACHE)
                        .build();
            }

            Response response = chain.proceed(request);
            // Connectivity is checked again after the call returns, so this branch reflects the
            // state at response time.
            if (NetworkUtils.isNetworkAvailable(App.getAppContext())) {

                //设置请求后的缓存有效期
                response = response
                        .newBuilder()
                        .header("Cache-Control", requestUrl)
                        .removeHeader("Pragma")
                        .build();

            } else {
                response = response
                        .newBuilder()
                        .header("Cache-Control", "public, only-if-cached, max-stale=" + CACHE_STALE_SEC)
                        .removeHeader("Pragma")
                        .build();
            }
            return response;
        }
    };

    /**
     * Both values are seconds, applied through TimeUnit.SECONDS in the builder.
     */
    public static final int CONNECT_TIMEOUT = 30;
    public static final int READ_TIMEOUT = 30;
}
