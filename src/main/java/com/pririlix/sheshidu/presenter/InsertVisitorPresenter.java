/*
 * Sends a visitor-insert request for a numeric id through an InsertVisitorModel and hands the raw
 * okhttp ResponseBody to the view's showInsertVisitorData. attachView stores the view and creates
 * the model, so it must run before requestInsertVisitorData.
 */
package com.pririlix.sheshidu.presenter;

import com.pririlix.sheshidu.contract.InsertVisitorContract;
import com.pririlix.sheshidu.model.InsertVisitorModel;

import java.io.IOException;
import java.lang.ref.SoftReference;

import okhttp3.ResponseBody;

import org.json.JSONException;

public class InsertVisitorPresenter implements InsertVisitorContract.IInsertVisitorPresenter<InsertVisitorContract.IInsertVisitorView>{
    private SoftReference<InsertVisitorContract.IInsertVisitorView> iInsertVisitorViewSoftReference;
    InsertVisitorContract.IInsertVisitorModel IInsertVisitorModel;
    InsertVisitorContract.IInsertVisitorView IInsertVisitorView;
    @Override
    public void attachView(InsertVisitorContract.IInsertVisitorView view) {
        this.IInsertVisitorView = view;
        iInsertVisitorViewSoftReference = new SoftReference<>(view);
        IInsertVisitorModel = new InsertVisitorModel();
    }

    @Override
    public void detachView(InsertVisitorContract.IInsertVisitorView view) {
        iInsertVisitorViewSoftReference.clear();
    }


    @Override
    public void requestInsertVisitorData(long id) {
        IInsertVisitorModel.InsertVisitorData(id,new InsertVisitorContract.IInsertVisitorModel.CallBack() {
            // The callback declares IOException and JSONException, so reading the body and parsing
            // JSON are left to the view. Those exceptions are not caught here and propagate to the
            // code in the model that invokes responseData.
            @Override
            public void responseData(ResponseBody body) throws IOException, JSONException {
                IInsertVisitorView.showInsertVisitorData(body);
            }
        });
    }
}
