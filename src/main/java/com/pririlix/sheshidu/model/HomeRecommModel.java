/*
 * Loads the recommended feed for the home page. The Retrofit client depends on the stored token:
 * HomeRetrofitUtils when the token is empty, RetrofitUtils otherwise. The caller's JSON is posted
 * to getHomesData, the resulting Beans go to the callback on the main thread, and every failure
 * goes to responseHttpMessage.
 */
package com.pririlix.sheshidu.model;

import com.pririlix.sheshidu.Utils.HomeRetrofitUtils;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.api.MyApp;
import com.pririlix.sheshidu.bean.Beans;
import com.pririlix.sheshidu.contract.HomeRecommContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class HomeRecommModel implements HomeRecommContract.IHomeRecommModel {

    /**
     * Reassigned at the start of each HomeRecommData call before use, so it reflects only the most
     * recent token check.
     */
    private ApiServer apiServer;

    @Override
    public void HomeRecommData(final boolean refreshHome, String json, final CallBack callBack) {
        if (SpUtils.getString(MyApp.getContext(), "token").equals("")) {
            apiServer = HomeRetrofitUtils.getIntance().create(ApiServer.class);
        } else {
            apiServer = RetrofitUtils.getIntance().create(ApiServer.class);
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        apiServer.getHomesData(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Beans>() {
                    @Override
                    public void accept(Beans beans) throws Exception {
                        // Any exception thrown by responseData is caught and reported through
                        // responseHttpMessage, so errors in the callback and network errors share
                        // one path.
                        try {
                            callBack.responseData(beans);
                        } catch (Throwable throwable) {
                            callBack.responseHttpMessage(throwable);
                        }
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callBack.responseHttpMessage(throwable);
                    }
                });
    }
}
