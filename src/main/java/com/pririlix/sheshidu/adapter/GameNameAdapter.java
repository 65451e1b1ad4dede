/*
 * Renders a list of game names in which the row at adapter position 0 is bold with the play_game_t
 * background and every other row is normal with play_game_f. After this default styling, an
 * optional ItemSelectedCallBack receives the holder and its layout position and can restyle the
 * row. Because it runs last, its changes win over the defaults.
 */
package com.pririlix.sheshidu.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.bean.GameNameBean;

import java.util.List;

public class GameNameAdapter extends BaseQuickAdapter<GameNameBean.DataBean, BaseViewHolder> {
    private ItemSelectedCallBack mCallBack;

    public GameNameAdapter(int gamenameitem, List<GameNameBean.DataBean> data) {
        super(gamenameitem, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, GameNameBean.DataBean item) {
        helper.setText(R.id.itme_gamename, item.getNames());
        TextView textView = helper.getView(R.id.itme_gamename);

        // Both branches reset the typeface and the background, since a recycled holder may carry
        // the other style.
        if (helper.getAdapterPosition() == 0) {
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            helper.getView(R.id.itme_gamename).setBackground(mContext.getDrawable(R.drawable.play_game_t));
        } else {

            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            helper.getView(R.id.itme_gamename).setBackground(mContext.getDrawable(R.drawable.play_game_f));
        }
        // The callback is optional; with none set, the default styling stays.
        if (null != mCallBack) {
            mCallBack.convert(helper, helper.getLayoutPosition());
        }

    }

    public interface ItemSelectedCallBack {
        void convert(BaseViewHolder helper, int position);
    }

    public void setItemSelectedCallBack(ItemSelectedCallBack callBack) {
        this.mCallBack = callBack;
    }
}
