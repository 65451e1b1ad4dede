/*
 * Binds category names into the left-hand list and gives the row at adapter position 0 a white
 * background. An outside ItemSelectedCallBack, if one is set, runs after that default binding for
 * every row. The click listener field is only stored here; nothing in this adapter calls it.
 */
package com.pririlix.sheshidu.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.bean.LeftClassFyBean;

/**
 * 初始化适配器
 */
public class LeftCommunitySquareAdapter extends BaseQuickAdapter<LeftClassFyBean.DataBean.RowsBean, BaseViewHolder> {
    Context mcontext;
    private ItemSelectedCallBack mCallBack;

    public LeftCommunitySquareAdapter(Context context, int resource) {
        super(resource);
        mcontext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LeftClassFyBean.DataBean.RowsBean item) {
        helper.setText(R.id.tv_leftcommnitysquare, item.getName());
        // Only the first row is set to white; other rows keep whatever background they have, since
        // nothing here resets it.
        if (helper.getAdapterPosition() == 0) {
            helper.getView(R.id.tv_leftcommnitysquare).setBackground(mContext.getDrawable(R.color.white));
        }
        if (mCallBack != null) {
            // The callback runs after the text and background are set, so it can override them,
            // and it receives the layout position.
            mCallBack.convert(helper, helper.getLayoutPosition());
        }
    }

    public void setItemSelectedCallBack(ItemSelectedCallBack callBack) {
        this.mCallBack = callBack;
    }

    //定义一个接口
    public interface ItemSelectedCallBack {
        void convert(BaseViewHolder holder, int position);
    }

    //定义监听
    public LeftCommunitySquareAdapter.onclickListenr OnclickListenr;

    public void setOnclickListenr(LeftCommunitySquareAdapter.onclickListenr onclickListenr) {
        OnclickListenr = onclickListenr;
    }

    public interface onclickListenr {
        void onClick(int position, int i);
    }
}
