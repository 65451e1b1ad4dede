/*
 * Relays another user's fan data to its view. attachView stores the view and makes an
 * OtherFansModel. requestOtherFansData calls the model's ContainOtherFansData with the string
 * argument, then passes the OtherFansBean from the callback to the view's OtherFansdata. Both
 * fields are null until attachView runs.
 */
package com.pririlix.sheshidu.presenter;

import com.pririlix.sheshidu.bean.OtherFansBean;
import com.pririlix.sheshidu.contract.OtherFansContract;
import com.pririlix.sheshidu.model.OtherFansModel;

import java.lang.ref.SoftReference;

public class OtherFansPresenter implements OtherFansContract.IOtherFansPresenter<OtherFansContract.IOtherFansView> {

    OtherFansContract.IOtherFansView IOtherFansView;
    private SoftReference<OtherFansContract.IOtherFansView> iOtherFansViewSoftReference;
    OtherFansContract.IOtherFansModel IOtherFansModel;

    @Override
    public void attachView(OtherFansContract.IOtherFansView view) {
        IOtherFansView = view;
        iOtherFansViewSoftReference = new SoftReference<>(IOtherFansView);
        IOtherFansModel = new OtherFansModel();
    }

    @Override
    public void detachView(OtherFansContract.IOtherFansView view) {
        iOtherFansViewSoftReference.clear();

    }

    @Override
    public void requestOtherFansData(String pwdLoginData) {
        IOtherFansModel.ContainOtherFansData(pwdLoginData, new OtherFansContract.IOtherFansModel.CallBack() {
            @Override
            public void responseOtherFansData(OtherFansBean data) {
                // The bean reaches the view through the plain field, which detachView does not
                // reset.
                IOtherFansView.OtherFansdata(data);

            }
        });
    }
}
