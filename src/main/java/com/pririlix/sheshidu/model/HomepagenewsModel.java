/*
 * Posts a caller-built JSON body to gethomepagenews and passes the HomepagenewsBean to the
 * callback on the main thread.
 */
package com.pririlix.sheshidu.model;

import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.HomepagenewsBean;
import com.pririlix.sheshidu.contract.HomepagenewsContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class HomepagenewsModel implements HomepagenewsContract.IHomepagenewsModel {

    @Override
    public void containHomepagenewsData(boolean refresh, String json, CallBack callBack) {
        // json is wrapped unchanged as a UTF-8 JSON body; this model adds nothing to it.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        RetrofitUtils.getIntance().create(ApiServer.class).gethomepagenews(body)
                .subscribeOn(Schedulers.io())   //请求与准备事件在io线程，请求网络
                .observeOn(AndroidSchedulers.mainThread())  //响应事件和事件消费在主线程，更新UI
                .subscribe(new Consumer<HomepagenewsBean>() {
                    @Override
                    public void accept(HomepagenewsBean homepagenewsBean) throws Exception {
                        // Retrofit has already converted the reply into a HomepagenewsBean on the
                        // IO thread before this consumer runs on the main thread.
                        callBack.responseData(homepagenewsBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors are printed to standard output only and the callback is not
                        // invoked, so a failure shows only on the console.
                        System.out.print(throwable);
                    }
                });
    }
}
