/*
 * Shows the chosen refund images in a grid, with an extra add tile at the end while fewer than
 * selectMax items are chosen. Each picture row loads its cut, compressed or original path through
 * Glide, shows a duration for video and audio, and has a delete button that reports its position
 * to an OnItemClicksListener. The add tile calls the onAddPicClickListener passed to the
 * constructor. An n/3 counter label is set on each bind, and remove updates it on the holder bound
 * last, which is kept in viewHolders.
 */
package com.pririlix.sheshidu.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.OnItemLongClickListener;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnItemClickListener;
import com.luck.picture.lib.tools.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class RefundGridImageAdapter extends RecyclerView.Adapter<RefundGridImageAdapter.ViewHolder> {
    public static final String TAG = "PictureSelector";
    /**
     * TYPE_CAMERA marks the add tile and TYPE_PICTURE a chosen item; both inflate the same layout.
     */
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;
    private int selectMax = 9;
    private LayoutInflater mInflater;
    private List<LocalMedia> list = new ArrayList<>();
    //点击事件
    private OnItemClickListener mItemClickListener;
    //长按事件
    private OnItemLongClickListener mItemLongClickListener;
    //删除事件
    private OnItemClicksListener mOnItemClickListener;
    private onAddPicClickListener mOnAddPicClickListener;
    /**
     * Holds only the holder most recently bound, which remove uses to update the counter label.
     */
    private ViewHolder viewHolders;
    public RefundGridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }
    /**
     * Ignores NO_POSITION and indexes past the end. After a removal, rows from poss onward are
     * rebound so their labels match the shorter list; e.g. removing index 0 of three items rebinds
     * 2 rows starting at 0.
     */
    public void delete(int poss) {
        try {
            if (poss != RecyclerView.NO_POSITION && list.size() > poss) {
                list.remove(poss);
                notifyItemRemoved(poss);
                notifyItemRangeChanged(poss, list.size());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }
    /**
     * Keeps the caller's list object itself, so later changes to it appear on the next bind; it
     * must not be null, because getItemCount reads its size.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;
    }
    /**
     * Returns a fresh empty list when none is set, so callers can iterate without a null check.
     */
    public List<LocalMedia> getData() {
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * Removes the item and updates only the counter label on the last bound holder, using the same
     * size rules as onBindViewHolder. It calls no notify method, so grid rows redraw only when the
     * caller notifies the adapter. An index at or past the size is ignored.
     */
    public void remove(int position){
        if (list!=null){
            if (position<list.size()){
                list.remove(position);
                Log.e("i官方",list.size()+"");
                if (list!=null&&list.size()>0){
                    if (list.size()==1){
                        if (position==0){
                            viewHolders.tvSize.setVisibility(View.GONE);
                        }
                        viewHolders.tvSize.setText("1/3");
                    }else if (list.size()==2){
                        if (position==0||position==1){
                            viewHolders.tvSize.setVisibility(View.GONE);
                        }
                        viewHolders.tvSize.setText("2/3");
                    }else if (list.size()==3){
                        viewHolders.tvSize.setVisibility(View.GONE);

                    }


                }else {
                    viewHolders.tvSize.setVisibility(View.VISIBLE);
                    viewHolders.tvSize.setText("0/3");
                }
            }
        }

    }
    @Override
    public int getItemCount() {
        // One extra slot is added for the add tile while under the cap, e.g. 2 items with
        // selectMax 9 give 3 rows, while 9 items give 9.
        return this.list.size() < selectMax ? this.list.size() + 1 : this.list.size();
    }
    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.itemrefund_filter_image, parent, false);
        RefundGridImageAdapter.ViewHolder viewHolder = new RefundGridImageAdapter.ViewHolder(view);
        return viewHolder;
    }
    /**
     * The add tile is the slot just past the last item, so its position equals the list size; with
     * 2 items it is position 2.
     */
    private boolean isShowAddItem(int position) {
        int size = list.size() == 0 ? 0 : list.size();
        return position == size;
    }
    @Override
    public void onBindViewHolder(RefundGridImageAdapter.ViewHolder holder, final int position) {
        viewHolders=holder;
        // For 1 or 2 items the label reads "1/3" or "2/3" and is hidden on the item rows; for 3
        // items it is hidden; with no items it is shown as "0/3".
        if (list!=null&&list.size()>0){
            if (list.size()==1){
                if (position==0){
                    holder.tvSize.setVisibility(View.GONE);
                }
                holder.tvSize.setText("1/3");
            }else if (list.size()==2){
                if (position==0||position==1){
                    holder.tvSize.setVisibility(View.GONE);
                }
                holder.tvSize.setText("2/3");
            }else if (list.size()==3){
                holder.tvSize.setVisibility(View.GONE);

            }


        }else {
            holder.tvSize.setVisibility(View.VISIBLE);
            holder.tvSize.setText("0/3");
        }
        //未达到上限时，显示继续添加的图标
        if (getItemViewType(position) == TYPE_CAMERA) {
            holder.mImg.setImageResource(R.mipmap.refundupimg);
            // The add tile's delete icon is made INVISIBLE rather than GONE, so the tile keeps the
            // same layout size as picture rows.
            holder.mImg.setOnClickListener(v -> mOnAddPicClickListener.onAddPicClick());
            holder.mIvDel.setVisibility(View.INVISIBLE);
        } else {
            holder.mIvDel.setVisibility(View.VISIBLE);
            // The delete button reports the holder's position at tap time rather than the bound
            // position, so it stays correct after earlier rows are removed;
            // setmOnItemClickListener must be called before any tap.
            holder.mIvDel.setOnClickListener(v -> mOnItemClickListener.onItemClick(v,holder.getAdapterPosition()));
            LocalMedia media = list.get(position);
            // A missing item or an empty path stops binding here, after the delete button is
            // already set up, so the image keeps whatever it showed before.
            if (media == null || TextUtils.isEmpty(media.getPath())) {
                return;
            }
            int chooseModel = media.getChooseModel();
            String path = "";
            // Path priority: an item that was only cut uses its cut path, any compressed item uses
            // its compress path, and every other item uses its original path.
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过
                path = media.getCutPath();
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = media.getCompressPath();
            } else {
                // 原图
                path = media.getPath();
            }
            boolean isCut = media.isCut();
            // Together with isCut, isCompressed decides below whether the path is loaded as a Uri.
            boolean isCompressed = media.isCompressed();
            final long duration = media.getDuration();
            // The duration shows for video MIME types and always for audio; audio rows get the
            // audio icon and a placeholder image instead of a Glide load.
            holder.tvDuration.setVisibility(PictureMimeType.isHasVideo(media.getMimeType()) ? View.VISIBLE : View.GONE);
            if (chooseModel == PictureMimeType.ofAudio()) {
                holder.tvDuration.setVisibility(View.VISIBLE);
                holder.tvDuration.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.picture_icon_audio, 0, 0, 0);
            } else {
                holder.tvDuration.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.picture_icon_video, 0, 0, 0);
            }
            holder.tvDuration.setText(DateUtils.formatDurationTime(duration));
            if (chooseModel == PictureMimeType.ofAudio()) {
                holder.mImg.setImageResource(R.drawable.picture_audio_placeholder);
            } else {
                // Only an uncut, uncompressed content: path is loaded as a parsed Uri; every other
                // path is loaded as a plain string.
                Glide.with(holder.itemView.getContext())
                        .load(PictureMimeType.isContent(path) && !isCut && !isCompressed ? Uri.parse(path) : path)
                        .centerCrop()
                        .placeholder(R.color.app_color_f6)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(holder.mImg);
            }
            //itemView 的点击事件
            if (mItemClickListener != null) {
                // Click and long-click listeners are attached only if they were set before this
                // bind, and both read the position at tap time.
                holder.itemView.setOnClickListener(v -> {
                    int adapterPosition = holder.getAdapterPosition();
                    mItemClickListener.onItemClick(v, adapterPosition);
                });
            }
            if (mItemLongClickListener != null) {
                holder.itemView.setOnLongClickListener(v -> {
                    int adapterPosition = holder.getAdapterPosition();
                    mItemLongClickListener.onItemLongClick(holder, adapterPosition, v);
                    return true;
                });
            }
        }

    }
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }
    public void setItemLongClickListener(OnItemLongClickListener listener) {
        this.mItemLongClickListener = listener;
    }
    public void setmOnItemClickListener(OnItemClicksListener listener) {
        this.mOnItemClickListener = listener;
    }
    public interface OnItemClicksListener {
        void onItemClick(View v, int position);
    }
    public interface onAddPicClickListener {
        void onAddPicClick();
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        ImageView mIvDel;
        TextView tvDuration;
        TextView tvSize;
        public ViewHolder(View view) {
            super(view);
            mImg = view.findViewById(R.id.fiv);
            mIvDel = view.findViewById(R.id.iv_del);
            tvDuration = view.findViewById(R.id.tv_duration);
            tvSize = view.findViewById(R.id.tvSize);
        }
    }


}
