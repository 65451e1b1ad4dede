/*
 * Fetches one page of replies to a comment on an RxJava IO thread and delivers it as
 * CommentReplyBean on the Android main thread. If the request fails, the throwable is only printed
 * to standard output and responseData is not called, so the caller receives nothing.
 */
package com.pririlix.sheshidu.model;

import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.CommentReplyBean;
import com.pririlix.sheshidu.contract.ReplycommentContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads one page of the replies to a comment (dynamicid is the comment id).
 */
public class ReplycommentModel implements ReplycommentContract.IReplycommentModel {

    @Override
    public void ReplycommentData(long dynamicid, int page, int pageSize, final CallBack callBack) {
        // The comment id, page and page size go to queryCommentDetails in that order, unchanged.
        RetrofitUtils.getIntance().create(ApiServer.class).queryCommentDetails(dynamicid, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CommentReplyBean>() {
                    @Override
                    public void accept(CommentReplyBean bean) throws Exception {
                        // The bean is passed through as received; this method does not inspect it.
                        callBack.responseData(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        System.out.print(throwable);
                    }
                });
    }
}
