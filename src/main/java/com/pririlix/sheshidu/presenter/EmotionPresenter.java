/*
 * Fetches a GetConfigReq through the model and gives it to the attached view. attachView creates
 * the model, so it must run before requestEmotionData, which takes no arguments and simply hands
 * the callback to the model.
 */
package com.pririlix.sheshidu.presenter;

import com.pririlix.sheshidu.bean.GetConfigReq;
import com.pririlix.sheshidu.contract.EmotionContract;
import com.pririlix.sheshidu.model.EmotionModel;

import java.lang.ref.SoftReference;

public class EmotionPresenter implements EmotionContract.IEmotionPresenter<EmotionContract.IEmotionView> {
    EmotionContract.IEmotionView IEmotionView;
    EmotionContract.IEmotionModel IEmotionModel;

    private SoftReference<EmotionContract.IEmotionView> iEmotionViewSoftReference;
    @Override
    public void attachView(EmotionContract.IEmotionView IEmotionView) {
        this.IEmotionView = IEmotionView;
        iEmotionViewSoftReference = new SoftReference<>(IEmotionView);
        this.IEmotionModel= new EmotionModel();
    }

    @Override
    public void detachView(EmotionContract.IEmotionView IEmotionView) {
        iEmotionViewSoftReference.clear();
    }
    @Override
    public void requestEmotionData() {
        IEmotionModel.EmotionData(new EmotionContract.IEmotionModel.CallBack() {
            @Override
            public void responseEmotionData(GetConfigReq req) {
                // The object reported by the model is handed to the view unchanged. No check or
                // conversion is made here.
                IEmotionView.EmotionData(req);
            }
        });
    }
}
