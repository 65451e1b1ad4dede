/*
 * Binds one private-chat conversation per row: the avatar, the nickname with an optional member
 * colour, a preview of the last message, a short send time, an unread badge and a shield marker. A
 * tap marks unread messages as read through updateReadStatus and saves the partner's avatar and
 * name with SpUtils. It then asks the server for the partner's private-message setting and,
 * depending on the reply, opens ChatActivity or shows a refusal toast. A long press asks for
 * confirmation, then deletes the conversation on the server and removes the row. Every request
 * runs on the io scheduler, and its result is handled on the main thread.
 */
package com.pririlix.sheshidu.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.icu.text.SimpleDateFormat;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.BaseDialog;
import com.pririlix.sheshidu.Utils.DueDateTime;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.Utils.timeutil;
import com.pririlix.sheshidu.activity.ChatActivity;
import com.pririlix.sheshidu.activity.CircleImageView;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.BlackListOutBean;
import com.pririlix.sheshidu.bean.ChatListBean;
import com.pririlix.sheshidu.bean.PrivateSetBean;
import com.pririlix.sheshidu.bean.ReadStatusBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

public class ChatListAdapter extends BaseQuickAdapter<ChatListBean.DataBean.RowsBean, BaseViewHolder> {
    /**
     * Context passed to the constructor. It is used only to build and start the ChatActivity
     * intents; Glide, SpUtils, the dialog and the toasts use the inherited mContext instead.
     */
    Context mcontext;

    /**
     * The int goes to BaseQuickAdapter's single-int constructor, which takes it as the row layout
     * resource id. It is not row data.
     */
    public ChatListAdapter(Context context, int data) {
        super(data);
        mcontext = context;
    }

    /**
     * Called for every row that is bound or rebound. Each visible property is set on both branches
     * so a recycled view does not show the previous conversation's state. The two listeners are
     * replaced on each bind and capture this item.
     */
    @Override
    protected void convert(BaseViewHolder helper, ChatListBean.DataBean.RowsBean item) {
        //昵称变色
        if (item.getIsMember() == 1) {
            // The custom colour applies only when isMember is 1, colorfulName and endTime are both
            // non-null, and DueDateTime.dateCompares(endTime) returns false. The nickname falls
            // back to "#D9000000" otherwise. Color.parseColor throws on an unparseable
            // colorfulName, and the catch then sets "#D9000000".
            try {
                if (item.getColorfulName() != null && item.getEndTime() != null) {
                    if (!DueDateTime.dateCompares(item.getEndTime())) {
                        ((TextView) helper.getView(R.id.cahtlist_user_name)).setTextColor(Color.parseColor(item.getColorfulName()));
                    } else {
                        ((TextView) helper.getView(R.id.cahtlist_user_name)).setTextColor(Color.parseColor("#D9000000"));
                    }
                } else {
                    ((TextView) helper.getView(R.id.cahtlist_user_name)).setTextColor(Color.parseColor("#D9000000"));
                }
            } catch (Exception e) {
                e.printStackTrace();
                ((TextView) helper.getView(R.id.cahtlist_user_name)).setTextColor(Color.parseColor("#D9000000"));
            }
        } else {
            ((TextView) helper.getView(R.id.cahtlist_user_name)).setTextColor(Color.parseColor("#D9000000"));
        }

        // Same TextView as cahtlist_user_text. Type 0 writes to it directly, and the other types
        // go through the helper.
        TextView view = helper.getView(R.id.cahtlist_user_text);
        // Only the first entry of the comma-separated avatar list is shown. For example,
        // "a.jpg,b.jpg" loads "a.jpg". The list is also captured by the click listener, which
        // stores that same first entry. A null avatarUrl throws here.
        List<String> avatarUrlList = Arrays.asList(item.getAvatarUrl().split(","));
        // The same default image serves as placeholder and error image. dontAnimate stops Glide's
        // fade from running on the custom circular view.
        Glide.with(mContext)
                .load(avatarUrlList.get(0))
                .placeholder(R.mipmap.icon_default_imag) //设置占位符
                .dontAnimate()
                .error(R.mipmap.icon_default_imag) //设置错误图片
                .into((CircleImageView) helper.getView(R.id.cahtlist_user_imag));
        helper.setText(R.id.cahtlist_user_name, item.getNickName());
        // Types 0 and 6 show the raw content, and 1 to 4 show a fixed label. Any other type clears
        // the preview, so a recycled view does not keep the text it had before.
        if (item.getTypes() == 0) {
            view.setText(item.getContent());
        } else if (item.getTypes() == 1) {
            helper.setText(R.id.cahtlist_user_text, "[图片]");
        } else if (item.getTypes() == 2) {
            helper.setText(R.id.cahtlist_user_text, "[语音]");
        } else if (item.getTypes() == 3) {
            helper.setText(R.id.cahtlist_user_text, "[礼物]");
        } else if (item.getTypes() == 4) {
            helper.setText(R.id.cahtlist_user_text, "[位置]");
        } else if (item.getTypes() == 6) {
            helper.setText(R.id.cahtlist_user_text, item.getContent());
        } else {
            helper.setText(R.id.cahtlist_user_text, "");
        }
        // The send time must match "yyyy-MM-dd HH:mm:ss". If it does not, the exception is only
        // printed and the time view keeps whatever text the recycled row had.
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = simpleDateFormat.parse(item.getSendTime());
            helper.setText(R.id.cahtlist_user_time, timeutil.getTimeStringAutoShort2(date, false));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The badge shows the raw unread count. INVISIBLE keeps its space in the layout, so the
        // row does not shift when the count drops to zero.
        if (item.getCountStatus() > 0) {
            helper.getView(R.id.cahtlist_read_status).setVisibility(View.VISIBLE);
            helper.setText(R.id.cahtlist_read_status, String.valueOf(item.getCountStatus()));
        } else {
            helper.getView(R.id.cahtlist_read_status).setVisibility(View.INVISIBLE);
        }
        // GONE, unlike the badge, removes the shield icon's space entirely.
        if (item.getIsShield() == 1) {
            helper.getView(R.id.user_shield).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.user_shield).setVisibility(View.GONE);
        }


        // The tap is handled in order: mark messages read, store the partner's data, query the
        // privacy setting, and open the chat only once the reply arrives.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The read-status request is fire-and-forget. The chat can open before it
                // completes, and the item's own count is not changed here.
                if (item.getCountStatus() > 0) {
                    updateReadStatus(item.getReceiveId());
                }
                // Both values are written before the privacy request, so they are stored even when
                // the partner refuses messages.
                SpUtils.putString(mContext, "herImg", avatarUrlList.get(0));
                SpUtils.putString(mContext, "herName", item.getNickName());

                // Long.valueOf needs the stored userId to be a decimal number. Otherwise it throws
                // here, before any request is sent.
                RetrofitUtils.getIntance().create(ApiServer.class).queryPrivateSet(Long.valueOf(SpUtils.getString(mContext, "userId")), item.getReceiveId()).subscribeOn(Schedulers.io())//io:专门执行于异步消息的线程池
                        .observeOn(AndroidSchedulers.mainThread())//在主线程显示
                        .subscribe(new Consumer<PrivateSetBean>() {
                            @Override
                            public void accept(PrivateSetBean user) throws Exception {
                                try {
                                        // Status 0 with data 1 opens the chat with staturs "true",
                                        // and data 0 shows the refusal toast. Any other data
                                        // value, and any status other than 0 or 1, does nothing.
                                        if (user.getStatus() == 0) {
                                            if (user.getData() == 1) {
                                                Intent intent1 = new Intent(mcontext, ChatActivity.class);
                                                intent1.putExtra("myId", String.valueOf(SpUtils.getString(mContext, "userId")));
                                                intent1.putExtra("herId", String.valueOf(item.getReceiveId()));
                                                intent1.putExtra("herName", String.valueOf(item.getNickName()));
                                                intent1.putExtra("userIsFollow", String.valueOf(item.getIsUser()));
                                                intent1.putExtra("staturs", "true");
                                                // The colour is passed only under the same rule that
                                                // colours the nickname, so the chat screen matches
                                                // the list.
                                                if (item.getIsMember() == 1) {
                                                    if (item.getColorfulName() != null && item.getEndTime() != null) {
                                                        if (!DueDateTime.dateCompares(item.getEndTime())) {
                                                            intent1.putExtra("colorfulName", item.getColorfulName());
                                                        }
                                                    }
                                                }
                                                mcontext.startActivity(intent1);
                                            } else if (user.getData() == 0) {
                                                ToastUtil.showShort(mContext, "该用户拒绝您的私信");
                                            }
                                        } else if (user.getStatus() == 1) {
                                            // Status 1 opens the chat without checking data and
                                            // sets staturs to "false".
                                            Intent intent1 = new Intent(mcontext, ChatActivity.class);
                                            intent1.putExtra("myId", String.valueOf(SpUtils.getString(mContext, "userId")));
                                            intent1.putExtra("herId", String.valueOf(item.getReceiveId()));
                                            intent1.putExtra("herName", String.valueOf(item.getNickName()));
                                            intent1.putExtra("userIsFollow", String.valueOf(item.getIsUser()));
                                            intent1.putExtra("staturs", "false");
                                            if (item.getIsMember() == 1) {
                                                if (item.getColorfulName() != null && item.getEndTime() != null) {
                                                    if (!DueDateTime.dateCompares(item.getEndTime())) {
                                                        intent1.putExtra("colorfulName", item.getColorfulName());
                                                    }
                                                }
                                            }
                                            mcontext.startActivity(intent1);
                                        }

                                } catch (JsonSyntaxException e) {
                                    e.printStackTrace();
                                }

                            }
                        }, new Consumer<Throwable>() {
                            // Network and parse failures are only printed. The user gets no
                            // message and the chat does not open.
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                System.out.print(throwable);
                            }
                        });
            }
        });

        // Nothing is deleted until the dialog's confirm button is pressed.
        helper.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                new BaseDialog(mContext, "删除该聊天列表", "您确定删除该聊天列表吗？", "确定", "取消", new BaseDialog.OnOkClickListener() {
                    @Override
                    public void onOkClick() {
                        RetrofitUtils.getIntance().create(ApiServer.class).deleteListMsg(item.getReceiveId()).subscribeOn(Schedulers.io())//io:专门执行于异步消息的线程池
                                .observeOn(AndroidSchedulers.mainThread())//在主线程显示
                                .subscribe(new Consumer<ResponseBody>() {
                                    @Override
                                    public void accept(ResponseBody user) throws Exception {
                                        // ResponseBody.string() reads the whole body and can be
                                        // called only once per response.
                                        String json = user.string().toString();
                                        try {
                                            // Malformed JSON throws JsonSyntaxException, which is
                                            // only printed. The row stays and no toast is shown.
                                            BlackListOutBean blackListOutBean = new Gson().fromJson(json, BlackListOutBean.class);
                                            if (blackListOutBean.getStatus() == 0) {
                                                // The item's current index in the data is used
                                                // instead of a position captured at bind time,
                                                // because earlier removals can shift rows.
                                                // notifyDataSetChanged then redraws every row.
                                                int pos = getData().indexOf(item);
                                                if (pos >= 0) {
                                                    remove(pos);
                                                }
                                                notifyDataSetChanged();
                                                // The toast text comes from the server on both
                                                // success and failure.
                                                ToastUtil.showShort(mContext, blackListOutBean.getMsg());
                                            } else {
                                                ToastUtil.showShort(mContext, blackListOutBean.getMsg());
                                            }
                                        } catch (JsonSyntaxException e) {
                                            e.printStackTrace();
                                        }

                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        System.out.print(throwable);
                                    }
                                });
                    }
                }, null).show();
                // Returning true consumes the long press, so lifting the finger afterwards
                // does not also deliver the normal click to this row.
                return true;
            }
        });
    }

    /**
     * 修改阅读状态
     */

    private void updateReadStatus(long id) {
        // Fire-and-forget request for one conversation, keyed by the partner's id. On status 0 it
        // only logs. Failures are printed, and nothing in the list changes.
        RetrofitUtils.getIntance().create(ApiServer.class).updateStatus(id).subscribeOn(Schedulers.io())//io:专门执行于异步消息的线程池
                .observeOn(AndroidSchedulers.mainThread())//在主线程显示
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody user) throws Exception {
                        String json = user.string().toString();
                        try {
                            ReadStatusBean readStatusBean = new Gson().fromJson(json, ReadStatusBean.class);
                            if (readStatusBean.getStatus() == 0) {
                                Log.e("的广告十大高手", "更新未读消息");
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        System.out.print(throwable);
                    }
                });
    }
}
