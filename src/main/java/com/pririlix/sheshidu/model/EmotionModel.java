/*
 * Requests the emotion configuration through the ApiServer and passes the GetConfigReq response,
 * already converted by Retrofit, to the callback on the main thread.
 */
package com.pririlix.sheshidu.model;

import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.GetConfigReq;
import com.pririlix.sheshidu.contract.EmotionContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class EmotionModel implements EmotionContract.IEmotionModel {

    @Override
    public void EmotionData(CallBack callBack) {
        RetrofitUtils.getIntance().create(ApiServer.class).getEmotion()
            .subscribeOn(Schedulers.io())   //请求与准备事件在io线程，请求网络
            .observeOn(AndroidSchedulers.mainThread())  //响应事件和事件消费在主线程，更新UI
            .subscribe(new Consumer<GetConfigReq>() {  //传入响应对象
                @Override
                public void accept(GetConfigReq getConfigReq) throws Exception {
                    callBack.responseEmotionData(getConfigReq);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // Errors are only printed to standard output and no callback method is called,
                    // so the caller receives nothing when the request fails.
                    System.out.print(throwable);
                }
            });
    }
}
