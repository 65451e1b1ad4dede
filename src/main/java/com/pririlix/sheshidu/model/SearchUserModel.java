/*
 * Posts a user search on an RxJava IO thread and delivers the reply as SearchUserBean on the
 * Android main thread, together with the caller's isRefresh flag. A failure is printed to standard
 * output only, and responseSearchUserData is not called then.
 */
package com.pririlix.sheshidu.model;

import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.SearchUserBean;
import com.pririlix.sheshidu.contract.SearchUserContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Posts the caller-built search JSON (nickname, page) to searchUser; isRefresh is echoed back.
 */
public class SearchUserModel implements SearchUserContract.ISearchUserModel {

    @Override
    public void SearchUserData(final boolean isRefresh, String key, final CallBack callBack) {
        // key is the full JSON search request built by the caller, sent unchanged and encoded as
        // UTF-8 per the media type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), key);
        RetrofitUtils.getIntance().create(ApiServer.class).getsearchUser(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SearchUserBean>() {
                    @Override
                    public void accept(SearchUserBean bean) throws Exception {
                        // isRefresh is final so the consumer can capture it; it comes back with
                        // the bean so the caller can match the reply to its request.
                        callBack.responseSearchUserData(isRefresh, bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        System.out.print(throwable);
                    }
                });
    }
}
