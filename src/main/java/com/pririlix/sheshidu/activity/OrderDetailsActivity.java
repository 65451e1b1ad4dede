/*
 * Shows one group activity's details, taken from Intent extras, and lets the user act on it.
 * initView fills the text and the first package image from the extras. It then sends one JSON
 * request for the member list and settlement figures, and its callback fills the amounts and the
 * horizontal avatar row. The string extras types and orderType are read once and decide which
 * panels and buttons show and what each click does. Clicks can confirm or cancel the group, both
 * through network calls that close the screen on status "0". They can also expand and preview the
 * images, open the order list, or start a camera-permission, scan and voucher-verify chain across
 * two result callbacks.
 */
package com.pririlix.sheshidu.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.BaseDialog;
import com.pririlix.sheshidu.Utils.DontDobleClickUtils;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.Utils.saveimage.RadiuImageView;
import com.pririlix.sheshidu.adapter.OrderDetalisHeadAdapter;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.SetGroupBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * 组局详情
 */

public class OrderDetailsActivity extends BaseActivity {
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.baseright_img)
    ImageView baserightImg;
    @BindView(R.id.btnBack)
    TextView btnBack;
    /**
     * Set from the "types" extra; "2" shows the member panels and the cancel and confirm pair, "1"
     * shows only btnBack, and any other value leaves the layout's own visibility.
     */
    private String types;
    /**
     * Group id as a string extra; it is parsed with Long.valueOf wherever it is sent, so a null or
     * non-numeric value throws NumberFormatException there.
     */
    private String Id;
    /**
     * Status code from the "orderType" extra; "1" keeps the action bar and enables cancel and
     * confirm, while "2", "3" and "4" hide the bar or make btnBack just close the screen.
     */
    private String orderType;
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.timeTv)
    TextView timeTv;
    @BindView(R.id.adressTv)
    TextView adressTv;
    @BindView(R.id.LLperson)
    LinearLayout LLperson;
    @BindView(R.id.LLpersons)
    LinearLayout LLpersons;
    @BindView(R.id.headRecycleview)
    RecyclerView headRecycleview;
    private OrderDetalisHeadAdapter orderDetalisHeadAdapter;
    /**
     * page is sent as pageNum and goes up by one in setDatas after each member load; pagesize
     * matches the literal pageSize of 100 in the request body, so a reply with fewer members
     * counts as the last page.
     */
    private int page = 1, pagesize = 100;
    @BindView(R.id.tcnameTv)
    TextView tcnameTv;
    @BindView(R.id.tccontentTv)
    TextView tccontentTv;
    @BindView(R.id.tvMore)
    TextView tvMore;
    @BindView(R.id.tcimage1)
    RadiuImageView tcimage1;
    @BindView(R.id.tcimage2)
    RadiuImageView tcimage2;
    @BindView(R.id.tcimage3)
    RadiuImageView tcimage3;
    @BindView(R.id.tcimage4)
    RadiuImageView tcimage4;
    @BindView(R.id.tcimage5)
    RadiuImageView tcimage5;
    @BindView(R.id.tcimage6)
    RadiuImageView tcimage6;
    @BindView(R.id.moreimagell)
    LinearLayout moreimagell;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.btull)
    LinearLayout btull;

    private String setmealName; //套餐名称
    private String setmealContent;//正文
    private String setmealPrice;
    /**
     * Comma-separated image URLs; an empty string hides every image view, but a null extra makes
     * the isEmpty check in initView throw.
     */
    private String setmealUrls;//图片
    /**
     * Raw URLs split from setmealUrls, used for the thumbnails; only assigned when setmealUrls is
     * not empty, and tvMore is only made visible in that case.
     */
    private List<String> imageOss;
    /**
     * Same URLs in the same order as imageOss, but with the resize and watermark query added to
     * non-gif entries; the preview opens this list at the tapped slot's index.
     */
    private List<String> newOssImglists;
    private String groupName;
    private String startTime;
    private String adress;

    @BindView(R.id.tv_yingmoney)
    TextView tvYingmoney;
    @BindView(R.id.tv_shimoney)
    TextView tvShimoney;
    @BindView(R.id.btnCancel)
    TextView btnCancel;
    @BindView(R.id.btnConfirm)
    TextView btnConfirm;
    @BindView(R.id.tvpeoplenumb)
    TextView tvpeoplenumb;
    @BindView(R.id.img_ll)
    LinearLayout imgLl;
    @BindView(R.id.view_order)
    LinearLayout viewOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Until this bind runs, every BindView field is null, and the OnClick annotations on
        // onViewClicked are only wired up by the same call.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayout() {
        // Layout resource handed to the base activity; the BindView ids above must exist in it.
        return R.layout.activity_order_details;
    }

    @Override
    protected void intData() {

    }

    @Override
    protected void initView() {
        baseTitle.setText("组局详情");
        types = getIntent().getStringExtra("types");
        Id = getIntent().getStringExtra("Id");
        orderType = getIntent().getStringExtra("orderType");
        groupName = getIntent().getStringExtra("groupName");
        startTime = getIntent().getStringExtra("startTime");
        adress = getIntent().getStringExtra("adress");
        setmealName = getIntent().getStringExtra("setmealName");
        setmealContent = getIntent().getStringExtra("setmealContent");
        setmealPrice = getIntent().getStringExtra("setmealPrice");
        setmealUrls = getIntent().getStringExtra("setmealUrls");
        page = 1;
        // The reply is delivered on the main thread, and this method is also on the main thread,
        // so the callback cannot run before the adapter below is created and set.
        httpgetGroupParticulars(true, Long.valueOf(Id));
        baseTitle.setTextSize(18);
        baseTitle.setTextColor(Color.parseColor("#000000"));
        baserightImg.setVisibility(View.VISIBLE);
        baserightImg.setImageDrawable(getDrawable(R.mipmap.icon_scan_imag));
        nameTv.setText(groupName);
        timeTv.setText("活动时间：" + startTime);
        adressTv.setText("地址：" + adress);
        tcnameTv.setText("名称：" + setmealName);
        tccontentTv.setText(setmealContent);
        tvMoney.setText(setmealPrice);
        // Example: "a.jpg,b.gif" gives imageOss [a.jpg, b.gif] and newOssImglists [a.jpg plus the
        // processing query, b.gif]; gif URLs are kept bare, others get the resize and watermark
        // suffix.
        if (!setmealUrls.isEmpty()) {
            newOssImglists = new ArrayList<>(); //接收拼接后赋值给这个集合
            imageOss = Arrays.asList(setmealUrls.split(","));
            for (int i = 0; i < imageOss.size(); i++) {
                if (imageOss.get(i).endsWith(".gif")) {
                    newOssImglists.add(imageOss.get(i));
                } else {
                    newOssImglists.add(imageOss.get(i) + "?x-oss-process=image/resize,w_1080,h_1920/watermark,image_cHVibGljL2xvZ28ucG5n");
                }
            }
            // The thumbnail loads the unprocessed URL; the error drawable shows if the load fails.
            Glide.with(mContext).load(imageOss.get(0)).error(R.mipmap.imag_icon_square).into(tcimage1);
            // The "more" link only makes sense with a second image; with exactly one it stays
            // hidden.
            if (imageOss.size() <= 1) {
                tvMore.setVisibility(View.GONE);
            } else {
                tvMore.setVisibility(View.VISIBLE);
            }
        } else {
            tcimage1.setVisibility(View.GONE); //隐藏图片
            tvMore.setVisibility(View.GONE);
            moreimagell.setVisibility(View.GONE);
        }

        if (types.equals("2")) {
            LLperson.setVisibility(View.VISIBLE);
            LLpersons.setVisibility(View.VISIBLE);
            // No default branch: an orderType outside "1" to "4" keeps the layout's initial button
            // state.
            switch (orderType) {
                case "1":
                    btnCancel.setText("取消组局");
                    btnConfirm.setText("立即组局");
                    btnCancel.setVisibility(View.VISIBLE);
                    btnConfirm.setVisibility(View.VISIBLE);
                    btnBack.setVisibility(View.GONE);
                    break;
                case "2":
                    btull.setVisibility(View.GONE);
                    break;
                case "3":
                    btull.setVisibility(View.GONE);
                    break;
                case "4":
                    btull.setVisibility(View.GONE);
                    break;
            }

        } else if (types.equals("1")) {
            LLperson.setVisibility(View.GONE);
            LLpersons.setVisibility(View.GONE);
            btnCancel.setVisibility(View.GONE);
            btnConfirm.setVisibility(View.GONE);
            btnBack.setVisibility(View.VISIBLE);
            switch (orderType) {
                case "1":
                    btnBack.setText("取消活动");
                    break;
                case "2":
                    btull.setVisibility(View.GONE);
                    break;
                case "3":
                    btull.setVisibility(View.GONE);
                    break;
                case "4":
                    btull.setVisibility(View.GONE);
                    break;
            }
        }

        // Member avatars scroll sideways in one row, spaced by TLeaveItemDividers and filled later
        // by setDatas.
        headRecycleview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        headRecycleview.addItemDecoration(new TLeaveItemDividers());
        orderDetalisHeadAdapter = new OrderDetalisHeadAdapter(this, R.layout.head40_item_layout);
        headRecycleview.setAdapter(orderDetalisHeadAdapter);
    }

    //设置间隔
    private class TLeaveItemDividers extends RecyclerView.ItemDecoration {
        /**
         * The offsets are raw pixels, not dp. The first item gets a 40 px left inset and the last
         * a 10 px right inset. With a single item only the left inset applies, because position 0
         * is tested first.
         */
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.left = 40;
            } else if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
                outRect.right = 10;
            } else if (parent.getChildAdapterPosition(view) == 0) {
                outRect.left = 40;
            }

        }
    }

    /**
     * Posts a SetGroupBean with the group id and isGroup flag as JSON; onViewClicked calls it with
     * isGroup "2" when the confirm button is pressed. Non-numeric arguments make Long.valueOf or
     * Integer.valueOf throw before any request is sent.
     */
    private void httpgetbusinessgroupfindAll(String groupId, String isGroup) {
        SetGroupBean setGroupBean = new SetGroupBean();
        Gson gson = new Gson();
        setGroupBean.setId(Long.valueOf(groupId));
        setGroupBean.setIsGroup(Integer.valueOf(isGroup));
        String s = gson.toJson(setGroupBean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        ApiServer apiServer = RetrofitUtils.getIntance().create(ApiServer.class);
        Observable<ResponseBody> call = apiServer.updateIsGroup(requestBody);
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                               @Override
                               public void accept(ResponseBody responseBody) throws Exception {
                                   try {
                                       // The response body can be read only once, so its text is
                                       // taken here and parsed as one JSONObject.
                                       JSONObject jsonObject = new JSONObject(responseBody.string().toString());
                                       String msg = jsonObject.getString("msg");
                                       String status = jsonObject.getString("status");
                                       // Status "0" counts as success: the server message is shown
                                       // and the screen closes; any other status only shows the
                                       // message.
                                       if (status.equals("0")) {
                                           ToastUtil.showShort(OrderDetailsActivity.this, msg);
                                           finish();
                                       } else {
                                           ToastUtil.showShort(OrderDetailsActivity.this, msg);
                                       }
                                   } catch (JsonSyntaxException e) {
                                       e.printStackTrace();
                                   }
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                System.out.print(throwable);
                                ToastUtil.showShort(OrderDetailsActivity.this, "操作失败，请稍后重试");
                            }
                        });
    }

    @OnClick({R.id.base_back, R.id.baseright_img, R.id.tvMore, R.id.view_order, R.id.btnBack, R.id.tcimage1, R.id.tcimage2, R.id.tcimage3,
            R.id.tcimage4, R.id.tcimage5, R.id.tcimage6, R.id.btnConfirm, R.id.btnCancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.baseright_img:
                // Drops the click when isFastClick returns false, so repeated taps do not open the
                // scanner twice.
                if (!DontDobleClickUtils.isFastClick()) return;
                // The whole branch only runs on API 23 and above, where camera access is a runtime
                // permission; on older versions this click does nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//先验证相机权限
                    if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        // Request code 6666 is matched in onRequestPermissionsResult, which starts
                        // the scanner once the permission is granted.
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 6666);
                    } else {
                        // Request code 2222 is matched in onActivityResult, which reads the
                        // scanned code.
                        startActivityForResult(new Intent(this, CaptureActivity.class), 2222);
                    }
                }
                break;
            case R.id.btnConfirm:
                if (!DontDobleClickUtils.isFastClick()) return;
                // Confirm only acts in the "2" layout with orderType "1", where it sends isGroup
                // "2" for this group.
                if (!types.equals("2")) return;
                if ("1".equals(orderType)) {
                    if (Id == null) return;
                    httpgetbusinessgroupfindAll(Id, "2");
                }
                break;
            case R.id.tvMore:
                // Each branch loads images 2 to n into tcimage2 and up; with more than six URLs
                // only the first six get thumbnails, but the preview list still holds every URL.
                if (imageOss.size() == 2) {
                    moreimagell.setVisibility(View.VISIBLE);
                    tvMore.setVisibility(View.GONE);
                    Glide.with(mContext).load(imageOss.get(1)).error(R.mipmap.imag_icon_square).into(tcimage2);//拿第二张
                } else if (imageOss.size() == 3) {
                    moreimagell.setVisibility(View.VISIBLE);
                    tvMore.setVisibility(View.GONE);
                    Glide.with(mContext).load(imageOss.get(1)).error(R.mipmap.imag_icon_square).into(tcimage2);//2
                    Glide.with(mContext).load(imageOss.get(2)).error(R.mipmap.imag_icon_square).into(tcimage3);//3
                } else if (imageOss.size() == 4) {
                    moreimagell.setVisibility(View.VISIBLE);
                    tvMore.setVisibility(View.GONE);
                    Glide.with(mContext).load(imageOss.get(1)).error(R.mipmap.imag_icon_square).into(tcimage2);//2
                    Glide.with(mContext).load(imageOss.get(2)).error(R.mipmap.imag_icon_square).into(tcimage3);//3
                    Glide.with(mContext).load(imageOss.get(3)).error(R.mipmap.imag_icon_square).into(tcimage4);//4
                } else if (imageOss.size() == 5) {
                    moreimagell.setVisibility(View.VISIBLE);
                    tvMore.setVisibility(View.GONE);
                    Glide.with(mContext).load(imageOss.get(1)).error(R.mipmap.imag_icon_square).into(tcimage2);//2
                    Glide.with(mContext).load(imageOss.get(2)).error(R.mipmap.imag_icon_square).into(tcimage3);//3
                    Glide.with(mContext).load(imageOss.get(3)).error(R.mipmap.imag_icon_square).into(tcimage4);//4
                    Glide.with(mContext).load(imageOss.get(4)).error(R.mipmap.imag_icon_square).into(tcimage5);//5
                } else if (imageOss.size() >= 6) {
                    moreimagell.setVisibility(View.VISIBLE);
                    tvMore.setVisibility(View.GONE);
                    Glide.with(mContext).load(imageOss.get(1)).error(R.mipmap.imag_icon_square).into(tcimage2);//2
                    Glide.with(mContext).load(imageOss.get(2)).error(R.mipmap.imag_icon_square).into(tcimage3);//3
                    Glide.with(mContext).load(imageOss.get(3)).error(R.mipmap.imag_icon_square).into(tcimage4);//4
                    Glide.with(mContext).load(imageOss.get(4)).error(R.mipmap.imag_icon_square).into(tcimage5);//5
                    Glide.with(mContext).load(imageOss.get(5)).error(R.mipmap.imag_icon_square).into(tcimage6);//6
                }
                break;
            case R.id.tcimage1: //点击图片进入全屏
                // Slot 0 maps to index 0 of newOssImglists, which lines up with imageOss because
                // both lists are built in the same loop.
                ImagePreview
                        .getInstance()
                        .setContext(mContext)
                        .setIndex(0)
                        .setImageList(newOssImglists)
                        .setShowCloseButton(false)
                        .setEnableDragClose(true)
                        .setEnableUpDragClose(true)
                        .setDownIconResId(R.drawable.big_downlow)
                        .start();
                break;
            case R.id.tcimage2: //点击图片进入全屏
                ImagePreview
                        .getInstance()
                        .setContext(mContext)
                        .setIndex(1)
                        .setImageList(newOssImglists)
                        .setShowCloseButton(false)
                        .setEnableDragClose(true)
                        .setEnableUpDragClose(true)
                        .setDownIconResId(R.drawable.big_downlow)
                        .start();
                break;
            case R.id.tcimage3: //点击图片进入全屏
                ImagePreview
                        .getInstance()
                        .setContext(mContext)
                        .setIndex(2)
                        .setImageList(newOssImglists)
                        .setShowCloseButton(false)
                        .setEnableDragClose(true)
                        .setEnableUpDragClose(true)
                        .setDownIconResId(R.drawable.big_downlow)
                        .start();
                break;
            case R.id.tcimage4: //点击图片进入全屏
                ImagePreview
                        .getInstance()
                        .setContext(mContext)
                        .setIndex(3)
                        .setImageList(newOssImglists)
                        .setShowCloseButton(false)
                        .setEnableDragClose(true)
                        .setEnableUpDragClose(true)
                        .setDownIconResId(R.drawable.big_downlow)
                        .start();
                break;
            case R.id.tcimage5: //点击图片进入全屏
                ImagePreview
                        .getInstance()
                        .setContext(mContext)
                        .setIndex(4)
                        .setImageList(newOssImglists)
                        .setShowCloseButton(false)
                        .setEnableDragClose(true)
                        .setEnableUpDragClose(true)
                        .setDownIconResId(R.drawable.big_downlow)
                        .start();
                break;
            case R.id.tcimage6: //点击图片进入全屏
                ImagePreview
                        .getInstance()
                        .setContext(mContext)
                        .setIndex(5)
                        .setImageList(newOssImglists)
                        .setShowCloseButton(false)
                        .setEnableDragClose(true)
                        .setEnableUpDragClose(true)
                        .setDownIconResId(R.drawable.big_downlow)
                        .start();
                break;

            case R.id.btnBack: //取消活动
                // orderType "1" asks for confirmation before cancelling, and the dialog's OK
                // handler sends the cancel request; for "2" to "4" the button just closes the
                // screen.
                switch (orderType) {
                    case "1":
                        new BaseDialog(mContext, "温馨提示", "取消组局，默认一键退款，\n您确定要继续操作吗？", "确定", "取消", new BaseDialog.OnOkClickListener() {
                            @Override
                            public void onOkClick() {
                                httpcancelGroup(Long.valueOf(Id));
                            }
                        }, null).show();
                        break;
                    case "2":
                        finish();
                        break;
                    case "3":
                        finish();
                        break;
                    case "4":
                        finish();
                        break;
                }
                break;

            case R.id.btnCancel:
                // Same confirm-then-cancel flow as btnBack, but it only runs in the "2" layout
                // with orderType "1", the only case where this button is shown.
                if (types.equals("2") && "1".equals(orderType)) {
                    new BaseDialog(mContext, "温馨提示", "取消组局，默认一键退款，\n您确定要继续操作吗？", "确定", "取消", new BaseDialog.OnOkClickListener() {
                        @Override
                        public void onOkClick() {
                            httpcancelGroup(Long.valueOf(Id));
                        }
                    }, null).show();
                }
                break;
            case R.id.view_order://订单
                Intent intent = new Intent(this, OrderListActivity.class);
                // The order list receives the group id under the key "groupId", still as the
                // original string extra.
                intent.putExtra("groupId", Id);
                startActivity(intent);
                break;
        }
    }

    /**
     * Asks the server to cancel group Id; on status "0" it shows the message and finishes. Any
     * parse problem is caught and printed, and a network failure is only printed, so the user sees
     * no toast in that case.
     */
    private void httpcancelGroup(long Id) {
        RetrofitUtils.getIntance().create(ApiServer.class).cancelGroup(Id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        try {
                            String json = responseBody.string();
                            JSONObject jsonObject = new JSONObject(json);
                            String status = jsonObject.getString("status");
                            String msg = jsonObject.getString("msg");
                            if (status.equals("0")) {
                                ToastUtil.showShort(mContext, msg + "");
                                finish();
                            } else {
                                ToastUtil.showShort(mContext, msg + "");
                            }
                        } catch (Exception e) {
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

    /***
     * 获得组局详情
     */
    private void httpgetGroupParticulars(boolean isRefresh, long groupId) {
        // Builds the body by string concatenation; for groupId 42 and page 1 it yields
        // {"groupId":42,"pageNum":1,"pageSize":100} with line breaks and tabs inside, which JSON
        // ignores.
        String jsonJeson = "{" + "\n\t" + "\"groupId\":\n" + groupId + "," + "\n\t"
                + "\"pageNum\": " + page + "," + "\n\t" + "\"pageSize\": 100"
                + "\n" + "}";
        RequestBody requestBody=RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonJeson);
        ApiServer apiServer = RetrofitUtils.getIntance().create(ApiServer.class);
        Observable<ResponseBody> call = apiServer.getGroupParticulars(requestBody);
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                               @Override
                               public void accept(ResponseBody responseBody) throws Exception {
                                   try {
                                       String jsonresponseBodys = responseBody.string();
                                       Gson gson = new Gson();
                                       GroupOrderDetalisBaean groupOrderDetalisBaean = gson.fromJson(jsonresponseBodys, GroupOrderDetalisBaean.class);
                                       // On status 0 with no rows, only the sign-up total is
                                       // shown, the member panels are hidden in the "2" layout,
                                       // and the method returns before touching the amount fields.
                                       if (groupOrderDetalisBaean.getStatus() == 0) {
                                           if (groupOrderDetalisBaean.getData().getRows().isEmpty()) {
                                               tvpeoplenumb.setText("（报名人数：" + groupOrderDetalisBaean.getData().getTotal() + "人）");
                                               if (types.equals("2")) {
                                                   LLperson.setVisibility(View.GONE);
                                                   LLpersons.setVisibility(View.GONE);
                                               }
                                               return;
                                           }
                                           // Only the first row is read; it supplies the
                                           // receivable amount, the actual total and the count of
                                           // redeemed participants.
                                           tvYingmoney.setText("应收金额：" + groupOrderDetalisBaean.getData().getRows().get(0).getIncomePrice());
                                           tvShimoney.setText(groupOrderDetalisBaean.getData().getRows().get(0).getToatlPrice());
                                           tvpeoplenumb.setText("（报名人数：" + groupOrderDetalisBaean.getData().getTotal() + "人" + "，实际核销人数：" + groupOrderDetalisBaean.getData().getRows().get(0).getParticipation() + "人）");
                                           if (types.equals("2")) {
                                               // An empty member list hides the panels instead of
                                               // showing an empty avatar row.
                                               if (groupOrderDetalisBaean.getData().getRows().get(0).getMemberBOList().size() > 0) {
                                                   LLperson.setVisibility(View.VISIBLE);
                                                   LLpersons.setVisibility(View.VISIBLE);
                                                   // The cast holds because Gson fills List fields with
                                                   // an ArrayList by default.
                                                   ArrayList<GroupOrderDetalisBaean.DataBean.RowsBean.MemberBOListBean> list = (ArrayList<GroupOrderDetalisBaean.DataBean.RowsBean.MemberBOListBean>) groupOrderDetalisBaean.getData().getRows().get(0).getMemberBOList();
                                                   setDatas(isRefresh, list);
                                               } else {
                                                   LLperson.setVisibility(View.GONE);
                                                   LLpersons.setVisibility(View.GONE);
                                               }
                                           }
                                       } else {
                                           ToastUtil.showShort(OrderDetailsActivity.this, groupOrderDetalisBaean.getMsg() + "");
                                       }
                                   } catch (JsonSyntaxException e) {
                                       e.printStackTrace();
                                   }
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                System.out.print(throwable);
                            }
                        });
    }

    /**
     * Hands a page of members to the adapter and advances page. A refresh replaces the data and a
     * later page is appended. Example: 12 members with pagesize 100 means 12 < 100, so loadMoreEnd
     * is called and no further page is expected; exactly 100 members calls loadMoreComplete
     * instead.
     */
    private void setDatas(Boolean isRefresh, ArrayList<GroupOrderDetalisBaean.DataBean.RowsBean.MemberBOListBean> memberBOList) {
        page++;
        int size = memberBOList.size();
        if (isRefresh) {
            orderDetalisHeadAdapter.setNewData(memberBOList);
        } else {
            if (size > 0) {
                orderDetalisHeadAdapter.addData(memberBOList);
                orderDetalisHeadAdapter.notifyItemRangeChanged(0, size);
            }
        }
        if (size < pagesize) {
            orderDetalisHeadAdapter.loadMoreEnd(isRefresh);
        } else {
            orderDetalisHeadAdapter.loadMoreComplete();
        }
    }

    //扫码结果回调
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 2222 from the scanner is handled. A scan of "123456" is verified with
        // the server, while "AB12" opens the error screen with an invalid-code message. A null
        // Intent, for example from a cancelled scan, is skipped.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2222) {
            if (data != null) {
                String ordernumb = data.getStringExtra("codedContent");
                if (ifNumber(ordernumb)) {
                    httpgetVerifyDetail(Long.valueOf(ordernumb));
                } else {
                    Intent intent = new Intent(mContext, ScaneSuccessOfErroeActivity.class);
                    intent.putExtra("successType", "1");
                    intent.putExtra("tvmessage", "无效码请输入正确券码");
                    startActivity(intent);
                }
            }
        }
    }

    public static boolean ifNumber(String num) {
        // Pattern.matches tests the whole string, so it needs one or more ASCII digits and nothing
        // else; "" and "12a" both return false.
        return Pattern.matches("[0-9]+", num);
    }


    /**
     * 请求二维码
     */
    private void httpgetVerifyDetail(long erwema) {
        // Looks up the scanned voucher; on status "0" it opens SureConsumptionActivity with the
        // order fields, otherwise it shows the server message on the error screen.
        RetrofitUtils.getIntance().create(ApiServer.class).getVerifyDetail(erwema)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                               @Override
                               public void accept(ResponseBody responseBody) throws Exception {
                                   try {
                                       String json = responseBody.string();
                                       JSONObject jsonObject = new JSONObject(json);
                                       String status = jsonObject.getString("status");
                                       String msg = jsonObject.getString("msg");
                                       if (status.equals("0")) {
                                           //跳去确认消费，还是失败页面里去

                                           String datacode = jsonObject.getString("data");
                                           JSONObject jsonObjecta = new JSONObject(datacode);
                                           Intent intent = new Intent(mContext, SureConsumptionActivity.class);
                                           intent.putExtra("scanerType", "0");
                                           // String.valueOf turns numbers into plain text and a
                                           // JSON null into "null"; a missing key makes get throw,
                                           // and the catch below swallows it so no screen opens.
                                           intent.putExtra("sjName", String.valueOf(jsonObjecta.get("businessName")));
                                           intent.putExtra("zjName", String.valueOf(jsonObjecta.get("groupName")));
                                           intent.putExtra("startTime", String.valueOf(jsonObjecta.get("orderCreateTime")));
                                           intent.putExtra("money", String.valueOf(jsonObjecta.get("totalAmount")));
                                           intent.putExtra("orderTime", String.valueOf(jsonObjecta.get("orderPayTime")));
                                           intent.putExtra("orderId", String.valueOf(jsonObjecta.get("outTradeNo")));
                                           startActivity(intent);
                                       } else {
                                           Intent intent = new Intent(mContext, ScaneSuccessOfErroeActivity.class);
                                           intent.putExtra("successType", "1");
                                           intent.putExtra("tvmessage", msg);
                                           startActivity(intent);
                                       }
                                   } catch (Exception e) {
                                       e.printStackTrace();
                                   }
                               }

                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   // Only timeouts and refused connections get a toast; any other
                                   // failure is just printed.
                                   if (throwable instanceof SocketTimeoutException) {//判断超时
                                       ToastUtil.showShort(mContext, "网络连接超时");
                                   } else if (throwable instanceof ConnectException) {//判断连接异常
                                       ToastUtil.showShort(mContext, "服务器无响应");
                                   }
                                   System.out.print(throwable);
                               }

                           }

                );
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 6666) {//相机权限回调
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startActivityForResult(new Intent(this, CaptureActivity.class), 2222);
            } else {
                ToastUtil.showShort(mContext, "相机权限未打开,请打开后请进扫描");
            }
        }
    }
}
