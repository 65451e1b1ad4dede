/*
 * Builds one shared Retrofit instance on first use and returns it to every caller. It uses an
 * OkHttp client with a 15 s connect timeout, 20 s read and write timeouts, RxJava 2 call adapters
 * and Gson conversion. The base URL is read from resources only once, when the instance is built.
 * The token interceptor runs on every request, so the stored token is read at send time.
 */
package com.pririlix.sheshidu.Utils;

import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.api.MyApp;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 登录后接口用的 Retrofit：每个请求都在请求头 "token" 里带上本地保存的 token（SpUtils "token"），
 * 服务端据此认出当前用户；token 失效时接口返回 status 401。未登录（token 为空）时不加这个请求头。
 * 服务器地址取字符串资源 base_url。
 */
public class RetrofitUtils {

    /** 携带登录 token 的请求头名 */
    public static final String HEADER_TOKEN = "token";

    /**
     * volatile plus the second null check inside the lock lets concurrent first callers create the
     * instance only once and see it fully built.
     */
    private static volatile Retrofit retrofit;

    public static Retrofit getIntance() {
        if (retrofit == null) {
            synchronized (RetrofitUtils.class) {
                if (retrofit == null) {
                    OkHttpClient client = new OkHttpClient.Builder()
                            .connectTimeout(15, TimeUnit.SECONDS)
                            .readTimeout(20, TimeUnit.SECONDS)
                            .writeTimeout(20, TimeUnit.SECONDS)
                            .addInterceptor(new TokenInterceptor())
                            .build();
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

    /**
     * token 在每次请求时现读，登录、退出后不用重建 Retrofit。
     */
    private static class TokenInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // Read anew on each call, so a token saved at login goes out with the very next
            // request.
            String token = SpUtils.getString(MyApp.getContext(), "token");
            if (token.isEmpty()) {
                return chain.proceed(request);
            }
            // header() replaces any "token" header the request already carries instead of adding a
            // second one.
            return chain.proceed(request.newBuilder().header(HEADER_TOKEN, token).build());
        }
    }
}
