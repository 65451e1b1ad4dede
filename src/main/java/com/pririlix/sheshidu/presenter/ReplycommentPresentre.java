/*
 * Presenter that asks a ReplycommentModel for one page of replies to a comment and passes the
 * returned CommentReplyBean to the attached view. attachView must run first, because it stores the
 * view, wraps it in a soft reference and creates the model that requestReplycommentData calls.
 * Replies reach the view through the strong field, not through the soft reference.
 */
package com.pririlix.sheshidu.presenter;

import com.pririlix.sheshidu.bean.CommentReplyBean;
import com.pririlix.sheshidu.contract.ReplycommentContract;
import com.pririlix.sheshidu.model.ReplycommentModel;

import java.lang.ref.SoftReference;

public class ReplycommentPresentre implements ReplycommentContract.IReplycommentPresenter<ReplycommentContract.IReplycommentView> {

    /**
     * Strong view reference that the response callback reads; it is set only in attachView.
     */
    ReplycommentContract.IReplycommentView IRecommentView;
    ReplycommentContract.IReplycommentModel IRecommentModel;

    @Override
    public void attachView(ReplycommentContract.IReplycommentView view) {
        this.IRecommentView=view;
        iFocusTrendsViewSoftReference=new SoftReference<ReplycommentContract.IReplycommentView>(IRecommentView);
        IRecommentModel=new ReplycommentModel();
    }

    @Override
    public void detachView(ReplycommentContract.IReplycommentView view) {
        // Only the soft reference is cleared here; IRecommentView still holds the view afterwards.
        iFocusTrendsViewSoftReference.clear();
    }

    @Override
    public void requestReplycommentData(long commentId, int page,int pageSize) {
        // commentId, page and pageSize pass to the model unchecked, with no range test on page or
        // pageSize.
        IRecommentModel.ReplycommentData(commentId, page, pageSize,new ReplycommentContract.IReplycommentModel.CallBack(){

            @Override
            public void responseData(CommentReplyBean bean) {
                IRecommentView.showData(bean);
            }
        });
    }
    private SoftReference<ReplycommentContract.IReplycommentView> iFocusTrendsViewSoftReference;
}
