package com.pririlix.sheshidu.model;

import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.TagBean;
import com.pririlix.sheshidu.contract.TagContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the interest tags offered at registration.
 */
public class Tagmodel implements TagContract.ITagModel {

    @Override
    public void TagData(final CallBack callBack) {
        RetrofitUtils.getIntance().create(ApiServer.class).getselectTagList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TagBean>() {
                    @Override
                    public void accept(TagBean bean) throws Exception {
                        callBack.responseData(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        System.out.print(throwable);
                    }
                });
    }
}
