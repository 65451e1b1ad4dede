/*
 * Shows blacklisted users, each with a nickname, the first avatar from a comma-separated list and
 * a remove button that is always visible. Tapping that button passes the view and the row position
 * to the registered OnItemBlackClickListener. The owner then handles the removal and updates the
 * list.
 */
package com.pririlix.sheshidu.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.bean.BlackListBean;

import java.util.Arrays;
import java.util.List;

public class BlackListAdapter extends BaseQuickAdapter<BlackListBean.DataBean.RowsBean, BaseViewHolder> {

    Context mcontext;

    public BlackListAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.mcontext=context;
    }


    @Override
    protected void convert(BaseViewHolder helper, final BlackListBean.DataBean.RowsBean item) {

        helper.getView(R.id.out_tv).setVisibility(View.VISIBLE);

        helper.setText(R.id.item_username,item.getNickName());

        // Only the first URL of the comma-joined avatar list is loaded.
        List<String> stringA  =  Arrays.asList(item.getAvatarUrl().split(","));

        // Unlike the other loads here, Glide gets the context passed to the constructor rather
        // than the base adapter's mContext.
        Glide.with(mcontext)
                .load(stringA.get(0))
                .error(R.mipmap.icon_default_imag)
                .into(((ImageView) helper.getView(R.id.item_userimage)));


        helper.getView(R.id.out_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is removed here. The listener is called without a null check, so it must
                // be registered before any button can be tapped.
                mOnItemfClickListener.onItemClick(v, helper.getPosition());
            }
        });

    }

    private OnItemBlackClickListener mOnItemfClickListener;

    /**
     * The setter has the same name as the interface it accepts.
     */
    public void OnItemBlackClickListener(OnItemBlackClickListener listener) {
        mOnItemfClickListener = listener;
    }

    public interface OnItemBlackClickListener {
        void onItemClick(View view, int position);
    }
}
