/*
 * Shows a friend list fetched from the server, sorted by pinyin initial, with a side letter bar
 * that scrolls the list to the first entry of the touched letter. initData wires the bar, the
 * pull-to-refresh control and an EventBus subscription, then calls httpShowData once; later
 * reloads come from a pull-down or a "Newfriends" event. httpShowData runs findAll on an IO thread
 * and handles the reply on the main thread. The reply decides which of the list, an empty panel
 * and a no-network panel is shown, or restarts MainActivity when the server answers 401. The
 * adapter and SourceDateList are rebuilt on every successful non-empty load, and the side bar
 * listener reads that adapter.
 */
package com.pririlix.sheshidu.fragment.news;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.Utils.sortaz.PinyinComparator;
import com.pririlix.sheshidu.Utils.sortaz.PinyinUtils;
import com.pririlix.sheshidu.Utils.sortaz.SideBar;
import com.pririlix.sheshidu.activity.MainActivity;
import com.pririlix.sheshidu.adapter.FriendListBeans;
import com.pririlix.sheshidu.adapter.SortAdapter;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.fragment.MyFragments;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InteractionFragment extends MyFragments {
    @BindView(R.id.friends_recycler)
    RecyclerView friendsRecycler;
    @BindView(R.id.friends_smart)
    SmartRefreshLayout friendsSmart;
    @BindView(R.id.resh_img)
    ImageView reshImg;
    @BindView(R.id.dialog)
    TextView dialog;
    @BindView(R.id.sideBar)
    SideBar sideBar;
    @BindView(R.id.fan_visibili)
    RelativeLayout fanVisibili;
    @BindView(R.id.fan_null)
    LinearLayout fanNull;
    @BindView(R.id.friends_search)
    LinearLayout friendsSearch;
    @BindView(R.id.net_null)
    LinearLayout netNull;
    int page = 1;
    int pagesize = 10;

    private SortAdapter adapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Latest friend list from the server, sorted in place by pinyinComparator and handed to the
     * current SortAdapter; each reload replaces it rather than merging into it.
     */
    private List<FriendListBeans.DataBean> SourceDateList;
    private PinyinComparator pinyinComparator;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_interaction;
    }

    @Override
    protected void initData(View view) {
        view.setTag(1);
        // The isRegistered check keeps a repeated initData call from registering this fragment a
        // second time, which EventBus refuses.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);//订阅发送通知消息
        }
        //实例化汉字转拼音类
        pinyinComparator = new PinyinComparator();
        sideBar.setTextView(dialog);
        //设置右布局SideBar触摸监听
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                // A position of -1 means no row was found for that letter, so the list stays where
                // it is; for example, touching "Q" when no name starts with Q does nothing.
                if (position != -1) {
                    linearLayoutManager.scrollToPositionWithOffset(position, 0);
                }
            }
        });
        Glide.with(mContext).asGif().load(R.drawable.refersh_ssd).into(reshImg);
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        friendsRecycler.setLayoutManager(linearLayoutManager);
        //关闭上拉加载
        friendsSmart.setEnableLoadMore(false);
        //下拉刷新
        friendsSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-down always does a full reload through the same path as the first load,
                // since loading more pages is switched off above.
                httpShowData(true);
            }
        });
        //自动加载
        httpShowData(true);
    }

    /**
     * Every call fetches the whole list with findAll and replaces what is shown; nothing is
     * appended, so a pull-down and the first load behave the same.
     */
    private void httpShowData(Boolean isRefresh) {
        RetrofitUtils.getIntance().create(ApiServer.class).
                findAll().
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(
                        new Consumer<FriendListBeans>() {
                            @Override
                            public void accept(FriendListBeans friendListBeans) throws Exception {
                                // The try stops a malformed reply, such as a null data list making
                                // getData().size() throw, from leaving the refresh spinner
                                // running; the catch still finishes the refresh.
                                try {
                                    if (friendListBeans.getStatus() == 0){
                                        if (friendListBeans.getData().size()>0){
                                            // Entries the server sent without a letter get "#", so
                                            // no entry reaches the sort with a null letter.
                                            for (int i =0 ;i<friendListBeans.getData().size();i++){
                                                if (friendListBeans.getData().get(i).getLetter()==null){
                                                    friendListBeans.getData().get(i).setLetter("#");
                                                }
                                            }
                                            sideBar.setVisibility(View.VISIBLE);
                                            friendsRecycler.setVisibility(View.VISIBLE);
                                            fanNull.setVisibility(View.GONE);
                                            netNull.setVisibility(View.GONE);
                                            SourceDateList = friendListBeans.getData();
                                            filledData(SourceDateList);
                                            // 根据a-z进行排序源数据
                                            Collections.sort(SourceDateList, pinyinComparator);
                                            // A new adapter replaces the old one on every
                                            // non-empty load, so the side bar listener queries the
                                            // newest list.
                                            adapter = new SortAdapter(mContext, SourceDateList);
                                            friendsRecycler.setAdapter(adapter);
                                        }else {
                                            fanNull.setVisibility(View.VISIBLE);
                                            sideBar.setVisibility(View.GONE);
                                            friendsRecycler.setVisibility(View.GONE);
                                            netNull.setVisibility(View.GONE);
                                        }
                                    }else if (friendListBeans.getStatus() == 401){
                                        // On 401 the saved token is cleared and MainActivity is
                                        // started with NEW_TASK and CLEAR_TASK, which removes the
                                        // current task's activities so the user cannot go back to
                                        // this screen; the server's msg is shown as a long toast.
                                        SpUtils.putString(getActivity(), "token", "");
                                        Intent intent = new Intent(getActivity(), MainActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        startActivity(intent);
                                        ToastUtil.showLong(mContext, "" + friendListBeans.getMsg());
                                    }
                                    // These calls run after every status, including ones other
                                    // than 0 and 401, so the pull-down indicator stops however the
                                    // reply turns out.
                                    friendsSmart.finishRefresh(true);
                                    friendsSmart.finishLoadMore(true);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    friendsSmart.finishRefresh(true);
                                    friendsSmart.finishLoadMore(true);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // A timeout or a refused connection only shows a toast and leaves
                                // the current views. Only an unknown host, as when the device is
                                // offline, swaps in the netNull panel. The null checks cover a
                                // reply that arrives after unbind has cleared the view fields.
                                System.out.print(throwable);
                                if (throwable instanceof SocketTimeoutException) {
                                    ToastUtil.showShort(mContext, "网络连接超时");
                                } else if (throwable instanceof ConnectException) {
                                    ToastUtil.showShort(mContext, "服务器无响应");
                                } else if (throwable instanceof UnknownHostException && netNull != null) {
                                    netNull.setVisibility(View.VISIBLE);
                                    fanNull.setVisibility(View.GONE);
                                    sideBar.setVisibility(View.GONE);
                                    friendsRecycler.setVisibility(View.GONE);
                                }
                                if (friendsSmart != null){
                                    friendsSmart.finishRefresh(true);
                                    friendsSmart.finishLoadMore(true);
                                }
                            }
                        });
    }

    /**
     * Tapping the search bar only builds mBundle with the "newMessage" key; nothing here starts
     * another screen.
     */
    @OnClick(R.id.friends_search)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.friends_search:
                mBundle = new Bundle();
                mBundle.putString("newMessage", "newMessage");
                break;
        }
    }

    /**
     * 根据昵称生成带排序首字母的列表
     */
    private List<FriendListBeans.DataBean> filledData(List<FriendListBeans.DataBean> kCollection) {
        // Builds a separate list of new beans holding only the nickname and the derived letter;
        // the input list and its beans are not changed.
        List<FriendListBeans.DataBean> kSortList = new ArrayList<>();

        for (int i = 0; i < kCollection.size(); i++) {
            FriendListBeans.DataBean customer = new FriendListBeans.DataBean();
            // 根据昵称获取拼音首字母，用作排序
            customer.setNickName(kCollection.get(i).getNickName());
            String sort = PinyinUtils.getPingYin(kCollection.get(i).getNickName());
            // Only the first pinyin character is kept and uppercased: pinyin starting with "z"
            // gives "Z", and one starting with "3" gives "#". An empty pinyin string would make
            // substring(0, 1) throw.
            sort = sort.substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if (sort.matches("[A-Z]")) {
                // 大写字母
                customer.setLetter(sort.toUpperCase());
            } else {
                customer.setLetter("#");
            }
            kSortList.add(customer);
        }
        return kSortList;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifyNewFriends(String msg) {
        // Delivered on the main thread; any other string posted through EventBus is ignored.
        if (msg.equals("Newfriends")) {
            httpShowData(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
