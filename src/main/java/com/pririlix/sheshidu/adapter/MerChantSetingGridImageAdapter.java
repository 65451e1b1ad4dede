package com.pririlix.sheshidu.adapter;

import android.content.Context;

/**
 * Picture grid of the merchant settings photos.
 * The grid itself (cells, add cell, delete mark, the listener types) is GridImageAdapter's.
 */
public class MerChantSetingGridImageAdapter extends GridImageAdapter {

    public MerChantSetingGridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        super(context, mOnAddPicClickListener);
    }

    public MerChantSetingGridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener, int type) {
        super(context, mOnAddPicClickListener, type);
    }
}
