/*
 * Posts a JSON request on an RxJava IO thread and delivers the reply, converted to
 * OtherDynamicBean by the Retrofit service, on the Android main thread. A failed request is
 * printed to standard output and responseOtherDynamicData is not called then, so the caller must
 * not rely on a reply arriving.
 */
package com.pririlix.sheshidu.model;

import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.OtherDynamicBean;
import com.pririlix.sheshidu.contract.OtherDynamicContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Posts the caller-built JSON to getOtherInfoDyamics (another user's posts).
 */
public class OtherDynamicModel implements OtherDynamicContract.IOtherDynamicModel {

    @Override
    public void OtherDynamicData(String userId, final CallBack callBack) {
        // The parameter is named userId, but its text is the whole request body, sent unchanged
        // and encoded as UTF-8 per the media type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), userId);
        RetrofitUtils.getIntance().create(ApiServer.class).getOtherInfoDyamics(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<OtherDynamicBean>() {
                    @Override
                    public void accept(OtherDynamicBean bean) throws Exception {
                        // The bean is handed over as received; this method does not inspect its
                        // status or list.
                        callBack.responseOtherDynamicData(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        System.out.print(throwable);
                    }
                });
    }
}
