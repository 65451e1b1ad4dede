/*
 * Passes one string to an OtherReportModel and shows the OtherReportBean it returns. attachView
 * keeps the view and creates the model. requestOtherReportData hands its string to the model and
 * routes the bean from the callback to showOtherReportData.
 */
package com.pririlix.sheshidu.presenter;

import com.pririlix.sheshidu.bean.OtherReportBean;
import com.pririlix.sheshidu.contract.OtherReportContract;
import com.pririlix.sheshidu.model.OtherReportModel;

import java.lang.ref.SoftReference;

public class OtherReportPresenter implements OtherReportContract.IOtherReportPresenter<OtherReportContract.IOtherReportView> {

    OtherReportContract.IOtherReportView IOtherReportView;
    private SoftReference<OtherReportContract.IOtherReportView> iOtherReportViewSoftReference;

    OtherReportContract.IOtherReportModel IOtherReportModel;

    @Override
    public void attachView(OtherReportContract.IOtherReportView view) {

        IOtherReportView = view;

        iOtherReportViewSoftReference = new SoftReference<>(IOtherReportView);

        IOtherReportModel = new OtherReportModel();

    }

    @Override
    public void detachView(OtherReportContract.IOtherReportView view) {

        // Clears the soft reference only, so IOtherReportView is left holding the view.
        iOtherReportViewSoftReference.clear();

    }

    @Override
    public void requestOtherReportData(String Del_Thumpup) {

        IOtherReportModel.OtherReportData(Del_Thumpup, new OtherReportContract.IOtherReportModel.CallBack() {

            @Override
            public void responseOtherReportData(OtherReportBean data) {

                IOtherReportView.showOtherReportData(data);

            }

        });

    }
}
