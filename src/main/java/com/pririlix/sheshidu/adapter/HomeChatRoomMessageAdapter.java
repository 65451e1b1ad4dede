/*
 * Binds chat room messages into send or receive bubbles, chosen by each row's item type, 1 or 2.
 * Each row shows an optional formatted send time, the first avatar URL, the nickname and a gender
 * badge. Text messages (type 0) get emoji-rendered content capped at 60% of the screen width, and
 * short text is centered once measured. Tapping the avatar opens OthersHomeActivity for the
 * sender. A static helper computes a minute difference between two timestamps.
 */
package com.pririlix.sheshidu.adapter;

import android.app.Activity;
import android.content.Intent;
import android.icu.text.SimpleDateFormat;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.PeriTimeUtils;
import com.pririlix.sheshidu.activity.OthersHomeActivity;
import com.pririlix.sheshidu.bean.HomeChatroomListBean;
import com.pririlix.sheshidu.chat.emojis.utils.SpanStringUtils;

import java.text.ParseException;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class HomeChatRoomMessageAdapter extends BaseMultiItemQuickAdapter<HomeChatroomListBean.DataBean.RowsBean, BaseViewHolder> {

    /**
     * Five minutes in milliseconds: 60000 * 5 = 300000.
     */
    private static final int INTERVAL_TIME = 60000 * 5;

    private Activity mactivity;
    /**
     * Item type 1 maps to the send layout and 2 to the receive layout. The activity is kept so the
     * screen width can be read.
     */
    public HomeChatRoomMessageAdapter(List<HomeChatroomListBean.DataBean.RowsBean> data, Activity mactivity) {
        super(data);
        addItemType(1, R.layout.item_chatroom_send_text);
        addItemType(2, R.layout.item_chatroom_receive_text);
        this.mactivity = mactivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeChatroomListBean.DataBean.RowsBean item) {
        if (item == null) {
            return;
        }
        // The send time must be in yyyy-MM-dd HH:mm:ss form. If parsing fails, the exception is
        // printed and time_tv keeps whatever visibility it had.
        if(item.isShowText()){
            SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                Date d2 = sdf2.parse(item.getSendTime());
                helper.getView(R.id.time_tv).setVisibility(View.VISIBLE);
                helper.setText(R.id.time_tv, PeriTimeUtils.getNewChatTime(d2.getTime()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            helper.getView(R.id.time_tv).setVisibility(View.GONE);
        }

        // Only the first comma-separated avatar URL is used; avatarUrl must not be null, since
        // split is called on it.
        List<String> headimag = Arrays.asList(item.getAvatarUrl().split(","));
        Glide.with(mContext).load(headimag.get(0)).placeholder(R.mipmap.icon_default_imag).dontAnimate().error(R.mipmap.icon_default_imag).into((ImageView) helper.getView(R.id.img_head));
        helper.setText(R.id.tv_username, item.getNickName());
        // Values 1 and 2 pick the two gender badges, and any other value falls back to the age
        // badge.
        if(item.getSex() == 1 ) {
            helper.getView(R.id.ll_sex).setBackground(mContext.getDrawable(R.drawable.bg_sexs_imag));
            ((ImageView) helper.getView(R.id.img_sex)).setImageDrawable(mContext.getDrawable(R.mipmap.update_man_img));
        }else if (item.getSex() == 2 ) {
            helper.getView(R.id.ll_sex).setBackground(mContext.getDrawable(R.drawable.bg_sex_imag));
            ((ImageView) helper.getView(R.id.img_sex)).setImageDrawable(mContext.getDrawable(R.mipmap.update_woman_img));
        }else {
            helper.getView(R.id.ll_sex).setBackground(mContext.getDrawable(R.drawable.bg_ages_imag));
            ((ImageView) helper.getView(R.id.img_sex)).setImageDrawable(mContext.getDrawable(R.mipmap.icon_mydyamics_age));
        }

        // The text is cleared first, so a recycled bubble shows no old text when the type is not 0
        // or the content is empty.
        helper.setText(R.id.tv_content, "");
        switch (item.getTypes()){
            case 0:
                if(!item.getContent().isEmpty()){

                    int screen = mactivity.getWindowManager().getDefaultDisplay().getWidth();
                    // The bubble cap is 60% of the screen width, rounded: a 1080 px screen gives
                    // 648.
                    long bubble = Math.round (screen * 0.6);  //气泡最大长度

                    Log.e("气泡最大宽度：", bubble + "--屏幕宽度："+screen);
                    final TextView tvContent = helper.getView(R.id.tv_content);
                    tvContent.setMaxWidth((int) bubble);

                    tvContent.setText(SpanStringUtils.getEmojiContent(mContext,tvContent,1,item.getContent()));
                    helper.getView(R.id.tv_content).getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            TextView message = helper.getView(R.id.tv_content);
                            // The listener removes itself first so it runs once per bind.
                            // Returning false cancels this draw pass, so the next pass uses the
                            // new gravity.
                            message.getViewTreeObserver().removeOnPreDrawListener(this);

                            // Up to 6 characters are centered; longer text is left aligned.
                            if (message.getText().length() <= 6) {
                                message.setGravity(Gravity.CENTER);
                            } else {
                                message.setGravity(Gravity.LEFT);
                            }
                            return false;
                        }
                    });
                }
                break;
        }

        helper.getView(R.id.img_head).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, OthersHomeActivity.class);
                // The sender id is boxed as a Long under focusUserIds.
                intent.putExtra("focusUserIds", Long.valueOf(item.getSendId()));
                mContext.startActivity(intent);
            }
        });
    }

    public static long dateDiff(String startTime, String endTime) {
        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm");
        long nd = 1000 * 24 * 60 * 60;
        long nh = 1000 * 60 * 60;
        long nm = 1000 * 60;
        try {
            // Both strings use yyyy-MM-dd HH:mm, and the remainders keep only the minutes within
            // the hour, not the total. From 10:00 to 11:25 is 5,100,000 ms; % 3,600,000 leaves
            // 1,500,000, and / 60,000 gives 25. An earlier end time gives a negative value, and a
            // parse failure returns 0.
            long diff = sdf.parse(endTime).getTime() - sdf.parse(startTime).getTime();
            long min = diff % nd % nh / nm;
            return min;
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
