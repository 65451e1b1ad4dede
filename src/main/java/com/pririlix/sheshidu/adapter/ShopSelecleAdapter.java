package com.pririlix.sheshidu.adapter;

import android.content.Context;

/**
 * Picture grid of the shop photos (MerchantSettingsActivity, NewPackageActivity).
 * The grid itself (cells, add cell, delete mark, the listener types) is GridImageAdapter's.
 */
public class ShopSelecleAdapter extends GridImageAdapter {

    public ShopSelecleAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        super(context, mOnAddPicClickListener);
    }

    public ShopSelecleAdapter(Context context, onAddPicClickListener mOnAddPicClickListener, int type) {
        super(context, mOnAddPicClickListener, type);
    }
}
