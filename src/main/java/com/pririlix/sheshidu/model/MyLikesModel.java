/*
 * Posts a JSON request body to getMyLikes and reports the parsed MyLikesBean or the error to the
 * callback on the main thread.
 */
package com.pririlix.sheshidu.model;

import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.MyLikesBean;
import com.pririlix.sheshidu.contract.MyLikesContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Posts the caller-built page JSON to getMyLikes (posts the user liked). isRefresh is kept by
 * the presenter, not here.
 */
public class MyLikesModel implements MyLikesContract.IMyLikesModel {

    @Override
    public void containMyLikesData(boolean isRefresh, String userid, final CallBack callBack) {
        // The userid string becomes the whole JSON body unchanged, so callers pass the complete
        // request text here and not a bare id; isRefresh plays no part in the request.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), userid);
        RetrofitUtils.getIntance().create(ApiServer.class).getMyLikes(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MyLikesBean>() {
                    @Override
                    public void accept(MyLikesBean bean) throws Exception {
                        // The bean is passed on exactly as parsed, with no status check in this
                        // class.
                        callBack.responseMyLikesData(bean);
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
