/*
 * Fetches dynamic data for another user's page. attachView keeps the view and creates an
 * OtherDynamicModel. requestOtherDynamicData sends its string to that model and forwards the
 * OtherDynamicBean from the callback to showOtherDynamicData. attachView has to come first, since
 * the model is only created there.
 */
package com.pririlix.sheshidu.presenter;

import com.pririlix.sheshidu.bean.OtherDynamicBean;
import com.pririlix.sheshidu.contract.OtherDynamicContract;
import com.pririlix.sheshidu.model.OtherDynamicModel;

import java.lang.ref.SoftReference;

public class OtherDynamicPresenter implements OtherDynamicContract.IOtherDynamicPresenter<OtherDynamicContract.IOtherDynamicView> {


    OtherDynamicContract.IOtherDynamicView IOtherDynamicView;
    private SoftReference<OtherDynamicContract.IOtherDynamicView> iOtherDynamicViewSoftReference;
    OtherDynamicContract.IOtherDynamicModel IOtherDynamicModel;

    @Override
    public void attachView(OtherDynamicContract.IOtherDynamicView view) {

        IOtherDynamicView = view;
        iOtherDynamicViewSoftReference = new SoftReference<>(IOtherDynamicView);
        IOtherDynamicModel = new OtherDynamicModel();
    }

    @Override
    public void detachView(OtherDynamicContract.IOtherDynamicView view) {
        // Clears only the soft reference, so the IOtherDynamicView field keeps pointing at the
        // view.
        iOtherDynamicViewSoftReference.clear();

    }

    @Override
    public void requestOtherDynamicData(String OtherDynamicData) {
        IOtherDynamicModel.OtherDynamicData(OtherDynamicData, new OtherDynamicContract.IOtherDynamicModel.CallBack() {

            @Override
            public void responseOtherDynamicData(OtherDynamicBean data) {
                IOtherDynamicView.showOtherDynamicData(data);
            }
        });
    }
}
