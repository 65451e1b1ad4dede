package com.pririlix.sheshidu.model;

import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.contract.UpPersonalInfoContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Posts the caller-built profile JSON to updatePersonalInfo and returns the raw reply text.
 */
public class UpPersonalInfoModel implements UpPersonalInfoContract.IUpPersonalInfoModel {

    @Override
    public void UpPersonalInfoData(String info, final CallBack callBack) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), info);
        RetrofitUtils.getIntance().create(ApiServer.class).getupdatePersonalInfo(body)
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
