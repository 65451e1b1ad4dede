/*
 * Loads personal data without arguments. attachView stores the view and creates a
 * PersonalInfoModel. requestPersonalInfoData asks the model for data, sending a MyPersonalBean to
 * showPersonalData on success and the Throwable to showPersonalErrorData on failure. The view must
 * be attached first, because the model is built in attachView.
 */
package com.pririlix.sheshidu.presenter;

import com.pririlix.sheshidu.bean.MyPersonalBean;
import com.pririlix.sheshidu.contract.PersonalInfoContract;
import com.pririlix.sheshidu.model.PersonalInfoModel;

import java.lang.ref.SoftReference;

public class PersonalInfoPresenter implements PersonalInfoContract.IPersonalInfoPresenter<PersonalInfoContract.IPersonalInfoView> {

    PersonalInfoContract.IPersonalInfoView IPersonalInfoView;
    private SoftReference<PersonalInfoContract.IPersonalInfoView> iPersonalInfoViewSoftReference;

    PersonalInfoContract.IPersonalInfoModel IPersonalInfoModel;

    @Override
    public void attachView(PersonalInfoContract.IPersonalInfoView view) {

        IPersonalInfoView = view;
        iPersonalInfoViewSoftReference = new SoftReference<>(IPersonalInfoView);
        IPersonalInfoModel = new PersonalInfoModel();

    }

    @Override
    public void detachView(PersonalInfoContract.IPersonalInfoView view) {

        iPersonalInfoViewSoftReference.clear();

    }

    @Override
    public void requestPersonalInfoData() {
        IPersonalInfoModel.PersonalInfoData(new PersonalInfoContract.IPersonalInfoModel.CallBack() {

            @Override
            public void responseData(MyPersonalBean data) {
                IPersonalInfoView.showPersonalData(data);
            }

            @Override
            public void responseErrorData(Throwable t) {

                // The Throwable from the model is passed on as is, so the view decides how to
                // report it.
                IPersonalInfoView.showPersonalErrorData(t);
            }
        });

    }
}
