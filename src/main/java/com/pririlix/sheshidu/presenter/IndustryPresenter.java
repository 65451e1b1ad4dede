/*
 * Requests industry data from an IndustryModel and forwards the resulting String to the attached
 * view's IndustryData method. attachView creates the model, so it must be called before
 * requestIndustryData.
 */
package com.pririlix.sheshidu.presenter;

import com.pririlix.sheshidu.contract.IndustryContract;
import com.pririlix.sheshidu.model.IndustryModel;

import java.lang.ref.SoftReference;

public class IndustryPresenter implements IndustryContract.IIndustryPresenter<IndustryContract.IIndustryView>{
    private SoftReference<IndustryContract.IIndustryView> iIndustryViewSoftReference;
    IndustryContract.IIndustryModel IIndustryModel;
    IndustryContract.IIndustryView IIndustryView;
    @Override
    public void attachView(IndustryContract.IIndustryView view) {
        this.IIndustryView = view;
        iIndustryViewSoftReference = new SoftReference<>(IIndustryView);
        IIndustryModel = new IndustryModel();
    }

    @Override
    public void detachView(IndustryContract.IIndustryView view) {
        iIndustryViewSoftReference.clear();
    }

    @Override
    public void requestIndustryData() {
        // The model answers with a plain String, which is passed on unchanged and without parsing.
        IIndustryModel.IndustryData(new IndustryContract.IIndustryModel.CallBack() {
            @Override
            public void responseIndustryData(String s) {
                IIndustryView.IndustryData(s);
            }
        });
    }
}
