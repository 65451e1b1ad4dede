/*
 * Searches the posts of one circle, whose id comes from the launching Intent, and keeps a local
 * search history shown as tags. initView sets up the history tags around RecordsDao, whose change
 * callback rereads the newest DEFAULT_RECORD_NUMBER records off the main thread into recordList
 * and the tag adapter. A query can start from the search icon, the keyboard send/enter key, or a
 * tapped history tag. Each of these sets editQuerydata, resets page, calls httpSerachData and
 * hides the history panel. httpSerachData fetches one page through Retrofit and parses it with
 * Gson. setData then replaces or appends rows and advances page, and pull-to-refresh and load-more
 * reuse that same path. onDestroy cancels all pending work and closes the DAO.
 */
package com.pririlix.sheshidu.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.BaseDialog;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.SearchUtils.FlowLayout;
import com.pririlix.sheshidu.Utils.SearchUtils.TagAdapter;
import com.pririlix.sheshidu.Utils.SearchUtils.TagFlowLayout;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.adapter.CircleSearchsAdapter;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.CircleSearchBean;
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

public class CircleSearchActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv1_search)
    ImageView iv1_search;
    @BindView(R.id.edit_querys)
    EditText editQuery;
    @BindView(R.id.iv_clear_search)
    ImageView ivClearSearch;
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
    @BindView(R.id.rec_circlesearch)
    RecyclerView recCirclesearch;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout swipeLayout;
    @BindView(R.id.ll_Allhistory)
    LinearLayout llAllhistory;

    /**
     * Maximum number of history records requested from RecordsDao on each reload of the tags.
     */
    private final int DEFAULT_RECORD_NUMBER = 10;
    /**
     * Replaced as a whole by each initsearchData result; tag click and long-press handlers index
     * into it by the tag position.
     */
    private List<String> recordList = new ArrayList<>();
    private TagAdapter mRecordsAdapter;
    private RecordsDao mRecordsDao;
    /**
     * Keyword sent with every request; refresh and load-more reuse whatever value the last
     * submitted search left here.
     */
    String editQuerydata;
    /**
     * Parsed with Long.valueOf on every request, so a missing or non-numeric "circleIds" extra
     * throws at request time, not here.
     */
    String circleId;
    /**
     * 1-based number of the next page to request; setData adds one after each parsed page, so a
     * refresh of page 1 makes the next load-more ask for page 2.
     */
    int page = 1;
    /**
     * Rows per request, also the threshold in setData for a last page; typed searches set 10 and
     * history taps set 20.
     */
    int pagesize = 20;

    private CircleSearchsAdapter circleDetailsAdapter;
    LinearLayoutManager linearLayoutManager;
    /**
     * Still null when the list adapter is created; afterwards it holds the rows of the latest
     * non-empty page.
     */
    List<CircleSearchBean.DataBean.RowsBean> rows;
    /**
     * Collects the search requests and history reads so onDestroy can cancel them all at once.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();


    @Override
    protected void intData() {

    }

    @Override
    protected void initView() {
        // Bound views must exist before the setup methods below attach listeners to them.
        ButterKnife.bind(this);
        // Read once here because every later request sends this id.
        circleId = getIntent().getStringExtra("circleIds");
        initSearchhist();
        initRecyData();
    }

    /*
     *
     * 讨论历史搜素
     * */
    private void initSearchhist() {
        // The DAO must exist before initsearchData, which reads it on a background thread.
        mRecordsDao = new RecordsDao(this, "007");
        // The result is delivered later on the main thread, so the tag adapter below starts with
        // the still-empty recordList.
        initsearchData();
        // Each tag is a TextView inflated from tv_history without attaching it, leaving the flow
        // layout to add it.
        mRecordsAdapter = new TagAdapter<String>(recordList) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(CircleSearchActivity.this).inflate(R.layout.tv_history,
                        flSearchRecords, false);
                tv.setText(s);
                return tv;
            }
        };
        flSearchRecords.setAdapter(mRecordsAdapter);
        //设置历史消息重复搜索
        flSearchRecords.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public void onTagClick(View view, int position, FlowLayout parent) {

                editQuery.setText("");
                editQuery.setText(recordList.get(position));
                // Puts the cursor after the inserted history text.
                editQuery.setSelection(editQuery.length());
                // A tapped record becomes the keyword directly and is not added to the history
                // again.
                editQuerydata = recordList.get(position);
                page = 1;
                pagesize = 20;
                httpSerachData(true);
                llAllhistory.setVisibility(View.GONE);
            }
        });
        // Long press asks for confirmation; on OK only the DAO record is deleted, and the tags are
        // refreshed through the NotifyDataChanged hook set below.
        flSearchRecords.setOnLongClickListener(new TagFlowLayout.OnLongClickListener() {
            @Override
            public void onLongClick(View view, int position) {
                new BaseDialog(mContext, "删除某条历史纪录", "您确定要删除该条历史记录吗？",
                        "确定", "取消", new BaseDialog.OnOkClickListener() {
                    @Override
                    public void onOkClick() {
                        mRecordsDao.deleteRecord(recordList.get(position));
                    }
                }, null).show();

            }
        });
        // Checked after every layout pass: the expand arrow shows only while the layout is limited
        // and its tags overflow.
        flSearchRecords.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                boolean isOverFlow = flSearchRecords.isOverFlow();
                if (flSearchRecords.isLimit() && isOverFlow) {
                    ivArrow.setVisibility(View.VISIBLE);
                } else {
                    ivArrow.setVisibility(View.GONE);
                }
            }
        });
        // Expanding lifts the limit and redraws; the next layout pass then hides the arrow because
        // isLimit is false.
        ivArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flSearchRecords.setLimit(false);
                mRecordsAdapter.notifyDataChanged();
            }
        });

        clearAllRecords.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new BaseDialog(mContext, "删除全部历史纪录", "您确定要删除全部历史记录吗？",
                        "确定", "取消", new BaseDialog.OnOkClickListener() {
                    @Override
                    public void onOkClick() {
                        // Restores the limited mode before clearing, so history entered later
                        // starts collapsed again.
                        flSearchRecords.setLimit(true);
                        mRecordsDao.deleteUsernameAllRecords();
                    }
                }, null).show();
            }
        });

        ivClearSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editQuery.setText("");
            }
        });

        // Only onTextChanged acts: the clear icon is visible exactly while the box holds at least
        // one character.
        editQuery.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    ivClearSearch.setVisibility(View.VISIBLE);
                } else {
                    ivClearSearch.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Single reload path for the tags: whenever the DAO reports a change, the history is
        // reread through initsearchData.
        mRecordsDao.setNotifyDataChanged(new RecordsDao.NotifyDataChanged() {
            @Override
            public void notifyDataChanged() {
                initsearchData();

            }
        });

        iv1_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The untrimmed text is checked and stored in history, but the trimmed text is
                // sent; "  tea " is saved as typed and searched as "tea".
                String str = editQuery.getText().toString();
                if (TextUtils.isEmpty(str)) {
                    return;
                } else {
                    mRecordsDao.addRecords(str);
                }
                editQuerydata = editQuery.getText().toString().trim();
                page = 1;
                // Typed searches ask for 10 rows per page.
                pagesize = 10;
                httpSerachData(true);
                llAllhistory.setVisibility(View.GONE);
            }
        });
        editQuery.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts the IME send action or a hardware Enter key.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // A hardware Enter sends both DOWN and UP; only DOWN searches, and UP is
                    // consumed so one press runs one search.
                    if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
                        return true;
                    }
                    String str = editQuery.getText().toString();
                    if (TextUtils.isEmpty(str)) {
                        // Consumes the key even for empty input, so nothing else handles it.
                        return true;
                    } else {
                        mRecordsDao.addRecords(str);
                    }
                    editQuerydata = editQuery.getText().toString().trim();
                    page = 1;
                    pagesize = 10;
                    httpSerachData(true);
                    llAllhistory.setVisibility(View.GONE);
                    return true;
                }
                // Other editor actions are left to the default handling.
                return false;
            }
        });

    }

    /*
     *
     * 讨论详情列表
     * */
    private void initRecyData() {
        linearLayoutManager = new LinearLayoutManager(this);
        recCirclesearch.setLayoutManager(linearLayoutManager);
        // Created with rows while it is still null; data arrives later through setNewData or
        // addData in setData.
        circleDetailsAdapter = new CircleSearchsAdapter(R.layout.iteam_circledetailss, rows);
        recCirclesearch.setAdapter(circleDetailsAdapter);

        // Pull-to-refresh restarts at page 1 with the last keyword and page size, replacing the
        // list.
        swipeLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                httpSerachData(true);
            }
        });
        swipeLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more replaces the list only if page is still 1, meaning no page has been
                // parsed yet; otherwise it appends.
                httpSerachData(page == 1 ? true : false);
            }
        });

        circleDetailsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });


    }

    /**
     * Last parsed response; the field shares its class's name, so calls such as
     * CircleSearchBean.getStatus() below run on this field, while CircleSearchBean.class and the
     * nested type names still refer to the class.
     */
    CircleSearchBean CircleSearchBean;

    /*
     *
     *get讨论详情
     * */
    private void httpSerachData(Boolean isRefresh) {
        // Captures circleId, editQuerydata, page and pagesize as they are at call time; the
        // network call runs on the io scheduler and both callbacks run on the main thread.
        mDisposables.add(RetrofitUtils.getIntance()
                .create(ApiServer.class)
                .getCircleDetailsSearchData(Long.valueOf(circleId), editQuerydata, page, pagesize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(@NonNull ResponseBody responseBody) throws Exception {
                        // The body can be read only once, so it is turned into a string before
                        // parsing; an exception from this consumer other than JsonSyntaxException
                        // is passed by RxJava to the error consumer below.
                        String string = responseBody.string().toString();
                        try {
                            Gson gson = new Gson();
                            CircleSearchBean = gson.fromJson(string, CircleSearchBean.class);
                            // Status 0 carries rows; 401 opens the phone login screen; any other
                            // status only shows the server message.
                            if (CircleSearchBean.getStatus() == 0) {
                                if (CircleSearchBean.getData().getRows().size() > 0) {
                                    rows = CircleSearchBean.getData().getRows();
                                    // Compares this page's row count with the total; with a total
                                    // of 7, a page of 7 rows turns load-more off, while a page of
                                    // 20 out of 45 keeps it on.
                                    if (CircleSearchBean.getData().getRows().size() == CircleSearchBean.getData().getTotal()) {
                                        swipeLayout.setEnableLoadMore(false);
                                    } else {
                                        swipeLayout.setEnableLoadMore(true);
                                    }
                                    setData(isRefresh, (ArrayList<CircleSearchBean.DataBean.RowsBean>) CircleSearchBean.getData().getRows());
                                } else if (CircleSearchBean.getData().getRows().size() <= 0) {
                                    // An empty result sets the empty view and still goes through
                                    // setData, so a refresh clears the list and page still
                                    // advances.
                                    circleDetailsAdapter.setEmptyView(LayoutInflater.from(CircleSearchActivity.this).inflate(R.layout.empty_normal, (ViewGroup) recCirclesearch.getParent(), false));
                                    setData(isRefresh, (ArrayList<CircleSearchBean.DataBean.RowsBean>) CircleSearchBean.getData().getRows());
                                }
                            } else if (CircleSearchBean.getStatus() == 401) {
                                Intent intent = new Intent(CircleSearchActivity.this, PhoneLoginActivity.class);
                                // NEW_TASK together with CLEAR_TASK starts login in a fresh task,
                                // removing this activity and the rest of the back stack.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                ToastUtil.showLong(CircleSearchActivity.this, "" + CircleSearchBean.getMsg());
                            } else {
                                ToastUtil.showLong(CircleSearchActivity.this, "" + CircleSearchBean.getMsg());
                            }


                            // Runs for every parsed response whatever its status, so whichever
                            // gesture started the request stops its indicator.
                            swipeLayout.finishRefresh(true);
                            swipeLayout.finishLoadMore(true);
                        } catch (JsonSyntaxException e) {
                            // Skips the indicators if the view binding has already cleared
                            // swipeLayout.
                            if (swipeLayout != null) {
                                swipeLayout.finishRefresh(false);
                                swipeLayout.finishLoadMore(false);
                            }
                            e.printStackTrace();
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // On a failed request the list and page are left unchanged, so the next
                        // load-more asks for the same page again.
                        if (swipeLayout != null) {
                            swipeLayout.finishRefresh(false);
                            swipeLayout.finishLoadMore(false);
                        }
                        System.out.print(throwable);

                    }
                }));

    }

    private void setData(Boolean isRefresh, ArrayList<CircleSearchBean.DataBean.RowsBean> data) {
        // Advances even for an empty page, so a refresh from page 1 always leaves page at 2.
        page++;
        final int size = data.size();
        // A refresh replaces the adapter data; a load-more appends only a non-empty page.
        if (isRefresh) {
            circleDetailsAdapter.setNewData(data);
        } else {
            if (size > 0) {
                circleDetailsAdapter.addData(data);
            }
        }
        // With pagesize 10, a page of 7 rows counts as the last one, while exactly 10 rows calls
        // loadMoreComplete and allows another request.
        if (size < pagesize) {
            //第一页如果不够一页就不显示没有更多数据布局
            circleDetailsAdapter.loadMoreEnd(isRefresh);
        } else {
            circleDetailsAdapter.loadMoreComplete();

        }
    }


    /*****
     * 搜索历史数据
     ***/
    public void initsearchData() {
        // One DAO read on the io thread emits a single list, which is applied to recordList and
        // the tags on the main thread.
        mDisposables.add(Observable.create(new ObservableOnSubscribe<List<String>>() {
            @Override
            public void subscribe(ObservableEmitter<List<String>> emitter) throws Exception {
                emitter.onNext(mRecordsDao.getRecordsByNumber(DEFAULT_RECORD_NUMBER));
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<String>>() {
                    @Override
                    public void accept(List<String> strings) throws Exception {
                        recordList.clear();
                        // From here the handlers index the DAO's list object, which the adapter is
                        // then given.
                        recordList = strings;
                        // Guards a delivery that arrives while mRecordsAdapter has not been
                        // created yet.
                        if (mRecordsAdapter != null) {
                            mRecordsAdapter.setData(recordList);
                            mRecordsAdapter.notifyDataChanged();
                        }
                    }
                }));
    }

    /**
     * 确认弹窗
     */

    private void showDialog(String strings, DialogInterface.OnClickListener listener) {
        // Plain confirm dialog: the positive button runs the listener and the negative button only
        // dismisses.
        AlertDialog.Builder builder = new AlertDialog.Builder(CircleSearchActivity.this);
        builder.setMessage(strings);
        builder.setPositiveButton("确定", listener);
        builder.setNegativeButton("取消", null);
        builder.create().show();
    }

    @OnClick({R.id.iv_back, R.id.iv1_search})
    public void onViewClicked(View view) {
        // The back icon closes the screen; the search case repeats the icon search steps set up in
        // initSearchhist.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv1_search:
                String str = editQuery.getText().toString();
                if (TextUtils.isEmpty(str)) {
                    return;
                } else {
                    mRecordsDao.addRecords(str);
                }
                editQuerydata = editQuery.getText().toString().trim();
                page = 1;
                pagesize = 10;
                httpSerachData(true);
                llAllhistory.setVisibility(View.GONE);
                break;
        }
    }


    @Override
    protected void onDestroy() {
        // Disposed first, so no pending request or history read reaches the views or the DAO after
        // they are released.
        mDisposables.dispose();
        mRecordsDao.closeDatabase();
        mRecordsDao.removeNotifyDataChanged();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public int getLayout() {
        // Layout resource for this screen; it must contain every id that
        // CircleSearchActivity_ViewBinding looks up as required.
        return R.layout.activity_circle_search;
    }
}
