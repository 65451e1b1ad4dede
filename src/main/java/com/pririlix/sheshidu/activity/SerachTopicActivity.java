/*
 * Lets the user pick or create a topic. Each edit of the search box queries
 * ApiServer.selectDynamicTopic, lists the results, and decides whether the typed text may be
 * created as a new topic. That decision is held in isEstablish, which also drives the confirm
 * button's enabled or disabled look. Confirming calls insertDynamicTopic and, on success,
 * broadcasts the new topic over EventBus and closes the screen. Only the latest search stays live,
 * every request is held in one CompositeDisposable that onDestroy clears, and an initial search
 * runs from intData before anything is typed.
 */
package com.pririlix.sheshidu.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.DontDobleClickUtils;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.adapter.SearchTopicAdapter;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.BlackListOutBean;
import com.pririlix.sheshidu.bean.SearchTopicBean;
import com.pririlix.sheshidu.bean.TopicValueBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

public class SerachTopicActivity extends BaseActivity {
    @BindView(R.id.base_back)
    FrameLayout baseBack;
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.base_right)
    TextView baseRight;
    @BindView(R.id.et_searchTopic)
    EditText etSearchTopic;
    @BindView(R.id.recycle_searchTopic)
    RecyclerView recycleSearchTopic;
    @BindView(R.id.conversation_cancer)
    ImageView conversationCancer;
    /**
     * page is advanced once for each result batch setData applies; pagesize 15 is the batch size
     * it checks against.
     */
    private int page = 1;
    private int pagesize = 15;
    private SearchTopicAdapter searchTopicAdapter;
    /**
     * True only when the trimmed text is non-empty and the last handled search returned no topic
     * equal to it; confirm creates a topic only while it is true.
     */
    private boolean isEstablish;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * The search currently in flight, kept so the next search can cancel it.
     */
    private Disposable searchDisposable;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // clear disposes pending requests, so their callbacks no longer reach this activity's
        // views after destruction.
        disposables.clear();
        super.onDestroy();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_serach_topic;
    }

    @Override
    protected void initView() {
        baseTitle.setText("选择话题");
        baseTitle.setTextSize(18);
        baseTitle.setTextColor(Color.parseColor("#000000"));
        baseRight.setVisibility(View.VISIBLE);
        baseRight.setText("确定");
        // The button starts with the disabled look, matching isEstablish's default of false.
        baseRight.setBackground(getResources().getDrawable(R.drawable.releasebg_unable));
        baseRight.setTextColor(getResources().getColor(R.color.blacks));
        etSearchTopic.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d("sssss11ssss",""+s.toString());
                // Whitespace-only text counts as empty: the clear icon is hidden, creation is
                // disabled and no request is made. Non-empty text is searched untrimmed on every
                // change, e.g. typing "cat" sends "c", "ca", "cat", each cancelling the one
                // before.
                if(s.toString().trim().length()>0){
                    conversationCancer.setVisibility(View.VISIBLE);
                    httpSearchTopicData(true, s.toString());
                }else{
                    isEstablish = false;
                    conversationCancer.setVisibility(View.GONE);
                    baseRight.setBackground(getResources().getDrawable(R.drawable.releasebg_unable));
                    baseRight.setTextColor(getResources().getColor(R.color.blacks));
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }


        });
        conversationCancer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires onTextChanged with empty text, which resets the state
                // above.
                etSearchTopic.setText("");
            }
        });
    }

    @Override
    protected void intData() {
        // Results are delivered through the main thread after intData returns, so the adapter
        // created below exists when they arrive. This fixed one-character query runs while the box
        // is still empty, so it fills the list but leaves isEstablish unchanged.
        httpSearchTopicData(true,"每");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycleSearchTopic.setLayoutManager(linearLayoutManager);
        searchTopicAdapter = new SearchTopicAdapter(R.layout.item_searchtopic, this);
        recycleSearchTopic.setAdapter(searchTopicAdapter);
    }


    @OnClick({R.id.base_back, R.id.base_right})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.base_right:
                // Creation needs isEstablish and isFastClick. Trimmed text longer than 20
                // characters is refused with a toast (21 is refused, exactly 20 is sent), and the
                // topic is sent trimmed.
                if(isEstablish){
                    if(DontDobleClickUtils.isFastClick()){
                        if(etSearchTopic.getText().toString().trim().length()>20){
                            ToastUtil.showShort(this,"超出字数,限制二十字以内");
                        }else{
                            httpinsertDynamicTopicData(etSearchTopic.getText().toString().trim());
                        }
                    }
                }else{
                    // When creation is not allowed, non-empty text gets the topic-exists toast and
                    // empty text gets a prompt to type a topic.
                    if(etSearchTopic.getText().toString().trim().length()>0){
                        ToastUtil.showShort(this,"话题已存在");
                    }else{
                        ToastUtil.showShort(this,"请输入要创建的话题");
                    }
                }

                break;
        }


    }
    /**
     *   搜索话题，并判断输入的话题能否创建
     */
    private void httpSearchTopicData(Boolean refesh, String text) {
        // remove() on a CompositeDisposable also disposes the removed item, so a slower earlier
        // search can no longer deliver stale results over newer ones.
        if (searchDisposable != null) {
            disposables.remove(searchDisposable);
        }
        searchDisposable = RetrofitUtils.getIntance()
                .create(ApiServer.class)
                .selectDynamicTopic(text)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody result) throws Exception {
                        String string = result.string().toString();
                        try {
                            SearchTopicBean blackListBean = new Gson().fromJson(string, SearchTopicBean.class);
                            if (blackListBean.getStatus() == 0) {
                                // Null data changes nothing: the list and isEstablish keep their
                                // previous state.
                                if(blackListBean.getData()!=null){
                                    if(blackListBean.getData().size()>0){
                                        // Each returned topic, trimmed, is compared with the box's
                                        // current trimmed text, not with the query that was sent.
                                        // A non-match enables creation, but a match disables it
                                        // and breaks, so any match wins: for text "cat" and
                                        // results "cats", "cat", the first sets true, the second
                                        // sets false and stops the loop.
                                        for(int i =0;i<blackListBean.getData().size();i++){
                                            if((blackListBean.getData().get(i).getTopic().trim().equals(etSearchTopic.getText().toString().trim()))){
                                                isEstablish = false;
                                                baseRight.setBackground(getResources().getDrawable(R.drawable.releasebg_unable));
                                                baseRight.setTextColor(getResources().getColor(R.color.blacks));
                                                // 话题已存在，不再被后面的结果覆盖
                                                break;
                                            }else{
                                                if(etSearchTopic.getText().toString().trim().length()>0){
                                                    isEstablish = true;
                                                    baseRight.setBackground(getResources().getDrawable(R.drawable.releasebg_enable));
                                                    baseRight.setTextColor(getResources().getColor(R.color.black_text));
                                                }

                                            }
                                        }
                                        setData(refesh, (ArrayList<SearchTopicBean.DataBean>) blackListBean.getData());
                                    }else{
                                        if(etSearchTopic.getText().toString().trim().length()>0){
                                            isEstablish = true;
                                            baseRight.setBackground(getResources().getDrawable(R.drawable.releasebg_enable));
                                            baseRight.setTextColor(getResources().getColor(R.color.black_text));
                                        }
                                        searchTopicAdapter.setEmptyView(LayoutInflater.from(SerachTopicActivity.this).inflate(R.layout.all_null,(ViewGroup) recycleSearchTopic.getParent(),false));
                                        setData(refesh, (ArrayList<SearchTopicBean.DataBean>) blackListBean.getData());
                                    }
                                }
                            } else {
                                // A non-zero status shows the server's message; parse errors and
                                // network failures are only logged.
                                ToastUtil.showShort(SerachTopicActivity.this,blackListBean.getMsg()+"");
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        System.out.print(throwable);
                    }
                });
        disposables.add(searchDisposable);
    }

    /**
     * Replaces the list when refresh is true, otherwise appends non-empty batches, and advances
     * page on every call. A batch shorter than pagesize ends loading, e.g. 8 items call
     * loadMoreEnd(refresh), while 15 or more call loadMoreComplete.
     */
    private void setData(Boolean refresh, ArrayList<SearchTopicBean.DataBean> commentBeans) {
        page++;
        int size = commentBeans.size();
        if (refresh) {
            searchTopicAdapter.setNewData(commentBeans);
        } else {
            if (size > 0) {
                searchTopicAdapter.addData(commentBeans);
            }
        }
        if (size < pagesize) {
            //第一页如果不够一页就不显示没有更多数据布局
            searchTopicAdapter.loadMoreEnd(refresh);
        } else {
            searchTopicAdapter.loadMoreComplete();
        }
    }


    /**
     *   创建新话题
     */
    private void httpinsertDynamicTopicData(String Topic) {
        disposables.add(RetrofitUtils.getIntance()
                .create(ApiServer.class)
                .insertDynamicTopic(Topic)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody result) throws Exception {
                        String string = result.string().toString();
                        try {
                            BlackListOutBean blackListBean = new Gson().fromJson(string, BlackListOutBean.class);
                            if (blackListBean.getStatus() == 0) {
                                   // On status 0 the created topic is posted as a TopicValueBean
                                   // on the default EventBus before the screen closes, so
                                   // subscribers receive it. Any other status keeps the screen
                                   // open and shows the server's message.
                                   EventBus.getDefault().post(new TopicValueBean(Topic));
                                ToastUtil.showShort(SerachTopicActivity.this,blackListBean.getMsg()+"");
                                finish();
                            } else {
                                ToastUtil.showShort(SerachTopicActivity.this,blackListBean.getMsg()+"");
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        System.out.print(throwable);
                    }
                }));
    }

}
