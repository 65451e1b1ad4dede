/*
 * Shows a picker grid of chosen media, with an extra "add" cell at the end while the list holds
 * fewer than selectMax items. getItemCount adds that cell, and isShowAddItem gives it the
 * TYPE_CAMERA type because its position equals list.size(). onBindViewHolder either wires the add
 * cell to the add-picture callback or loads a media thumbnail, shows a duration label and wires
 * the delete button to OnItemClicksListener. The list is held by reference, so setList, delete,
 * remove and getData all work on the caller's list. The delete listener must be set before a
 * delete button is tapped, because the click calls it without a null check.
 */
package com.pririlix.sheshidu.adapter;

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
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.OnItemLongClickListener;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnItemClickListener;
import com.luck.picture.lib.tools.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class NewPackageAdapter  extends RecyclerView.Adapter<NewPackageAdapter.ViewHolder>{

    /**
     * View type of the trailing add cell; TYPE_PICTURE marks every cell that shows a media item.
     */
    public static final String TAG = "PictureSelector";
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;
    private LayoutInflater mInflater;
    /**
     * The caller's list after setList; every count, bind and removal reads or changes it.
     */
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Cap on shown items: with the default 9, a list of 9 no longer gets an add cell.
     */
    private int selectMax = 9;
    private OnItemClickListener mItemClickListener;
    private OnItemLongClickListener mItemLongClickListener;
    /**
     * Called when the add cell is tapped; the constructor supplies it and onBindViewHolder calls
     * it without a null check.
     */
    private ShopSelecleAdapter.onAddPicClickListener mOnAddPicClickListener;
    /**
     * Receives delete-button taps with the row's position at tap time.
     */
    private NewPackageAdapter.OnItemClicksListener mOnItemClickListener;

    /**
     * notifyItemRangeChanged rebinds the rows after the removed one so their positions and the add
     * cell update; e.g. with 3 items, delete(1) rebinds 2 rows from position 1. Exceptions are
     * printed and swallowed.
     */
    public void delete(int position) {
        try {
            if (position != RecyclerView.NO_POSITION && list.size() > position) {
                list.remove(position);
                notifyItemRemoved(position);
                notifyItemRangeChanged(position, list.size());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does not notify the adapter, so the grid only changes size on the next refresh.
     */
    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * Keeps the given list itself, not a copy, and does not notify the adapter.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public List<LocalMedia> getData() {
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * Unlike delete, this sends no change notification, so the caller must refresh the view.
     */
    public void remove(int position) {
        if (list != null && position < list.size()) {
            list.remove(position);
        }
    }

    @Override
    public int getItemCount() {
        // With selectMax 9, four items give a count of 5 (four media plus the add cell); nine
        // items give 9.
        if (list.size() < selectMax) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }

    public NewPackageAdapter(Context context, ShopSelecleAdapter.onAddPicClickListener mOnAddPicClickListener) {
        this.mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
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
    public NewPackageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both view types use one layout; onBindViewHolder decides how each looks.
        View view = mInflater.inflate(R.layout.editpackageadapter_layout, parent, false);
        NewPackageAdapter.ViewHolder holder = new NewPackageAdapter.ViewHolder(view);
        return holder;
    }

    private boolean isShowAddItem(int position) {
        // Both branches give list.size(), so the add cell is the slot one past the last item, e.g.
        // position 3 with 3 items. When the list is full the count equals its size, so no position
        // matches.
        int size = list.size() == 0 ? 0 : list.size();
        return position == size;
    }

    @Override
    public void onBindViewHolder(NewPackageAdapter.ViewHolder holder, int position) {

        if (getItemViewType(position) == TYPE_CAMERA) {
            holder.mImg.setImageResource(R.mipmap.icon_newpackage_img);
            holder.mImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnAddPicClickListener.onAddPicClick();
                }
            });
            // INVISIBLE rather than GONE keeps the add cell the same size as media cells.
            holder.mIvDel.setVisibility(View.INVISIBLE);
        } else {
            holder.mIvDel.setVisibility(View.VISIBLE);
            holder.mIvDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //点击删除按钮进行图片删除
                    mOnItemClickListener.onItemClick(view, holder.getAdapterPosition());
                }
            });
            LocalMedia media = list.get(position);
            // A null item or empty path returns early, leaving the views as they were last bound.
            if (media == null
                    || TextUtils.isEmpty(media.getPath())) {
                return;
            }
            int chooseModel = media.getChooseModel();
            String path = "";
            // A cut-only image shows its cut file. Any compressed image, cut or not, shows the
            // compressed file. Anything else shows the original path.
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
            boolean is_cut = media.isCut();
            boolean is_compress = media.isCompressed();
            long duration = media.getDuration();
            // The label shows for video MIME types; audio items below force it visible and swap
            // the icon.
            holder.tvDuration.setVisibility(PictureMimeType.isHasVideo(media.getMimeType())
                    ? View.VISIBLE : View.GONE);
            if (chooseModel == PictureMimeType.ofAudio()) {
                holder.tvDuration.setVisibility(View.VISIBLE);
                holder.tvDuration.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.picture_icon_audio, 0, 0, 0);
            } else {
                holder.tvDuration.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.picture_icon_video, 0, 0, 0);
            }
            holder.tvDuration.setText(DateUtils.formatDurationTime(duration));
            // Audio items get a fixed placeholder instead of a Glide load; the rest are
            // center-cropped with 20px rounded corners.
            if (chooseModel == PictureMimeType.ofAudio()) {
                holder.mImg.setImageResource(R.drawable.picture_audio_placeholder);
            } else {
                // content:// 路径且未裁剪未压缩时按 Uri 加载
                Glide.with(holder.itemView.getContext())
                        .load(PictureMimeType.isContent(path) && !is_cut && !is_compress ? Uri.parse(path) : path)
                        .centerCrop()
                        .placeholder(R.color.app_color_f6)
                        .diskCacheStrategy(DiskCacheStrategy.ALL).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(20)))  //设置圆角
                        .into(holder.mImg);
            }
            //itemView 的点击事件
            if (mItemClickListener != null) {
                // Row clicks are wired only when a listener is registered, and report the position
                // at tap time.
                holder.itemView.setOnClickListener(v -> {
                    int adapterPosition = holder.getAdapterPosition();
                    mItemClickListener.onItemClick(v, adapterPosition);
                });
            }
            if (mItemLongClickListener != null) {
                holder.itemView.setOnLongClickListener(v -> {
                    int adapterPosition = holder.getAdapterPosition();
                    mItemLongClickListener.onItemLongClick(holder, adapterPosition, v);
                    // Returning true consumes the long press so no plain click follows it.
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

    /**
     * Holds the thumbnail, delete button and duration label found in editpackageadapter_layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder
    {

        ImageView mImg;
        ImageView mIvDel;
        TextView tvDuration;

        public ViewHolder(View view)
        {
            super(view);
            mImg = view.findViewById(R.id.fiv);
            mIvDel = view.findViewById(R.id.iv_del);
            tvDuration = view.findViewById(R.id.tv_duration);
        }
    }

    public interface onAddPicClickListener {
        void onAddPicClick();
    }
    /**
     * Needed before any delete button is tapped.
     */
    public void setmOnItemClickListener(NewPackageAdapter.OnItemClicksListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
    public interface OnItemClicksListener {
        void onItemClick(View view, int position);
    }
}
