/*
 * Shows a horizontal strip of round avatars, capped at the size passed to the constructor.
 * Neighbouring items overlap through a negative end margin, and the last shown item has none.
 * getItemCount returns the smaller of the list length and size. onBindViewHolder loads each avatar
 * with Glide, sets a tap that opens OthersHomeActivity for that user, and puts the margin on the
 * item's RelativeLayout. The constructor keeps the caller's list reference, so later changes to
 * that list show once the adapter is notified.
 */
package com.pririlix.sheshidu.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.DontDobleClickUtils;
import com.pririlix.sheshidu.Utils.RoundImageView;
import com.pririlix.sheshidu.activity.OthersHomeActivity;
import com.pririlix.sheshidu.bean.GroupItemBean;

import java.util.ArrayList;

public class GroupItemAdapter extends RecyclerView.Adapter<GroupItemAdapter.ViewHolder> {
    private Context Context;
    private ArrayList<GroupItemBean> groupItemBean;
    /**
     * Maximum number of avatars shown; list entries beyond it are never bound.
     */
    private int size;
    private LayoutInflater mInflater;
    /**
     * The inflater is taken from the given context once and reused for every row.
     */
    public GroupItemAdapter(Context context, ArrayList<GroupItemBean> groupItemBean, int size) {
        mInflater = LayoutInflater.from(context);
        this.Context = context;
        this.groupItemBean = groupItemBean;
        this.size = size;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View view = mInflater.inflate(R.layout.group_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // centerCrop fills the round view, and the placeholder shows until the image arrives.
        Glide.with(Context).load(groupItemBean.get(position).getImag()).centerCrop().
                apply(new RequestOptions().placeholder(R.mipmap.icon_default_imag)).into(holder.view);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The profile opens only when isFastClick returns true, and the user id goes in
                // the focusUserIds extra.
                if (DontDobleClickUtils.isFastClick()) {
                    Intent intent = new Intent(Context, OthersHomeActivity.class);
                    intent.putExtra("focusUserIds", groupItemBean.get(position).getUserId());
                    Context.startActivity(intent);
                }

            }
        });

        //除最后一个显示的条目外，条目之间重叠
        try {
            // Fresh params are made on each bind, so a recycled holder never keeps the margin of
            // its last position. A size outside 1 to 10 with a longer list leaves the end margin
            // at its default of 0.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (groupItemBean.size() > 0) {
                // The list fits within the cap, so every item but the last overlaps the next by 20
                // px; 3 items get margins -20, -20 and 0.
                if (groupItemBean.size() <= size) {
                    if (position == groupItemBean.size() - 1) {
                        layoutParams.setMarginEnd(0);
                    } else {
                        layoutParams.setMarginEnd(-20);
                    }
                } else {
                    // The list is longer than the cap, so only size items are shown and position
                    // size-1 is the last, with margin 0. For a list of 7 with size 5, positions 0
                    // to 3 get -20 and position 4 gets 0.
                    switch (size) {
                        case 1:
                            layoutParams.setMarginEnd(0);
                            break;
                        case 2:
                            if (position == 1) {
                                layoutParams.setMarginEnd(0);
                            } else {
                                layoutParams.setMarginEnd(-20);
                            }
                            break;
                        case 3:
                            if (position == 2) {
                                layoutParams.setMarginEnd(0);
                            } else {
                                layoutParams.setMarginEnd(-20);
                            }
                            break;
                        case 4:
                            if (position == 3) {
                                layoutParams.setMarginEnd(0);
                            } else {
                                layoutParams.setMarginEnd(-20);
                            }
                            break;
                        case 5:
                            if (position == 4) {
                                layoutParams.setMarginEnd(0);
                            } else {
                                layoutParams.setMarginEnd(-20);
                            }
                            break;
                        case 6:
                            if (position == 5) {
                                layoutParams.setMarginEnd(0);
                            } else {
                                layoutParams.setMarginEnd(-20);
                            }
                            break;
                        case 7:
                            if (position == 6) {
                                layoutParams.setMarginEnd(0);
                            } else {
                                layoutParams.setMarginEnd(-20);
                            }
                            break;
                        case 8:
                            if (position == 7) {
                                layoutParams.setMarginEnd(0);
                            } else {
                                layoutParams.setMarginEnd(-20);
                            }
                            break;
                        case 9:
                            if (position == 8) {
                                layoutParams.setMarginEnd(0);
                            } else {
                                layoutParams.setMarginEnd(-20);
                            }
                            break;
                        case 10:
                            if (position == 9) {
                                layoutParams.setMarginEnd(0);
                            } else {
                                layoutParams.setMarginEnd(-20);
                            }
                            break;
                    }
                }
            }
            // Any exception while building or applying the params is caught and printed, and the
            // item then keeps its previous params.
            holder.relativeLayout.setLayoutParams(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // 3 items with size 5 give 3, 8 items with size 5 give 5, and an empty list gives 0.
        if (groupItemBean.size() > 0) {
            return groupItemBean.size() <= size ? groupItemBean.size() : size;
        } else {
            return 0;
        }
    }

    /**
     * Holds the avatar image and the RelativeLayout that carries the overlap margin.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final RelativeLayout relativeLayout;
        private final RoundImageView view;

        public ViewHolder(View view) {
            super(view);
            this.view = (RoundImageView) view.findViewById(R.id.groupitem_imag);
            this.relativeLayout = (RelativeLayout)view.findViewById(R.id.relayout);
        }
    }

}
