/*
 * Requests the friend list and reports the parsed FriendListBeans or the error to the callback on
 * the main thread.
 */
package com.pririlix.sheshidu.model;

import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.adapter.FriendListBeans;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.contract.MyFriendsContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the friend list. The /imfriends/findAll route takes no body, so the page JSON the caller
 * builds is not sent.
 */
public class MyFriendsModel implements MyFriendsContract.IMyFriendsModel {

    @Override
    public void containMyFriendsData(String userId, final CallBack callBack) {
        // The userId argument is not used in this call, so every value passed in leads to the same
        // request.
        RetrofitUtils.getIntance().create(ApiServer.class).findAll()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<FriendListBeans>() {
                    @Override
                    public void accept(FriendListBeans bean) throws Exception {
                        // The bean is passed on exactly as parsed; any status check is left to the
                        // callback.
                        callBack.responseData(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors go to responseHttpMessage, so the caller can end its loading
                        // state on failure too.
                        callBack.responseHttpMessage(throwable);
                    }
                });
    }
}
