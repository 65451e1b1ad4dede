/*
 * Lists NicknameBean rows, each with its image and colour name, and marks as selected the row
 * whose adapter position equals the index fixed at construction. After each bind, an optional
 * callback gets the holder and its layout position so the caller can add its own per-row
 * behaviour. The selected index never changes after construction.
 */
package com.pririlix.sheshidu.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.bean.NicknameBean;

import java.util.List;

public class NickNameAdapter extends BaseQuickAdapter<NicknameBean, BaseViewHolder> {
    /**
     * Adapter position of the row that shows the selection mark; with 2, only the third row shows
     * it.
     */
    private int helperpositio;
    private NickNameAdapter.NickNameCallBack nicknameCallBack;

    public NickNameAdapter(int layoutResId, List<NicknameBean> data, int helperpositio) {
        super(layoutResId, data);
        this.helperpositio = helperpositio;
    }

    @Override
    protected void convert(BaseViewHolder helper, NicknameBean item) {
        ImageView nickname_item_bg = helper.getView(R.id.nickname_item_bg);
        nickname_item_bg.setImageResource(item.getImag());
        helper.setText(R.id.nickname_item_name, item.getColorname());
        if (helper.getAdapterPosition()==helperpositio) {
            helper.getView(R.id.nickname_item_sele).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.nickname_item_sele).setVisibility(View.GONE);
        }
        // Runs after the default binding, so the callback can override anything set above.
        if (nicknameCallBack != null) {
            nicknameCallBack.convert(helper, helper.getLayoutPosition());
        }
    }

    public void setItemSelectedCallBack(NickNameAdapter.NickNameCallBack callBack) {
        this.nicknameCallBack = callBack;
    }

    public interface NickNameCallBack {
        void convert(BaseViewHolder viewHolder, int position);
    }
}
