/*
 * Sends a caller-built JSON body to the focus-user endpoint and delivers the FocusUserBean, or the
 * failure, to the callback on the main thread.
 */
package com.pririlix.sheshidu.model;

import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.FocusUserBean;
import com.pririlix.sheshidu.contract.FocusUserContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class FocusUserModel implements FocusUserContract.IFocusUserModel {

    @Override
    public void containFocusUserData(String json, CallBack callBack) {
        // The request body is the json string unchanged, with a UTF-8 JSON media type; building
        // valid JSON is left to the caller.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        RetrofitUtils.getIntance().create(ApiServer.class).getFocusUser(body)
                .subscribeOn(Schedulers.io())   //请求与准备事件在io线程，请求网络
                .observeOn(AndroidSchedulers.mainThread())  //响应事件和事件消费在主线程，更新UI
                .subscribe(new Consumer<FocusUserBean>() {  //传入响应对象
                    @Override
                    public void accept(FocusUserBean resModel) throws Exception {
                        callBack.responseData(resModel);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures reach responseHttpMessage first and are then printed. An
                        // exception thrown by responseData also ends up here, because RxJava
                        // routes it to onError.
                        callBack.responseHttpMessage(throwable);
                        System.out.print(throwable);
                    }
                });
    }
}
