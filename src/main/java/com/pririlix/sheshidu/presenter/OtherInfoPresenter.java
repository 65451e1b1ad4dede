/*
 * Looks up another user's info by numeric id. attachView stores the view and creates an
 * OtherInfoModel. requestOtherInfoData passes the long id to the model and shows the OtherInfoBean
 * from the callback through showData. The model exists only after attachView, so requests must
 * follow it.
 */
package com.pririlix.sheshidu.presenter;

import com.pririlix.sheshidu.bean.OtherInfoBean;
import com.pririlix.sheshidu.contract.OtherInfoContract;
import com.pririlix.sheshidu.model.OtherInfoModel;

import java.lang.ref.SoftReference;

public class OtherInfoPresenter implements OtherInfoContract.IOtherInfoPresenter<OtherInfoContract.IOtherInfoView> {

    OtherInfoContract.IOtherInfoView IOtherInfoView;
    private SoftReference<OtherInfoContract.IOtherInfoView> iOtherInfoViewSoftReference;

    OtherInfoContract.IOtherInfoModel IOtherInfoModel;

    @Override
    public void attachView(OtherInfoContract.IOtherInfoView view) {

        IOtherInfoView = view;

        iOtherInfoViewSoftReference = new SoftReference<>(IOtherInfoView);

        IOtherInfoModel = new OtherInfoModel();

    }

    @Override
    public void detachView(OtherInfoContract.IOtherInfoView view) {

        iOtherInfoViewSoftReference.clear();

    }

    @Override
    public void requestOtherInfoData(long Uid) {

        IOtherInfoModel.OtherInfoData(Uid, new OtherInfoContract.IOtherInfoModel.CallBack() {

            @Override
            public void responseData(OtherInfoBean data) {
                IOtherInfoView.showData(data);

            }

        });

    }
}
