/*
 * Posts a JSON request body to getMyFavorite and delivers the parsed CollectionBean to the
 * callback on the main thread.
 */
package com.pririlix.sheshidu.model;

import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.CollectionBean;
import com.pririlix.sheshidu.contract.MyCollectionContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Posts the caller-built page JSON to getMyFavorite (the user's collected posts).
 */
public class MyCollectionModel implements MyCollectionContract.IMyCollectionModel {

    @Override
    public void MyCollectionData(String userId, final CallBack callBack) {
        // The userId string becomes the whole JSON body unchanged, so callers pass the complete
        // request text here and not a bare id.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), userId);
        RetrofitUtils.getIntance().create(ApiServer.class).getMyFavorite(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CollectionBean>() {
                    @Override
                    public void accept(CollectionBean bean) throws Exception {
                        // The bean is passed on exactly as parsed; any status check is left to the
                        // callback.
                        callBack.responseMyCollectionData(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors are only printed and the callback is never told, so a view
                        // waiting on this request gets no answer.
                        System.out.print(throwable);
                    }
                });
    }
}
