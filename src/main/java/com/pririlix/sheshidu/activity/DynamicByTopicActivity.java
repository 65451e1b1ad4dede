package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.HomeRetrofitUtils;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.adapter.TopicDynamicAdapter;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.api.MyApp;
import com.pririlix.sheshidu.bean.Beans;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * 话题动态: the posts of one topic (extra "topicnames"), paged from getDynamicByTopicName and bound
 * by TopicDynamicAdapter. "参与话题" opens the composer (login first).
 */
public class DynamicByTopicActivity extends BaseActivity {

    @BindView(R.id.backimage)
    ImageView backimage;
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.base_backimg)
    LinearLayout baseBackimg;
    @BindView(R.id.baseright_img)
    TextView baserightImg;
    @BindView(R.id.baseright_imgs)
    ImageView baserightImgs;
    @BindView(R.id.baseright_layout)
    LinearLayout baserightLayout;
    @BindView(R.id.rl_base)
    RelativeLayout rlBase;
    @BindView(R.id.topic_name)
    TextView topicName;
    @BindView(R.id.topic_number)
    TextView topicNumber;
    @BindView(R.id.insert_tv)
    TextView insertTv;
    @BindView(R.id.appbar_circledetails)
    AppBarLayout appbarCircledetails;
    @BindView(R.id.recycle_topic)
    RecyclerView recycleTopic;
    @BindView(R.id.smart_topic)
    SmartRefreshLayout smartTopic;
    @BindView(R.id.coordLayout)
    CoordinatorLayout coordLayout;
    @BindView(R.id.refreshs)
    RelativeLayout refreshs;
    @BindView(R.id.rl_topic)
    RelativeLayout rlTopic;
    @BindView(R.id.resh_img)
    ImageView reshImg;

    private String topicnames;
    private TopicDynamicAdapter topicDynamicAdapter;
    private int page = 1;
    private final int pageSize = 10;

    @Override
    public int getLayout() {
        return R.layout.activity_dynamic_by_topic;
    }

    @Override
    protected void initView() {
        topicnames = getIntent().getStringExtra("topicnames");
        topicName.setText("#" + topicnames);
        baseTitle.setText(topicnames);
        Glide.with(mContext).asGif().load(R.drawable.refersh_ssd).into(reshImg);
        recycleTopic.setLayoutManager(new LinearLayoutManager(this));
        topicDynamicAdapter = new TopicDynamicAdapter(R.layout.homerecommentfragment, null);
        recycleTopic.setAdapter(topicDynamicAdapter);
        smartTopic.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                httpTopicDynamic();
            }
        });
        smartTopic.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                httpTopicDynamic();
            }
        });
    }

    @Override
    protected void intData() {
        httpTopicDynamic();
    }

    private void httpTopicDynamic() {
        final boolean isRefresh = page == 1;
        String json = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("topicName", topicnames);
            jsonObject.put("page", page);
            jsonObject.put("pageSize", pageSize);
            json = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // Like the feed tabs, a visitor without a token reads through HomeRetrofitUtils.
        boolean loggedIn = !SpUtils.getString(MyApp.getContext(), "token").isEmpty();
        (loggedIn ? RetrofitUtils.getIntance() : HomeRetrofitUtils.getIntance()).create(ApiServer.class)
                .getDynamicByTopicName(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        smartTopic.finishRefresh(true);
                        smartTopic.finishLoadMore(true);
                        Beans beans = new Gson().fromJson(responseBody.string(), Beans.class);
                        if (beans.getStatus() != 0 || beans.getData() == null) {
                            return;
                        }
                        topicNumber.setText(beans.getData().getTotal() + "条动态");
                        List<Beans.DataBean.RowsBean> rows = beans.getData().getRows();
                        if (isRefresh) {
                            topicDynamicAdapter.setNewData(rows);
                        } else {
                            topicDynamicAdapter.addData(rows);
                        }
                        page++;
                        if (rows == null || rows.size() < pageSize) {
                            smartTopic.finishLoadMoreWithNoMoreData();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        smartTopic.finishRefresh(false);
                        smartTopic.finishLoadMore(false);
                    }
                });
    }

    @OnClick({R.id.backimage, R.id.bases_backimg, R.id.baseright_img, R.id.baseright_imgs, R.id.baseright_imgss, R.id.insert_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backimage:
            case R.id.bases_backimg:
                finish();
                break;
            case R.id.insert_tv:
                if (SpUtils.getString(MyApp.getContext(), "token").isEmpty()) {
                    skipActivity(PhoneLoginActivity.class);
                } else {
                    skipActivity(PubslishActivity.class);
                }
                break;
            default:
                break;
        }
    }
}
