/*
 * Loads comment data for a view. attachView stores the view and creates a RecommentModel.
 * requestRecommentData passes the user id, dynamic id, type and page to the model. It routes a
 * CommentBean to showData on success or a Throwable to showErrorData on failure.
 */
package com.pririlix.sheshidu.presenter;

import com.pririlix.sheshidu.bean.CommentBean;
import com.pririlix.sheshidu.contract.RecommentContract;
import com.pririlix.sheshidu.model.RecommentModel;

import java.lang.ref.SoftReference;

public class RecommentPresentre implements RecommentContract.IRecommentPresenter<RecommentContract.IRecommentView> {
    RecommentContract.IRecommentView IRecommentView;
    private SoftReference<RecommentContract.IRecommentView> iFocusTrendsViewSoftReference;
    RecommentContract.IRecommentModel IRecommentModel;

    @Override
    public void attachView(RecommentContract.IRecommentView view) {
        IRecommentView = view;
        iFocusTrendsViewSoftReference = new SoftReference<>(IRecommentView);
        IRecommentModel = new RecommentModel();


    }

    @Override
    public void detachView(RecommentContract.IRecommentView view) {
        // IRecommentView is not reset here, only the soft reference.
        iFocusTrendsViewSoftReference.clear();
    }

    @Override
    public void requestRecommentData(long UserId, int Dynamic_Id, int type, int Page) {
        IRecommentModel.RecommentData(UserId, Dynamic_Id, type, Page, new RecommentContract.IRecommentModel.CallBack() {
            @Override
            public void responseData(CommentBean data) {
                IRecommentView.showData(data);

            }

            @Override
            public void responseErrorData(Throwable t) {
                IRecommentView.showErrorData(t);
            }
        });
    }


}
