/*
 * Fetches one page of feedback filtered by a status type and passes the converted
 * FeedbackDetailsBean to the callback on the main thread.
 */
package com.pririlix.sheshidu.model;

import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.FeedbackDetailsBean;
import com.pririlix.sheshidu.contract.FeedbackDetailsContract;

import android.util.Log;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class FeedbackDetailsModel implements FeedbackDetailsContract.IFeedbackDetailsModel {

    @Override
    public void SubmitFeedbackDetails(int statusType, int page, CallBack callBack) {
        // statusType and page go directly to getNearlyAMonthFeedback in that order; how pages are
        // numbered is not decided in this class.
        RetrofitUtils.getIntance().create(ApiServer.class).getNearlyAMonthFeedback(statusType, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<FeedbackDetailsBean>() {
                    @Override
                    public void accept(FeedbackDetailsBean feedbackDetailsBean) throws Exception {
                        callBack.responseData(feedbackDetailsBean);
                    }
                    }, new Consumer<Throwable>() {
                    // Failures are logged here; they do not reach the callback.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Log.e records the message together with the full stack trace under the
                        // class-name tag, unlike the print-only handlers in the other models.
                        Log.e("FeedbackDetailsModel", "getNearlyAMonthFeedback failed", throwable);
                    }
                });
    }
}
