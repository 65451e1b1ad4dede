/*
 * Presenter that runs a user search through a SearchUserModel and hands an isPlst flag and a
 * SearchUserBean back to the view. attachView stores the view strongly and softly and creates the
 * model, so it must come before requestSearchUserData. detachView clears both references, and
 * after that the callback's null check drops late responses.
 */
package com.pririlix.sheshidu.presenter;

import com.pririlix.sheshidu.bean.SearchUserBean;
import com.pririlix.sheshidu.contract.SearchUserContract;
import com.pririlix.sheshidu.model.SearchUserModel;

import java.lang.ref.SoftReference;

public class SearchUserPresenter implements SearchUserContract.ISearchUserPresenter<SearchUserContract.ISearchUserView> {

    SearchUserContract.ISearchUserView ISearchUserView;
    SearchUserContract.ISearchUserModel ISearchUserModel;
    private SoftReference<SearchUserContract.ISearchUserView> iSearchUserViewSoftReference;

    @Override
    public void attachView(SearchUserContract.ISearchUserView view) {
        this.ISearchUserView=view;
        iSearchUserViewSoftReference=new SoftReference<SearchUserContract.ISearchUserView>(ISearchUserView);
        ISearchUserModel=new SearchUserModel();
    }

    @Override
    public void detachView(SearchUserContract.ISearchUserView view) {
        iSearchUserViewSoftReference.clear();
        // Nulling the strong field is what makes the callback's null check work; clearing only the
        // soft reference would not stop delivery.
        ISearchUserView = null;
    }

    @Override
    public void requestSearchUserData(boolean isPlst, String keyword) {
        ISearchUserModel.SearchUserData(isPlst, keyword, new SearchUserContract.ISearchUserModel.CallBack(){

            @Override
            public void responseSearchUserData(boolean isPlst,SearchUserBean searchUserBean) {
                // Uses the strong field, which detachView clears.
                if (ISearchUserView != null) {
                    ISearchUserView.showSearchUserData(isPlst,searchUserBean);
                }
            }
        });
    }
}
