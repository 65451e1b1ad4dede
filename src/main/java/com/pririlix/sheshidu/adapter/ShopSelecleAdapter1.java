package com.pririlix.sheshidu.adapter;

import android.content.Context;

/**
 * Picture grid of the shop onboarding screens (PerfectTheShop, SubmitQualificationNext).
 * The grid itself (cells, add cell, delete mark, the listener types) is GridImageAdapter's.
 */
public class ShopSelecleAdapter1 extends GridImageAdapter {

    public ShopSelecleAdapter1(Context context, onAddPicClickListener mOnAddPicClickListener) {
        super(context, mOnAddPicClickListener);
    }

    public ShopSelecleAdapter1(Context context, onAddPicClickListener mOnAddPicClickListener, int type) {
        super(context, mOnAddPicClickListener, type);
    }
}
