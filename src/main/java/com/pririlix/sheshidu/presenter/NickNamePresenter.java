/*
 * Links a nickname view to a NickNameModel. attachView must run first to fill the view and model
 * fields. requestNickNameData then sends the given string to the model, and the model's success
 * callback forwards the returned string to showNickNameData.
 */
package com.pririlix.sheshidu.presenter;

import com.pririlix.sheshidu.contract.NickNameContract;
import com.pririlix.sheshidu.model.NickNameModel;

import java.lang.ref.SoftReference;

public class NickNamePresenter implements NickNameContract.INickNamePresenter<NickNameContract.INickNameView> {


    NickNameContract.INickNameView INickNameView;
    private SoftReference<NickNameContract.INickNameView> iNickNameViewSoftReference;
    NickNameContract.INickNameModel INickNameModel;

    @Override
    public void attachView(NickNameContract.INickNameView view) {
        INickNameView = view;
        iNickNameViewSoftReference = new SoftReference<>(INickNameView);
        INickNameModel = new NickNameModel();
    }

    @Override
    public void detachView(NickNameContract.INickNameView view) {
        // Only the soft reference is cleared here, so INickNameView stays set and a later callback
        // still reaches the same view object.
        iNickNameViewSoftReference.clear();

    }

    @Override
    public void requestNickNameData(String pwdLoginData) {
        INickNameModel.NickNameData(pwdLoginData, new NickNameContract.INickNameModel.CallBack() {

            @Override
            public void NickNameorsresponseData(String data) {
                INickNameView.showNickNameData(data);
            }

            @Override
            public void responseErrorData() {

            }
        });
    }
}
