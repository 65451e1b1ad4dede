/*
 * Backs a list of chat messages with two row layouts, one for messages whose sender id equals the
 * id saved under "userId" through SpUtils and one for all others. getItemViewType and getView each
 * read and parse that saved id on every call. getView inflates a layout only when no recycled view
 * is given, keeps the row's views in a ViewHolder tag, and then sets the message text. Recycling
 * stays correct only while getItemViewType and getView pick the layout by the same test.
 */
package com.pririlix.sheshidu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.bean.ChatMsg;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class Adapter_ChatMessage extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    List<ChatMsg> mChatMessageList;
    public Adapter_ChatMessage(Context context, List<ChatMsg> mChatMessageList) {
        this.mChatMessageList = mChatMessageList;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        ChatMsg msg = mChatMessageList.get(position);
        long sendId = msg.getSendId();
        // Long.parseLong throws NumberFormatException unless the saved value is a decimal long, so
        // a user id must be stored before the list is drawn.
        long userId = Long.parseLong(SpUtils.getString(context, "userId"));
        if (sendId==userId){
            // Type 1 marks the current user's own messages and 0 marks received ones; both must
            // stay below getViewTypeCount().
            return 1;
        }
        else {
            return 0;
        }
    }

    @Override
    public int getCount() {
        return mChatMessageList.size();
    }

    @Override
    public Object getItem(int position) {
        return mChatMessageList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder holder;

        ChatMsg msg = mChatMessageList.get(position);
        String messageContent = msg.getContent();
        long sendId = msg.getSendId();
        // A recycled convertView keeps the layout it was inflated with; ListView passes back only
        // views of the same type, so it matches this message's sender.
        if (convertView == null) {
            holder = new ViewHolder();
            if (sendId == Long.parseLong(SpUtils.getString(context, "userId"))) {
                view = inflater.inflate(R.layout.item_chat_send_text, parent, false);
                holder.tv_content = (TextView) view.findViewById(R.id.tv_content);
                holder.tv_isRead = (TextView) view.findViewById(R.id.tv_isRead);
                holder.jmui_avatar_iv = (ImageView) view.findViewById(R.id.jmui_avatar_iv);
            } else {
                view = inflater.inflate(R.layout.item_chat_receive_text, parent, false);
                holder.tv_content = (TextView) view.findViewById(R.id.tv_content);
                holder.tv_display_name = (TextView) view.findViewById(R.id.tv_display_name);

            }
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        // tv_content exists in both layouts, so this is valid for either; the holder's other
        // fields stay null when the inflated layout lacks them.
        holder.tv_content.setVisibility(View.VISIBLE);
        holder.tv_content.setText(messageContent);
        return view;
    }

    class ViewHolder{
        private TextView tv_sendtime;
        private TextView tv_content;
        private TextView tv_isRead;
        private TextView tv_display_name;
        private ImageView jmui_avatar_iv;

    }
    /**
     * Reads createTime as epoch milliseconds and formats it in the device's default time zone,
     * e.g. "0" in UTC gives "1970-01-01 00:00:00"; non-numeric input throws NumberFormatException.
     */
    private String formatTime(String createTime) {
        long time = Long.parseLong(createTime);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(new Date(time) );
    }
}
