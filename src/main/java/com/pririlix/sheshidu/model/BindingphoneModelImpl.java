/*
 * Sends a phone number and a type to getBindingData and reports the outcome to a listener as a
 * single string. The client is chosen on each call from the stored token. On the main thread, the
 * response body text, or the error message on failure, goes to the same responseData method.
 */
package com.pririlix.sheshidu.model;

import android.util.Log;

import com.pririlix.sheshidu.Utils.HomeRetrofitUtils;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.api.MyApp;
import com.pririlix.sheshidu.contract.BindingphoneContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

public class BindingphoneModelImpl implements BindingphoneContract.IBindingphoneModel{
    /**
     * Reassigned on every call, so it reflects the token state at the time of the latest call.
     */
    private ApiServer apiServer;
    @Override
    public void contexBindingphoneData(String phon, int type,final CallBackListenter callBackListenter) {
        // An empty stored token selects the HomeRetrofitUtils client; any other token selects
        // RetrofitUtils.
        if (SpUtils.getString(MyApp.getContext(), "token").equals("")){
            apiServer = HomeRetrofitUtils.getIntance().create(ApiServer.class);
        }else {
            apiServer = RetrofitUtils.getIntance().create(ApiServer.class);
        }
        apiServer.getBindingData(phon,type).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String resualt = responseBody.string().toString();
                        callBackListenter.responseData(resualt);
                        Log.e("ssssssssssssssssss",resualt);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failure reuses responseData with the exception's message, which may be
                        // null, so the listener cannot tell a failure from a server reply by the
                        // argument's type.
                        callBackListenter.responseData(throwable.getMessage());
                        System.out.print(throwable);

                    }
                });
    }
}
