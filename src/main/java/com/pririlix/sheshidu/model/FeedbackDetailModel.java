/*
 * Loads one feedback record by id from the ApiServer and hands the FeedbackDetailBean to the
 * callback on the main thread.
 */
package com.pririlix.sheshidu.model;

import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.FeedbackDetailBean;
import com.pririlix.sheshidu.contract.FeedbackDetailContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class FeedbackDetailModel implements FeedbackDetailContract.IFeedbackDetailModel {

    @Override
    public void FeedbackDetailData(long id, CallBack callBack) {
        // The id is passed straight to getFeedbackDetail; no range or zero check happens here.
        RetrofitUtils.getIntance().create(ApiServer.class).getFeedbackDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<FeedbackDetailBean>() {
                    @Override
                    public void accept(FeedbackDetailBean feedbackDetailBean) throws Exception {
                        callBack.responseData(feedbackDetailBean);
                    }
                    }, new Consumer<Throwable>() {
                    // This error consumer is empty, so a failed request ends here and the callback
                    // is never called.
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }
}
