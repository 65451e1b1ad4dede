/*
 * Runs a search screen with three areas: saved query history shown as tags, a hot list loaded from
 * the server, and a paged list of search results. History is read through RecordsDao on an io
 * thread. It is put back into the tag adapter whenever the DAO reports a change, so adding or
 * deleting a record refreshes the tags on its own. A search started from a tag, the search icon or
 * the keyboard does the same steps. It hides the history and hot panels, shows the results panel,
 * resets paging and calls httpSerachData, which hands the rows to setData. Search requests are
 * kept in mDisposables and cancelled in onDestroy, which also closes the DAO and removes its
 * change callback.
 */
package com.pririlix.sheshidu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.BaseDialog;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.SearchUtils.FlowLayout;
import com.pririlix.sheshidu.Utils.SearchUtils.TagAdapter;
import com.pririlix.sheshidu.Utils.SearchUtils.TagFlowLayout;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.adapter.CommnitySearchAdapter;
import com.pririlix.sheshidu.adapter.HostBillboardAdapter;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.HotBean;
import com.pririlix.sheshidu.bean.SeraBean;
import com.pririlix.sheshidu.db.RecordsDao;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

public class SearchActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.edit_query)
    EditText editQuery;
    @BindView(R.id.iv_clear_search)
    ImageView ivClearSearch;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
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
    @BindView(R.id.rec_search)
    RecyclerView recSearch;
    @BindView(R.id.tv_hostbangdan)
    TextView tvHostbangdan;
    @BindView(R.id.rec_hostbangdan)
    RecyclerView recHostbangdan;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout swipeLayout;
    @BindView(R.id.history_ll)
    LinearLayout historyLl;
    @BindView(R.id.con_ll)
    ConstraintLayout conLl;

    @BindView(R.id.hotsmart)
    SmartRefreshLayout hotsmart;
    /**
     * Upper limit on how many history entries initsearchData asks the DAO for on each reload.
     */
    private final int DEFAULT_RECORD_NUMBER = 10;
    private TagAdapter mRecordsAdapter;
    /**
     * Backing list for the history tags. initsearchData replaces the reference, so the adapter is
     * given the new list through setData each time.
     */
    private List<String> recordList = new ArrayList<>();
    private RecordsDao mRecordsDao;

    LinearLayoutManager linearLayoutManager;
    SeraBean seraBean;


    private CommnitySearchAdapter commnitySearchAdapter;
    /**
     * Next result page to request. A new search or a pull-to-refresh sets it to 1, and setData
     * adds one after every successful response.
     */
    int page = 1;
    int pagesize = 20;


    /**
     * Trimmed query kept apart from the text box, so refresh and load-more repeat the same search
     * even after the user edits the box.
     */
    String editQuerydata;
    HostBillboardAdapter hostBillboardAdapter;
    HotBean hotBean;

    /**
     * Empty-state view inflated once in initRecyData and reused by httpHot when the hot list comes
     * back empty.
     */
    View nullview = null;

    /**
     * Holds the search subscriptions so onDestroy can cancel any that are still running before the
     * views go away.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // 初始化搜索记录
        initSearchHist();
        initRecyData();

    }

    /**
     * Wires the history area and search box: tag click, long-press delete, collapse arrow,
     * clear-all, search icon, keyboard action, clear icon, back button and the DAO change
     * callback.
     */
    private void initSearchHist() {
        //初始化数据库
        mRecordsDao = new RecordsDao(this, "007");
        // 初始化标签
        initsearchData();

        // Each tag is a TextView inflated from tv_history with the record text. It is attached to
        // flSearchRecords only when the layout adds it, because of the false argument.
        mRecordsAdapter = new TagAdapter<String>(recordList) {
            @Override
            public View getView(FlowLayout parent, final int position, final String s) {
                TextView view = (TextView) LayoutInflater.from(SearchActivity.this)
                        .inflate(R.layout.tv_history, flSearchRecords, false);
                view.setText(s);
                return view;
            }
        };

        flSearchRecords.setAdapter(mRecordsAdapter);
        //标签的点击事件
        flSearchRecords.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public void onTagClick(View view, int position, FlowLayout parent) {

                editQuery.setText("");
                // Setting empty text first makes the next call fire the text watcher even if the
                // box already held the same query. The selection then puts the cursor at the end.
                editQuery.setText(recordList.get(position));
                editQuery.setSelection(editQuery.length());
                editQuerydata = recordList.get(position);
                historyLl.setVisibility(View.GONE);
                hotsmart.setVisibility(View.GONE);
                swipeLayout.setVisibility(View.VISIBLE);
                page = 1;
                pagesize = 20;
                // A tag search does not call addRecords, so the history order is left as it was.
                httpSerachData(true);
                historyLl.setVisibility(View.GONE);
            }
        });
        //长按把指定的标签删除
        flSearchRecords.setOnLongClickListener(new TagFlowLayout.OnLongClickListener() {
            @Override
            public void onLongClick(View view, final int position) {
                // 删除某条记录
                new BaseDialog(mContext, "删除某条历史纪录",
                        "您确定要删除该条历史记录吗？", "确定", "取消",
                        new BaseDialog.OnOkClickListener() {
                            @Override
                            public void onOkClick() {
                                // 删除某条历史记录
                                mRecordsDao.deleteRecord(recordList.get(position));
                            }
                        }, null).show();


            }
        });

        // Runs after every layout pass, so the arrow follows the current tag count. It shows only
        // while the tag layout is limited and its tags overflow.
        flSearchRecords.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                boolean overFlow = flSearchRecords.isOverFlow();
                if (flSearchRecords.isLimit() && overFlow) {
                    ivArrow.setVisibility(View.VISIBLE);
                } else {
                    ivArrow.setVisibility(View.GONE);
                }
            }
        });

        ivArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Turning the limit off lets all tags lay out. On the next layout pass isLimit is
                // false, so the listener above hides the arrow.
                flSearchRecords.setLimit(false);
                mRecordsAdapter.notifyDataChanged();
            }
        });
        //删除全部标签
        clearAllRecords.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new BaseDialog(mContext, "删除全部历史纪录",
                        "您确定要删除全部历史记录吗？", "确定", "取消",
                        new BaseDialog.OnOkClickListener() {
                            @Override
                            public void onOkClick() {
                                // 删除所有者的历史记录
                                flSearchRecords.setLimit(true);
                                mRecordsDao.deleteUsernameAllRecords();


                            }
                        }, null).show();
            }
        });
        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 调用搜索接口
                String info = editQuery.getText().toString();
                // The check is on the untrimmed text, so whitespace-only input gets through and
                // searches with an empty editQuerydata.
                if (!TextUtils.isEmpty(info)) {
                    historyLl.setVisibility(View.GONE);
                    hotsmart.setVisibility(View.GONE);
                    swipeLayout.setVisibility(View.VISIBLE);
                    editQuerydata = editQuery.getText().toString().trim();
                    // 添加搜索记录
                    mRecordsDao.addRecords(info);
                    // 调用搜索接口
                    page = 1;
                    pagesize = 20;
                    httpSerachData(true);

                    historyLl.setVisibility(View.GONE);
                }

            }
        });
        editQuery.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Accepts the keyboard's send action or a hardware Enter key. Any other action
                // returns false so the widget handles it as usual.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // Enter sends both a down and an up event. The up event is taken and ignored
                    // so the search runs once per key press.
                    if (keyEvent != null && keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
                        return true;
                    }

                    // 调用搜索接口
                    String info = editQuery.getText().toString();
                    if (!TextUtils.isEmpty(info)) {
                        historyLl.setVisibility(View.GONE);
                        hotsmart.setVisibility(View.GONE);
                        swipeLayout.setVisibility(View.VISIBLE);
                        editQuerydata = editQuery.getText().toString().trim();
                        // 添加搜索记录
                        mRecordsDao.addRecords(info);
                        page = 1;
                        pagesize = 20;
                        httpSerachData(true);

                        historyLl.setVisibility(View.GONE);
                    }
                    return true;
                }
                return false;
            }
        });
        // 清
        ivClearSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editQuery.setText("");
            }
        });
        editQuery.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {
                // The clear icon is shown only while the box holds at least one character.
                if (sequence.length() > 0) {
                    ivClearSearch.setVisibility(View.VISIBLE);
                } else {
                    ivClearSearch.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Each add or delete in the DAO comes back here and reloads the history from storage,
        // which keeps the tags in step with the database.
        mRecordsDao.setNotifyDataChanged(new RecordsDao.NotifyDataChanged() {
            @Override
            public void notifyDataChanged() {
                initsearchData();
            }
        });


        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();

            }
        });

    }

    /**
     * Sets up the results list and the pull gestures on swipeLayout.
     */
    private void initRecyData() {
        linearLayoutManager = new LinearLayoutManager(this);
        recSearch.setLayoutManager(linearLayoutManager);
        commnitySearchAdapter = new CommnitySearchAdapter(this, R.layout.itam_serch);
        recSearch.setAdapter(commnitySearchAdapter);
        nullview = LayoutInflater.from(this).inflate(R.layout.all_null, (ViewGroup) recSearch.getParent(), false);

        swipeLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always starts over at page 1 and replaces the list contents.
                page = 1;
                httpSerachData(true);
            }
        });
        swipeLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // If no page has loaded yet (page is still 1), load-more acts as a refresh and
                // replaces the list. Otherwise it appends the next page.
                httpSerachData(page == 1 ? true : false);
            }
        });
    }

    @Override
    protected void intData() {
        tvHostbangdan.setVisibility(View.VISIBLE);
        linearLayoutManager = new LinearLayoutManager(this);
        recHostbangdan.setLayoutManager(linearLayoutManager);
        hostBillboardAdapter = new HostBillboardAdapter(this, R.layout.iteam_hostbangdan);
        recHostbangdan.setAdapter(hostBillboardAdapter);
        hotsmart.setEnableLoadMore(false);
        hotsmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                httpHot(true);
            }
        });
        tvHostbangdan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvHostbangdan.setTextColor(getResources().getColor(R.color.black));
                recHostbangdan.setVisibility(View.VISIBLE);
            }
        });
        httpHot(true);

    }


    /**
     * Reads up to DEFAULT_RECORD_NUMBER records on an io thread and applies them on the main
     * thread. Views may only be changed on the main thread.
     */
    public void initsearchData() {
        Observable.create(new ObservableOnSubscribe<List<String>>() {
            @Override
            public void subscribe(ObservableEmitter<List<String>> emitter) throws Exception {
                List<String> records = mRecordsDao.getRecordsByNumber(DEFAULT_RECORD_NUMBER);
                emitter.onNext(records);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<String>>() {
                    @Override
                    public void accept(List<String> list) throws Exception {
                        // The old list is emptied before the reference is swapped. The adapter
                        // gets the new list right after, when it exists.
                        recordList.clear();
                        recordList = list;
                        // The adapter is null on the first call from initSearchHist, which runs
                        // before the adapter is built. That call only fills recordList, which is
                        // then passed to the TagAdapter constructor.
                        if (mRecordsAdapter != null) {
                            mRecordsAdapter.setData(recordList);
                            mRecordsAdapter.notifyDataChanged();

                        }
                    }

                });


    }

    /**
     * Fetches one page of results for editQuerydata, page and pagesize. isRefresh decides in
     * setData whether rows replace or extend the list.
     */
    private void httpSerachData(final Boolean isRefresh) {
        Observable<ResponseBody> getfootprint = RetrofitUtils.getIntance().create(ApiServer.class).getSearchCircle(editQuerydata, page, pagesize);
        mDisposables.add(getfootprint.subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        // The raw body is read here, on the main thread after observeOn, and
                        // parsed by hand so the status field can be checked first.
                        String result = responseBody.string().toString();
                        try {
                            Gson gson = new Gson();
                            seraBean = gson.fromJson(result, SeraBean.class);
                            if (seraBean.getStatus() == 0) {
                                if (seraBean.getData().getRows().size() > 0) {
                                    // Loading more is turned off once the rows loaded up to this
                                    // page reach the total. For example, a total of 7 with 7 rows returned.
                                    if ((page - 1) * pagesize + seraBean.getData().getRows().size() >= seraBean.getData().getTotal()) {
                                        //已经加载全部 了
                                        swipeLayout.setEnableLoadMore(false);
                                    } else {
                                        swipeLayout.setEnableLoadMore(true);
                                    }
                                    setData(isRefresh, (ArrayList<SeraBean.DataBean.RowsBean>) seraBean.getData().getRows());
                                } else {
                                    // An empty page still goes through setData, so a refresh
                                    // clears the old rows and page still goes up by one, before
                                    // the empty view is shown.
                                    setData(isRefresh, (ArrayList<SeraBean.DataBean.RowsBean>) seraBean.getData().getRows());
                                    commnitySearchAdapter.setEmptyView(LayoutInflater.from(SearchActivity.this).inflate(R.layout.all_null, (ViewGroup) recSearch.getParent(), false));
                                }

                            } else if (seraBean.getStatus() == 401) {
                                // Status 401 opens the login screen with NEW_TASK and CLEAR_TASK,
                                // which ends every activity in the current task, this one
                                // included.
                                Intent intent = new Intent(SearchActivity.this, PhoneLoginActivity.class);
                                intent.setFlags(
                                        Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);                      //加入标记
                                SearchActivity.this.startActivity(intent);
                                ToastUtil.showLong(SearchActivity.this, "" + seraBean.getMsg());
                            } else {
                                ToastUtil.showLong(SearchActivity.this, "" + seraBean.getMsg());
                            }
                            //刷新成功后需要调用一下这个方法结束刷新
                            swipeLayout.finishRefresh(true);
                            swipeLayout.finishLoadMore(true);
                        } catch (JsonSyntaxException exception) {
                            // A malformed body ends both indicators as failed and leaves the list
                            // and page unchanged.
                            if (swipeLayout != null) {
                                swipeLayout.finishLoadMore(false);
                                //传入false表示刷新失败
                                swipeLayout.finishRefresh(false);

                            }
                            exception.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network or stream errors arrive here and are handled the same way as a
                        // parse failure.
                        if (swipeLayout != null) {
                            swipeLayout.finishLoadMore(false);
                            //传入false表示刷新失败
                            swipeLayout.finishRefresh(false);


                        }
                        System.out.print(throwable);

                    }
                }));


    }

    /**
     * Adds one to page first, so the next load-more asks for the following page. After a refresh
     * page is 2.
     */
    private void setData(Boolean isRefresh, ArrayList<SeraBean.DataBean.RowsBean> rows) {
        page++;
        final int size = rows.size();
        if (isRefresh) {
            commnitySearchAdapter.setNewData(rows);
        } else {
            if (size > 0) {
                commnitySearchAdapter.addData(rows);
            }
        }
        // A short page means no more data. loadMoreEnd(isRefresh) hides the end footer when the
        // short page is the first one. For example, a refresh with 8 rows calls loadMoreEnd(true),
        // and appending 5 rows calls loadMoreEnd(false).
        if (size < pagesize) {
            //第一页如果不够一页就不显示没有更多数据布局
            commnitySearchAdapter.loadMoreEnd(isRefresh);
        } else {
            commnitySearchAdapter.loadMoreComplete();
        }
    }


    /**
     * Fetches the hot list in one request, without paging and without being added to mDisposables.
     * Status handling matches httpSerachData.
     */
    private void httpHot(final Boolean isRefresh) {
        Observable<ResponseBody> getHotData = RetrofitUtils.getIntance().create(ApiServer.class).getHotData();
        getHotData.subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String result = responseBody.string().toString();
                        try {
                            Gson gson = new Gson();
                            hotBean = gson.fromJson(result, HotBean.class);
                            if (hotBean.getStatus() == 0) {
                                if (hotBean.getData().size() > 0) {
                                    setHotData(isRefresh, (ArrayList<HotBean.DataBean>) hotBean.getData());
                                } else {


                                    // An empty hot list keeps whatever rows the adapter already
                                    // had and shows the shared nullview.
                                    hostBillboardAdapter.setEmptyView(nullview);

                                }

                            } else if (hotBean.getStatus() == 401) {
                                Intent intent = new Intent(SearchActivity.this, PhoneLoginActivity.class);
                                intent.setFlags(
                                        Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);                      //加入标记
                                SearchActivity.this.startActivity(intent);
                                ToastUtil.showLong(SearchActivity.this, "" + hotBean.getMsg());
                            } else {
                                ToastUtil.showLong(SearchActivity.this, "" + hotBean.getMsg());
                            }
                            //刷新成功后需要调用一下这个方法结束刷新
                            hotsmart.finishRefresh(true);
                        } catch (JsonSyntaxException exception) {
                            if (hotsmart != null) {
                                //传入false表示刷新失败
                                hotsmart.finishRefresh(false);

                            }
                            exception.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (hotsmart != null) {
                            //传入false表示刷新失败
                            hotsmart.finishRefresh(false);
                        }
                        System.out.print(throwable);

                    }
                });


    }

    /**
     * Works like setData but leaves page alone. Its threshold is the search pagesize, so for
     * example 12 hot items give loadMoreEnd(true). Every caller here passes true, so the list is
     * always replaced.
     */
    private void setHotData(Boolean isRefresh, ArrayList<HotBean.DataBean> datalist) {
        final int size = datalist.size();
        if (isRefresh) {
            hostBillboardAdapter.setNewData(datalist);
        } else {
            if (size > 0) {
                hostBillboardAdapter.addData(datalist);
            }
        }
        if (size < pagesize) {
            //第一页如果不够一页就不显示没有更多数据布局
            hostBillboardAdapter.loadMoreEnd(isRefresh);
        } else {
            hostBillboardAdapter.loadMoreComplete();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The hot list is fetched again on every resume, so coming back to this screen shows fresh
        // data.
        httpHot(true);
    }

    @Override
    protected void onDestroy() {
        /* 关闭数据库连接 */
        mRecordsDao.closeDatabase();
        mRecordsDao.removeNotifyDataChanged();
        // Cancels pending search requests so their callbacks do not touch views after destruction.
        mDisposables.clear();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through SearchActivity_ViewBinding, using the window's view
        // tree.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayout() {
        // Layout resource that holds every id listed in the @BindView fields.
        return R.layout.activity_search;
    }
}
