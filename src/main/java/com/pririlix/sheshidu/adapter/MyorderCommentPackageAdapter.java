/*
 * Drives a grid of picked media for an order comment. Positions 0 to size-1 show the selected
 * LocalMedia items, and while fewer than selectMax are picked one extra trailing tile acts as an
 * add button. The list is shared by reference with the caller through setList and getData.
 * setList, remove and setSelectMax send no change notifications, so the caller refreshes the
 * adapter itself, while delete does notify. getItemCount and getItemViewType both derive from
 * list.size(), and onBindViewHolder uses the view type to choose between the add tile and a media
 * thumbnail with a delete icon, an optional duration label and click hooks.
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
import com.bumptech.glide.RequestBuilder;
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

public class MyorderCommentPackageAdapter extends RecyclerView.Adapter<MyorderCommentPackageAdapter.ViewHolder> {
    /**
     * 点击添加图片跳转
     */
    public static final int TYPE_CAMERA = 1;
    /**
     * 图片
     */
    public static final int TYPE_PICTURE = 2;
    /**
     * Built once from the constructor's context and used for every inflation.
     */
    private LayoutInflater mInflater;
    /**
     * Starts empty; setList replaces it with the caller's list object, so later edits on either
     * side are seen by both.
     */
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Cap on picked items; once list.size() reaches it, the add tile is no longer counted.
     */
    private int selectMax = 9;
    /**
     * Called when the add tile's image is tapped; it is set only through the constructor.
     */
    private onAddPicClickListener mOnAddPicClickListener;
    public static final String TAG = "PictureSelector";
    private OnItemClickListener mItemClickListener;
    /**
     * Receives taps on a picture's delete icon, separate from mItemClickListener, which receives
     * taps on the whole picture tile.
     */
    private OnItemClicksListener mOnItemClickListener;
    private OnItemLongClickListener mItemLongClickListener;

    public interface OnItemClicksListener {
        void onItemClick(View view, int position);
    }

    /**
     * 删除
     */
    public void delete(int position) {
        try {
            // Out-of-range indices and NO_POSITION are ignored. The removal is animated, then
            // positions from the removed index onward are marked changed so their bound positions
            // refresh.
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
     * 设置选择最大值
     *
     * @param selectMax
     */
    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * 刷新数据
     *
     * @param list
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    /**
     * 获取已选择图片列表
     *
     * @return
     */
    public List<LocalMedia> getData() {
        return null == this.list ? new ArrayList<>() : this.list;
    }

    /**
     * 删除已选择图片
     *
     * @param position
     */
    public void remove(int position) {
        // Unlike delete, this only edits the list and sends no notification, so the caller must
        // refresh the view.
        if (null != this.list && position < this.list.size()) {
            this.list.remove(position);
        }
    }

    @Override
    public int getItemCount() {
        // Example: 3 picked with selectMax 9 gives 4 positions, the last being the add tile; 9
        // picked gives 9 positions and no add tile.
        if (list.size() < selectMax) {
            return list.size() + 1;
        } else {//等于
            return list.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg, mIvDel;
        TextView tvDuration;

        public ViewHolder(View view) {
            super(view);
            mImg = (ImageView) view.findViewById(R.id.fiv);
            mIvDel = (ImageView) view.findViewById(R.id.iv_del);
            tvDuration = (TextView) view.findViewById(R.id.tv_duration);
        }
    }


    public MyorderCommentPackageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both view types inflate the same layout. RecyclerView pools holders per view type, so a
        // holder bound as the add tile is only reused as an add tile.
        View view = mInflater.inflate(R.layout.item_myordercomment_image2,
                parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }


    /**
     * The add tile sits right after the last item, so its position equals list.size(); when the
     * list is full, getItemCount never reaches that position.
     */
    private boolean isShowAddItem(int position) {
        int size = list.size() == 0 ? 0 : list.size();
        return position == size;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        int type = getItemViewType(position);
        if (type == TYPE_CAMERA) {

            // The image view doubles as the add button, and the delete icon is hidden with
            // INVISIBLE so it keeps its space in the layout.
            holder.mImg.setImageResource(R.mipmap.comenttcimg);
            holder.mImg.setOnClickListener(view -> mOnAddPicClickListener.onAddPicClick());
            holder.mIvDel.setVisibility(View.INVISIBLE);
        } else {
            holder.mIvDel.setVisibility(View.VISIBLE);
            // The position is read when the icon is tapped, not when the row is bound, so it stays
            // correct after earlier items are deleted.
            holder.mIvDel.setOnClickListener(view -> mOnItemClickListener.onItemClick(view, holder.getAdapterPosition()));
            LocalMedia media = list.get(position);
            // Items without a path return here after the delete icon is already wired, leaving the
            // thumbnail and label as they were last bound.
            if (media == null || TextUtils.isEmpty(media.getPath())) {
                return;
            }
            int chooseModel = media.getChooseModel();
            String path = "";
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
            long duration = media.getDuration();

            // Video types show the duration label; the audio check below then forces it visible,
            // so audio items show it too, with an audio icon.
            holder.tvDuration.setVisibility(PictureMimeType.isHasVideo(media.getMimeType())
                    ? View.VISIBLE : View.GONE);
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
                // Crops to the view, then rounds the corners with a 20 pixel radius.
                RequestOptions options = new RequestOptions()
                        .transforms(new CenterCrop(), new RoundedCorners(20));
                // A content URI is parsed into a Uri only for an untouched original; cut or
                // compressed outputs are loaded as plain path strings.
                Glide.with(holder.itemView.getContext())
                        .load(PictureMimeType.isContent(path)
                                && !media.isCut() && !media.isCompressed() ?
                                Uri.parse(path) : path)
                        .centerCrop()
                        .placeholder(R.color.app_color_f6)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .apply(options)
                        .into(holder.mImg);
            }
            //itemView 的点击事件
            if (mItemClickListener != null) {
                // Tile click and long-click handlers are installed only on pictures, and only if a
                // listener is already set at bind time. A listener set later affects only rows
                // bound afterwards.
                holder.itemView.setOnClickListener(v -> {
                    int adapterPosition = holder.getAdapterPosition();
                    mItemClickListener.onItemClick(v, adapterPosition);
                });
            }

            if (mItemLongClickListener != null) {
                holder.itemView.setOnLongClickListener(v -> {
                    int adapterPosition = holder.getAdapterPosition();
                    mItemLongClickListener.onItemLongClick(holder, adapterPosition, v);
                    // Returning true consumes the long press.
                    return true;
                });
            }

        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    /**
     * item长按事件
     *
     * @param l
     */
    public void setItemLongClickListener(OnItemLongClickListener l) {
        this.mItemLongClickListener = l;
    }

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public void setmOnItemClickListener(OnItemClicksListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
