/*
 * Builds a second, lazily created RecruiterApi proxy, wired like ApiClient's but with 20-second
 * timeouts and none of its custom request headers, so calls carry no session token or device
 * details. It applies the same offline-aware cache interceptor and a 100 MiB disk cache.
 * getInstance constructs it once on first use. The constructor stores the proxy in this class's
 * own static field, separate from ApiClient.instance.
 */
package com.daldevan.recruiter.api;

import android.text.TextUtils;

import com.daldevan.recruiter.App;
import com.daldevan.recruiter.utils.NetworkUtils;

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

public class PublicApiClient {
    public static RecruiterApi instance;

    private PublicApiClient() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

        //设置了最大可用缓存空间
        File cacheFile = new File(App.getAppContext().getCacheDir(), "hycache");
        // Also 104,857,600 bytes (100 MiB).
        int maxSize = 1024 * 1024 * 100;
        Cache cache = new Cache(cacheFile, maxSize);

        // 创建后未加入客户端
        Interceptor headerInterceptor = new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request rawRequest = chain.request();
                Request newRequest = rawRequest
                        .newBuilder()
                        .addHeader("Content-Type", "application/json")
                        .addHeader("AppPlatform", "android")
                        .addHeader("Authorization", "token")//加在请求头内
                        .addHeader("deviceId", "uuid")//deviceId
                        .addHeader("version", "1.0.0")
                        .addHeader("User-GEO", "%@,%@")
                        .addHeader("User-Agent", "phoneInformation")
                        .build();
                return chain.proceed(newRequest);
            }
        };

        // cacheInterceptor runs first, then the BASIC logger. cacheInterceptor is an instance
        // field and is already set here, because field initializers run before the constructor
        // body.
        OkHttpClient client = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .connectTimeout(PublicApiClient.CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(PublicApiClient.READ_TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(cacheInterceptor)//(这个是应用里面的拦截器)
                .addNetworkInterceptor(cacheInterceptor)//(这个是在网络的拦截器)
                .addInterceptor(interceptor)//添加log拦截器
                .cache(cache)
                .build();

        // Uses the same base URL lookup as ApiClient: the recruiter.api.url system property, or
        // the default that ends in a slash.
        Retrofit retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(System.getProperty("recruiter.api.url", "https://api.recruiter.example/"))
                .addConverterFactory(GsonConverterFactory.create())//添加Gson转换器
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())//添加rxJava2转换器
                .build();

        instance = retrofit.create(RecruiterApi.class);
    }

    /**
     * Locks on PublicApiClient.class, independent of ApiClient's lock, so the two proxies are
     * built and cached separately.
     */
    public static RecruiterApi getInstance() {
        if (instance == null) {
            synchronized (PublicApiClient.class) {
                if (instance == null) {
                    new PublicApiClient();
                }
            }
        }
        return instance;
    }

    //读取缓存的响应的最大时间
    private static final int CACHE_STALE_SEC = 60;

    /**
     * Offline example: a request carrying no-cache has non-empty directives, so it becomes
     * FORCE_CACHE, and its response is relabelled public, only-if-cached, max-stale=60. A plain
     * request has empty directives and becomes FORCE_NETWORK.
     */
    private final Interceptor cacheInterceptor = new Interceptor() {
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            //获取请求
            Request request = chain.request();

            String requestUrl = request.cacheControl().toString();

            //响应体的定制：1. 没网读缓存 2. 添加缓存头

            if (!NetworkUtils.isNetworkAvailable(App.getAppContext())) {
                request = request
                        .newBuilder()
                        .cacheControl(TextUtils.isEmpty(requestUrl) ? CacheControl.FORCE_NETWORK : CacheControl.FORCE_CACHE)
                        .build();
            }

            Response response = chain.proceed(request);
            // Re-tested after proceeding. Online, the response's Cache-Control becomes the
            // request's directive text, which is an empty string for a request that set none.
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
     * 20 seconds each, against 30 in ApiClient.
     */
    public static final int CONNECT_TIMEOUT = 20;
    public static final int READ_TIMEOUT = 20;
}
