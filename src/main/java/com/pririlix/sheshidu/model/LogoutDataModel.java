/*
 * Calls getLogoutData with no arguments and passes the reply body, read as a string, to the
 * callback on the main thread.
 */
package com.pririlix.sheshidu.model;

import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.contract.LogoutDataContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

public class LogoutDataModel implements LogoutDataContract.ILogoutDataModel {

    @Override
    public void LogoutDataData(CallBack callBack) {
        RetrofitUtils.getIntance().create(ApiServer.class).getLogoutData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        // string() buffers the full body in memory and consumes it; the text is
                        // forwarded without parsing.
                        String s = responseBody.string().toString();
                        callBack.responseData(s);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures are printed without a newline and no callback is made, so only
                        // successful replies reach the caller.
                        System.out.print(throwable);
                    }
                });
    }
}
