/*
 * Fetches one page of the user's fans. The page number and size are wrapped in a FanscxBean and
 * sent as a JSON body to getMyFans on the io scheduler. The parsed FansBean is then passed to the
 * callback on the main thread. Failures never reach the callback; timeout and connect errors only
 * show a toast.
 */
package com.pririlix.sheshidu.model;

import com.google.gson.Gson;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.FansBean;
import com.pririlix.sheshidu.bean.FanscxBean;
import com.pririlix.sheshidu.contract.AiteChooseFansContract;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AiteChooseFansModel implements AiteChooseFansContract.IAiteChooseFansModel {
    @Override
    public void AiteChooseFansData(int page, int num,final CallBack callBack) {
        FanscxBean FollowcxBean = new FanscxBean();
        FollowcxBean.setPageNum(page);
        FollowcxBean.setPageSize(num);
        Gson gson = new Gson();
        String strEntity = gson.toJson(FollowcxBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        RetrofitUtils.getIntance().create(ApiServer.class)
                .getMyFans(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<FansBean>() {
                    @Override
                    public void accept(FansBean fansBean) throws Exception {
                        callBack.responseData(fansBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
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
