/*
 * Fetches randomly recommended circles on an RxJava IO thread and hands the raw reply text to
 * responseData on the Android main thread. A failure is printed to standard output only and the
 * callback is not called, so the caller receives nothing then.
 */
package com.pririlix.sheshidu.model;

import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.contract.RecommendContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

/**
 * Loads the randomly recommended circles (/circles/findRandom) and returns the raw reply text.
 */
public class RecommendModelImpl implements RecommendContract.IRecommendModel {

    @Override
    public void RecommendData(final CallBack callBack) {
        // getRecommendData takes no arguments, so every call makes the same request.
        RetrofitUtils.getIntance().create(ApiServer.class).getRecommendData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        // The text is left unparsed, so the caller decides how to read it. If
                        // reading throws, RxJava routes the exception to the error consumer, which
                        // only prints it.
                        String json = responseBody.string();
                        callBack.responseData(json);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        System.out.print(throwable);
                    }
                });
    }
}
