/*
 * Shows one comment with its replies and lets the user like or unlike that comment, reply to it or
 * to one of its replies, and report a reply. Intent extras fill the header. The presenter fetches
 * a page of replies and passes it to showData, which feeds the adapter and the shared rows list.
 * Tapping a reply opens a popup whose choices either switch the send target through istoComent,
 * otherCommentId, otherUserId and replyNickName, or open the report screen. Sending posts JSON
 * and, on success, asks the presenter for the list again. A 500 ms poll shows the send button only
 * while the keyboard is open, and dispatchTouchEvent hides the keyboard on taps outside the input.
 */
package com.pririlix.sheshidu.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.icu.text.SimpleDateFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.Dialog.LoadingDialog;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.BaseDialog;
import com.pririlix.sheshidu.Utils.DyTimesUtils;
import com.pririlix.sheshidu.Utils.ImageUtils;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.adapter.CommentReplyAdapter;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.AddFollowBean;
import com.pririlix.sheshidu.bean.BlackListOutBean;
import com.pririlix.sheshidu.bean.CommentReplyBean;
import com.pririlix.sheshidu.bean.DeleteArecordBean;
import com.pririlix.sheshidu.contract.ReplycommentContract;
import com.pririlix.sheshidu.presenter.ReplycommentPresentre;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 评论详情
 */
public class CommentReplyDetailsActivity extends BaseActivity implements ReplycommentContract.IReplycommentView{
    /**
     * Nickname of the reply being answered; set when Comment is chosen in the popup and cleared to
     * empty after a top-level tap or a successful send. showSoftInput uses it for the hint only
     * when it is non-empty.
     */
    String replyNickName;
    @BindView(R.id.base_back)
    FrameLayout baseBack;
    @BindView(R.id.base_backimg)
    ImageView baseBackimg;
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.rply_hearimag)
    RoundedImageView rplyHearimag;
    @BindView(R.id.rply_name)
    TextView rplyName;
    @BindView(R.id.rply_content)
    TextView rplyContent;
    @BindView(R.id.rply_like)
    ImageView rplyLike;
    @BindView(R.id.rply_notlike)
    ImageView rplyNotlike;
    @BindView(R.id.rply_delete)
    TextView rplyDelete;
    @BindView(R.id.rply_likenumb)
    TextView rplyLikenumb;
    @BindView(R.id.rply_time)
    TextView rplyTime;
    @BindView(R.id.editext_commet)
    EditText editextCommet;
    @BindView(R.id.commet_send)
    TextView commetSend;
    @BindView(R.id.Replyrecycle)
    RecyclerView Replyrecycle;
    /**
     * Chooses the send target in onViewClicked: true sends to comentId and userId, false sends to
     * otherCommentId and otherUserId. After a successful reply it stays false until the input is
     * tapped again, so the next send goes to the same reply.
     */
    private boolean istoComent = true;
    /**
     * Handle of the keyboard poll started in checkSoftInput; onDestroy disposes it so the interval
     * stops calling into the views.
     */
    private Disposable mImageSubscribe;
    /**
     * Id of the comment shown in the header, read in initView with default 0; intData and every
     * list request use it, so initView must run first.
     */
    long comentId ;
    long userId ;
    /**
     * Target of a reply to a reply; copied from the tapped row when Comment is chosen in the
     * popup.
     */
    long otherCommentId ;
    long otherUserId ;
    /*点击弹窗*/
    private View mMenuView;
    PopupWindow commentPopWindow;
    TextView tv_content;
    TextView popCommnet_Comment;
    TextView popCommnet_report;
     /**
      * Like count shown in rplyLikenumb; changed by one only when the like state really flips.
      */
     int userlikenumb;
     /**
      * 0 means not liked; initView treats any other value as liked, and the like handlers set it
      * back to exactly 1 or 0.
      */
     int userislike;
    LinearLayoutManager linearLayoutManager;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    @BindView(R.id.resh_img)
    ImageView reshImg;
    /**
     * Delivers reply pages to showData through the attachView callback.
     */
    ReplycommentPresentre replycommentPresentre;
    /**
     * Reset to 1 on refresh and after a successful send; load-more does not advance it.
     */
    private int page = 1;
    /**
     * Grows by 20 on each load-more, so each request asks for page 1 with a larger size: after two
     * load-mores it is 60. showData compares the returned row count with it to decide whether more
     * data exists.
     */
    private int pagesize = 20;
    /**
     * Shown when a reply is sent; dismissed in showData after the list reloads, or in
     * httpToUserComment on a non-zero status or a network error.
     */
    LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Fills the header from intent extras (name, content, like count and state, user id, avatar,
     * time) and wires the input and the like and unlike icons. It also starts the keyboard poll,
     * which runs until onDestroy.
     */
    @Override
    protected void initView() {
        Glide.with(this).asGif().load(R.drawable.refersh_ssd).into(reshImg);
        checkSoftInput();
        loadingDialog = new LoadingDialog(this, "发布评论中...");
        ButterKnife.bind(this);
        baseTitle.setText("评论详情");
        baseTitle.setTextColor(Color.parseColor("#000000"));
        // A missing extra gives 0, which is then used as the comment id in every request.
        comentId = getIntent().getLongExtra("comentId",0);
         userlikenumb= getIntent().getIntExtra("userlikenumb",0);
        rplyName.setText(getIntent().getStringExtra("username"));
        rplyContent.setText(getIntent().getStringExtra("usercount"));
        rplyLikenumb.setText(userlikenumb+"");
         userislike= getIntent().getIntExtra("userislike",0);
        userId = getIntent().getLongExtra("userId",0);
        // The time extra must be in yyyy-MM-dd HH:mm:ss form. timeUtile returns a label: the year
        // label gives date and time without seconds, the month label gives month, day and time,
        // and any other label is shown as returned.
        try {
            if (getIntent().getStringExtra("usertime")!=null){
                SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date formatDateTime = sdf2.parse(getIntent().getStringExtra("usertime"));
                /*时间*/
                if (DyTimesUtils.timeUtile(formatDateTime).equals("年时间")){
                    SimpleDateFormat simpleDateFormat =  new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    rplyTime.setText(simpleDateFormat.format(formatDateTime));
                }else if (DyTimesUtils.timeUtile(formatDateTime).equals("月时间")){
                    SimpleDateFormat simpleDateFormat =  new SimpleDateFormat("MM-dd HH:mm");
                    rplyTime.setText(simpleDateFormat.format(formatDateTime));
                }else {
                    rplyTime.setText(DyTimesUtils.timeUtile(formatDateTime));
                }
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Exactly one of the two icons is visible at a time; each icon's click handler swaps them
        // back.
        if (userislike==0){
            rplyNotlike.setVisibility(View.VISIBLE);
            rplyLike.setVisibility(View.GONE);
        }else {
            rplyNotlike.setVisibility(View.GONE);
            rplyLike.setVisibility(View.VISIBLE);
        }
        ImageUtils.loadRoundImage(this,
                0, getIntent().getStringExtra("userhead"),
                R.mipmap.icon_default_imag,
                rplyHearimag);
        /*留下你的精彩评论*/
        editextCommet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                istoComent = true;
                editextCommet.setHint("留下你的精彩评论");
                replyNickName = "";
            }
        });
        /*点赞*/
        rplyNotlike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RetrofitUtils.getIntance()
                        .create(ApiServer.class)
                        .inserOneComtentlike(comentId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<AddFollowBean>() {
                            @Override
                            public void accept(AddFollowBean resBean) throws Exception {
                                try {
                                    if (resBean.getStatus() == 0) {
                                        rplyLike.setVisibility(View.VISIBLE);
                                        rplyNotlike.setVisibility(View.GONE);
                                        if (userislike == 0) {
                                            userlikenumb = userlikenumb + 1;
                                            rplyLikenumb.setText(userlikenumb + "");
                                        } else {
                                            rplyLikenumb.setText(userlikenumb + "");
                                        }
                                        userislike = 1;
                                        EventBus.getDefault().post("likes");
                                    }
                                } catch (JsonSyntaxException e) {
                                    e.printStackTrace();
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Network errors are only printed; icons and count stay as they
                                // were.
                                System.out.print(throwable);
                            }
                        });
            }
        });

        /*取消点赞*/
        rplyLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseDialog dialog = new BaseDialog(mContext, "取消评论点赞", "您确定取消评论点赞吗？", "确定", "取消",
                        new BaseDialog.OnOkClickListener() {
                            @Override
                            public void onOkClick() {

                                RetrofitUtils.getIntance()
                                        .create(ApiServer.class)
                                        .deleteOneComtentlike(comentId)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Consumer<AddFollowBean>() {
                                            @Override
                                            public void accept(AddFollowBean resBean) throws Exception {
                                                try {
                                                    if (resBean.getStatus() == 0) {
                                                        rplyLike.setVisibility(View.GONE);
                                                        rplyNotlike.setVisibility(View.VISIBLE);
                                                        if (userislike == 1) {
                                                            userlikenumb = userlikenumb - 1;
                                                            rplyLikenumb.setText(userlikenumb + "");
                                                        } else {
                                                            rplyLikenumb.setText(userlikenumb + "");
                                                        }
                                                        userislike = 0;
                                                        EventBus.getDefault().post("likes");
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
                        }, null);

                dialog.show();
            }
        });
    }
    /**
     * Needs comentId from initView. It builds the popup views, attaches the presenter, requests
     * page 1 of size 20, sets the list layout and adapter listeners, and wires pull-to-refresh and
     * load-more.
     */
    @Override
    protected void intData() {
        /*弹窗数据*/
        mMenuView = ((LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.comment_pop, null);
        popCommnet_Comment = mMenuView.findViewById(R.id.popCommnet_Comment);
        popCommnet_report = mMenuView.findViewById(R.id.popCommnet_report);
        tv_content = mMenuView.findViewById(R.id.tv_content);

        // Any request result reaches showData, which replaces rows and the adapter data.
        replycommentPresentre=new ReplycommentPresentre();
        replycommentPresentre.attachView(this::showData);
        replycommentPresentre.requestReplycommentData(comentId,page,pagesize);
       linearLayoutManager=new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
       Replyrecycle.setLayoutManager(linearLayoutManager);
        /*评论回复列表*/
         commentReplyAdapter=new CommentReplyAdapter(this,R.layout.iteam_commentreply,getIntent().getStringExtra("username"));
        // Each tap builds a new full-screen popup over the shared mMenuView showing the tapped
        // reply. Any exception here is caught and printed, so the tap then does nothing.
        commentReplyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        try {
                            // istoComent is cleared only when Comment is chosen in the popup.
                            // otherCommentId and otherUserId keep their previous values, 0 at
                            // first, until Comment is chosen.
                            // A new PopupWindow is made per tap, but it reuses the single
                            // mMenuView inflated in intData. Its listeners are reassigned here so
                            // they capture the current position.
                            commentPopWindow = new PopupWindow(mContext);
                            // rows holds the list last given to showData, so position indexes the
                            // data currently shown.
                            tv_content.setText(rows.get(position).getNickName() + ": " + rows.get(position).getContent());
                            //评论
                            popCommnet_Comment.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    commentPopWindow.dismiss();
                                    istoComent = false;
                                    otherCommentId = rows.get(position).getCommentId();
                                    otherUserId = rows.get(position).getUserId();
                                    replyNickName = rows.get(position).getNickName();
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            showSoftInput();
                                        }
                                    }, 100);

                                }
                            });
                            //举报
                            popCommnet_report.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mBundle = new Bundle();
                                    mBundle.putString("other", "评论回复");

                                    mBundle.putString("nickName", rows.get(position).getNickName());
                                    mBundle.putLong("ids", rows.get(position).getId());
                                    mBundle.putLong("nickId", rows.get(position).getUserId());

                                    skipActivity(ReportActivit.class);
                                    commentPopWindow.dismiss();
                                }
                            });

                            // Together with setFocusable below, a touch outside the popup window
                            // can close it and key events go to the popup.
                            commentPopWindow.setOutsideTouchable(true);
                            mMenuView.setOnTouchListener(new View.OnTouchListener() {
                                public boolean onTouch(View v, MotionEvent event) {
                                    // The top edge of popCommnet_layout serves as the vertical
                                    // limit. An ACTION_UP above it dismisses the popup.
                                    int height = mMenuView.findViewById(R.id.popCommnet_layout).getTop();
                                    int y = (int) event.getY();
                                    int x = (int) event.getX();
                                    if (event.getAction() == MotionEvent.ACTION_UP) {
                                        if (y < height) {
                                            commentPopWindow.dismiss();
                                        }
                                    }
                                    // Returning true consumes every touch on the menu view, so
                                    // touches do not pass to views beneath it.
                                    return true;
                                }
                            });
                            // 设置弹窗的View
                            commentPopWindow.setContentView(mMenuView);
                            // With clipping off the popup may extend past the screen edges, so
                            // MATCH_PARENT in both directions covers the whole window.
                            commentPopWindow.setClippingEnabled(false);
                            commentPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                            // 设置弹窗的高
                            commentPopWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                            commentPopWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                            // 设置弹窗可点击
                            commentPopWindow.setFocusable(true);
                            // 实例化一个ColorDrawable颜色为半透明
                            ColorDrawable dw = new ColorDrawable(0xb0000000);

                            commentPopWindow.setBackgroundDrawable(dw);
                            // Anchored to the keyboard_layout view at bottom center with no
                            // offset.
                            commentPopWindow.showAtLocation((View) findViewById(R.id.keyboard_layout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
        });

        // Resets to page 1 and re-requests with the current pagesize. The refresh spinner is ended
        // at once rather than when the data arrives.
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                replycommentPresentre.requestReplycommentData(comentId,page,pagesize);
                smartLayout.finishRefresh(true);
            }
        });

        // Load-more enlarges pagesize instead of advancing page: 20 becomes 40, and the response
        // replaces the list with up to 40 rows from page 1.
        smartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pagesize=pagesize+20;
                replycommentPresentre.requestReplycommentData(comentId,page,pagesize);
                smartLayout.finishLoadMore(true);
            }
        });
    }

    /**
     * Back closes the screen. Send trims the text, rejects empty input with a toast, and otherwise
     * sends to the target chosen by istoComent. The field is cleared as soon as the request
     * starts, before the server answers.
     */
    @OnClick({R.id.base_backimg, R.id.commet_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_backimg:
                finish();
                break;
            case R.id.commet_send:
                if (!editextCommet.getText().toString().trim().isEmpty()) {
                    if (istoComent){
                        httpToUserComment(comentId, userId, editextCommet.getText().toString().trim());
                    }else {
                        httpToUserComment( otherCommentId, otherUserId, editextCommet.getText().toString().trim());
                    }
                    editextCommet.setText("");
                } else {
                    ToastUtil.showShort(this, "评论内容不能为空");
                }
                break;
        }
    }
    /**
     * Created in intData; showData and the item click listener both use it.
     */
    CommentReplyAdapter commentReplyAdapter;
    /*发送评论回复*/
    private void httpToUserComment(long CommentId, long userId, String con) {
        loadingDialog.show();
        DeleteArecordBean bean = new DeleteArecordBean();
        bean.setReplyUserId(userId);
        bean.setCommentId(CommentId);
        bean.setContent(con);
        Gson gson = new Gson();
        String requestBodyJson = gson.toJson(bean);
        RetrofitUtils.getIntance()
                .create(ApiServer.class)
                .CommentReply(RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), requestBodyJson))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody resBean) throws Exception {
                        // A response body can be read only once, so the text is kept in a string
                        // before parsing.
                        String responeadatajson = resBean.string().toString();
                        try {
                            BlackListOutBean yongHuBase = new Gson().fromJson(responeadatajson, BlackListOutBean.class);
                            if (yongHuBase.getStatus() == 0) {
                                page = 1;
                                replycommentPresentre.requestReplycommentData(comentId,page,pagesize);
                                editextCommet.setHint("留下你的精彩评论");
                                replyNickName = "";
                                ToastUtil.showShort(CommentReplyDetailsActivity.this, yongHuBase.getMsg());

                            } else {
                                loadingDialog.dismiss();
                                ToastUtil.showShort(CommentReplyDetailsActivity.this, yongHuBase.getMsg());

                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();

                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        loadingDialog.dismiss();
                        System.out.print(throwable);

                    }
                });
    }

    /**
     * Called with each presenter result. On status 0 it replaces rows and the adapter data. Fewer
     * rows than pagesize, for example 25 when pagesize is 40, marks the list as having no more
     * data. An empty list shows the empty layout. The loading dialog is dismissed whatever the
     * status.
     */
    @Override
    public void showData(CommentReplyBean bean) {
        if (bean.getStatus() == 0) {
            rows = bean.getData().getRows();
            commentReplyAdapter.setNewData(rows);
            if (bean.getData().getRows().size() < pagesize) {
                smartLayout.finishLoadMoreWithNoMoreData();
            } else {
                commentReplyAdapter.loadMoreComplete();
            }
            Replyrecycle.setAdapter(commentReplyAdapter);
            if (bean.getData().getRows().size()<=0){
                Replyrecycle.setAdapter(commentReplyAdapter);
                commentReplyAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_normal, (ViewGroup) Replyrecycle.getParent(), false));
            }


        }
        loadingDialog.dismiss();
    }

    /*查询评论详情信息*/
    private void httpQueryCommentReply(Boolean b) {
        RetrofitUtils.getIntance()
                .create(ApiServer.class)
                .queryCommentDetails(comentId,page,pagesize)//评论id
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CommentReplyBean>() {
                    @Override
                    public void accept(CommentReplyBean resBean) throws Exception {

                        try {
                            if (resBean.getStatus() == 0) {
                                if (resBean.getData().getRows().size()>0){
                                    setData(b, (ArrayList<CommentReplyBean.DataBean.RowsBean>) resBean.getData().getRows());
                                    rows = resBean.getData().getRows();
                                    Replyrecycle.setAdapter(commentReplyAdapter);
                                    commentReplyAdapter.notifyDataSetChanged();
                                }else {
                                    Replyrecycle.setAdapter(commentReplyAdapter);
                                    commentReplyAdapter.setEmptyView(LayoutInflater.from(CommentReplyDetailsActivity.this).inflate(R.layout.empty_normal, (ViewGroup) Replyrecycle.getParent(), false));

                                }

                            } else if (resBean.getStatus() == 401) {
                                SpUtils.putString(CommentReplyDetailsActivity.this, "token", "");
                                Intent intent = new Intent(CommentReplyDetailsActivity.this, MainActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                ToastUtil.showShort(CommentReplyDetailsActivity.this, "" + resBean.getMsg());
                            } else {
                                ToastUtil.showShort(CommentReplyDetailsActivity.this, "" + resBean.getMsg());
                            }
                            smartLayout.finishRefresh(true);
                            smartLayout.finishLoadMore(true);
                        } catch (JsonSyntaxException e) {
                            if (smartLayout != null) {
                                smartLayout.finishRefresh(false);
                                smartLayout.finishLoadMore(false);
                            }
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        if (smartLayout != null) {
                            smartLayout.finishRefresh(false);
                            smartLayout.finishLoadMore(false);
                        }
                        System.out.print(throwable);
                    }
                });
    }

    /**
     * Shared between showData, which assigns it, and the item click listener, which reads rows by
     * position.
     */
    List<CommentReplyBean.DataBean.RowsBean> rows;

    private void setData(Boolean b, ArrayList<CommentReplyBean.DataBean.RowsBean> list) {
        page++;
        int size = list.size();
        if (b) {

            commentReplyAdapter.setNewData(list);
        } else {
            if (size > 0) {
                commentReplyAdapter.addData(list);
            }
        }
        if (size < pagesize) {
            commentReplyAdapter.loadMoreEnd(b);
        } else {
            commentReplyAdapter.loadMoreComplete();
        }
    }
    /***
     * @Description: 显示输入法
     **/
    public void showSoftInput() {
        if (!replyNickName.isEmpty()) {
            editextCommet.setHint("回复@" + replyNickName + "的评论:");
        }
        editextCommet.requestFocus();
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(editextCommet, InputMethodManager.SHOW_IMPLICIT);
    }

    /***
     * @Description: 检查键盘状态
     **/
    private void checkSoftInput() {
        try {
            mImageSubscribe = Observable.interval(500, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            inputMethodSate(CommentReplyDetailsActivity.this);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            throwable.printStackTrace();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /***
     * @Description: 判断键盘状态，并作出相应更改
     **/
    public void inputMethodSate(Context context) {
        boolean open = false;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
            try {
                // The keyboard's height is the part of the screen that it covers: the screen's
                // height less the bottom of the window's visible frame.
                Rect rect = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                // On a 2000 px screen with a visible bottom of 1200 the covered height is 800, so
                // open; with a visible bottom of 1960 it is 40, so closed.
                int rewHeight = context.getResources().getDisplayMetrics().heightPixels - rect.bottom;
                if (rewHeight > 100) {  // 如果键盘的影藏了，这个高度一定会不一样。 100是个临界值，防抖
                    open = true;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The send button is visible only while the keyboard is judged open.
        if (open) {
            commetSend.setVisibility(View.VISIBLE);

        } else {
            commetSend.setVisibility(View.GONE);
        }
    }

    //确保点击空白也会将键盘影藏
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (!inRangeOfView(commetSend, ev)) {
                View v = getCurrentFocus();
                if (isShouldHideInput(v, ev)) {
                    hideSoftInput(v.getWindowToken());
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击EditText时则不能隐藏
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            // 获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    /**
     * Uses the view's on-screen position, and its edges count as inside because the comparisons
     * are inclusive.
     */
    private boolean inRangeOfView(View view, MotionEvent ev) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        return !(ev.getX() < x || ev.getX() > (x + view.getWidth()) || ev.getY() < y || ev.getY() > (y + view
                .getHeight()));
    }

    /**
     * A null token, when no view has focus, skips the call. HIDE_NOT_ALWAYS leaves a keyboard that
     * was opened explicitly.
     */
    private void hideSoftInput(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 停止键盘状态轮询
        if (mImageSubscribe != null) {
            mImageSubscribe.dispose();
        }
        replycommentPresentre.detachView(this::showData);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_comment_reply_details;
    }
}
