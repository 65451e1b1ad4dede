/*
 * Searches circles for a keyword, one page at a time, through getcirclessearch, and passes the
 * CommBean to responseCirclessearchData on the main thread.
 */
package com.pririlix.sheshidu.model;

import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.CommBean;
import com.pririlix.sheshidu.contract.CirclessearchContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class CirclessearchModel implements CirclessearchContract.ICirclessearchModel {
    @Override
    public void containCirclessearchData(String keyword, int page, int num, final CallBack callBack) {
        RetrofitUtils.getIntance().create(ApiServer.class)
                .getcirclessearch(keyword,page, num)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CommBean>() {
                    @Override
                    public void accept(CommBean commBean) throws Exception {
                        callBack.responseCirclessearchData(commBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed search is only printed, and the callback never hears of it.
                        System.out.print(throwable);
                    }
                });
    }
}
