/*
 * Posts a caller-built JSON body through getyupdatebean and hands the raw reply text to the
 * callback on the main thread; parsing is left to the receiver.
 */
package com.pririlix.sheshidu.model;

import android.util.Log;

import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.contract.ForgetPassContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class ForgetPassModel implements ForgetPassContract.IForgetPassModel {

    @Override
    public void ForgetPassData(String json, CallBack callBack) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        RetrofitUtils.getIntance().create(ApiServer.class).getyupdatebean(body)
                .subscribeOn(Schedulers.io())   //请求与准备事件在io线程，请求网络
                .observeOn(AndroidSchedulers.mainThread())  //响应事件和事件消费在主线程，更新UI
                .subscribe(new Consumer<ResponseBody>() {  //传入响应对象
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        // The body is read fully into a string, which also consumes it; the added
                        // toString() returns the same String.
                        String json = responseBody.string().toString();
                        callBack.responseData(json);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures are logged at debug level and printed, but no callback method
                        // is invoked, so the caller hears only about successes.
                        Log.d("kkkkkk",throwable+"");
                        System.out.print(throwable);
                    }
                });
    }
}
