/*
 * Backs a RecyclerView grid of picked media (LocalMedia) that ends with one extra "add" cell while
 * fewer than selectMax items are held. getItemCount adds that cell and isShowAddItem marks it as
 * the position equal to list.size(). getItemViewType turns that into TYPE_CAMERA, so
 * onBindViewHolder draws the add icon there and media thumbnails everywhere else. The
 * constructor's type value picks which add icon and delete icon are shown. Taps leave through
 * separate callbacks: the add cell calls onAddPicClickListener, the delete icon calls
 * OnItemClicksListener, and the whole media cell calls the click and long-click listeners.
 */
package com.pririlix.sheshidu.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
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
import com.pririlix.sheshidu.Utils.saveimage.RadiuImageView;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnItemClickListener;
import com.luck.picture.lib.tools.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义适配器
 */
public class GridImagessAdapter extends RecyclerView.Adapter<GridImagessAdapter.ViewHolder> {
    public static final String TAG = "PictureSelector";
    /**
     * Long-press callback set by setItemLongClickListener; it is attached to media cells only when
     * it is non-null at bind time.
     */
    private OnItemLongClickListener mItemLongClickListener;

    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;
    private LayoutInflater mInflater;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Upper bound on media items; once the list reaches it the add cell disappears. Defaults to 9.
     */
    private int selectMax = 9;
    private onAddPicClickListener mOnAddPicClickListener;
    private OnItemClickListener mItemClickListener;

    /**
     * Display mode from the constructor: 4, 5 and 6 show store_img in the add cell, 8 shows
     * ordertcimg, and any other value hides it. For media cells, 5 hides the delete icon and 6
     * uses the red delete drawable.
     */
    private int type;
    private Context mcotent;

    /**
     * mcotent is kept for later getDrawable calls and also feeds the LayoutInflater used in
     * onCreateViewHolder.
     */
    public GridImagessAdapter(Context mcotent, onAddPicClickListener mOnAddPicClickListener, int Totype) {
        this.mInflater = LayoutInflater.from(mcotent);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
        this.type=Totype;
        this.mcotent=mcotent;
    }

    /**
     * 删除
     */
    public void delete(int position) {
        try {
            // Skips NO_POSITION (-1) and indexes past the end, e.g. position 3 on a 3-item list,
            // so a tap on a row already being removed does nothing.
            if (position != RecyclerView.NO_POSITION && list.size() > position) {
                list.remove(position);
                notifyItemRemoved(position);
                // Rebinds the rows from position onward so their positions shift down by one; the
                // add cell, whose index is list.size(), moves with them.
                notifyItemRangeChanged(position, list.size());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface OnItemClicksListener {
        void onItemClick(View view, int position);
    }

    private OnItemClicksListener mOnItemClickListener;

    /**
     * Receives delete-icon taps; this is a different listener from the one set by
     * setOnItemClickListener.
     */
    public void setmOnItemClickListener(OnItemClicksListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * Keeps the caller's list itself and notifies nothing, so the caller must refresh the view
     * afterwards. The list must be non-null because getItemCount and isShowAddItem call size() on
     * it.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public List<LocalMedia> getData() {
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * 删除
     */
    public void remove(int position) {
        // Unlike delete, this does not notify RecyclerView, so the caller has to refresh the view.
        if (list != null && position < list.size()) {
            list.remove(position);
        }
    }

    @Override
    public int getItemCount() {
        // Example with selectMax 9: 3 items give 4 cells (3 media plus add), and 9 items give 9
        // cells with no add cell.
        if (list.size() < selectMax) {//list集合的大小是否小于我们限制的最大值
            return list.size() + 1; //不满足返回集合大小+1
        } else {
            return list.size(); //满足的话返回集合大小（此时集合究竟是多大）
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {//这个方法是用来判断什么时候显示什么图片，返回值是个判断值
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_filter_images1,
                parent, false);
        return new ViewHolder(view);
    }

    private boolean isShowAddItem(int position) {
        // Both branches give list.size(), so the add cell is the one just past the last media
        // item, e.g. position 3 for 3 items.
        int size = list.size() == 0 ? 0 : list.size();
        return position == size;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        int viewType = getItemViewType(position);

        if (viewType == TYPE_CAMERA) {
            if (type == 4||type==6||type==5) {
                holder.mImg.setImageResource(R.mipmap.store_img);
            } else if(type==8) {
                holder.mImg.setImageResource(R.mipmap.ordertcimg);
            }else{
                // Other modes hide the add image, so the add cell has no visible tap target.
                holder.mImg.setVisibility(View.GONE);
            }

            if (mOnAddPicClickListener != null) {
                holder.mImg.setOnClickListener(v -> mOnAddPicClickListener.onAddPicClick());
            }
            // The add cell has nothing to delete.
            holder.mIvDel.setVisibility(View.GONE);
        } else {
            if(type==5) {
                holder.mIvDel.setVisibility(View.GONE);
            }else if(type==6){
                holder.mIvDel.setBackground(mcotent.getDrawable(R.mipmap.red_delete));
                holder.mIvDel.setVisibility(View.VISIBLE);
            }
            else {
                holder.mIvDel.setBackground(mcotent.getDrawable(R.mipmap.black_delete));
                holder.mIvDel.setVisibility(View.VISIBLE);
            }

            // Reads the adapter position at tap time rather than the bound position, so the index
            // stays correct after earlier rows are removed.
            holder.mIvDel.setOnClickListener(v -> mOnItemClickListener.onItemClick(v, holder.getAdapterPosition()));
            LocalMedia media = list.get(position);
            // Entries without a path stop here, after the delete listener is attached but before
            // the thumbnail, duration and cell click listeners are set.
            if (media == null
                    || TextUtils.isEmpty(media.getPath())) {
                return;
            }
            int mediaType = media.getChooseModel();
            String path = "";
            // Picks the file to show: a cut but uncompressed item shows its cut path, any
            // compressed item shows its compressed path, and all others show the original path.
            if (media.isCut() && !media.isCompressed()) {
                path = media.getCutPath();
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                path = media.getCompressPath();
            } else {
                path = media.getPath();
            }
            if (media.isCut()) {

            }
            if (media.isCompressed()) {

            }
            if (!TextUtils.isEmpty(media.getAndroidQToPath())) {

            }
            if (media.isOriginal()) {

            }
            long duration = media.getDuration();
            // The duration label shows for video MIME types; the audio branch below forces it on
            // and uses the audio icon.
            holder.tvDuration.setVisibility(PictureMimeType.isHasVideo(media.getMimeType())
                    ? View.VISIBLE : View.GONE);
            if (mediaType == PictureMimeType.ofAudio()) {
                holder.tvDuration.setVisibility(View.VISIBLE);
                holder.tvDuration.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.picture_icon_audio, 0, 0, 0);
            } else {
                holder.tvDuration.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.picture_icon_video, 0, 0, 0);
            }
            holder.tvDuration.setText(DateUtils.formatDurationTime(duration));
            if (mediaType == PictureMimeType.ofAudio()) {
                holder.mImg.setImageResource(R.drawable.picture_audio_placeholder);
            } else {
                Glide.with(holder.itemView.getContext())
                        .load(PictureMimeType.isContent(path) && !media.isCut() && !media.isCompressed() ? Uri.parse(path) : path)
                        .centerCrop()
                        .placeholder(R.color.app_color_f6)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(holder.mImg);
            }

            if (mItemClickListener != null) {
                holder.itemView.setOnClickListener(v -> {
                    // The position is read on tap for the same reason as in the delete handler.
                    int adapterPosition = holder.getAdapterPosition();
                    mItemClickListener.onItemClick(v, adapterPosition);
                });
            }
            if (mItemLongClickListener != null) {
                holder.itemView.setOnLongClickListener(v -> {
                    int adapterPosition = holder.getAdapterPosition();
                    mItemLongClickListener.onItemLongClick(holder, adapterPosition, v);
                    // Returning true consumes the long press, so no ordinary click follows.
                    return true;
                });
            }
        }

    }

    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public void setItemLongClickListener(OnItemLongClickListener mItemLongClickListener) {
        this.mItemLongClickListener = mItemLongClickListener;
    }

    /**
     * Holds the thumbnail, delete icon and duration label from item_filter_images1.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        RadiuImageView mImg;
        ImageView mIvDel;
        TextView tvDuration;

        public ViewHolder(View view) {
            super(view);
            mImg = view.findViewById(R.id.fiv);
            mIvDel = view.findViewById(R.id.iv_del);
            tvDuration = view.findViewById(R.id.tv_duration);
        }
    }

    public interface onAddPicClickListener {
        void onAddPicClick();
    }
}
