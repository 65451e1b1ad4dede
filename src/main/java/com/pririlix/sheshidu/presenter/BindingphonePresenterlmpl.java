/*
 * Passes a phone number and type to a binding model and forwards the model's raw string reply to
 * the attached view. attachView sets the view field, a soft reference and the model. detachView
 * only clears the soft reference, while the callback uses the view field directly.
 */
package com.pririlix.sheshidu.presenter;

import com.pririlix.sheshidu.contract.BindingphoneContract;
import com.pririlix.sheshidu.model.BindingphoneModelImpl;

import java.lang.ref.SoftReference;

import org.json.JSONException;

public class BindingphonePresenterlmpl implements BindingphoneContract.IBindingphonePresenter<BindingphoneContract.IBindingphoneView>{

    BindingphoneContract.IBindingphoneView IBindingphoneView;
    private BindingphoneContract.IBindingphoneModel bindingphoneModel;
    private SoftReference<BindingphoneContract.IBindingphoneView> iBindingphoneViewSoftReference;


    @Override
    public void attachView(BindingphoneContract.IBindingphoneView bindingphoneView) {
        this.IBindingphoneView=bindingphoneView;
        iBindingphoneViewSoftReference = new SoftReference<>(bindingphoneView);
        this.bindingphoneModel=new BindingphoneModelImpl();
    }

    @Override
    public void detachView(BindingphoneContract.IBindingphoneView bindingphoneView) {
        iBindingphoneViewSoftReference.clear();
    }

    @Override
    public void requestBindingphoneData(String phone, int type) {
       bindingphoneModel.contexBindingphoneData(phone, type, new BindingphoneContract.IBindingphoneModel.CallBackListenter() {
           @Override
           public void responseData(String data) {
               try {
                   // BindingphoneData declares the checked JSONException. Any such exception
                   // thrown by the view's handler is caught here and only printed, so it does not
                   // propagate back into the model's callback.
                   IBindingphoneView.BindingphoneData(data);
               } catch (JSONException e) {
                   e.printStackTrace();
               }
           }
       });
    }
}
