/*
 * Add-friend screen offering invite sharing through WeChat and QQ, an invite flow that needs
 * contacts permission, and a search entry. intData inflates one menu view and creates one
 * PopupWindow, and both initWechatPop and initQQPop reuse them: each relabels the two options,
 * rebinds their click handlers, dims the window and shows the popup from the bottom. Closing the
 * popup restores full window alpha. Opening the contacts screen is gated by the READ_CONTACTS
 * runtime permission, and a denial leads to a dialog that can open this app's settings page. Every
 * invite link carries the userId read from preferences.
 */
package com.pririlix.sheshidu.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.BaseDialog;
import com.pririlix.sheshidu.Utils.ShareUtils;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.api.MyApp;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.util.ArrayList;

public class InvitationActivity extends BaseActivity {

    @BindView(R.id.base_back)
    FrameLayout baseBack;
    @BindView(R.id.base_title)
    TextView baseTitle;

    /**
     * Shared by the WeChat and QQ menus; intData creates it empty and each init*Pop sets its
     * content, size and listeners before showing it.
     */
    private PopupWindow WechatPopupWindow;
    /**
     * Inflated once in intData; the option views below are looked up from it, so the pop methods
     * rely on intData having run.
     */
    private View mMenuView;
    private TextView pop_collection;
    private TextView pop_report;
    private TextView pop_cancel;
    private View view1;
    private View view2;
    private View view3;
    private View view4;
    /**
     * Matched against requestCode in onRequestPermissionsResult to recognise the contacts request.
     */
    private static final int REQ_CODE_CONTACT = 1;

    @Override
    protected void initView() {
        baseTitle.setText("添加好友");

    }

    @Override
    protected void intData() {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent because it becomes the popup's content, not part of this layout.
        mMenuView = inflater.inflate(R.layout.take_pop, null);
        pop_collection = mMenuView.findViewById(R.id.pop_collection);
        pop_report = mMenuView.findViewById(R.id.pop_report);
        pop_cancel = mMenuView.findViewById(R.id.pop_cancel);
        view1 = mMenuView.findViewById(R.id.view1);
        view2 = mMenuView.findViewById(R.id.view2);
        view3 = mMenuView.findViewById(R.id.view3);
        view4 = mMenuView.findViewById(R.id.view4);
        // view3 and the pop_delel entry are hidden once and stay hidden for both share menus.
        view3.setVisibility(View.GONE);
        mMenuView.findViewById(R.id.pop_delel).setVisibility(View.GONE);
        WechatPopupWindow = new PopupWindow(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_invitation;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @OnClick({R.id.base_back, R.id.wechat_ll, R.id.qq_ll, R.id.maillist_ll, R.id.ivSearchll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.wechat_ll:
                initWechatPop();
                break;
            case R.id.qq_ll:
                initQQPop();
                break;
            case R.id.maillist_ll:
                //判断是否有权限
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                    // The request is asynchronous; the answer comes back through
                    // onRequestPermissionsResult with code 1.
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, REQ_CODE_CONTACT);
                } else {
                    skipActivity(MaillistActivity.class);
                }
                break;
            case R.id.ivSearchll:
                skipActivity(AddFriendActivity.class);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Opens contacts only when the code matches and the first result is granted; an empty
        // grantResults array, which happens when the request is interrupted, falls to the dialog.
        if (requestCode == REQ_CODE_CONTACT && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // 获取到权限，打开通讯录的Activity
            skipActivity(MaillistActivity.class);
        } else {
            // Only the "去设置" button acts, opening the settings page; the cancel button has no
            // listener.
            new BaseDialog(mContext, "权限申请", "需要授权通讯录权限以正常使用在邀请功能，如若打开请到【摄氏度】应用设置【权限】中打开通讯录权限",
                    "去设置", "取消", new BaseDialog.OnOkClickListener() {
                @Override
                public void onOkClick() {
                    openAppDetailSettings(InvitationActivity.this);
                }
            }, null).show();
        }
    }

    /**
     * Opens this app's system details page, where the user can grant the permission by hand.
     */
    private void openAppDetailSettings(Context context) {
        Intent localIntent = new Intent();
        // NEW_TASK lets the settings screen start even when the given context is not an activity.
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            // On API 9 and later the page is addressed by a package: URI built from this app's
            // package name.
            localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
        } else if (android.os.Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            // On API 8 and earlier the legacy settings component is started directly, with the
            // package passed as an extra.
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings",
                    "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName",
                    context.getPackageName());
        }
        startActivity(localIntent);
    }

    private void initWechatPop() {
        try {
            pop_collection.setText("微信好友");
            pop_report.setText("微信朋友圈");
            WechatPopupWindow.setOutsideTouchable(true);
            mMenuView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // With the popup full screen, a release above pop_layout's top edge counts as
                    // a tap on the dimmed area; for example, with that top at 1200 px, lifting at
                    // y 300 closes the popup and lifting at 1500 does not.
                    int top = mMenuView.findViewById(R.id.pop_layout).getTop();
                    int y = (int) event.getY();
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (y < top) {
                            WechatPopupWindow.dismiss();
                        }
                    }
                    // Consumes every touch so taps on the background never reach views underneath.
                    return true;
                }

            });
            pop_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WechatPopupWindow.dismiss();
                }
            });
            pop_collection.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The app logo is fetched as a bitmap first; the share call and the dismissal
                    // run only in onResourceReady.
                    Glide.with(InvitationActivity.this.mContext)
                            .asBitmap()
                            .load("https://cdn.example/public/applogo.jpg")
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    // The "微信好友" option calls sharesWeb, while the "微信朋友圈" option
                                    // below calls shareWeb; both send the same link, texts and
                                    // logo.
                                    ShareUtils.sharesWeb(InvitationActivity.this.mContext, "YOUR_WECHAT_APP_ID", "https://share.example/personageShare/?userId="+ SpUtils.getString(InvitationActivity.this.mContext, "userId"), "大家都在用摄氏度感受温暖！一起加入吧！","发现身边的每一丝温暖！",resource);
                                    WechatPopupWindow.dismiss();
                                }
                            });

                }
            });
            pop_report.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Glide.with(InvitationActivity.this.mContext)
                            .asBitmap()
                            .load("https://cdn.example/public/applogo.jpg")
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    ShareUtils.shareWeb(InvitationActivity.this.mContext, "YOUR_WECHAT_APP_ID", "https://share.example/personageShare/?userId="+ SpUtils.getString(InvitationActivity.this.mContext, "userId"), "大家都在用摄氏度感受温暖！一起加入吧！","发现身边的每一丝温暖！",resource);
                                    WechatPopupWindow.dismiss();
                                }
                            });
                }
            });

            // Halves window alpha before showing; the dismiss listener below sets it back to 1.
            darkenBackground(0.5f);
            WechatPopupWindow.setContentView(mMenuView);
            WechatPopupWindow.setClippingEnabled(false);//包含状态栏
            WechatPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

            // Full-screen size is what makes the touch check above see taps outside pop_layout.
            WechatPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            WechatPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            // A focusable popup takes key input, so the back key can close it.
            WechatPopupWindow.setFocusable(true);
            WechatPopupWindow.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.color.transparent));
            WechatPopupWindow.setAnimationStyle(R.style.take_photo_anim);
            WechatPopupWindow
                    .setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            darkenBackground(1f);
                        }
                    });
            // Anchored to the R.id.refreshs view only to obtain its window; the gravity puts the
            // menu at the bottom centre with no offset.
            WechatPopupWindow.showAtLocation((View) findViewById(R.id.refreshs),
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same popup setup as initWechatPop, but both options hand a Bundle to the QQ SDK through
     * MyApp.instance instead of loading a bitmap.
     */
    private void initQQPop() {
        try {
            pop_collection.setText("QQ好友");
            pop_report.setText("QQ空间");
            WechatPopupWindow.setOutsideTouchable(true);
            mMenuView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    int top = mMenuView.findViewById(R.id.pop_layout).getTop();
                    int y = (int) event.getY();
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (y < top) {
                            WechatPopupWindow.dismiss();
                        }
                    }
                    return true;
                }

            });
            pop_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WechatPopupWindow.dismiss();
                }
            });
            pop_collection.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle params = new Bundle();
                    params.putInt("req_type", 1);
                    params.putString("title", "大家都在用摄氏度感受温暖！一起加入吧！");
                    params.putString("summary", "发现身边的每一丝温暖！");
                    params.putString("targetUrl", "https://share.example/personageShare/?userId="+ SpUtils.getString(InvitationActivity.this.mContext, "userId"));
                    params.putString("imageUrl", "https://cdn.example/public/applogo.jpg");
                    // The popup is dismissed right after the share is handed off, without waiting
                    // for its outcome.
                    MyApp.instance.shareToQQ((Activity)InvitationActivity.this.mContext, params, new ShareUiListeners());
                    WechatPopupWindow.dismiss();
                }
            });
            pop_report.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle params = new Bundle();
                    params.putInt("req_type", 1);
                    params.putString("title", "大家都在用摄氏度感受温暖！一起加入吧！");
                    params.putString("summary", "发现身边的每一丝温暖！");
                    params.putString("targetUrl", "https://share.example/personageShare/?userId="+ SpUtils.getString(InvitationActivity.this.mContext, "userId"));
                    getMipmapToUri(R.drawable.logo);
                    ArrayList<String> imgUrls = new ArrayList<>();
                    imgUrls.add("https://cdn.example/public/applogo.jpg");
                    // The Qzone share takes its image as a list of URLs, unlike the single
                    // imageUrl string for QQ friends.
                    params.putStringArrayList("imageUrl", imgUrls);
                    params.putInt("cflag", 1);
                    MyApp.instance.shareToQzone((Activity)InvitationActivity.this.mContext, params, new ShareUiListeners());
                    WechatPopupWindow.dismiss();
                }
            });

            darkenBackground(0.5f);
            WechatPopupWindow.setContentView(mMenuView);
            WechatPopupWindow.setClippingEnabled(false);//包含状态栏
            WechatPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

            WechatPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            WechatPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            WechatPopupWindow.setFocusable(true);
            WechatPopupWindow.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.color.transparent));
            WechatPopupWindow.setAnimationStyle(R.style.take_photo_anim);
            WechatPopupWindow
                    .setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            darkenBackground(1f);
                        }
                    });
            WechatPopupWindow.showAtLocation((View) findViewById(R.id.refreshs),
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the alpha of the whole activity window, so 0.5 makes it half transparent and 1 makes it
     * opaque; the dim flag is added on each call.
     */
    private void darkenBackground(Float bgcolor) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgcolor;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * Receives QQ share results but ignores completion, error and cancel alike.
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

    private String getMipmapToUri(int drawableId) {

        Resources r = mContext.getResources();
        Uri uri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE +
                "://" + r.getResourcePackageName(drawableId)
                + "/" + r.getResourceTypeName(drawableId) + "/"
                + r.getResourceEntryName(drawableId));
        return uri.toString();

    }
}
