/*
 * Binds the top-level comments (type 1) of a post. Each row gets its time, name, content, like
 * state and count, an avatar link and a nested list of replies. A delete button appears only when
 * the comment's userId matches the stored "userId". Like, unlike and delete each send an ApiServer
 * request through RxJava on the io scheduler and handle the result on the main thread. A status of
 * 0 updates the row's views and the bound item. The per-row array rowLike holds like state and
 * count, and the reply-tap handler passes it to CommentReplyDetailsActivity.
 */
package com.pririlix.sheshidu.adapter;

import android.content.Intent;
import android.icu.text.SimpleDateFormat;
import android.icu.util.Calendar;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.BaseDialog;
import com.pririlix.sheshidu.Utils.ImageUtils;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.activity.CommentReplyDetailsActivity;
import com.pririlix.sheshidu.activity.OthersHomeActivity;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.AddFollowBean;
import com.pririlix.sheshidu.bean.DynamiccomtentBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

public class DynamiccomtentAdapter extends BaseMultiItemQuickAdapter<DynamiccomtentBean.DataBean.RowsBean.DynamicComtentVOSBean, BaseViewHolder> {
    public DynamiccomtentAdapter(List<DynamiccomtentBean.DataBean.RowsBean.DynamicComtentVOSBean> data) {
        super(data);
        // Only type 1 is registered and bound. The nested replies are bound by
        // DynamicTwocomtentAdapter.
        addItemType(1, R.layout.iteam_onecommment);
    }
    /**
     * These fields are shared by every row. Each bind overwrites them, and each successful like or
     * unlike overwrites them again. The reply-tap handler sends each row's own values to the
     * details screen.
     */
    int isLikes,likeNum;
    @Override
    protected void convert(final BaseViewHolder helper, final DynamiccomtentBean.DataBean.RowsBean.DynamicComtentVOSBean item) {
        if (item == null) {
            return;
        }
        switch (item.getItemType()) {
            case 1:
                try {
                    // Same display rule as the reply rows: "MM-dd" for the current year,
                    // "yyyy-MM-dd" otherwise. A ParseException leaves the time view unset.
                    int currents = Calendar.getInstance().get(Calendar.YEAR);
                    String timestrings = item.getCreateTime();
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
                    Date date= sdf.parse(timestrings);
                    SimpleDateFormat formatyear= new SimpleDateFormat("yyyy");
                    String years=formatyear.format(date);
                    SimpleDateFormat formatmonth= new SimpleDateFormat("MM");
                    String monthes=formatmonth.format(date);
                    SimpleDateFormat formatday= new SimpleDateFormat("dd");
                    String days=formatday.format(date);
                    if(String.valueOf(currents).equals(years)){
                        helper.setText(R.id.one_time,monthes+"-"+days);
                    }else{
                        helper.setText(R.id.one_time,years+"-"+monthes+"-"+days);
                    }

                } catch (ParseException e) {
                    e.printStackTrace();
                }
                helper.setText(R.id.one_name,item.getNickName());
                helper.setText(R.id.one_content,item.getContent());
                isLikes=item.getIsLikes();
                likeNum=item.getLikeNum();
                // Index 0 is the like state and index 1 is the count. It is an array because the
                // listeners below must capture a final reference but still update the values. A
                // row bound as {0,4} becomes {1,5} after a successful like.
                final int[] rowLike={item.getIsLikes(),item.getLikeNum()};
               // A like state of 0 shows the "not liked" icon. Any other value shows the "liked"
               // icon.
               if(item.getIsLikes()==0){
                   helper.getView(R.id.one_like).setVisibility(View.GONE);
                    helper.getView(R.id.one_notlike).setVisibility(View.VISIBLE);
                }else{
                    helper.getView(R.id.one_like).setVisibility(View.VISIBLE);
                    helper.getView(R.id.one_notlike).setVisibility(View.GONE);
                }
                // The id is compared as text with the stored "userId", so only the current user's
                // own comments show delete.
                if(String.valueOf(item.getUserId()).equals(SpUtils.getString(mContext,"userId"))){
                    helper.getView(R.id.one_delete).setVisibility(View.VISIBLE);
                }else{
                    helper.getView(R.id.one_delete).setVisibility(View.GONE);
                }
                // DynamicTwocomtentAdapter reads this to build its summary line. Every bind of
                // this adapter rewrites the same key.
                SpUtils.putString(mContext,"counts",""+item.getReplyCount());
                helper.setText(R.id.one_likenumb,""+item.getLikeNum());
                ImageUtils.loadRoundImage(mContext, 0, item.getAvatarUrl(), R.mipmap.imag_icon_square, (ImageView) helper.getView(R.id.one_hearimag));
                // Opens the commenter's home screen with the user id under "focusUserIds".
                helper.getView(R.id.one_hearimag).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(mContext, OthersHomeActivity.class);
                        intent.putExtra("focusUserIds",item.getUserId());
                        mContext.startActivity(intent);
                    }
                });

                // The "not liked" icon sends a like request right away, without a confirmation
                // dialog.
                helper.getView(R.id.one_notlike).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ApiServer apiServer=RetrofitUtils.getIntance().create(ApiServer.class);
                        apiServer.inserOneComtentlike(item.getId())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<AddFollowBean>() {
                                    @Override
                                    public void accept(AddFollowBean s) throws Exception {
                                        try{

                                            // Only status 0 changes the state. Other statuses
                                            // leave the icons and count as they were and show no
                                            // toast.
                                            if(s.getStatus()==0){
                                                isLikes=rowLike[0]=1;
                                                helper.getView(R.id.one_like).setVisibility(View.VISIBLE);
                                                helper.getView(R.id.one_notlike).setVisibility(View.GONE);
                                                // The count comes from the bound item, and the new
                                                // state and count are written back to it. Liking an
                                                // unliked comment with 4 likes shows 5.
                                                if(item.getIsLikes()==0){
                                                    likeNum=rowLike[1]=item.getLikeNum()+1;
                                                    helper.setText(R.id.one_likenumb, (item.getLikeNum() + 1) + "");
                                                    item.setLikeNum(item.getLikeNum() + 1);
                                                }else{
                                                    likeNum=rowLike[1]=item.getLikeNum();
                                                    helper.setText(R.id.one_likenumb, item.getLikeNum() + "");
                                                }
                                                // This runs after the count branch because that
                                                // branch reads the old like state. If it ran first,
                                                // an unliked item would be treated as already liked,
                                                // and the count would not go up.
                                                item.setIsLikes(1);

                                                ToastUtil.showShort(mContext,""+s.getMsg());

                                            }

                                        } catch (JsonSyntaxException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        // A failed request is printed to standard output only. The
                                        // views and the item stay unchanged.
                                        System.out.print(throwable);
                                    }
                                });
                    }
                });

                helper.getView(R.id.one_like).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Unliking needs a confirmation first. The request is sent only from the
                        // OK callback, and the cancel listener is null.
                        new BaseDialog(mContext, "取消评论点赞", "您确定取消评论点赞吗？", "确定", "取消", new BaseDialog.OnOkClickListener() {
                            @Override
                            public void onOkClick() {
                                ApiServer apiServer=RetrofitUtils.getIntance().create(ApiServer.class);
                                apiServer.deleteOneComtentlike(item.getId())
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Consumer<AddFollowBean>() {
                                            @Override
                                            public void accept(AddFollowBean s) throws Exception {
                                                try{

                                                // As with liking, only status 0 changes the icons,
                                                // the count, the item and the shared fields.
                                                if(s.getStatus()==0){

                                                   isLikes=rowLike[0]=0;
                                                    helper.getView(R.id.one_like).setVisibility(View.GONE);
                                                    helper.getView(R.id.one_notlike).setVisibility(View.VISIBLE);
                                                    // This mirrors liking. A liked comment with 4 likes
                                                    // shows 3, and an item not liked keeps its own count.
                                                    if(item.getIsLikes()==1){
                                                        likeNum=rowLike[1]=item.getLikeNum()-1;
                                                        helper.setText(R.id.one_likenumb, (item.getLikeNum() - 1) + "");
                                                        item.setLikeNum(item.getLikeNum() - 1);
                                                    }else{
                                                        likeNum=rowLike[1]=item.getLikeNum();
                                                        helper.setText(R.id.one_likenumb, item.getLikeNum() + "");
                                                    }
                                                    // This is cleared after the count branch for the
                                                    // same reason as liking: the branch must see the old
                                                    // state 1 before it lowers the count.
                                                    item.setIsLikes(0);
                                                    ToastUtil.showShort(mContext,""+s.getMsg());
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
                    }
                });

                helper.getView(R.id.one_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deletion also waits for confirmation, and no request is sent on cancel.
                        new BaseDialog(mContext, "删除评论", "您确定删除评论吗？", "确定", "取消", new BaseDialog.OnOkClickListener() {
                            @Override
                            public void onOkClick() {
                                ApiServer apiServer = RetrofitUtils.getIntance().create(ApiServer.class);
                                apiServer.deleteMyComtent(item.getId())
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Consumer<AddFollowBean>() {
                                            @Override
                                            public void accept(AddFollowBean s) throws Exception {
                                                try{

                                                    if(s.getStatus()==0){
                                                        // The row is removed at this comment's position in
                                                        // the data as read when the response arrives, not
                                                        // when delete was tapped.
                                                        int pos=getData().indexOf(item);
                                                        // indexOf returns -1 when the item is no longer in
                                                        // the list. In that case remove is skipped instead
                                                        // of failing.
                                                        if(pos>=0){
                                                            remove(pos);
                                                        }
                                                        // This rebinds every row. That rewrites "counts" and
                                                        // the shared like fields from each row's item.
                                                        notifyDataSetChanged();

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
                    }
                });

                // The reply list must not be null. A new nested adapter is built on every bind
                // whenever the list has at least one reply.
                if(item.getComtentReplyList().size()>0){
                    RecyclerView recyclerView2 = helper.getView(R.id.recycoment);
                    recyclerView2.setLayoutManager(new LinearLayoutManager(mContext));
                    // The nested adapter is given this comment's reply list itself, not a copy
                    // made here.
                    DynamicTwocomtentAdapter myAdapter = new DynamicTwocomtentAdapter(item.getComtentReplyList());
                    recyclerView2.setAdapter(myAdapter);
                    //第一条回复使用二级评论布局
                    DynamiccomtentBean.DataBean.RowsBean.DynamicComtentVOSBean.ComtentReplyListBean myWaresBean2 = item.getComtentReplyList().get(0);
                    // Only the first reply has setTypes(2) called on it here, and 2 is the only
                    // type the nested adapter binds.
                    myWaresBean2.setTypes(2);
                    myAdapter.setmOnItemClickListener(new DynamicTwocomtentAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int postion) {
                            // Tapping a reply opens the details of the parent comment, not of the
                            // reply. Like state and count come from this row's own values.
                            Intent intent=new Intent(mContext,CommentReplyDetailsActivity.class);
                            intent.putExtra("username",item.getNickName());
                            intent.putExtra("userhead",item.getAvatarUrl());
                            intent.putExtra("usertime",item.getCreateTime());
                            intent.putExtra("usercount",item.getContent());
                            // These values include any successful like or unlike since the bind. A
                            // row bound as {0,4} and then liked sends 1 and 5.
                            intent.putExtra("userislike",rowLike[0]);
                            intent.putExtra("comentId",item.getId());
                            intent.putExtra("userlikenumb",rowLike[1]);
                            intent.putExtra("userId",item.getUserId());
                            mContext.startActivity(intent);
                        }
                    });

                }else{
                    ((RecyclerView) helper.getView(R.id.recycoment)).setAdapter(null);
                }
                break;
        }
    }

}
