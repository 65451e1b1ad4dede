/*
 * Requests logout data from a LogoutDataModel and forwards the String result to showLogoutDataData
 * on the attached view. attachView stores the view and creates the model. detachView nulls the
 * view so that late results are ignored.
 */
package com.pririlix.sheshidu.presenter;

import com.pririlix.sheshidu.contract.LogoutDataContract;
import com.pririlix.sheshidu.model.LogoutDataModel;

import java.lang.ref.SoftReference;

public class LogoutDataPresenter implements LogoutDataContract.ILogoutDataPresenter<LogoutDataContract.ILogoutDataView>{
    private SoftReference<LogoutDataContract.ILogoutDataView> iLogoutDataViewSoftReference;
    LogoutDataContract.ILogoutDataModel ILogoutDataModel ;
    LogoutDataContract.ILogoutDataView ILogoutDataView;
    @Override
    public void attachView(LogoutDataContract.ILogoutDataView view) {
        this.ILogoutDataView = view;
        iLogoutDataViewSoftReference = new SoftReference<>(ILogoutDataView);
        ILogoutDataModel = new LogoutDataModel();
    }

    /**
     * Clears both the soft reference and ILogoutDataView.
     */
    @Override
    public void detachView(LogoutDataContract.ILogoutDataView view) {
        iLogoutDataViewSoftReference.clear();
        ILogoutDataView = null;
    }

    @Override
    public void requestLogoutDataData() {
        ILogoutDataModel.LogoutDataData(new LogoutDataContract.ILogoutDataModel.CallBack() {
            @Override
            public void responseData(String s) {
                // The field is read once into a local, so the null check and the call see the same
                // value even if detachView sets the field to null in between.
                LogoutDataContract.ILogoutDataView v = ILogoutDataView;
                if (v != null) {
                    v.showLogoutDataData(s);
                }
            }
        });
    }
}
