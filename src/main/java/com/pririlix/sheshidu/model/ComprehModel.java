/*
 * Runs a keyword search through getcompreh on the io scheduler and delivers the ComprehBean to
 * responseComprehData on the main thread.
 */
package com.pririlix.sheshidu.model;

import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.ComprehBean;
import com.pririlix.sheshidu.contract.ComprehContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ComprehModel implements ComprehContract.IComprehModel {
    @Override
    public void containComprehData(String keyword, final CallBack callBack) {
        RetrofitUtils.getIntance().create(ApiServer.class)
                .getcompreh(keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ComprehBean>() {
                    @Override
                    public void accept(ComprehBean comprehBean) throws Exception {
                        callBack.responseComprehData(comprehBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors are only printed, and the callback is not called.
                        System.out.print(throwable);
                    }
                });
    }
}
