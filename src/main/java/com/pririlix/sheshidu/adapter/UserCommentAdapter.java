/*
 * Binds one comment row for the user's comment-management list: avatar, nickname, time text,
 * comment text, star rating, optional reply block and up to three photo thumbnails. Each photo URL
 * is kept in two forms: the raw URL for thumbnails, and a processed URL for the full-screen
 * preview. One photo uses a single image view, two use the grid, and three or more put only the
 * first three in the grid. Tapping the row opens the comment detail screen with the whole row
 * bean.
 */
package com.pririlix.sheshidu.adapter;

import android.content.Context;
import android.content.Intent;
import android.icu.text.SimpleDateFormat;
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
import com.pririlix.sheshidu.Utils.NineGridsLayout;
import com.pririlix.sheshidu.Utils.StarRatingView;
import com.pririlix.sheshidu.Utils.TimesUtils;
import com.pririlix.sheshidu.Utils.saveimage.RadiuImageView;
import com.pririlix.sheshidu.activity.CircleImageView;
import com.pririlix.sheshidu.activity.MerchatCommentDetailsActivity;
import com.pririlix.sheshidu.bean.CommentManagerBean;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * 个人中心--评论管理
 */
public class UserCommentAdapter extends BaseQuickAdapter<CommentManagerBean.DataBean.RowsBean, BaseViewHolder> {
    /**
     * Holds only the text view of the row bound most recently, because each convert call
     * overwrites it.
     */
    private ExpandTextView articletv;
    private OnItemClickListener mOnItemClickListener;

    public UserCommentAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentManagerBean.DataBean.RowsBean item) {
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.imag_icon_square);
        // The avatar field may hold several comma-separated URLs, and only the first is loaded; a
        // value with no comma is used whole.
        List<String> imgList = Arrays.asList(item.getAvatarUrl().split(","));
        Glide.with(mContext).load(imgList.get(0)).error(R.mipmap.icon_default_imag).into((CircleImageView) helper.getView(R.id.user_img));
        helper.setText(R.id.tvname, item.getNickName());
        // Recycled rows must hide this view again on every bind, since another adapter may reuse
        // the same layout.
        helper.getView(R.id.tvTcname).setVisibility(View.GONE);

        // If createTime does not match "yyyy-MM-dd HH:mm:ss", tvtime shows the raw createTime
        // text for this row.
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(item.getCreateTime());
            // TimesUtils returns the text 正常 when the date should be shown in full as "yyyy-MM-dd
            // HH:mm". Any other return value is shown as is, which is why it is called a second
            // time in the else branch.
            if (TimesUtils.timeUtile(date).equals("正常")) {
                helper.setText(R.id.tvtime, new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date));
            } else {
                helper.setText(R.id.tvtime, TimesUtils.timeUtile(date));
            }
        } catch (ParseException e) {
            e.printStackTrace();
            helper.setText(R.id.tvtime, item.getCreateTime());
        }

        articletv = helper.getView(R.id.articletv);
        articletv.setText(item.getComment());
        StarRatingView tsartimg = helper.getView(R.id.tsartimg);
        // The point value is doubled to a 0–10 scale for the star view, then truncated by taking
        // the leading digits of its string form. For example, "4.5" becomes 9.0, then "9", then
        // rate 9, and "5" becomes 10.0, then "10", then rate 10. One digit is taken below 10 and
        // two digits at 10 or above.
        if (Float.valueOf(item.getPoint()) * 2 < 10) {
            String rual = String.valueOf(Float.valueOf(item.getPoint()) * 2);
            String substring = rual.substring(0, 1);
            tsartimg.setRate(Integer.valueOf(substring));
        } else {
            String rual = String.valueOf(Float.valueOf(item.getPoint()) * 2);
            String substring = rual.substring(0, 2);
            tsartimg.setRate(Integer.valueOf(substring));
        }


        // Both branches hide tvLy, so it never shows. The reply container is visible only when a
        // reply text exists.
        if (!TextUtils.isEmpty(item.getReply())) {
            helper.getView(R.id.LltvcomentMore).setVisibility(View.VISIBLE);
            helper.getView(R.id.tvLy).setVisibility(View.GONE);
            helper.setText(R.id.tvcomentMore, item.getReply());
        } else {
            helper.getView(R.id.tvLy).setVisibility(View.GONE);
            helper.getView(R.id.LltvcomentMore).setVisibility(View.GONE);
        }

        //九宫格图片
        NineGridsLayout nineGridsLayout = helper.getView(R.id.nineGrid);
        RadiuImageView imageone = helper.getView(R.id.chatBg01);
        // Rows with an empty or null photo field hide both image views at the end of this method,
        // so a recycled row shows no stale photos.
        if (!TextUtils.isEmpty(item.getCommentPhoto())) {
            List<String> sb = new ArrayList<>();
            List<String> list1 = Arrays.asList(item.getCommentPhoto().split(","));
            for (int i = 0; i < list1.size(); i++) {
                String url = list1.get(i);
                // GIF URLs go to the preview unchanged. Every other URL gets a query that resizes
                // it to at most 1080x1920 and adds a watermark. The preview list sb therefore has
                // the same length and order as list1.
                if (url.endsWith(".gif")) {
                    sb.add(list1.get(i));
                } else {
                    sb.add(list1.get(i) + "?x-oss-process=image/resize,w_1080,h_1920/watermark,image_cHVibGljL2xvZ28ucG5n");
                }
            }
            if (list1.size() == 1) {
                imageone.setVisibility(View.VISIBLE);
                nineGridsLayout.setVisibility(View.GONE);
                // The thumbnail loads the raw URL from list1, while the tap below opens sb, the
                // processed list.
                Glide.with(mContext).load(list1.get(0)).centerCrop().error(R.mipmap.imag_icon_square).into(imageone);
                imageone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ImagePreview.getInstance()
                                .setContext(mContext)
                                // 设置从第几张开始看（索引从0开始）
                                .setIndex(0)
                                .setImageList(sb)
                                .setShowCloseButton(false)
                                .setEnableDragClose(true)
                                .setEnableUpDragClose(true)
                                .setDownIconResId(R.drawable.big_downlow)
                                .start();
                    }
                });
            } else if (list1.size() >= 3) {
                // 最多显示前三张
                List<String> newList = new ArrayList<>();
                // Only the first three URLs go to the grid, but the preview still gets the full sb
                // list. Because those three are also the first three entries of sb, a tapped grid
                // index maps to the same image in the preview. For example, tapping index 2 of
                // five photos opens sb[2].
                for (int i = 0; i < 3; i++) {
                    newList.add(list1.get(i));
                }
                nineGridsLayout.setVisibility(View.VISIBLE);
                imageone.setVisibility(View.GONE);
                // setImageLoader is called on the class, not on this grid, so it is shared by
                // every grid. It is set again on each bind before images are assigned.
                NineGridsLayout.setImageLoader((context, imageView, url) -> Glide.with(context).load(url).apply(options).into(imageView));
                nineGridsLayout.setImagesData(newList);
                nineGridsLayout.notifyDataSetChanged();
                nineGridsLayout.setOnImageItemClickListener(new NineGridsLayout.OnImageItemClickListener() {
                    @Override
                    public void onImageItemClick(Context context, NineGridsLayout nineGridsLayout, int index, List<String> list) {
                        ImagePreview.getInstance()
                                .setContext(context)
                                // 设置从第几张开始看（索引从0开始）
                                .setIndex(index)
                                .setImageList(sb)
                                .setShowCloseButton(false)
                                .setEnableDragClose(true)
                                .setEnableUpDragClose(true)
                                .setDownIconResId(R.drawable.big_downlow)
                                .start();

                    }
                });
            } else {

                // This branch is reached only with exactly two photos, because one photo and three
                // or more are handled above.
                nineGridsLayout.setVisibility(View.VISIBLE);
                imageone.setVisibility(View.GONE);
                NineGridsLayout.setImageLoader((context, imageView, url) -> Glide.with(context).load(url).apply(options).into(imageView));
                nineGridsLayout.setImagesData(list1);
                nineGridsLayout.notifyDataSetChanged();
                nineGridsLayout.setOnImageItemClickListener(new NineGridsLayout.OnImageItemClickListener() {
                    @Override
                    public void onImageItemClick(Context context, NineGridsLayout nineGridsLayout, int index, List<String> list) {
                        ImagePreview.getInstance()
                                .setContext(context)
                                // 设置从第几张开始看（索引从0开始）
                                .setIndex(index)
                                .setImageList(sb)
                                .setShowCloseButton(false)
                                .setEnableDragClose(true)
                                .setEnableUpDragClose(true)
                                .setDownIconResId(R.drawable.big_downlow)
                                .start();

                    }
                });
            }
        } else {
            nineGridsLayout.setVisibility(View.GONE);
            imageone.setVisibility(View.GONE);
        }

        //点击事件
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The detail screen opens only when DontDobleClickUtils.isFastClick returns true.
                // It receives "types" = "2" and the whole row under "rowbeans".
                if (DontDobleClickUtils.isFastClick()) {
                    Intent intent = new Intent(mContext, MerchatCommentDetailsActivity.class);
                    intent.putExtra("types", "2");
                    intent.putExtra("rowbeans", item);
                    mContext.startActivity(intent);
                }
            }
        });
    }


    public void setmOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick();
    }

}
