package com.pririlix.sheshidu.adapter;

import android.content.Context;

/**
 * Picture grids of SubmitQualificationActivity; its three grids pass 1, 2 and 3 as type.
 * The grid itself (cells, add cell, delete mark, the listener types) is GridImageAdapter's.
 */
public class GridImagesAdapter extends GridImageAdapter {

    public GridImagesAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        super(context, mOnAddPicClickListener);
    }

    public GridImagesAdapter(Context context, onAddPicClickListener mOnAddPicClickListener, int type) {
        super(context, mOnAddPicClickListener, type);
    }
}
