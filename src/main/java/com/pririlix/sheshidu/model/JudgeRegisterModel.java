/*
 * Sends a phone number to getJudgeRegister and returns the server's raw reply text to the callback
 * on the main thread, leaving its meaning to the receiver.
 */
package com.pririlix.sheshidu.model;

import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.contract.JudgeRegisterContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

public class JudgeRegisterModel implements JudgeRegisterContract.IJudgeRegisterModel {

    @Override
    public void JudgeRegisterData(String phone, CallBack callBack) {
        // The phone string is passed as given; this model does no format check or trimming.
        RetrofitUtils.getIntance().create(ApiServer.class).getJudgeRegister(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String json = responseBody.string().toString();
                        callBack.responseData(json);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures are only printed; responseData is the only callback this model
                        // makes.
                        System.out.print(throwable);
                    }
                });
    }
}
