/*
 * Loads one page of the block list and passes the BlockListBean to the attached view. attachView
 * stores the view, wraps it in a soft reference and creates the model. requestBlackListData
 * forwards page and pageSize to the model, and the callback delivers through the soft reference,
 * so nothing reaches a detached view. Requests made before attachView have no model to call.
 */
package com.pririlix.sheshidu.presenter;

import com.pririlix.sheshidu.bean.BlockListBean;
import com.pririlix.sheshidu.contract.BlackListContract;
import com.pririlix.sheshidu.model.BlackListModel;

import java.lang.ref.SoftReference;

public class BlackListPresenter implements BlackListContract.IBlackListPresenter<BlackListContract.IBlackListView> {
    BlackListContract.IBlackListView IBlackListView;
    BlackListContract.IBlackListModel IBlackListModel;

    private SoftReference<BlackListContract.IBlackListView> iBlackListViewSoftReference;

    @Override
    public void attachView(BlackListContract.IBlackListView IBlackListView) {
        this.IBlackListView = IBlackListView;
        iBlackListViewSoftReference = new SoftReference<>(IBlackListView);
        this.IBlackListModel = new BlackListModel();
    }

    @Override
    public void detachView(BlackListContract.IBlackListView IBlackListView) {
        iBlackListViewSoftReference.clear();
        this.IBlackListView = null;
    }

    @Override
    public void requestBlackListData(int page, int pageSize ) {
        IBlackListModel.containBlackListData(page, pageSize, new BlackListContract.IBlackListModel.CallBack() {
            @Override
            public void responseBlackListData(BlockListBean bean) {
                // Returns null after detachView clears the reference or the view is reclaimed. In
                // either case the page is skipped.
                BlackListContract.IBlackListView view = iBlackListViewSoftReference.get();
                if (view != null) {
                    view.showBlackListData(bean);
                }
            }
        });
    }
}
