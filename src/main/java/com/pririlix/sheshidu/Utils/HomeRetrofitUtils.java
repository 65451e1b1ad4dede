/*
 * Builds one shared Retrofit instance on first use for requests sent without a token.
 * Double-checked locking on the volatile field makes concurrent first calls build only one. Its
 * OkHttp client waits 15 s to connect and 20 s to read or write. Responses are parsed with Gson,
 * and calls can return RxJava 2 types.
 */
package com.pririlix.sheshidu.Utils;

import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.api.MyApp;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 不需要登录的接口用的 Retrofit（启动页、版本检查、轮播、弹幕、商家主页等，以及未登录时的首页列表），
 * 请求不带 token。服务器地址取字符串资源 base_url。
 */
public class HomeRetrofitUtils {

    private static volatile Retrofit retrofit;

    public static Retrofit getIntance() {
        if (retrofit == null) {
            synchronized (HomeRetrofitUtils.class) {
                if (retrofit == null) {
                    OkHttpClient client = new OkHttpClient.Builder()
                            .connectTimeout(15, TimeUnit.SECONDS)
                            .readTimeout(20, TimeUnit.SECONDS)
                            .writeTimeout(20, TimeUnit.SECONDS)
                            .build();
                    // The base URL is read once through MyApp's context and stays fixed for the
                    // life of the process. Retrofit rejects a base URL that does not end in '/'.
                    retrofit = new Retrofit.Builder()
                            .baseUrl(MyApp.getContext().getString(R.string.base_url))
                            .client(client)
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .addConverterFactory(GsonConverterFactory.create())
                            .build();
                }
            }
        }
        return retrofit;
    }
}
