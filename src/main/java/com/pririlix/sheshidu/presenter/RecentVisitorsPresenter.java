/*
 * Loads recent visitors for a view. attachView stores the view and creates a RecentVisitorsModel.
 * requestRecentVisitorsData passes isRefresh, the user id and type to the model. The success
 * callback returns an isRefresh flag together with the RecentVisitorsBean, and both go to
 * showRecentVisitorsData. A failure calls showErrorData without details.
 */
package com.pririlix.sheshidu.presenter;

import com.pririlix.sheshidu.bean.RecentVisitorsBean;
import com.pririlix.sheshidu.contract.RecentVisitorsContract;
import com.pririlix.sheshidu.model.RecentVisitorsModel;

import java.lang.ref.SoftReference;

public class RecentVisitorsPresenter implements RecentVisitorsContract.IRecentVisitorsPresenter<RecentVisitorsContract.IRecentVisitorsView> {


    RecentVisitorsContract.IRecentVisitorsView IRecentVisitorsView;
    private SoftReference<RecentVisitorsContract.IRecentVisitorsView> iRecentVisitorsViewSoftReference;
    RecentVisitorsContract.IRecentVisitorsModel IRecentVisitorsModel;

    @Override
    public void attachView(RecentVisitorsContract.IRecentVisitorsView view) {

        IRecentVisitorsView = view;
        iRecentVisitorsViewSoftReference = new SoftReference<>(IRecentVisitorsView);
        IRecentVisitorsModel = new RecentVisitorsModel();

    }

    @Override
    public void detachView(RecentVisitorsContract.IRecentVisitorsView view) {
        iRecentVisitorsViewSoftReference.clear();

    }

    @Override
    public void requestRecentVisitorsData(boolean isRefresh, int UserId, int type) {
        IRecentVisitorsModel.RecentVisitorsData(isRefresh, UserId, type, new RecentVisitorsContract.IRecentVisitorsModel.CallBack() {
            @Override
            public void RecentVisitorsresponseData(boolean isRefresh, RecentVisitorsBean data) {
                IRecentVisitorsView.showRecentVisitorsData(isRefresh, data);

            }

            @Override
            public void responseErrorData() {
                IRecentVisitorsView.showErrorData();
            }
        });
    }
}
