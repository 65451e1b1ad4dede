/*
 * Posts a JSON request body to getMyDyamics and reports the parsed MyDyamicsBean or the error to
 * the callback on the main thread.
 */
package com.pririlix.sheshidu.model;

import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.MyDyamicsBean;
import com.pririlix.sheshidu.contract.MyDyamicsContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Posts the caller-built page JSON to getMyDyamics (the user's own posts).
 */
public class MyDyamicsModel implements MyDyamicsContract.IMyDyamicsModel {

    @Override
    public void MyDyamicsData(String userid, final CallBack callBack) {
        // The userid string becomes the whole JSON body unchanged, so callers pass the complete
        // request text here and not a bare id.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), userid);
        RetrofitUtils.getIntance().create(ApiServer.class).getMyDyamics(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MyDyamicsBean>() {
                    @Override
                    public void accept(MyDyamicsBean bean) throws Exception {
                        // The bean is passed on exactly as parsed; any status check and any paging
                        // decision are left to the callback.
                        callBack.responseMyDyamicsData(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors go to responseHttpMessage, so the caller hears about a failure as
                        // well as about a success.
                        callBack.responseHttpMessage(throwable);
                    }
                });
    }
}
