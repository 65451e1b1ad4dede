package com.pririlix.sheshidu.adapter;

import android.content.Context;

/**
 * Picture grid of the skill screenshots in ModifyGameActivity.
 * The grid itself (cells, add cell, delete mark, the listener types) is GridImageAdapter's.
 */
public class ModifyGameimagAdapter extends GridImageAdapter {

    public ModifyGameimagAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        super(context, mOnAddPicClickListener);
    }

    public ModifyGameimagAdapter(Context context, onAddPicClickListener mOnAddPicClickListener, int type) {
        super(context, mOnAddPicClickListener, type);
    }
}
