/*
 * Lets the user pick up to three topics and hands them back as a TopicValuesBean event. Topics
 * come from a tag cloud of hot topics fetched by getHttpHotTopic, from TopicValueBean events
 * received while this screen is registered, or from intent extras read in intData. Every pick
 * lands in chooseList, and initChooseDate redraws the selected list and panel. The confirm button
 * posts the picks and closes the screen. intData adds to chooseList, which initView creates, so
 * initView has to run before intData.
 */
package com.pririlix.sheshidu.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.DontDobleClickUtils;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.SearchUtils.FlowLayout;
import com.pririlix.sheshidu.Utils.SearchUtils.TagAdapter;
import com.pririlix.sheshidu.Utils.SearchUtils.TagFlowLayout;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.adapter.ChooseTopicAdapter;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.ChoosetopicBean;
import com.pririlix.sheshidu.bean.HotTopicBean;
import com.pririlix.sheshidu.bean.TopicValueBean;
import com.pririlix.sheshidu.bean.TopicValuesBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChooseTopicActivity extends BaseActivity {

    @BindView(R.id.base_backimg)
    ImageView baseBackimg;
    @BindView(R.id.base_back)
    FrameLayout baseBack;
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.base_right)
    TextView baseRight;
    @BindView(R.id.et_searchTopic)
    LinearLayout etSearchTopic;
    @BindView(R.id.choosetopic_recy)
    RecyclerView choosetopic_recy;
    @BindView(R.id.ll_topic)
    LinearLayout llTopic;
    /**
     * Hot-topic labels shown in the tag cloud, appended in the same order as
     * hotTopicBean.getData(), so a tag position also indexes that data list.
     */
    private ArrayList<String> Topiclist;
    /**
     * Selected topics, in the order picked; the tag-click and event paths both cap it at three and
     * refuse a value already present.
     */
    private ArrayList<ChoosetopicBean.DataBean> chooseList;
    private TagAdapter mRecordsAdapter;
    /**
     * Last parsed hot-topic response; the tag click handler reads the clicked topic from it by
     * position.
     */
    private HotTopicBean hotTopicBean;
    @BindView(R.id.fl_search_records)
    TagFlowLayout flSearchRecords;
    @Override
    public int getLayout() {
        return R.layout.activity_choose_topic;
    }

    @Override
    protected void initView() {
        // The register guard avoids EventBus rejecting a second registration if initView runs
        // again on the same instance; onDestroy unregisters.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        baseTitle.setText("选择话题");
        baseTitle.setTextSize(18);
        baseTitle.setTextColor(Color.parseColor("#000000"));
        baseRight.setVisibility(View.VISIBLE);
        baseRight.setText("确定");
        baseRight.setBackground(getResources().getDrawable(R.drawable.releasebg_unable));
        baseRight.setTextColor(getResources().getColor(R.color.blacks));
        Topiclist=new ArrayList<>();
        chooseList=new ArrayList<>();
        getHttpHotTopic();

        // The adapter wraps the Topiclist reference created just above, so hot topics that arrive
        // later can be pushed into it with setData and notifyDataChanged.
        mRecordsAdapter = new TagAdapter<String>(Topiclist) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(ChooseTopicActivity.this).inflate(R.layout.tv_history,
                        flSearchRecords, false);
                tv.setText(s);
                return tv;
            }
        };
        flSearchRecords.setAdapter(mRecordsAdapter);
        flSearchRecords.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public void onTagClick(View view, int position, FlowLayout parent) {
                // Handles a tap only when DontDobleClickUtils.isFastClick() returns true.
                if (DontDobleClickUtils.isFastClick()) {
                    // With three topics already chosen, a fourth tap only shows a toast; below
                    // three, an equal string already in chooseList stops the add with a toast.
                    if(chooseList.size()<3){
                        for(int i = 0; i< chooseList.size(); i++){
                            if(hotTopicBean.getData().get(position).getValue().equals(chooseList.get(i).getChoosetopic())){
                                ToastUtil.showShort(ChooseTopicActivity.this,"该话题你已选择");
                                return;
                            }
                        }
                        chooseList.add(new ChoosetopicBean.DataBean(hotTopicBean.getData().get(position).getValue()));
                        initChooseDate();
                        // Once at least one topic is chosen, the confirm button switches to its
                        // enabled background and text colour.
                        baseRight.setBackground(getResources().getDrawable(R.drawable.releasebg_enable));
                        baseRight.setTextColor(getResources().getColor(R.color.black_text));
                    }else {
                        ToastUtil.showShort(ChooseTopicActivity.this,"最多只能添加三个话题");
                    }
                }
            }
        });

    }

    @Override
    protected void intData() {
        // Extras are read as a chain, so a later one counts only if every earlier one is present:
        // with values1 and values3 set but no values2, only values1 is added. These are added
        // without the duplicate and limit checks used elsewhere.
        if(getIntent().getStringExtra("values1")!=null) {
            chooseList.add(new ChoosetopicBean.DataBean(getIntent().getStringExtra("values1")));
            if(getIntent().getStringExtra("values2")!=null) {
                chooseList.add(new ChoosetopicBean.DataBean(getIntent().getStringExtra("values2")));
                if(getIntent().getStringExtra("values3")!=null) {
                    chooseList.add(new ChoosetopicBean.DataBean(getIntent().getStringExtra("values3")));
                }
            }
            initChooseDate();
            baseRight.setBackground(getResources().getDrawable(R.drawable.releasebg_enable));
            baseRight.setTextColor(getResources().getColor(R.color.black_text));
        }
    }

    /**
     * 已选话题
     */
    private void initChooseDate() {
        // The selected-topics panel is shown only while chooseList has entries.
        if(chooseList.size()>0){
            llTopic.setVisibility(View.VISIBLE);
        }else {
            llTopic.setVisibility(View.GONE);
        }
        // Each call builds a fresh layout manager and adapter over the same chooseList, so the
        // RecyclerView always mirrors the current list.
        LinearLayoutManager layoutamanger=new LinearLayoutManager(this);
        choosetopic_recy.setLayoutManager(layoutamanger);
        ChooseTopicAdapter chooseTopic4Adapter = new ChooseTopicAdapter(R.layout.choose_history, chooseList);
        choosetopic_recy.setAdapter(chooseTopic4Adapter);
        chooseTopic4Adapter.setItemSelectedCallBack(new ChooseTopicAdapter.ItemSelectedCallBack() {
            @Override
            public void convert(BaseViewHolder helper, int position) {
                Log.d("choosesixes",chooseList.size()+"");
                // When the adapter calls back and the list has become empty, the screen returns to
                // its no-selection state. It restyles the confirm button as disabled and hides the
                // panel. It stores "false" under "ifshoutopic" and posts a TopicValuesBean with
                // three empty strings.
                if(chooseList.size()<=0){
                    baseRight.setBackground(getResources().getDrawable(R.drawable.releasebg_unable));
                    baseRight.setTextColor(getResources().getColor(R.color.blacks));
                    llTopic.setVisibility(View.GONE);
                    SpUtils.putString(ChooseTopicActivity.this,"ifshoutopic","false");
                    EventBus.getDefault().post(new TopicValuesBean("","",""));
                }
            }
        });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.base_back, R.id.base_right, R.id.et_searchTopic})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.base_right:
                if (DontDobleClickUtils.isFastClick()) {
                    // The event always carries three slots, filled in selection order with unused
                    // ones set to "": two picks give (first, second, ""). With nothing chosen, a
                    // toast appears and the screen stays open.
                    if (chooseList.size() > 0) {
                        if (chooseList.size() == 1) {
                            EventBus.getDefault().post(new TopicValuesBean(chooseList.get(0).getChoosetopic(), "", ""));
                            finish();
                        } else if (chooseList.size() == 2) {
                            EventBus.getDefault().post(new TopicValuesBean(chooseList.get(0).getChoosetopic(), chooseList.get(1).getChoosetopic(), ""));
                            finish();
                        } else if (chooseList.size() == 3) {
                            EventBus.getDefault().post(new TopicValuesBean(chooseList.get(0).getChoosetopic(), chooseList.get(1).getChoosetopic(), chooseList.get(2).getChoosetopic()));
                            finish();
                        }
                    } else {
                        ToastUtil.showShort(ChooseTopicActivity.this, "请选择话题");
                    }
                }
                break;
            case R.id.et_searchTopic:
                if (DontDobleClickUtils.isFastClick()) {
                    // Opens SerachTopicActivity; this screen stays registered, so a TopicValueBean
                    // posted meanwhile reaches onreceivesEvent.
                    skipActivity(SerachTopicActivity.class);
                }
                break;
        }
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, so the view updates below run where
     * Android requires.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onreceivesEvent(final TopicValueBean topicValueBean) {
        // Applies the same three-topic limit and duplicate check as a tag tap, but without the
        // fast-click guard.
        if(chooseList.size()<3){
            for(int i=0;i<chooseList.size();i++){
                if(topicValueBean.getValues().equals(chooseList.get(i).getChoosetopic())){
                    ToastUtil.showShort(ChooseTopicActivity.this,"该话题你已选择");
                    return;
                }
            }
            chooseList.add(new ChoosetopicBean.DataBean(topicValueBean.getValues()));
            initChooseDate();
            baseRight.setBackground(getResources().getDrawable(R.drawable.releasebg_enable));
            baseRight.setTextColor(getResources().getColor(R.color.black_text));
        }else {
            ToastUtil.showShort(ChooseTopicActivity.this,"最多只能添加三个话题");
        }
    }


    /**
     * 热门话题
     */
    private void getHttpHotTopic() {
        // The request runs on the IO scheduler and the result is handled on the main thread, where
        // Topiclist and the adapter are touched.
        RetrofitUtils.getIntance().create(ApiServer.class).getHotTopic()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String string = responseBody.string();
                        try {
                            // hotTopicBean is replaced even when the status check below fails.
                            // Only status 0 with non-null data fills Topiclist. A
                            // JsonSyntaxException is caught and printed, leaving the tag cloud
                            // unchanged.
                            hotTopicBean = new Gson().fromJson(string, HotTopicBean.class);
                            if(hotTopicBean.getStatus()==0 && hotTopicBean.getData()!=null){
                                for(int i=0;i<hotTopicBean.getData().size();i++){
                                    Topiclist.add(hotTopicBean.getData().get(i).getValue());
                                }
                                // Guards against the response being handled before initView has
                                // created the adapter.
                                if (mRecordsAdapter != null){
                                    mRecordsAdapter.setData(Topiclist);
                                    mRecordsAdapter.notifyDataChanged();
                                }
                                Log.d("防守对方回答",Topiclist.toString());
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network or stream errors are only printed; the tag cloud simply stays
                        // empty.
                        System.out.print(throwable);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView so the bus stops delivering events to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
