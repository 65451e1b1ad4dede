/*
 * Fetches the industry list as raw text through getIndustry, logs it, and passes the unparsed
 * string to the callback on the main thread.
 */
package com.pririlix.sheshidu.model;

import android.util.Log;

import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.contract.IndustryContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

public class IndustryModel implements IndustryContract.IIndustryModel {
    @Override
    public void IndustryData(CallBack callBack) {
        RetrofitUtils.getIntance().create(ApiServer.class).getIndustry()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        // string() consumes the body, so it is read once here, and that same value
                        // is both logged and forwarded.
                        String s = responseBody.string().toString();
                        Log.d("shuju",s+" ");
                        callBack.responseIndustryData(s);
                    }
                }, new Consumer<Throwable>() {
                    // Failures end in this empty consumer; responseIndustryData is called only
                    // when the request succeeds.
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }
}
