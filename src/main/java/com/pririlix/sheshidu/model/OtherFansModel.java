/*
 * Posts a JSON request for another user's fan list on an RxJava IO thread and delivers the reply
 * as OtherFansBean on the Android main thread. Failures are printed to standard output only, and
 * responseOtherFansData is not called then, so the caller receives nothing for that request.
 */
package com.pririlix.sheshidu.model;

import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.OtherFansBean;
import com.pririlix.sheshidu.contract.OtherFansContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Posts the caller-built JSON to getOthersFans (another user's fans).
 */
public class OtherFansModel implements OtherFansContract.IOtherFansModel {

    @Override
    public void ContainOtherFansData(String userId, final CallBack callBack) {
        // userId holds the caller-built JSON text rather than a bare id, and it is sent as the
        // UTF-8 body exactly as given.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), userId);
        RetrofitUtils.getIntance().create(ApiServer.class).getOthersFans(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<OtherFansBean>() {
                    @Override
                    public void accept(OtherFansBean bean) throws Exception {
                        // The bean is forwarded without inspection; the caller reads its status
                        // and entries.
                        callBack.responseOtherFansData(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        System.out.print(throwable);
                    }
                });
    }
}
