/*
 * Shows one merchant's page. The business id from the launching intent drives four network
 * requests, which fill a photo banner, the name, hours, address and phone, a favorite toggle, a
 * short list of group events and the first page of comments. Each request runs on an IO thread and
 * handles its JSON reply on the main thread, writing straight into views bound by ButterKnife, so
 * the replies may land in any order. The homepage reply also keeps the phone, coordinates and
 * address in fields that the dial button and the map chooser popup read later. Click handlers
 * route to the favorite add and remove calls, the dialer, the map chooser, and the full comment
 * and group list screens.
 */
package com.pririlix.sheshidu.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.taobao.windvane.util.DPUtil;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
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
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.DontDobleClickUtils;
import com.pririlix.sheshidu.Utils.HomeRetrofitUtils;
import com.pririlix.sheshidu.Utils.MapUtil;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.adapter.GoodGameAdapter;
import com.pririlix.sheshidu.adapter.MerchantDetailsCommentListAdapter;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.GoodGameBean;
import com.pririlix.sheshidu.bean.GroupPostBean;
import com.pririlix.sheshidu.bean.MerChantDetailsCommentBean;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public class MerchantDetailsActivity extends BaseActivity {
    @BindView(R.id.base_title)
    TextView baseTitle;
    /**
     * baserightImg and baserightImgs together form the favorite toggle. baserightImg is shown when
     * the reply says not favorited, and clicking it adds a favorite. baserightImgs is shown
     * otherwise, and clicking it removes the favorite. Each successful favorite reply makes one of
     * them visible and hides the other.
     */
    @BindView(R.id.baseright_img)
    ImageView baserightImg;
    @BindView(R.id.baseright_imgs)
    ImageView baserightImgs;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.timeTv)
    TextView timeTv;
    @BindView(R.id.addressTv)
    TextView addressTv;
    @BindView(R.id.phonenumberTv)
    TextView phonenumberTv;
    /**
     * Made visible only when the comment total in the reply exceeds 2; otherwise it is hidden.
     */
    @BindView(R.id.morecomentTv)
    TextView morecomentTv;
    @BindView(R.id.ComentRecycle)
    RecyclerView ComentRecycle;
    @BindView(R.id.juRecycle)
    RecyclerView juRecycle;
    /**
     * Its text carries the comment count, and it gets a right arrow drawable only when more than 2
     * comments exist and the returned page is not empty.
     */
    @BindView(R.id.tvMoreComment)
    TextView tvMoreComment;
    /**
     * Gets a right arrow drawable only when the group reply has at least one row.
     */
    @BindView(R.id.tvMoreGroup)
    TextView tvMoreGroup;

    /**
     * A numeric string taken from the "businessId" intent extra. Every use parses it with
     * Long.valueOf, which throws NumberFormatException if it is null or not a whole number.
     */
    private String businessId;
    /**
     * phone, lng, lat and adress stay null until getBusinessHomepage succeeds. The dialer falls
     * back to an empty number, and the map buttons refuse to navigate while lat or lng is null or
     * empty.
     */
    private String phone;
    private String lng;
    private String lat;
    private String adress;

    private LinearLayoutManager GoodGameLayoutManager;
    /**
     * Replaced by a new adapter on every successful group reply, so any listeners or empty view
     * set earlier go with the old instance.
     */
    private GoodGameAdapter goodGameAdapter;
    private MerchantDetailsCommentListAdapter merchantDetailsCommentListAdapter;

    /**
     * Inflated once in intData and reused as the content of every popup that initMapPop builds, so
     * its labels and listeners are set again on each show.
     */
    private View mMenuView;
    /**
     * A new PopupWindow is created on each initMapPop call; this field always points at the latest
     * one, and the click and dismiss handlers act on it.
     */
    private PopupWindow MapPopupWindow;
    /**
     * Views from the shared take_pop layout. initMapPop relabels the first two as the two map
     * choices, and intData hides the delete row.
     */
    private TextView pop_collection, pop_report, pop_cancel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views; before
        // this runs the view fields are null.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_merchant_details;
    }

    @Override
    protected void initView() {
        // baserightImg holds the not-liked icon and baserightImgs the liked icon, matching the
        // toggle roles set by the favorite replies.
        baserightImg.setImageDrawable(getDrawable(R.mipmap.buniss_notlike));
        baserightImgs.setImageDrawable(getDrawable(R.mipmap.buniss_like));
        baseTitle.setVisibility(View.GONE);
        // The activity cannot work without this extra, because each request below and each click
        // handler parses it as a long.
        businessId = getIntent().getStringExtra("businessId");

        // The four requests are started back to back and not chained. Each reply updates only its
        // own views, so their completion order does not matter.
        httpisFavorite(Long.valueOf(businessId));
        getBusinessHomepage(Long.valueOf(businessId));

        GoodGameLayoutManager = new LinearLayoutManager(mContext);
        GoodGameLayoutManager.setOrientation(RecyclerView.VERTICAL);
        // juRecycle gets its layout manager and divider now, but it has no adapter until
        // httpgroupIndex's reply arrives.
        juRecycle.setLayoutManager(GoodGameLayoutManager);
        juRecycle.addItemDecoration(new TLeaveItemDivider());
        // Passing true makes setData replace the adapter's list and not append to it.
        httpgroupIndex(true);

        LinearLayoutManager ComentLayoutManager = new LinearLayoutManager(mContext);
        ComentLayoutManager.setOrientation(RecyclerView.VERTICAL);
        ComentRecycle.setLayoutManager(ComentLayoutManager);
        ComentRecycle.addItemDecoration(new TLeaveItemDivider());
        // The comment adapter is created once here, unlike the group adapter, so setDatas and
        // setEmptyView can work on it whenever the reply arrives.
        merchantDetailsCommentListAdapter = new MerchantDetailsCommentListAdapter(R.layout.merchantdetailscomment_item);
        ComentRecycle.setAdapter(merchantDetailsCommentListAdapter);
        httpgetBusinessCommentList(true);
    }

    @Override
    protected void intData() {
        // Inflates the map chooser layout with no parent; initMapPop later attaches it as
        // PopupWindow content, and that needs the pop_* fields found here.
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.take_pop, null);
        pop_collection = mMenuView.findViewById(R.id.pop_collection);
        pop_report = mMenuView.findViewById(R.id.pop_report);
        pop_cancel = mMenuView.findViewById(R.id.pop_cancel);
        // The shared popup layout has a row that is not wanted on this screen, so it is hidden for
        // every show.
        mMenuView.findViewById(R.id.pop_delel).setVisibility(View.GONE);

    }

    private void httpisFavorite(long id) {
        // Queries the favorite state for this merchant. With status "0", data "0" shows the add
        // icon and any other data value shows the remove icon. A non-zero status shows msg as a
        // toast.
        RetrofitUtils.getIntance().create(ApiServer.class).isFavorite(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        try {
                            JSONObject j = new JSONObject(responseBody.string());
                            String status = j.getString("status");
                            String msg = j.getString("msg");
                            String data = j.getString("data");

                            if (status.equals("0")) {
                                //成功
                                if (data.equals("0")) {
                                    // data "0" means not favorited: the add icon shows. Example:
                                    // {"status":"0","data":"1"} takes the else branch and shows
                                    // baserightImgs.
                                    baserightImg.setVisibility(View.VISIBLE);
                                    baserightImgs.setVisibility(View.GONE);
                                } else {
                                    baserightImgs.setVisibility(View.VISIBLE);
                                    baserightImg.setVisibility(View.GONE);
                                }
                            } else {
                                ToastUtil.showShort(mContext, msg);

                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network or parsing failures thrown from the reply handler are only
                        // printed, and both icons keep their current visibility.
                        System.out.print(throwable);
                    }
                });
    }

    private void httpinsertFavorite(long id) {
        // Adds the merchant to favorites. On status "0" it switches to the remove icon, so the
        // next tap on the icon deletes.
        RetrofitUtils.getIntance().create(ApiServer.class).insertFavorite(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        try {
                            JSONObject j = new JSONObject(responseBody.string());
                            String status = j.getString("status");
                            String msg = j.getString("msg");

                            if (status.equals("0")) {
                                //成功
                                baserightImgs.setVisibility(View.VISIBLE);
                                // Hiding the add icon here keeps the pair in step with the server
                                // without a fresh isFavorite request.
                                baserightImg.setVisibility(View.GONE);
                            } else {
                                ToastUtil.showShort(mContext, msg);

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

    private void httpdeleteFavorite(long id) {
        // Removes the favorite. On status "0" it switches back to the add icon, mirroring
        // httpinsertFavorite.
        RetrofitUtils.getIntance().create(ApiServer.class).deleteFavorite(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        try {
                            JSONObject j = new JSONObject(responseBody.string());
                            String status = j.getString("status");
                            String msg = j.getString("msg");

                            if (status.equals("0")) {
                                //成功
                                baserightImg.setVisibility(View.VISIBLE);
                                baserightImgs.setVisibility(View.GONE);
                            } else {
                                ToastUtil.showShort(mContext, msg);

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

    private void getBusinessHomepage(long id) {
        // Loads the merchant profile with HomeRetrofitUtils, not RetrofitUtils, and fills the
        // banner and the text fields. It also stores lng, lat, adress and phone for the map popup
        // and the dial button.
        HomeRetrofitUtils.getIntance().create(ApiServer.class).getBusinessHomepage(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        try {
                            JSONObject j = new JSONObject(responseBody.string().toString());
                            String status = j.getString("status");
                            String msg = j.getString("msg");

                            if (status.equals("0")) {
                                //成功
                                final ArrayList<String> newOssImglist = new ArrayList<>();
                                // "data" is read as a string and parsed again as its own
                                // JSONObject, so each field read below throws JSONException if
                                // that key is missing.
                                String data = j.getString("data");
                                JSONObject j2 = new JSONObject(data);
                                lng = j2.getString("lon");
                                lat = j2.getString("lat");
                                adress = j2.getString("businessAddress");
                                phone = j2.getString("businessPhone");
                                // businessPhoto is a comma-separated list of URLs. Example:
                                // "a.jpg,b.gif" gives ["a.jpg","b.gif"], while an empty string
                                // gives one empty entry.
                                ArrayList<String> bannerlist = new ArrayList<>(Arrays.asList(j2.getString("businessPhoto").split(",")));

                                // Builds the full-screen preview list. GIF URLs pass through
                                // unchanged, and every other URL gets an OSS processing query
                                // appended, resizing to 1080 by 1920 and adding a watermark.
                                // Example: "a.jpg" becomes
                                // "a.jpg?x-oss-process=image/resize,w_1080,h_1920/watermark,…" and
                                // "b.gif" stays "b.gif".
                                for (int i=0;i<bannerlist.size();i++){
                                    if (bannerlist.get(i).endsWith(".gif")){
                                        newOssImglist.add(bannerlist.get(i));
                                    }else {
                                        newOssImglist.add(bannerlist.get(i)+"?x-oss-process=image/resize,w_1080,h_1920/watermark,image_cHVibGljL2xvZ28ucG5n");
                                    }
                                }
                                banner.setBannerStyle(1);
                                banner.setImageLoader(new MyImageLoader());
                                // The banner shows the raw URLs through MyImageLoader, while the
                                // tap preview uses newOssImglist. Both lists have the same length
                                // and order, so banner position n opens preview index n.
                                banner.setImages(bannerlist);
                                banner.setBannerAnimation(Transformer.Default);
                                // Autoplay is off, so the banner only changes when the user
                                // swipes.
                                banner.isAutoPlay(false);
                                banner.setIndicatorGravity(6)
                                        .setOnBannerListener(new OnBannerListener() {
                                            @Override
                                            public void OnBannerClick(int position) {
                                                // Opens a full-screen image preview at the tapped
                                                // position, with drag-to-close in both directions
                                                // and no close button.
                                                ImagePreview
                                                        .getInstance()
                                                        .setContext(mContext)
                                                        .setIndex(position)
// 必须是String的list
                                                        .setImageList(newOssImglist)
                                                        .setShowCloseButton(false)
                                                        .setEnableDragClose(true)
                                                        .setEnableUpDragClose(true)
                                                        .setDownIconResId(R.drawable.big_downlow)
                                                        .start();
                                            }
                                        }).start();
                                nameTv.setText( j2.getString("businessName"));
                                // Joins the opening and closing times with a hyphen. Example:
                                // "09:00" and "22:00" show as 营业时间：09:00-22:00.
                                timeTv.setText("营业时间："+ j2.getString("businessStart")+"-"+j2.getString("businessEnd"));
                                addressTv.setText(adress);
                                phonenumberTv.setText(phone);

                            } else {
                                // On a non-zero status, only the toast appears; the banner, the
                                // texts and the location fields stay unset.
                                ToastUtil.showShort(MerchantDetailsActivity.this, msg + "");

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

    private void httpgroupIndex(boolean isrefrush) {
        // Asks for the first page of group events for this merchant, three rows at most, with
        // types 0. The request is sent as a JSON body serialized by Gson from GroupPostBean.
        GroupPostBean postBean = new GroupPostBean();
        Gson gson = new Gson();

        postBean.setPageNum(1);
        postBean.setPageSize(3);
        postBean.setBusinessId(Long.valueOf(businessId));
        postBean.setTypes(0);
        String json = gson.toJson(postBean);

        // Goes through HomeRetrofitUtils, like the homepage call, and posts the JSON as an
        // application/json UTF-8 RequestBody.
        HomeRetrofitUtils.getIntance().create(ApiServer.class)
                .getBusinessHomeGroup(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        try {
                            // Gson maps the reply onto GoodGameBean; status is compared as a
                            // number here, not as the string "0" that the JSONObject handlers use.
                            GoodGameBean goodGameBean = new Gson().fromJson(responseBody.string(), GoodGameBean.class);

                            if (goodGameBean.getStatus() == 0) {
                                // A new adapter is built around the whole bean and attached on
                                // each successful reply. setData then fills its rows.
                                goodGameAdapter = new GoodGameAdapter(R.layout.merchantdetailsgoodgame_item, goodGameBean, 1);
                                juRecycle.setAdapter(goodGameAdapter);

                                // If there are rows, the arrow on tvMoreGroup invites opening the
                                // full list. If there are none, the arrow is removed and an empty
                                // view is shown.
                                if (goodGameBean.getData().getRows().size() > 0) {
                                    Drawable drawable = getResources().getDrawable(R.mipmap.sj_right);
                                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                    tvMoreGroup.setCompoundDrawables(null, null, drawable, null);
                                    // The cast to ArrayList holds only if Gson built the rows list
                                    // as an ArrayList; any other List type throws
                                    // ClassCastException here.
                                    setData(isrefrush, (ArrayList<GoodGameBean.DataBean.RowsBean>) goodGameBean.getData().getRows());
                                } else {
                                    tvMoreGroup.setCompoundDrawables(null, null, null, null);
                                    setData(isrefrush, (ArrayList<GoodGameBean.DataBean.RowsBean>) goodGameBean.getData().getRows());
                                    // The empty view takes its layout params from juRecycle's
                                    // parent, but it is not attached there. The adapter shows it
                                    // in place of rows once setEmptyView is called.
                                    View noDataView = LayoutInflater.from(mContext).inflate(R.layout.alltext_null, (ViewGroup) juRecycle.getParent(), false);
                                    LinearLayout llBg = (LinearLayout) noDataView.findViewById(R.id.llBg);
                                    TextView tvMessage = (TextView) noDataView.findViewById(R.id.tvMessage);
                                    llBg.setBackground(getResources().getDrawable(R.color.white));
                                    tvMessage.setText("暂无组局");
                                    tvMessage.setTextColor(Color.parseColor("#A6000000"));
                                    LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                    // Example: 60 dp above and below the message; DPUtil.dip2px
                                    // turns them into pixels for the current screen density.
                                    ll.setMargins(0, DPUtil.dip2px(60), 0, DPUtil.dip2px(60));
                                    tvMessage.setLayoutParams(ll);
                                    goodGameAdapter.setEmptyView(noDataView);
                                }
                            } else {
                                // On a non-zero status the same "no groups" view is built, but an
                                // adapter is created only if none exists yet, so an earlier list
                                // adapter is kept and gets the empty view.
                                View noDataView = LayoutInflater.from(mContext).inflate(R.layout.alltext_null, (ViewGroup) juRecycle.getParent(), false);
                                LinearLayout llBg = (LinearLayout) noDataView.findViewById(R.id.llBg);
                                TextView tvMessage = (TextView) noDataView.findViewById(R.id.tvMessage);
                                llBg.setBackground(getResources().getDrawable(R.color.white));
                                tvMessage.setText("暂无组局");
                                tvMessage.setTextColor(Color.parseColor("#A6000000"));
                                LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                ll.setMargins(0, DPUtil.dip2px(60), 0, DPUtil.dip2px(60));
                                tvMessage.setLayoutParams(ll);
                                if (goodGameAdapter == null) {
                                    goodGameAdapter = new GoodGameAdapter(R.layout.merchantdetailsgoodgame_item, goodGameBean, 1);
                                    juRecycle.setAdapter(goodGameAdapter);
                                }
                                goodGameAdapter.setEmptyView(noDataView);
                                // Shows the server's msg after the empty view is in place.
                                ToastUtil.showShort(MerchantDetailsActivity.this, goodGameBean.getMsg());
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

    //设置数据
    private void setData(Boolean isrefrush, ArrayList<GoodGameBean.DataBean.RowsBean> datas) {
        // With isrefrush true the list is replaced, even by an empty one. With false an empty page
        // is skipped and a non-empty page is appended. Every call shown here passes true.
        int size = datas.size();
        if (isrefrush) {
            goodGameAdapter.setNewData(datas);
        } else {
            if (size > 0) {
                goodGameAdapter.addData(datas);
            }
        }
    }

    private void httpgetBusinessCommentList(boolean isrefrush) {
        // Fetches the first comments with arguments 1 and 2 plus the merchant id, through
        // RetrofitUtils. The total check below uses the same 2 to decide whether a "more" link is
        // needed.
        RetrofitUtils.getIntance().create(ApiServer.class).getBusinessCommentList(1,2,Long.valueOf(businessId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        try{
                            MerChantDetailsCommentBean merChantDetailsCommentBean = new Gson()
                                    .fromJson(responseBody.string(), MerChantDetailsCommentBean.class);

                            // Any exception here, including a null data block or a bad cast, is
                            // caught by the broad catch below, and the comment area stays as it
                            // was.
                            if (merChantDetailsCommentBean.getStatus() == 0) {

                                // Example: total 5 shows 用户评论(5) with ASCII parentheses; total 0
                                // or less shows the fixed text 用户评论（0） with full-width ones.
                                if (merChantDetailsCommentBean.getData().getTotal()>0) {
                                    tvMoreComment.setText("用户评论("+ merChantDetailsCommentBean.getData().getTotal()+")");
                                }else{
                                    tvMoreComment.setText("用户评论（0）");
                                }

                                // Example: total 3 is above 2, so morecomentTv appears and the
                                // title gets the arrow; total 2 hides the link and drops the
                                // arrow.
                                if (merChantDetailsCommentBean.getData().getTotal()>2) {
                                    morecomentTv.setVisibility(View.VISIBLE);
                                    Drawable drawable = getResources().getDrawable(R.mipmap.sj_right);
                                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                    tvMoreComment.setCompoundDrawables(null, null, drawable, null);
                                } else {
                                    morecomentTv.setVisibility(View.GONE);
                                    tvMoreComment.setCompoundDrawables(null, null, null, null);
                                }

                                // Rows can be empty even when the total is above 2, so the else
                                // branch removes the arrow again, whatever the total check set.
                                if (merChantDetailsCommentBean.getData().getRows().size()>0){
                                    setDatas(isrefrush, (ArrayList<MerChantDetailsCommentBean.DataBean.RowsBean>) merChantDetailsCommentBean.getData().getRows());
                                }else{
                                    tvMoreComment.setCompoundDrawables(null, null, null, null);
                                    setDatas(isrefrush, (ArrayList<MerChantDetailsCommentBean.DataBean.RowsBean>) merChantDetailsCommentBean.getData().getRows());
                                    // Built like the group empty view, but with the "no reviews"
                                    // text and a 15 dp bottom margin in place of 60 dp.
                                    View noDataView = LayoutInflater.from(mContext).inflate(R.layout.alltext_null, (ViewGroup) juRecycle.getParent(), false);
                                    LinearLayout llBg = (LinearLayout) noDataView.findViewById(R.id.llBg);
                                    TextView tvMessage = (TextView) noDataView.findViewById(R.id.tvMessage);
                                    llBg.setBackground(getResources().getDrawable(R.color.white));
                                    tvMessage.setText("暂无用户评价");
                                    tvMessage.setTextColor(Color.parseColor("#A6000000"));
                                    LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                    ll.setMargins(0, DPUtil.dip2px(60), 0, DPUtil.dip2px(15));
                                    tvMessage.setLayoutParams(ll);
                                    merchantDetailsCommentListAdapter.setEmptyView(noDataView);
                                    }
                            } else {
                                // On a non-zero status, the adapter created in initView gets the
                                // empty view, and the server message is shown as a toast.
                                View noDataView = LayoutInflater.from(mContext).inflate(R.layout.alltext_null, (ViewGroup) juRecycle.getParent(), false);
                                LinearLayout llBg = (LinearLayout) noDataView.findViewById(R.id.llBg);
                                TextView tvMessage = (TextView) noDataView.findViewById(R.id.tvMessage);
                                llBg.setBackground(getResources().getDrawable(R.color.white));
                                tvMessage.setText("暂无用户评价");
                                tvMessage.setTextColor(Color.parseColor("#A6000000"));
                                LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                ll.setMargins(0, DPUtil.dip2px(60), 0, DPUtil.dip2px(15));
                                tvMessage.setLayoutParams(ll);
                                merchantDetailsCommentListAdapter.setEmptyView(noDataView);

                                // Appending an empty string makes a null msg show as the text
                                // "null" rather than being passed on as null.
                                ToastUtil.showShort(MerchantDetailsActivity.this, merChantDetailsCommentBean.getMsg()+"");
                            }
                        } catch (Exception e) {
                            // A failure is only printed; whatever the comment views showed before
                            // stays on screen.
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

    //设置数据
    private void setDatas(Boolean isrefrush, ArrayList<MerChantDetailsCommentBean.DataBean.RowsBean> datas) {
        // Same refresh-or-append rule as setData, applied to the comment adapter.
        int size = datas.size();
        if (isrefrush) {
            merchantDetailsCommentListAdapter.setNewData(datas);
        } else {
            if (size > 0) {
                merchantDetailsCommentListAdapter.addData(datas);
            }
        }
    }

    /**
     * Builds and shows a bottom popup that offers two map apps for navigating to the merchant. It
     * needs intData to have inflated mMenuView, and it reads the lat, lng and adress left by
     * getBusinessHomepage.
     */
    private void initMapPop() {
        pop_collection.setText("高德地图");
        pop_report.setText("百度地图");
        MapPopupWindow = new PopupWindow(this);
        // Outside touches can dismiss it; with the full-screen size set below, the touch listener
        // handles most taps on the dimmed area.
        MapPopupWindow.setOutsideTouchable(true);
        // 点击弹出布局上方区域时关闭
        mMenuView.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                // Dismisses on a finger lift above the top of pop_layout. Example: if pop_layout
                // starts at y=1400 px, lifting at y=900 closes the popup and lifting at y=1500
                // does nothing here.
                int height = mMenuView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        MapPopupWindow.dismiss();
                    }
                }
                // Returning true consumes every touch on the root view, including presses that do
                // not dismiss.
                return true;
            }
        });

        // The cancel row closes the popup; its dismiss listener then restores the window alpha.
        pop_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MapPopupWindow.dismiss();
            }
        });

        pop_collection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Navigation starts only if that app is installed and both coordinates are
                // non-empty. Double.valueOf throws NumberFormatException if the server sent text
                // that is not a number. Every outcome closes the popup.
                if (MapUtil.isGdMapInstalled()) {
                    // Example: lat "" or null gives the 暂无法获取到地理位置 toast instead of navigation.
                    if (lat != null && lng != null && !lat.isEmpty() && !lng.isEmpty()) {
                        MapUtil.openGaoDeNavi(MerchantDetailsActivity.this, 0, 0, null,
                                Double.valueOf(lat), Double.valueOf(lng), adress);
                    } else {
                        ToastUtil.showShort(MerchantDetailsActivity.this, "暂无法获取到地理位置");
                    }
                } else {
                    ToastUtil.showShort(MerchantDetailsActivity.this, "尚未安装高德地图");
                }
                MapPopupWindow.dismiss();

            }
        });
        pop_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (MapUtil.isBaiduMapInstalled()) {
                    if (lat != null && lng != null && !lat.isEmpty() && !lng.isEmpty()) {
                        MapUtil.openBaiDuNavi(MerchantDetailsActivity.this, 0, 0, null,
                                Double.valueOf(lat), Double.valueOf(lng), adress);
                    } else {
                        ToastUtil.showShort(MerchantDetailsActivity.this, "暂无法获取到地理位置");
                    }
                } else {
                    ToastUtil.showShort(MerchantDetailsActivity.this, "尚未安装百度地图");
                }


                // Same flow as the first option, but for the second map app: check that it is
                // installed, check the coordinates, navigate or toast, then dismiss.
                MapPopupWindow.dismiss();
            }
        });
        // 背景变暗
        darkenBackground(0.5f);

        // 设置弹出窗体的View
        MapPopupWindow.setContentView(mMenuView);
        //设置拒绝遮盖状态栏
        MapPopupWindow.setClippingEnabled(false);
        //设置键盘弹出方式
        MapPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // 设置弹出窗体的高
        MapPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的宽
        MapPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可点击
        MapPopupWindow.setFocusable(true);

        // 设置弹出窗体的背景为透明
        MapPopupWindow.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.color.transparent));
        //关闭时恢复背景
        MapPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            // 在dismiss中恢复透明度
            public void onDismiss() {
                // Sets the alpha back to fully opaque on every dismiss path: cancel, a map choice,
                // or a tap above the panel.
                darkenBackground(1f);
            }
        });
        //设置弹出窗体动画效果
        MapPopupWindow.setAnimationStyle(R.style.take_photo_anim);
        //在底部显示
        MapPopupWindow.showAtLocation((View) findViewById(R.id.refreshs), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

//通过改变透明度来进行实现背景变透明

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha 0.0f完全透明，1.0f完全不透明
     */
    private void darkenBackground(Float bgAlpha) {
        // Applies bgAlpha to the whole activity window: 0.5f while the popup shows, 1f after it
        // closes. FLAG_DIM_BEHIND is added on every call.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * A single ButterKnife handler for the bound clickable views. Except for back, each action
     * runs only when DontDobleClickUtils.isFastClick() returns true.
     */
    @OnClick({R.id.base_back, R.id.phoneTv, R.id.baseright_img, R.id.baseright_imgs,
            R.id.mapTv, R.id.morecomentTv, R.id.tvMoreComment,R.id.tvMoreGroup})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.phoneTv:
                if (DontDobleClickUtils.isFastClick()) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    // A null phone becomes "tel:", so the dialer opens with no number. ACTION_DIAL
                    // only opens the dialer and does not place the call.
                    Uri data = Uri.parse("tel:" + (phone == null ? "" : phone));
                    intent.setData(data);
                    startActivity(intent);
                }
                break;
            case R.id.baseright_img:
                if (DontDobleClickUtils.isFastClick()) {
                    // The add and remove requests parse businessId again; the icon that is tapped
                    // picks which one runs.
                    httpinsertFavorite(Long.valueOf(businessId));
                }
                break;
            case R.id.baseright_imgs:
                if (DontDobleClickUtils.isFastClick()) {
                    httpdeleteFavorite(Long.valueOf(businessId));
                }
                break;
            case R.id.mapTv:
                if (DontDobleClickUtils.isFastClick()) {
                    // Each tap builds a new PopupWindow around the same mMenuView and dims the
                    // window before showing it.
                    initMapPop();
                }
                break;
            case R.id.tvMoreComment:
            case R.id.morecomentTv:
                if (DontDobleClickUtils.isFastClick()) {
                    // The comment screen reads the merchant id from SpUtils under
                    // "merchatBusinessId", not from an intent extra; both comment links lead
                    // there.
                    SpUtils.putString(MerchantDetailsActivity.this, "merchatBusinessId", businessId);
                    skipActivity(UserCommentActivity.class);
                }
                break;
            case R.id.tvMoreGroup:
                if (DontDobleClickUtils.isFastClick()) {
                    // The group list screen, unlike the comment screen, gets the id as the
                    // "businessId" intent extra.
                    Intent intent = new Intent(MerchantDetailsActivity.this, GroupOfficeListActivity.class);
                    intent.putExtra("businessId", businessId);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Loads banner images with Glide, cropped to the center and with 20 px rounded corners,
     * falling back to imag_icon_square on error.
     */
    private class MyImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // A fixed 65 px padding on the left and right sets each banner image in from the
            // edges.
            imageView.setPadding(65, 0, 65, 0);
            // This test uses contains, so a URL with ".gif" anywhere takes the GIF branch. The
            // preview list in getBusinessHomepage tests endsWith instead.
            if (path.toString().contains(".gif")) {
                // The GIF branch decodes with asGif so the animation plays; the other branch uses
                // asBitmap and shows a still frame.
                RequestOptions options = new RequestOptions()
                        .transforms(new CenterCrop(), new RoundedCorners(20));
                Glide.with(context)
                        .asGif()
                        .load(path.toString())
                        .centerCrop()
                        .error(R.mipmap.imag_icon_square)
                        .apply(options)
                        .into(imageView);
            } else {
                Glide.with(context)
                        .asBitmap()
                        .load(path.toString())
                        .centerCrop()
                        .error(R.mipmap.imag_icon_square)
                        .apply(new RequestOptions()
                                .transforms(new CenterCrop(), new RoundedCorners(20)))
                        .into(imageView);
            }
        }
    }
    /**
     * Spacing for both lists. The first item gets a 40 px top gap, the last item gets no bottom
     * gap, and other items keep RecyclerView's zeroed offsets.
     */
    private class TLeaveItemDivider extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // If there is only one item, it is both first and last, and this branch wins: it gets
            // the 40 px top gap.
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = 40;
            } else if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
                // Example: with 3 items, position 2 matches getItemCount() - 1 and its bottom
                // offset is set to 0.
                outRect.bottom = 0;
            } else if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = 40;
            }
        }
    }
}
