/*
 * Fetches the newest version record for a system on an RxJava IO thread and delivers it as
 * VersionBean on the Android main thread. A failed request is printed to standard output only, and
 * responseData is not called, so the caller gets no answer.
 */
package com.pririlix.sheshidu.model;

import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.VersionBean;
import com.pririlix.sheshidu.contract.SelectBySystemContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the newest app version for a system (the settings screen passes "0").
 */
public class SelectBySystemModel implements SelectBySystemContract.ISelectBySystemModel {

    @Override
    public void SelectBySystemData(String key, final CallBack callBack) {
        // key is the system identifier as text, passed to getselectBySystem unchanged.
        RetrofitUtils.getIntance().create(ApiServer.class).getselectBySystem(key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<VersionBean>() {
                    @Override
                    public void accept(VersionBean bean) throws Exception {
                        // The bean is forwarded as received; comparing versions is left to the
                        // caller.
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
