/*
 * Binds each row of a comment-management list built on BaseQuickAdapter. For the given row,
 * convert fills in the avatar, name, time, comment text, group name, star rate, reply area and
 * attached photos. Photos arrive as one comma-separated string. GIF URLs are kept as they are, and
 * every other URL gets an image-processing query appended for the full-screen preview list, while
 * thumbnails load the plain URLs. Tapping the reply entry or the row's jump area opens the reply
 * or details screen, passing the row bean under the "rowbeans" extra.
 */
package com.pririlix.sheshidu.adapter;

import android.annotation.SuppressLint;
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
import com.pririlix.sheshidu.activity.CommentManagerDetailsActivity;
import com.pririlix.sheshidu.activity.CommentManagerReplayActivity;
import com.pririlix.sheshidu.bean.CommentManagerBean;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class ComentManagerAllAdapter extends BaseQuickAdapter<CommentManagerBean.DataBean.RowsBean, BaseViewHolder> {
    private ComentManagerAllAdapter.OnItemClickListener mOnItemClickListener;
    /**
     * Overwritten on every convert call, so it refers to the comment view of the most recently
     * bound row, not to any particular row.
     */
    private ExpandTextView articletv;

    /**
     * BaseQuickAdapter inflates this layout for every row, and convert expects it to contain every
     * view id it looks up.
     */
    public ComentManagerAllAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentManagerBean.DataBean.RowsBean item) {
        // Shared by both grid image loaders below, so a failed thumbnail falls back to the square
        // placeholder icon.
        RequestOptions options = new RequestOptions().error(R.mipmap.imag_icon_square);

                // The avatar field may hold several comma-separated URLs, and only the first is
                // shown. A value without commas gives a one-element list, so get(0) is the whole
                // string.
                List<String> list = Arrays.asList(item.getAvatarUrl().split(","));
                Glide.with(mContext).load(list.get(0)).error(R.mipmap.icon_default_imag).into((CircleImageView) helper.getView(R.id.user_img));
                helper.setText(R.id.tvname, item.getNickName());


                try {
                    // On ParseException the time view shows the raw createTime text.
                    @SuppressLint("SimpleDateFormat") Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(item.getCreateTime());
                    // timeUtile is called twice. When it returns the marker "正常", the date is
                    // printed to the minute, e.g. 2021-03-04 10:05; otherwise its own text is
                    // shown.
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
                helper.setText(R.id.tvTcname, item.getGroupName());
                StarRatingView tsartimg = helper.getView(R.id.tsartimg);
                // The point is doubled and cut to its whole digits by string slicing. "3.7" gives
                // 7.4, and substring(0,1) yields 7. "5" gives 10.0, sliced to two characters,
                // which yields 10. The split at 10 picks one or two leading digits so the decimal
                // point is never parsed.
                if (Float.valueOf(item.getPoint()) * 2 < 10) {
                    tsartimg.setRate(Integer.valueOf(String.valueOf(Float.valueOf(Float.valueOf(item.getPoint()) * 2)).substring(0, 1)));
                } else {
                    tsartimg.setRate(Integer.valueOf(String.valueOf(Float.valueOf(Float.valueOf(item.getPoint()) * 2)).substring(0, 2)));
                }

                // When a reply exists, its text is shown and the reply-entry area is hidden, so
                // the reply screen opened from LlecomentPage is reachable only for unanswered
                // comments.
                if (!TextUtils.isEmpty(item.getReply())) {
                    helper.getView(R.id.LltvcomentMore).setVisibility(View.VISIBLE);
                    helper.getView(R.id.LlecomentPage).setVisibility(View.GONE);
                    helper.setText(R.id.tvcomentMore, item.getReply());
                } else {
                    helper.getView(R.id.LlecomentPage).setVisibility(View.VISIBLE);
                    helper.getView(R.id.LltvcomentMore).setVisibility(View.GONE);
                }
                NineGridsLayout nineGridsLayout = (NineGridsLayout) helper.getView(R.id.nineGrid);
                RadiuImageView chatBgImage = (RadiuImageView) helper.getView(R.id.chatBg01);
                // Both image views are set visible or gone in every branch because row views are
                // recycled and would otherwise keep the previous row's state.
                if (!TextUtils.isEmpty(item.getCommentPhoto())) {
                    final List<String> newOssImglists = new ArrayList<>();
                    List<String> oss = Arrays.asList(item.getCommentPhoto().split(","));
                    for (int i = 0; i < oss.size(); i++) {
                        if (oss.get(i).endsWith(".gif")) {
                            newOssImglists.add(oss.get(i));
                        } else {
                            // These processed URLs feed only the preview; the thumbnails below
                            // load the unmodified entries of oss.
                            newOssImglists.add(oss.get(i) + "?x-oss-process=image/resize,w_1080,h_1920/watermark,image_cHVibGljL2xvZ28ucG5n");
                        }
                    }
                    // One photo uses the single large image view, three or more put the first
                    // three in the grid, and two put both in the grid. In each case the preview
                    // gets the full processed list, so grid index i opens photo i.
                    if (oss.size() == 1) {
                        chatBgImage.setVisibility(View.VISIBLE);
                        nineGridsLayout.setVisibility(View.GONE);
                        Glide.with(mContext).load(oss.get(0)).centerCrop().error(R.mipmap.imag_icon_square).into(chatBgImage);

                        chatBgImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                ImagePreview.getInstance()
                                        .setContext(mContext)
                                        .setIndex(0)
                                        .setImageList(newOssImglists)
                                        .setShowCloseButton(false)
                                        .setEnableDragClose(true)
                                        .setEnableUpDragClose(true)
                                        .setDownIconResId(R.drawable.big_downlow)
                                        .start();
                            }
                        });
                    } else if (oss.size() >= 3) {
                        // Only three thumbnails are passed, but tapping one still previews every
                        // photo; with five photos, the preview can be swiped through all five.
                        List<String> goods_gallerys = new ArrayList<>();
                        goods_gallerys.add(oss.get(0));
                        goods_gallerys.add(oss.get(1));
                        goods_gallerys.add(oss.get(2));
                        nineGridsLayout.setVisibility(View.VISIBLE);
                        chatBgImage.setVisibility(View.GONE);
                        nineGridsLayout.setImageLoader((context, imageView, url) -> Glide.with(context).load(url).apply(options).into(imageView));
                        nineGridsLayout.setImagesData(goods_gallerys);
                        // The loader and data are set before notifyDataSetChanged so the grid
                        // rebuilds its cells from the new list.
                        nineGridsLayout.notifyDataSetChanged();
                        nineGridsLayout.setOnImageItemClickListener(new NineGridsLayout.OnImageItemClickListener() {
                            @Override
                            public void onImageItemClick(Context context, NineGridsLayout nineGridsLayout, int index, List<String> imageList) {
                                ImagePreview.getInstance()
                                        .setContext(context)
                                        .setIndex(index)
                                        .setImageList(newOssImglists)
                                        .setShowCloseButton(false)
                                        .setEnableDragClose(true)
                                        .setEnableUpDragClose(true)
                                        .setDownIconResId(R.drawable.big_downlow)
                                        .start();
                            }
                        });
                    } else {
                        nineGridsLayout.setVisibility(View.VISIBLE);
                        chatBgImage.setVisibility(View.GONE);
                        nineGridsLayout.setImageLoader((context, imageView, url) -> Glide.with(context).load(url).apply(options).into(imageView));
                        nineGridsLayout.setImagesData(oss);
                        nineGridsLayout.notifyDataSetChanged();
                        nineGridsLayout.setOnImageItemClickListener(new NineGridsLayout.OnImageItemClickListener() {
                            @Override
                            public void onImageItemClick(Context context, NineGridsLayout nineGridsLayout, int index, List<String> imageList) {

                                ImagePreview.getInstance()
                                        .setContext(context)
                                        .setIndex(index)
                                        .setImageList(newOssImglists)
                                        .setShowCloseButton(false)
                                        .setEnableDragClose(true)
                                        .setEnableUpDragClose(true)
                                        .setDownIconResId(R.drawable.big_downlow)
                                        .start();
                            }
                        });
                    }
                } else {
                    // An empty or null photo string hides both image views.
                    nineGridsLayout.setVisibility(View.GONE);
                    chatBgImage.setVisibility(View.GONE);
                }

                helper.getView(R.id.LlecomentPage).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When isFastClick returns false, the tap came too soon after the previous
                        // one and is dropped, so the screen is not started twice.
                        if (!DontDobleClickUtils.isFastClick()) {
                            return;
                        }
                        Intent intent = new Intent(mContext, CommentManagerReplayActivity.class);
                        // The whole row bean travels in the intent, so its class must be
                        // Serializable or Parcelable. The reply screen also receives the id as a
                        // string.
                        intent.putExtra("rowbeans", item);
                        intent.putExtra("id", String.valueOf(item.getId()));
                        mContext.startActivity(intent);
                    }
                });

                helper.getView(R.id.lljump).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!DontDobleClickUtils.isFastClick()) {
                            return;
                        }
                        // Uses the same bean extra as the reply screen, but without the separate
                        // id.
                        Intent intent = new Intent(mContext, CommentManagerDetailsActivity.class);
                        intent.putExtra("rowbeans", item);

                        mContext.startActivity(intent);
                    }
                });


    }

    /**
     * The stored listener's callback carries no position or item.
     */
    public void setmOnItemClickListener(ComentManagerAllAdapter.OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick();
    }
}
