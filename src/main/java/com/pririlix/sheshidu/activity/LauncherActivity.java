/*
 * Picks the first screen shown after launch. onCreate shows a toast when no usable network is
 * found but carries on anyway, then stores the app version. If the first-open flag is already set,
 * it requests splash data at once; otherwise it shows the privacy dialog, whose answer either
 * exits the process or opens the guide. httpdata opens ScreenJumpActivity when the server returns
 * rows. In every other case, including a non-zero status, an exception or a failed request, it
 * routes by the saved token: an empty token goes to PhoneLoginActivity and any other token to
 * MainActivity. httpStartPage follows the same routing but opens AdvertisingPageActivity.
 */
package com.pririlix.sheshidu.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.pririlix.sheshidu.Dialog.StartPrivacyDialog;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.HomeRetrofitUtils;
import com.pririlix.sheshidu.Utils.NetUtilSS;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.Utils.UserUtils;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.api.MyApp;
import com.pririlix.sheshidu.bean.JumpsPlashBean;
import com.pririlix.sheshidu.bean.StartPageBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class LauncherActivity extends AppCompatActivity {


    /**
     * The login token is read once in onCreate and read again by the later callbacks to choose
     * between the login and main screens, so it must be non-null before any of them runs.
     */
    private String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);    //不允许横屏

        token = SpUtils.getString(LauncherActivity.this, "token");
        // The same warning appears when there is no connection and when the connection is neither
        // Wi-Fi nor the kind is3rd checks.
        if (NetUtilSS.isConnected(this)) {
            boolean isWifi = NetUtilSS.isWifi(this);
            boolean is3rd = NetUtilSS.is3rd(this);
            if (!isWifi && !is3rd) {
                ToastUtil.showLong(LauncherActivity.this, "网络连接不可用，请检查网络设置");
            }
        } else {
            ToastUtil.showLong(LauncherActivity.this, "网络连接不可用，请检查网络设置");
        }
        MyApp.flag = 0;
        try {
            SpUtils.putString(LauncherActivity.this, "versionName", UserUtils.getVersionName(LauncherActivity.this));

                   // Only the exact stored value "first" skips the privacy dialog. A missing or
                   // different value shows the dialog, and that path never calls httpdata.
                   if ("first".equals(SpUtils.getString(LauncherActivity.this, "WEATHER_FIRST_OPEN"))) {
                            httpdata();

                        } else {

                            new StartPrivacyDialog(this) {
                                @Override
                                public void submit(String item) {

                                    // Item "1" ends the whole process, not just this activity. Any
                                    // value other than "1" or "2" does nothing here.
                                    if ("1".equals(item)) {

                                        // 不同意的情况下直接退出APP

                                        System.exit(0);
                                    } else if ("2".equals(item)) {
                                        // 走向引导页

                                        startActivity(new Intent(LauncherActivity.this, GuideActivity.class));
                                        finish();
                                    }

                                }

                            }.show();
                        }


            Intent intent = getIntent();
            String action = intent.getAction();

            if (Intent.ACTION_VIEW.equals(action)) {
                Uri uri = intent.getData();

                if (uri != null) {
                    String id = uri.getQueryParameter("id");

                    Bundle bundle = new Bundle();
                    bundle.putString("id", id);
                }
            }

        } catch (Exception E) {
            E.printStackTrace();
        }

    }

    //获取启动页数据
    private void httpdata() {

        // Calls getjumpsPlash with fixed arguments; only the status and the row count of the reply
        // are used.
        ApiServer retrofit = HomeRetrofitUtils.getIntance().create(ApiServer.class);
        Observable<JumpsPlashBean> observable = retrofit.getjumpsPlash(1, 1);
        // The request runs on the IO scheduler, while both callbacks run on the main thread, where
        // startActivity and finish are called.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<JumpsPlashBean>() {
            @Override
            public void accept(JumpsPlashBean bean) throws Exception {
                try {
                    // Example: status 0 with 2 rows opens ScreenJumpActivity. Status 0 with 0
                    // rows, or any non-zero status, falls through to the token check, where an
                    // empty token opens PhoneLoginActivity.
                    if (bean.getStatus() == 0) {
                        if (bean.getData().getRows().size() > 0) {
                            startActivity(new Intent(LauncherActivity.this, ScreenJumpActivity.class));
                            finish();
                        } else {
                            if (token.isEmpty()) {
                                startActivity(new Intent(LauncherActivity.this, PhoneLoginActivity.class));
                                finish();
                            } else {
                                startActivity(new Intent(LauncherActivity.this, MainActivity.class));
                                finish();
                            }

                        }
                    } else {
                        if (token.isEmpty()) {
                            startActivity(new Intent(LauncherActivity.this, PhoneLoginActivity.class));
                            finish();
                        } else {
                            startActivity(new Intent(LauncherActivity.this, MainActivity.class));
                            finish();
                        }

                    }
                } catch (Exception E) {
                    E.printStackTrace();
                    if (token.isEmpty()) {
                        startActivity(new Intent(LauncherActivity.this, PhoneLoginActivity.class));
                        finish();
                    } else {
                        startActivity(new Intent(LauncherActivity.this, MainActivity.class));
                        finish();
                    }
                }


            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                System.out.print(throwable);
                if (token.isEmpty()) {
                    startActivity(new Intent(LauncherActivity.this, PhoneLoginActivity.class));
                    finish();
                } else {

                    startActivity(new Intent(LauncherActivity.this, MainActivity.class));
                    finish();
                }

            }
        });

    }

    //获取启动页数据
    private void httpStartPage() {

        // Same decision as httpdata, made on the startup-page reply: a non-empty row list opens
        // AdvertisingPageActivity instead of ScreenJumpActivity.
        ApiServer retrofit = HomeRetrofitUtils.getIntance().create(ApiServer.class);
        Observable<StartPageBean> observable = retrofit.StartupPage(1, 1, 1);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<StartPageBean>() {
            @Override
            public void accept(StartPageBean bean) throws Exception {
                try {
                    if (bean.getStatus() == 0) {
                        if (bean.getData().getRows().size() > 0) {
                            startActivity(new Intent(LauncherActivity.this, AdvertisingPageActivity.class));
                            finish();
                        } else {
                            if (token.isEmpty()) {
                                startActivity(new Intent(LauncherActivity.this, PhoneLoginActivity.class));
                                finish();
                            } else {
                                startActivity(new Intent(LauncherActivity.this, MainActivity.class));
                                finish();
                            }

                        }
                    } else {
                        if (token.isEmpty()) {
                            startActivity(new Intent(LauncherActivity.this, PhoneLoginActivity.class));
                            finish();
                        } else {
                            startActivity(new Intent(LauncherActivity.this, MainActivity.class));
                            finish();
                        }

                    }
                } catch (Exception E) {
                    E.printStackTrace();
                    if (token.isEmpty()) {
                        startActivity(new Intent(LauncherActivity.this, PhoneLoginActivity.class));
                        finish();
                    } else {
                        startActivity(new Intent(LauncherActivity.this, MainActivity.class));
                        finish();
                    }
                }


            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                System.out.print(throwable);
                if (token.isEmpty()) {
                    startActivity(new Intent(LauncherActivity.this, PhoneLoginActivity.class));
                    finish();
                } else {

                    startActivity(new Intent(LauncherActivity.this, MainActivity.class));
                    finish();
                }

            }
        });

    }

}
