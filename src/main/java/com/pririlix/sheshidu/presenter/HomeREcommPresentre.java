/*
 * Passes recommended-home-page requests from a view to a HomeRecommModel and routes the outcome
 * back. Success goes to showHomeRecommData with the Beans, and failure goes to httpError with the
 * Throwable. attachView creates the model, so it must come before requestHomeRecommData.
 * detachView nulls the view field, so results arriving after detach are dropped by the null
 * checks.
 */
package com.pririlix.sheshidu.presenter;

import com.pririlix.sheshidu.bean.Beans;
import com.pririlix.sheshidu.contract.HomeRecommContract;
import com.pririlix.sheshidu.model.HomeRecommModel;

import java.lang.ref.SoftReference;

public class HomeREcommPresentre implements HomeRecommContract.IHomeRecommPresenter<HomeRecommContract.IHomeRecommView>{
    private SoftReference<HomeRecommContract.IHomeRecommView> iHomeRecommViewSoftReference;
    HomeRecommContract.IHomeRecommModel IHomeRecommModel;
    HomeRecommContract.IHomeRecommView IHomeRecommView;
    @Override
    public void attachView(HomeRecommContract.IHomeRecommView view) {
        this.IHomeRecommView=view;
        iHomeRecommViewSoftReference=new SoftReference<>(IHomeRecommView);
        IHomeRecommModel=new HomeRecommModel();
    }

    @Override
    public void detachView(HomeRecommContract.IHomeRecommView view) {
        iHomeRecommViewSoftReference.clear();
        IHomeRecommView=null;
    }

    /**
     * isresh is final so the anonymous callback can capture it and hand the same flag back with
     * the result. s goes to the model unchanged.
     */
    @Override
    public void requestHomeRecommData(final boolean isresh, String s) {
        IHomeRecommModel.HomeRecommData(isresh,s, new HomeRecommContract.IHomeRecommModel.CallBack() {
            @Override
            public void responseData(Beans beans) {
                if (IHomeRecommView!=null) {
                    IHomeRecommView.showHomeRecommData(isresh,beans);
                }
            }

            @Override
            public void responseHttpMessage(Throwable e) {
                if (IHomeRecommView!=null) {
                    IHomeRecommView.httpError(e);
                }
            }


        });
    }

}
