/*
 * Presenter that loads tag data from a Tagmodel, with no arguments, and passes the TagBean to the
 * attached view through TagshowData. attachView creates the model and stores the view, so it must
 * come before TagData.
 */
package com.pririlix.sheshidu.presenter;

import com.pririlix.sheshidu.bean.TagBean;
import com.pririlix.sheshidu.contract.TagContract;
import com.pririlix.sheshidu.model.Tagmodel;

import java.lang.ref.SoftReference;

public class TagPresenter implements TagContract.ITagPresenter<TagContract.TagView> {
    private TagContract.ITagModel ITagModel;

    @Override
    public void attachView(TagContract.TagView view) {
        this.TagView=view;
        tagViewSoftReference = new SoftReference<TagContract.TagView>(view);
        ITagModel = new Tagmodel();
    }

    /**
     * Strong view reference used by the callback; it is set in attachView and not reset by
     * detachView.
     */
    TagContract.TagView TagView;

    @Override
    public void detachView(TagContract.TagView view) {
        tagViewSoftReference.clear();
    }

    @Override
    public void TagData() {
        ITagModel.TagData(new TagContract.ITagModel.CallBack(){

            @Override
            public void responseData(TagBean TagBean) {
                TagView.TagshowData(TagBean);
            }
        });
    }

    private SoftReference<TagContract.TagView> tagViewSoftReference;
}
