/*
 * Binds each reply of a comment thread to a row: a relative or formatted time, the first avatar
 * image, the name, the text with an @ prefix when it answers someone other than repleNames, the
 * like count with the like or unlike icon, and a delete icon shown only on the signed-in user's
 * own replies. Click handlers set up in convert call the server to delete, like or unlike the
 * reply. On a status of 0 they edit the bound views, the item and the adapter's list directly.
 * Tapping the avatar or the name opens that user's home page.
 */
package com.pririlix.sheshidu.adapter;

import android.content.Context;
import android.content.Intent;
import android.icu.text.SimpleDateFormat;
import android.view.View;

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
import com.pririlix.sheshidu.activity.OthersHomeActivity;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.AddFollowBean;
import com.pririlix.sheshidu.bean.CommentReplyBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class CommentReplyAdapter extends BaseQuickAdapter<CommentReplyBean.DataBean.RowsBean, BaseViewHolder> {
    Context mcontext;
    /**
     * Name compared with each reply's target name; replies aimed at this name show their text
     * without an @ prefix.
     */
    private String repleNames;

    /**
     * id is the row layout resource handed to BaseQuickAdapter, and replaName becomes repleNames.
     */
    public CommentReplyAdapter(Context mcontext, int id, String replaName) {
        super(id);
        this.mcontext = mcontext;
        this.repleNames = replaName;
    }


    @Override
    protected void convert(BaseViewHolder helper, CommentReplyBean.DataBean.RowsBean item) {
        try {
            // The text createTime must fit the pattern yyyy-MM-dd HH:mm:ss. When it doesn't, parse
            // throws ParseException, the trace is printed and the time view is not set during this
            // bind.
            SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = sd.parse(item.getCreateTime());
            // When timeUtile's result equals 年时间, the full year-to-minute format is shown. When it
            // equals 月时间, the month-to-minute format is shown, and any other result is shown as it
            // is. The method is run again for each test, up to three times per bind.
            if (DyTimesUtils.timeUtile(date).equals("年时间")) {
                helper.setText(R.id.iteam_reply_time, new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date));
                ;
            } else if (DyTimesUtils.timeUtile(date).equals("月时间")) {
                helper.setText(R.id.iteam_reply_time, new SimpleDateFormat("MM-dd HH:mm").format(date));
            } else {
                helper.setText(R.id.iteam_reply_time, DyTimesUtils.timeUtile(date));
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }

        // avatarUrl may hold several comma-separated URLs and only the first is loaded, so
        // "a.jpg,b.jpg" loads a.jpg and a string with no comma loads itself whole. The default
        // image covers both loading and failure.
        List<String> avatarUrls = Arrays.asList(item.getAvatarUrl().split(","));
        Glide.with(mContext)
                .load(avatarUrls.get(0))
                .placeholder(R.mipmap.icon_default_imag)
                .dontAnimate()
                .error(R.mipmap.icon_default_imag)
                .into((CircleImageView) helper.getView(R.id.iteam_reply_hearimag));
        helper.setText(R.id.iteam_reply_name, item.getNickName());
        // An empty target name, or one equal to repleNames, shows the plain content. Otherwise the
        // target is prefixed, so target Ann and content hi give "@Ann hi".
        if (!item.getReplyNickName().isEmpty()) {
            if (item.getReplyNickName().equals(repleNames)) {
                helper.setText(R.id.iteam_reply_content, item.getContent());
            } else {
                helper.setText(R.id.iteam_reply_content, "@" + item.getReplyNickName() + " " + item.getContent());
            }
        } else {
            helper.setText(R.id.iteam_reply_content, item.getContent());
        }

        helper.setText(R.id.iteam_reply_likenumb, "" + item.getLikesNumber());

        // userId is turned into a string and compared with the userId saved in preferences, so the
        // delete icon appears only on replies by the stored user.
        if (String.valueOf(item.getUserId()).equals(SpUtils.getString(mContext, "userId"))) {
            helper.getView(R.id.iteam_reply_delete).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iteam_reply_delete).setVisibility(View.GONE);
        }

        // isLikes 0 shows the notlike view and any other value shows the like view. These two
        // views double as the like and unlike buttons set up below.
        if (item.getIsLikes() == 0) {
            helper.getView(R.id.iteam_reply_notlike).setVisibility(View.VISIBLE);
            helper.getView(R.id.iteam_reply_like).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.iteam_reply_notlike).setVisibility(View.GONE);
            helper.getView(R.id.iteam_reply_like).setVisibility(View.VISIBLE);

        }
        // Deleting asks for confirmation first. On status 0 the deleted reply's own row is removed
        // from the list, and then every row is redrawn.
        helper.getView(R.id.iteam_reply_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseDialog dialog = new BaseDialog(mContext, "删除评论", "您确定删除评论吗？", "确定", "取消", new BaseDialog.OnOkClickListener() {
                    @Override
                    public void onOkClick() {
                        // The request runs on the io scheduler and its result arrives on the main
                        // thread, which the list removal and notify calls need.
                        RetrofitUtils.getIntance().create(ApiServer.class).deleteMyTwoComtent(item.getId())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<AddFollowBean>() {
                                    @Override
                                    public void accept(AddFollowBean addFollowBean) throws Exception {
                                        try {
                                            if (addFollowBean.getStatus() == 0) {
                                                    // The row is looked up by the item rather than by
                                                    // the bind position, since rows may have shifted
                                                    // since this bind. An index of -1 means the item is
                                                    // already gone and nothing is removed.
                                                    int index = getData().indexOf(item);
                                                    if (index >= 0) {
                                                        remove(index);
                                                    }
                                                    notifyDataSetChanged();
                                            }
                                        } catch (JsonSyntaxException e) {
                                            e.printStackTrace();
                                        }

                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        // Network or parse errors are only printed, and the row
                                        // stays as it was.
                                        System.out.print(throwable);
                                    }
                                });
                    }
                }, null);
                dialog.show();

            }
        });

        // On status 0 the like swaps icons and shows the count plus one, but only if the item was
        // unliked. The new state and count are written to the item, so the next bind shows them.
        helper.getView(R.id.iteam_reply_notlike).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RetrofitUtils.getIntance().create(ApiServer.class).inserdCommentlike(item.getId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<AddFollowBean>() {
                            @Override
                            public void accept(AddFollowBean addFollowBean) throws Exception {
                                try {
                                    // Example: an unliked item with 4 likes shows 5 and stores 5
                                    // with isLikes 1, while an item already at isLikes 1 shows its
                                    // stored count unchanged. The helper and item captured at bind
                                    // are updated in place, without notifying the adapter.
                                    if (addFollowBean.getStatus() == 0) {
                                        helper.getView(R.id.iteam_reply_like).setVisibility(View.VISIBLE);
                                        helper.getView(R.id.iteam_reply_notlike).setVisibility(View.GONE);
                                        if (item.getIsLikes() == 0) {
                                            helper.setText(R.id.iteam_reply_likenumb, "" + (item.getLikesNumber() + 1));
                                            item.setLikesNumber(item.getLikesNumber() + 1);
                                        } else {
                                            helper.setText(R.id.iteam_reply_likenumb, "" + item.getLikesNumber());
                                        }
                                        item.setIsLikes(1);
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
        });
        // The unlike shows the count minus one only if the item was liked. Otherwise the stored
        // count is shown. The item is written here too.
        helper.getView(R.id.iteam_reply_like).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RetrofitUtils.getIntance().create(ApiServer.class).deleteCommentlike(item.getId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<AddFollowBean>() {
                            @Override
                            public void accept(AddFollowBean addFollowBean) throws Exception {
                                try {
                                    // Example: a liked item with 5 likes shows 4 and stores 4 with
                                    // isLikes 0, while a success on an already unliked item leaves
                                    // the count at its stored value.
                                    if (addFollowBean.getStatus() == 0) {
                                        helper.getView(R.id.iteam_reply_like).setVisibility(View.GONE);
                                        helper.getView(R.id.iteam_reply_notlike).setVisibility(View.VISIBLE);
                                        if (item.getIsLikes() == 1) {
                                            helper.setText(R.id.iteam_reply_likenumb, "" + (item.getLikesNumber() - 1));
                                            item.setLikesNumber(item.getLikesNumber() - 1);
                                        } else {
                                            helper.setText(R.id.iteam_reply_likenumb, "" + item.getLikesNumber());
                                        }
                                        item.setIsLikes(0);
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
        });
        // Avatar and name both open OthersHomeActivity with the reply author's userId under the
        // focusUserIds extra.
        helper.getView(R.id.iteam_reply_hearimag).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, OthersHomeActivity.class);
                intent.putExtra("focusUserIds", item.getUserId());
                mContext.startActivity(intent);
            }
        });
        helper.getView(R.id.iteam_reply_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, OthersHomeActivity.class);
                intent.putExtra("focusUserIds", item.getUserId());
                mContext.startActivity(intent);
            }
        });

    }

}
