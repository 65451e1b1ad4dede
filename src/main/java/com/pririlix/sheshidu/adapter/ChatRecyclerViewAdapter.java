/*
 * Shows a conversation's messages as text bubbles. getItemViewType picks a layout per message
 * type, and onCreateViewHolder inflates the send layout for TYPE_CAMERA and the receive layout
 * otherwise. onBindViewHolder fills only non-empty text messages with emoji-rendered content, and
 * sets the bubble's gravity after layout through a one-shot pre-draw listener. The adapter reads
 * the list it was given and does not copy it.
 */
package com.pririlix.sheshidu.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.bean.ChatMessageBean;
import com.pririlix.sheshidu.chat.emojis.utils.SpanStringUtils;

import java.util.ArrayList;
import java.util.List;

public class ChatRecyclerViewAdapter extends RecyclerView.Adapter<ChatRecyclerViewAdapter.ChatHolder> {

    /**
     * View-type ids returned by getItemViewType. Message type 1 maps to TYPE_CAMERA, the send
     * layout, and every other type maps to TYPE_PICTURE, the receive layout.
     */
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;
    private Context context;
    private List<ChatMessageBean.DataBean.RowsBean> rowsBeans = new ArrayList<>();

    public ChatRecyclerViewAdapter(Context context, List<ChatMessageBean.DataBean.RowsBean> datas) {
        this.context = context;
        // The caller's list replaces the empty default. Later changes to that list show after a
        // notify call, and a null list makes getItemCount throw.
        this.rowsBeans = datas;
    }

    @Override
    public ChatRecyclerViewAdapter.ChatHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = null;
        // Any view type other than TYPE_CAMERA falls through to the receive layout.
        if (viewType == TYPE_CAMERA) {
            layout = inflater.inflate(R.layout.item_chat_send_text, parent, false);
        } else {
            layout = inflater.inflate(R.layout.item_chat_receive_text, parent, false);
        }
        ChatHolder ch = new ChatHolder(layout);
        return ch;
    }

    @Override
    public void onBindViewHolder(final ChatHolder holder, int position) {
        // Only non-empty text rows are bound. Other rows get their text cleared and keep whatever
        // visibility the recycled holder had.
        if (rowsBeans.get(position).getTypes() == 0 && !rowsBeans.get(position).getContent().isEmpty()) {
            holder.tv_content.setVisibility(View.VISIBLE);
            // For text rows getContent must be non-null, because the isEmpty check above runs
            // first.
            holder.tv_content.setText(SpanStringUtils.getEmojiContent(context, holder.tv_content, 1, rowsBeans.get(position).getContent()));
            // The text length is checked after layout. The listener removes itself, so it runs
            // once per bind. Returning false cancels that frame's draw, so the bubble is drawn
            // again with the new gravity.
            holder.tv_content.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    holder.tv_content.getViewTreeObserver().removeOnPreDrawListener(this);
                    // 短文本居中，其余左对齐
                    if (holder.tv_content.getText().length() <= 3) {
                        holder.tv_content.setGravity(Gravity.CENTER);
                    } else {
                        holder.tv_content.setGravity(Gravity.LEFT);
                    }
                    return false;
                }
            });
        } else {
            holder.tv_content.setText("");
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Positions run from 0 to size - 1 and never reach size, so every bound row gets
        // TYPE_CAMERA for types 1 and TYPE_PICTURE otherwise.
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        }
        return rowsBeans.get(position).getTypes() == 1 ? TYPE_CAMERA : TYPE_PICTURE;
    }

    /**
     * Both branches set size to rowsBeans.size(). For example, with 5 rows only position 5 returns
     * true.
     */
    private boolean isShowAddItem(int position) {
        int size;
        if (rowsBeans.size() == 0) {
            size = 0;
        } else {
            size = rowsBeans.size();
        }
        return position == size ? true : false;

    }

    @Override
    public int getItemCount() {
        return rowsBeans.size();
    }

    /**
     * Both inflated layouts must contain R.id.tv_content. The view is looked up once per holder
     * and reused on every rebind.
     */
    public class ChatHolder extends RecyclerView.ViewHolder {

        TextView tv_content;

        public ChatHolder(View itemView) {
            super(itemView);
            this.tv_content = itemView.findViewById(R.id.tv_content);
        }
    }
}
