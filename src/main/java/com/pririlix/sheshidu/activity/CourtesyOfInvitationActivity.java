/*
 * Shows an invitation screen that loads the invited-users list and a points total from the server,
 * fills two counters with them, and rotates a fixed set of banner messages every three seconds.
 * initView sends both requests and starts the timer. intData inflates three popup layouts once,
 * sets up the list adapter and renders a QR code for the poster from the stored userId. The
 * response handlers use the adapter and refresh layout built in intData, so they depend on intData
 * having run before a response arrives. onViewClicked shows one of the three full-screen popups,
 * and the poster's save button writes a bitmap of pop_layout once storage permission is granted,
 * either right away or through onRequestPermissionsResult.
 */
package com.pririlix.sheshidu.activity;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.Utils.saveimage.CommonUtil;
import com.pririlix.sheshidu.Utils.zxing.CreatZxingCord;
import com.pririlix.sheshidu.adapter.IntationListAdapter;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.BlackListOutBean;
import com.pririlix.sheshidu.bean.IntationListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.ResponseBody;

/**
 * 邀请有礼
 */
public class CourtesyOfInvitationActivity extends BaseActivity {

    /**
     * 1-based page index sent to getInvitedusersList; setData increments it after each page it
     * applies.
     */
    private int page = 1;
    /**
     * Page size sent with each list request; setData compares a response's row count with it to
     * decide whether more pages remain, e.g. 9 rows is fewer than 15, which ends loading.
     */
    private int pagesize = 15;
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.include_id)
    RelativeLayout includeId;
    @BindView(R.id.base_right)
    TextView baseRight;
    @BindView(R.id.tv_float)
    TextView tvFloat;
    @BindView(R.id.intationPeoser)
    TextView intationPeoser;
    @BindView(R.id.intationmoney)
    TextView intationmoney;

    private PopupWindow intationWardPopupWindow;
    private PopupWindow intationlistPopupWindow;
    private PopupWindow intationPosterPopupWindow;
    private View mMenuView, mMenuViews, mMenuViewes;
    private SmartRefreshLayout swipeLayout;
    private RecyclerView intation_recycle;
    private IntationListAdapter intationListAdapter;
    private ImageView intationclose, intationwardclose, intationposterclose, poster_qrcode_imag;
    private LinearLayout pop_layout;
    private TextView intationsave;
    private Timer timer;
    /**
     * Fixed banner messages; the timer picks one at random every 3000 ms and shows it in tvFloat.
     */
    private String[] list = {"忘记**成功邀请150****2485加入",
            "深情**成功邀请152****2987加入",
            "世界**成功邀请138****4496加入",
            "幸福**成功邀请136****3286加入",
            "萌萌**成功邀请137****2580加入",
            "幸福里**成功邀请136****5409加入",
            "天黑**成功邀请159****1144加入",
            "最后**成功邀请162****2956加入",
            "清风**成功邀请136****2826加入",
            "Sky**成功邀请170****3366加入",
            "Distance**成功邀请162****3250加入",
            "我愿**成功邀请188****1124加入",
            "miss**成功邀请138****1836加入",
            "流年**成功邀请134****6680加入",
            "霸刀**成功邀请133****1596加入",
            "低调**成功邀请152****5526加入",
            "不能**成功邀请159****3685加入",
            "Full丶**成功邀请165****8516加入",
            "浅笑**成功邀请138****5628加入",
            "妖瞳**成功邀请175****9658加入"};




    @Override
    public int getLayout() {
        return R.layout.activity_courtesy_of_invitation;
    }


    @Override
    protected void initView() {
        // Both requests run asynchronously and update intationPeoser and intationmoney later on
        // the main thread; true makes setData replace the adapter's rows rather than append.
        httpData(true);
        httpjfData();
        baseTitle.setTextSize(18);
        baseTitle.setText("邀请有礼");
        baseRight.setText("奖励说明");
        baseRight.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        baseRight.setVisibility(View.VISIBLE);
        baseTitle.setTextColor(Color.parseColor("#000000"));
        try {
            Random random = new Random();
            timer = new Timer();
            // The task starts with no delay and repeats every 3000 ms on the Timer's own
            // background thread, so the text change is posted through runOnUiThread because views
            // may only be touched on the main thread.
            timer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // nextInt(list.length) returns 0 to length-1, so the index is always
                            // inside the array.
                            String entry = list[random.nextInt(list.length)];
                            if (entry != null) {
                                tvFloat.setText(entry);
                                Log.d("某某用户成功", entry);
                            }
                        }
                    });
                }
            }, 0, 3000);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void intData() {
        // The popups and their content views are created once here and reused on every click, so
        // each show re-applies its settings to the same instance.
        intationWardPopupWindow = new PopupWindow(mContext);
        intationlistPopupWindow = new PopupWindow(mContext);
        intationPosterPopupWindow = new PopupWindow(mContext);
        mMenuView = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.intationlist_pop, null);
        swipeLayout = (SmartRefreshLayout) mMenuView.findViewById(R.id.intation_swipeLayout);
        intation_recycle = (RecyclerView) mMenuView.findViewById(R.id.intation_recycle);
        intationclose = (ImageView) mMenuView.findViewById(R.id.intationclose);
        mMenuViews = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.intationreward_pop, null);
        intationwardclose = (ImageView) mMenuViews.findViewById(R.id.intationwardclose);
        mMenuViewes = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.intationposter_pop, null);
        intationposterclose = (ImageView) mMenuViewes.findViewById(R.id.intationposterclose);
        pop_layout = (LinearLayout) mMenuViewes.findViewById(R.id.pop_layout);
        poster_qrcode_imag = (ImageView) mMenuViewes.findViewById(R.id.poster_qrcode_imag);
        intationsave = (TextView) mMenuViewes.findViewById(R.id.intationsave);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        //设置布局管理器
        intation_recycle.setLayoutManager(manager);
        //创建适配器，并绑定数据
        intationListAdapter = new IntationListAdapter(R.layout.item_fansadapter);
        intation_recycle.setAdapter(intationListAdapter);
        // Pull-to-refresh is turned off for the list popup.
        swipeLayout.setEnableRefresh(false);
        try {
            // Builds a 250 by 250 black-on-white QR image from the share address followed by the
            // userId stored in SpUtils, passing the app logo bitmap along; any exception is caught
            // and leaves the image view without a code.
            poster_qrcode_imag.setImageBitmap(CreatZxingCord.createQRCodeBitmap
                    ("https://share.example/h5/src/inviteFriends/index.html?" + SpUtils.getString(CourtesyOfInvitationActivity.this, "userId"), 250, 250
                            , "UTF-8", "H", "0"
                            , Color.BLACK, Color.WHITE, BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.logo), 0.2F));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the click handler through ButterKnife's generated binding
        // class.
        ButterKnife.bind(this);
    }


    /**
     * Both back controls finish the screen; each of the other three ids shows its own prepared
     * popup.
     */
    @OnClick({R.id.base_back, R.id.base_backimg, R.id.TvTInviteNow, R.id.base_right, R.id.intationlist})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.base_backimg:
                finish();
                break;
            case R.id.TvTInviteNow:
                try {
                    // The listeners are set again on every click of the invite button;
                    // setOnClickListener replaces the previous listener, so repeated clicks don't
                    // stack handlers.
                    intationsave.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Without permission, the first tap only requests it under code 1 and
                            // the save continues in onRequestPermissionsResult; the popup is
                            // dismissed in both branches.
                            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(CourtesyOfInvitationActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                            } else {
                                Bitmap bitmap = createBitmapFromView(pop_layout);
                                CommonUtil.saveBitmap1file(bitmap, mContext);
                            }
                            intationPosterPopupWindow.dismiss();
                        }
                    });
                    intationposterclose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            intationPosterPopupWindow.dismiss();
                        }
                    });
                    intationPosterPopupWindow.setOutsideTouchable(true);
                    // A touch released above pop_layout's top edge, in the dimmed area, closes the
                    // popup, e.g. top 400 and y 120 dismisses. Returning true consumes every touch
                    // on the root view.
                    mMenuViewes.setOnTouchListener(new View.OnTouchListener() {

                        public boolean onTouch(View v, MotionEvent event) {

                            int height = mMenuViewes.findViewById(R.id.pop_layout).getTop();
                            int y = (int) event.getY();
                            if (event.getAction() == MotionEvent.ACTION_UP) {
                                if (y < height) {
                                    intationPosterPopupWindow.dismiss();
                                }
                            }
                            return true;
                        }
                    });

                    intationPosterPopupWindow.setContentView(mMenuViewes);
                    intationPosterPopupWindow.setClippingEnabled(false);
                    //编辑框获取焦点，防止键盘覆盖
                    intationPosterPopupWindow.setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    intationPosterPopupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
                    intationPosterPopupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
                    //设置弹出窗体可点击
                    intationPosterPopupWindow.setFocusable(true);
                    // ARGB colour with alpha 0xb0 on black, dimming the screen behind the
                    // full-screen content.
                    ColorDrawable dw = new ColorDrawable(0xb0000000);
                    intationPosterPopupWindow.setBackgroundDrawable(dw);
                    // The view with id refreshs serves only as the anchor that supplies a window;
                    // with MATCH_PARENT size and CENTER gravity the popup covers the screen.
                    intationPosterPopupWindow.showAtLocation((View) findViewById(R.id.refreshs), Gravity.CENTER, 0, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.base_right:
                try {
                    intationwardclose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            intationWardPopupWindow.dismiss();
                        }
                    });
                    intationWardPopupWindow.setOutsideTouchable(true);
                    mMenuViews.setOnTouchListener(new View.OnTouchListener() {

                        public boolean onTouch(View v, MotionEvent event) {

                            // Looks up pop_layout inside the reward popup's own layout and applies
                            // the same dismiss-above-top rule as the poster popup.
                            int height = mMenuViews.findViewById(R.id.pop_layout).getTop();
                            int y = (int) event.getY();
                            if (event.getAction() == MotionEvent.ACTION_UP) {
                                if (y < height) {
                                    intationWardPopupWindow.dismiss();
                                }
                            }
                            return true;
                        }
                    });

                    intationWardPopupWindow.setContentView(mMenuViews);
                    intationWardPopupWindow.setClippingEnabled(false);
                    //编辑框获取焦点，防止键盘覆盖
                    intationWardPopupWindow.setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    intationWardPopupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
                    intationWardPopupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
                    //设置弹出窗体可点击
                    intationWardPopupWindow.setFocusable(true);
                    // 实例化一个ColorDrawable颜色为半透明
                    ColorDrawable dw = new ColorDrawable(0xb0000000);
                    // 设置弹出窗体的背景
                    intationWardPopupWindow.setBackgroundDrawable(dw);
                    intationWardPopupWindow.showAtLocation((View) findViewById(R.id.refreshs), Gravity.CENTER, 0, 0);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.intationlist:
                try {
                    intationclose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            intationlistPopupWindow.dismiss();
                        }
                    });
                    intationlistPopupWindow.setOutsideTouchable(true);
                    mMenuView.setOnTouchListener(new View.OnTouchListener() {

                        public boolean onTouch(View v, MotionEvent event) {

                            // Same dismiss rule, measured against pop_layout inside the list
                            // popup's layout.
                            int height = mMenuView.findViewById(R.id.pop_layout).getTop();
                            int y = (int) event.getY();
                            if (event.getAction() == MotionEvent.ACTION_UP) {
                                if (y < height) {
                                    intationlistPopupWindow.dismiss();
                                }
                            }
                            return true;
                        }
                    });

                    intationlistPopupWindow.setContentView(mMenuView);
                    intationlistPopupWindow.setClippingEnabled(false);
                    //编辑框获取焦点，防止键盘覆盖
                    intationlistPopupWindow.setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    intationlistPopupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
                    intationlistPopupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
                    //设置弹出窗体可点击
                    intationlistPopupWindow.setFocusable(true);
                    // 实例化一个ColorDrawable颜色为半透明
                    ColorDrawable dw = new ColorDrawable(0xb0000000);
                    // 设置弹出窗体的背景
                    intationlistPopupWindow.setBackgroundDrawable(dw);
                    intationlistPopupWindow.showAtLocation((View) findViewById(R.id.refreshs), Gravity.CENTER, 0, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }

    }

    /**
     * Finishes a save that the poster's save button deferred under request code 1. An empty
     * grantResults, which occurs when the request is interrupted, counts as denied and shows a
     * toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //对应的权限被授权了
                    //执行相应的操作
                    Bitmap bitmap = createBitmapFromView(pop_layout);
                    CommonUtil.saveBitmap1file(bitmap, mContext);
                } else {
                    //对应权限被拒绝
                    //执行相应操作
                    ToastUtil.showShort(CourtesyOfInvitationActivity.this, "请打开存储权限后进行保存");
                }
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * View 转成drawable,再转成bitmap
     */
    public static Bitmap createBitmapFromView(View v) {

        // An ImageView holding a BitmapDrawable returns that drawable's own bitmap directly; any
        // other view is drawn into a new ARGB_8888 bitmap.
        if (v instanceof ImageView) { // 如果是ImageView

            Drawable d = ((ImageView) v).getDrawable();

            if (d instanceof BitmapDrawable) {

                return ((BitmapDrawable) d).getBitmap();

            }

        }

        v.clearFocus();

        // Uses the view's last laid-out size; a view that was never laid out has width or height
        // 0, and Bitmap.createBitmap throws IllegalArgumentException for zero dimensions.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(),
                Bitmap.Config.ARGB_8888);

        if (b != null) {

            Canvas c = new Canvas(b);

            v.draw(c);

            // Detaches the bitmap from the canvas after drawing; the bitmap itself is returned to
            // the caller.
            c.setBitmap(null);

        }

        return b;

    }

    //获取列表数据
    private void httpData(Boolean b) {
        // Requests page number page with pagesize rows; b is passed on to setData as its refresh
        // flag.
        RetrofitUtils.getIntance().create(ApiServer.class)
                .getInvitedusersList(page, pagesize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(@NonNull ResponseBody responseBody) throws Exception {
                        String s = responseBody.string().toString();
                        try {
                            IntationListBean intationListBean = new Gson().fromJson(s, IntationListBean.class);
                            if (intationListBean.getStatus() == 0) {
                                if (intationListBean.getData().getRows().size() > 0) {
                                    // The count shown is the row count of this one response, so it
                                    // never exceeds pagesize, e.g. 15 for a full page.
                                    intationPeoser.setText(intationListBean.getData().getRows().size() + "");
                                    setData(b, (ArrayList<IntationListBean.DataBean.RowsBean>) intationListBean.getData().getRows());
                                } else {
                                    intationPeoser.setText("0");
                                    // An empty list sets the counter to 0 and makes the adapter
                                    // show the all_null layout in place of rows.
                                    intationListAdapter.setEmptyView(LayoutInflater.from(CourtesyOfInvitationActivity.this).inflate(R.layout.all_null, (ViewGroup) intation_recycle.getParent(), false));
                                }
                            } else {
                                // A non-zero status shows the same empty layout and a toast with
                                // the server's message.
                                intationListAdapter.setEmptyView(LayoutInflater.from(CourtesyOfInvitationActivity.this).inflate(R.layout.all_null, (ViewGroup) intation_recycle.getParent(), false));
                                ToastUtil.showShort(CourtesyOfInvitationActivity.this, intationListBean.getMsg() + "");
                            }
                            // Ends any refresh or load-more indicator as successful, whichever
                            // branch ran above.
                            swipeLayout.finishRefresh(true);
                            swipeLayout.finishLoadMore(true);
                        } catch (JsonSyntaxException e1) {
                            // Malformed JSON ends the indicators as failed and leaves the counters
                            // and list unchanged.
                            if (swipeLayout != null) {
                                swipeLayout.finishRefresh(false);
                                swipeLayout.finishLoadMore(false);
                            }
                            e1.printStackTrace();
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable e) throws Exception {
                        // A network or other error ends the indicators as failed; nothing else on
                        // screen changes.
                        if (swipeLayout != null) {
                            swipeLayout.finishRefresh(false);
                            swipeLayout.finishLoadMore(false);
                        }
                        System.out.print(e);
                    }
                });
    }

    //获取积分
    private void httpjfData() {
        // Fetches the points total; only status 0 writes data as text into intationmoney, so any
        // other status or error leaves that view as it was.
        RetrofitUtils.getIntance().create(ApiServer.class)
                .getInvitedusersIntegral()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(@NonNull ResponseBody responseBody) throws Exception {
                        String s = responseBody.string().toString();
                        try {
                            BlackListOutBean blackListOutBean = new Gson().fromJson(s, BlackListOutBean.class);
                            if (blackListOutBean.getStatus() == 0) {
                                intationmoney.setText(blackListOutBean.getData() + "");
                            }
                        } catch (JsonSyntaxException e1) {
                            e1.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable e) throws Exception {
                        System.out.print(e);
                    }
                });
    }

    /**
     * Applies one page: a refresh replaces the adapter's rows, otherwise a non-empty page is
     * appended. A page shorter than pagesize marks the end, e.g. 7 rows against 15 calls
     * loadMoreEnd and tells swipeLayout there is no more data, while a full page of 15 calls
     * loadMoreComplete so another page can load.
     */
    private void setData(Boolean isRefresh, ArrayList<IntationListBean.DataBean.RowsBean> data) {
        // page moves forward before the checks, so the next request asks for the following page
        // even when this one was short.
        page++;
        final int size = data.size();
        if (isRefresh) {
            intationListAdapter.setNewData(data);
        } else {
            if (size > 0) {
                intationListAdapter.addData(data);
            }
        }
        if (size < pagesize) {
            //第一页如果不够一页就不显示没有更多数据布局
            intationListAdapter.loadMoreEnd(isRefresh);
            swipeLayout.finishLoadMoreWithNoMoreData();
        } else {
            intationListAdapter.loadMoreComplete();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Stops the banner task so it no longer posts text changes once the screen is
            // destroyed; the catch covers a timer that was never created.
            timer.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
