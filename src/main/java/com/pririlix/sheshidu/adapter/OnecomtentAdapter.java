/*
 * Binds top-level comment rows: time, name, text, avatar, like state and count, a delete button on
 * the user's own comments, and a preview of the first reply. Like, unlike and delete taps call
 * ApiServer through RetrofitUtils on an io thread, and the results are handled on the main thread.
 * On status 0 these handlers update both the views and the item, so a rebind shows the same state.
 * Reply and row taps go to OnHuifuItemClickListener; a delete goes to OnItemClickListener and
 * posts "ifComment" on EventBus. Both listeners must be set before those taps, because they are
 * called without null checks.
 */
package com.pririlix.sheshidu.adapter;

import android.content.Intent;
import android.icu.text.SimpleDateFormat;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.BaseDialog;
import com.pririlix.sheshidu.Utils.DyTimesUtils;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.activity.CircleImageView;
import com.pririlix.sheshidu.activity.CommentReplyDetailsActivity;
import com.pririlix.sheshidu.activity.OthersHomeActivity;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.AddFollowBean;
import com.pririlix.sheshidu.bean.CommentBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OnecomtentAdapter  extends BaseQuickAdapter<CommentBean.DataBean.RowsBean, BaseViewHolder> {
    /**
     * Shared by all rows: each bind and each like response overwrites them, so they hold the last
     * row touched.
     */
    int isLikes;
    int likeNum;
    /**
     * Only the layout is given here; the rows come from the base adapter's data.
     */
    public OnecomtentAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert( BaseViewHolder helper,  CommentBean.DataBean.RowsBean item) {

        try {
            // createTime must match yyyy-MM-dd HH:mm:ss. The "年时间" label gives a full date with
            // minutes, "月时间" gives month-day and time, and any other label is shown as is. A parse
            // failure is printed and the old time text stays.
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(item.getCreateTime());
            if (DyTimesUtils.timeUtile(date).equals("年时间")) {
                helper.setText(R.id.one_time,new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date));
            } else if (DyTimesUtils.timeUtile(date).equals("月时间")) {
                helper.setText(R.id.one_time,new SimpleDateFormat("MM-dd HH:mm").format(date));
            } else {
                helper.setText(R.id.one_time,DyTimesUtils.timeUtile(date));

            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        helper.setText(R.id.one_name,item.getNickName());
        helper.setText(R.id.one_content,item.getContent());
        isLikes=item.getIsLikes();
        likeNum=item.getLikeNum();
        // Only one of the two icons is visible, and which one is tapped decides whether a like or
        // an unlike request is sent.
        if (item.getIsLikes()==0){
            helper.getView(R.id.one_like).setVisibility(View.GONE);
            helper.getView(R.id.one_notlike).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.one_like).setVisibility(View.VISIBLE);
            helper.getView(R.id.one_notlike).setVisibility(View.GONE);
        }
        // The delete button shows only when the comment's userId, as a string, equals the stored
        // "userId".
        if (String.valueOf(item.getUserId()).equals(SpUtils.getString(mContext,"userId"))){
            helper.getView(R.id.one_delete).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.one_delete).setVisibility(View.GONE);
        }
        // One shared key is overwritten on every bind; the reply summary below reads it in the
        // same bind, so there it holds this row's reply count.
        SpUtils.putString(mContext,"counts",""+item.getReplyCount() );
        helper.setText(R.id.one_likenumb,""+item.getLikeNum());
        // avatarUrl may hold several URLs separated by commas; only the first is loaded, or the
        // whole string if there is no comma.
        List<String> avatarUrlList = Arrays.asList(item.getAvatarUrl().split(","));
        Glide.with(mContext)
                .load(avatarUrlList.get(0))
                .placeholder(R.mipmap.icon_default_imag)
                .dontAnimate()
                .error(R.mipmap.icon_default_imag)
                .into((CircleImageView) helper.getView(R.id.one_hearimag));
        // The avatar and the name both open the author's profile, passing the userId as
        // "focusUserIds".
        helper.getView(R.id.one_hearimag).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, OthersHomeActivity.class);
                intent.putExtra("focusUserIds", item.getUserId());
                mContext.startActivity(intent);
            }
        });
        helper.getView(R.id.one_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, OthersHomeActivity.class);
                intent.putExtra("focusUserIds", item.getUserId());
                mContext.startActivity(intent);
            }
        });
        helper.getView(R.id.one_notlike).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // 点赞一级评论
                RetrofitUtils.getIntance()
                        .create(ApiServer.class)
                        .inserOneComtentlike(item.getId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<AddFollowBean>() {
                            @Override
                            public void accept(AddFollowBean bean) throws Exception {
                                try {
                                    // Status 0 means success. The new state and count are written
                                    // to the item, so a rebind shows them. A comment with 5 likes
                                    // and not liked shows 6 after a like and 5 after an unlike.
                                    if (bean.getStatus() == 0) {
                                        isLikes=1;
                                        helper.getView(R.id.one_like).setVisibility(View.VISIBLE);
                                        helper.getView(R.id.one_notlike).setVisibility(View.GONE);
                                        // If the item is already marked liked, as after a second
                                        // tap before the first response, the count is shown
                                        // unchanged instead of being raised again.
                                        if (item.getIsLikes()==0) {
                                            likeNum=item.getLikeNum()+1;
                                            helper.setText(R.id.one_likenumb,""+(item.getLikeNum()+1));
                                            item.setLikeNum(item.getLikeNum()+1);

                                        }else {
                                            likeNum=item.getLikeNum();
                                            helper.setText(R.id.one_likenumb,""+item.getLikeNum());

                                        }
                                        item.setIsLikes(1);
                                    }

                                } catch (JsonSyntaxException e1) {
                                    e1.printStackTrace();
                                }

                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Failures are only printed; the views and the item keep their old
                                // like state.
                                System.out.print(throwable);
                            }
                        });
            }
        });
        helper.getView(R.id.one_like).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 取消点赞一级评论
                RetrofitUtils.getIntance()
                        .create(ApiServer.class)
                        .deleteOneComtentlike(item.getId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<AddFollowBean>() {
                            @Override
                            public void accept(AddFollowBean bean) throws Exception {
                                try {
                                    // If the comment is liked with 5 likes, an unlike shows 4 and
                                    // a later like shows 5 again.
                                    if (bean.getStatus() == 0) {
                                        isLikes=0;
                                        helper.getView(R.id.one_like).setVisibility(View.GONE);
                                        helper.getView(R.id.one_notlike).setVisibility(View.VISIBLE);
                                        // Mirrors the like handler: the count drops only if the
                                        // item was marked liked, so 5 becomes 4 once and not 3.
                                        if (item.getIsLikes()==1) {
                                            likeNum=item.getLikeNum()-1;
                                            helper.setText(R.id.one_likenumb,""+(item.getLikeNum()-1));
                                            item.setLikeNum(item.getLikeNum()-1);
                                        }else {
                                            likeNum=item.getLikeNum();
                                            helper.setText(R.id.one_likenumb,""+item.getLikeNum());

                                        }
                                        item.setIsLikes(0);
                                    }

                                } catch (JsonSyntaxException e1) {
                                    e1.printStackTrace();
                                }

                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                System.out.print(throwable);
                            }
                        });
            }
        });

        helper.getView(R.id.one_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Nothing is sent until the user confirms in the dialog.
                BaseDialog mdialog=new BaseDialog(mContext, "删除评论", "您确定删除评论吗？", "确定", "取消", new BaseDialog.OnOkClickListener() {
                    @Override
                    public void onOkClick() {
                        RetrofitUtils.getIntance()
                                .create(ApiServer.class)
                                .deleteMyComtent(item.getId())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<AddFollowBean>() {
                                    @Override
                                    public void accept(AddFollowBean bean) throws Exception {
                                        try {
                                            if (bean.getStatus() == 0) {
                                                // The position is read before removal, so the
                                                // listener gets the index the row had.
                                                int position = helper.getAdapterPosition();
                                                remove(helper.getPosition());
                                                notifyDataSetChanged();
                                                // Other screens subscribed to EventBus get the
                                                // "ifComment" string after a successful delete.
                                                EventBus.getDefault().post("ifComment");
                                                mOnItemClickListener.onItemClick(v,position);
                                            }

                                        } catch (JsonSyntaxException e1) {
                                            e1.printStackTrace();
                                        }

                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        System.out.print(throwable);
                                    }
                                });

                    }
                },null);

                mdialog.show();

            }
        });

        //回复按钮
        helper.getView(R.id.Tvhuifu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reply button and the whole row report the same event with the position at
                // tap time.
                mOnHuifuItemClickListener.onHuifuItemClick(v, helper.getAdapterPosition());
            }
        });
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnHuifuItemClickListener.onHuifuItemClick(v, helper.getAdapterPosition());
            }
        });


        // The preview shows only the first reply, and its tap handlers are set only when there is
        // at least one reply.
        if (item.getComtentReplyList().size()>0){
            helper.getView(R.id.twoll).setVisibility(View.VISIBLE);
            List<String> avatarUrlList1 = Arrays.asList(item.getComtentReplyList().get(0).getAvatarUrl().split(","));
            Glide.with(mContext)
                    .load(avatarUrlList1.get(0))
                    .placeholder(R.mipmap.icon_default_imag)
                    .dontAnimate()
                    .error(R.mipmap.icon_default_imag)
                    .into((CircleImageView) helper.getView(R.id.two_hearimag));
            helper.setText(R.id.two_name,item.getComtentReplyList().get(0).getNickName());
            helper.setText(R.id.two_name,item.getComtentReplyList().get(0).getNickName());
            helper.setText(R.id.two_content,item.getComtentReplyList().get(0).getContent());
            // Uses the "counts" value written earlier in this bind, so it shows this row's reply
            // count.
            helper.setText(R.id.two_sumhuifu,"---总共"+SpUtils.getString(mContext,"counts")+"条评论点击查看");
            try {
                // Same time rules as the comment's own time, applied to the first reply.
                Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(item.getComtentReplyList().get(0).getCreateTime());
                if (DyTimesUtils.timeUtile(date).equals("年时间")) {
                    helper.setText(R.id.two_time,new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date));
                } else if (DyTimesUtils.timeUtile(date).equals("月时间")) {
                    helper.setText(R.id.two_time,new SimpleDateFormat("MM-dd HH:mm").format(date));
                } else {
                    helper.setText(R.id.two_time,DyTimesUtils.timeUtile(date));

                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            helper.getView(R.id.twoll).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Opens the reply details for this comment, passing its fields as extras.
                    Intent intent=new Intent(mContext, CommentReplyDetailsActivity.class);
                    intent.putExtra("username",item.getNickName());
                    intent.putExtra("userhead",avatarUrlList.get(0));
                    intent.putExtra("usertime",item.getCreateTime());
                    intent.putExtra("usercount",item.getContent());
                    // The like state and count come from the current views, not the item; after a
                    // like from 5, this sends 1 and 6.
                    intent.putExtra("userislike",helper.getView(R.id.one_like).getVisibility()==View.VISIBLE?1:0);
                    intent.putExtra("comentId",item.getId());
                    // The count text was set from an int earlier in this bind, so it parses as a
                    // number.
                    intent.putExtra("userlikenumb",Integer.parseInt(((TextView) helper.getView(R.id.one_likenumb)).getText().toString()));
                    intent.putExtra("userId",item.getUserId());
                    mContext.startActivity(intent);
                }
            });
            // The reply author's avatar and name open that author's profile.
            helper.getView(R.id.two_hearimag).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, OthersHomeActivity.class);
                    intent.putExtra("focusUserIds", item.getComtentReplyList().get(0).getUserId());
                    mContext.startActivity(intent);
                }
            });
            helper.getView(R.id.two_name).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, OthersHomeActivity.class);
                    intent.putExtra("focusUserIds", item.getComtentReplyList().get(0).getUserId());
                    mContext.startActivity(intent);
                }
            });
        }
        else {
            // Rows without replies hide the preview block.
            helper.getView(R.id.twoll).setVisibility(View.GONE);
        }


    }
    /**
     * Gets reply-button and row taps with the row's position at tap time.
     */
    public interface OnHuifuItemClickListener {
        void onHuifuItemClick(View view, int position);
    }
    private OnHuifuItemClickListener mOnHuifuItemClickListener;

    public void setmOnHuifuItemClickListener(OnHuifuItemClickListener mOnHuifuItemClickListener) {
        this.mOnHuifuItemClickListener = mOnHuifuItemClickListener;
    }

    /**
     * Called after a comment is deleted, with the position the row had before removal.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
