/*
 * Fetches the current user's own home page data on an RxJava IO thread and delivers it as
 * MyPersonalBean on the Android main thread. Unlike the models that only print failures, it passes
 * any failure to responseErrorData with the throwable itself, so the caller can react to it.
 */
package com.pririlix.sheshidu.model;

import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.MyPersonalBean;
import com.pririlix.sheshidu.contract.PersonalInfoContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the logged-in user's own home page info.
 */
public class PersonalInfoModel implements PersonalInfoContract.IPersonalInfoModel {

    @Override
    public void PersonalInfoData(final CallBack callBack) {
        // getPersonalInfo takes no argument, so no user is named in this call.
        RetrofitUtils.getIntance().create(ApiServer.class).getPersonalInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MyPersonalBean>() {
                    @Override
                    public void accept(MyPersonalBean bean) throws Exception {
                        callBack.responseData(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The throwable is passed on unchanged; the caller decides what to show.
                        callBack.responseErrorData(throwable);
                    }
                });
    }
}
