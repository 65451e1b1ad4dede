/*
 * Passes a String to a JudgeRegisterModel and relays the model's String answer to the view's
 * showJudgeRegisterData. attachView stores the view and builds the model, so it must precede
 * requestJudgeRegisterData.
 */
package com.pririlix.sheshidu.presenter;

import com.pririlix.sheshidu.contract.JudgeRegisterContract;
import com.pririlix.sheshidu.model.JudgeRegisterModel;

import java.lang.ref.SoftReference;

import org.json.JSONException;

public class JudgeRegisterPresentre implements JudgeRegisterContract.IJudgeRegisterPresenter<JudgeRegisterContract.IJudgeRegisterView>{
    private SoftReference<JudgeRegisterContract.IJudgeRegisterView> iJudgeRegisterSoftReference;
    JudgeRegisterContract.IJudgeRegisterModel IJudgeRegisterModel;
    JudgeRegisterContract.IJudgeRegisterView IJudgeRegisterView;
    @Override
    public void attachView(JudgeRegisterContract.IJudgeRegisterView view) {
        this.IJudgeRegisterView = view;
        iJudgeRegisterSoftReference = new SoftReference<>(IJudgeRegisterView);
        IJudgeRegisterModel = new JudgeRegisterModel();
    }

    @Override
    public void detachView(JudgeRegisterContract.IJudgeRegisterView view) {
        iJudgeRegisterSoftReference.clear();
    }

    @Override
    public void requestJudgeRegisterData(String s) {
        IJudgeRegisterModel.JudgeRegisterData(s,new JudgeRegisterContract.IJudgeRegisterModel.CallBack() {
            // The callback's s shadows the request parameter s, so the view receives the model's
            // answer, not the original argument. JSONException is not caught here and reaches
            // whatever in the model calls responseData.
            @Override
            public void responseData(String s) throws JSONException {
                IJudgeRegisterView.showJudgeRegisterData(s);

            }
        });
    }
}
