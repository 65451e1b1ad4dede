/*
 * Runs a search screen that has a query box, a history tag cloud backed by RecordsDao, and a
 * four-page ViewPager of result fragments with a radio group acting as tabs. A search starts from
 * the search icon, the keyboard send or enter key, or a tap on a history tag. In each case the
 * query text goes to all four fragments through their listener interfaces, and the history area is
 * swapped for the results area. History is read on an io thread with RxJava, and RecordsDao's
 * change callback reloads it after each add or delete. Radio buttons and pager pages are kept in
 * step both ways, and EventBus string events can move the pager to the user or community page.
 */
package com.pririlix.sheshidu.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.BaseDialog;
import com.pririlix.sheshidu.Utils.SearchUtils.FlowLayout;
import com.pririlix.sheshidu.Utils.SearchUtils.TagAdapter;
import com.pririlix.sheshidu.Utils.SearchUtils.TagFlowLayout;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.bean.CommunityBean;
import com.pririlix.sheshidu.contract.CommFragmentListener;
import com.pririlix.sheshidu.contract.CompreFragmentListener;
import com.pririlix.sheshidu.contract.ToFragmentListener;
import com.pririlix.sheshidu.contract.UserFragmentListener;
import com.pririlix.sheshidu.db.RecordsDao;
import com.pririlix.sheshidu.fragment.CommFragment;
import com.pririlix.sheshidu.fragment.ComprehensiveFragment;
import com.pririlix.sheshidu.fragment.DynamicFragment;
import com.pririlix.sheshidu.fragment.UserFragment;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also serves as the ViewPager's page listener; intview registers it so that swipes update the tab
 * colours and the checked radio button.
 */
public class HomesearchActivity extends BaseActivity implements ViewPager.OnPageChangeListener {


    @BindView(R.id.edit_query)
    EditText editQuery;
    @BindView(R.id.cl_toolbar)
    LinearLayout clToolbar;
    @BindView(R.id.tv_history_hint)
    TextView tvHistoryHint;
    @BindView(R.id.clear_all_records)
    ImageView clearAllRecords;
    @BindView(R.id.fl_search_records)
    TagFlowLayout flSearchRecords;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.ll_history_content)
    LinearLayout llHistoryContent;
    @BindView(R.id.radiobutton_comprehensive)
    RadioButton radiobuttonComprehensive;
    @BindView(R.id.radiobutton_dynamic)
    RadioButton radiobuttonDynamic;
    @BindView(R.id.radiobutton_user)
    RadioButton radiobuttonUser;
    @BindView(R.id.radiobutton_community)
    RadioButton radiobuttonCommunity;
    @BindView(R.id.homesearch_recycl)
    RecyclerView homesearchRecycl;
    @BindView(R.id.home_search_layout)
    LinearLayout homeSearchLayout;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_clear_search)
    ImageView ivClearSearch;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.search_viewpager)
    ViewPager searchViewpager;
    @BindView(R.id.search_radiogroup)
    RadioGroup searchRadiogroup;
    @BindView(R.id.search_layout)
    LinearLayout searchLayout;
    /**
     * The four page fragments are created once in intview and shared by the pager adapter and by
     * every search dispatch.
     */
    private ComprehensiveFragment comprehensiveFragment;
    private DynamicFragment dynamicFragment;
    private UserFragment userFragment;
    private CommFragment commFragment;
    /**
     * The order of this list fixes the page indexes used everywhere else: 0 comprehensive, 1
     * dynamic, 2 user, 3 community.
     */
    private List<Fragment> list;
    private List<CommunityBean> communityBean;
    /**
     * The four listener fields are reassigned from the fragment fields just before each dispatch,
     * so they always point at the current fragment instances.
     */
    private ToFragmentListener mFragmentListener;
    private UserFragmentListener userFragmentListener;
    private CommFragmentListener commFragmentListener;
    private CompreFragmentListener compreFragmentListener;
    /** 历史纪录最大展示数量 */
    private static final int DEFAULT_RECORD_NUMBER = 10;
    private RecordsDao mRecordsDao;
    /**
     * Replaced by the DAO's list on every reload rather than refilled, so the tag handlers must
     * read this field at click time and not keep an earlier reference.
     */
    private List<String> recordList = new ArrayList<>();
    private TagAdapter mRecordsAdapter;

    @Override
    protected void initView() {
        intview(); /** 初始化View */
        // Must be created before initsearchData, whose io-thread task reads mRecordsDao.
        mRecordsDao = new RecordsDao(this, "007"); /** 初始化历史纪录数据库类 */
        // The loaded list comes back through the main-thread scheduler, so it is handled after
        // initView returns, by which time mRecordsAdapter below has been assigned.
        initsearchData();
        // Starts with the current recordList; each later reload hands the adapter the new list
        // through setData.
        mRecordsAdapter = new TagAdapter<String>(recordList) { /** 初始化历史纪录Adapter */
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Inflated with attachToRoot false because the flow layout adds the returned view
                // itself.
                TextView tv = (TextView) LayoutInflater.from(HomesearchActivity.this).inflate(R.layout.tv_historys, flSearchRecords, false);
                //设置内容
                tv.setText(s);
                return tv;
            }
        };
        flSearchRecords.setAdapter(mRecordsAdapter);
        flSearchRecords.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public void onTagClick(View view, int position, FlowLayout parent) {
                editQuery.setText("");
                // The position indexes recordList, which matches the adapter's data because both
                // are set from the same list in initsearchData.
                editQuery.setText(recordList.get(position));
                editQuery.setSelection(editQuery.length());//调整光标位置使他始终保持在文字的末尾
                /**传参数*/
                final String s = editQuery.getText().toString();
                mFragmentListener = dynamicFragment;
                userFragmentListener = userFragment;
                commFragmentListener = commFragment;
                compreFragmentListener = comprehensiveFragment;
                // The null checks skip any fragment field that has not been created yet.
                if (mFragmentListener != null) {
                    mFragmentListener.onTypeClick(s);
                }
                if (userFragmentListener != null) {
                    userFragmentListener.onUserTypeClick(s);
                }
                if (commFragmentListener != null) {
                    commFragmentListener.onCommTypeClick(s);
                }
                if (compreFragmentListener != null) {
                    compreFragmentListener.onCompreTypeClick(s);
                }
                homeSearchLayout.setVisibility(View.GONE);
                searchLayout.setVisibility(View.VISIBLE);
            }
        });
        editQuery.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon shows only while the box holds text; clearing the box through
                // iv_clear_search hides it again by way of this callback.
                if (editable.length() > 0) {
                    ivClearSearch.setVisibility(View.VISIBLE);
                } else {
                    ivClearSearch.setVisibility(View.GONE);
                }
            }
        });
        /** 设置TagFlowLayout的长按监听事件 */
        flSearchRecords.setOnLongClickListener(new TagFlowLayout.OnLongClickListener() {
            @Override
            public void onLongClick(View view, final int position) {
                //确认删除对话框
                new BaseDialog(mContext, "删除某条历史纪录", "您确定要删除该条历史记录吗？", "确定", "取消", new BaseDialog.OnOkClickListener() {
                    @Override
                    public void onOkClick() {
                        // The position is captured when the long press happens, and the confirm
                        // handler reads recordList at that later moment.
                        mRecordsDao.deleteRecord(recordList.get(position));
                    }
                }, null).show();
            }
        });

        /** 动态设置是否显示圆角的箭头 */
        flSearchRecords.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The expand arrow shows only while the layout is limited and its tags overflow;
                // this check runs again after every layout pass.
                boolean overFlow = flSearchRecords.isOverFlow();
                if (flSearchRecords.isLimit() && overFlow) {
                    ivArrow.setVisibility(View.VISIBLE);
                } else {
                    ivArrow.setVisibility(View.GONE);
                }
            }
        });
        /** 箭头的监听事件 */
        ivArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turning the limit off and redrawing shows every tag; on the next layout pass
                // isLimit is false, so the listener above hides the arrow.
                flSearchRecords.setLimit(false);//实现全部展示
                mRecordsAdapter.notifyDataChanged();

            }
        });
        /** 设置清空所有历史记录的监听事件 */
        clearAllRecords.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //确认删除对话框
                new BaseDialog(mContext, "删除全部历史纪录", "您确定要删除全部历史记录吗？", "确定", "取消", new BaseDialog.OnOkClickListener() {
                    @Override
                    public void onOkClick() {
                        // Turns the limit back on so that the next history set starts collapsed
                        // before the delete-all reload redraws it.
                        flSearchRecords.setLimit(true);
                        mRecordsDao.deleteUsernameAllRecords();
                    }
                }, null).show();
            }
        });
        /** 设置搜索按钮的监听事件 */
        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any exception during the search is caught and only printed, so the click never
                // crashes the screen.
                try {
                    final String s = editQuery.getText().toString();
                    mFragmentListener = dynamicFragment;
                    userFragmentListener = userFragment;
                    commFragmentListener = commFragment;
                    compreFragmentListener = comprehensiveFragment;
                    if (mFragmentListener != null) {
                        mFragmentListener.onTypeClick(s);
                    }
                    if (userFragmentListener != null) {
                        userFragmentListener.onUserTypeClick(s);
                    }
                    if (commFragmentListener != null) {
                        commFragmentListener.onCommTypeClick(s);
                    }

                    if (compreFragmentListener != null) {
                        compreFragmentListener.onCompreTypeClick(s);
                    }
                    // Every search, even an empty one, moves the pager back to the comprehensive
                    // page.
                    searchRadiogroup.check(R.id.radiobutton_comprehensive);
                    searchViewpager.setCurrentItem(0, true);
                    // An empty query is still sent to the fragments, but it is not saved and the
                    // screen stays on the history area.
                    if (!TextUtils.isEmpty(s)) {
                        mRecordsDao.addRecords(s);
                        homeSearchLayout.setVisibility(View.GONE);
                        searchLayout.setVisibility(View.VISIBLE);
                        //隐藏软键盘
                        View view = getWindow().peekDecorView();
                        if (view != null) {
                            InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        /**  软键盘搜索功能 IME_ACTION_SEND 或回车键 */
        editQuery.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles the keyboard's send action or a hardware enter key; event is null for
                // pure IME actions.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // A hardware enter key sends both DOWN and UP events; the UP is consumed
                    // without searching, so one key press runs one search.
                    if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
                        return true;
                    }
                    try {
                        final String s = editQuery.getText().toString();
                        mFragmentListener = dynamicFragment;
                        userFragmentListener = userFragment;
                        commFragmentListener = commFragment;
                        compreFragmentListener = comprehensiveFragment;
                        if (mFragmentListener != null) {
                            mFragmentListener.onTypeClick(s);
                        }
                        if (userFragmentListener != null) {
                            userFragmentListener.onUserTypeClick(s);
                        }
                        if (commFragmentListener != null) {
                            commFragmentListener.onCommTypeClick(s);
                        }

                        if (compreFragmentListener != null) {
                            compreFragmentListener.onCompreTypeClick(s);
                        }
                        searchRadiogroup.check(R.id.radiobutton_comprehensive);
                        searchViewpager.setCurrentItem(0, true);
                        // Unlike the search icon, this path also stores the query in SpUtils under
                        // "textecord", even when it is empty.
                        SpUtils.putString(HomesearchActivity.this, "textecord", s);
                        if (!TextUtils.isEmpty(s)) {
                            mRecordsDao.addRecords(s);
                            homeSearchLayout.setVisibility(View.GONE);
                            searchLayout.setVisibility(View.VISIBLE);
                            //隐藏软键盘
                            View view = getWindow().peekDecorView();
                            if (view != null) {
                                InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Returning true consumes the action, so the editor performs no default
                    // handling of its own.
                    return true;
                }
                return false;
            }
        });
        /** 历史纪录数据发生变化进行刷新*/
        mRecordsDao.setNotifyDataChanged(new RecordsDao.NotifyDataChanged() {
            @Override
            public void notifyDataChanged() {
                initsearchData();
            }
        });
    }

    /**
     * 初始化View
     */
    private void intview() {
        comprehensiveFragment = new ComprehensiveFragment();
        dynamicFragment = new DynamicFragment();
        userFragment = new UserFragment();
        commFragment = new CommFragment();
        list = new ArrayList<>();
        // The insertion order here is the page order that onViewClicked, onPageScrolled and
        // onPageSelected depend on.
        list.add(comprehensiveFragment);
        list.add(dynamicFragment);
        list.add(userFragment);
        list.add(commFragment);

        MyViewPagerAdapter searchViewpagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager());
        searchViewpager.setAdapter(searchViewpagerAdapter);
        /** 保持其余三个fragment加载完成不销毁 */
        searchViewpager.setOffscreenPageLimit(3);
        // Starts on the comprehensive page with its radio button checked.
        searchRadiogroup.check(R.id.radiobutton_comprehensive);
        searchViewpager.setCurrentItem(0, true);
        searchViewpager.addOnPageChangeListener(this);
    }

    /**
     * Builds a confirm dialog whose OK button runs the given listener and whose cancel button just
     * dismisses it.
     */
    private void showDialog(String message, DialogInterface.OnClickListener onClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
        builder.setPositiveButton("确定", onClickListener);
        builder.setNegativeButton("取消", null);
        builder.create().show();
    }

    /**
     * 在数据库中取出搜索历史：RecordsDao.getRecordsByNumber(number)，并刷新历史纪录列表
     */

    private void initsearchData() {
        // Emits one list read on an io thread and delivers it to the consumer on the main thread.
        Observable.create(new ObservableOnSubscribe<List<String>>() {
            @Override
            public void subscribe(ObservableEmitter<List<String>> emitter) throws Exception {
                emitter.onNext(mRecordsDao.getRecordsByNumber(DEFAULT_RECORD_NUMBER));
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<String>>() {
                    @Override
                    public void accept(List<String> list) throws Exception {
                        Log.e("recordListrecordList哈哈哈", list.toString());
                        // The old list is cleared before the field is pointed at the freshly
                        // loaded one.
                        recordList.clear();
                        recordList = list;
                        // With no records, the whole history block is hidden, including its hint
                        // and clear button.
                        if (recordList == null || recordList.size() == 0) {
                            llHistoryContent.setVisibility(View.GONE);
                        } else {
                            llHistoryContent.setVisibility(View.VISIBLE);
                        }
                        // Guards the case where a reload result arrives before the adapter exists.
                        if (mRecordsAdapter != null) {
                            mRecordsAdapter.setData(recordList);
                            mRecordsAdapter.notifyDataChanged();
                        }
                    }
                });
    }


    @Override
    protected void intData() {
        // EventBus throws if a subscriber registers twice, so registration happens only when this
        // activity is not already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        /** 关闭数据库 */
        mRecordsDao.closeDatabase();
        mRecordsDao.removeNotifyDataChanged();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_homesearch;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate attaches the @BindView fields to the inflated layout.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.iv_clear_search, R.id.radiobutton_community, R.id.radiobutton_dynamic, R.id.radiobutton_user, R.id.radiobutton_comprehensive})
    public void onViewClicked(View view) {
        // Each tab click gives the chosen button the textBlack colour, gives the other three the
        // blacks colour, and then smooth-scrolls to the matching page index.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_clear_search:
                editQuery.setText("");
                break;
            case R.id.radiobutton_community:
                radiobuttonCommunity.setTextColor(getColor(R.color.textBlack));
                radiobuttonUser.setTextColor(getColor(R.color.blacks));
                radiobuttonDynamic.setTextColor(getColor(R.color.blacks));
                radiobuttonComprehensive.setTextColor(getColor(R.color.blacks));
                searchViewpager.setCurrentItem(3, true);
                break;
            case R.id.radiobutton_comprehensive:
                radiobuttonComprehensive.setTextColor(getColor(R.color.textBlack));
                radiobuttonDynamic.setTextColor(getColor(R.color.blacks));
                radiobuttonUser.setTextColor(getColor(R.color.blacks));
                radiobuttonCommunity.setTextColor(getColor(R.color.blacks));
                searchViewpager.setCurrentItem(0, true);
                break;
            case R.id.radiobutton_dynamic:
                radiobuttonDynamic.setTextColor(getColor(R.color.textBlack));
                radiobuttonComprehensive.setTextColor(getColor(R.color.blacks));
                radiobuttonUser.setTextColor(getColor(R.color.blacks));
                radiobuttonCommunity.setTextColor(getColor(R.color.blacks));
                searchViewpager.setCurrentItem(1, true);
                break;
            case R.id.radiobutton_user:
                radiobuttonUser.setTextColor(getColor(R.color.textBlack));
                radiobuttonDynamic.setTextColor(getColor(R.color.blacks));
                radiobuttonComprehensive.setTextColor(getColor(R.color.blacks));
                radiobuttonCommunity.setTextColor(getColor(R.color.blacks));
                searchViewpager.setCurrentItem(2, true);
                break;

            default:
                break;
        }
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // During a drag, position is the page on the left edge, so the colours follow that page.
        // For example, dragging from page 1 toward page 2 keeps the dynamic tab highlighted until
        // page 2 is fully in view.
        if (position == 0) {
            radiobuttonComprehensive.setTextColor(getColor(R.color.textBlack));
            radiobuttonDynamic.setTextColor(getColor(R.color.blacks));
            radiobuttonUser.setTextColor(getColor(R.color.blacks));
            radiobuttonCommunity.setTextColor(getColor(R.color.blacks));
        } else if (position == 1) {
            radiobuttonDynamic.setTextColor(getColor(R.color.textBlack));
            radiobuttonComprehensive.setTextColor(getColor(R.color.blacks));
            radiobuttonUser.setTextColor(getColor(R.color.blacks));
            radiobuttonCommunity.setTextColor(getColor(R.color.blacks));
        } else if (position == 2) {
            radiobuttonUser.setTextColor(getColor(R.color.textBlack));
            radiobuttonDynamic.setTextColor(getColor(R.color.blacks));
            radiobuttonComprehensive.setTextColor(getColor(R.color.blacks));
            radiobuttonCommunity.setTextColor(getColor(R.color.blacks));
        } else if (position == 3) {
            radiobuttonCommunity.setTextColor(getColor(R.color.textBlack));
            radiobuttonUser.setTextColor(getColor(R.color.blacks));
            radiobuttonDynamic.setTextColor(getColor(R.color.blacks));
            radiobuttonComprehensive.setTextColor(getColor(R.color.blacks));
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the radio group checked on the page reached by a swipe; indexes outside 0 to 3 are
        // ignored.
        switch (position) {
            case 0:
                searchRadiogroup.check(R.id.radiobutton_comprehensive);
                break;
            case 1:
                searchRadiogroup.check(R.id.radiobutton_dynamic);
                break;
            case 2:
                searchRadiogroup.check(R.id.radiobutton_user);
                break;
            case 3:
                searchRadiogroup.check(R.id.radiobutton_community);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    //跳转到用户页
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyJumpKey(String objee) {
        // EventBus hands every posted String to both subscriber methods, so each one acts only on
        // its own value; "JumpKey" moves to the user page.
        if (objee.equals("JumpKey")) {

            searchViewpager.setCurrentItem(2, true);

            // The page listener is removed and added again, so it remains registered exactly once
            // after the jump.
            searchViewpager.removeOnPageChangeListener(this);
            searchViewpager.addOnPageChangeListener(this);

        }
    }

    //话题
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendJumpKeyhuati(String objee) {
        // "JumpKeyhuati" moves to the community page, index 3.
        if (objee.equals("JumpKeyhuati")) {
            searchViewpager.setCurrentItem(3, true);

            searchViewpager.removeOnPageChangeListener(this);
            searchViewpager.addOnPageChangeListener(this);

        }
    }

    /**
     * 显示Viewpager的四个Fragment的适配器
     */
    public class MyViewPagerAdapter extends FragmentPagerAdapter {

        public MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Page i is element i of the activity's fragment list, so the pager shows the same
            // instances that receive the search dispatches.
            return list.get(position);
        }

        @Override
        public int getCount() {
            return list.size();
        }
    }


    @Override
    public void finish() {
        ((ViewGroup) (getWindow().getDecorView())).removeAllViews();
        super.finish();
    }

}
