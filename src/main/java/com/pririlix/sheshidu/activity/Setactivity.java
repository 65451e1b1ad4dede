/*
 * Settings screen that routes taps to sub-screens, checks for a newer app version and handles
 * logout. initView attaches two presenters. The version presenter's reply arrives in
 * showSelectBySystemData and fills versionCode, versions, remarks and url. The logout presenter's
 * reply arrives in showData. The version row reads those fields when tapped, so until the version
 * reply arrives they hold their defaults. Both reply handlers treat status 401 the same way: clear
 * the token and restart MainActivity in a fresh task. onDestroy detaches both presenters.
 */
package com.pririlix.sheshidu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.azhon.appupdate.manager.DownloadManager;
import com.blankj.utilcode.util.AppUtils;
import com.pririlix.sheshidu.Dialog.UpdateDialog;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.BaseDialog;
import com.pririlix.sheshidu.Utils.OnclickUtils;
import com.pririlix.sheshidu.Utils.SpAiteUtils;
import com.pririlix.sheshidu.Utils.SpCacheDataUtils;
import com.pririlix.sheshidu.Utils.SpChosseUtils;
import com.pririlix.sheshidu.Utils.SpEditextPubUtils;
import com.pririlix.sheshidu.Utils.SpEditextUtils;
import com.pririlix.sheshidu.Utils.SpEtIdPubUtils;
import com.pririlix.sheshidu.Utils.SpEtIdUtils;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.bean.VersionBean;
import com.pririlix.sheshidu.contract.LoginOutContract;
import com.pririlix.sheshidu.contract.SelectBySystemContract;
import com.pririlix.sheshidu.presenter.LoginOutPresenter;
import com.pririlix.sheshidu.presenter.SelectBySystemPresenter;

import org.json.JSONException;
import org.json.JSONObject;

public class Setactivity extends BaseActivity implements LoginOutContract.ILoginOutView, SelectBySystemContract.ISelectBySystemView {


    @BindView(R.id.base_back)
    FrameLayout baseBack;
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.set_security)
    RelativeLayout setSecurity;

    @BindView(R.id.set_privacy)
    RelativeLayout set_privacy;

    @BindView(R.id.set_logout)
    TextView setLogout;
    @BindView(R.id.set_notification)
    RelativeLayout set_notification;
    @BindView(R.id.new_edition)
    ImageView newEdition;
    @BindView(R.id.about_appcode)
    TextView aboutAppcode;
    private String versionName;
    LoginOutContract.ILoginOutPresenter ILoginOutPresenter;
    /**
     * Server-side version code from the last successful version reply. It stays 0 until then, so a
     * tap on the version row compares 0 against the installed code and reports the app as up to
     * date.
     */
    private int versionCode;
    SelectBySystemContract.ISelectBySystemPresenter ISelectBySystemPresenter;
    private String url;
    private String versions;
    private String remarks;
    /**
     * Created only inside the update dialog's confirm callback, once the user agrees to download.
     */
    private DownloadManager manager;

    @Override
    protected void initView() {
        baseTitle.setText("设置");
        baseTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        versionName = SpUtils.getString(this, "versionName");
        ILoginOutPresenter = new LoginOutPresenter();
        ILoginOutPresenter.attachView(this);
        // Shows the version name stored in preferences with a "V" prefix; a stored "2.1.0" is
        // shown as "V2.1.0".
        aboutAppcode.setText("V" + SpUtils.getString(this, "versionName"));

        ISelectBySystemPresenter = new SelectBySystemPresenter();
        ISelectBySystemPresenter.attachView(this);
        // Starts the asynchronous version request; the reply arrives later in
        // showSelectBySystemData, so the fields it sets are not filled yet when initView returns.
        ISelectBySystemPresenter.requestSelectBySystemData("0");

    }

    @Override
    public int getLayout() {
        return R.layout.activity_set;
    }

    @Override
    protected void intData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the click handler below to this activity's views.
        ButterKnife.bind(this);
    }

    /**
     * One handler for every clickable row. Each navigation row and the version row return early
     * when OnclickUtils flags the tap as a fast repeat, so such a tap opens nothing. The back and
     * logout rows skip that check.
     */
    @OnClick({R.id.base_back, R.id.set_security, R.id.set_privacy, R.id.set_logout, R.id.set_notification, R.id.set_about, R.id.set_version})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.set_security:
                //防止快速重复点击
                if (OnclickUtils.isFastDoubleClick()) {
                    return;
                }
                //安全管理
                skipActivity(SecurityActivity.class);
                break;
            case R.id.set_privacy:
                //防止快速重复点击
                if (OnclickUtils.isFastDoubleClick()) {
                    return;
                }
                //隐私政策说明
                skipActivity(UserPrivacyActivity.class);

                break;
            case R.id.set_notification:
                //防止快速重复点击
                if (OnclickUtils.isFastDoubleClick()) {
                    return;
                }
                //通知设置
                skipActivity(MessageSettingActivity.class);

                break;
            case R.id.set_about:
                //防止快速重复点击
                if (OnclickUtils.isFastDoubleClick()) {
                    return;
                }
                //关于摄氏度
                skipActivity(AboutSheShiDuActivity.class);

                break;
            case R.id.set_version:
                //防止快速重复点击
                if (OnclickUtils.isFastDoubleClick()) {
                    return;
                }
                // The update dialog opens only when the server code is strictly greater than the
                // installed code. For example, server 12 against installed 11 opens it, while 11
                // against 11 shows the up-to-date toast.
                if (versionCode > AppUtils.getAppVersionCode()) {
                    startAppUpdate1();
                } else {
                    ToastUtil.showShort(Setactivity.this, "当前已是最新版本");
                }

                break;
            case R.id.set_logout:
                //退出登录
                BaseDialog baseDialog = new BaseDialog(mContext, "退出登录", "是否退出该账号？", "确定", "取消",
                        new BaseDialog.OnOkClickListener() {
                            @Override
                            public void onOkClick() {
                                ILoginOutPresenter.requestLoginOutData();
                            }
                        }, null);
                baseDialog.show();
                break;
        }
    }

    /**
     * Builds the update dialog from the versions and remarks captured in showSelectBySystemData.
     * On confirm it gives url to DownloadManager with a fixed apk file name and the app icon, then
     * starts the download.
     */
    private void startAppUpdate1() {
        UpdateDialog updateDialog = new UpdateDialog(mContext, "发现新版本 " + versions, remarks, "马上更新", "稍后再说",
                new UpdateDialog.OnOkClickListener() {
                    @Override
                    public void onOkClick() {
                        manager = DownloadManager.getInstance(Setactivity.this);
                        manager.setApkName("摄氏度.apk")
                                .setApkUrl(url)
                                .setSmallIcon(R.mipmap.logo)
                                .download();
                    }
                }, null);
        updateDialog.show();
    }

    @Override
    public void showData(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            String status = jsonObject.getString("status");
            String msg = jsonObject.getString("msg");

            if (status.equals("0")) {
                //清空token
                SpUtils.putString(this, "token", "");
                SpUtils.putString(this, "MemberLevelName", "");
                SpCacheDataUtils.clear(this);
                ActivityManager.getInstance().exit();
                SpChosseUtils.clear(this);
                SpAiteUtils.clear(this);
                SpEditextUtils.clear(this);
                SpEtIdUtils.clear(this);
                SpEditextPubUtils.clear(this);
                SpEtIdPubUtils.clear(this);
                Intent intent = new Intent(Setactivity.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                ToastUtil.showShort(this, msg + "");
            } else if (status.equals("401")) {
                SpUtils.putString(this, "token", "");
                Intent intent = new Intent(Setactivity.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                ToastUtil.showShort(this, msg + "");
            }


        } catch (JSONException e) {
            e.printStackTrace();

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches this view from both presenters attached in initView.
        ILoginOutPresenter.detachView(this);
        ISelectBySystemPresenter.detachView(this);
    }

    @Override
    public void showSelectBySystemData(VersionBean versionBean) {
        int status = versionBean.getStatus();
        String msg = versionBean.getMsg();
        if (status == 0) {
            versions = versionBean.getData().getVersion();
            versionCode = versionBean.getData().getCode();
            remarks = versionBean.getData().getRemarks();
            url = versionBean.getData().getUrl();
            if (versionCode > AppUtils.getAppVersionCode()) {
                newEdition.setVisibility(View.VISIBLE);
            } else {
                newEdition.setVisibility(View.GONE);
            }
        } else if (status == 401) {
            SpUtils.putString(this, "token", "");
            Intent intent = new Intent(Setactivity.this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            ToastUtil.showShort(this, msg + "");
        }
    }
}
