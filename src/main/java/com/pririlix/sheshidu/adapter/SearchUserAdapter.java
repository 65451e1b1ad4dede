/*
 * Binds one user of the search results: the name, the signature or a fixed fallback text, and the
 * avatar loaded with Glide into the circular image.
 */
package com.pririlix.sheshidu.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.activity.CircleImageView;
import com.pririlix.sheshidu.bean.SearchUserBean;

import java.util.List;

/**
 * One user of the search results: avatar (first URL), name and signature. UserFragment opens the
 * user's home on a tap.
 */
public class SearchUserAdapter extends BaseQuickAdapter<SearchUserBean.DataBean.RowsBean, BaseViewHolder> {

    public SearchUserAdapter(int layoutResId, List<SearchUserBean.DataBean.RowsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchUserBean.DataBean.RowsBean item) {
        helper.setText(R.id.searchuser_name, item.getNickName());
        // A null or empty signature is replaced by the fixed placeholder sentence, so the line is
        // never blank.
        helper.setText(R.id.searchuser_sign, item.getSignature() == null || item.getSignature().isEmpty()
                ? "这个人很懒，什么都没有留下" : item.getSignature());
        // Uses only the first of the comma-separated avatar URLs. A null field becomes an empty
        // string, so split never runs on null.
        String avatar = item.getAvatarUrl() == null ? "" : item.getAvatarUrl().split(",")[0];
        Glide.with(mContext).load(avatar).placeholder(R.mipmap.icon_default_imag).error(R.mipmap.icon_default_imag)
                .into((CircleImageView) helper.getView(R.id.searchuser_img));
    }
}
