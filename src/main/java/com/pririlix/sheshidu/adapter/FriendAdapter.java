/*
 * Binds friend rows with a name colour, the first avatar URL and a nickname, and opens
 * OthersHomeActivity when a row is tapped. The name gets colorfulName only when isMember is 1,
 * colorfulName and endTime are both non-null, and DueDateTime.dateCompares(endTime) returns false;
 * otherwise it uses "#D9000000". The intent passes item.getId() under the same "focusUserIds" key
 * that FocusAdapter uses.
 */
package com.pririlix.sheshidu.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.DueDateTime;
import com.pririlix.sheshidu.activity.CircleImageView;
import com.pririlix.sheshidu.activity.OthersHomeActivity;

import java.util.Arrays;
import java.util.List;

public class FriendAdapter extends BaseQuickAdapter<FriendListBeans.DataBean, BaseViewHolder> {
    /**
     * The argument is the row layout resource, handed straight to BaseQuickAdapter.
     */
    public FriendAdapter(int embodytalkfriends) {
        super(embodytalkfriends);
    }

    @Override
    protected void convert(BaseViewHolder holder, FriendListBeans.DataBean item) {

        // Every path through this block sets the colour, so a reused holder can't keep the
        // colourful name of an earlier member.
        if (item.getIsMember() == 1) {
            if (item.getColorfulName() != null && item.getEndTime() != null) {
                try {
                    if (DueDateTime.dateCompares(item.getEndTime()) == false) {
                        ((TextView) holder.getView(R.id.friends_user_name)).setTextColor(Color.parseColor(item.getColorfulName()));
                    } else {
                        ((TextView) holder.getView(R.id.friends_user_name)).setTextColor(Color.parseColor("#D9000000"));
                    }
                } catch (Exception e) {
                    // If the date check or colour parsing throws, the name falls back to the
                    // default colour.
                    ((TextView) holder.getView(R.id.friends_user_name)).setTextColor(Color.parseColor("#D9000000"));
                    e.printStackTrace();
                }


            } else {
                ((TextView) holder.getView(R.id.friends_user_name)).setTextColor(Color.parseColor("#D9000000"));
            }
        } else {
            ((TextView) holder.getView(R.id.friends_user_name)).setTextColor(Color.parseColor("#D9000000"));
        }

        CircleImageView imageView = holder.getView(R.id.friends_user_imag);
        // The avatar string is split on commas and only the first entry is shown: "x.png,y.png"
        // loads "x.png".
        List<String> list = Arrays.asList(item.getAvatarUrl().split(","));
        Glide.with(mContext)
                .load(list.get(0))//请求的图片资源;
                .placeholder(R.mipmap.icon_default_imag)
                .dontAnimate()
                .error(R.mipmap.icon_default_imag)//加载错误时显示的图片;
                .into((CircleImageView) holder.getView(R.id.friends_user_imag));//填充到的Imageview
        holder.setText(R.id.friends_user_name, item.getNickName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, OthersHomeActivity.class);
                // Puts the friend's getId under "focusUserIds", so the profile screen reads one
                // key whether it is opened from here or from the follow list.
                intent.putExtra("focusUserIds", item.getId());
                mContext.startActivity(intent);
            }
        });


    }


}
