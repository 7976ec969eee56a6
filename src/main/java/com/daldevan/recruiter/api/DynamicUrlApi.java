/*
 * Fetches a raw, unconverted response body from a URL supplied on each call.
 */
package com.daldevan.recruiter.api;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * 动态地址使用
 */
public interface DynamicUrlApi {
    @GET
    Call<ResponseBody> getByUrl(@Url String url);
}
