/*
 * Fetches one page of a post's comments on an RxJava IO thread and delivers it as CommentBean on
 * the Android main thread. Failures reach responseErrorData with the throwable itself, so the
 * caller can end its loading state.
 */
package com.pririlix.sheshidu.model;

import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.CommentBean;
import com.pririlix.sheshidu.contract.RecommentContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads one page of the comments on a post, in the order that type selects.
 */
public class RecommentModel implements RecommentContract.IRecommentModel {

    @Override
    public void RecommentData(long dynamicid, int type, int page, int pageSize, final CallBack callBack) {
        // The post id, the ordering type, the page and the page size go to getdynaComtent in that
        // order, unchanged.
        RetrofitUtils.getIntance().create(ApiServer.class).getdynaComtent(dynamicid, type, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CommentBean>() {
                    @Override
                    public void accept(CommentBean bean) throws Exception {
                        // The bean is forwarded as received; the caller checks its status.
                        callBack.responseData(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callBack.responseErrorData(throwable);
                    }
                });
    }
}
