/*
 * Drives a grid of picked media that ends with an add cell. The host supplies items through
 * setList; getItemCount counts one extra slot while fewer than selectMax items are held, and
 * getItemViewType marks the slot at index list.size() as TYPE_CAMERA. Binding that slot shows the
 * add icon and calls onAddPicClickListener. Picture slots load the cut, compressed or original
 * path through Glide, show a duration label for video or audio, and send the delete icon, taps and
 * long presses to separate listeners. delete keeps the RecyclerView in step with the list, while
 * remove and setList change data without notifying.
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

public class EditPackageAdapter
        extends RecyclerView.Adapter<EditPackageAdapter.ViewHolder> {
    public static final String TAG = "PictureSelector";

    /**
     * Both view types inflate the same layout; the type only decides how onBindViewHolder fills
     * it.
     */
    public static final int TYPE_CAMERA = 1;   // 添加图片项
    public static final int TYPE_PICTURE = 2;

    private LayoutInflater mInflater;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Upper bound on held items; once the list reaches it, the add cell is no longer counted.
     */
    private int selectMax = 9;
    private OnItemLongClickListener mItemLongClickListener;

    public void setItemLongClickListener(OnItemLongClickListener mlongClickListener) {
        this.mItemLongClickListener = mlongClickListener;
    }

    /**
     * 点击添加图片跳转
     */
    private EditPackageAdapter.onAddPicClickListener mOnAddPicClickListener;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public EditPackageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    /**
     * Removes the entry and posts item-level notifications instead of a full refresh. Indexes that
     * are NO_POSITION or out of range are ignored, and any exception is printed and swallowed.
     */
    public void delete(int index) {
        try {
            if (index != RecyclerView.NO_POSITION && list.size() > index) {
                list.remove(index);
                notifyItemRemoved(index);                         // 使用notify的刷新方法
                // A full list had no add cell; it comes back at the end now.
                if (list.size() == selectMax - 1) {
                    notifyItemInserted(list.size());
                }
                // Example: 5 items, delete index 2, so 4 remain and the add cell moves to 4;
                // rebinding 4 positions from 2 updates the shifted items and the add cell.
                notifyItemRangeChanged(index, list.size());       // 刷新被删除数据，以及其后面的数据
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Only stores the bound and posts no notification, so the add cell appears or disappears at
     * the next refresh.
     */
    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }


    /**
     * Keeps the caller's list object itself and notifies nothing.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    /**
     * Returns the held list itself, or a new empty list when it is null, so callers never get
     * null.
     */
    public List<LocalMedia> getData() {
        return list == null ? new ArrayList<LocalMedia>() : list;
    }


    /**
     * Unlike delete, this posts no notification, so the host has to refresh the view itself.
     */
    public void remove(int position) {
        if (list != null && position < list.size()) {
            list.remove(position);
        }
    }

    @Override
    public int getItemCount() {
        // Example: with selectMax 9, 3 items give 4 positions, the fourth being the add cell,
        // while 9 items give exactly 9 and no add cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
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
    public EditPackageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.editpackageadapter_layout,
                parent, false);

        return new EditPackageAdapter.ViewHolder(view);
    }

    /**
     * The add cell is the slot just past the last item; when the list is full that slot is not
     * counted, so no position matches.
     */
    private boolean isShowAddItem(int position) {
        int size = list.size() == 0 ? 0 : list.size();
        return position == size;
    }


    @Override
    public void onBindViewHolder(EditPackageAdapter.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_CAMERA) {
            holder.mImg.setImageResource(R.mipmap.icon_newpackage_img);
            holder.mImg.setOnClickListener(view -> mOnAddPicClickListener.onAddPicClick());
            holder.mIvDel.setVisibility(View.INVISIBLE);
        } else {
            holder.mIvDel.setVisibility(View.VISIBLE);
            // The delete icon only reports the click and the holder's current position through
            // OnItemClicksListener; removing the item is left to that listener.
            holder.mIvDel.setOnClickListener(view -> mOnItemClickListener.onItemClick(view, holder.getAdapterPosition()));
            LocalMedia media = list.get(position);
            // When the entry or its path is missing, returns before any path, duration or image is
            // set.
            if (media == null
                    || TextUtils.isEmpty(media.getPath())) {
                return;
            }
            String path = "";
            int chooseModel = media.getChooseModel();
            // A cut image that was not compressed shows its cut path; any compressed image shows
            // the compressed path, even if it was also cut; all others show the original path.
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
            // 视频时长
            long duration = media.getDuration();
            // Visible for video mime types; the audio branch below makes it visible whatever the
            // mime type.
            holder.tvDuration.setVisibility(PictureMimeType.isHasVideo(media.getMimeType())
                    ? View.VISIBLE : View.GONE);
            if (chooseModel == PictureMimeType.ofAudio()) {
                holder.tvDuration.setVisibility(View.VISIBLE);
                holder.tvDuration.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.drawable.picture_icon_audio, 0, 0, 0);
            } else {
                holder.tvDuration.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.drawable.picture_icon_video, 0, 0, 0);
            }
            holder.tvDuration.setText(DateUtils.formatDurationTime(duration));
            if (chooseModel == PictureMimeType.ofAudio()) {
                holder.mImg.setImageResource(R.drawable.picture_audio_placeholder);
            } else {
                // Only an unedited content path is passed as a Uri; cut or compressed results and
                // non-content paths load as plain strings, centre-cropped with corners rounded by
                // 20 px.
                Glide.with(holder.itemView.getContext())
                        .load(PictureMimeType.isContent(path)
                                && !media.isCut() && !media.isCompressed() ? Uri.parse(path) : path)
                        .centerCrop()
                        .placeholder(R.color.app_color_f6)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(20)))
                        .into(holder.mImg);
            }
            //itemView 的点击事件
            if (mItemClickListener != null) {
                // The position is read at click time, not at bind time, so it follows shifts
                // caused by earlier deletions.
                holder.itemView.setOnClickListener(view -> {
                    int adapterPosition = holder.getAdapterPosition();
                    mItemClickListener.onItemClick(view, adapterPosition);
                });
            }
            // itemView 的长按事件
            if (mItemLongClickListener != null) {
                holder.itemView.setOnLongClickListener(view -> {
                    int adapterPosition = holder.getAdapterPosition();
                    mItemLongClickListener.onItemLongClick(holder, adapterPosition, view);
                    return true;
                });

            }

        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        TextView tvDuration;
        ImageView mIvDel;

        public ViewHolder(View view) {
            super(view);
            mImg = view
                    .findViewById(R.id.fiv);
            mIvDel = view.findViewById(R.id.iv_del);
            tvDuration = view.findViewById(R.id.tv_duration);
        }
    }

    /**
     * item的监听事件
     */
    private com.luck.picture.lib.listener.OnItemClickListener mItemClickListener;

    /**
     * Receives taps on picture cells only; the add cell uses onAddPicClickListener and the delete
     * icon uses the listener set through setmOnItemClickListener.
     */
    public void setOnItemClickListener(com.luck.picture.lib.listener.OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    private OnItemClicksListener mOnItemClickListener;

    public void setmOnItemClickListener(OnItemClicksListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClicksListener {
        public void onItemClick(View view, int position);
    }
}
