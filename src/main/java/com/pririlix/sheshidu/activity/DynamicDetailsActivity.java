/*
 * Shows one dynamic post with its media, topics, location and counters, lets the user like,
 * collect, share, follow, report, hide or delete it, and lists and posts comments and replies.
 * initView reads dynamicsId from the intent and starts two presenter requests: the post returns in
 * DynamiccomtentData, which fills most views and stores the loaded row in rows, and the comment
 * page returns in showData, which fills the adapter and newCommentrows. The like, collect, share,
 * send and report handlers read rows.get(0), so they depend on the post having loaded; on success
 * they swap paired shown/hidden views and post string events such as "ifComment" and "clickZan" on
 * EventBus. notifyLike is subscribed here and reloads both requests on "clickZan" or "likes", so
 * the activity refreshes itself after its own like actions. A 500 ms poll shows the send button
 * only while the soft keyboard is up, and istoComent, commentId and toUserId decide whether
 * sending posts a top-level comment or a reply.
 */
package com.pririlix.sheshidu.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.icu.text.SimpleDateFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.util.TypedValue;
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
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.Dialog.LoadingDialog;
import com.pririlix.sheshidu.Dialog.SharePopwindow;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.BaseDialog;
import com.pririlix.sheshidu.Utils.ColorInfo;
import com.pririlix.sheshidu.Utils.DyTimesUtils;
import com.pririlix.sheshidu.Utils.NineGridImage.ninegrild.GlideImageLoader;
import com.pririlix.sheshidu.Utils.NineGridImage.ninegrild.NineGirdImageContainer;
import com.pririlix.sheshidu.Utils.NineGridImage.ninegrild.NineGridView;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.SearchUtils.FlowLayout;
import com.pririlix.sheshidu.Utils.SearchUtils.TagAdapter;
import com.pririlix.sheshidu.Utils.SearchUtils.TagFlowLayout;
import com.pririlix.sheshidu.Utils.SpMainLocationUtils;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.Utils.gsyvideoplayer.SimplePlayerVideoPlayerActivity;
import com.pririlix.sheshidu.adapter.HomeFollowAdapter;
import com.pririlix.sheshidu.adapter.OnecomtentAdapter;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.AddFollowBean;
import com.pririlix.sheshidu.bean.BlackListOutBean;
import com.pririlix.sheshidu.bean.CommentBean;
import com.pririlix.sheshidu.bean.DeleteArecordBean;
import com.pririlix.sheshidu.bean.DynamiccomtentBean;
import com.pririlix.sheshidu.bean.MyFavoriteBean;
import com.pririlix.sheshidu.bean.NineGridBean;
import com.pririlix.sheshidu.contract.DynamiccomtentContract;
import com.pririlix.sheshidu.contract.RecommentContract;
import com.pririlix.sheshidu.presenter.DynamiccomtentPresenter;
import com.pririlix.sheshidu.presenter.RecommentPresentre;
import com.plattysoft.leonids.ParticleSystem;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Acts as the view for both presenters: DynamiccomtentData and DynamiccomtentErrorData receive the
 * post request's outcome, showData and showErrorData receive the comment request's outcome, and
 * all four run on the main thread where they touch views directly.
 */
public class DynamicDetailsActivity extends BaseActivity implements DynamiccomtentContract.IDynamiccomtentView, RecommentContract.IRecommentView {

    /**
     * Page number sent with each comment request. The refresh, sort, post-comment and notifyLike
     * paths reset it to 1 before requesting; setData is the only place that increments it.
     */
    private int pagetnum = 1;
    /**
     * Rows asked for per comment request. It starts at 20 and each load-more adds 20, and no shown
     * path lowers it, so a later refresh or sort switch still requests the enlarged size, for
     * example 60 after two load-mores.
     */
    private int pagesize = 20;
    /**
     * true sends the typed text as a top-level comment on the dynamic; false sends it as a reply
     * to commentId and toUserId. Choosing reply sets it false; tapping the comment
     * box, or opening with isComments "true", sets it true.
     */
    private boolean istoComent = true;
    @BindView(R.id.detail_page_above_container)
    LinearLayout detailPageAboveContainer;
    @BindView(R.id.fl_tfl)
    TagFlowLayout fl_tfl;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.error_ll)
    LinearLayout errorLl;
    @BindView(R.id.commet_fenxiang)
    ImageView commetFenxiang;
    @BindView(R.id.commet_fenxiangtv)
    TextView commetFenxiangtv;
    @BindView(R.id.commet_notshoucang)
    ImageView commetNotshoucang;
    @BindView(R.id.commet_shoucang)
    ImageView commetShoucang;
    @BindView(R.id.btn_send)
    TextView btnSend;
    @BindView(R.id.dynamic_circle_follow)
    TextView dynamicCircleFollow;
    @BindView(R.id.dynamic_circle_follows)
    TextView dynamicCircleFollows;
    /**
     * Report and hide menu window; intData creates it and DynamicPhotoPopWin configures it with
     * mMenuViews as content each time it is opened.
     */
    PopupWindow DynamicpopupWindow;
    private SharePopwindow sharePopwindow;
    View mMenuViews;
    TextView btn_pick_photo;
    TextView btn_cancel;
    @BindView(R.id.location_tv)
    TextView locationTv;
    @BindView(R.id.dynamic_contexts)
    TextView dynamicContexts;
    @BindView(R.id.dynamic_commet)
    EditText dynamicCommet;
    @BindView(R.id.dynamic_hot)
    TextView dynamicHot;
    @BindView(R.id.ll_ping)
    LinearLayout llPing;
    @BindView(R.id.netScrollow)
    NestedScrollView netScrollow;
    @BindView(R.id.hot_ll)
    LinearLayout hotLl;
    @BindView(R.id.refreshs)
    LinearLayout keyboardLayout;
    @BindView(R.id.delete)
    TextView delete;
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.baseright_layout)
    FrameLayout baserightLayout;
    /**
     * Long-press menu for a comment. One instance, created in intData, is reused for every
     * long-press, and its reply and report listeners are rebound on each press so they capture the
     * pressed position.
     */
    PopupWindow commentPopWindow;
    private View mMenuView;
    TextView pop_Poorcontent;
    TextView pop_shieldUser;
    TextView pop_uninterested;
    TextView popCommnet_Comment;
    TextView popCommnet_report;
    @BindView(R.id.dynamic_circle_name)
    TextView dynamicCircleName;
    @BindView(R.id.dynamic_circle_time)
    TextView dynamicCircleTime;
    @BindView(R.id.coment_sum)
    TextView comentSum;
    @BindView(R.id.videoimg)
    ImageView videoimg;
    @BindView(R.id.playerbutton)
    ImageView playerbutton;
    @BindView(R.id.home_vido_dynamiclayout)
    RelativeLayout homeVidoDynamiclayout;
    @BindView(R.id.ninegrid)
    NineGridView ninegrid;
    @BindView(R.id.base_back)
    FrameLayout baseBack;
    @BindView(R.id.dynamic_all)
    TextView dynamicAll;
    @BindView(R.id.dynamic_hot1)
    TextView dynamicHot1;
    @BindView(R.id.include_id)
    RelativeLayout includeId;
    @BindView(R.id.resh_img)
    ImageView reshImg;
    @BindView(R.id.ninegrid_layout)
    LinearLayout ninegridLayout;
    @BindView(R.id.notlike)
    ImageView notlike;
    @BindView(R.id.like)
    ImageView like;
    @BindView(R.id.dynamic_follow)
    TextView dynamicFollow;
    @BindView(R.id.dynamic_follow_s)
    TextView dynamicFollowS;
    @BindView(R.id.report)
    ImageView report;
    @BindView(R.id.like_sum)
    TextView likeSum;
    @BindView(R.id.like_ll)
    LinearLayout likeLl;
    @BindView(R.id.commetll)
    LinearLayout commetll;
    @BindView(R.id.locations_ll)
    LinearLayout locationsLl;
    @BindView(R.id.dynamic_commet_recycle)
    RecyclerView dynamicCommetRecycle;
    @BindView(R.id.dynamic_circle_imag)
    ImageView dynamicCircleImag;
    @BindView(R.id.dynamic_imghead)
    CircleImageView dynamicImghead;
    @BindView(R.id.dynamic_headname)
    TextView dynamicHeadname;
    @BindView(R.id.dynamic_time)
    TextView dynamicTime;
    @BindView(R.id.null_linear)
    LinearLayout nullLinear;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.dynamic_layout)
    LinearLayout dynamicLayout;
    /**
     * Two alternative sections of the dynamic_pop layout; DynamicPhotoPopWin shows layout_one and
     * hides layout_two every time it opens.
     */
    LinearLayout layout_one, layout_two;
    /**
     * Id sent by the circle-follow button. DynamiccomtentData sets it from rows.get(0).getId(),
     * the same id the like and comment requests use for the post.
     */
    private long circlesid;
    LinearLayoutManager linearLayoutManager;
    /**
     * Reply target user, set together with commentId from newCommentrows when reply is chosen;
     * btn_send reads both only while istoComent is false.
     */
    long toUserId;
    long commentId;
    /**
     * Location strings copied unchanged from the loaded row and passed as extras to
     * NearbyNewsActivity when the location row is tapped.
     */
    String addressd;
    String lngd;
    String latd;
    /**
     * Post text kept so the share popup can include it.
     */
    String introduce;
    @BindView(R.id.distance_tv)
    TextView distanceTv;
    /**
     * Presenter for the post itself; attached in initView and detached in onDestroy.
     */
    DynamiccomtentContract.IDynamiccomtentPresenter IDynamiccomtentPresenter;
    RecommentPresentre recommentPresentre;
    OnecomtentAdapter onecomtentAdapter;
    /**
     * Post id from the "dynamicsId" intent extra, 0 when the extra is absent. It keys both
     * presenter requests, the delete request and the not-interested requests.
     */
    long dynamicsId;
    /**
     * Author id of the loaded post, sent as dislikeId by the block-user menu item.
     */
    long DynicUserId;
    /**
     * Author id of the loaded post, used by follow, unfollow and the profile jump; 0 until the
     * post loads.
     */
    private long userId;
    /**
     * Follow state from the server: 0 shows the follow button, anything else shows the followed
     * button, unless the viewer is the author.
     */
    int isUser;
    /**
     * Intent string; when it equals "true" the first successful post load opens the keyboard for a
     * top-level comment, then it is set to null so later reloads do not repeat that.
     */
    String isComments;
    int isLikes;
    int iscountCollect;
    /**
     * Shown in initView and before each comment post; dismissed by whichever data or error
     * callback runs first.
     */
    private LoadingDialog appLoadingDialog;
    /**
     * Glide options used for the video thumbnail: center crop, a 15 px rounded corner transform,
     * and a fallback image on error.
     */
    RequestOptions options;
    RoundedCorners roundedCorners;
    /**
     * Raw media string of the post: either a single URL whose MIME type is video/mp4 or a
     * comma-separated list of image URLs; also passed to the share popup.
     */
    String oss;
    /**
     * Subscription of the keyboard poll started by checkSoftInput; disposed in onDestroy so the
     * 500 ms timer stops with the activity.
     */
    private Disposable mImageSubscribe;
    /**
     * Image URLs split from oss; violation matches are replaced in place before the two URL lists
     * below are built from it.
     */
    private List<String> ossimag;
    private TagAdapter mRecordsAdapter;
    /**
     * newOssImglist holds display URLs (GIFs unchanged, other images with the image processing
     * query appended) and feeds both image previews; newOssImglists holds the unprocessed URLs in
     * the same order and feeds the nine-grid and banner.
     */
    private ArrayList<String> newOssImglist, newOssImglists;
    /**
     * Rows of the post response; only element 0 is read. It stays null until the first status-0
     * response.
     */
    List<DynamiccomtentBean.DataBean.RowsBean> rows;
    /**
     * newCommentrows is the comment list last given to the adapter; the long-press and reply
     * handlers index it by adapter position.
     */
    List<CommentBean.DataBean.RowsBean> newCommentrows, commentrows;
    /**
     * Circle follow state, taken from the row's isCollect value: 0 shows the circle-follow button,
     * anything else its followed counterpart.
     */
    int isConcern;
    /**
     * True while the not-liked icon is shown, so the next likes_layout tap sends a like; false
     * while the liked icon is shown, so the next tap sends an unlike.
     */
    private boolean isLike;
    TextView tv_content;
    /**
     * Comment sort sent with every comment request: dynamic_hot1 sets 1 and dynamic_hot sets 2.
     * The post request also receives it.
     */
    int type = 1;
    int comtentNumber = 0;
    int comtentNumbers = 0;
    /**
     * Banner entries built in DynamiccomtentData, holding the images with the last one repeated at
     * the front and the first one repeated at the end.
     */
    private List<ColorInfo> colorList = new ArrayList<>();
    @Override
    public int getLayout() {
        return R.layout.activity_dynamic_details;
    }

    /**
     * Builds the Glide options once per instance so the video thumbnail can use them as soon as
     * the post arrives.
     */
    public DynamicDetailsActivity() {
        roundedCorners = new RoundedCorners(15);
        options = new RequestOptions()
                .centerCrop()
                .error(R.mipmap.imag_icon_square)
                .transform(roundedCorners);
    }

    /**
     * True until the first status-0 comment response, which scrolls the page to y 20 once and then
     * clears it.
     */
    private boolean isscrollow = true;

    /**
     * Wires the screen and starts both loads. The loading dialog is shown before the requests
     * start and is dismissed by whichever of DynamiccomtentData, DynamiccomtentErrorData, showData
     * or showErrorData runs first.
     */
    @Override
    protected void initView() {
        // EventBus throws if the same subscriber registers twice, so registration is guarded;
        // onDestroy unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Plays the animated refresh drawable in reshImg.
        Glide.with(this).asGif().load(R.drawable.refersh_ssd).into(reshImg);
        // Starts the 500 ms poll that toggles the send button with the keyboard.
        checkSoftInput();
        appLoadingDialog = new LoadingDialog(this, "Loading...");
        appLoadingDialog.show();
        // A missing extra gives 0, which is then sent as the post id to both requests.
        dynamicsId = getIntent().getLongExtra("dynamicsId", 0);
        isComments = getIntent().getStringExtra("isComments");
        baseTitle.setText("详情");
        baseTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        dynamicHot1.setBackground(getDrawable(R.drawable.dynamic1_bg));
        IDynamiccomtentPresenter = new DynamiccomtentPresenter();
        IDynamiccomtentPresenter.attachView(this);
        // The stored coordinates are parsed with Double.valueOf, which throws if the stored value
        // is absent or not a number, so the location must have been saved as numeric strings
        // before this screen opens.
        double mainLng = Double.valueOf(SpMainLocationUtils.getString(this, "mainLng"));
        double mainLat = Double.valueOf(SpMainLocationUtils.getString(this, "mainLat"));
        // Post and comment requests run in parallel and their responses can arrive in either
        // order; the comment views only need the adapter set up below, not the post data.
        IDynamiccomtentPresenter.requestDynamiccomtentData(mainLng, mainLat, dynamicsId, type, pagetnum, pagesize);
        recommentPresentre = new RecommentPresentre();
        recommentPresentre.attachView(this);
        recommentPresentre.requestRecommentData(dynamicsId, type, pagetnum, pagesize);

        smart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more widens the request instead of advancing pagetnum: with the default 20
                // and pagetnum 1, the first load-more asks page 1 for 40 rows, the next for 60,
                // and showData replaces the whole list each time.
                pagesize = pagesize + 20;
                recommentPresentre.requestRecommentData(dynamicsId, type, pagetnum, pagesize);
                // The footer is closed immediately, without waiting for the response; showData
                // later decides whether to mark that no more data exists.
                smart.finishLoadMore(true);
            }
        });

        smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh returns to page 1 but keeps the current pagesize and sort type.
                pagetnum = 1;
                recommentPresentre.requestRecommentData(dynamicsId, type, pagetnum, pagesize);
                smart.finishRefresh(true);//传入false表示刷新失败
            }
        });

        //跳转 键盘
        dynamicCommet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the input box always returns to top-level comment mode, even after a
                // reply target was chosen.
                istoComent = true;
            }
        });
        //点赞
        notlike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends a like for the loaded post. On status 0 it plays the particle burst, flips
                // the icons, updates the counter and posts the events; a non-zero status leaves
                // the UI unchanged.
                RetrofitUtils.getIntance().create(ApiServer.class)
                        .inserdynamicslike(rows.get(0).getId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<AddFollowBean>() {
                            @Override
                            public void accept(AddFollowBean bean) throws Exception {
                                try {
                                    if (bean.getStatus() == 0) {
                                        // Up to 100 particles of the thumbs-up image, each living
                                        // 500 ms; oneShot below emits 10 of them from the
                                        // not-liked icon.
                                        ParticleSystem particleSystem = new ParticleSystem((Activity) mContext, 100, R.mipmap.icon_thumbs_img, 500);
                                        particleSystem.setSpeedRange(0.1f, 0.25f)
                                                .setSpeedModuleAndAngleRange(0.1f, 0.2f, 0, 360)
                                                .setSpeedByComponentsRange(-0.1f, 0.1f, -0.1f, 0.02f)
                                                .setAcceleration(0.0f, 360)
                                                .setFadeOut(500);
                                        particleSystem.oneShot(notlike, 10);
                                        // After liking, isLike goes false so the combined
                                        // likes_layout button will unlike next.
                                        isLike = false;
                                        like.setVisibility(View.VISIBLE);
                                        notlike.setVisibility(View.GONE);
                                        // The counter is computed from the count loaded with the
                                        // post. If the post loaded as not liked (isLikes 0) with 4
                                        // likes, liking shows 5; if it loaded as already liked,
                                        // the server count already includes this user, so it shows
                                        // that count, or the placeholder label when the count is
                                        // 0.
                                        if (rows.get(0).getIsLikes() == 0) {
                                            likeSum.setText("" + (rows.get(0).getLikesNumber() + 1));
                                        } else if (rows.get(0).getLikesNumber() == 0) {
                                            likeSum.setText("点赞");
                                        } else {
                                            likeSum.setText("" + rows.get(0).getLikesNumber());
                                        }
                                        // "clickZan" also reaches this activity's notifyLike,
                                        // which reloads the post and comments, so rows gets the
                                        // server's new counts and like state; "ifComment" is for
                                        // other subscribers.
                                        EventBus.getDefault().post("clickZan");
                                        EventBus.getDefault().post("ifComment");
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
        //取消点赞
        like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removes the like for the loaded post. On status 0 it flips the icons back and
                // recomputes the counter from the loaded count.
                RetrofitUtils.getIntance().create(ApiServer.class)
                        .deletedynamicslike(rows.get(0).getId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<AddFollowBean>() {
                            @Override
                            public void accept(AddFollowBean bean) throws Exception {
                                try {
                                    if (bean.getStatus() == 0) {
                                        isLike = true;
                                        like.setVisibility(View.GONE);
                                        notlike.setVisibility(View.VISIBLE);
                                        // If the post loaded as liked with 5 likes, unliking shows
                                        // 4, and at 1 like it shows the placeholder label instead
                                        // of 0; if it loaded as not liked, the loaded count
                                        // already excludes this user and is shown as is.
                                        if (rows.get(0).getIsLikes() == 1) {
                                            if (rows.get(0).getLikesNumber() - 1 == 0) {
                                                likeSum.setText("点赞");
                                            } else {
                                                likeSum.setText("" + (rows.get(0).getLikesNumber() - 1));
                                            }
                                        } else if (rows.get(0).getLikesNumber() == 0) {
                                            likeSum.setText("点赞");
                                        } else {
                                            likeSum.setText("" + rows.get(0).getLikesNumber());
                                        }
                                        EventBus.getDefault().post("clickZan");
                                        EventBus.getDefault().post("ifComment");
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
        //收藏
        commetNotshoucang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds a JSON body holding only the post id, as a string, through
                // MyFavoriteBean; the uncollect handler below sends the same shape to a different
                // endpoint.
                Gson gson = new Gson();
                MyFavoriteBean bean = new MyFavoriteBean();
                bean.setDynamic_id("" + rows.get(0).getId());
                String strEntity = gson.toJson(bean);
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
                RetrofitUtils.getIntance().create(ApiServer.class)
                        .collectMyFavorite(body)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<ResponseBody>() {
                            @Override
                            public void accept(ResponseBody body) throws Exception {
                                // The response body is read as text and parsed here so that any
                                // parse failure is swallowed by the empty catch, leaving the icons
                                // unchanged.
                                String string = body.string().toString();
                                try {
                                    AddFollowBean bean = new Gson().fromJson(string, AddFollowBean.class);
                                    if (bean.getStatus() == 0) {
                                        // Only a status-0 reply swaps to the collected icon; other
                                        // statuses and network errors change nothing on screen.
                                        commetNotshoucang.setVisibility(View.GONE);
                                        commetShoucang.setVisibility(View.VISIBLE);
                                        EventBus.getDefault().post("ifComment");
                                    }
                                } catch (Exception e) {

                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {

                            }
                        });
            }
        });
        //取消收藏
        commetShoucang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same body as the collect request; on status 0 the icons swap back to
                // not-collected.
                Gson gson = new Gson();
                MyFavoriteBean bean = new MyFavoriteBean();
                bean.setDynamic_id("" + rows.get(0).getId());
                String strEntity = gson.toJson(bean);
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
                RetrofitUtils.getIntance().create(ApiServer.class)
                        .cancelCollection(body)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<ResponseBody>() {
                            @Override
                            public void accept(ResponseBody body) throws Exception {
                                String string = body.string().toString();
                                try {
                                    AddFollowBean bean = new Gson().fromJson(string, AddFollowBean.class);
                                    if (bean.getStatus() == 0) {
                                        commetNotshoucang.setVisibility(View.VISIBLE);
                                        commetShoucang.setVisibility(View.GONE);
                                        EventBus.getDefault().post("ifComment");
                                    }
                                } catch (Exception e) {

                                }

                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {

                            }
                        });
            }
        });
        //分享
        findViewById(R.id.commet_fenxiangll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new share popup is built on every tap from the post text, id, media string,
                // violation list, author name and avatar, so it reflects the currently loaded row.
                sharePopwindow = new SharePopwindow((Activity) mContext, introduce, "", dynamicsId + "", oss,
                        rows.get(0).getViolation(),
                        rows.get(0).getNickName(), rows.get(0).getAvatarUrl(), 0, 0);
                // Anchored to the refreshs layout and placed at the bottom center of the window.
                sharePopwindow.showAtLocation((View) ((DynamicDetailsActivity) mContext).findViewById(R.id.refreshs),
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

            }
        });
        //位置跳转
        locationsLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the address and coordinate strings as read from the post; they can be
                // null when the post has no address, but the row is hidden then.
                Intent intent = new Intent(mContext, NearbyNewsActivity.class);
                intent.putExtra("nearAdress", addressd);
                intent.putExtra("nearLat", latd);
                intent.putExtra("nearLng", lngd);
                mContext.startActivity(intent);
            }
        });

        //评论 RecyclerView
        dynamicCommetRecycle.setFocusable(false);
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        dynamicCommetRecycle.setLayoutManager(linearLayoutManager);
        // Each comment row is inflated from the onecommment layout; data arrives later through
        // showData.
        onecomtentAdapter = new OnecomtentAdapter(R.layout.onecommment);
        //长按弹出回复/举报菜单
        onecomtentAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // The whole menu setup is wrapped so any failure, such as newCommentrows being
                // shorter than the position or tv_content not yet inflated, is only printed and no
                // menu appears.
                try {
                    // Send switches to reply mode only when reply is chosen in the menu.
                    tv_content.setText(newCommentrows.get(position).getNickName() + ": " + newCommentrows.get(position).getContent());
                    popCommnet_Comment.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Dismissing first restores the window alpha through the dismiss
                            // listener before the keyboard is requested.
                            commentPopWindow.dismiss();
                            // Switches send into reply mode and records which comment and user the
                            // reply targets.
                            istoComent = false;
                            commentId = newCommentrows.get(position).getId();
                            toUserId = newCommentrows.get(position).getUserId();
                            // The keyboard is requested 100 ms later, after this click has
                            // finished, instead of inside the click itself.
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    showSoftInput();
                                }
                            }, 100);
                        }
                    });
                    popCommnet_report.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The report screen's arguments go into the shared mBundle field
                            // before skipActivity is called; "评论" marks the report as being about
                            // a comment.
                            mBundle = new Bundle();
                            mBundle.putString("other", "评论");
                            mBundle.putLong("ids", newCommentrows.get(position).getId());
                            mBundle.putString("nickName", newCommentrows.get(position).getNickName());
                            mBundle.putLong("nickId", newCommentrows.get(position).getUserId());
                            skipActivity(ReportActivit.class);
                            commentPopWindow.dismiss();
                        }
                    });

                    // Dims the activity window to half alpha while the menu is open; the dismiss
                    // listener below restores it to 1.
                    darkenBackground(0.5f);
                    commentPopWindow.setOutsideTouchable(true);
                    // The menu fills the screen, so a tap released above the top of
                    // popCommnet_layout counts as outside and dismisses it; returning true
                    // consumes every touch on the content view.
                    mMenuView.setOnTouchListener(new View.OnTouchListener() {
                        public boolean onTouch(View v, MotionEvent event) {
                            int height = mMenuView.findViewById(R.id.popCommnet_layout).getTop();
                            int y = (int) event.getY();
                            if (event.getAction() == MotionEvent.ACTION_UP) {
                                if (y < height) {
                                    commentPopWindow.dismiss();
                                }
                            }
                            return true;
                        }
                    });
                    commentPopWindow.setContentView(mMenuView);
                    // The content view, size and flags are set on each long-press before showing,
                    // because the same window instance is reused.
                    commentPopWindow.setClippingEnabled(false);
                    commentPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    commentPopWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                    commentPopWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                    // A focusable popup receives the back key and outside touches itself.
                    commentPopWindow.setFocusable(true);
                    commentPopWindow.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.color.transparent));
                    commentPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            darkenBackground(1f);
                        }
                    });
                    // Shown from the bottom of the window, anchored to the refreshs layout.
                    commentPopWindow.showAtLocation((View) DynamicDetailsActivity.this.findViewById(R.id.refreshs),
                            Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returns false, reporting the long-press as not consumed to the adapter.
                return false;
            }
        });
        //回复
        onecomtentAdapter.setmOnHuifuItemClickListener(new OnecomtentAdapter.OnHuifuItemClickListener() {
            @Override
            public void onHuifuItemClick(View view, int position) {
                // The reply button inside a row does the same as choosing reply from the
                // long-press menu: it sets reply mode, records the target and opens the keyboard
                // 100 ms later.
                istoComent = false;
                commentId = newCommentrows.get(position).getId();
                toUserId = newCommentrows.get(position).getUserId();
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        showSoftInput();
                    }
                }, 100);
            }
        });
        //点击进去回复评论二级回复
        onecomtentAdapter.setmOnItemClickListener(new OnecomtentAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping a comment row reloads the comment list with the current page, size and
                // sort.
                recommentPresentre.requestRecommentData(dynamicsId, type, pagetnum, pagesize);

            }
        });
    }

    /**
     * 设置窗口背景透明度
     */
    private void darkenBackground(Float bgcolor) {
        // Changes the alpha of the whole activity window: 0.5 while a popup is open and 1 when it
        // is dismissed. FLAG_DIM_BEHIND is added on every call.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgcolor;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * Creates both popup windows and inflates both menu layouts once, then looks up their child
     * views. DynamicPhotoPopWin, the comment long-press handler and DynamiccomtentData, which sets
     * pop_shieldUser's text, all use these fields, so they must exist before those run.
     */
    @Override
    protected void intData() {
        DynamicpopupWindow = new PopupWindow(this);
        commentPopWindow = new PopupWindow(this);
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The comment menu is inflated with no parent; the popup sizes it to match the window when
        // shown.
        mMenuView = inflater.inflate(R.layout.comment_pop, null);
        popCommnet_Comment = (TextView) mMenuView.findViewById(R.id.popCommnet_Comment);
        popCommnet_report = (TextView) mMenuView.findViewById(R.id.popCommnet_report);
        tv_content = (TextView) mMenuView.findViewById(R.id.tv_content);

        // The report and hide menu; pop_report is stored as btn_pick_photo and opens the report
        // screen.
        mMenuViews = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dynamic_pop, null);
        btn_pick_photo = (TextView) mMenuViews.findViewById(R.id.pop_report);
        btn_cancel = (TextView) mMenuViews.findViewById(R.id.pop_cancel);
        pop_uninterested = (TextView) mMenuViews.findViewById(R.id.pop_uninterested);
        layout_one = (LinearLayout) mMenuViews.findViewById(R.id.layout_one);
        layout_two = (LinearLayout) mMenuViews.findViewById(R.id.layout_two);
        pop_Poorcontent = (TextView) mMenuViews.findViewById(R.id.pop_Poorcontent);
        pop_shieldUser = (TextView) mMenuViews.findViewById(R.id.pop_shieldUser);
    }

    /**
     * Wraps each unprocessed image URL of newOssImglists in a NineGridBean, in order; returns null
     * when no image list has been built yet.
     */
    private List<NineGridBean> createData() {
        if (newOssImglists != null) {
            List<NineGridBean> tempList = new ArrayList<>();
            for (int i = 0; i < newOssImglists.size(); i++) {
                String url = newOssImglists.get(i);
                NineGridBean bean = new NineGridBean(url);
                tempList.add(bean);
            }
            return tempList;
        }
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @OnClick({R.id.base_back, R.id.btn_send, R.id.delete, R.id.dynamic_circle_follow, R.id.dynamic_circle_follows,
            R.id.dynamic_follow, R.id.dynamic_follow_s, R.id.report, R.id.dynamic_imghead,
            R.id.likes_layout, R.id.dynamic_hot1, R.id.dynamic_hot})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.report:
                // Opens the report and hide menu; it is only visible when the viewer is not the
                // author.
                DynamicPhotoPopWin();
                break;
            case R.id.delete:
                // Asks for confirmation first; only the OK button sends the delete request.
                new BaseDialog(mContext, "删除动态", "您确定删除动态吗？", "确定", "取消", new BaseDialog.OnOkClickListener() {
                    @Override
                    public void onOkClick() {
                        RetrofitUtils.getIntance().create(ApiServer.class)
                                .deleteMyDynamics(dynamicsId)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<AddFollowBean>() {
                                    @Override
                                    public void accept(AddFollowBean bean) throws Exception {
                                        try {
                                            // On status 0 it notifies other screens with
                                            // "ifComment", closes this screen and shows the server
                                            // message; other statuses keep the screen open without
                                            // feedback.
                                            if (bean.getStatus() == 0) {
                                                EventBus.getDefault().post("ifComment");
                                                finish();
                                                ToastUtil.showShort(DynamicDetailsActivity.this, "" + bean.getMsg());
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
                break;
            //跳转 键盘
            case R.id.btn_send:
                // Blank or whitespace-only input is rejected with a toast; otherwise the trimmed
                // text is sent as a top-level comment or a reply depending on istoComent.
                if (!dynamicCommet.getText().toString().trim().isEmpty()) {
                    if (istoComent) {
                        httpdeleteArecord(rows.get(0).getId(), dynamicCommet.getText().toString().trim());
                    } else {
                        httpToUserComment(rows.get(0).getId(), commentId, toUserId, dynamicCommet.getText().toString().trim());
                    }
                    // The input is cleared as soon as the request starts, before its outcome is
                    // known.
                    dynamicCommet.setText("");
                } else {
                    ToastUtil.showShort(this, "评论内容不能为空");
                }


                break;

            case R.id.dynamic_hot1:
                // Switches to sort type 1 from page 1 and highlights this tab by swapping the two
                // tab backgrounds.
                pagetnum = 1;
                type = 1;
                recommentPresentre.requestRecommentData(dynamicsId, type, pagetnum, pagesize);
                dynamicHot1.setBackground(getDrawable(R.drawable.dynamic1_bg));
                dynamicHot.setBackground(getDrawable(R.drawable.dynamic_bg));
                break;
            case R.id.dynamic_hot:
                // Same as the previous tab but for sort type 2.
                pagetnum = 1;
                type = 2;
                recommentPresentre.requestRecommentData(dynamicsId, type, pagetnum, pagesize);
                dynamicHot.setBackground(getDrawable(R.drawable.dynamic1_bg));
                dynamicHot1.setBackground(getDrawable(R.drawable.dynamic_bg));
                break;
            //圈子关注
            case R.id.dynamic_circle_follow:
                // Follows the circle using circlesid. On status "0" the button swaps to its
                // followed state and the server message is shown.
                RetrofitUtils.getIntance().create(ApiServer.class)
                        .userFollwerCircles(circlesid)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<ResponseBody>() {
                            @Override
                            public void accept(ResponseBody body) throws Exception {
                                String string = body.string().toString();
                                // A reply without "status" or "msg" makes JSONObject.getString
                                // throw; RxJava 2 then routes that exception to the error consumer
                                // below, which only prints it.
                                JSONObject jsonObject = new JSONObject(string);
                                String status = jsonObject.getString("status");
                                String msg = jsonObject.getString("msg");
                                if (status.equals("0")) {
                                    dynamicCircleFollow.setVisibility(View.GONE);
                                    dynamicCircleFollows.setVisibility(View.VISIBLE);
                                    ToastUtil.showShort(mContext, "" + msg);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                System.out.print(throwable);
                            }
                        });
                break;
            //关注
            case R.id.dynamic_follow:
                // Follows the post's author; on status "0" the follow button swaps to the followed
                // button.
                RetrofitUtils.getIntance().create(ApiServer.class)
                        .getanswerFocus(userId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<ResponseBody>() {
                            @Override
                            public void accept(ResponseBody body) throws Exception {
                                String string = body.string().toString();
                                JSONObject jsonObject = new JSONObject(string);
                                String status = jsonObject.getString("status");
                                if (status.equals("0")) {
                                    dynamicFollow.setVisibility(View.GONE);
                                    dynamicFollowS.setVisibility(View.VISIBLE);
                                    ToastUtil.showShort(mContext, "已关注");
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {

                            }
                        });
                break;
            //取消关注
            case R.id.dynamic_follow_s:
                // Unfollows the author; on status "0" the buttons swap back. Network errors are
                // ignored.
                RetrofitUtils.getIntance().create(ApiServer.class)
                        .getcancelFocus(userId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<ResponseBody>() {
                            @Override
                            public void accept(ResponseBody body) throws Exception {
                                String string = body.string().toString();
                                JSONObject jsonObject = new JSONObject(string);
                                String status = jsonObject.getString("status");
                                if (status.equals("0")) {
                                    dynamicFollow.setVisibility(View.VISIBLE);
                                    dynamicFollowS.setVisibility(View.GONE);
                                    ToastUtil.showShort(mContext, "取消关注成功");
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {

                            }
                        });
                break;

            case R.id.dynamic_imghead:
                // Opens the author's profile with the id in the shared mBundle. After the post
                // loads, DynamiccomtentData sets its own click listener on this view, which
                // replaces this path.
                mBundle = new Bundle();
                mBundle.putLong("focusUserIds", userId);
                skipActivity(OthersHomeActivity.class);
                break;

            //点赞和取消点赞
            case R.id.likes_layout:
                // One button for both directions: isLike true sends a like and false sends an
                // unlike, with the same effects as tapping the like and liked icons.
                if (isLike) {
                    RetrofitUtils.getIntance().create(ApiServer.class)
                            .inserdynamicslike(rows.get(0).getId())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<AddFollowBean>() {
                                @Override
                                public void accept(AddFollowBean bean) throws Exception {
                                    try {
                                        if (bean.getStatus() == 0) {
                                            ParticleSystem particleSystem = new ParticleSystem((Activity) mContext, 100, R.mipmap.icon_thumbs_img, 500);
                                            particleSystem.setSpeedRange(0.1f, 0.25f)
                                                    .setSpeedModuleAndAngleRange(0.1f, 0.2f, 0, 360)
                                                    .setSpeedByComponentsRange(-0.1f, 0.1f, -0.1f, 0.02f)
                                                    .setAcceleration(0.0f, 360)
                                                    .setFadeOut(500);
                                            particleSystem.oneShot(notlike, 10);
                                            isLike = false;
                                            like.setVisibility(View.VISIBLE);
                                            notlike.setVisibility(View.GONE);
                                            if (rows.get(0).getIsLikes() == 0) {
                                                likeSum.setText("" + (rows.get(0).getLikesNumber() + 1));
                                            } else if (rows.get(0).getLikesNumber() == 0) {
                                                likeSum.setText("点赞");
                                            } else {
                                                likeSum.setText("" + rows.get(0).getLikesNumber());
                                            }
                                            EventBus.getDefault().post("clickZan");
                                            EventBus.getDefault().post("ifComment");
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
                } else {
                    RetrofitUtils.getIntance().create(ApiServer.class)
                            .deletedynamicslike(rows.get(0).getId())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<AddFollowBean>() {
                                @Override
                                public void accept(AddFollowBean bean) throws Exception {
                                    try {
                                        if (bean.getStatus() == 0) {
                                            isLike = true;
                                            like.setVisibility(View.GONE);
                                            notlike.setVisibility(View.VISIBLE);
                                            if (rows.get(0).getIsLikes() == 1) {
                                                // Same rule as the liked-icon handler: loaded as
                                                // liked with 1 like shows the placeholder label,
                                                // with 5 shows 4.
                                                likeSum.setText(rows.get(0).getLikesNumber() - 1 == 0 ? "点赞" : "" + (rows.get(0).getLikesNumber() - 1));
                                            } else if (rows.get(0).getLikesNumber() == 0) {
                                                likeSum.setText("点赞");
                                            } else {
                                                likeSum.setText("" + rows.get(0).getLikesNumber());
                                            }
                                            EventBus.getDefault().post("clickZan");
                                            EventBus.getDefault().post("ifComment");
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
                break;
            default:
                break;
        }
    }

    /**
     * Fills and shows the report and hide menu. Listeners are set each time it opens, and any
     * exception during setup is only printed, so the menu simply does not appear.
     */
    public void DynamicPhotoPopWin() {
        try {
            layout_one.setVisibility(View.VISIBLE);
            layout_two.setVisibility(View.GONE);
            //取消按钮
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    DynamicpopupWindow.dismiss();
                }
            });
            //举报
            btn_pick_photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Report arguments go into mBundle: "动态" marks a post report, followed by the
                    // post id, author name, post text and author id.
                    mBundle = new Bundle();
                    mBundle.putString("other", "动态");
                    mBundle.putLong("ids", rows.get(0).getId());
                    mBundle.putString("nickName", rows.get(0).getNickName());
                    mBundle.putString("introduce", rows.get(0).getIntroduce());
                    mBundle.putLong("nickId", rows.get(0).getUserId());
                    skipActivity(ReportActivit.class);
                    DynamicpopupWindow.dismiss();
                }
            });
            //不感兴趣
            pop_uninterested.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Marks the post as not interesting by its dynamicsId. On status 0 other
                    // screens are told with "ifComment", the message is shown and this screen
                    // closes.
                    Gson gson = new Gson();
                    MyFavoriteBean bean = new MyFavoriteBean();
                    bean.setDynamicId(dynamicsId);
                    String strEntity = gson.toJson(bean);
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
                    RetrofitUtils.getIntance().create(ApiServer.class)
                            .dislikedynamics(body)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<ResponseBody>() {
                                @Override
                                public void accept(ResponseBody body) throws Exception {
                                    String string = body.string().toString();
                                    // A reply that does not parse throws from this consumer and is
                                    // passed to the empty error consumer, so nothing is shown.
                                    BlackListOutBean bean = new Gson().fromJson(string, BlackListOutBean.class);
                                    if (bean.getStatus() == 0) {
                                        EventBus.getDefault().post("ifComment");
                                        ToastUtil.showShort(DynamicDetailsActivity.this, bean.getMsg());
                                        finish();
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {

                                }
                            });
                    // The menu closes as soon as the request is sent, without waiting for the
                    // reply.
                    DynamicpopupWindow.dismiss();
                }
            });
            //屏蔽用户
            pop_shieldUser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Gson gson = new Gson();
                    MyFavoriteBean bean = new MyFavoriteBean();
                    // Blocks the author by sending DynicUserId as dislikeId; a status-0 reply
                    // closes this screen like the other hide actions.
                    bean.setDislikeId(DynicUserId);
                    String strEntity = gson.toJson(bean);
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
                    RetrofitUtils.getIntance().create(ApiServer.class)
                            .dislikeuser(body)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<ResponseBody>() {
                                @Override
                                public void accept(ResponseBody body) throws Exception {
                                    String string = body.string().toString();
                                    BlackListOutBean bean = new Gson().fromJson(string, BlackListOutBean.class);
                                    if (bean.getStatus() == 0) {
                                        EventBus.getDefault().post("ifComment");
                                        ToastUtil.showShort(DynamicDetailsActivity.this, bean.getMsg());
                                        finish();
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {

                                }
                            });
                    DynamicpopupWindow.dismiss();
                }
            });

            // Sends the same not-interested request, with the same body and success handling, as
            // pop_uninterested.
            pop_Poorcontent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Gson gson = new Gson();
                    MyFavoriteBean bean = new MyFavoriteBean();
                    bean.setDynamicId(dynamicsId);
                    String strEntity = gson.toJson(bean);
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
                    RetrofitUtils.getIntance().create(ApiServer.class)
                            .dislikedynamics(body)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<ResponseBody>() {
                                @Override
                                public void accept(ResponseBody body) throws Exception {
                                    String string = body.string().toString();
                                    BlackListOutBean bean = new Gson().fromJson(string, BlackListOutBean.class);
                                    if (bean.getStatus() == 0) {
                                        EventBus.getDefault().post("ifComment");
                                        ToastUtil.showShort(DynamicDetailsActivity.this, bean.getMsg());
                                        finish();
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                }
                            });
                    DynamicpopupWindow.dismiss();
                }
            });

            //点击空白区域退出
            darkenBackground(0.5f);
            //设置外部可触摸
            DynamicpopupWindow.setOutsideTouchable(true);
            // The menu fills the screen; a tap released above the top of pop_layout closes it, and
            // every touch on the content view is consumed.
            mMenuViews.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {

                    int height = mMenuViews.findViewById(R.id.pop_layout).getTop();
                    int y = (int) event.getY();
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (y < height) {
                            DynamicpopupWindow.dismiss();
                        }
                    }
                    return true;
                }
            });
            //设置contentView
            DynamicpopupWindow.setContentView(mMenuViews);
            // Window setup mirrors the comment menu: full-screen, focusable, transparent
            // background and alpha restored on dismiss.
            DynamicpopupWindow.setClippingEnabled(false);
            DynamicpopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

            //设置宽高
            DynamicpopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            DynamicpopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            DynamicpopupWindow.setFocusable(true);
            DynamicpopupWindow.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.color.transparent));
            DynamicpopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    darkenBackground(1f);
                }
            });
            //设置动画
            DynamicpopupWindow.setAnimationStyle(R.style.take_photo_anim);
            // Slides in using the take_photo_anim style from the bottom of the refreshs layout.
            DynamicpopupWindow.showAtLocation((View) findViewById(R.id.refreshs), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives the post and fills the screen from rows.get(0). Status 0 with at least one row
     * fills every section; 401 clears the stored token and restarts MainActivity in a fresh task;
     * 1 shows the message and the empty layout. Only ParseException is caught, which only the date
     * parse below can throw.
     */
    @Override
    public void DynamiccomtentData(DynamiccomtentBean bean) {
        try {
            // Dismissed for every status, including ones with no branch below.
            appLoadingDialog.dismiss();
            if (bean.getStatus() == 0) {
                rows = bean.getData().getRows();
                if (rows.size() > 0) {
                    // Topics come as one comma-separated string, and an empty string hides the tag
                    // row. For "a,b" the row shows "#a" and "#b", and tapping one opens
                    // DynamicByTopicActivity with that topic name.
                    if (!rows.get(0).getTopic().isEmpty()) {
                        fl_tfl.setVisibility(View.VISIBLE);
                        final List<String> list = Arrays.asList(rows.get(0).getTopic().split(","));
                        mRecordsAdapter = new TagAdapter<String>(list) {
                            @Override
                            public View getView(FlowLayout parent, int position, String s) {
                                TextView topiceView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.iteam_topices, fl_tfl, false);
                                topiceView.setText("#" + s);
                                return topiceView;
                            }
                        };

                        fl_tfl.setAdapter(mRecordsAdapter);
                        fl_tfl.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                            @Override
                            public void onTagClick(View view, int position, FlowLayout parent) {
                                Intent intent = new Intent(DynamicDetailsActivity.this, DynamicByTopicActivity.class);
                                intent.putExtra("topicnames", list.get(position));
                                mContext.startActivity(intent);
                            }
                        });
                    } else {
                        fl_tfl.setVisibility(View.GONE);
                    }
                    netScrollow.setVisibility(View.VISIBLE);
                    llPing.setVisibility(View.VISIBLE);
                    // Saves the author id for the block-user menu item and sets that item's label.
                    DynicUserId = rows.get(0).getUserId();
                    pop_shieldUser.setText("不看此用户");
                    String nickName = rows.get(0).getNickName();
                    dynamicHeadname.setText(nickName);
                    // The avatar field may hold several comma-separated URLs; only the first is
                    // loaded into the round head view, with a default image while loading and on
                    // error.
                    List<String> stringList = Arrays.asList(rows.get(0).getAvatarUrl().split(","));
                    Glide.with(mContext).load(stringList.get(0)).placeholder(R.mipmap.icon_default_imag).dontAnimate().error(R.mipmap.icon_default_imag).into(dynamicImghead);
                    // This listener replaces the one ButterKnife bound for dynamic_imghead, so
                    // once the post loads the profile opens with the author id passed as an intent
                    // extra.
                    dynamicImghead.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(DynamicDetailsActivity.this, OthersHomeActivity.class);
                            intent.putExtra("focusUserIds", rows.get(0).getUserId());
                            startActivity(intent);
                        }
                    });
                    // The creation time must match "yyyy-MM-dd HH:mm:ss"; otherwise parse throws
                    // ParseException, which skips the rest of this method for this response.
                    String create = rows.get(0).getCreateTime();
                    SimpleDateFormat formats = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date createDate = formats.parse(create);
                    // DyTimesUtils.timeUtile returns a marker or display text for the elapsed
                    // time: "年时间" shows the full date with minutes, "月时间" shows month, day and
                    // time, and any other result is shown as returned.
                    if (DyTimesUtils.timeUtile(createDate).equals("年时间")) {
                        SimpleDateFormat formats1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        dynamicTime.setText(formats1.format(createDate));
                    } else if (DyTimesUtils.timeUtile(createDate).equals("月时间")) {
                        SimpleDateFormat formats1 = new SimpleDateFormat("MM-dd HH:mm");
                        dynamicTime.setText(formats1.format(createDate));
                    } else {
                        dynamicTime.setText(DyTimesUtils.timeUtile(createDate));
                    }
                    isUser = rows.get(0).getIsUser();
                    userId = rows.get(0).getUserId();
                    isLikes = rows.get(0).getIsLikes();
                    iscountCollect = rows.get(0).getIsCollect();
                    // isCollect 0 shows the not-collected icon and hides the collected one; any
                    // other value does the reverse.
                    commetNotshoucang.setVisibility(iscountCollect == 0 ? View.VISIBLE : View.GONE);
                    commetShoucang.setVisibility(iscountCollect == 0 ? View.GONE : View.VISIBLE);
                    // The viewer is the author when the row's user id, as a string, equals the
                    // stored "userId". The author sees delete and neither report nor follow
                    // buttons; others see report plus the follow button matching isUser.
                    if (String.valueOf(rows.get(0).getUserId()).equals(SpUtils.getString(this, "userId"))) {
                        delete.setVisibility(View.VISIBLE);
                        report.setVisibility(View.GONE);
                        dynamicFollow.setVisibility(View.GONE);
                        dynamicFollowS.setVisibility(View.GONE);
                    } else {
                        report.setVisibility(View.VISIBLE);
                        delete.setVisibility(View.GONE);
                        if (isUser == 0) {
                            dynamicFollow.setVisibility(View.VISIBLE);
                            dynamicFollowS.setVisibility(View.GONE);
                        } else {
                            dynamicFollowS.setVisibility(View.VISIBLE);
                            dynamicFollow.setVisibility(View.GONE);
                        }
                    }
                    // isLikes 0 means not liked: the outline icon shows and isLike is true so the
                    // combined button will like; any other value shows the liked icon.
                    if (isLikes == 0) {
                        isLike = true;
                        notlike.setVisibility(View.VISIBLE);
                        like.setVisibility(View.GONE);
                    } else {
                        isLike = false;
                        notlike.setVisibility(View.GONE);
                        like.setVisibility(View.VISIBLE);
                    }
                    addressd = rows.get(0).getAddress();
                    latd = rows.get(0).getLat();
                    lngd = rows.get(0).getLng();
                    // A null address hides the whole location row; otherwise it shows the address
                    // and " • " plus the distance in km.
                    if (rows.get(0).getAddress() != null) {
                        locationsLl.setVisibility(View.VISIBLE);
                        locationTv.setText(rows.get(0).getAddress());
                        distanceTv.setText(" • " + rows.get(0).getDistance() + "km");
                    } else {
                        locationsLl.setVisibility(View.GONE);
                    }
                    introduce = rows.get(0).getIntroduce();
                    dynamicContexts.setText(rows.get(0).getIntroduce());
                    //判断Oss类型
                    oss = rows.get(0).getOss();
                    // The media type decides the layout: null hides both media areas, "video/mp4"
                    // shows a thumbnail with a play button, and anything else is treated as a
                    // comma-separated image list.
                    String contentURL = HomeFollowAdapter.getMimeType(oss);
                    if (contentURL == null) {
                        ninegridLayout.setVisibility(View.GONE);
                        homeVidoDynamiclayout.setVisibility(View.GONE);
                    } else if (contentURL.equals("video/mp4")) {
                        ninegridLayout.setVisibility(View.GONE);
                        homeVidoDynamiclayout.setVisibility(View.VISIBLE);
                        // The thumbnail is loaded from the video URL itself, with the rounded
                        // options built in the constructor.
                        Glide.with(mContext).load(rows.get(0).getOss()).apply(options).into(videoimg);
                        playerbutton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(mContext, SimplePlayerVideoPlayerActivity.class);
                                intent.putExtra("videoUrl", rows.get(0).getOss());
                                startActivity(intent);
                            }
                        });
                    } else {
                        ninegridLayout.setVisibility(View.VISIBLE);
                        homeVidoDynamiclayout.setVisibility(View.GONE);
                        newOssImglist = new ArrayList<>();
                        newOssImglists = new ArrayList<>();
                        // Arrays.asList gives a fixed-size list backed by the array;
                        // Collections.replaceAll below only sets elements, which that list
                        // supports.
                        ossimag = Arrays.asList(rows.get(0).getOss().split(","));
                        // Every image URL that also appears in the comma-separated violation list
                        // is replaced by a fixed replacement image URL. For images [a,b,c] and
                        // violations [b], the list becomes [a, replacement, c]; the inner loop
                        // stops at the first match for each image.
                        if (rows.get(0).getViolation() != null) {
                            List<String> strList = Arrays.asList(rows.get(0).getViolation().split(","));
                            for (int i = 0; i < ossimag.size(); i++) {
                                String post = ossimag.get(i);
                                for (int p = 0; p < strList.size(); p++) {
                                    if (post.equals(strList.get(p))) {
                                        String imag = strList.get(p);
                                        if (ossimag.contains(imag)) {
                                            Collections.replaceAll(ossimag, imag, "https://oss.example/adminUrl/2021/01/07/c7a5917fb6f5449884f5f9f285f97c9b.png");
                                        }
                                        break;
                                    }
                                }
                            }
                        }

                        // Builds the two aligned lists: URLs ending in ".gif" are used as is for
                        // display, and every other URL gets the resize-and-watermark processing
                        // query appended; newOssImglists always keeps the unprocessed URL at the
                        // same index.
                        for (int i = 0; i < ossimag.size(); i++) {
                            if (ossimag.get(i).endsWith(".gif")) {
                                newOssImglist.add(ossimag.get(i));
                            } else {
                                newOssImglist.add(ossimag.get(i) + "?x-oss-process=image/resize,w_1080,h_1920/watermark,image_cHVibGljL2xvZ28ucG5n");
                            }
                            newOssImglists.add(ossimag.get(i));
                        }
                        if (newOssImglist != null) {
                            ninegrid.setImageLoader(new GlideImageLoader());
                            // Grid layout: 3 columns, read-only, at most 9 cells, 5 spacing, and a
                            // single image drawn 120 wide at a 0.8 ratio.
                            ninegrid.setColumnCount(3);
                            ninegrid.setIsEditMode(false);
                            ninegrid.setSingleImageWidth(120);
                            ninegrid.setSingleImageRatio(0.8f);
                            ninegrid.setMaxNum(9);
                            ninegrid.setSpaceSize(5);
                            // The grid shows the unprocessed URLs from createData, while a tap
                            // opens the full-screen preview on the processed list at the same
                            // index.
                            ninegrid.setDataList(createData());
                            ninegrid.setOnItemClickListener(new NineGridView.onItemClickListener() {
                                @Override
                                public void onNineGirdAddMoreClick(int itemCount) {

                                }

                                @Override
                                public void onNineGirdItemDeleted(int position, NineGridBean gridBeanList, NineGirdImageContainer imageView) {

                                }

                                @Override
                                public void onNineGirdItemClick(int position, NineGridBean gridBeanList, NineGirdImageContainer imageView) {
                                    ImagePreview
                                            .getInstance()
                                            .setContext(mContext)
                                            .setIndex(position)
                                            .setImageList(newOssImglist)
                                            .setShowCloseButton(false)
                                            .setEnableDragClose(true)
                                            .setEnableUpDragClose(true)
                                            .setDownIconResId(R.drawable.big_downlow)
                                            .start();
                                }
                            });
                        }
                        //banner
                        for (int i = 0; i <= newOssImglist.size() + 1; i++) {
                            ColorInfo info = new ColorInfo();
                            // 第一张,则添加数组中最后一张
                            if (i == 0) {
                                info.setImgUrl(newOssImglist.get(newOssImglist.size() - 1));
                            }
                            // 最后一张 则添加数组第一张
                            else if (i == newOssImglist.size() + 1) {
                                info.setImgUrl(newOssImglist.get(0));
                            }// 中间 正常轮播
                            else {
                                info.setImgUrl(newOssImglist.get(i - 1));
                            }
                            colorList.add(info);
                        }
                        //设置banner样式
                        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
                        //设置图片加载器
                        banner.setImageLoader(new MyImageLoader());
                        //设置图片集合
                        banner.setImages(newOssImglists);
                        //设置banner动画效果
                        banner.setBannerAnimation(Transformer.Default);
                        //关闭自动轮播
                        banner.isAutoPlay(false);
                        //设置指示器位置（当banner模式中有指示器时）
                        banner.setIndicatorGravity(BannerConfig.CENTER)
                                .setOnBannerListener(new OnBannerListener() {
                                    @Override
                                    public void OnBannerClick(int position) {
                                        ImagePreview
                                                .getInstance()
                                                .setContext(mContext)
                                                .setIndex(position)
                                                .setImageList(newOssImglist)
                                                .setShowCloseButton(false)
                                                .setEnableDragClose(true)
                                                .setEnableUpDragClose(true)
                                                .setDownIconResId(R.drawable.big_downlow)
                                                .start();
                                    }
                                })
                                //banner设置方法全部调用完毕时最后调用
                                .start();
                    }
                    // The whole avatar string is loaded into the square circle image with rounded
                    // corners of 10 and an error fallback.
                    Glide.with(mContext).load(rows.get(0).getAvatarUrl()).centerCrop()
                            .error(R.mipmap.imag_icon_square)
                            .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(10)))
                            .into(dynamicCircleImag);
                    comtentNumber = rows.get(0).getComtentNumber();
                    // Counters above zero show the number; zero shows the placeholder label
                    // instead, for example "全部评论(3)" for 3 comments and plain "全部评论" for none.
                    if (rows.get(0).getComtentNumber() > 0) {
                        comentSum.setText("" + rows.get(0).getComtentNumber());
                        dynamicAll.setText("全部评论(" + rows.get(0).getComtentNumber() + ")");
                    } else {
                        comentSum.setText("评论");
                        dynamicAll.setText("全部评论");
                    }

                    if (rows.get(0).getLikesNumber() > 0) {
                        likeSum.setText("" + rows.get(0).getLikesNumber());
                    } else {
                        likeSum.setText("点赞");
                    }
                    if (rows.get(0).getShareNumber() > 0) {
                        commetFenxiangtv.setText("" + rows.get(0).getShareNumber());
                    } else {
                        commetFenxiangtv.setText("分享");
                    }
                    // The circle follow buttons use the row's isCollect value, the same field the
                    // collect icons use.
                    isConcern = rows.get(0).getIsCollect();
                    if (isConcern == 0) {
                        dynamicCircleFollow.setVisibility(View.VISIBLE);
                        dynamicCircleFollows.setVisibility(View.GONE);
                    } else {
                        dynamicCircleFollows.setVisibility(View.VISIBLE);
                        dynamicCircleFollow.setVisibility(View.GONE);
                    }
                    // The circle-follow request uses the post's id.
                    circlesid = rows.get(0).getId();
                }
                // Opens the keyboard for a top-level comment once, 100 ms after the first status-0
                // response when the screen was started with isComments "true"; clearing isComments
                // keeps notifyLike reloads from opening it again.
                if (isComments != null && isComments.equals("true")) {
                    isComments = null;
                    istoComent = true;
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            showSoftInput();
                        }
                    }, 100);
                }
            } else if (bean.getStatus() == 401) {
                // A 401 clears the stored token, then starts MainActivity in a new task that
                // replaces the current one, so this screen does not stay behind it.
                SpUtils.putString(this, "token", "");
                Intent intent = new Intent(this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                ToastUtil.showShort(this, "" + bean.getMsg());
            } else if (bean.getStatus() == 1) {
                ToastUtil.showShort(this, "" + bean.getMsg());
                nullLinear.setVisibility(View.VISIBLE);
            }
            // The input bar is shown after any response, whatever its status.
            keyboardLayout.setVisibility(View.VISIBLE);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void DynamiccomtentErrorData(Throwable e) {
        // On a failed post request only the loading dialog closes; the content views stay as they
        // were.
        appLoadingDialog.dismiss();
    }


    //评论之评论
    private void httpToUserComment(long commentId, long contentId, long toUserId, String content) {
        appLoadingDialog.show();
        DeleteArecordBean bean = new DeleteArecordBean();
        bean.setReplyUserId(toUserId);
        bean.setCommentId(contentId);
        bean.setContent(content);
        String strEntity = new Gson().toJson(bean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        RetrofitUtils.getIntance().create(ApiServer.class)
                .CommentReply(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody body) throws Exception {
                        String string = body.string().toString();
                        try {
                            BlackListOutBean bean = new Gson().fromJson(string, BlackListOutBean.class);
                            if (bean.getStatus() == 0) {
                                // On success the comment list reloads from page 1; the loading
                                // dialog stays up until showData or showErrorData dismisses it.
                                pagetnum = 1;
                                recommentPresentre.requestRecommentData(dynamicsId, type, pagetnum, pagesize);
                                EventBus.getDefault().post("ifComment");
                                ToastUtil.showShort(DynamicDetailsActivity.this, bean.getMsg());
                            } else {
                                ToastUtil.showShort(DynamicDetailsActivity.this, bean.getMsg());
                                appLoadingDialog.dismiss();
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A network failure closes the dialog and prints the error; the input was
                        // already cleared by btn_send.
                        appLoadingDialog.dismiss();
                        System.out.print(throwable);
                    }
                });
    }

    //评论的内容
    private void httpdeleteArecord(Long id, String content) {
        appLoadingDialog.show();
        DeleteArecordBean bean = new DeleteArecordBean();
        bean.setDynamicsId(id);
        bean.setContent(content);
        String strEntity = new Gson().toJson(bean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        RetrofitUtils.getIntance().create(ApiServer.class)
                .insertDynamiComment(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody body) throws Exception {
                        String string = body.string().toString();
                        try {
                            BlackListOutBean bean = new Gson().fromJson(string, BlackListOutBean.class);
                            if (bean.getStatus() == 0) {
                                pagetnum = 1;
                                recommentPresentre.requestRecommentData(id, type, pagetnum, pagesize);
                                EventBus.getDefault().post("ifComment");
                                // The toast uses the application context.
                                ToastUtil.showShort(DynamicDetailsActivity.this.mContext.getApplicationContext(), "发布成功");
                            } else {
                                ToastUtil.showShort(DynamicDetailsActivity.this, bean.getMsg());
                                appLoadingDialog.dismiss();
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        appLoadingDialog.dismiss();
                        System.out.print(throwable);
                    }
                });
    }

    @Override
    public void showData(CommentBean bean) {
        try {
            appLoadingDialog.dismiss();
            if (bean.getStatus() == 0) {
                // This is stored only on status 0, with the adapter's data. The long-press and
                // reply handlers index into this list by adapter position, so it must match what
                // the adapter shows.
                newCommentrows = bean.getData().getRows();
                // The displayed total adds every returned row's reply count to the server's
                // top-level total. Reply counts 2, 0 and 3 with total 10 give 15; when the replies
                // sum to 0 the plain total is shown, and 0 overall shows the placeholder labels.
                List<Integer> list = new ArrayList<>();
                for (int i = 0; i < bean.getData().getRows().size(); i++) {
                    list.add(bean.getData().getRows().get(i).getReplyCount());
                }
                Optional<Integer> sum = list.stream().reduce(Integer::sum);
                int sumpage = sum.orElse(0);
                if (sumpage > 0) {
                    int count = sum.orElse(0);
                    int totics = bean.getData().getTotal();
                    int comTent = count + totics;
                    if (comTent > 0) {
                        comentSum.setText("" + comTent);
                        dynamicAll.setText("全部评论(" + comTent + ")");
                    } else {
                        dynamicAll.setText("全部评论");
                        comentSum.setText("评论");
                    }
                } else {
                    if (bean.getData().getTotal() > 0) {
                        comentSum.setText("" + bean.getData().getTotal());
                        dynamicAll.setText("全部评论(" + bean.getData().getTotal() + ")");
                    } else {
                        dynamicAll.setText("全部评论");
                        comentSum.setText("评论");
                    }
                }
                // setNewData replaces the list, so each load-more, which re-requests page 1 with a
                // larger size, shows the whole enlarged list instead of appending.
                onecomtentAdapter.setNewData(newCommentrows);
                // Fewer rows than requested means the server has no more: with pagesize 40 and 27
                // rows the footer switches to no more data; a full page keeps load-more enabled.
                if (bean.getData().getRows().size() < pagesize) {
                    smart.finishLoadMoreWithNoMoreData();
                } else {
                    //数据没全部加载完
                    onecomtentAdapter.loadMoreComplete();
                }
                // The adapter is attached on every response; attaching the same instance again
                // makes the list rebind.
                dynamicCommetRecycle.setAdapter(onecomtentAdapter);
                // An empty page ends loading and shows the empty comment layout in the list's
                // place.
                if (bean.getData().getRows().size() <= 0) {
                    onecomtentAdapter.loadMoreEnd(true);
                    smart.finishLoadMoreWithNoMoreData();
                    dynamicCommetRecycle.setAdapter(onecomtentAdapter);
                    onecomtentAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_commentnormal,
                            (ViewGroup) dynamicCommetRecycle.getParent(), false));
                }
                // Happens once per screen: the first status-0 response scrolls the page to y 20,
                // after which isscrollow stays false.
                if (isscrollow) {
                    netScrollow.smoothScrollTo(0, 20);
                    isscrollow = false;
                }
            }
            keyboardLayout.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showErrorData(Throwable e) {
        appLoadingDialog.dismiss();
    }

    /**
     * Page-append variant: advances pagetnum, replaces the list on refresh or appends non-empty
     * data otherwise, then ends loading when the page was short. With pagesize 20, 7 rows end
     * loading and 20 rows keep it open.
     */
    private void setData(Boolean isRefresh, ArrayList<CommentBean.DataBean.RowsBean> data) {
        pagetnum++;
        final int size = data.size();
        if (isRefresh) {
            onecomtentAdapter.setNewData(data);
        } else {
            if (size > 0) {
                onecomtentAdapter.addData(data);
            }
        }
        if (size < pagesize) {
            //第一页如果不够一页就不显示没有更多数据布局
            onecomtentAdapter.loadMoreEnd(isRefresh);
            smart.finishLoadMoreWithNoMoreData();
        } else {
            onecomtentAdapter.loadMoreComplete();
        }
    }

    /**
     * 显示软键盘
     */
    public void showSoftInput() {
        //显示键盘
        dynamicCommet.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(dynamicCommet, InputMethodManager.SHOW_IMPLICIT);
    }


    /**
     * Banner image loader: pads each page by 50 px left and right and loads it center-cropped with
     * rounded corners of 20. Paths containing ".gif" anywhere load as animated GIFs, others as
     * bitmaps.
     */
    private class MyImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            imageView.setPadding(50, 0, 50, 0);
            if (path.toString().contains(".gif")) {
                Glide.with(context)
                        .asGif()
                        .load(path.toString())
                        .centerCrop()
                        .error(R.mipmap.imag_icon_square)
                        .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(20)))
                        .into(imageView);
            } else {
                Glide.with(context)
                        .asBitmap()
                        .load(path.toString())
                        .centerCrop()
                        .error(R.mipmap.imag_icon_square)
                        .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(20)))
                        .into(imageView);
            }
        }
    }

    /**
     * 检查文档输入法 是否弹出
     */
    private void checkSoftInput() {
        try {
            mImageSubscribe = Observable.interval(500, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            inputMethodSate(DynamicDetailsActivity.this);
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

    /**
     * 获取软件盘 状态
     */
    public void inputMethodSate(final Context context) {
        boolean isActive;
        // The visible keyboard height is the part of the screen that the keyboard covers: the
        // screen's height less the bottom of the window's visible frame. It is read only above
        // KITKAT_WATCH. Any failure counts as keyboard hidden, so the send button stays gone.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {

            try {
                Rect rect = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                int height = context.getResources().getDisplayMetrics().heightPixels - rect.bottom;
                isActive = height > 100;
            } catch (Exception e) {
                e.printStackTrace();
                isActive = false;
            }

        } else {
            isActive = false;
        }
        if (isActive) {
            btnSend.setVisibility(View.VISIBLE);
        } else {
            btnSend.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyLike(String data) {
        if (data.equals("likes") || data.equals("clickZan")) {
            pagetnum = 1;
            recommentPresentre.requestRecommentData(dynamicsId, type, pagetnum, pagesize);
            // The same numeric preconditions on the stored coordinates as in initView apply here.
            double mainLng = Double.valueOf(SpMainLocationUtils.getString(DynamicDetailsActivity.this, "mainLng"));
            double mainLat = Double.valueOf(SpMainLocationUtils.getString(DynamicDetailsActivity.this, "mainLat"));
            IDynamiccomtentPresenter.requestDynamiccomtentData(mainLng, mainLat, dynamicsId, type, pagetnum, pagesize);

        }
    }

    /**
     * 判断按键按下事件是否在EditText输入框外，
     * 是直接隐藏键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (!inRangeOfView(btnSend, ev)) {
                //获取当前得到焦点的View
                View v = getCurrentFocus();
                if (isShouldHideInput(v, ev)) {
                    hideSoftInput(v.getWindowToken());
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch lies outside its window
     * rectangle. The bounds are exclusive: for a box from x 0 to 400, a touch at exactly x 400 or
     * x 0 counts as outside.
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left) || !(event.getX() < right)
                    || !(event.getY() > top) || !(event.getY() < bottom);
        }
        // 如果焦点不是EditText则忽略
        return false;
    }

    /**
     * 判断触摸点是否在view范围内，
     * 在view中返回true，否则返回false。
     */
    private boolean inRangeOfView(View view, MotionEvent ev) {
        int location[] = new int[2];
        view.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        return !(ev.getX() < x) && !(ev.getX() > (x + view.getWidth())) && !(ev.getY() < y)
                && !(ev.getY() > y + view.getHeight());
    }

    /**
     * 隐藏键盘
     */
    private void hideSoftInput(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (mImageSubscribe != null && !mImageSubscribe.isDisposed()) {
                mImageSubscribe.dispose();
            }
            IDynamiccomtentPresenter.detachView(this);
            recommentPresentre.detachView(this);
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
