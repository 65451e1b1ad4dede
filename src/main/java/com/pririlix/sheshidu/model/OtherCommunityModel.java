/*
 * Requests another user's circles on an RxJava IO thread and passes the reply, already converted
 * to OtherCommunityBean by the Retrofit service, to the callback on the Android main thread. On
 * failure the throwable is only printed to standard output and responseOtherCommunityData is not
 * called, so the caller receives nothing for that request.
 */
package com.pririlix.sheshidu.model;

import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.OtherCommunityBean;
import com.pririlix.sheshidu.contract.OtherCommunityContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the circles another user joined. The caller passes user id, page number and page size,
 * which fill the path in that order.
 */
public class OtherCommunityModel implements OtherCommunityContract.IOtherCommunityModel {

    @Override
    public void OtherCommunityData(long user, int type, int page, final CallBack callBack) {
        // The three values go on in declaration order. Because type carries the page number and
        // page carries the page size, a call like OtherCommunityData(id, 2, 20, cb) asks for page
        // 2 with twenty circles.
        RetrofitUtils.getIntance().create(ApiServer.class).getOtherInfoCircles(user, type, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<OtherCommunityBean>() {
                    @Override
                    public void accept(OtherCommunityBean bean) throws Exception {
                        // The bean is forwarded as received; no status or content is checked here.
                        callBack.responseOtherCommunityData(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        System.out.print(throwable);
                    }
                });
    }
}
