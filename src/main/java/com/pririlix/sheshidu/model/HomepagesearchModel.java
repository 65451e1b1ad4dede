/*
 * Fetches the hot-search data through getfindHot with no parameters and hands the
 * HomepagesearchBean to the callback on the main thread.
 */
package com.pririlix.sheshidu.model;

import android.util.Log;

import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.HomepagesearchBean;
import com.pririlix.sheshidu.contract.HomepagesearchContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class HomepagesearchModel implements HomepagesearchContract.IHomepagesearchModel {

    @Override
    public void containHomepagesearchData(CallBack callBack) {
        RetrofitUtils.getIntance().create(ApiServer.class).getfindHot()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HomepagesearchBean>() {
                    @Override
                    public void accept(HomepagesearchBean homepagesearchBean) throws Exception {
                        // This runs on the main thread because of observeOn, so the callback may
                        // update views directly.
                        callBack.responseData(homepagesearchBean);
                    }
                    }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures are written to the debug log as the throwable's string form,
                        // with no stack trace, and the callback is not called.
                        Log.d("vnvnvnvnvnv",throwable+"");
                    }
                });
    }
}
