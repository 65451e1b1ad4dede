/*
 * Posts a JSON request for the users that another user follows, on an RxJava IO thread, and
 * delivers the reply as OtherFocusUserBean on the Android main thread. A failure is printed to
 * standard output and responseOtherFocusData is not called, so the caller gets no answer for that
 * request.
 */
package com.pririlix.sheshidu.model;

import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.OtherFocusUserBean;
import com.pririlix.sheshidu.contract.OtherFocusContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Posts the caller-built JSON to getOthersFocusUser (the users another user follows).
 */
public class OtherFocusModel implements OtherFocusContract.IOtherFocusModel {

    @Override
    public void ContainOtherFocusData(String userId, final CallBack callBack) {
        // Despite its name, userId is the full JSON request text; it becomes the body unchanged,
        // encoded as UTF-8 per the media type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), userId);
        RetrofitUtils.getIntance().create(ApiServer.class).getOthersFocusUser(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<OtherFocusUserBean>() {
                    @Override
                    public void accept(OtherFocusUserBean bean) throws Exception {
                        // The bean is passed through as received; checking its status is left to
                        // the caller.
                        callBack.responseOtherFocusData(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        System.out.print(throwable);
                    }
                });
    }
}
