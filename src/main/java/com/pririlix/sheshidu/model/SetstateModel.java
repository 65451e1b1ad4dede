/*
 * Fetches a user's privacy settings by id on an RxJava IO thread and delivers them as SetstateBean
 * on the Android main thread. If the request fails, the throwable is printed to standard output
 * and responseData is not called.
 */
package com.pririlix.sheshidu.model;

import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.SetstateBean;
import com.pririlix.sheshidu.contract.SetstateContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the privacy settings of a user by id.
 */
public class SetstateModel implements SetstateContract.ISetstateModel {

    @Override
    public void SetstateData(long key, final CallBack callBack) {
        // key is the user id, passed to getselectById unchanged.
        RetrofitUtils.getIntance().create(ApiServer.class).getselectById(key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SetstateBean>() {
                    @Override
                    public void accept(SetstateBean bean) throws Exception {
                        // The bean reaches the caller as received, without a status check.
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
