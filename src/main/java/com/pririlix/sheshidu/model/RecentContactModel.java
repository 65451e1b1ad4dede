/*
 * Fetches one page of the chat list on an RxJava IO thread. On the Android main thread it reads
 * the reply as text and parses it with Gson into ChatListBean. A network error, a failed body read
 * and text Gson cannot parse all end in responseErrorData with no detail, so the caller handles
 * them alike.
 */
package com.pririlix.sheshidu.model;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.ChatListBean;
import com.pririlix.sheshidu.contract.RecentContactContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

/**
 * Loads one page of the chat list (recent contacts) and parses it into ChatListBean, as the
 * fragments that call searchChatList directly do.
 */
public class RecentContactModel implements RecentContactContract.IRecentContactModel {

    @Override
    public void RecentContactData(int page, int pageSize, final CallBack callBack) {
        // page and pageSize are passed on unchanged; the server decides what range they cover.
        RetrofitUtils.getIntance().create(ApiServer.class).searchChatList(page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String json = responseBody.string();
                        // The parsing happens here from the text rather than through the service
                        // method's return type, so a malformed reply can be caught and turned into
                        // responseErrorData.
                        try {
                            callBack.responseData(new Gson().fromJson(json, ChatListBean.class));
                        } catch (JsonSyntaxException e) {
                            callBack.responseErrorData();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Reached on a network failure, a failed body read, or an exception other
                        // than JsonSyntaxException in the consumer above.
                        callBack.responseErrorData();
                    }
                });
    }
}
