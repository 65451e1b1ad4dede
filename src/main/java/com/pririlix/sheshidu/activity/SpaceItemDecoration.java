/*
 * Adds equal left and right spacing to every RecyclerView item except the one at layout position
 * 0. The spacing is either a fixed pixel count or a fraction of the screen width, depending on
 * which constructor was used.
 */
package com.pririlix.sheshidu.activity;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * -1 marks that no fixed space was given, which sends getItemOffsets down the screen-width
     * path. Passing -1 to the int constructor therefore uses scale 0 and gives zero offsets.
     */
    private int space = -1;
    private Context context;
    private float scale = 0f;

    public SpaceItemDecoration(Context context,float scale){
        this.context = context;
        this.scale = scale;
    }

    public SpaceItemDecoration(Context context,int space){
        this.context = context;
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if(parent.getChildLayoutPosition(view)!=0) {
            if(space==-1){
                // On a 1080-pixel-wide screen with scale 0.02 this gives 21.6, which is truncated
                // to 21 pixels on each side.
                outRect.left = (int)(context.getResources().getDisplayMetrics().widthPixels*scale);
                outRect.right = outRect.left;
            }else {
                outRect.left = space;
                outRect.right = outRect.left;
            }
        }

    }
}
