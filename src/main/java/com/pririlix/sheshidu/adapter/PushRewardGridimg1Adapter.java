package com.pririlix.sheshidu.adapter;

import android.content.Context;

/**
 * Picture grid of a reward task's example images and of PostRewardActivity's proof images.
 * The grid itself (cells, add cell, delete mark, the listener types) is GridImageAdapter's.
 */
public class PushRewardGridimg1Adapter extends GridImageAdapter {

    public PushRewardGridimg1Adapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        super(context, mOnAddPicClickListener);
    }

    public PushRewardGridimg1Adapter(Context context, onAddPicClickListener mOnAddPicClickListener, int type) {
        super(context, mOnAddPicClickListener, type);
    }
}
