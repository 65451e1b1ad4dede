/*
 * Pages through recent chat contacts for a view. attachView stores the view and creates a
 * RecentContactModel. requestRecentContactData passes page and size to the model. On success it
 * sends the ChatListBean to showData, and on failure it calls showErrorData with no details.
 */
package com.pririlix.sheshidu.presenter;

import com.pririlix.sheshidu.bean.ChatListBean;
import com.pririlix.sheshidu.contract.RecentContactContract;
import com.pririlix.sheshidu.model.RecentContactModel;

import java.lang.ref.SoftReference;

public class RecentContactPresentre implements RecentContactContract.IRecentContactPresenter<RecentContactContract.IRecentContactView> {
    RecentContactContract.IRecentContactView IRecommentView;
    private SoftReference<RecentContactContract.IRecentContactView> iFocusTrendsViewSoftReference;
    RecentContactContract.IRecentContactModel IRecommentModel;

    @Override
    public void attachView(RecentContactContract.IRecentContactView view) {
        IRecommentView = view;
        iFocusTrendsViewSoftReference = new SoftReference<>(IRecommentView);
        IRecommentModel = new RecentContactModel();

    }

    @Override
    public void detachView(RecentContactContract.IRecentContactView view) {
        iFocusTrendsViewSoftReference.clear();

    }

    @Override
    public void requestRecentContactData(int Page, int size) {
        IRecommentModel.RecentContactData(Page, size, new RecentContactContract.IRecentContactModel.CallBack() {
            @Override
            public void responseData(ChatListBean data) {
                IRecommentView.showData(data);

            }

            @Override
            public void responseErrorData() {
                // The error callback carries no data, so the view only learns that the request
                // failed.
                IRecommentView.showErrorData();
            }
        });
    }
}
