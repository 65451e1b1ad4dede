package com.pririlix.sheshidu.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.MyPersonalBean;
import com.pririlix.sheshidu.bean.NoticeNumbBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

/**
 * 互动消息
 */
public class InteractionActivity extends BaseActivity {
    @BindView(R.id.base_back)
    FrameLayout    baseBack;
    @BindView(R.id.base_backimg)
    ImageView      baseBackimg;
    @BindView(R.id.base_title)
    TextView       baseTitle;
    @BindView(R.id.aite)
    LinearLayout   aite;
    @BindView(R.id.pinglun)
    LinearLayout   pinglun;
    @BindView(R.id.zan)
    LinearLayout   zan;
    @BindView(R.id.fen)
    LinearLayout   fen;
    @BindView(R.id.message)
    LinearLayout   message;
    @BindView(R.id.gonggao)
    LinearLayout   gonggao;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout    smartLayout;
    @BindView(R.id.aiteNumb)
    TextView       aiteNumb;
    @BindView(R.id.commentNumb)
    TextView       commentNumb;
    @BindView(R.id.zanNumb)
    TextView       zanNumb;
    @BindView(R.id.fansNumb)
    TextView       fansNumb;
    @BindView(R.id.systemNumb)
    TextView       systemNumb;

    @Override
    protected void intData() {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_interaction;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected void initView() {
        // The title style is set in code, so the layout's own title settings are overridden here.
        baseTitle.setTextSize(18);
        baseTitle.setText("互动消息");
        baseTitle.setTextColor(Color.parseColor("#000000"));

        httpQueryNoticeNumb();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Counts are fetched again on every return to the foreground, so the badges update after
        // visiting the screens opened from onViewClicked.
        httpQueryNoticeNumb();

        getUserInfor();
        // This runs on every resume, so load-more is disabled again and the refresh listener is
        // set again each time.
        smartLayout.setEnableLoadMore(false);
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refresh) {

                httpQueryNoticeNumb();
                // finishRefresh runs right after the request is started, so the spinner stops
                // before the new counts arrive.
                smartLayout.finishRefresh(true);
            }
        });


    }

    /**
     * 请求提醒数量
     */
    private void httpQueryNoticeNumb() {
        // The request runs on the io scheduler and the result is delivered on the main thread,
        // because the badge views may only be touched there.
        RetrofitUtils.getIntance().create(ApiServer.class)
                .queryNoticeNumb().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody response) throws Exception {

                        // An OkHttp body can be read only once, so the text is taken here and
                        // everything after this parses the copy.
                        String data = response.string().toString();
                        // Only a JSON syntax error is caught. A status other than 0 leaves every
                        // badge as it was.
                        try {
                            NoticeNumbBean bean = new Gson().fromJson(data, NoticeNumbBean.class);
                            if (bean.getStatus() == 0) {

                                //请求成功提醒信息

                                //@我的数量
                                if (bean.getData().getAnumber()>0){
                                    aiteNumb.setVisibility(View.VISIBLE);
                                    aiteNumb.setText(String.valueOf(bean.getData().getAnumber()));
                                }else {
                                    aiteNumb.setVisibility(View.INVISIBLE);
                                }

                                //评论数量
                                if (bean.getData().getComtentNumber()>0){
                                    commentNumb.setVisibility(View.VISIBLE);
                                    commentNumb.setText(String.valueOf(bean.getData().getComtentNumber()));
                                }else {
                                    commentNumb.setVisibility(View.INVISIBLE);
                                }

                                //粉丝数量
                                if (bean.getData().getFocusNumber()>0){
                                    fansNumb.setVisibility(View.VISIBLE);
                                    fansNumb.setText(String.valueOf(bean.getData().getFocusNumber()));
                                }else {
                                    fansNumb.setVisibility(View.INVISIBLE);
                                }

                                //点赞数
                                if (bean.getData().getLikesNumber()>0){
                                    zanNumb.setVisibility(View.VISIBLE);
                                    zanNumb.setText(String.valueOf(bean.getData().getLikesNumber()));
                                }else {
                                    zanNumb.setVisibility(View.INVISIBLE);
                                }

                                //系统消息
                                if (bean.getData().getSystemNumber()>0){
                                    systemNumb.setVisibility(View.VISIBLE);
                                    systemNumb.setText(String.valueOf(bean.getData().getSystemNumber()));
                                }else {
                                    systemNumb.setVisibility(View.INVISIBLE);
                                }

                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures are only printed, so the badges keep their previous values.
                        System.out.print(throwable);
                    }
                });
    }


    /**
     * Caches userId, avatarUrl and nickName through SpUtils. userId is stored as text, so 42
     * becomes "42". When data is null, the old cached values stay.
     */
    void getUserInfor() {

        RetrofitUtils.getIntance().create(ApiServer.class)
                .getPersonalInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<MyPersonalBean>() {
                    @Override
                    public void accept(MyPersonalBean bean) throws Exception {
                        if (bean.getData() != null) {
                            SpUtils.putString(mContext, "userId", String.valueOf(bean.getData().getUserId()));
                            SpUtils.putString(mContext, "avatarUrl", bean.getData().getAvatarUrl());
                            SpUtils.putString(mContext, "nickName", bean.getData().getNickName());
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
     * One handler serves every listed id. Any id missing from the switch does nothing, so a new
     * row needs both an entry here and a case below.
     */
    @OnClick({R.id.base_back, R.id.aite, R.id.message, R.id.gonggao, R.id.pinglun, R.id.zan, R.id.fen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.aite:
                skipActivity(AIterActivity.class);
                break;
            case R.id.message:
                skipActivity(NewsStrangersActivity.class);
                break;
            case R.id.gonggao:
                skipActivity(SystemNotificationActivity.class);
                break;
            case R.id.pinglun:
                skipActivity(DiscussActivity.class);
                break;
            case R.id.zan:
                skipActivity(FabulouActivity.class);
                break;
            case R.id.fen:
                skipActivity(FansActivity.class);
                break;
        }
    }
}
