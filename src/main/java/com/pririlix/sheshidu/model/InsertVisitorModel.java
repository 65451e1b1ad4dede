/*
 * Sends a visit record for the given user id and passes the raw response body to the callback on
 * the main thread.
 */
package com.pririlix.sheshidu.model;

import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.contract.InsertVisitorContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

/**
 * Records a visit to another user's home page (insertVisitor) and hands the raw body to the callback.
 */
public class InsertVisitorModel implements InsertVisitorContract.IInsertVisitorModel {

    @Override
    public void InsertVisitorData(long userId, final CallBack callBack) {
        RetrofitUtils.getIntance().create(ApiServer.class).insertVisitor(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        // The body is passed on unread; reading and parsing it is left to the
                        // callback.
                        callBack.responseData(responseBody);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures are only printed and the callback is not called, so the caller
                        // gets no signal when the visit was not recorded.
                        System.out.print(throwable);
                    }
                });
    }
}
