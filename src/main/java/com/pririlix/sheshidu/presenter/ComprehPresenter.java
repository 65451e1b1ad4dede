/*
 * Sends a keyword to the model and shows the ComprehBean it reports on the attached view.
 * attachView sets the view and creates the model. detachView clears both the soft reference and
 * the view field.
 */
package com.pririlix.sheshidu.presenter;

import com.pririlix.sheshidu.bean.ComprehBean;
import com.pririlix.sheshidu.contract.ComprehContract;
import com.pririlix.sheshidu.model.ComprehModel;

import java.lang.ref.SoftReference;

public class ComprehPresenter implements ComprehContract.IComprehPresenter<ComprehContract.IComprehView> {
    ComprehContract.IComprehView IComprehView;
    ComprehContract.IComprehModel IComprehModel;

    private SoftReference<ComprehContract.IComprehView> iComprehViewSoftReference;

    @Override
    public void attachView(ComprehContract.IComprehView IComprehView) {
        this.IComprehView = IComprehView;
        iComprehViewSoftReference = new SoftReference<>(IComprehView);
        this.IComprehModel = new ComprehModel();
    }

    @Override
    public void detachView(ComprehContract.IComprehView IComprehView) {
        iComprehViewSoftReference.clear();
        this.IComprehView = null;
    }

    @Override
    public void requestComprehData(String keyword) {
        IComprehModel.containComprehData(keyword, new ComprehContract.IComprehModel.CallBack() {
            @Override
            public void responseComprehData(ComprehBean bean) {
                // The view field is null after detachView, so this check drops a result that
                // arrives after the view is gone. A view attached as null is handled the same way.
                if (IComprehView != null) {
                    IComprehView.showData(bean);
                }
            }
        });
    }
}
