/*
 * Requests the member centre data with no parameters and delivers the Retrofit-converted
 * MembershipCenterBean to responseMembershipCenterData on the main thread.
 */
package com.pririlix.sheshidu.model;

import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.MembershipCenterBean;
import com.pririlix.sheshidu.contract.MembershipCenterContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class MembershipCenterModel implements MembershipCenterContract.IMembershipCenterModel {

    @Override
    public void MembershipCenterData(CallBack callBack) {
        // Retrofit's create builds a new ApiServer proxy on each call.
        RetrofitUtils.getIntance().create(ApiServer.class).getMemberCenterData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MembershipCenterBean>() {
                    @Override
                    public void accept(MembershipCenterBean membershipCenterBean) throws Exception {
                        callBack.responseMembershipCenterData(membershipCenterBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The error is printed to standard output only, because this model has no
                        // error callback path.
                        System.out.print(throwable);
                    }
                });
    }
}
