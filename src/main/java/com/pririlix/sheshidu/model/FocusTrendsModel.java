/*
 * Loads the followed-trends feed for the home page. Each call first picks an ApiServer from the
 * stored token: HomeRetrofitUtils when the stored token is empty, RetrofitUtils otherwise. It then
 * posts the caller's JSON and hands the isRefresh flag back to the callback together with the
 * HomeFollowBeans.
 */
package com.pririlix.sheshidu.model;

import com.pririlix.sheshidu.Utils.HomeRetrofitUtils;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.api.MyApp;
import com.pririlix.sheshidu.bean.HomeFollowBeans;
import com.pririlix.sheshidu.contract.FocusTrendsContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 首页关注model
 */
public class FocusTrendsModel implements FocusTrendsContract.IFocusTrendsModel {

    /**
     * Overwritten at the start of every FocusTrendsData call and read right after, so it holds the
     * client chosen by the latest call.
     */
    private ApiServer apiServer;

    @Override
    public void FocusTrendsData(final Boolean isRefresh, String json,final CallBack callBack) {
        // The token is read again on every call, so logging in or out between calls switches the
        // client that the next request uses.
        if (SpUtils.getString(MyApp.getContext(),"token").equals("")) {
            apiServer = HomeRetrofitUtils.getIntance().create(ApiServer.class);
        }else {
            apiServer = RetrofitUtils.getIntance().create(ApiServer.class);
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json);
        apiServer.geFocussTrendsData(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HomeFollowBeans>() {
                    @Override
                    public void accept(HomeFollowBeans homeFollowBeans) throws Exception {
                        callBack.responseData(isRefresh, homeFollowBeans);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callBack.responseHttpMessage(throwable);
                    }
                });
    }
}
