/*
 * Lists topics in a search result and opens a topic feed on tap, gated on login. A tap reads the
 * stored token. If it is non-empty, the topic-feed screen starts with the untrimmed topic under
 * "topicnames"; otherwise the user is sent to phone login. Unlike SearchTopicAdapter, no event is
 * posted and the current screen stays open.
 */
package com.pririlix.sheshidu.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.activity.DynamicByTopicActivity;
import com.pririlix.sheshidu.activity.PhoneLoginActivity;
import com.pririlix.sheshidu.bean.SearchTopicBean;

public class SearchTopicAdapters extends BaseQuickAdapter<SearchTopicBean.DataBean, BaseViewHolder> {

    private ItemSelectedCallBack mCallBack;
    private Activity mcontexts;

    public interface ItemSelectedCallBack {
        void convert(BaseViewHolder holder, int position);
    }

    public void setItemSelectedCallBack(ItemSelectedCallBack callBack) {
        this.mCallBack = callBack;
    }

    public SearchTopicAdapters(int layoutResId, Activity contexts) {
        super(layoutResId);
        this.mcontexts = contexts;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchTopicBean.DataBean item) {
        helper.setText(R.id.tvhuati, item.getTopic());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The token is read on every tap rather than at bind time, so logging in or out
                // takes effect without rebinding the rows.
                if (!SpUtils.getString(mContext, "token").isEmpty()) {
                    Intent intent = new Intent(mContext, DynamicByTopicActivity.class);
                    intent.putExtra("topicnames", item.getTopic());
                    mContext.startActivity(intent);
                } else {
                    // The login intent carries no extras, so nothing about the tapped topic
                    // reaches the login screen.
                    Intent intent = new Intent(mContext, PhoneLoginActivity.class);
                    mContext.startActivity(intent);
                }
            }
        });
    }
}
