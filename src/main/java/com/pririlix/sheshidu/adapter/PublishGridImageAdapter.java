package com.pririlix.sheshidu.adapter;

import android.content.Context;

/**
 * Picture grid of the post composers (Pubslish, Publish, Release(s), PersonalwriteActivity).
 * The grid itself (cells, add cell, delete mark, the listener types) is GridImageAdapter's.
 */
public class PublishGridImageAdapter extends GridImageAdapter {

    public PublishGridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        super(context, mOnAddPicClickListener);
    }

    public PublishGridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener, int type) {
        super(context, mOnAddPicClickListener, type);
    }
}
