package com.pririlix.sheshidu.model;

import com.pririlix.sheshidu.Utils.HomeRetrofitUtils;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.api.MyApp;
import com.pririlix.sheshidu.contract.YzmRegisterContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * SMS-code register/login: posts the caller-built JSON to yzmRegisterLogin and returns the raw
 * reply text.
 */
public class YzmRegisterModel implements YzmRegisterContract.IYzmRegisterModel {

    private ApiServer apiServer;

    @Override
    public void YzmRegisterData(String phone, final CallBack callBack) {
        // No token is stored before login, so the client without one is used then.
        if (SpUtils.getString(MyApp.getContext(), "token").equals("")) {
            apiServer = HomeRetrofitUtils.getIntance().create(ApiServer.class);
        } else {
            apiServer = RetrofitUtils.getIntance().create(ApiServer.class);
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), phone);
        apiServer.getyzmLoginbean(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String json = responseBody.string();
                        callBack.responseData(json);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        System.out.print(throwable);
                        // A failed request answers as a refused one, which the screens show by its msg.
                        callBack.responseData("{\"status\":-1,\"msg\":\"网络异常，请稍后重试\"}");
                    }
                });
    }
}
