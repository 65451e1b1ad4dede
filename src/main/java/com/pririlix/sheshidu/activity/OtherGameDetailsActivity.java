/*
 * Shows another user's profile for one game category, with a paged list of evaluations below it.
 * initView reads the user id and category id from the launching intent and starts two requests
 * that do not depend on each other. One fills the header (avatar, price, schedule, voice clip,
 * tags, follow state) and caches values in fields. The other fetches per-tag counts, builds the
 * tag filter chips and then loads the first page of evaluations. The chip click handler, the
 * refresh and load-more listeners and setData all share the selected tag (tagname,
 * currentPosition) and the page counter, and the click handlers reuse the cached detail for
 * sharing, chat, copying the ID and ordering.
 */
package com.pririlix.sheshidu.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.Dialog.SharePopwindow;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.CustomRoundAngleImageView;
import com.pririlix.sheshidu.Utils.DontDobleClickUtils;
import com.pririlix.sheshidu.Utils.MyItemDecoration;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.Utils.WeekUtils;
import com.pririlix.sheshidu.adapter.OtherGameDetailAdapter;
import com.pririlix.sheshidu.adapter.OtherGameTagDataAdapter;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.GameDetailsUpBean;
import com.pririlix.sheshidu.bean.OtherGameDetailBean;
import com.pririlix.sheshidu.bean.OtherGameEvaluateBean;
import com.pririlix.sheshidu.bean.OtherGameTagBean;
import com.pririlix.sheshidu.bean.OtherGameTagDataBean;
import com.pririlix.sheshidu.bean.OtherGameTagDerailBean;
import com.pririlix.sheshidu.bean.PrivateSetBean;
import com.pririlix.sheshidu.chat.manager.MediaManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public class OtherGameDetailsActivity extends BaseActivity {
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.othergamedeta_id)
    TextView othergamedetaId;
    @BindView(R.id.othergamedeta_gamename)
    TextView othergamedetaGamename;
    @BindView(R.id.othergamedeta_hand)
    CustomRoundAngleImageView othergamedetaHand;
    @BindView(R.id.othergamedeta_money)
    TextView othergamedetaMoney;
    @BindView(R.id.othergamedeta_bofang)
    ImageView othergamedetabofang;
    @BindView(R.id.othergamedeta_zanting)
    ImageView othergamedetazanting;
    @BindView(R.id.othergamedeta_yuyintime)
    TextView othergamedetayuyintime;
    @BindView(R.id.othergamedeta_area)
    TextView othergamedetaArea;
    @BindView(R.id.othergamedeta_week)
    TextView othergamedetaWeek;
    @BindView(R.id.othergamedeta_time)
    TextView othergamedetaTime;
    @BindView(R.id.othergamedeta_gametag1)
    TextView othergamedetaGametag1;
    @BindView(R.id.othergamedeta_gametag2)
    TextView othergamedetaGametag2;
    @BindView(R.id.othergamedeta_gametag3)
    TextView othergamedetaGametag3;
    @BindView(R.id.othergametag_recycle)
    RecyclerView othergametagRecycle;
    @BindView(R.id.othergamedeta_recycle)
    RecyclerView othergamedetaRecycle;
    @BindView(R.id.othergamedeta_line)
    LottieAnimationView othergamedetaLine;
    @BindView(R.id.othergamedeta_linef)
    ImageView othergamedetaLinef;
    @BindView(R.id.othergamedeta_follw)
    TextView dynamicFollow;
    @BindView(R.id.othergamedeta_follw_f)
    TextView dynamicFollowS;
    @BindView(R.id.othergamedeta_gameimg)
    CustomRoundAngleImageView othergamedetaGameimg;
    @BindView(R.id.resh_img)
    ImageView reshImg;
    @BindView(R.id.othergamedeta_name)
    TextView othergamedetaName;
    @BindView(R.id.othergamedeta_unit)
    TextView othergamedetaunit;
    @BindView(R.id.othergamedeta_xiadan)
    TextView othergamedetaxiadan;
    @BindView(R.id.othergamedeta_bofang_layout)
    LinearLayout othergamedetaBofangLayout;
    @BindView(R.id.othergamedeta_liaotian)
    TextView othergamedetaliaotian;

    /**
     * Adapter for the evaluation list; it is created in intData and only filled through setData.
     */
    private OtherGameDetailAdapter otherGameDetailAdapter;
    private ArrayList<OtherGameDetailBean> otherGameDetaillist;
    /**
     * Tag filter sent with each evaluation request; an empty string means no filter, which is what
     * picking the "全部" chip sets.
     */
    private String tagname = "";
    /**
     * Index of the picked chip in gametaglist; -1 means nothing has been picked yet, and in that
     * case the chip at position 0 is drawn as selected.
     */
    private int currentPosition = -1;
    /**
     * Chip data, rebuilt on every tag-count response; position 0 holds "全部" whenever the counts
     * add up to more than zero.
     */
    private ArrayList<OtherGameTagDataBean> gametaglist;
    /**
     * True when the next tap on the voice row should start playback, false when it should pause.
     */
    private boolean typebf = true;
    private long gameuserId;
    private int gameclassifyIds;
    /**
     * URLs split from the comma-separated avatar value; only the first one is used, for the
     * header, the share popup and the order screen.
     */
    private List<String> imageOss;
    /**
     * Last successful detail payload; it stays null until the detail request succeeds, which the
     * share, chat and copy cases check before using it.
     */
    private GameDetailsUpBean.DataDTO data;
    /**
     * This field and the next five are copies of detail values forwarded to the order screen;
     * until the detail loads, the strings are null and the unit is 0.
     */
    private String gameuserhad;
    private String gameusername;
    private String gameuserprice;
    private int gameuserUnit;
    /**
     * Next page number to request; setData raises it after every evaluation response and the
     * refresh paths reset it to 1. pagesize is the number of rows asked for per page.
     */
    private int page = 1, pagesize = 10;
    private String gameclassifyNames,datagamenamehand;

    @Override
    protected void initView() {
        // Both extras default to 0 when missing, and those zeros are sent unchanged in the
        // requests below.
        gameuserId = getIntent().getLongExtra("gameuserId", 0);
        gameclassifyIds = getIntent().getIntExtra("gameclassifyId", 0);

        // The two requests run at the same time and may finish in either order; neither reads the
        // other's result.
        AuthenticationByUserId(gameclassifyIds, gameuserId);
        Gametagderails();

    }

    /**
     * Loads the profile header for this user and category and caches the values the click handlers
     * use later. Any exception during binding is caught below and skips every step after it, so
     * the remaining views keep their layout defaults.
     */
    private void AuthenticationByUserId(int gameclassifyIds, long gameuserId) {
        RetrofitUtils.getIntance().create(ApiServer.class)
                .getAuthenticationByUserId(gameclassifyIds, gameuserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GameDetailsUpBean>() {
                    @Override
                    public void accept(GameDetailsUpBean gameDetailsUpBean) throws Exception {
                        try {
                            int status = gameDetailsUpBean.getStatus();
                            String msg = gameDetailsUpBean.getMsg();
                            // Status 0 means success; the payload is stored in the data field
                            // before any view is bound, so the click guards pass once this point
                            // is reached.
                            if (status == 0) {
                                data = gameDetailsUpBean.getData();
                                // The avatar field holds comma-separated URLs; for "a.jpg,b.jpg"
                                // the header shows "a.jpg".
                                imageOss = Arrays.asList(data.getAvatarUrl().split(","));
                                Glide.with(mContext)
                                        .load(imageOss.get(0))
                                        .placeholder(R.mipmap.imag_icon_square)
                                        .dontAnimate()
                                        .error(R.mipmap.imag_icon_square)
                                        .into(othergamedetaHand);
                                // The cached values below feed the order bundle built when the
                                // order button is clicked.
                                gameuserhad = imageOss.get(0);
                                gameusername = data.getNickName();
                                gameuserprice = String.valueOf(data.getOrderPrice());
                                gameuserUnit = data.getOrderUnit();
                                gameclassifyNames = data.getClassifyNames();
                                datagamenamehand=data.getIcon();

                                othergamedetaName.setText(data.getNickName());
                                othergamedetaId.setText("ID:" + data.getAccountId());

                                // A value of 1 plays the looping Lottie online animation from its
                                // start; any other value hides it and shows the static image
                                // instead.
                                if (data.getOnLine() == 1) {
                                    othergamedetaLine.setVisibility(View.VISIBLE);
                                    othergamedetaLinef.setVisibility(View.GONE);
                                    othergamedetaLine.setAnimation("online.json");
                                    othergamedetaLine.setProgress(0f);
                                    othergamedetaLine.loop(true);
                                    othergamedetaLine.playAnimation();

                                } else {
                                    othergamedetaLine.setVisibility(View.GONE);
                                    othergamedetaLinef.setVisibility(View.VISIBLE);
                                }
                                othergamedetaGamename.setText(data.getClassifyNames());
                                othergamedetaMoney.setText(data.getOrderPrice() + "");
                                // Unit 1 selects the "币/局" label; every other value, 0 included,
                                // selects "币/时".
                                if (data.getOrderUnit() == 1) {
                                    othergamedetaunit.setText("币/局");
                                } else {
                                    othergamedetaunit.setText("币/时");
                                }
                                Glide.with(mContext)
                                        .load(data.getPowerShots())
                                        .placeholder(R.mipmap.imag_icon_square)
                                        .dontAnimate()
                                        .error(R.mipmap.imag_icon_square)
                                        .into(othergamedetaGameimg);
                                // Tapping the screenshot opens a full-screen preview of that one
                                // image, which can be closed by dragging up or down.
                                othergamedetaGameimg.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        ImagePreview
                                                .getInstance()
                                                .setContext(mContext)
                                                .setIndex(0)
                                                .setImage(data.getPowerShots())
                                                .setShowCloseButton(false)
                                                .setEnableDragClose(true)
                                                .setEnableUpDragClose(true)
                                                .setDownIconResId(R.drawable.big_downlow)
                                                .start();
                                    }
                                });
                                //裁剪时间  音频
                                String huoqutime = data.getVoiceUrl().substring(data.getVoiceUrl().indexOf(",") + 1);
                                // The voice value has the form "clipUrl,seconds". For "v.mp3,15",
                                // the text after the first comma gives the shown time 15' and the
                                // text before it is the clip played below. Without a comma, the
                                // whole value is shown as the time.
                                othergamedetayuyintime.setText(huoqutime + "\'");
                                // Each tap switches between starting the clip and pausing it, and
                                // swaps the play and pause icons to match; when the clip finishes,
                                // the play icon comes back.
                                othergamedetaBofangLayout.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (typebf) {
                                            othergamedetabofang.setVisibility(View.GONE);
                                            othergamedetazanting.setVisibility(View.VISIBLE);
                                            MediaManager.playSound(data.getVoiceUrl().substring(0, data.getVoiceUrl().indexOf(",")), new MediaPlayer.OnCompletionListener() {
                                                @Override
                                                public void onCompletion(MediaPlayer mp) {
                                                    othergamedetabofang.setVisibility(View.VISIBLE);
                                                    othergamedetazanting.setVisibility(View.GONE);
                                                }
                                            });
                                            typebf = false;
                                        } else {

                                            MediaManager.pause();
                                            othergamedetabofang.setVisibility(View.VISIBLE);
                                            othergamedetazanting.setVisibility(View.GONE);
                                            typebf = true;
                                        }
                                    }
                                });
                                othergamedetaArea.setText(data.getPlatformArea());
                                // The order cycle is a comma-separated list; it is copied into a
                                // mutable ArrayList before being passed to WeekUtils.
                                othergamedetaWeek.setText(WeekUtils.weekUtils(new ArrayList<>(Arrays.asList(data.getOrderCycle().split(",")))));
                                // Keeps the first five characters of each time, so "09:00:00" and
                                // "18:30:00" show as "09:00~18:30". A value shorter than five
                                // characters throws, and the catch below then skips the rest of
                                // the binding.
                                othergamedetaTime.setText(data.getOrderStartTime().substring(0, 5) + "~" + data.getOrderEndTime().substring(0, 5));
                                // Compares the profile owner's id with the logged-in id stored
                                // under "userId". On a match, the follow buttons are hidden and
                                // ordering and chat are disabled; otherwise both are enabled and
                                // the follow state decides which button shows.
                                if ((String.valueOf(data.getUserId()).equals(SpUtils.getString(OtherGameDetailsActivity.this, "userId")))) {
                                    ToastUtil.showLong(OtherGameDetailsActivity.this, "请注意自己不能操作自己哦！");
                                    dynamicFollow.setVisibility(View.GONE);
                                    dynamicFollowS.setVisibility(View.GONE);
                                    othergamedetaxiadan.setTextColor(mContext.getResources().getColor(R.color.white));
                                    othergamedetaxiadan.setBackgroundResource(R.drawable.tingjiedan_bg);
                                    othergamedetaxiadan.setEnabled(false);
                                    othergamedetaliaotian.setEnabled(false);
                                } else {
                                    othergamedetaxiadan.setTextColor(mContext.getResources().getColor(R.color.black));
                                    othergamedetaxiadan.setBackgroundResource(R.drawable.login_bg);
                                    othergamedetaxiadan.setEnabled(true);
                                    othergamedetaliaotian.setEnabled(true);
                                    // An isFocus of 0 or 2 shows the follow button; any other
                                    // value shows the already-followed button.
                                    if (data.getIsFocus() == 0 || data.getIsFocus() == 2) {
                                        dynamicFollow.setVisibility(View.VISIBLE);
                                        dynamicFollowS.setVisibility(View.GONE);
                                    } else {
                                        dynamicFollowS.setVisibility(View.VISIBLE);
                                        dynamicFollow.setVisibility(View.GONE);
                                    }
                                }
                                //标签
                                String systemTag = data.getSystemTag();
                                String oneselfTag = data.getOneselfTag();


                                // A null tag string becomes an empty list, so the size checks
                                // below need no null guard for the lists themselves.
                                List<String> oneselfList = oneselfTag == null ? new ArrayList<String>() : Arrays.asList(oneselfTag.split(","));
                                List<String> systemList = systemTag == null ? new ArrayList<String>() : Arrays.asList(systemTag.split(","));
                                // Three tag slots are filled with system tags first, and personal
                                // tags go into the slots left over. For system "A" and personal
                                // "B,C", the slots read A, B, C; with three system tags, no
                                // personal tag is shown. Combinations not matched below, such as
                                // one system tag with three personal tags, keep only what the
                                // outer branch already set.
                                if (systemTag != null && !systemTag.isEmpty()) {
                                    if (systemList.size() == 1) {
                                        othergamedetaGametag1.setVisibility(View.VISIBLE);
                                        othergamedetaGametag2.setVisibility(View.GONE);
                                        othergamedetaGametag3.setVisibility(View.GONE);
                                        othergamedetaGametag1.setText(systemList.get(0));
                                        if (oneselfTag != null && !oneselfTag.isEmpty()) {
                                            if (oneselfList.size() == 1) {
                                                othergamedetaGametag1.setVisibility(View.VISIBLE);
                                                othergamedetaGametag2.setVisibility(View.VISIBLE);
                                                othergamedetaGametag3.setVisibility(View.GONE);
                                                othergamedetaGametag2.setText(oneselfList.get(0));
                                            } else if (oneselfList.size() == 2) {
                                                othergamedetaGametag1.setVisibility(View.VISIBLE);
                                                othergamedetaGametag2.setVisibility(View.VISIBLE);
                                                othergamedetaGametag3.setVisibility(View.VISIBLE);
                                                othergamedetaGametag2.setText(oneselfList.get(0));
                                                othergamedetaGametag3.setText(oneselfList.get(1));
                                            }
                                        }
                                    } else if (systemList.size() == 2) {
                                        othergamedetaGametag1.setVisibility(View.VISIBLE);
                                        othergamedetaGametag2.setVisibility(View.VISIBLE);
                                        othergamedetaGametag3.setVisibility(View.GONE);
                                        othergamedetaGametag1.setText(systemList.get(0));
                                        othergamedetaGametag2.setText(systemList.get(1));
                                        if (oneselfTag != null && !oneselfTag.isEmpty()) {
                                            if (oneselfList.size() == 1) {
                                                othergamedetaGametag1.setVisibility(View.VISIBLE);
                                                othergamedetaGametag2.setVisibility(View.VISIBLE);
                                                othergamedetaGametag3.setVisibility(View.VISIBLE);
                                                othergamedetaGametag3.setText(oneselfList.get(0));
                                            }
                                        }
                                    } else if (systemList.size() == 3) {
                                        othergamedetaGametag1.setVisibility(View.VISIBLE);
                                        othergamedetaGametag2.setVisibility(View.VISIBLE);
                                        othergamedetaGametag3.setVisibility(View.VISIBLE);
                                        othergamedetaGametag1.setText(systemList.get(0));
                                        othergamedetaGametag2.setText(systemList.get(1));
                                        othergamedetaGametag3.setText(systemList.get(2));
                                    }
                                } else {
                                    if (oneselfList.size() == 1) {
                                        othergamedetaGametag1.setVisibility(View.VISIBLE);
                                        othergamedetaGametag2.setVisibility(View.GONE);
                                        othergamedetaGametag3.setVisibility(View.GONE);
                                        othergamedetaGametag1.setText(oneselfList.get(0));
                                    } else if (oneselfList.size() == 2) {
                                        othergamedetaGametag1.setVisibility(View.VISIBLE);
                                        othergamedetaGametag2.setVisibility(View.VISIBLE);
                                        othergamedetaGametag3.setVisibility(View.GONE);
                                        othergamedetaGametag1.setText(oneselfList.get(0));
                                        othergamedetaGametag2.setText(oneselfList.get(1));
                                    } else if (oneselfList.size() == 3) {
                                        othergamedetaGametag1.setVisibility(View.VISIBLE);
                                        othergamedetaGametag2.setVisibility(View.VISIBLE);
                                        othergamedetaGametag3.setVisibility(View.VISIBLE);
                                        othergamedetaGametag1.setText(oneselfList.get(0));
                                        othergamedetaGametag2.setText(oneselfList.get(1));
                                        othergamedetaGametag3.setText(oneselfList.get(2));
                                    }
                                }

                            } else {
                                // A non-zero status shows the server's message as a toast, and the
                                // header keeps its layout defaults.
                                ToastUtil.showShort(OtherGameDetailsActivity.this, msg);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network and mapping errors are only printed; the header stays as laid
                        // out.
                        System.out.print(throwable);
                    }
                });

    }

    @Override
    protected void intData() {
        // Plays the refersh_ssd drawable as an animated GIF in the refresh header image.
        Glide.with(this).asGif().load(R.drawable.refersh_ssd).into(reshImg);
        //rv列表
        otherGameDetailAdapter = new OtherGameDetailAdapter(
                R.layout.item_othergamedetaillist
        );
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        othergamedetaRecycle.setLayoutManager(layoutManager);
        othergamedetaRecycle.setAdapter(otherGameDetailAdapter);

        // Draws the home_recycler_divider drawable between evaluation rows.
        final MyItemDecoration divider = new MyItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.home_recycler_divider));
        othergamedetaRecycle.addItemDecoration(divider);
        // Pull-to-refresh resets to page 1 and reloads the tag counts, which in turn reload the
        // first page. currentPosition and tagname are kept, so the same chip position stays
        // highlighted and the same filter is sent.
        smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                 page=1;
                Gametagderails();
            }
        });
        // Load-more asks for the current page. It counts as a refresh only if no page has loaded
        // yet (page still 1), in which case the list is replaced instead of appended.
        smart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                OrderByUserStatus(page == 1, tagname);
            }
        });
    }

    /**
     * Posts a JSON body with the category id, user id, tag filter, current page and page size,
     * then passes the rows to setData; refresh decides between replacing and appending.
     */
    private void OrderByUserStatus(boolean refresh, String tagname) {
        OtherGameTagBean otherGameTagBean = new OtherGameTagBean();
        Gson galgalgal = new Gson();
        otherGameTagBean.setClassifyId(gameclassifyIds);
        otherGameTagBean.setManitoId(gameuserId);
        otherGameTagBean.setTag(tagname);
        otherGameTagBean.setPageNum(page);
        otherGameTagBean.setPageSize(pagesize);
        String json = galgalgal.toJson(otherGameTagBean);
        RetrofitUtils.getIntance().create(ApiServer.class)
                .getPlayWithOrderByUserStatus(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<OtherGameEvaluateBean>() {
                    @Override
                    public void accept(OtherGameEvaluateBean otherGameEvaluateBean) throws Exception {
                        try {
                            int status = otherGameEvaluateBean.getStatus();
                            String msg = otherGameEvaluateBean.getMsg();
                            if (status == 0) {
                                // An empty page installs the all_null empty view before calling
                                // setData. A refresh with no rows therefore shows that view, and a
                                // load-more with no rows ends paging.
                                if (otherGameEvaluateBean.getData().getRows().size() > 0) {
                                    // The cast relies on Gson building List fields as ArrayList.
                                    setData(refresh, (ArrayList<OtherGameEvaluateBean.DataDTO.RowsDTO>) otherGameEvaluateBean.getData().getRows());
                                } else {
                                    otherGameDetailAdapter.setEmptyView(LayoutInflater.from(OtherGameDetailsActivity.this).inflate(R.layout.all_null, (ViewGroup) othergamedetaRecycle.getParent(), false));
                                    setData(refresh, (ArrayList<OtherGameEvaluateBean.DataDTO.RowsDTO>) otherGameEvaluateBean.getData().getRows());
                                }

                            } else {
                                ToastUtil.showShort(OtherGameDetailsActivity.this, msg);
                            }

                            // Both indicators are stopped after every response, because either a
                            // pull-to-refresh or a load-more may have started this request.
                            if (smart != null) {
                                smart.finishRefresh(false);
                                smart.finishLoadMore(false);
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            if (smart != null) {
                                smart.finishRefresh(false);
                                smart.finishLoadMore(false);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        System.out.print(throwable);
                        if (smart != null) {
                            smart.finishRefresh(false);
                            smart.finishLoadMore(false);
                        }
                    }
                });
    }

    //标签列表
    private void Gametagderails() {
        // Asks for counts of a fixed list of seven evaluation tags sent as one comma-separated
        // string, then rebuilds the chip list and requests the first evaluation page.
        OtherGameTagBean otherGameTagBean = new OtherGameTagBean();
        Gson galgalgal = new Gson();
        otherGameTagBean.setClassifyId(gameclassifyIds);
        otherGameTagBean.setManitoId(gameuserId);
        otherGameTagBean.setTag("风趣幽默,声音好听,自带话题,技术指导,实力过低,迟到早退,态度敷衍");
        String json = galgalgal.toJson(otherGameTagBean);
        RetrofitUtils.getIntance().create(ApiServer.class)
                .getTagNum(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<OtherGameTagDerailBean>() {
                    @Override
                    public void accept(OtherGameTagDerailBean otherGameTagDerailBean) throws Exception {
                        try {
                            int status = otherGameTagDerailBean.getStatus();
                            String msg = otherGameTagDerailBean.getMsg();
                            if (status == 0) {
                                gametaglist = new ArrayList<>();
                                List<OtherGameTagDerailBean.DataDTO> data = otherGameTagDerailBean.getData();
                                // Adds up every tag's count; a positive total puts the "全部" chip,
                                // whose count field is -1, ahead of the per-tag chips.
                                int intcount = 0;
                                for (int i = 0; i < data.size(); i++) {
                                    intcount += data.get(i).getCount().intValue();
                                }
                                if (intcount > 0) {
                                    gametaglist.add(new OtherGameTagDataBean(-1, "全部"));

                                    // Both branches reset to page 1 and load the first page with
                                    // the current filter; only the "全部" chip depends on the total.
                                    // The request is asynchronous, so it does not wait for the
                                    // chips built below.
                                    page = 1;
                                    OrderByUserStatus(true, tagname);
                                } else {
                                    page = 1;
                                    OrderByUserStatus(true, tagname);
                                }

                                // Only tags with a non-zero count get a chip, so when every count
                                // is zero the chip list stays empty.
                                for (int i = 0; i < data.size(); i++) {
                                    if (data.get(i).getCount().intValue() != 0) {
                                        gametaglist.add(new OtherGameTagDataBean(data.get(i).getCount().intValue(), data.get(i).getTag()));
                                    }
                                }
                                OtherGameTagDataAdapter otherGameTagDataAdapter = new OtherGameTagDataAdapter(R.layout.item_othertagdatalayout,
                                        gametaglist);
                                // Chips wrap across rows from the start edge. Vertical scrolling
                                // and nested scrolling are both turned off, so the enclosing page
                                // scrolls instead of the chip list.
                                FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(mContext, FlexDirection.ROW, FlexWrap.WRAP) {
                                    @Override
                                    public boolean canScrollVertically() {
                                        return false;
                                    }
                                };
                                layoutManager.setJustifyContent(JustifyContent.FLEX_START);
                                othergametagRecycle.setLayoutManager(layoutManager);
                                othergametagRecycle.setNestedScrollingEnabled(false);
                                othergametagRecycle.setHasFixedSize(true);
                                othergametagRecycle.setAdapter(otherGameTagDataAdapter);

                                // Called for each chip as it is bound. When nothing has been
                                // picked (currentPosition -1), chip 0 gets the selected
                                // background; otherwise only the chip at currentPosition does.
                                otherGameTagDataAdapter.setItemSelectedCallBack(new OtherGameTagDataAdapter.ItemSelectedCallBack() {
                                    @Override
                                    public void convert(BaseViewHolder helper, int pos, TextView tv) {
                                        if (currentPosition == -1) {
                                            if (pos == 0) {
                                                tv.setBackground(mContext.getDrawable(R.drawable.homescreen_true_bg));
                                            } else {
                                                tv.setBackground(mContext.getDrawable(R.drawable.homescreen_false_bg));
                                            }
                                        } else {
                                            if (pos == currentPosition) {
                                                tv.setBackground(mContext.getDrawable(R.drawable.homescreen_true_bg));
                                            } else {
                                                tv.setBackground(mContext.getDrawable(R.drawable.homescreen_false_bg));
                                            }
                                        }
                                    }
                                });
                                // Picking a chip records its position and sets the filter, then
                                // restarts from page 1. It redraws every chip so the highlight
                                // moves, and clears the no-more-data state so load-more works
                                // again for the new filter.
                                otherGameTagDataAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        currentPosition = position;
                                        // The "全部" chip maps to an empty filter, which asks for
                                        // evaluations of every tag; any other chip sends its own
                                        // tag name.
                                        if (gametaglist.get(position).getTagname().equals("全部")) {
                                            tagname = "";
                                        } else {
                                            tagname = gametaglist.get(position).getTagname();
                                        }
                                        page = 1;
                                        OrderByUserStatus(true, tagname);
                                        otherGameTagDataAdapter.notifyDataSetChanged();
                                        smart.setNoMoreData(false);
                                    }
                                });
                            } else {
                                // A non-zero status shows the server's message, and the previous
                                // chip list stays in place.
                                ToastUtil.showShort(OtherGameDetailsActivity.this, msg);
                            }

                        } catch (JsonSyntaxException e) {
                            // Parse failures are only printed; the chip list and the evaluation
                            // list are left unchanged.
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

    /**
     * Raises page after every response, then replaces the list on refresh or appends on load-more.
     * Example: after the first page, page is 2; a load-more that returns 10 rows appends them and
     * sets page to 3.
     */
    private void setData(Boolean refresh, ArrayList<OtherGameEvaluateBean.DataDTO.RowsDTO> datalist) {
        page++;
        final int size = datalist.size();
        if (refresh) {
            otherGameDetailAdapter.setNewData(datalist);

        } else {
            if (size > 0) {
                otherGameDetailAdapter.addData(datalist);
            } else {
                // A load-more with zero rows still raises page, then marks the end of data so no
                // further load-more is offered until a chip click clears that state.
                otherGameDetailAdapter.loadMoreEnd(refresh);
                smart.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler below to this activity's views.
        ButterKnife.bind(this);

    }

    /**
     * A single handler for the back, follow, unfollow, copy-ID, share, chat and order buttons,
     * chosen by view id.
     */
    @OnClick({R.id.black, R.id.othergamedeta_follw_f, R.id.othergamedeta_follw, R.id.othergamedeta_idimg, R.id.othergamedeta_threedian, R.id.othergamedeta_liaotian, R.id.othergamedeta_xiadan})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.black:
                finish();
                break;
            case R.id.othergamedeta_threedian:
                // The share popup needs the detail payload and the avatar list, so it does nothing
                // until the detail request has succeeded.
                if (data == null || imageOss == null) {
                    break;
                }
                SharePopwindow sharePopwindow = new SharePopwindow(
                        ((Activity) mContext),
                        data.getClassifyNames(),//这里是名称
                        "1",
                        ""+data.getId(),
                        imageOss.get(0),
                        "",
                        data.getNickName(),
                        "",
                        0,0);

                // The popup is anchored at the bottom centre, relative to the view with id
                // refreshs.
                sharePopwindow.showAtLocation((View) 
                        ((OtherGameDetailsActivity) mContext).findViewById(R.id.refreshs),
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
                        0,
                        0);
                break;
            case R.id.othergamedeta_liaotian:
                // Runs only after the detail has loaded and when isFastClick returns true. It
                // saves the other user's first avatar and nickname under herImg and herName, then
                // asks whether private messages are allowed.
                if (data != null && DontDobleClickUtils.isFastClick()) {
                    List<String> stringList = Arrays.asList(data.getAvatarUrl().split(","));
                    SpUtils.putString(mContext, "herImg", stringList.get(0));
                    SpUtils.putString(mContext, "herName", data.getNickName());
                    httpUserPriteStatus(data.getUserId(), data.getNickName(), String.valueOf(data.getUserId()));

                }
                break;
            case R.id.othergamedeta_follw_f:
                // Unfollow: on status "0" the follow button is shown again; request failures are
                // ignored without any feedback.
                RetrofitUtils.getIntance().create(ApiServer.class)
                        .getcancelFocus(gameuserId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<ResponseBody>() {
                            @Override
                            public void accept(ResponseBody pictureNext) throws Exception {
                                // The body is read once into a string and parsed as JSON; a body
                                // with no "status" key throws from getString, and the empty error
                                // consumer then swallows it.
                                String s = pictureNext.string().toString();
                                JSONObject jsonObject = new JSONObject(s);
                                if (jsonObject.getString("status").equals("0")) {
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
            case R.id.othergamedeta_follw:
                // Follow: on status "0" the followed button replaces the follow button and a toast
                // confirms it.
                RetrofitUtils.getIntance().create(ApiServer.class)
                        .getanswerFocus(gameuserId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<ResponseBody>() {
                            @Override
                            public void accept(ResponseBody pictureNext) throws Exception {
                                String s = pictureNext.string().toString();
                                JSONObject jsonObject = new JSONObject(s);
                                if (jsonObject.getString("status").equals("0")) {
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
            case R.id.othergamedeta_idimg://复制到粘贴板
                // Copies the account ID to the clipboard as plain text, with the same guard as the
                // chat case: loaded detail and isFastClick.
                if (data != null && DontDobleClickUtils.isFastClick()) {
                    ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    // 将文本内容放到系统剪贴板里。
                    cm.setPrimaryClip(ClipData.newPlainText(null, "" + data.getAccountId()));
                    ToastUtil.showShort(mContext, "已复制到粘贴板");
                }
                break;
            case R.id.othergamedeta_xiadan:
                // The cached header values are packed into the bundle for ConfirmOrderActivity;
                // before the detail loads they are null and the unit is 0, while the two ids come
                // from the intent. This button is disabled when the profile is the user's own.
                mBundle = new Bundle();
                mBundle.putLong("gamedetaid", gameuserId);
                mBundle.putString("gamedetahand", gameuserhad);
                mBundle.putString("gamedetaname", gameusername);
                mBundle.putString("gamedetaprice", gameuserprice);
                mBundle.putInt("gamedetaUnit", gameuserUnit);
                mBundle.putInt("detagameid", gameclassifyIds);
                mBundle.putString("datagamename", gameclassifyNames);
                mBundle.putString("datagamenamehand", datagamenamehand);
                skipActivity(ConfirmOrderActivity.class);
                break;
        }
    }

    //查询私信
    private void httpUserPriteStatus(long manitoId, String herNames, String manitoId1) {
        // Asks the server whether the logged-in user may message manitoId. The stored "userId"
        // must parse as a long, otherwise Long.valueOf throws before the request is sent.
        RetrofitUtils.getIntance().create(ApiServer.class)
                .queryPrivateSet(Long.valueOf(SpUtils.getString(mContext, "userId")), manitoId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PrivateSetBean>() {
                    @Override
                    public void accept(PrivateSetBean privateSetBean) throws Exception {
                        try {
                            // Status 0 with data 1 opens chat with staturs "true", and data 0 only
                            // shows a refusal toast. Status 1 opens chat with staturs "false"; any
                            // other status does nothing.
                            if (privateSetBean.getStatus() == 0) {
                                if (privateSetBean.getData() == 1) {
                                    Intent intent = new Intent(OtherGameDetailsActivity.this, ChatActivity.class);
                                    intent.putExtra("herName", herNames);
                                    intent.putExtra("herId", String.valueOf(manitoId1));
                                    intent.putExtra("myId", SpUtils.getString(OtherGameDetailsActivity.this, "userId"));
                                    intent.putExtra("staturs", "true");
                                    startActivity(intent);
                                } else if (privateSetBean.getData() == 0) {
                                    ToastUtil.showShort(mContext, "该用户拒绝您的私信");
                                }
                            } else if (privateSetBean.getStatus() == 1) {
                                Intent intent = new Intent(OtherGameDetailsActivity.this, ChatActivity.class);
                                intent.putExtra("herName", herNames);
                                intent.putExtra("herId", String.valueOf(manitoId1));
                                intent.putExtra("myId", SpUtils.getString(OtherGameDetailsActivity.this, "userId"));
                                intent.putExtra("staturs", "false");
                                startActivity(intent);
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pauses any clip started from the voice row when the screen is destroyed; exceptions from
        // MediaManager are only printed, so teardown goes on.
        try {
            MediaManager.pause();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_otheorgamedetails;
    }
}
