package com.daldevan.recruiter.api;

import android.text.TextUtils;

import com.daldevan.recruiter.App;
import com.daldevan.recruiter.utils.NetworkUtils2;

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
 * Keeps a singleton separate from ApiClient.instance. It has the same cache and logging setup, but
 * no header interceptor is attached and the timeouts are 20 s, so its requests carry none of the
 * header values listed below.
 */
public class PublicApiClient {
    public static RecruiterApi instance;

    private PublicApiClient() {
        i.l0.a_2 interceptor = new i.l0.a_2();
        interceptor.a(i.l0.a_2.a_3.BASIC);

        //设置了最大可用缓存空间
        File cacheFile = new File(App.getAppContext().getCacheDir(), "hycache");
        // 1024 * 1024 * 100 = 104,857,600 bytes (100 MiB).
        int maxSize = 1024 * 1024 * 100;
        i.c_2 cache = new i.c_2(cacheFile, maxSize);

        // 创建后未加入客户端
        w headerInterceptor = new w() {
            @Override
            public e0 a(w.a_2 chain) throws IOException {
                c0 rawRequest = chain.request();
                c0 newRequest = rawRequest
                        .f()
                        .a("Content-Type", "application/json")
                        .a("AppPlatform", "android")
                        .a("Authorization", "token")//加在请求头内
                        .a("deviceId", "uuid")//deviceId
                        .a("version", "1.0.0")
                        .a("User-GEO", "%@,%@")
                        .a("User-Agent", "phoneInformation")
                        .a();
                return chain.a(newRequest);
            }
        };

        z client = new z.b_2()
                .c(true)
                .d(PublicApiClient.CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .b(PublicApiClient.READ_TIMEOUT, TimeUnit.SECONDS)
                .a(cacheInterceptor)//(这个是应用里面的拦截器)
                .b(cacheInterceptor)//(这个是在网络的拦截器)
                .a(interceptor)//添加log拦截器
                .a(cache)
                .a();

        // The base URL must end in "/" for Retrofit to append the relative RecruiterApi paths.
        Retrofit retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl("https://api.recruiter.example/")
                .addConverterFactory(GsonConverterFactory.create())//添加Gson转换器
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())//添加rxJava2转换器
                .build();

        instance = retrofit.create(RecruiterApi.class);
    }

    /**
     * Returns PublicApiClient.instance, which is never the same object as ApiClient.getInstance().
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
            // Connectivity is checked again after the response, so a change during the call picks
            // the other branch.
            if (NetworkUtils2.isNetworkAvailable(App.getAppContext())) {

                //设置请求后的缓存有效期
                response = response
                        .v()
                        .b("Cache-Control", requestUrl)
                        .b("Pragma")
                        .a();

            } else {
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
     * Seconds, applied through TimeUnit.SECONDS.
     */
    public static final int CONNECT_TIMEOUT = 20;
    public static final int READ_TIMEOUT = 20;
}
