/*
 * Fetches one page of blocked users through getDislikeuser and forwards the BlockListBean to
 * responseBlackListData on the main thread.
 */
package com.pririlix.sheshidu.model;

import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.BlockListBean;
import com.pririlix.sheshidu.contract.BlackListContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class BlackListModel implements BlackListContract.IBlackListModel {
    @Override
    public void containBlackListData(int page, int num,final CallBack callBack) {
        RetrofitUtils.getIntance().create(ApiServer.class)
                .getDislikeuser(page,num)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BlockListBean>() {
                    @Override
                    public void accept(BlockListBean blockListBean) throws Exception {
                        callBack.responseBlackListData(blockListBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure the error is only printed, and the callback is never called.
                        System.out.print(throwable);
                    }
                });
    }
}
