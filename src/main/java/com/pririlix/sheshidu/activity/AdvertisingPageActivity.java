/*
 * Shows a start-up advertisement and then moves on to MainActivity. initView requests the start
 * page. When at least one row comes back, a five-second countdown starts on the handler, the first
 * row's image is shown, and its Remarks text is kept as the link to open on tap; an empty result
 * goes straight to MainActivity. The handler updates the skip label once per second and opens
 * MainActivity at zero. onStop cancels pending ticks, onResume restarts from the last value stored
 * in time, and tapping skip or the image leaves early.
 */
package com.pririlix.sheshidu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.DontDobleClickUtils;
import com.pririlix.sheshidu.Utils.HomeRetrofitUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.StartPageBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class AdvertisingPageActivity extends BaseActivity {

    @BindView(R.id.startImg)
    ImageView startImg;
    @BindView(R.id.jumpactivity)
    TextView jumpactivity;


    /**
     * Last count the handler received; onResume resends it so the countdown continues instead of
     * restarting at five.
     */
    private int time;
    /**
     * Trimmed remarks of the first start-page row, opened as a URL in BaseWebViewActivity; once
     * set, it also marks that the countdown has been started.
     */
    private String Remarks;

    /**
     * Kept so onDestroy can dispose the request and stop its callback from running after the
     * activity is gone.
     */
    private Disposable startPageDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_advertising_page;
    }

    @Override
    protected void initView() {

        httpStartPage();
    }

    @Override
    protected void intData() {

    }

    private void httpStartPage() {

        startPageDisposable = HomeRetrofitUtils.getIntance().create(ApiServer.class).StartupPage(1, 1, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<StartPageBean>() {
            @Override
            public void accept(StartPageBean startPageBean) {

                try {

                    if (startPageBean.getStatus() == 0) {

                        // The countdown message is sent before Remarks is read, so if reading the
                        // first row throws, the countdown still runs and the catch below shows the
                        // exception message.
                        if (startPageBean.getData().getRows().size() > 0) {

                            Message msg = new Message();
                            msg.what = 1;
                            msg.obj = 5;
                            handler.sendMessage(msg);

                            Remarks = startPageBean.getData().getRows().get(0).getRemarks().trim();

                            if (startPageBean.getData().getRows().get(0).getImg() != null) {
                                Glide.with(mContext).load(startPageBean.getData().getRows().get(0).getImg().trim())
                                        .dontAnimate()
                                        .into(startImg);
                            }

                        } else {
                            // With no ad rows, the page goes straight to MainActivity without a
                            // countdown.
                            skipActivityFinish(MainActivity.class);
                        }


                    } else {
                        // A non-zero status only shows the message; no countdown starts, and the
                        // page stays until the user taps skip.
                        ToastUtil.showShort(AdvertisingPageActivity.this, "" + startPageBean.getMsg());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showShort(AdvertisingPageActivity.this, "" + e.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                System.out.print(throwable);
                ToastUtil.showShort(AdvertisingPageActivity.this, "网络请求失败");

            }
        });


    }


    @OnClick({R.id.jumpactivity, R.id.startImg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.jumpactivity:

                try {
                    // Pending ticks are cancelled before leaving so the countdown cannot also open
                    // MainActivity; the page navigates only when DontDobleClickUtils.isFastClick
                    // returns true.
                    if (handler != null) {
                        handler.removeMessages(1);
                    }
                    if (DontDobleClickUtils.isFastClick()) {
                        skipActivityFinish(MainActivity.class);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case R.id.startImg:

                if (DontDobleClickUtils.isFastClick()) {

                    // Tapping the image does nothing until Remarks is loaded. After that it opens
                    // the remark URL in BaseWebViewActivity with finshtype "advertising" and
                    // finishes this page, and onStop then removes the pending ticks.
                    if (Remarks != null) {
                        Intent intent = new Intent(AdvertisingPageActivity.this, BaseWebViewActivity.class);
                        intent.putExtra("loadsUrls", Remarks);
                        intent.putExtra("finshtype", "advertising");
                        startActivity(intent);
                        finish();

                    }

                }

                break;
        }
    }

    @Override
    protected void onStop() {
        // Removing pending ticks pauses the countdown while the page is hidden, and time keeps the
        // last value shown.
        super.onStop();
        try {
            if (handler != null) {
                handler.removeMessages(1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        try {

            // Resumes only after the start page has loaded, and removes pending ticks first so two
            // countdowns never run at once. Example: if the page stops while showing 3s, time is
            // 3, so on return the label shows 3s again and continues from there.
            if (Remarks != null) {
                handler.removeMessages(1);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = time;
                handler.sendMessage(msg);

            }
        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        try {
            // Disposing stops a late response from touching views or starting navigation on a
            // destroyed activity.
            if (startPageDisposable != null) {
                startPageDisposable.dispose();
            }
            if (handler != null) {
                handler.removeMessages(1);
            }

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Built with the no-argument constructor while the activity is created on the main thread, so
     * messages are handled on the main looper and may touch views.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            try {
                // Stored before the checks so that onResume can restart from this count.
                time = (int) msg.obj;
                // Example: obj 5 shows "跳过 5s" and posts 4 one second later. The label runs 5, 4,
                // 3, 2, 1, and the message carrying 0 opens MainActivity about five seconds after
                // the start.
                if (msg.what == 1 && (int) msg.obj > 0) {
                    jumpactivity.setText("跳过 " + msg.obj + "s");

                    Message msg2 = new Message();
                    msg2.what = 1;
                    msg2.obj = (int) msg.obj - 1;
                    handler.sendMessageDelayed(msg2, 1000); // 每隔1秒发送一个msg给handler
                } else if (msg.what == 1 && (int) msg.obj == 0) {

                    skipActivityFinish(MainActivity.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    };
}
