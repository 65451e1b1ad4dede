/*
 * Connects a view to a follow-list model that returns paged ChooseFansBean results. attachView
 * keeps the view strongly and through a soft reference, and it creates the model. The request
 * method passes page and size to the model, and the callback delivers the bean only while the soft
 * reference still yields a view. attachView must be called first, because it creates both the
 * model and the reference.
 */
package com.pririlix.sheshidu.presenter;

import com.pririlix.sheshidu.bean.ChooseFansBean;
import com.pririlix.sheshidu.contract.AiteChooseFollowContract;
import com.pririlix.sheshidu.model.AiteChooseFollowModel;

import java.lang.ref.SoftReference;

public class AiteChooseFollowPresentre implements AiteChooseFollowContract.IAiteChooseFollowPresenter<AiteChooseFollowContract.IAiteChooseFollowView> {
    AiteChooseFollowContract.IAiteChooseFollowView IRecommentView;
    AiteChooseFollowContract.IAiteChooseFollowModel IRecommentModel;

    private SoftReference<AiteChooseFollowContract.IAiteChooseFollowView> iFocusTrendsViewSoftReference;

    @Override
    public void attachView(AiteChooseFollowContract.IAiteChooseFollowView IAiteChooseFollowView) {
        this.IRecommentView = IAiteChooseFollowView;
        iFocusTrendsViewSoftReference = new SoftReference<>(IRecommentView);
        this.IRecommentModel = new AiteChooseFollowModel();
    }

    @Override
    public void detachView(AiteChooseFollowContract.IAiteChooseFollowView IAiteChooseFollowView) {
        // Clearing the reference is what stops pending callbacks from reaching the view. The field
        // is also nulled.
        iFocusTrendsViewSoftReference.clear();
        this.IRecommentView = null;
    }

    @Override
    public void requestAiteChooseFollowData(int page, int size) {
        IRecommentModel.AiteChooseFollowData(page, size, new AiteChooseFollowContract.IAiteChooseFollowModel.CallBack() {
            @Override
            public void responseData(ChooseFansBean bean) {
                // Reads through the soft reference rather than the field. Once detachView clears
                // it, or the collector reclaims the view, get returns null and the result is
                // discarded.
                AiteChooseFollowContract.IAiteChooseFollowView view = iFocusTrendsViewSoftReference.get();
                if (view != null) {
                    view.showData(bean);
                }
            }
        });
    }
}
