/*
 * Requests home-page news through a HomepagenewsModel for an attached view and returns each
 * HomepagenewsBean via showhomepagenewsData. attachView builds the model, so it must come before
 * requestHomepagenewsData.
 */
package com.pririlix.sheshidu.presenter;

import com.pririlix.sheshidu.bean.HomepagenewsBean;
import com.pririlix.sheshidu.contract.HomepagenewsContract;
import com.pririlix.sheshidu.model.HomepagenewsModel;

import java.lang.ref.SoftReference;

public class HomepagenewsPresenter implements HomepagenewsContract.IHomepagenewsPresenter<HomepagenewsContract.IHomepagenewsView>{
    private SoftReference<HomepagenewsContract.IHomepagenewsView> iHomepagenewsViewSoftReference;
    HomepagenewsContract.IHomepagenewsModel IHomepagenewsModel;
    HomepagenewsContract.IHomepagenewsView IHomepagenewsView;
    @Override
    public void attachView(HomepagenewsContract.IHomepagenewsView view) {
        this.IHomepagenewsView = view;
        iHomepagenewsViewSoftReference = new SoftReference<>(IHomepagenewsView);
        IHomepagenewsModel = new HomepagenewsModel();
    }

    @Override
    public void detachView(HomepagenewsContract.IHomepagenewsView view) {
        iHomepagenewsViewSoftReference.clear();
        // The null check in the callback skips views detached before the response arrived, and it
        // works only because this line nulls the field as well as the soft reference.
        IHomepagenewsView = null;
    }

    @Override
    public void requestHomepagenewsData(final boolean isresh,String s) {
        IHomepagenewsModel.containHomepagenewsData(isresh,s, new HomepagenewsContract.IHomepagenewsModel.CallBack() {
            @Override
            public void responseData(HomepagenewsBean bean) {
                if (IHomepagenewsView != null) {
                    IHomepagenewsView.showhomepagenewsData(isresh,bean);
                }
            }
        });
    }


}
