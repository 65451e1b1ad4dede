/*
 * Fetches one page of browsing history through getBrowsingHistory on the io scheduler and hands
 * the BrowsingHistoryBean to responseBrowsingHistoryData on the main thread.
 */
package com.pririlix.sheshidu.model;

import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.BrowsingHistoryBean;
import com.pririlix.sheshidu.contract.BrowsingHistoryContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class BrowsingHistoryModel implements BrowsingHistoryContract.IBrowsingHistoryModel {
    @Override
    public void containBrowsingHistoryData(int page, int num, final CallBack callBack) {
        RetrofitUtils.getIntance().create(ApiServer.class)
                .getBrowsingHistory(page,num)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BrowsingHistoryBean>() {
                    @Override
                    public void accept(BrowsingHistoryBean browsingHistoryBean) throws Exception {
                        callBack.responseBrowsingHistoryData(browsingHistoryBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors are printed to standard output only; callBack gets no failure
                        // call.
                        System.out.print(throwable);
                    }
                });
    }
}
