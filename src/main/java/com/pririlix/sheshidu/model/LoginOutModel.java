/*
 * Issues the getloginOut request with no arguments and forwards the raw reply text to the callback
 * on the main thread.
 */
package com.pririlix.sheshidu.model;

import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.contract.LoginOutContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

public class LoginOutModel implements LoginOutContract.ILoginOutModel {

    @Override
    public void LoginOutData(CallBack callBack) {
        RetrofitUtils.getIntance().create(ApiServer.class).getloginOut()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        // The whole body is read into one string; reading consumes it, so this is
                        // its only read.
                        String s = responseBody.string().toString();
                        callBack.responseData(s);
                    }
                }, new Consumer<Throwable>() {
                    // Errors end silently here, so responseData is called only when the request
                    // succeeds.
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });

    }
}
