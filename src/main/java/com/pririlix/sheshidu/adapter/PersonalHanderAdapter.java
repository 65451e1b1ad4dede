/*
 * Shows picked LocalMedia as a grid of tiles and, while fewer than selectMax items are held, one
 * extra add tile after the last item. getItemCount and isShowAddItem together decide which
 * position is the add tile. onBindViewHolder then either wires that tile to onAddPicClickListener
 * or shows the media with its delete button, duration label and click handlers. The first media
 * tile is marked with ivtou and gets no delete button. Listeners read the holder's current adapter
 * position when clicked, so indices stay right after removals.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.GlideUtil;
import com.pririlix.sheshidu.Utils.OnItemLongClickListener;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnItemClickListener;
import com.luck.picture.lib.tools.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class PersonalHanderAdapter extends RecyclerView.Adapter<PersonalHanderAdapter.ViewHolder> {
    public static final String TAG = "PictureSelector";
    private LayoutInflater mInflater;
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Upper limit on held items; at the limit the add tile disappears.
     */
    private int selectMax = 8;
    private Context context;
    //图标
    private onAddPicClickListener mOnAddPicClickListener;

    /**
     * Bounds-checked removal that also notifies the RecyclerView. notifyItemRangeChanged rebinds
     * the shifted rows so the new first item picks up the position-0 look (marker shown, delete
     * hidden). Any exception is printed and swallowed.
     */
    public void delete(int position) {
        try {
            if (position != RecyclerView.NO_POSITION && list.size() > position) {
                //删除图片
                list.remove(position);
                //删除图标信息
                notifyItemRemoved(position);
                //刷新位置
                notifyItemRangeChanged(position, list.size());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<LocalMedia> list) {
        // Keeps the caller's list reference itself, so later changes to that list show in the
        // grid; no notify is sent here.
        this.list = list;
    }

    public List<LocalMedia> getData() {
        // Returns the held list, or a new empty list when it is null.
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * Removes without notifying the RecyclerView, so the grid only changes after a separate notify
     * call.
     */
    public void remove(int position) {
        if (list != null && position < list.size()) {
            list.remove(position);
        }
    }

    @Override
    public int getItemCount() {
        // Example with selectMax 8: 3 items give 4 positions (0-2 media, 3 the add tile), while 8
        // items give 8 positions and no add tile.
        if (list.size() < selectMax) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Both view types inflate the same layout; the type only steers onBindViewHolder.
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    public PersonalHanderAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_personahander, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    /**
     * The add tile is the position just past the last media item, so it exists only when
     * getItemCount added the extra slot.
     */
    private boolean isShowAddItem(int position) {
        int size = list.size() == 0 ? 0 : list.size();
        return position == size;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The add tile hides the delete button with INVISIBLE, keeping its space, and forwards
        // taps to the onAddPicClickListener from the constructor.
        if (getItemViewType(position) == TYPE_CAMERA) {
            holder.mImg.setImageResource(R.drawable.add_img);
            holder.mImg.setOnClickListener((v) -> {
                mOnAddPicClickListener.onAddPicClick();
            });
            holder.mIvDel.setVisibility(View.INVISIBLE);
        } else {
            // Position 0 is the marked first tile and has no delete button; other tiles show the
            // delete button instead of the marker.
            if (position == 0) {
                holder.mIvDel.setVisibility(View.GONE);
                holder.ivtou.setVisibility(View.VISIBLE);
            } else {
                holder.mIvDel.setVisibility(View.VISIBLE);
                holder.ivtou.setVisibility(View.GONE);
            }


            // The delete button reports to the OnItemClicksListener set through
            // setmOnItemClickListener, not to mItemClickListener.
            holder.mIvDel.setOnClickListener((v) -> {
                mOnItemClickListener.onItemClick(v, holder.getAdapterPosition());
            });

            LocalMedia media = list.get(position);
            // Without a path the bind stops here, before the duration label, image and click
            // listeners are set.
            if (media == null || TextUtils.isEmpty(media.getPath())) {
                return;
            }


            int chooseModel = media.getChooseModel();
            String path;

            // Cut-only media uses cutPath. Compressed media, with or without cutting, uses
            // compressPath. Anything else uses the original path.
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过
                path = media.getCutPath();
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过的图片为准
                path = media.getCompressPath();
            } else {
                // 原图
                path = media.getPath();
            }

            long duration = media.getDuration();
            // The duration label shows for video mime types and always for audio. Audio gets the
            // audio icon and everything else the video icon.
            holder.tvDuration.setVisibility(PictureMimeType.isHasVideo(media.getMimeType()) ? View.VISIBLE : View.GONE);
            if (chooseModel == PictureMimeType.ofAudio()) {
                holder.tvDuration.setVisibility(View.VISIBLE);
                holder.tvDuration.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.picture_icon_audio, 0, 0, 0);
            } else {
                holder.tvDuration.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.picture_icon_video, 0, 0, 0);
            }
            holder.tvDuration.setText(DateUtils.formatDurationTime(duration));

            // Audio has no thumbnail, so a fixed placeholder is shown instead of a Glide load.
            if (chooseModel == PictureMimeType.ofAudio()) {
                holder.mImg.setImageResource(R.drawable.picture_audio_placeholder);
            } else {

                // 未裁剪、未压缩的 content:// 路径按 Uri 加载
                Glide.with(holder.itemView.getContext())
                        .load(PictureMimeType.isContent(path) && !media.isCut() && !media.isCompressed() ? Uri.parse(path) : path)
                        .centerCrop()
                        .apply(GlideUtil.getRoundRe(context, 4))
                        .placeholder(R.color.app_color_f6)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(holder.mImg);
            }

            // Item click and long-click listeners are attached only if they were set before
            // binding. The long click returns true, which consumes the event so no normal click
            // follows.
            if (mItemClickListener != null) {
                holder.itemView.setOnClickListener((view) -> {
                    int adapterPosition = holder.getAdapterPosition();

                    mItemClickListener.onItemClick(view, adapterPosition);
                });
            }

            if (mItemLongClickListener != null) {
                holder.itemView.setOnLongClickListener((view) -> {
                    int adapterPosition = holder.getAdapterPosition();

                    mItemLongClickListener.onItemLongClick(holder, adapterPosition, view);
                    return true;
                });
            }
        }
    }

    /**
     * Holds the tile's image, delete button, duration label and first-tile marker ivtou.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        ImageView mIvDel;
        TextView tvDuration;
        TextView ivtou;

        public ViewHolder(View itemView) {
            super(itemView);
            mImg = itemView.findViewById(R.id.fiv);
            mIvDel = itemView.findViewById(R.id.iv_del);
            tvDuration = itemView.findViewById(R.id.tv_duration);
            ivtou = itemView.findViewById(R.id.iv_tou);
        }
    }

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    private OnItemClickListener mItemClickListener;
    private OnItemLongClickListener mItemLongClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public void setItemLongClickListener(OnItemLongClickListener listener) {
        this.mItemLongClickListener = listener;
    }

    private OnItemClicksListener mOnItemClickListener;

    public void setmOnItemClickListener(OnItemClicksListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClicksListener {
        void onItemClick(View view, int position);
    }
}
