/*
 * Shows a community-square screen: a left category list and three swappable right panels (a paged
 * category list, a recommended list and a hot list), each fed by its own Retrofit/RxJava request
 * that parses JSON with Gson on the main thread. Tapping a left row or one of the two header
 * labels picks which SmartRefreshLayout panel is visible and triggers that panel's request. The
 * left list gets two local rows, "推荐" and "热门", in front of the server rows; their fixed ids route
 * taps to the recommend and hot panels, while any other id becomes the category id for the paged
 * list. When the intent carries "chosecommunity" equal to "ture", the screen acts as a picker:
 * tapping a community posts its title and id as a sticky EventBus event and opens MainActivity
 * instead of the detail page. The page counter `page` is one field shared by all four setters, so
 * each path that needs page one resets it before requesting.
 */
package com.pririlix.sheshidu.activity;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.adapter.LeftCommunitySquareAdapter;
import com.pririlix.sheshidu.adapter.RightCommnitySquareAdapter;
import com.pririlix.sheshidu.adapter.SuqareHotdAdapter;
import com.pririlix.sheshidu.adapter.SuqareRecommendAdapter;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.CheckBean;
import com.pririlix.sheshidu.bean.HotBean;
import com.pririlix.sheshidu.bean.LeftClassFyBean;
import com.pririlix.sheshidu.bean.RecommendDataBean;
import com.pririlix.sheshidu.bean.RightClassFyBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 社区广场页面
 * */
public class CommunitySquareActivity extends BaseActivity {

    /**
     * Left column listing categories; its rows are painted selected or unselected by the adapter
     * callback set in leftData().
     */
    @BindView(R.id.leftrec_communitysquare)
    RecyclerView leftrecCommunitysquare;
    /**
     * Paged community list for a chosen category, wrapped by the `smart` refresh layout
     * (swipeLayout).
     */
    @BindView(R.id.rigftrec_communitysquare)
    RecyclerView rigftrecCommunitysquare;
    @BindView(R.id.base_back)
    FrameLayout baseBack;
    @BindView(R.id.base_backimg)
    ImageView baseBackimg;
    @BindView(R.id.base_right)
    TextView baseRight;
    @BindView(R.id.baseright_img)
    ImageView baserightImg;
    @BindView(R.id.baseright_layout)
    FrameLayout baserightLayout;
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.include_id)
    RelativeLayout includeId;
    @BindView(R.id.searchbutton)
    LinearLayout searchbutton;
    /**
     * Left adapter; its row data is the list from leftClassFyBean with the two local rows
     * prepended.
     */
    LeftCommunitySquareAdapter leftCommunitySquareAdapter;
    /**
     * Reassigned by rightData, TuiJianianData and HotData; each RecyclerView keeps the instance it
     * was given, since a LayoutManager can be attached to only one RecyclerView.
     */
    LinearLayoutManager linearLayoutManager;
    RightCommnitySquareAdapter rightCommnitySquareAdapter;
    /**
     * Recommended list, shown inside smarttuijian; it has no paging and refreshes only by pull or
     * by tapping the recommend entries.
     */
    @BindView(R.id.rigftrec_tuijiansquare)
    RecyclerView rigftrecTuijiansquare;
    @BindView(R.id.smarttuijian)
    SmartRefreshLayout smarttuijian;
    /**
     * Hot list, shown inside smarhot; like the recommended list it loads in a single request.
     */
    @BindView(R.id.rigftrec_remensquare)
    RecyclerView rigftrecRemensquare;
    @BindView(R.id.smarhot)
    SmartRefreshLayout smarhot;

    /**
     * Index of the selected left row, or -1 when the fixed recommend header is the active choice;
     * read by the row-binding callback, so every change must be followed by
     * notifyDataSetChanged().
     */
    private int currentPosition = -1;
    LinearLayoutManager linearLayoutManager1;
    @BindView(R.id.tv_leftuijian)
    TextView tvLeftuijian;
    @BindView(R.id.tv_leftcommnitysquare)
    TextView tvLeftcommnitysquare;
    @BindView(R.id.smart)
    SmartRefreshLayout swipeLayout;
    /**
     * Holds only the text view of the most recently bound left row; overwritten on each bind.
     */
    TextView bg;
    /**
     * Shared by the left, paged right, recommend and hot setters, which all increment it after a
     * response.
     */
    int page = 1;//设置加载默认页码为1
    int pagesize = 20;//设置加载默认每页大小为20条记录
    /**
     * Page size for the paged right list; setRightData compares the returned row count with it to
     * tell whether more pages exist.
     */
    int pagesizes = 20;//右边加载数据
    /**
     * Kept so the left click handler can read the tapped row's id by position; replaced on each
     * left response.
     */
    LeftClassFyBean leftClassFyBean;
    RightClassFyBean rightClassFyBean;
    SuqareRecommendAdapter suqareRecommendAdapter;
    RecommendDataBean recommendDataBean;
    SuqareHotdAdapter suqareHotdAdapter;
    HotBean hotBean;

    /**
     * Category id of the last tapped left row, sent by httpRightData; it stays 0 until a row is
     * tapped.
     */
    long id;

    /**
     * Binds the views and sets the title bar; in picker mode the title changes and the "申请社区"
     * button is hidden, so a community cannot be applied for while picking one.
     */
    @Override
    protected void initView() {

        ButterKnife.bind(this);
        baseTitle.setText("社区广场");
        baseRight.setVisibility(View.VISIBLE);
        baseRight.setText("申请社区");
        baseRight.setEnabled(true);
        baseRight.setTextSize(13f);


        // The null check comes first because equals() on a missing extra would throw.
        if (getIntent().getStringExtra("chosecommunity")!=null){
            if (getIntent().getStringExtra("chosecommunity").equals("ture")){
                baseTitle.setText("选择社区");
                baseRight.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds all four lists; the left and recommend lists request data at once, the paged list
     * waits for a category tap and the hot list waits for a tap or pull.
     */
    @Override
    protected void intData() {

        leftData();
        //右侧推荐数据
        TuiJianianData();
        rightData();
        HotData();
        // Opens on the recommend panel, with its header highlighted white to match currentPosition
        // being -1.
        swipeLayout.setVisibility(View.GONE);
        smarhot.setVisibility(View.GONE);
        smarttuijian.setVisibility(View.VISIBLE);
        tvLeftuijian.setBackground(getDrawable(R.color.white));

    }


    /**
     * Sets up the left list, its click routing and row colouring, then requests the first page of
     * categories.
     */
    private void leftData() {

        linearLayoutManager1 = new LinearLayoutManager(this);

        leftrecCommunitysquare.setLayoutManager(linearLayoutManager1);

        leftCommunitySquareAdapter = new LeftCommunitySquareAdapter(this, R.layout.iteam_leftcommnitysquare);

        leftrecCommunitysquare.setAdapter(leftCommunitySquareAdapter);

        leftCommunitySquareAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Stored in the field so later refresh and load-more requests of the paged list
                // keep using this category.
                id = leftClassFyBean.getData().getRows().get(position).getId();

                //记录当前选中position
                currentPosition = position;
                // Repaints every bound row so the callback below recolours the old and new
                // selections.
                leftCommunitySquareAdapter.notifyDataSetChanged();

                // Matches the id given to the locally inserted "推荐" row in httpLeftData, so that
                // row opens the recommend panel rather than a category request.
                if (String.valueOf(leftClassFyBean.getData().getRows().get(position).getId()).equals("20200103")) {
                    httpTuiJian(true);

                    smarttuijian.setVisibility(View.VISIBLE);
                    swipeLayout.setVisibility(View.GONE);
                    smarhot.setVisibility(View.GONE);


                } else if (String.valueOf(leftClassFyBean.getData().getRows().get(position).getId()).equals("20200104")) {
                    httpHot(true);
                    swipeLayout.setVisibility(View.GONE);
                    smarttuijian.setVisibility(View.GONE);
                    smarhot.setVisibility(View.VISIBLE);

                } else {
                    // Reset because `page` is shared; without it the request would ask for
                    // whatever page the last setter left behind, e.g. 3 after two earlier
                    // responses.
                    page = 1;
                    httpRightData(true);
                    // Both header labels go back to the unselected colour, since a regular
                    // category row is now the active choice.
                    tvLeftuijian.setBackground(getDrawable(R.color.violet));
                    tvLeftcommnitysquare.setBackground(getDrawable(R.color.violet));
                    swipeLayout.setVisibility(View.VISIBLE);
                    smarttuijian.setVisibility(View.GONE);
                    smarhot.setVisibility(View.GONE);
                }


            }
        });

        // Runs as each left row is bound and colours it from currentPosition: the selected row is
        // white with black text, all others violet.
        leftCommunitySquareAdapter.setItemSelectedCallBack(new LeftCommunitySquareAdapter.ItemSelectedCallBack() {
            @Override
            public void convert(BaseViewHolder helper, int position) {

                bg = (TextView) helper.getView(R.id.tv_leftcommnitysquare);


                // -1 means no row is selected. In that case the fixed "推荐" header stays
                // highlighted, and every row but the adapter's white first row takes the
                // unselected colours.
                if (currentPosition == -1) {
                    tvLeftuijian.setBackground(getDrawable(R.color.white));
                    // Row 0 is skipped here, so its look is left to the adapter.
                    if (position != 0) {
                        bg.setBackground(getDrawable(R.color.violet));
                        bg.setTextColor(getResources().getColor(R.color.black_text));
                    }
                } else {

                    if (position == currentPosition) {
                        bg.setBackground(getDrawable(R.color.white));

                        bg.setTextColor(getResources().getColor(R.color.black));

                    } else {
                        bg.setBackground(getDrawable(R.color.violet));
                        bg.setTextColor(getResources().getColor(R.color.black_text));
                    }
                }
            }
        });

        // First category request, using the page value at this moment (1 unless a setter has
        // already run).
        httpLeftData(true);

    }


    /**
     * Fetches one page of categories; on success with rows it prepends the two local rows and
     * hands the list to setLeftData, on 401 it sends the user to login, and on other statuses it
     * toasts the server message.
     */
    private void httpLeftData(Boolean isRefresh) {
        RetrofitUtils.getIntance().create(ApiServer.class).getLeftFircleclassifyData(page, pagesize).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody responseBody) throws Exception {

                // OkHttp's string() reads the body stream, so it can be read only once per
                // response.
                String json = responseBody.string().toString();
                Log.e("leftClassFyBeanss", json);

                leftClassFyBean = new Gson().fromJson(json, LeftClassFyBean.class);

                try {

                    if (leftClassFyBean.getStatus() == 0) {

                        // The local rows are added only when the server returns at least one
                        // category; with an empty list the adapter is left as it was.
                        if (leftClassFyBean.getData().getRows().size() > 0) {

                            Log.e("leftClassFyBeans", leftClassFyBean.getMsg());


                            // Local rows put at positions 0 and 1; their ids are the ones the
                            // click handler checks, so changing one here means changing it there
                            // too.
                            LeftClassFyBean.DataBean.RowsBean rowsBean2 = new LeftClassFyBean.DataBean.RowsBean();
                            rowsBean2.setName("推荐");
                            rowsBean2.setId(20200103L);

                            LeftClassFyBean.DataBean.RowsBean rowsBean1 = new LeftClassFyBean.DataBean.RowsBean();
                            rowsBean1.setName("热门");
                            rowsBean1.setId(20200104L);

                            leftClassFyBean.getData().getRows().add(0, rowsBean2);
                            leftClassFyBean.getData().getRows().add(1, rowsBean1);

                            setLeftData(isRefresh, (ArrayList<LeftClassFyBean.DataBean.RowsBean>) leftClassFyBean.getData().getRows());

                        }
                    } else if (leftClassFyBean.getStatus() == 401) {

                        // Clearing the task and starting a new one removes this screen and any
                        // others from the back stack, so back from login cannot return here.
                        Intent intent = new Intent(CommunitySquareActivity.this, PhoneLoginActivity.class);
                        // 设置Activity的启动模式
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                                Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);

                        ToastUtil.showLong(CommunitySquareActivity.this, "" + leftClassFyBean.getMsg());
                    } else {
                        ToastUtil.showLong(CommunitySquareActivity.this, "" + leftClassFyBean.getMsg());
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();

                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {

                // Only timeout and connection failures toast; any other error is just printed.
                if (e instanceof SocketTimeoutException) {//判断超时异常
                    ToastUtil.showShort(CommunitySquareActivity.this, "网络连接超时");


                } else if (e instanceof ConnectException) {//连接异常
                    ToastUtil.showShort(CommunitySquareActivity.this, "服务器无响应");

                }

                System.out.print(e);

            }
        });
    }


    /**
     * Replaces the left list on refresh or appends on load more, and advances `page`; an empty
     * append leaves the list unchanged.
     */
    private void setLeftData(Boolean isRefresh, ArrayList<LeftClassFyBean.DataBean.RowsBean> rows) {
        page++;//页码加1
        int size = rows.size();
        if (isRefresh) {
            leftCommunitySquareAdapter.setNewData(rows);
        } else {
            if (size > 0) {
                leftCommunitySquareAdapter.addData(rows);
            }
        }

    }


    /**
     * Sets up the paged category list: item taps either return the pick or open the detail page,
     * and pull-to-refresh and load-more call httpRightData.
     */
    private void rightData() {

        linearLayoutManager = new LinearLayoutManager(this);

        rigftrecCommunitysquare.setLayoutManager(linearLayoutManager);
        rightCommnitySquareAdapter = new RightCommnitySquareAdapter(R.layout.itam_concern);

        rigftrecCommunitysquare.setAdapter(rightCommnitySquareAdapter);

        rightCommnitySquareAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


                // Picker mode: the sticky post lets a subscriber that registers later, such as the
                // publish screen, still receive the [title, id] pair.
                if (getIntent().getStringExtra("chosecommunity") != null) {
                    if (getIntent().getStringExtra("chosecommunity").equals("ture")) {
                        String title = rightCommnitySquareAdapter.getData().get(position).getTitle();
                        // This local shadows the `id` field, so picking a community never changes
                        // the category sent by httpRightData.
                        long id = rightCommnitySquareAdapter.getData().get(position).getId();//社区id
                        ArrayList<String> mList = new ArrayList<>();
                        mList.add(title);
                        mList.add(String.valueOf(id));
                        EventBus.getDefault().postSticky(mList);
                        //跳转到发布秀文页面

                        Intent intent1 = new Intent(CommunitySquareActivity.this, MainActivity.class);
                        intent1.putExtra("fabu", "fabu");
                        startActivity(intent1);


                    }
                } else {
                    Intent intent = new Intent(CommunitySquareActivity.this, CircleDetailsActivity.class);

                    // The detail screen receives the id as a String under "circleId".
                    intent.putExtra("circleId", String.valueOf(rightCommnitySquareAdapter.getData().get(position).getId()));
                    startActivity(intent);
                    Toast.makeText(CommunitySquareActivity.this, "你点击了第" + position + "条目", Toast.LENGTH_LONG).show();
                }


            }
        });


        swipeLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always goes back to page 1 and replaces the list.
                page = 1;//刷新要恢复初始页
                httpRightData(true);
            }
        });

        swipeLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                boolean isRefresh = false;
                // If `page` is still 1 no page has been set yet, so the load-more result replaces
                // the list instead of appending to it.
                if (page == 1) {
                    isRefresh = true;
                }
                httpRightData(isRefresh);

            }
        });
    }

    /**
     * Requests page `page` of communities in category `id`, `pagesizes` rows per page, then ends
     * whichever refresh or load-more animation is running.
     */
    private void httpRightData(Boolean isRefresh) {


        RetrofitUtils.getIntance().create(ApiServer.class).getRightFircleclassifyData(id, page, pagesizes).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody responseBody) throws Exception {

                String json = responseBody.string().toString();

                try {

                    rightClassFyBean = new Gson().fromJson(json, RightClassFyBean.class);


                    // One branch for a non-empty page and one for an empty one; in both the rows
                    // go through setRightData so `page` advances and an empty refresh clears the
                    // list.
                    if (rightClassFyBean.getData().getRows().size() > 0) {

                        // E.g. total 15 and 15 rows returned: nothing is left, so load-more is
                        // switched off; with total 45 and 20 rows it stays on.
                        if (rightClassFyBean.getData().getRows().size() == rightClassFyBean.getData().getTotal()) {//数据已全部加载，禁止继续加载
                            swipeLayout.setEnableLoadMore(false);
                        } else {
                            swipeLayout.setEnableLoadMore(true);
                        }
                        setRightData(isRefresh, (ArrayList<RightClassFyBean.DataBean.RowsBean>) rightClassFyBean.getData().getRows());

                    } else if (rightClassFyBean.getData().getRows().size() <= 0) {
                        setRightData(isRefresh, (ArrayList<RightClassFyBean.DataBean.RowsBean>) rightClassFyBean.getData().getRows());
                        // The empty view is built with the RecyclerView's parent as layout parent
                        // but not attached, so the adapter can host it.
                        rightCommnitySquareAdapter.setEmptyView(LayoutInflater.from(CommunitySquareActivity.this).inflate(R.layout.empty_normal, (ViewGroup) rigftrecCommunitysquare.getParent(), false));
                    }
                    // Both are ended because the same callback serves a pull-refresh and a
                    // load-more, and either may be in progress.
                    swipeLayout.finishRefresh(true);
                    swipeLayout.finishLoadMore(true);
                } catch (JsonSyntaxException e) {

                    // Failure ends both animations with false so the layout shows the load as
                    // failed.
                    if (swipeLayout != null) {
                        swipeLayout.finishRefresh(false);
                        swipeLayout.finishLoadMore(false);//传入false表示加载失败
                    }

                    e.printStackTrace();

                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {

                if (swipeLayout != null) {
                    swipeLayout.finishRefresh(false);
                    swipeLayout.finishLoadMore(false);//传入false表示加载失败
                }


                System.out.print(e);

            }
        });

    }


    /**
     * Replaces or appends rows, advances `page`, then tells the adapter whether more can follow:
     * e.g. 12 rows with pagesizes 20 means the last page, so loadMoreEnd is called with isRefresh
     * as its hide-footer flag; 20 rows means loadMoreComplete.
     */
    private void setRightData(Boolean isRefresh, ArrayList<RightClassFyBean.DataBean.RowsBean> rows) {
        page++;//页码加1
        int size = rows.size();

        if (isRefresh) {//刷新完了又重新加到1，数据又重新填充了
            rightCommnitySquareAdapter.setNewData(rows);//填充数据
        } else {
            if (size > 0) {
                rightCommnitySquareAdapter.addData(rows);//填充数据
            }

        }
        if (size < pagesizes) {
            rightCommnitySquareAdapter.loadMoreEnd(isRefresh);
        } else {
            rightCommnitySquareAdapter.loadMoreComplete();
        }
    }


    /**
     * Layout resource used by the base activity for this screen.
     */
    @Override
    public int getLayout() {
        return R.layout.activity_community_square;
    }


    /**
     * Click routing for the back button, the two header labels, the search bar and the apply
     * button.
     */
    @OnClick({R.id.base_backimg, R.id.tv_leftuijian, R.id.tv_leftcommnitysquare, R.id.searchbutton, R.id.base_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_backimg:
                finish();
                break;
            case R.id.tv_leftuijian:
                // Setting -1 and repainting clears the left row highlight; the callback then keeps
                // the recommend header white.
                currentPosition = -1;
                leftCommunitySquareAdapter.notifyDataSetChanged();
                // Rebuilds the recommend adapter and listeners and requests fresh data, so each
                // tap also resets that list.
                TuiJianianData();
                leftrecCommunitysquare.setBackground(getDrawable(R.color.violet));
                tvLeftcommnitysquare.setBackground(getDrawable(R.color.violet));
                tvLeftuijian.setBackground(getDrawable(R.color.white));
                smarttuijian.setVisibility(View.VISIBLE);
                swipeLayout.setVisibility(View.GONE);
                smarhot.setVisibility(View.GONE);
                break;

            // This header label opens the hot panel, refreshing the hot list first.
            case R.id.tv_leftcommnitysquare:
                httpHot(true);
                tvLeftcommnitysquare.setBackground(getDrawable(R.color.white));
                leftrecCommunitysquare.setBackground(getDrawable(R.color.violet));
                tvLeftuijian.setBackground(getDrawable(R.color.violet));
                swipeLayout.setVisibility(View.GONE);
                smarttuijian.setVisibility(View.GONE);
                smarhot.setVisibility(View.VISIBLE);
                break;
            case R.id.searchbutton:

                // In picker mode the search screen gets its own flag, "chosecommunity1", so it can
                // carry the picker behaviour on.
                if (getIntent().getStringExtra("chosecommunity")!=null){
                    if (getIntent().getStringExtra("chosecommunity").equals("ture")){
                        Intent intent1 = new Intent(this, SearchActivity.class);
                        intent1.putExtra("chosecommunity1","ture");
                        startActivity(intent1);
                    }

                }else {
                    skipActivity(SearchActivity.class);
                }
                break;

            case R.id.base_right:
                // Asks the server about any earlier application before choosing which screen to
                // open.
                checkApplyCircle();
                break;


        }
    }

    /**
     * Builds the recommend list with a new adapter, pull-to-refresh only, picker-aware item
     * clicks, and loads it immediately.
     */
    private void TuiJianianData() {

        linearLayoutManager = new LinearLayoutManager(this);

        rigftrecTuijiansquare.setLayoutManager(linearLayoutManager);
        suqareRecommendAdapter = new SuqareRecommendAdapter(R.layout.itam_concern);


        smarttuijian.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                httpTuiJian(true);
            }
        });

        // Load-more is off because getRecommendData takes no page arguments and returns the whole
        // list at once.
        smarttuijian.setEnableLoadMore(false);

        rigftrecTuijiansquare.setAdapter(suqareRecommendAdapter);

        suqareRecommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


                if (getIntent().getStringExtra("chosecommunity") != null) {
                    if (getIntent().getStringExtra("chosecommunity").equals("ture")) {
                        // Reads from recommendDataBean by position, so the tap matches the rows of
                        // the last successful response shown in the adapter.
                        String title = recommendDataBean.getData().get(position).getTitle();
                        long id = recommendDataBean.getData().get(position).getId();
                        ArrayList<String> mList = new ArrayList<>();
                        mList.add(title);
                        mList.add(String.valueOf(id));
                        EventBus.getDefault().postSticky(mList);
                        //跳转到发布秀文页面

                        Intent intent1 = new Intent(CommunitySquareActivity.this, MainActivity.class);
                        intent1.putExtra("fabu", "fabu");
                        startActivity(intent1);


                    }
                } else {
                    Intent intent = new Intent(CommunitySquareActivity.this, CircleDetailsActivity.class);

                    intent.putExtra("circleId", String.valueOf(recommendDataBean.getData().get(position).getId()));
                    startActivity(intent);
                    Toast.makeText(CommunitySquareActivity.this, "你点击了第" + position + "条目", Toast.LENGTH_LONG).show();
                }

            }
        });


        httpTuiJian(true);
    }


    /**
     * Loads the recommended communities and ends the pull-refresh animation; isRefresh decides
     * replace or append in setTuijianData.
     */
    private void httpTuiJian(Boolean isRefresh) {

        RetrofitUtils.getIntance().create(ApiServer.class).getRecommendData().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody responseBody) throws Exception {

                String json = responseBody.string().toString();


                try {

                    recommendDataBean = new Gson().fromJson(json, RecommendDataBean.class);


                    //当返回状态为OK时
                    if (recommendDataBean.getStatus() == 0 && recommendDataBean.getData().size() > 0) {
                        //填充数据
                        setTuijianData(isRefresh, (ArrayList<RecommendDataBean.DataBean>) recommendDataBean.getData());
                    } else {

                        // Used for a non-zero status as well as an empty list; an empty refresh
                        // clears old rows, then the empty view is set.
                        setTuijianData(isRefresh, (ArrayList<RecommendDataBean.DataBean>) recommendDataBean.getData());
                        suqareRecommendAdapter.setEmptyView(LayoutInflater.from(CommunitySquareActivity.this).inflate(R.layout.empty_normal, (ViewGroup) rigftrecTuijiansquare.getParent(), false));
                    }

                    smarttuijian.finishRefresh(true);


                } catch (JsonSyntaxException e) {

                    smarttuijian.finishRefresh(false);
                    e.printStackTrace();

                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {

                smarttuijian.finishRefresh(false);
                System.out.print(e);

            }
        });

    }


    /**
     * Same flow as setRightData but compared against `pagesize`; it also advances the shared
     * `page` even though this list is not paged.
     */
    private void setTuijianData(Boolean isRefresh, ArrayList<RecommendDataBean.DataBean> rows) {

        page++;//页码加1
        int size = rows.size();
        if (isRefresh) {
            suqareRecommendAdapter.setNewData(rows);//填充数据
        } else {
            if (size > 0) {
                suqareRecommendAdapter.addData(rows);//填充数据
            }

        }
        if (size < pagesize) {
            suqareRecommendAdapter.loadMoreEnd(isRefresh);
        } else {
            suqareRecommendAdapter.loadMoreComplete();
        }
    }


    /**
     * Sets up the hot list, its pull-to-refresh and item clicks; it does not request data itself,
     * so the list stays empty until httpHot runs.
     */
    private void HotData() {

        linearLayoutManager = new LinearLayoutManager(this);

        rigftrecRemensquare.setLayoutManager(linearLayoutManager);
        suqareHotdAdapter = new SuqareHotdAdapter(R.layout.itam_concern);


        smarhot.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                httpHot(true);
            }
        });

        smarhot.setEnableLoadMore(false);

        rigftrecRemensquare.setAdapter(suqareHotdAdapter);

        suqareHotdAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


                if (getIntent().getStringExtra("chosecommunity") != null) {
                    if (getIntent().getStringExtra("chosecommunity").equals("ture")) {
                        String title = suqareHotdAdapter.getData().get(position).getTitle();
                        long id = suqareHotdAdapter.getData().get(position).getId();
                        ArrayList<String> mList = new ArrayList<>();
                        mList.add(title);
                        mList.add(String.valueOf(id));
                        EventBus.getDefault().postSticky(mList);
                        //跳转到发布秀文页面

                        Intent intent1 = new Intent(CommunitySquareActivity.this, MainActivity.class);
                        intent1.putExtra("fabu", "fabu");
                        startActivity(intent1);


                    }
                } else {
                    Intent intent = new Intent(CommunitySquareActivity.this, CircleDetailsActivity.class);

                    intent.putExtra("circleId", String.valueOf(suqareHotdAdapter.getData().get(position).getId()));
                    startActivity(intent);
                    Toast.makeText(CommunitySquareActivity.this, "你点击了第" + position + "条目", Toast.LENGTH_LONG).show();
                }


            }
        });


    }


    /**
     * Loads the hot communities and ends the pull-refresh animation.
     */
    private void httpHot(Boolean isRefresh) {

        RetrofitUtils.getIntance().create(ApiServer.class).getHotData().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody responseBody) throws Exception {

                String json = responseBody.string().toString();


                try {

                    hotBean = new Gson().fromJson(json, HotBean.class);

                    // With an empty result setHotData is not called, so rows from an earlier load
                    // stay in the adapter and only the empty view is set.
                    if (hotBean.getData().size() > 0) {
                        //填充数据
                        setHotData(isRefresh, (ArrayList<HotBean.DataBean>) hotBean.getData());
                    } else {

                        suqareHotdAdapter.setEmptyView(LayoutInflater.from(CommunitySquareActivity.this).inflate(R.layout.empty_normal, (ViewGroup) rigftrecRemensquare.getParent(), false));
                    }

                    smarhot.finishRefresh(true);


                } catch (JsonSyntaxException e) {

                    smarhot.finishRefresh(false);
                    e.printStackTrace();

                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {

                smarhot.finishRefresh(false);
                System.out.print(e);

            }
        });

    }


    /**
     * Replaces or appends hot rows and signals the end of loading the same way as setTuijianData,
     * comparing with `pagesize`.
     */
    private void setHotData(Boolean isRefresh, ArrayList<HotBean.DataBean> rows) {

        page++;//页码加1
        int size = rows.size();
        if (isRefresh) {
            suqareHotdAdapter.setNewData(rows);//填充数据
        } else {
            if (size > 0) {
                suqareHotdAdapter.addData(rows);//填充数据
            }

        }
        if (size < pagesize) {
            suqareHotdAdapter.loadMoreEnd(isRefresh);
        } else {
            suqareHotdAdapter.loadMoreComplete();
        }
    }

    /**
     * Checks whether the user has already applied for a community: no record opens the application
     * screen, isDisplay 0 opens the under-review screen, and any other isDisplay value opens
     * nothing.
     */
    private void checkApplyCircle() {
        RetrofitUtils.getIntance().create(ApiServer.class).checkedApplyCircle().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody responseBody) throws Exception {

                String json = responseBody.string().toString();

                try {

                    //检查返回值
                    CheckBean checkBean = new Gson().fromJson(json, CheckBean.class);

                    //当返回状态为OK时
                    if (checkBean.getStatus() == 0) {
                        // A null data object with status 0 means no earlier application exists.
                        if (checkBean.getData() == null) {
                            skipActivity(ApplicationCommunityActivity.class);//跳转到申请社区页面
                        } else {
                            if (checkBean.getData().getIsDisplay() == 0) {//社区申请中

                                skipActivity(UnderReviewActivity.class);//跳转至审核中页面

                            }
                        }
                    } else {
                        // A non-zero status only shows the server message; no screen opens.
                        ToastUtil.showShort(CommunitySquareActivity.this, "" + checkBean.getMsg());
                    }

                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {

                // Network errors are printed only; the button gives the user no visible feedback
                // in that case.
                System.out.print(e);

            }
        });
    }

}
