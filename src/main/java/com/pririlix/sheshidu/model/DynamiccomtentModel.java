/*
 * Fetches a paged list for a location. The parameters are packed into a UserPhoneBean, sent as a
 * JSON body through the ApiServer from RetrofitUtils, and the raw response text is parsed with
 * Gson into a DynamiccomtentBean. The network call runs on RxJava's IO scheduler, and every result
 * or error is handed to the callback on the Android main thread.
 */
package com.pririlix.sheshidu.model;

import com.google.gson.Gson;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.DynamiccomtentBean;
import com.pririlix.sheshidu.bean.UserPhoneBean;
import com.pririlix.sheshidu.contract.DynamiccomtentContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class DynamiccomtentModel implements DynamiccomtentContract.IDynamiccomtentModel {

    @Override
    public void DynamiccomtentData(Double lng, Double lat, long id, int type, int pageNum, int pageSize, CallBack callBack) {
        UserPhoneBean userPhoneBean=new UserPhoneBean();
        Gson gson=new Gson();
        userPhoneBean.setId(id);
        userPhoneBean.setType(type);
        userPhoneBean.setPageNum(pageNum);
        userPhoneBean.setPageSize(pageSize);
        userPhoneBean.setLng(lng);
        userPhoneBean.setLat(lat);
        final String json = gson.toJson(userPhoneBean);
        // OkHttp encodes the JSON string as UTF-8, as the charset in the media type says.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json);
        RetrofitUtils.getIntance().create(ApiServer.class).dynamiccomtent(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {

                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        // string() reads the whole body at once and consumes it, so it can only be
                        // read once; the extra toString() returns the same String.
                        String json = responseBody.string().toString();
                            Gson gson1 = new Gson();
                            // This try covers both the Gson parse and the success callback, so an
                            // exception thrown inside responseDynamiccomtentData is also reported
                            // through the error callback.
                            try {
                                DynamiccomtentBean bean =gson1.fromJson(json, DynamiccomtentBean.class);
                                callBack.responseDynamiccomtentData(bean);
                            } catch (Throwable throwable) {
                                callBack.responseDynamiccomtentErrorData(throwable);
                            }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // print writes the throwable's toString to standard output with no
                        // newline; the callback still receives the error after that.
                        System.out.print(throwable);
                        callBack.responseDynamiccomtentErrorData(throwable);
                    }
                });
    }
}
