/*
 * Shows a list of LocalMedia plus an add cell. getItemCount adds one slot while the list is below
 * selectMax, and getItemViewType marks the slot at index list.size() as that add cell.
 * onBindViewHolder binds either the add button or a picture with its delete mark, preview path and
 * video length. A tap never changes the list itself; the adapter only reports the position to a
 * listener.
 */
package com.pririlix.sheshidu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnItemClickListener;
import com.pririlix.sheshidu.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Picked-picture grid of the PictureSelector screens (feedback, report): one cell per LocalMedia
 * with a delete mark, plus a trailing "add" cell while fewer than selectMax items are picked. The
 * add cell calls onAddPicClickListener, a picture calls the OnItemClickListener (preview), the
 * delete mark calls OnItemClicksListener (the screen removes the item and its path).
 * The other picture grids of the app extend this one.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    /**
     * TYPE_CAMERA marks the add cell and TYPE_PICTURE a picked item. They are view types only,
     * since both use one layout.
     */
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;

    protected final Context context;
    private final LayoutInflater mInflater;
    /**
     * setList stores the caller's list itself, not a copy, so getData returns that same list and
     * the caller's later edits show after a notify.
     */
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Cap on picked items, 9 unless setSelectMax changes it; at the cap the add cell disappears.
     */
    private int selectMax = 9;
    /** The third constructor argument some screens pass, to tell several grids apart. */
    protected int type;
    private onAddPicClickListener mOnAddPicClickListener;
    private OnItemClickListener mItemClickListener;
    private OnItemClicksListener mOnItemClicksListener;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    /** Called when the delete mark of a picture is tapped. */
    public interface OnItemClicksListener {
        void onItemClick(View view, int position);
    }

    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener, int type) {
        this(context, mOnAddPicClickListener);
        this.type = type;
    }

    /**
     * The cap changes getItemCount, so the grid must be notified afterwards.
     */
    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<LocalMedia> list) {
        // A null list is replaced by an empty one, so getItemCount and the bind step never meet
        // null. No notify is sent here.
        this.list = list == null ? new ArrayList<LocalMedia>() : list;
    }

    public List<LocalMedia> getData() {
        return list;
    }

    /**
     * Positions out of range are ignored. No notify is sent, so the caller must notify the
     * RecyclerView, and after a removal below the cap the add cell comes back.
     */
    public void remove(int position) {
        if (position >= 0 && position < list.size()) {
            list.remove(position);
        }
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.mItemClickListener = l;
    }

    /**
     * setmOnItemClickListener sets the delete-mark listener, and setOnItemClickListener sets the
     * picture listener.
     */
    public void setmOnItemClickListener(OnItemClicksListener l) {
        this.mOnItemClicksListener = l;
    }

    @Override
    public int getItemCount() {
        // With selectMax 9, three items give four cells, the fourth being the add cell. Nine items
        // give nine cells and no add cell, and a list longer than selectMax still shows every
        // item.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the slot just past the last item is the add cell. When the list is full,
        // getItemCount never reaches that index, so no position returns TYPE_CAMERA.
        return position == list.size() ? TYPE_CAMERA : TYPE_PICTURE;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both kinds of cell use one layout, and the bind step decides what each cell shows.
        return new ViewHolder(mInflater.inflate(R.layout.item_filter_images1, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, int position) {
        // The add cell returns early, so none of the picture bindings below apply to it.
        if (getItemViewType(position) == TYPE_CAMERA) {
            viewHolder.mImg.setImageResource(R.mipmap.ic_add_image);
            viewHolder.mIvDel.setVisibility(View.INVISIBLE);
            viewHolder.tvDuration.setVisibility(View.GONE);
            viewHolder.mImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnAddPicClickListener != null) {
                        mOnAddPicClickListener.onAddPicClick();
                    }
                }
            });
            return;
        }
        LocalMedia media = list.get(position);
        viewHolder.mIvDel.setVisibility(View.VISIBLE);
        viewHolder.mIvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time, not captured at bind, so after removals the
                // listener gets the item's current index. A tap during a layout change that yields
                // NO_POSITION is dropped.
                int index = viewHolder.getAdapterPosition();
                if (index != RecyclerView.NO_POSITION && mOnItemClicksListener != null) {
                    mOnItemClicksListener.onItemClick(view, index);
                }
            }
        });
        // A compressed or cut file is shown in preference to the original.
        String path = media.isCut() && !media.isCompressed() ? media.getCutPath()
                : media.isCompressed() ? media.getCompressPath() : media.getPath();
        // isHasVideo checks the MIME type, so only video items show a length. The duration is
        // divided by 1000 with integer division, so 65400 shows as "65s".
        boolean isVideo = PictureMimeType.isHasVideo(media.getMimeType());
        viewHolder.tvDuration.setVisibility(isVideo ? View.VISIBLE : View.GONE);
        if (isVideo) {
            viewHolder.tvDuration.setText((media.getDuration() / 1000) + "s");
        }
        // Glide loads with the holder's own context, and centerCrop fills the cell without
        // stretching the picture.
        Glide.with(viewHolder.itemView.getContext()).load(path).centerCrop()
                .placeholder(R.mipmap.icon_default_imag).into(viewHolder.mImg);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = viewHolder.getAdapterPosition();
                if (index != RecyclerView.NO_POSITION && mItemClickListener != null) {
                    mItemClickListener.onItemClick(v, index);
                }
            }
        });
    }

    /**
     * Looks up the three child views once per inflated cell, so binds reuse them without searching
     * again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        ImageView mIvDel;
        TextView tvDuration;

        public ViewHolder(View view) {
            super(view);
            mImg = view.findViewById(R.id.fiv);
            mIvDel = view.findViewById(R.id.iv_del);
            tvDuration = view.findViewById(R.id.tv_duration);
        }
    }
}
