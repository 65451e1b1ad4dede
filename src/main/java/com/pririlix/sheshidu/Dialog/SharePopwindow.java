/*
 * Shows a bottom share sheet for one item as soon as it is constructed. From that sheet the user
 * either sends a web link to WeChat, QQ, Qzone or Weibo, or opens a second sheet with a poster
 * image that can be saved or shared as a picture. The constructor inflates both layouts, stores
 * the item fields and fills the poster in initView. initView also requests the share base address,
 * which arrives later in the url field that the QR code and every link outside content "1" read.
 * The image list moss is split on commas, and each entry also listed in violationchart is swapped
 * for a fixed cover image before use.
 */
package com.pririlix.sheshidu.Dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.ShareUtils;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.Utils.saveimage.CommonUtil;
import com.pririlix.sheshidu.Utils.shareImage.ShareImageUtils;
import com.pririlix.sheshidu.Utils.weibo.SharesBean;
import com.pririlix.sheshidu.Utils.zxing.CreatZxingCord;
import com.pririlix.sheshidu.activity.AccompanyAgreementActivity;
import com.pririlix.sheshidu.activity.CircleImageView;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.api.MyApp;
import com.pririlix.sheshidu.bean.FindShieldIdBean;
import com.pririlix.sheshidu.bean.ShareBean;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Extends PopupWindow, so the instance itself is the share sheet. The poster sheet is a separate
 * PopupWindow kept in globalpopupWindow. Callers only construct it, because the constructor shows
 * it.
 */
public class SharePopwindow extends PopupWindow {
    /**
     * mMenuView is the share sheet content set on this window. mMenuViews is the poster layout,
     * inflated once and used as the content of the poster window that globalsharing creates.
     */
    private View mMenuView,mMenuViews;
    /**
     * Item id held as text. The reporting share clicks parse it with Long.valueOf, so it must hold
     * a decimal long or the click throws NumberFormatException.
     */
    private String mShopId="";
    /**
     * Poster window. Each globalsharing call assigns a new one, and the poster button listeners
     * dismiss whichever window is current.
     */
    private PopupWindow globalpopupWindow;
    LinearLayout save_picture, share_wxlines,share_wxs,share_qqs,share_qzones,micro_blogs;
    private TextView share_cancers;
    /**
     * Image URLs after violation replacement, in moss order. It stays null when moss is null, and
     * the Weibo click checks for that.
     */
    ArrayList<String> newOssImglist;
    /**
     * moss is a comma-separated list of image URLs and violationchart a comma-separated list of
     * URLs to hide. content also acts as a mode flag compared with "1".
     */
    String title,content,moss,violationchart;
    Activity mContext;
    /**
     * Page 1 with a page size of 1 asks getfindAll for a single row, and that row's url is the
     * share base address.
     */
    private int pageNum=1;
    private int pageSize=1;
    /**
     * Share base address, null until the getfindAll request succeeds. Links are built as url +
     * "?id=" + mShopId; for example, id 42 appends "?id=42".
     */
    private String url;
    /**
     * usersex selects the poster badge: 1 and 2 show the two sex layouts, and any other value
     * shows only the neutral age row. An age of 0 hides the age text.
     */
    int usersex,userage,usernum;
    String username;
    String userhandimg;
    private ImageView poster_image,poster_qrcode_imag;
    private final LinearLayout pop_mans;
    private final LinearLayout pop_womans;
    private final TextView pop_womans_age;
    private final TextView pop_mans_age;
    private final TextView pop_age;
    private final CircleImageView poster_head;
    private TextView poster_context;
    private final TextView poster_name;
    private final LinearLayout pop_age_layout;

    /**
     * Form used by the circle adapters: no violation list and no poster author (sex and age 0).
     */
    public SharePopwindow(Activity context, String title, String content, String shopId, String moss) {
        // Passing null for violationchart leaves every moss URL unchanged.
        this(context, title, content, shopId, moss, null, null, null, 0, 0);
    }

    /**
     * The steps run in this order: fields are assigned before initView reads them, and initView
     * starts the url request before any click can read url. content must be non-null because every
     * branch calls equals on it.
     */
    @SuppressLint("CheckResult")
    public SharePopwindow(Activity context, String title, String content, String shopId, String moss, String violationchart, String username, String userhandimg, int usersex, int userage) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // 加载popupWindow的布局样式
        mMenuView = inflater.inflate(R.layout.item_pop_share, null);
        // The poster layout is inflated here rather than when the QR button is tapped, so initView
        // can fill it and start its image loads before it is ever shown.
        mMenuViews = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.posterlayout, null, false);
        mContext=context;
        this.title=title;
        this.content=content;
        this.mShopId=shopId;
        this.moss=moss;
        this.violationchart=violationchart;
        this.username = username;
        this.userhandimg = userhandimg;
        this.userage = userage;
        this.usersex = usersex;
        // 获取自定义布局文件的视图
        poster_image = mMenuViews.findViewById(R.id.poster_image);
        poster_qrcode_imag = mMenuViews.findViewById(R.id.poster_qrcode_imag);
        poster_name = mMenuViews.findViewById(R.id.poster_name);
        pop_mans = mMenuViews.findViewById(R.id.pop_mans);
        pop_womans = mMenuViews.findViewById(R.id.pop_womans);
        pop_age_layout = mMenuViews.findViewById(R.id.pop_age_layout);
        pop_womans_age = mMenuViews.findViewById(R.id.pop_womans_age);
        pop_mans_age = mMenuViews.findViewById(R.id.pop_mans_age);
        pop_age = mMenuViews.findViewById(R.id.pop_age);
        poster_head = mMenuViews.findViewById(R.id.poster_head);
        poster_context = mMenuViews.findViewById(R.id.poster_context);
        save_picture=mMenuViews.findViewById(R.id.save_picture);
        share_wxlines=mMenuViews.findViewById(R.id.share_wxlines);
        share_wxs=mMenuViews.findViewById(R.id.share_wxs);
        share_qqs=mMenuViews.findViewById(R.id.share_qqs);
        share_qzones=mMenuViews.findViewById(R.id.share_qzones);
        micro_blogs=mMenuViews.findViewById(R.id.micro_blogs);
        share_cancers=mMenuViews.findViewById(R.id.share_cancers);

        LinearLayout item_share_wx = mMenuView.findViewById(R.id.share_wx);
        LinearLayout item_share_qq = mMenuView.findViewById(R.id.share_qq);
        LinearLayout item_share_qzone = mMenuView.findViewById(R.id.share_qzone);
        LinearLayout item_share_wxline = mMenuView.findViewById(R.id.share_wxline);
        LinearLayout item_generate_qr = mMenuView.findViewById(R.id.generate_qrcode);
        LinearLayout item_micro_blog = mMenuView.findViewById(R.id.micro_blog);
        TextView item_share_cancer = mMenuView.findViewById(R.id.share_cancer);
        LinearLayout item_share_agreement_layout = mMenuView.findViewById(R.id.share_agreement_layout);
        LinearLayout item_share_agreement = mMenuView.findViewById(R.id.share_agreement);
          //判断按钮的显示
        if (content.equals("1")){
            item_share_agreement_layout.setVisibility(View.VISIBLE);
            item_generate_qr.setVisibility(View.GONE);
        }else {
            item_share_agreement_layout.setVisibility(View.GONE);
            item_generate_qr.setVisibility(View.VISIBLE);
        }

             //设置背景颜色变暗
        darkenBackground(0.5f);
        //UI初始化
        initView();
        //取消
        item_share_cancer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        //违规图片的替换处理
        if (moss!=null) {
            newOssImglist = new ArrayList<>();
            //分割string数组
            List<String> ossImgs = Arrays.asList(moss.split(","));
            if (violationchart!=null) {
                List<String> violationcharts = Arrays.asList(violationchart.split(","));
                //把违规的图片替换成默认图片
                for (int i = 0; i < ossImgs.size(); i++) {
                    //ossimg中的数据放进去来比较
                    String itemossimg = ossImgs.get(i);
                    for (int j = 0; j < violationcharts.size(); j++) {
                        // The inner loop stops at the first match. replaceAll swaps every equal
                        // entry in ossImgs, so duplicates of a hidden URL are all covered.
                        if (itemossimg.equals(violationcharts.get(j))) {
                            String violationimg = violationcharts.get(j);
                            List<String> violationcharts2 = Arrays.asList(moss.split(","));
                            if (violationcharts2.contains(violationimg)) {
                                Collections.replaceAll(ossImgs, violationimg, "https://media.example/CoverUrl/2021/01/18/38a87237765a4480ab5b22d39add0c4d.jpg");
                            }
                            break;
                        }
                    }
                }
            }
            // Copies the entries in order into newOssImglist, whose first entry the share handlers
            // use as the preview image. moss made only of commas splits to an empty list, and the
            // later get(0) calls need at least one entry.
            for(int i=0;i<ossImgs.size();i++){
                newOssImglist.add(ossImgs.get(i));
            }
        }
        //协议页面
        item_share_agreement.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(new Intent(mContext, AccompanyAgreementActivity.class));
                dismiss();
            }
        });
        //微信分享链接朋友圈
       item_share_wxline.setOnClickListener(new OnClickListener() {
           @Override
           public void onClick(View v) {
               // Reports the share and posts "clickZan" before the image loads, so both happen
               // even if the load never completes.
               httpShareNumb(Long.valueOf(mShopId));
               EventBus.getDefault().post("clickZan");

               // With images, the first remaining image is the thumbnail; without them, the app
               // logo is used. Glide loads it asynchronously, and the share and dismiss run only
               // in onResourceReady, so the sheet stays open until the bitmap arrives.
               if(moss!=null){
                   if (content.equals("1")) {
                       Glide.with(mContext).asBitmap().load(newOssImglist.get(0)).into(new SimpleTarget<Bitmap>() {
                           @Override
                           public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                               // Mode "1" link: the fixed share address with the id, and a title
                               // built from username and title.
                               ShareUtils.shareWeb(mContext, "YOUR_WECHAT_APP_ID", "https://share.example/playWith/?id=" + mShopId, "我是" + username + ",快来摄氏度找我玩" + title + "吧！", "【摄氏度app】发现更多机遇", resource);
                               dismiss();
                           }
                       });
                   } else {
                       Glide.with(mContext).asBitmap().load(newOssImglist.get(0)).into(new SimpleTarget<Bitmap>() {
                           @Override
                           public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                               ShareUtils.shareWeb(mContext, "YOUR_WECHAT_APP_ID", url + "?id=" + mShopId, title, "【摄氏度app】发现更多机遇", resource);
                               dismiss();
                           }
                       });
                   }
               }else{
                   if (content.equals("1")){
                       // The four branches use the same image choice and differ only in the link
                       // and title passed to shareWeb.
                       Glide.with(mContext).asBitmap().load("https://media.example/public/applogo.jpg").into(new SimpleTarget<Bitmap>() {
                           @Override
                           public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                               ShareUtils.shareWeb(mContext,"YOUR_WECHAT_APP_ID","https://share.example/playWith/?id="+mShopId,"我是"+username+",快来摄氏度找我玩"+title+"吧！","【摄氏度app】发现更多机遇",resource);
                               dismiss();
                           }
                       });
                   }else{
                       Glide.with(mContext).asBitmap().load("https://media.example/public/applogo.jpg").into(new SimpleTarget<Bitmap>() {
                           @Override
                           public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                               ShareUtils.shareWeb(mContext,"YOUR_WECHAT_APP_ID",url+"?id="+mShopId,title,"【摄氏度app】发现更多机遇",resource);
                               dismiss();
                           }
                       });
                   }
               }
           }
       });
        //微信分享好友
        item_share_wx.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                httpShareNumb(Long.valueOf(mShopId));
                EventBus.getDefault().post("clickZan");

                // Mirrors the handler above branch for branch, differing only in calling sharesWeb
                // instead of shareWeb.
                if (moss!=null){
                    if (content.equals("1")){
                        Glide.with(mContext).asBitmap().load(newOssImglist.get(0)).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                ShareUtils.sharesWeb(mContext,"YOUR_WECHAT_APP_ID","https://share.example/playWith/?id="+mShopId,"我是"+username+",快来摄氏度找我玩"+title+"吧！","【摄氏度app】发现更多机遇",resource);
                                dismiss();
                            }
                        });
                    }else{
                        Glide.with(mContext).asBitmap().load(newOssImglist.get(0)).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                ShareUtils.sharesWeb(mContext,"YOUR_WECHAT_APP_ID",url+"?id="+mShopId,title,"【摄氏度app】发现更多机遇",resource);
                                dismiss();
                            }
                        });
                    }
                }else{
                    if (content.equals("1")){
                        Glide.with(mContext).asBitmap().load("https://media.example/public/applogo.jpg").into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                ShareUtils.sharesWeb(mContext,"YOUR_WECHAT_APP_ID","https://share.example/playWith/?id="+mShopId,"我是"+username+",快来摄氏度找我玩"+title+"吧！","【摄氏度app】发现更多机遇",resource);
                                dismiss();
                            }
                        });
                    }else{
                        Glide.with(mContext).asBitmap().load("https://media.example/public/applogo.jpg").into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                ShareUtils.sharesWeb(mContext,"YOUR_WECHAT_APP_ID",url+"?id="+mShopId,title,"【摄氏度app】发现更多机遇",resource);
                                dismiss();
                            }
                        });
                    }
                }


            }
        });
        //qq分享
        item_share_qq.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // QQ receives the whole moss string as imageUrl, not the replaced first entry, and
                // receives null when there are no images. Mode "1" here neither calls
                // httpShareNumb nor posts "clickZan".
                if (content.equals("1")){
                    Bundle params = new Bundle();
                    params.putInt("req_type", 1);
                    params.putString("title", "我是"+username+",快来摄氏度找我玩"+title+"吧！");
                    params.putString("summary", "【摄氏度app】发现更多机遇");
                    params.putString("targetUrl", "https://share.example/playWith/?id="+ mShopId);
                    params.putString("imageUrl", moss);
                    // ShareUiListeners ignores every callback, so the sheet closes right after
                    // MyApp.instance receives the request, whatever the outcome.
                    MyApp.instance.shareToQQ(mContext, params, new ShareUiListeners());
                }else{
                    httpShareNumb(Long.valueOf(mShopId));
                    EventBus.getDefault().post("clickZan");
                    Bundle params = new Bundle();
                    params.putInt("req_type", 1);
                    params.putString("title", title);
                    params.putString("summary", "【摄氏度app】发现更多机遇");
                    params.putString("targetUrl", url + "?id=" + mShopId);
                    params.putString("imageUrl", moss);
                    MyApp.instance.shareToQQ(mContext, params, new ShareUiListeners());
                }
                dismiss();

            }
        });
        //qq空间分享
        item_share_qzone.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Qzone takes a list of image URLs. Here it holds one element: the whole moss
                // string, or the app logo when moss is null.
                if (content.equals("1")){
                    final Bundle params = new Bundle();
                    params.putInt("req_type", 1);
                    params.putString("title", "我是"+username+",快来摄氏度找我玩"+title+"吧！");//必填
                    params.putString("summary","【摄氏度app】发现更多机遇");//选填
                    params.putString("targetUrl", "https://share.example/playWith/?id="+ mShopId);//必填
                    ArrayList<String> imageUrls = new ArrayList<String>();
                    if (moss == null){
                        imageUrls.add("https://media.example/public/applogo.jpg");
                    }else{
                        imageUrls.add(moss);
                    }
                    params.putStringArrayList("imageUrl", imageUrls);
                    params.putInt("cflag", 1);//选填
                    MyApp.instance.shareToQzone(mContext, params, new ShareUiListeners());
                }else{
                    // Outside mode "1", QQ and Qzone report the share first, as the WeChat and
                    // Weibo buttons do.
                    httpShareNumb(Long.valueOf(mShopId));
                    EventBus.getDefault().post("clickZan");
                    final Bundle params = new Bundle();
                    params.putInt("req_type", 1);
                    params.putString("title", title);//必填
                    params.putString("summary","【摄氏度app】发现更多机遇");//选填
                    params.putString("targetUrl", url + "?id=" + mShopId);//必填
                    getMipmapToUri(R.drawable.logo);
                    ArrayList<String> imageUrls = new ArrayList<String>();
                    if (moss == null){
                        imageUrls.add("https://media.example/public/applogo.jpg");
                    }else{
                        imageUrls.add(moss);
                    }
                    params.putStringArrayList("imageUrl", imageUrls);
                    params.putInt("cflag", 1);//选填
                    MyApp.instance.shareToQzone(mContext,params,new ShareUiListeners());
                }
                dismiss();
            }
        });
        //微博分享
        item_micro_blog.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                httpShareNumb(Long.valueOf(mShopId));
                // Uses postSticky, unlike the other handlers, so a subscriber registered later
                // still receives this "clickZan".
                EventBus.getDefault().postSticky("clickZan");
                // Fills a SharesBean of type 2. The fixed slogan is the title and the item title
                // the summary. The link is the url, and the thumbnail is the first replaced image,
                // trimmed, or the app logo when there are no images.
                SharesBean wb = new SharesBean(2);
                wb.setTitle("【摄氏度app】发现更多机遇");
                wb.setSummary(title);
                wb.setUrl(url + "?id=" + mShopId);
                if (newOssImglist == null) {
                    wb.setThumb("https://media.example/public/applogo.jpg");
                } else {
                    wb.setThumb(newOssImglist.get(0).trim());
                }
                dismiss();
            }
        });
        //生成二维码
        item_generate_qr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the poster sheet first, then closes this one. Dismissing this sheet
                // restores full window alpha, and the poster window supplies its own dark
                // background.
                globalsharing();
                dismiss();
            }
        });

        this.setOutsideTouchable(true);
        // mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        mMenuView.setOnTouchListener(new View.OnTouchListener() {

            // Returns true, so it consumes every touch on the sheet's root. A release above the
            // top of share_pop, the dimmed area, closes the sheet.
            public boolean onTouch(View v, MotionEvent event) {

                int height = mMenuView.findViewById(R.id.share_pop).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });
        // 设置PopupWindow的View
        this.setContentView(mMenuView);
        // With clipping off, the MATCH_PARENT window may extend past the screen edges.
        this.setClippingEnabled(false);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // 设置PopupWindow弹出窗体的高
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // 设置PopupWindow弹出窗体的宽
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // Every way of closing, including back and outside taps, goes through this listener and
        // restores the window alpha set in darkenBackground.
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                darkenBackground(1f);
            }
        });
        // 设置PopupWindow弹出窗体可点击
        this.setFocusable(true);
        // 点击外面的控件也可以使得PopUpWindow dimis
        this.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.color.transparent));

        // 设置弹出窗体显示时的动画
        this.setAnimationStyle(R.style.take_photo_anim);
        // The popup shows itself from the constructor, anchored to the activity's window, which
        // every host has (not every host's layout holds R.id.refreshs).
        this.showAtLocation(mContext.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);//显示在activity的主页面
    }
    /**
     * Field initializers run before the constructor body, so options is ready when the constructor
     * calls initView. The poster image is center-cropped, its corners are rounded by 50 pixels,
     * and a failed load shows imag_icon_square.
     */
    RoundedCorners roundedCorners = new RoundedCorners(50);
    RequestOptions options = new RequestOptions()
            .centerCrop()
            .error(R.mipmap.imag_icon_square)
            .transform(roundedCorners);
    /**
     * Sets alpha on the activity window's attributes and adds FLAG_DIM_BEHIND. 0.5f halves the
     * opacity while the sheet shows, and 1f restores it.
     */
    private void darkenBackground(Float bgcolor){
        WindowManager.LayoutParams lp=mContext.getWindow().getAttributes();
        lp.alpha=bgcolor;
        mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mContext.getWindow().setAttributes(lp);
    }
    /**
     * Creates a new PopupWindow around mMenuViews, rebinds all poster listeners to that window and
     * then shows it over the activity's decor view.
     */
    private void globalsharing() {
        globalpopupWindow=new PopupWindow(mContext);
        globalpopupWindow.setOutsideTouchable(true);
        // mMenuViews添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        mMenuViews.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View v, MotionEvent event) {
                // Applies the share sheet's outside-release rule, measured against pop_layout, and
                // closes only the poster window.
                int height = mMenuViews.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        globalpopupWindow.dismiss();
                    }
                }
                return true;
            }
        });
        //保存到本地
        save_picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Renders poster_layout, as currently laid out on screen, into a bitmap, so the
                // saved image matches what the user sees. This works only while the poster sheet
                // is shown and measured.
                LinearLayout poster_layout=mMenuViews.findViewById(R.id.poster_layout);
                Bitmap textureBitmap = createBitmapFromView(poster_layout);
                CommonUtil.saveBitmap1file(textureBitmap,mContext);
                globalpopupWindow.dismiss();
            }
        });
        //微信分享好友圈
        share_wxlines.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LinearLayout poster_layout=mMenuViews.findViewById(R.id.poster_layout);
                Bitmap bitmap = createBitmapFromView(poster_layout);
                // sharePicture takes the rendered bitmap directly. The last argument, 1 here and 0
                // in the next handler, is the only difference between the two WeChat buttons.
                ShareImageUtils.sharePicture(mContext,bitmap,1);
                globalpopupWindow.dismiss();
            }
        });
        //微信分享好友
        share_wxs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LinearLayout poster_layout=mMenuViews.findViewById(R.id.poster_layout);
                Bitmap bitmap = createBitmapFromView(poster_layout);
                ShareImageUtils.sharePicture(mContext,bitmap,0);
                globalpopupWindow.dismiss();
            }
        });
        //qq空间分享
        share_qzones.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LinearLayout layoutView=mMenuViews.findViewById(R.id.poster_layout);
                Bitmap bitmap=createBitmapFromView(layoutView);
                // Saving comes first, and the share then reads the path kept under the "filePath"
                // key in SpUtils, so the two calls are paired in this order.
                CommonUtil.saveBitmap1file(bitmap,mContext);
                ShareImageUtils.sharePictureToQQFriend(mContext,SpUtils.getString(mContext,"filePath"),"QQkj");
                globalpopupWindow.dismiss();
            }
        });
        //qq分享
        share_qqs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LinearLayout layoutView=mMenuViews.findViewById(R.id.poster_layout);
                Bitmap bitmap=createBitmapFromView(layoutView);
                CommonUtil.saveBitmap1file(bitmap,mContext);
                ShareImageUtils.sharePictureToQQFriend(mContext,SpUtils.getString(mContext,"filePath"),"QQ");
                globalpopupWindow.dismiss();
            }
        });
        //微博分享
        micro_blogs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LinearLayout layoutView=mMenuViews.findViewById(R.id.poster_layout);
                Bitmap bitmap=createBitmapFromView(layoutView);
                // Builds a SharesBean of type 3 holding the rendered poster bitmap, then closes
                // the poster window.
                SharesBean wb = new SharesBean(3);
                wb.setPicture(bitmap);
                globalpopupWindow.dismiss();
            }
        });
        //取消
        share_cancers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                globalpopupWindow.dismiss();
            }
        });

        globalpopupWindow.setContentView(mMenuViews);
        globalpopupWindow.setClippingEnabled(false);
        globalpopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // 设置PopupWindow弹出窗体的高
        globalpopupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // 设置PopupWindow弹出窗体的宽
        globalpopupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // 设置PopupWindow弹出窗体可点击
        globalpopupWindow.setFocusable(true);
        // 设置PopupWindow弹出窗体的背景
        ColorDrawable colorDrawable=new ColorDrawable(0xb0000000);
        globalpopupWindow.setBackgroundDrawable(colorDrawable);
        // Anchored to the decor view, as the share sheet is, so it can show on any host activity.
        globalpopupWindow.showAtLocation(mContext.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);//显示在activity的主页面
    }

    @SuppressLint("CheckResult")
    private void initView() {
        // Fills the poster with the title, the first image or app logo, the name, the avatar and
        // the sex and age badge, then requests the share base address for the QR code.
        poster_context.setText(title);
        if (moss!=null) {
            newOssImglist = new ArrayList<>();
            //分割string数组
            List<String> ossImgs = Arrays.asList(moss.split(","));
            if (violationchart!=null) {
                List<String> violationcharts = Arrays.asList(violationchart.split(","));
                //把违规的图片替换成默认图片
                for (int i = 0; i < ossImgs.size(); i++) {
                    //ossimg中的数据放进去来比较
                    String itemossimg = ossImgs.get(i);
                    for (int j = 0; j < violationcharts.size(); j++) {
                        if (itemossimg.equals(violationcharts.get(j))) {
                            String violationimg = violationcharts.get(j);
                            List<String> violationcharts2 = Arrays.asList(moss.split(","));
                            if (violationcharts2.contains(violationimg)) {
                                Collections.replaceAll(ossImgs, violationimg, "https://media.example/CoverUrl/2021/01/18/38a87237765a4480ab5b22d39add0c4d.jpg");
                            }
                            break;
                        }
                    }
                }
            }
            for(int i=0;i<ossImgs.size();i++){
                newOssImglist.add(ossImgs.get(i));
            }
            // Only the first image goes on the poster, and the rounded options apply only to it;
            // the logo fallback loads without them.
            Glide.with(mContext).asBitmap().load(newOssImglist.get(0)).apply(options).into(poster_image);
        }else {
            Glide.with(mContext).asBitmap().load("https://media.example/public/applogo.jpg").into(poster_image);
        }

        poster_name.setText(username);
        // The short constructor passes null for both username and userhandimg, so the poster then
        // carries no name or avatar source.
        Glide.with(mContext).asBitmap().load(userhandimg).into(poster_head);
        // Badge example: sex 2 and age 25 shows pop_womans with " · 25" and hides the male and
        // neutral rows, while sex 0 and age 0 hides every badge. Sex 0 passes through both this
        // block and the final else, and their settings agree.
        if (usersex==0){
            pop_womans_age.setVisibility(View.GONE);
            pop_mans_age.setVisibility(View.GONE);
            if (userage==0){
                pop_age_layout.setVisibility(View.GONE);
            }else{
                pop_age_layout.setVisibility(View.VISIBLE);
                pop_age.setText(" · " +userage);
            }
        }
        if (usersex==1){
            pop_mans.setVisibility(View.VISIBLE);
            pop_womans.setVisibility(View.GONE);
            pop_age_layout.setVisibility(View.GONE);
            if (userage==0){
                pop_mans_age.setVisibility(View.GONE);
            }else{
                pop_mans_age.setVisibility(View.VISIBLE);
                pop_mans_age.setText(" · " +userage);
            }
        }else if (usersex==2){
            pop_womans.setVisibility(View.VISIBLE);
            pop_age_layout.setVisibility(View.GONE);
            pop_mans.setVisibility(View.GONE);
            if (userage==0){
                pop_womans_age.setVisibility(View.GONE);
            }else{
                pop_womans_age.setVisibility(View.VISIBLE);
                pop_womans_age.setText(" · " +userage);
            }
        }else{
            pop_mans.setVisibility(View.GONE);
            pop_womans.setVisibility(View.GONE);
            if (userage==0){
                pop_age_layout.setVisibility(View.GONE);
            }else{
                pop_age_layout.setVisibility(View.VISIBLE);
                pop_age.setText(" · " +userage);
            }
        }


        // The request runs on the io scheduler and results arrive on the main thread, so both
        // consumers can set views directly.
        RetrofitUtils.getIntance().create(ApiServer.class)
                .getfindAll(pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<ShareBean>) shareBean -> {
                  // url is set only here, when the request succeeds, and the share links built in
                  // the click listeners read it; a tap before this callback concatenates a null url.
                  // With an empty rows list, get(0) throws inside this consumer and RxJava passes
                  // that to the error consumer below, which closes the sheet.
                  url = shareBean.getData().getRows().get(0).getUrl();
                    // The QR code encodes the same link as the web shares, url + "?id=" + mShopId,
                    // at 98 by 98 pixels with R.mipmap.logo passed in at ratio 0.2F. "H" selects
                    // the highest QR error correction level.
                    poster_qrcode_imag.setImageBitmap(CreatZxingCord.createQRCodeBitmap(url+"?id="+mShopId, 98, 98, "UTF-8", "H", "1", Color.BLACK, Color.WHITE,
                            BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.logo), 0.2F));

                }, (Consumer<Throwable>) throwable -> {
                    System.out.print(throwable);
                    // No share address: the links of a content other than "1" and the QR code
                    // need url, so the sheet says so and closes instead of sharing a null address.
                    if (!content.equals("1")) {
                        ToastUtil.showShort(mContext, "获取分享地址失败，请稍后重试");
                        dismiss();
                    }
                });
    }

    /**
     * The parameter shadows the String field of the same name and carries the parsed id. Failures
     * here are only printed, so a failed report never blocks or changes the share itself.
     */
    private void httpShareNumb(Long mShopId) {
        RetrofitUtils.getIntance().create(ApiServer.class)
                .sharedynamic(mShopId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<ResponseBody>) responseBody -> {
                    // string() reads the whole body at once. Only JsonSyntaxException is caught,
                    // so a null parse result makes getStatus throw, and that exception goes to the
                    // error consumer.
                    String s = responseBody.string().toString();
                    FindShieldIdBean findShieldIdBean = null;
                    try {
                        findShieldIdBean = new Gson().fromJson(s, FindShieldIdBean.class);
                        findShieldIdBean.getStatus();
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }

                }, (Consumer<Throwable>) throwable -> {
                    System.out.print(throwable);
                });
    }
    /**
     *drawable资源文件转换成uri
     */
    private String getMipmapToUri(int rDrawable){
        Resources r = mContext.getResources();
        Uri uri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" +
                r.getResourcePackageName(rDrawable) + "/" +
                r.getResourceTypeName(rDrawable) + "/" +
                r.getResourceEntryName(rDrawable));
        return uri.toString();
    }
    /**
     * 将View 转化为bitmap
     */
    public static Bitmap createBitmapFromView(View view) {
        // An ImageView holding a BitmapDrawable returns that drawable's own bitmap object.
        // poster_layout is a LinearLayout, so every call in this class takes the drawing path.
        if (view instanceof ImageView) {
            Drawable drawable = ((ImageView) view).getDrawable();
            if (drawable instanceof BitmapDrawable) {
                return ((BitmapDrawable) drawable).getBitmap();
            }
        }

        // Otherwise draws the view into a new ARGB_8888 bitmap of its current size.
        // Bitmap.createBitmap throws IllegalArgumentException for a zero width or height, so the
        // view must already be laid out.
        view.clearFocus();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        if (bitmap != null) {
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
            // Detaches the bitmap from the canvas once drawing is done, then returns the bitmap.
            canvas.setBitmap(null);
        }
        return bitmap;
    }
    /**
     * Passed to both the QQ and the Qzone shares. All three callbacks are empty, so completion,
     * error and cancel are ignored, and the sheet has already been dismissed by then.
     */
    private class ShareUiListeners implements IUiListener {
        @Override
        public void onComplete(Object o) {
        }
        @Override
        public void onError(UiError uiError) {
        }
        @Override
        public void onCancel() {
        }
    }

}
