/*
 * Requests a page of browsing history from the model and shows the resulting BrowsingHistoryBean
 * on the view. attachView must run first: it sets the view field, the soft reference and the model
 * that requestBrowsingHistoryData calls. The callback delivers through the view field set in
 * attachView.
 */
package com.pririlix.sheshidu.presenter;

import com.pririlix.sheshidu.bean.BrowsingHistoryBean;
import com.pririlix.sheshidu.contract.BrowsingHistoryContract;
import com.pririlix.sheshidu.model.BrowsingHistoryModel;

import java.lang.ref.SoftReference;

public class BrowsingHistoryPresenter implements BrowsingHistoryContract.IBrowsingHistoryPresenter<BrowsingHistoryContract.IBrowsingHistoryView> {
    BrowsingHistoryContract.IBrowsingHistoryView IBrowsingHistoryView;
    BrowsingHistoryContract.IBrowsingHistoryModel IBrowsingHistoryModel;

    private SoftReference<BrowsingHistoryContract.IBrowsingHistoryView> iBrowsingHistoryViewSoftReference;

    @Override
    public void attachView(BrowsingHistoryContract.IBrowsingHistoryView IBrowsingHistoryView) {
        this.IBrowsingHistoryView = IBrowsingHistoryView;
        iBrowsingHistoryViewSoftReference = new SoftReference<>(IBrowsingHistoryView);
        this.IBrowsingHistoryModel = new BrowsingHistoryModel();
    }

    @Override
    public void detachView(BrowsingHistoryContract.IBrowsingHistoryView IBrowsingHistoryView) {
        iBrowsingHistoryViewSoftReference.clear();
    }

    @Override
    public void requestBrowsingHistoryData(int page, int pageSize ) {
        IBrowsingHistoryModel.containBrowsingHistoryData(page, pageSize, new BrowsingHistoryContract.IBrowsingHistoryModel.CallBack() {
            @Override
            public void responseBrowsingHistoryData(BrowsingHistoryBean bean) {
                // This presenter keeps no paging state of its own. The view receives each reported
                // page as a separate bean, exactly as the model passes it.
                IBrowsingHistoryView.showBrowsingHistoryData(bean);
            }
        });
    }
}
