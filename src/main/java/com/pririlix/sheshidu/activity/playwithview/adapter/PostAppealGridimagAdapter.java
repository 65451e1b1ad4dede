package com.pririlix.sheshidu.activity.playwithview.adapter;

import android.content.Context;

import com.pririlix.sheshidu.adapter.GridImageAdapter;

/**
 * Picture grid of a play-with order appeal.
 * The grid itself (cells, add cell, delete mark, the listener types) is GridImageAdapter's.
 */
public class PostAppealGridimagAdapter extends GridImageAdapter {

    public PostAppealGridimagAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        super(context, mOnAddPicClickListener);
    }

    public PostAppealGridimagAdapter(Context context, onAddPicClickListener mOnAddPicClickListener, int type) {
        super(context, mOnAddPicClickListener, type);
    }
}
