/*
 * Fetches one page of the user's comments and reports either the parsed bean or the error to the
 * callback, both on the main thread.
 */
package com.pririlix.sheshidu.model;

import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.MyCommentsBean;
import com.pririlix.sheshidu.contract.MyCommentsContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads one page of the user's own comments; page number and size go into the path.
 */
public class MyCommentsModel implements MyCommentsContract.IMyCommentsModel {

    @Override
    public void MyCommentsData(int pageNum, int pageSize, final CallBack callBack) {
        // The request runs on an io thread, and observeOn moves both consumers to the main thread
        // so the callback can update views.
        RetrofitUtils.getIntance().create(ApiServer.class).getMyComments(pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MyCommentsBean>() {
                    @Override
                    public void accept(MyCommentsBean bean) throws Exception {
                        callBack.responseMyCommentsData(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures reach the callback through responseHttpMessage, so the caller
                        // can end its loading state here as well.
                        callBack.responseHttpMessage(throwable);
                    }
                });
    }
}
