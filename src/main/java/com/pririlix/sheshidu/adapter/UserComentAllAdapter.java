/*
 * Binds user reviews. Each row shows the reviewer's avatar, name and time, the review text and
 * reply, a star rating derived from the score, and the review photos. Photos arrive as one
 * comma-separated string: a single photo goes to a NineGridView and several go to a
 * NineGridsLayout, with the other view hidden. Tapping a photo opens a full-screen ImagePreview at
 * that index, while tapping the row only shows a short toast.
 */
package com.pririlix.sheshidu.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cc.shinichi.library.ImagePreview;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.DontDobleClickUtils;
import com.pririlix.sheshidu.Utils.ExpandTextView;
import com.pririlix.sheshidu.Utils.NineGridView;
import com.pririlix.sheshidu.Utils.NineGridsLayout;
import com.pririlix.sheshidu.Utils.StarRatingView;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.activity.CircleImageView;
import com.pririlix.sheshidu.bean.UserComentBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 *  用户评价
 * */
public class UserComentAllAdapter extends BaseQuickAdapter<UserComentBean.RowsBean, BaseViewHolder> {

    private UserComentAllAdapter.OnItemClickListener mOnItemClickListener;
    /**
     * Reassigned on every bind, so it points at the text view of the most recently bound row, not
     * at a fixed one.
     */
    private ExpandTextView articletv;



    public UserComentAllAdapter(int layoutResId, ArrayList<UserComentBean.RowsBean> data) {
        super(layoutResId, data);


    }

    @Override
    protected void convert(BaseViewHolder helper, UserComentBean.RowsBean item) {

        // Built on every bind but used only by the multi-photo loader below; the single-photo view
        // does not receive it.
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.imag_icon_square);//加载出错的占位图
        // When loading fails, the avatar falls back to a different default image than the one the
        // photo grid uses.
        Glide.with(mContext).
                load(item.getImgurl()).
                error(R.mipmap.icon_default_imag).into((CircleImageView)helper.getView(R.id.user_img));

            helper.setText(R.id.tvname,item.getName());
            helper.setText(R.id.tvtime,item.getTime());
         articletv = helper.getView(R.id.articletv);
            articletv.setText(item.getTextcount());
            helper.setText(R.id.tvcomentMore,item.getReplyText());

       StarRatingView tsartimg = helper.getView(R.id.tsartimg);
        // Maps the score onto a 1–10 rating: [1.5,3) gives 1, exactly 3 gives 2, and (3,6) gives
        // 3. The pattern continues in steps of 3 up to exactly 15, which gives 10. For example,
        // 4.5 gives 3 and 12 gives 8. A score below 1.5 or above 15 matches no range and gives 0.
        if (Float.valueOf(item.getStarnumb())>=1.5f&&Float.valueOf(item.getStarnumb())<3.0f){
            tsartimg.setRate(1);
        }else if (Float.valueOf(item.getStarnumb())==3.0f){
            tsartimg.setRate(2);
        }else if (Float.valueOf(item.getStarnumb())>3.0f&&Float.valueOf(item.getStarnumb())<6.0f){
            tsartimg.setRate(3);
        }else if (Float.valueOf(item.getStarnumb())==6.0f){
            tsartimg.setRate(4);
        }else if (Float.valueOf(item.getStarnumb())>6.0f&&Float.valueOf(item.getStarnumb())<9.0f){
            tsartimg.setRate(5);
        }else if (Float.valueOf(item.getStarnumb()) == 9.0f) {
            tsartimg.setRate(6);
        } else if (Float.valueOf(item.getStarnumb()) > 9.0f && Float.valueOf(item.getStarnumb()) < 12.0f) {
            tsartimg.setRate(7);
        } else if (Float.valueOf(item.getStarnumb()) == 12.0f) {
            tsartimg.setRate(8);
        } else if (Float.valueOf(item.getStarnumb()) > 12.0f && Float.valueOf(item.getStarnumb()) < 15.0f) {
            tsartimg.setRate(9);
        }else if (Float.valueOf(item.getStarnumb())==15.0f){
            tsartimg.setRate(10);
        }else {
            tsartimg.setRate(0);
        }

        /**
         * 图片
         * */
        NineGridsLayout gridLayout = helper.getView(R.id.nineGrid);
        NineGridView gridView = helper.getView(R.id.nineGrids);
        // A null or empty photo string hides both photo views, so a recycled row does not keep
        // another review's images.
        if (!TextUtils.isEmpty(item.getImgoss())) {
            // Arrays.asList gives a fixed-size list backed by the split array; for example "a,b,c"
            // becomes three URLs and takes the grid layout branch.
            List<String> imgList = Arrays.asList(item.getImgoss().split(","));
            // With exactly one URL the single-image view is shown and the grid is hidden; the else
            // branch does the reverse, so each row shows only one of them.
            if (imgList.size() == 1) {
                gridView.setVisibility(View.VISIBLE);
                gridLayout.setVisibility(View.GONE);
                try {
                    // A call in this block can throw IOException; the catch only prints it, and
                    // the single-image view stays visible.
                    gridView.setUrls( imgList);
                    gridView.setCallback(new NineGridView.Callback() {
                        @Override
                        public void onClickPictureListener(int position, List<String> urlList) {
                            // Previews a new ArrayList copy of imgList, opening at the tapped
                            // position; the close button is off and dragging down or up closes it.
                            ImagePreview.getInstance().setContext(mContext).setIndex(position).
                                    setImageList(new ArrayList<>(imgList)).
                                    // 是否显示关闭按钮
                                    setShowCloseButton(false).
                                    // 是否开启下拉关闭功能
                                    setEnableDragClose(true).
                                    // 是否开启上拉关闭功能
                                    setEnableUpDragClose(true).
                                    // 设置下载按钮的图片资源
                                    setDownIconResId(R.drawable.big_downlow).
                                    start();
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                gridLayout.setVisibility(View.VISIBLE);
                gridView.setVisibility(View.GONE);
                // setImageLoader is static, so it sets the loader for every NineGridsLayout, and
                // each bind sets it again with the same Glide call.
                NineGridsLayout.setImageLoader((context, imageView, url) -> Glide.with(context)
                        .load(url).apply(options)
                        .into(imageView));
                gridLayout.setImagesData(imgList);
                // The data is set before notifyDataSetChanged so the layout redraws with this
                // review's images.
                gridLayout.notifyDataSetChanged();
                // 设置图片的点击事件
                gridLayout.setOnImageItemClickListener(new NineGridsLayout.OnImageItemClickListener() {
                    @Override
                    public void onImageItemClick(Context context, NineGridsLayout gridLayout, int index,
                                                 List<String> imgList) {

                        // Uses the list and context the layout passes back, with the same preview
                        // settings as the single-image case.
                        ImagePreview.getInstance().setContext(context).setIndex(index).
                                setImageList(imgList).
                                setShowCloseButton(false).
                                setEnableDragClose(true).
                                setEnableUpDragClose(true).
                                setDownIconResId(R.drawable.big_downlow).
                                start();
                    }
                });
            }
        } else {
            gridLayout.setVisibility(View.GONE);
            gridView.setVisibility(View.GONE);
        }


        /**
         * 条目点击
         * */
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toast shows only when DontDobleClickUtils.isFastClick returns true.
                if (DontDobleClickUtils.isFastClick()){
                    ToastUtil.showShort(mContext,"条目点击");
                }
            }
        });
    }


    public void setmOnItemClickListener(UserComentAllAdapter.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick();
    }

}
