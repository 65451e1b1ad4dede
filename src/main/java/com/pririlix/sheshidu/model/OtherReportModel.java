/*
 * Requests the list of report reasons on an RxJava IO thread and delivers it as OtherReportBean on
 * the Android main thread. Failures are printed to standard output only, and
 * responseOtherReportData is not called then, so the caller gets no answer.
 */
package com.pririlix.sheshidu.model;

import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.OtherReportBean;
import com.pririlix.sheshidu.contract.OtherReportContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the report reasons for a source (the caller passes the source name, e.g. 动态 or 私信).
 */
public class OtherReportModel implements OtherReportContract.IOtherReportModel {

    @Override
    public void OtherReportData(String userId, final CallBack callBack) {
        // Despite its name, userId carries the source name, not a user id, and it is passed to
        // getloadInformType unchanged, so the reasons returned depend on that text.
        RetrofitUtils.getIntance().create(ApiServer.class).getloadInformType(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<OtherReportBean>() {
                    @Override
                    public void accept(OtherReportBean bean) throws Exception {
                        // The bean is forwarded as received; this method does not check its status
                        // or list.
                        callBack.responseOtherReportData(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        System.out.print(throwable);
                    }
                });
    }
}
