/*
 * Requests the banners of a given type through HomeRetrofitUtils and passes the BananaBean to the
 * callback on the main thread.
 */
package com.pririlix.sheshidu.model;

import com.pririlix.sheshidu.Utils.HomeRetrofitUtils;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.BananaBean;
import com.pririlix.sheshidu.contract.BannerContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class BannerModel implements BannerContract.IBannerModel {
    @Override
    public void BannerData( int type, final CallBack callBack) {
        HomeRetrofitUtils.getIntance().create(ApiServer.class)
                .getbanners( type).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BananaBean>() {
                    @Override
                    public void accept(BananaBean bananaBean) throws Exception {
                        callBack.responseData(bananaBean);
                    }
                }, new Consumer<Throwable>() {
                    // Errors are swallowed here, so on failure callBack is never called and the
                    // caller gets no signal.
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }
}
