/*
 * Shows CircleBean posts in a RecyclerView using the recycler_item_recommend row for each. Each
 * bind fills the text fields and the nine-grid images and attaches three click paths: the comment
 * area opens DynamicDetailsActivity, the menu icon opens a TakePhotoPopWin popup, and picture taps
 * open ImagePreview. One itemsOnClick listener serves every popup, and it reaches the popup
 * through the takePhotoPopWin field, which is overwritten each time a menu opens. The popup code
 * casts context to CircleDetailsActivity, so the list must be hosted there.
 */
package com.pririlix.sheshidu.adapter;

import java.io.IOException;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.ImagePreview;

import com.pririlix.sheshidu.Dialog.TakePhotoPopWin;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.NetImageUtil;
import com.pririlix.sheshidu.Utils.NineGridView;
import com.pririlix.sheshidu.activity.CircleDetailsActivity;
import com.pririlix.sheshidu.activity.DynamicDetailsActivity;
import com.pririlix.sheshidu.activity.ReportActivit;
import com.pririlix.sheshidu.bean.CircleBean;

import java.util.ArrayList;
import java.util.List;

public class CircleDetailAdapter extends RecyclerView.Adapter<CircleDetailAdapter.ViewHolder> {
    private Context context;
    private List<CircleBean> data;
    private TakePhotoPopWin takePhotoPopWin;

    public CircleDetailAdapter( Context context, List<CircleBean> data) {
        this.context = context;
        this.data = data;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Replaces the stored context with the parent's, so click handlers use the RecyclerView's
        // context rather than the constructor's.
        context = parent.getContext();
        View view;
        view = LayoutInflater.from(context).inflate(R.layout.recycler_item_recommend, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The detail screen's images depend on the row index mod 10, not on the bean; for example,
        // position 23 gives 3.
        final int count = position % 10;
        final CircleBean itemDataBean = data.get(position);
        holder.article.setText(itemDataBean.getContent());
        holder.user_name.setText(itemDataBean.getNickName());
        holder.user_autograph.setText(itemDataBean.getContents());
        // setUrls declares IOException; a failure is only printed and binding continues.
        try {
            holder.nineGrid.setUrls(itemDataBean.getImageurl());
        } catch (IOException e) {
            e.printStackTrace();
        }
        holder.recommend_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DynamicDetailsActivity.class);
                // The cast needs NetImageUtil.getUrls to return an ArrayList, or the click throws
                // ClassCastException.
                intent.putStringArrayListExtra("imagelist", (ArrayList<String>) NetImageUtil.getUrls(count));
                context.startActivity(intent);
            }
        });
        holder.multiple_choice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Throws ClassCastException if context is not a CircleDetailsActivity; the popup
                // anchors to that activity's rl_circle at the bottom centre.
                takePhotoPopWin = new TakePhotoPopWin((CircleDetailsActivity) context, itemsOnClick);
                //展示弹窗
                takePhotoPopWin.showAtLocation((View) ((CircleDetailsActivity) context).findViewById(R.id.rl_circle), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });


        holder.nineGrid.setCallback(new NineGridView.Callback() {

            @Override
            public void onClickPictureListener(int position, List<String> urls) {
                ImagePreview.getInstance()
                        .setContext(context)
                        .setIndex(position)
                        .setImageList(urls)
                        .setShowCloseButton(false)
                        .setEnableDragClose(true)
                        .setEnableUpDragClose(true) // 上拉关闭
                        .start();
            }
        });

    }


    /**
     * Returns 0 except at positions ending in 1, which return the position itself; for example, 11
     * returns 11. onCreateViewHolder ignores the type, so every row gets the same layout, but
     * RecyclerView pools holders by type, so those rows never share recycled holders with other
     * rows.
     */
    @Override
    public int getItemViewType(int position) {
        if (position % 10 != 1)
            return 0;
        else {
            return position;
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Dismisses the popup first; takePhotoPopWin is assigned just before showAtLocation, so it is
     * set whenever a popup item is clicked.
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        private TextView pop_collection;

        public void onClick(View v) {
            takePhotoPopWin.dismiss();
            switch (v.getId()) {

                case R.id.pop_collection:
                    // findViewById on v returns v itself, because v carries this id.
                    pop_collection = v.findViewById(R.id.pop_collection);
                    pop_collection.setText("取消收藏");
                    cancelcollection();
                    break;
                case R.id.pop_report:
                    Intent intent=new Intent(context,ReportActivit.class);
                    context.startActivity(intent);

                    break;
            }
        }
    };

    private void cancelcollection() {

    }

    /**
     * Looks up the row's child views once per inflated row so that binding avoids repeated
     * findViewById calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView user_head;
        private final TextView user_name;
        private final TextView user_autograph;
        private final TextView article;
        private final NineGridView nineGrid;
        private final ImageView multiple_choice;
        private final LinearLayout recommend_comment;
        private final RelativeLayout player_rl;
        private final ImageView imgviews;
        private final ImageView playerbutton;

        public ViewHolder(View view) {
            super(view);
            user_head = view.findViewById(R.id.user_head);
            user_name = view.findViewById(R.id.user_name);
            user_autograph = view.findViewById(R.id.user_autograph);
            article = view.findViewById(R.id.article);
            nineGrid = view.findViewById(R.id.nineGrid);
            multiple_choice = view.findViewById(R.id.multiple_choice);
            recommend_comment = view.findViewById(R.id.recommend_comment);
            player_rl = view.findViewById(R.id.player_rl);
            imgviews = view.findViewById(R.id.imgviews);
            playerbutton = view.findViewById(R.id.playerbutton);
        }
    }
}
