/*
 * Sends the nickname on an RxJava IO thread and reports back on the Android main thread through
 * one of two callback methods. NickNameorsresponseData gets the raw reply text, and
 * responseErrorData gets no detail at all when the request fails.
 */
package com.pririlix.sheshidu.model;

import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.contract.NickNameContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

/**
 * Sends the nickname to insertMemberNickname and returns the raw reply text; a failure reaches
 * responseErrorData.
 */
public class NickNameModel implements NickNameContract.INickNameModel {

    @Override
    public void NickNameData(String key, final CallBack callBack) {
        // The key is the nickname itself, passed straight to the service method; that method's
        // annotations decide where it goes in the request.
        RetrofitUtils.getIntance().create(ApiServer.class).getinsertMemberNickname(key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        // If reading the body throws, RxJava sends the exception to the error
                        // consumer, so the caller gets responseErrorData instead.
                        String json = responseBody.string();
                        callBack.NickNameorsresponseData(json);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callBack.responseErrorData();
                    }
                });
    }
}
