package com.pririlix.sheshidu.activity.playwithview.adapter;

import android.content.Context;

import com.pririlix.sheshidu.adapter.GridImageAdapter;

/**
 * Picture grid of the game authentication screenshots.
 * The grid itself (cells, add cell, delete mark, the listener types) is GridImageAdapter's.
 */
public class GridimagUpdadteAdapter extends GridImageAdapter {

    public GridimagUpdadteAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        super(context, mOnAddPicClickListener);
    }

    public GridimagUpdadteAdapter(Context context, onAddPicClickListener mOnAddPicClickListener, int type) {
        super(context, mOnAddPicClickListener, type);
    }
}
