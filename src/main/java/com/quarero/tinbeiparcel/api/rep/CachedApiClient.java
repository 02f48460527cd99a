/*
 * Builds the ApiService proxy once and returns that same instance afterwards. The first call sets
 * up Retrofit with a Gson JSON converter, the custom cache call adapter and a default OkHttp
 * client.
 */
package com.quarero.tinbeiparcel.api.rep;

import com.quarero.tinbeiparcel.api.cache.CacheCallAdapterFactory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class CachedApiClient {

    private static ApiService mApiService;//接口
    public static ApiService getApiService() {//获取接口
        // The proxy is created lazily; later calls skip building.
        if (null == mApiService) {
            OkHttpClient.Builder builder=new OkHttpClient.Builder();
            mApiService = new Retrofit.Builder()
                    .baseUrl("http://app.example/index.php/")//基地址
                    .addConverterFactory(GsonConverterFactory.create())//解析json类
                    .addCallAdapterFactory(CacheCallAdapterFactory.create())//指定使用自定义CacheCallAdapterFactory
                    .client(builder.build())//okhttp3
                    .build().create(ApiService.class);
        }
        return mApiService;
    }




}
