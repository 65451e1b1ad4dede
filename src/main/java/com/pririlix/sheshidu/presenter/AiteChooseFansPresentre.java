/*
 * Connects a view to a fans-list model. attachView stores the view in both a strong field and a
 * soft reference, and it creates the model. requestAiteChooseFansData forwards the paging
 * arguments to the model, and the model's callback hands the resulting FansBean to the view.
 * attachView must run before any request, because the model field is only set there.
 */
package com.pririlix.sheshidu.presenter;

import com.pririlix.sheshidu.bean.FansBean;
import com.pririlix.sheshidu.contract.AiteChooseFansContract;
import com.pririlix.sheshidu.model.AiteChooseFansModel;

import java.lang.ref.SoftReference;

public class AiteChooseFansPresentre implements AiteChooseFansContract.IAiteChooseFansPresenter<AiteChooseFansContract.IAiteChooseFansView> {
    AiteChooseFansContract.IAiteChooseFansView IRecommentView;
    AiteChooseFansContract.IAiteChooseFansModel IRecommentModel;

    private SoftReference<AiteChooseFansContract.IAiteChooseFansView> iFocusTrendsViewSoftReference;

    @Override
    public void attachView(AiteChooseFansContract.IAiteChooseFansView IAiteChooseFansView) {
        this.IRecommentView = IAiteChooseFansView;
        iFocusTrendsViewSoftReference = new SoftReference<>(IRecommentView);
        this.IRecommentModel = new AiteChooseFansModel();
    }

    @Override
    public void detachView(AiteChooseFansContract.IAiteChooseFansView IAiteChooseFansView) {
        iFocusTrendsViewSoftReference.clear();
        IRecommentView = null;
    }

    @Override
    public void requestAiteChooseFansData(int page, int size) {
        IRecommentModel.AiteChooseFansData(page, size, new AiteChooseFansContract.IAiteChooseFansModel.CallBack() {
            @Override
            public void responseData(FansBean bean) {
                // Copies the strong field into a local once, so the null check and showData see
                // the same value. After detachView nulls the field, results are dropped.
                AiteChooseFansContract.IAiteChooseFansView view = IRecommentView;
                if (view != null) {
                    view.showData(bean);
                }
            }
        });
    }
}
