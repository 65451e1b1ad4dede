/*
 * Each category row sets its title and builds a four-column grid backed by a new
 * SelectGamesAdapter. That adapter is fed the category's authentication list, so every game cell
 * is bound by the inner adapter.
 */
package com.pririlix.sheshidu.activity.playwithview.adapter;

import android.app.Activity;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.activity.playwithview.bean.SelectGanmeBean;

/**
 * One game category of SelectGameActivity: its name and a grid of its games, each bound by
 * SelectGamesAdapter (authentication state, tap to authenticate).
 */
public class SelectGameAdapter extends BaseQuickAdapter<SelectGanmeBean.DataBean, BaseViewHolder> {

    /**
     * Passed on to each inner SelectGamesAdapter created in convert.
     */
    private final Activity activity;

    public SelectGameAdapter(Activity activity, int layoutResId) {
        super(layoutResId);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectGanmeBean.DataBean item) {
        helper.setText(R.id.tv_classifyName, item.getNames());
        RecyclerView recyclerView = helper.getView(R.id.recycle_game);
        // A new layout manager and adapter are made on every bind, including when a recycled row
        // is rebound. The inner grid therefore never keeps a previous category's games.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        SelectGamesAdapter selectGamesAdapter = new SelectGamesAdapter(activity, R.layout.item_selectganmes);
        recyclerView.setAdapter(selectGamesAdapter);
        selectGamesAdapter.setNewData(item.getAuthenticationVOList());
    }
}
