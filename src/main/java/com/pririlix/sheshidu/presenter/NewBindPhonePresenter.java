/*
 * Connects a NewBindPhone view to a NewBindPhoneModel. attachView stores the view and creates the
 * model. requestNewBindPhoneData then passes a string to the model and relays the string the model
 * calls back with to the view's showData. attachView must run before any request, because both
 * fields start out null.
 */
package com.pririlix.sheshidu.presenter;

import com.pririlix.sheshidu.contract.NewBindPhoneContract;
import com.pririlix.sheshidu.model.NewBindPhoneModel;

import java.lang.ref.SoftReference;

public class NewBindPhonePresenter implements NewBindPhoneContract.INewBindPhonePresenter<NewBindPhoneContract.INewBindPhoneView> {


    NewBindPhoneContract.INewBindPhoneView INewBindPhoneView;
    /**
     * Cleared by detachView, while the plain field above keeps its own reference to the view.
     */
    private SoftReference<NewBindPhoneContract.INewBindPhoneView> iNewBindPhoneViewSoftReference;
    NewBindPhoneContract.INewBindPhoneModel INewBindPhoneModel;

    @Override
    public void attachView(NewBindPhoneContract.INewBindPhoneView view) {
        INewBindPhoneView = view;
        iNewBindPhoneViewSoftReference = new SoftReference<>(INewBindPhoneView);
        INewBindPhoneModel = new NewBindPhoneModel();
    }

    @Override
    public void detachView(NewBindPhoneContract.INewBindPhoneView view) {
        iNewBindPhoneViewSoftReference.clear();

    }

    @Override
    public void requestNewBindPhoneData(String pwdLoginData) {
        INewBindPhoneModel.NewBindPhoneData(pwdLoginData, new NewBindPhoneContract.INewBindPhoneModel.CallBack() {

            @Override
            public void responseData(String data) {

                INewBindPhoneView.showData(data);
            }
        });
    }
}
