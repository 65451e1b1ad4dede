/*
 * Loads a page of follows using the same getChooseFollow request and JSON body that
 * FollowsFragment builds. Instead of updating views, it parses the raw body into a ChooseFansBean
 * and hands it to a callback. The request runs on the io scheduler and the callback on the main
 * thread. The callback is called only after a successful parse.
 */
package com.pririlix.sheshidu.model;

import com.google.gson.Gson;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.ChooseFansBean;
import com.pririlix.sheshidu.bean.LogeErorBean;
import com.pririlix.sheshidu.contract.AiteChooseFollowContract;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class AiteChooseFollowModel implements AiteChooseFollowContract.IAiteChooseFollowModel {
    @Override
    public void AiteChooseFollowData(int page, int num, final CallBack callBack) {
        LogeErorBean logeErorBean = new LogeErorBean();
        logeErorBean.setPageNum(page);
        logeErorBean.setPageSize(num);
        Gson gson = new Gson();
        String strEntity = gson.toJson(logeErorBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        RetrofitUtils.getIntance().create(ApiServer.class)
                .getChooseFollow(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        Gson gson1 = new Gson();
                        // RxJava catches a JsonSyntaxException thrown here and routes it to the
                        // error consumer below, where it matches neither check and is dropped
                        // without a toast.
                        callBack.responseData(gson1.fromJson(responseBody.string(), ChooseFansBean.class));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only timeout and connect errors show a toast.
                        if (throwable instanceof SocketTimeoutException) {//判断超时异常
                            ToastUtil.showShort(ReflectionUtils.getActivity(), "网络连接超时");
                        }
                        if (throwable instanceof ConnectException) {//判断连接异常，即服务器无响应
                            ToastUtil.showShort(ReflectionUtils.getActivity(), "服务器无响应");
                        }
                    }
                });
    }
}
