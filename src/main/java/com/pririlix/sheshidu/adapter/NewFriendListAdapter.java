/*
 * Binds friend-request rows and handles their actions. Each row shows the nickname, a signature or
 * fallback text, sex and age badges, the first comma-separated avatar URL, and a status button
 * whose look depends on status 0, 1 or 2. Tapping the button of a status 0 row passes receiveId,
 * record id and sendId to the listener registered through OnItemBlackClickListener(...). Tapping
 * the row opens the verification screen for status 0 or the sender's home page for status 1. A
 * long press asks for confirmation, removes the row locally and then asks the server to delete the
 * record by id.
 */
package com.pririlix.sheshidu.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.BaseDialog;
import com.pririlix.sheshidu.Utils.DontDobleClickUtils;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.activity.CircleImageView;
import com.pririlix.sheshidu.activity.OthersHomeActivity;
import com.pririlix.sheshidu.activity.VerifyFriendsActivity;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.BlackListOutBean;
import com.pririlix.sheshidu.bean.NewFriendListBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

public class NewFriendListAdapter extends BaseQuickAdapter<NewFriendListBean.DataBean.RowsBean, BaseViewHolder> {
    /**
     * Context from the constructor, used for the button's drawables and colors; Glide, intents,
     * the dialog and toasts use the inherited mContext.
     */
    Context mcontext;

    public NewFriendListAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.mcontext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final NewFriendListBean.DataBean.RowsBean item) {
        final TextView Start = helper.getView(R.id.newfriendstart);
        // The button's original text colors are stored once per view, keyed by its own id, so
        // status 0 can restore them after a recycled view was greyed out for status 1 or 2.
        if (Start.getTag(R.id.newfriendstart) == null) {
            Start.setTag(R.id.newfriendstart, Start.getTextColors());
        }
        helper.setText(R.id.user_name, item.getNickName());
        //添加判断，若没有返回为空则显示为默认签名内容；
        if (item.getSignature().isEmpty()) {
            helper.setText(R.id.user_sign, "这个人很懒，什么都没留下");
        } else {
            helper.setText(R.id.user_sign, item.getSignature());
        }
        // Each status is checked separately; any value other than 0, 1 or 2 leaves the button as
        // the recycled view last showed it.
        if (item.getStatus() == 0) {
            Start.setBackground(mcontext.getDrawable(R.drawable.login_bg));
            helper.setText(R.id.newfriendstart, "添加");
            Start.setTextColor((ColorStateList) Start.getTag(R.id.newfriendstart));
        }
        if (item.getStatus() == 1) {
            helper.getView(R.id.newfriendstart).setBackground(null);
            helper.setText(R.id.newfriendstart, "已添加");
            Start.setTextColor(mcontext.getColor(R.color.black_50));
        }
        if (item.getStatus() == 2) {
            helper.getView(R.id.newfriendstart).setBackground(null);
            helper.setText(R.id.newfriendstart, "已忽略");
            Start.setTextColor(mcontext.getColor(R.color.black_50));
        }
        final LinearLayout mLlMans = helper.getView(R.id.usersexs_mans);
        final LinearLayout mLlWoman = helper.getView(R.id.usersexs_womans);
        final LinearLayout mLlNan = helper.getView(R.id.usersexs_age_layout);
        final TextView mTvWomanAge = helper.getView(R.id.usersexs_womans_age);
        final TextView mTvMenAge = helper.getView(R.id.usersexs_mans_age);
        int sex = item.getSex();
        // When age and sex are both 0, sex is 0 here, so the final branch runs and hides all three
        // sex and age layouts.
        if (0 == item.getAge() && 0 == item.getSex()) {
            if (sex == 1) {
                //男
                mLlNan.setVisibility(View.GONE);
                mLlMans.setVisibility(View.VISIBLE);
            } else if (sex == 2) {
                //女
                mLlNan.setVisibility(View.GONE);
                mLlWoman.setVisibility(View.VISIBLE);
            } else {
                //未知，年龄加性别都没有返回值
                //将性别年龄隐藏起来
                mLlMans.setVisibility(View.GONE);
                mLlWoman.setVisibility(View.GONE);
                mLlNan.setVisibility(View.GONE);
            }
        } else {
            //性别为1时显示男，隐藏女和无性别的年龄栏
            if (sex == 1) {
                mLlMans.setVisibility(View.VISIBLE);
                mLlWoman.setVisibility(View.GONE);
                mLlNan.setVisibility(View.GONE);
                // An age of 0 means no age: the sex badge still shows, and only its age text is
                // hidden.
                if (item.getAge() == 0) {
                    mTvMenAge.setVisibility(View.GONE);
                } else {
                    mTvMenAge.setVisibility(View.VISIBLE);
//年龄数字获取出来的时候为int类型，这里需要将其转化为string类型
                    helper.setText(R.id.usersexs_mans_age, item.getAge() + "");
                }
                //性别为2时显示女
            } else if (sex == 2) {
                mLlWoman.setVisibility(View.VISIBLE);
                mLlNan.setVisibility(View.GONE);
                mLlMans.setVisibility(View.GONE);

                if (item.getAge() == 0) {
                    mTvWomanAge.setVisibility(View.GONE);
                } else {
                    mTvWomanAge.setVisibility(View.VISIBLE);
                    helper.setText(R.id.usersexs_womans_age, item.getAge() + "");
                }
            } else {
                mLlMans.setVisibility(View.GONE);
                mLlWoman.setVisibility(View.GONE);
                if (item.getAge() == 0) {
                    mLlNan.setVisibility(View.GONE);
                } else {
//性别未知但有年龄，只显示年龄
                    mLlNan.setVisibility(View.VISIBLE);
                    helper.setText(R.id.usersexs_age, item.getAge() + "");
                }
            }
        }


        // The avatar field may hold several comma-separated URLs; only the first is loaded and
        // passed on, and a value with no comma gives a one-element list.
        final List<String> avatarUrlList = Arrays.asList(item.getAvatarUrl().split(","));
        Glide.with(mContext).load(avatarUrlList.get(0))
                .placeholder(R.mipmap.icon_default_imag)
                .dontAnimate()
                .error(R.mipmap.icon_default_imag)
                .into((CircleImageView) helper.getView(R.id.user_imag));
        Start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action runs only when DontDobleClickUtils.isFastClick() returns true, and
                // only for status 0; the button does nothing for status 1 and 2.
                if (DontDobleClickUtils.isFastClick()) {
                    if (item.getStatus() == 0) {
                        mOnItemfClickListener.onItemClick(String.valueOf(item.getReceiveId()), String.valueOf(item.getId()), String.valueOf(item.getSendId()));
                    }
                }
            }
        });
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DontDobleClickUtils.isFastClick()) {

                    if (item.getStatus() == 0) {

                        // The record's fields go in as string extras; sex, age and the three ids
                        // are converted with String.valueOf.
                        Intent intent = new Intent(mContext, VerifyFriendsActivity.class);
                        intent.putExtra("userImage", avatarUrlList.get(0).trim());
                        intent.putExtra("userName", item.getNickName());
                        intent.putExtra("userSex", String.valueOf(item.getSex()));
                        intent.putExtra("userAge", String.valueOf(item.getAge()));

                        intent.putExtra("userSign", item.getSignature());
                        intent.putExtra("userRamark", item.getRemarks());
                        intent.putExtra("userSqlId", String.valueOf(item.getId()));
                        intent.putExtra("userId", String.valueOf(item.getReceiveId()));
                        intent.putExtra("userSendId", String.valueOf(item.getSendId()));
                        mContext.startActivity(intent);
                    } else if (item.getStatus() == 1) {
                        // focusUserIds is put as a Long, so the receiver has to read it as a long
                        // extra; jumpTypes is the string "1".
                        Intent intent = new Intent(mContext, OthersHomeActivity.class);
                        intent.putExtra("focusUserIds", Long.valueOf(item.getSendId()));
                        intent.putExtra("jumpTypes", "1");
                        mContext.startActivity(intent);
                    }

                }

            }
        });
        helper.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The position is read when OK is pressed. The row is removed and the list redrawn
                // before the request is sent, so a failed delete shows a toast but does not
                // restore the row.
                new BaseDialog(mContext, "删除记录", "您确定删除这条记录吗？", "确定", "取消", new BaseDialog.OnOkClickListener() {
                    @Override
                    public void onOkClick() {
                        remove(helper.getAdapterPosition());
                        notifyDataSetChanged();
                        httpdeleteArecord(Long.valueOf(item.getId()));
                    }
                }, null).show();
                // Returning true consumes the long press, so the item click does not run on
                // release.
                return true;
            }
        });

    }

    public interface OnItemBlackClickListener {
        void onItemClick(String receiveId, String recordId, String sendId);
    }

    private OnItemBlackClickListener mOnItemfClickListener;

    public void OnItemBlackClickListener(OnItemBlackClickListener OnItemfClickListener) {
        this.mOnItemfClickListener = OnItemfClickListener;
    }

    /**
     * Deletes one request record by id. Every reply that parses shows its message as a toast. A
     * reply that is not JSON and a network error show a failure toast.
     */
    private void httpdeleteArecord(Long ID) {
        // The request runs on the IO scheduler and results are delivered on the main thread, where
        // the toasts are shown.
        RetrofitUtils.getIntance().create(ApiServer.class).deleteById(ID).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        // An OkHttp response body can be read only once, so it is kept as a string
                        // before parsing.
                        String str = responseBody.string().toString();
                        try {
                            BlackListOutBean blackListOutBean = new Gson().fromJson(str, BlackListOutBean.class);
                            // Status 0 and any other status both toast the server's message.
                            if (blackListOutBean.getStatus() == 0) {
                                ToastUtil.showShort(mContext, blackListOutBean.getMsg());
                            } else {
                                ToastUtil.showShort(mContext, blackListOutBean.getMsg());
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            ToastUtil.showShort(mContext, "删除失败");

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        System.out.print(throwable);
                        ToastUtil.showShort(mContext, "删除失败");
                    }
                });
    }

}
