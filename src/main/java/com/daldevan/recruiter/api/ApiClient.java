package com.daldevan.recruiter.api;

import android.text.TextUtils;

import com.daldevan.recruiter.App;
import com.daldevan.recruiter.utils.DeviceUtils;
import com.daldevan.recruiter.utils.LanguageUtils;
import com.daldevan.recruiter.utils.NetworkUtils2;
import com.daldevan.recruiter.utils.SharedPrefs;

import i.c0;
import i.e0;
import i.w;
import i.z;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit-backed RecruiterApi used for logged-in calls. Token, device id, version and
 * language are read each time a request passes the header interceptor, not when the client is
 * built, so a new login takes effect without rebuilding.
 */
public class ApiClient {

    /**
     * Public and non-final: getInstance builds a client only while this is null, so assigning it
     * elsewhere replaces the client every caller gets.
     */
    public static RecruiterApi instance;

    /**
     * The constructor's only lasting effect is assigning the static instance; getInstance throws
     * away the ApiClient object itself.
     */
    private ApiClient() {

        i.l0.a_2 interceptor = new i.l0.a_2();
        interceptor.a(i.l0.a_2.a_3.BASIC);

        //设置了最大可用缓存空间
        File cacheFile = new File(App.getAppContext().getCacheDir(), "hycache");
        // 1024 * 1024 * 100 = 104,857,600 bytes (100 MiB), which fits in an int.
        int maxSize = 1024 * 1024 * 100;
        i.c_2 cache = new i.c_2(cacheFile, maxSize);

        w headerInterceptor = new w() {
            @Override
            public e0 a(w.a_2 chain) throws IOException {
                c0 rawRequest = chain.request();
                // Authorization carries the stored "token" value as it is, and is an empty string
                // when nothing has been stored.
                c0 newRequest = rawRequest
                        .f()
                        .a("Content-Type", "application/json")
                        .a("AppPlatform", "android")
                        .a("Authorization", SharedPrefs.getString("token", ""))//加在请求头内
                        .a("deviceId", DeviceUtils.getDeviceId(App.getAppContext()))//deviceId
                        .a("version", DeviceUtils.getVersionName(App.getAppContext()))
                        .a("Accept-Language", LanguageUtils.getLanguage(App.getAppContext()))
                        .a("User-GEO", "%@,%@")
                        .a("User-Agent", "phoneInformation")
                        .a("appType", "1")
                        .a();
                return chain.a(newRequest);
            }
        };

        // cacheInterceptor is an instance field initialised before the constructor body runs, so
        // it is already non-null here even though it is declared further down.
        z client = new z.b_2()
                        .c(true)
                .d(ApiClient.CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .b(ApiClient.READ_TIMEOUT, TimeUnit.SECONDS)
                .a(cacheInterceptor)//(这个是应用里面的拦截器)
                .b(cacheInterceptor)//(这个是在网络的拦截器)
                .a(interceptor)//添加log拦截器
                .a(headerInterceptor)
                .a(cache)
                .a();

        // Retrofit requires the base URL to end in "/"; the RecruiterApi paths have no leading
        // slash, so they are appended under it.
        Retrofit retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl("https://api.recruiter.example/")
                .addConverterFactory(GsonConverterFactory.create())//添加Gson转换器
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())//添加rxJava2转换器
                .build();

        instance = retrofit.create(RecruiterApi.class);
    }

    public static RecruiterApi getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    new ApiClient();
                }
            }
        }
        return instance;
    }

    //读取缓存的响应的最大时间
    private static final int CACHE_STALE_SEC = 60;

    private final w cacheInterceptor = new w() {
        @Override
        public e0 a(w.a_2 chain) throws IOException {
            //获取请求
            c0 request = chain.request();

            String requestUrl = request.b().toString();

            //响应体的定制：1. 没网读缓存 2. 添加缓存头

            if (!NetworkUtils2.isNetworkAvailable(App.getAppContext())) {
                request = request
                        .f()
                        .a(TextUtils.isEmpty(requestUrl) ? i.d_2.n : i.d_2.o)
                        .a();
            }

            e0 response = chain.a(request);
            // Connectivity is checked again after the call returns, so this branch can differ from
            // the pre-request check if the network changed in between.
            if (NetworkUtils2.isNetworkAvailable(App.getAppContext())) {

                //设置请求后的缓存有效期
                response = response
                        .v()
                        .b("Cache-Control", requestUrl)
                        .b("Pragma")
                        .a();

            } else {
                // Offline, a cached copy is accepted up to CACHE_STALE_SEC (60) seconds stale.
                response = response
                        .v()
                        .b("Cache-Control", "public, only-if-cached, max-stale=" + CACHE_STALE_SEC)
                        .b("Pragma")
                        .a();
            }
            return response;
        }
    };

    /**
     * Both timeouts are in seconds (TimeUnit.SECONDS). This client waits 30 s; PublicApiClient
     * waits 20 s.
     */
    public static final int CONNECT_TIMEOUT = 30;
    public static final int READ_TIMEOUT = 30;
}
