/*
 * Requests the task votes data with no parameters and passes the FreeticketitemBean to the
 * callback on the main thread.
 */
package com.pririlix.sheshidu.model;

import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.FreeticketitemBean;
import com.pririlix.sheshidu.contract.FreeticketContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class FreeticketModel implements FreeticketContract.IFreeticketModel {

    @Override
    public void FreeticketData(CallBack callBack) {
        // taskVotes takes no arguments, so every call issues the same request.
        RetrofitUtils.getIntance().create(ApiServer.class).taskVotes()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<FreeticketitemBean>() {
                    @Override
                    public void accept(FreeticketitemBean freeticketitemBean) throws Exception {
                        callBack.responseData(freeticketitemBean);
                    }
                }, new Consumer<Throwable>() {
                    // This empty error consumer swallows failures. Because an error consumer is
                    // supplied, RxJava does not forward them to its global error handler.
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }
}
