/*
 * Fetches another user's home page data on an RxJava IO thread and delivers it as OtherInfoBean to
 * responseData on the Android main thread. If the request fails, the throwable is printed to
 * standard output and the callback is not called, so a waiting caller receives nothing.
 */
package com.pririlix.sheshidu.model;

import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.OtherInfoBean;
import com.pririlix.sheshidu.contract.OtherInfoContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads another user's home page info by user id.
 */
public class OtherInfoModel implements OtherInfoContract.IOtherInfoModel {

    @Override
    public void OtherInfoData(long info, final CallBack callBack) {
        // info is the id of the user whose page is wanted, passed to getOtherInfo unchanged.
        RetrofitUtils.getIntance().create(ApiServer.class).getOtherInfo(info)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<OtherInfoBean>() {
                    @Override
                    public void accept(OtherInfoBean bean) throws Exception {
                        // The bean reaches the caller as received, with no check of its status.
                        callBack.responseData(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        System.out.print(throwable);
                    }
                });
    }
}
