/*
 * Fetches one page of the user's recent visitors on an RxJava IO thread and delivers it as
 * RecentVisitorsBean on the Android main thread. The caller's isRefresh flag goes back with the
 * data, and a failure reaches responseErrorData with no detail.
 */
package com.pririlix.sheshidu.model;

import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.RecentVisitorsBean;
import com.pririlix.sheshidu.contract.RecentVisitorsContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads one page of the user's recent visitors; isRefresh is echoed back with the data.
 */
public class RecentVisitorsModel implements RecentVisitorsContract.IRecentVisitorsModel {

    @Override
    public void RecentVisitorsData(final boolean isRefresh, int page, int pageSize, final CallBack callBack) {
        RetrofitUtils.getIntance().create(ApiServer.class).getVisitorVOList(page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RecentVisitorsBean>() {
                    @Override
                    public void accept(RecentVisitorsBean bean) throws Exception {
                        // Returning the flag with the bean lets the caller match this page to the
                        // kind of request that asked for it.
                        callBack.RecentVisitorsresponseData(isRefresh, bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The error callback carries neither the throwable nor the isRefresh flag.
                        callBack.responseErrorData();
                    }
                });
    }
}
