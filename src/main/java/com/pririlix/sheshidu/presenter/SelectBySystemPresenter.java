/*
 * Presenter that requests version data for a platform from a SelectBySystemModel and shows the
 * resulting VersionBean on the attached view. attachView stores the view strongly and in a soft
 * reference and builds the model, which stays null until then. detachView nulls the strong field,
 * and the callback tests that field, so a view detached while a request is pending gets nothing.
 */
package com.pririlix.sheshidu.presenter;

import com.pririlix.sheshidu.bean.VersionBean;
import com.pririlix.sheshidu.contract.SelectBySystemContract;
import com.pririlix.sheshidu.model.SelectBySystemModel;

import java.lang.ref.SoftReference;

public class SelectBySystemPresenter implements SelectBySystemContract.ISelectBySystemPresenter<SelectBySystemContract.ISelectBySystemView> {
    SelectBySystemContract.ISelectBySystemView ISelectBySystemView;
    SelectBySystemContract.ISelectBySystemModel ISelectBySystemModel;

    @Override
    public void attachView(SelectBySystemContract.ISelectBySystemView view) {
        this.ISelectBySystemView=view;
        iSelectBySystemViewSoftReference=new SoftReference<SelectBySystemContract.ISelectBySystemView>(ISelectBySystemView);
        ISelectBySystemModel=new SelectBySystemModel();
    }

    @Override
    public void detachView(SelectBySystemContract.ISelectBySystemView view) {
        // Clears the view too, so responses arriving after this no longer reach it.
        iSelectBySystemViewSoftReference.clear();
        ISelectBySystemView = null;
    }

    @Override
    public void requestSelectBySystemData(String platform) {
        // platform goes to the model as is; the presenter checks neither null nor empty.
        ISelectBySystemModel.SelectBySystemData(platform,new SelectBySystemContract.ISelectBySystemModel.CallBack(){

            @Override
            public void responseData(VersionBean versionBean) {
                // The field is read when the response arrives, not when the request was sent, so a
                // detach in between suppresses the call.
                if (ISelectBySystemView != null) {
                    ISelectBySystemView.showSelectBySystemData(versionBean);
                }
            }
        });
    }

    private SoftReference<SelectBySystemContract.ISelectBySystemView> iSelectBySystemViewSoftReference;
}
