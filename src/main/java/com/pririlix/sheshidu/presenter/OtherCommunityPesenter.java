/*
 * Loads another user's community data for a view. attachView stores the view and creates an
 * OtherCommunityModel. requestOtherCommunityData passes the user id, page number and type to the
 * model, then hands the OtherCommunityBean from the callback to showOtherCommunityData. Requests
 * depend on attachView having run, because the model field is otherwise null.
 */
package com.pririlix.sheshidu.presenter;

import com.pririlix.sheshidu.bean.OtherCommunityBean;
import com.pririlix.sheshidu.contract.OtherCommunityContract;
import com.pririlix.sheshidu.model.OtherCommunityModel;

import java.lang.ref.SoftReference;

public class OtherCommunityPesenter implements OtherCommunityContract.IOtherCommunityPresenter<OtherCommunityContract.IOtherCommunityView> {


    OtherCommunityContract.IOtherCommunityView IOtherCommunityView;
    private SoftReference<OtherCommunityContract.IOtherCommunityView> iOtherCommunityViewSoftReference;
    OtherCommunityContract.IOtherCommunityModel IOtherCommunityModel;

    @Override
    public void attachView(OtherCommunityContract.IOtherCommunityView view) {

        IOtherCommunityView = view;
        iOtherCommunityViewSoftReference = new SoftReference<>(IOtherCommunityView);
        IOtherCommunityModel = new OtherCommunityModel();
    }

    @Override
    public void detachView(OtherCommunityContract.IOtherCommunityView view) {
        iOtherCommunityViewSoftReference.clear();

    }

    @Override
    public void requestOtherCommunityData(long UserId, int Page, int type) {
        IOtherCommunityModel.OtherCommunityData(UserId, Page, type, new OtherCommunityContract.IOtherCommunityModel.CallBack() {
            @Override
            public void responseOtherCommunityData(OtherCommunityBean data) {

                IOtherCommunityView.showOtherCommunityData(data);
            }
        });
    }
}
