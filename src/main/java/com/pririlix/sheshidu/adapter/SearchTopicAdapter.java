/*
 * Lists topics found by a search so one can be picked. Tapping a row posts a TopicValueBean on the
 * default EventBus carrying the topic text with surrounding whitespace trimmed. It then finishes
 * the activity given to the constructor, so the subscriber receives the choice as that screen
 * closes.
 */
package com.pririlix.sheshidu.adapter;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.bean.SearchTopicBean;
import com.pririlix.sheshidu.bean.TopicValueBean;

import org.greenrobot.eventbus.EventBus;

public class SearchTopicAdapter extends BaseQuickAdapter<SearchTopicBean.DataBean, BaseViewHolder> {

    private ItemSelectedCallBack mCallBack;
    /**
     * The screen that is finished after a pick, kept apart from mContext so the adapter can close
     * the activity hosting it.
     */
    private Activity mcontexts;

    public interface ItemSelectedCallBack {
        void convert(BaseViewHolder holder, int position);
    }

    public void setItemSelectedCallBack(ItemSelectedCallBack callBack) {
        this.mCallBack = callBack;
    }

    public SearchTopicAdapter(int layoutResId, Activity contexts) {
        super(layoutResId);
        this.mcontexts = contexts;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchTopicBean.DataBean item) {
        helper.setText(R.id.tvhuati, item.getTopic());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the trimmed text travels in the event; the row itself shows the topic
                // untrimmed.
                EventBus.getDefault().post(new TopicValueBean(item.getTopic().trim()));
                mcontexts.finish();
            }
        });
    }
}
