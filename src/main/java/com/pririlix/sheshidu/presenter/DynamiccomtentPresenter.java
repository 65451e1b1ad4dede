/*
 * Requests dynamic content for a position and reference id, then routes either the
 * DynamiccomtentBean or an error to the attached view. attachView sets the view field, a soft
 * reference and the model. requestDynamiccomtentData passes its six arguments through in the same
 * order. The model answers through one of two callback methods, each of which forwards directly to
 * the view field.
 */
package com.pririlix.sheshidu.presenter;

import com.pririlix.sheshidu.bean.DynamiccomtentBean;
import com.pririlix.sheshidu.contract.DynamiccomtentContract;
import com.pririlix.sheshidu.model.DynamiccomtentModel;

import java.lang.ref.SoftReference;

public class DynamiccomtentPresenter implements DynamiccomtentContract.IDynamiccomtentPresenter<DynamiccomtentContract.IDynamiccomtentView>{

    DynamiccomtentContract.IDynamiccomtentView IDynamiccomtentView;
    DynamiccomtentContract.IDynamiccomtentModel IDynamiccomtentModel;
    private SoftReference<DynamiccomtentContract.IDynamiccomtentView> iDynamiccomtentViewSoftReference;

    @Override
    public void attachView(DynamiccomtentContract.IDynamiccomtentView dynamiccomtentView) {
        this.IDynamiccomtentView =dynamiccomtentView;
        iDynamiccomtentViewSoftReference = new SoftReference<>(dynamiccomtentView);
        this.IDynamiccomtentModel=new DynamiccomtentModel();
    }

    @Override
    public void detachView(DynamiccomtentContract.IDynamiccomtentView dynamiccomtentView) {
        iDynamiccomtentViewSoftReference.clear();
    }

    @Override
    public void requestDynamiccomtentData(Double x, Double y, long behaviorRefId,int type,int pager,int page) {
       IDynamiccomtentModel.DynamiccomtentData(x,y,behaviorRefId,type,pager,page,new DynamiccomtentContract.IDynamiccomtentModel.CallBack(){
           @Override
           public void responseDynamiccomtentData(DynamiccomtentBean bean1) {
               IDynamiccomtentView.DynamiccomtentData(bean1);
           }

           @Override
           public void responseDynamiccomtentErrorData(Throwable e) {
                // Failures come back as a Throwable and are passed to the view without being
                // logged or wrapped.
                IDynamiccomtentView.DynamiccomtentErrorData(e);
           }
       });
    }
}
