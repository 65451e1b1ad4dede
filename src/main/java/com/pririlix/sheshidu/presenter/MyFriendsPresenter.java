/*
 * Requests a friend list for a String argument via a MyFriendsModel. It passes the
 * FriendListBeans, a type from the adapter package, to the view's showData, or a Throwable to
 * httpError. attachView creates the model and must be called first.
 */
package com.pririlix.sheshidu.presenter;

import com.pririlix.sheshidu.adapter.FriendListBeans;
import com.pririlix.sheshidu.contract.MyFriendsContract;
import com.pririlix.sheshidu.model.MyFriendsModel;

import java.lang.ref.SoftReference;

public class MyFriendsPresenter implements MyFriendsContract.IMyFriendsPresenter<MyFriendsContract.IMyFriendsView>{
    private SoftReference<MyFriendsContract.IMyFriendsView> iMyFriendsViewSoftReference;
    MyFriendsContract.IMyFriendsModel IMyFriendsModel;
    MyFriendsContract.IMyFriendsView IMyFriendsView;
    @Override
    public void attachView(MyFriendsContract.IMyFriendsView view) {
        this.IMyFriendsView = view;
        iMyFriendsViewSoftReference = new SoftReference<>(IMyFriendsView);
        IMyFriendsModel = new MyFriendsModel();
    }

    @Override
    public void detachView(MyFriendsContract.IMyFriendsView view) {
        // Clears the soft reference; the IMyFriendsView field that both callbacks use stays set.
        iMyFriendsViewSoftReference.clear();
    }

    @Override
    public void requestMyFriendsData(String s) {
        // s goes to containMyFriendsData unchanged, and both outcomes come back through this one
        // anonymous callback.
        IMyFriendsModel.containMyFriendsData(s, new MyFriendsContract.IMyFriendsModel.CallBack() {
            @Override
            public void responseData(FriendListBeans beans) {
                IMyFriendsView.showData(beans);
            }

            @Override
            public void responseHttpMessage(Throwable e) {
                IMyFriendsView.httpError(e);
            }
        });
    }
}
