/*
 * Shows a horizontal strip of game categories above a paged, vertical list of players, with
 * pull-to-refresh, load-more and a right-side filter popup. initData wires the adapters and
 * listeners and then calls httpGameName, which loads the categories and, on success, requests the
 * first page through httpPlayWith(true). The fields selected, page and gameNames are shared by
 * every callback: each reload path sets page to 1 before calling httpPlayWith, and only a
 * successful response advances it. Only one list request is kept alive, because each new request
 * disposes the previous one.
 */
package com.pririlix.sheshidu.fragment;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririlix.sheshidu.Dialog.PopupWindowRight;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.HomeRetrofitUtils;
import com.pririlix.sheshidu.adapter.GameNameAdapter;
import com.pririlix.sheshidu.adapter.GameNameDataAdapter;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.GameDataBean;
import com.pririlix.sheshidu.bean.GameNameBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * "陪玩" tab of the community centre: game categories on top (GameNameAdapter), the players of the
 * chosen category below (GameNameDataAdapter, rows open OtherGameDetailsActivity) and the right
 * filter panel (PopupWindowRight). Lists come from getPlayWithClassName / getPlayWithFiltrate.
 */
public class PlayWithFragment extends MyFragments {

    @BindView(R.id.playwith_banner)
    Banner playwithBanner;
    @BindView(R.id.playwith_recycle)
    RecyclerView playwithRecycle;
    @BindView(R.id.playwith_screen)
    LinearLayout playwithScreen;
    @BindView(R.id.playwith_gamerecyle)
    RecyclerView playwithGamerecyle;
    @BindView(R.id.drawer_layout)
    LinearLayout drawerLayout;
    /**
     * Shows an animated GIF, loaded in initData.
     */
    @BindView(R.id.resh_img)
    ImageView reshImg;
    @BindView(R.id.playwith_smart)
    SmartRefreshLayout playwithSmart;

    private GameNameAdapter gameNameAdapter;
    private GameNameDataAdapter gameNameDataAdapter;
    private PopupWindowRight popupWindowRight;
    /**
     * The same list instance is handed to GameNameAdapter and refilled in place by httpGameName;
     * httpPlayWith reads the chosen category's id from it by index.
     */
    private final List<GameNameBean.DataBean> gameNames = new ArrayList<>();
    /** Index of the chosen category; the category names come from the server. */
    private int selected = 0;
    /**
     * The next page to request. It is reset to 1 on every reload and incremented only after a
     * successful, status-0 response.
     */
    private int page = 1;
    /**
     * A response with fewer rows than this marks the end of the list.
     */
    private final int pageSize = 15;
    /**
     * Holds the in-flight list request so that a newer request can dispose it, and an older
     * response can then no longer replace or append rows.
     */
    private Disposable playWithRequest;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_playwith;
    }

    @Override
    protected void initData(View view) {
        Glide.with(mContext).asGif().load(R.drawable.refersh_ssd).into(reshImg);
        playwithBanner.setVisibility(View.GONE);
        // Horizontal, so the categories scroll sideways as a strip.
        playwithGamerecyle.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        gameNameAdapter = new GameNameAdapter(R.layout.item_gamename, gameNames);
        gameNameAdapter.setItemSelectedCallBack(new GameNameAdapter.ItemSelectedCallBack() {
            @Override
            public void convert(BaseViewHolder helper, final int position) {
                // Selection is not stored per item; it is recomputed on every bind by comparing
                // position with selected.
                helper.getView(R.id.itme_gamename).setSelected(position == selected);
                TextView name = helper.getView(R.id.itme_gamename);
                name.setBackground(mContext.getDrawable(position == selected ? R.drawable.play_game_t : R.drawable.play_game_f));
                name.setTypeface(Typeface.defaultFromStyle(position == selected ? Typeface.BOLD : Typeface.NORMAL));
                helper.getView(R.id.itme_gamename).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // selected must be set before httpPlayWith, which reads
                        // gameNames.get(selected). notifyDataSetChanged then rebinds every chip so
                        // the old one is drawn unselected. Resetting page and passing true
                        // replaces the list with the new category's first page.
                        selected = position;
                        gameNameAdapter.notifyDataSetChanged();
                        page = 1;
                        httpPlayWith(true);
                    }
                });
            }
        });
        playwithGamerecyle.setAdapter(gameNameAdapter);

        playwithRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        gameNameDataAdapter = new GameNameDataAdapter(getActivity(), R.layout.item_gamedata);
        gameNameDataAdapter.setItemClickCallBack(new GameNameDataAdapter.ItemClickCallBack() {
            @Override
            public void convert(int type, ImageView play, ImageView pause) {
            }
        });
        playwithRecycle.setAdapter(gameNameDataAdapter);

        playwithSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                httpPlayWith(true);
            }
        });
        playwithSmart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page == 1 means no page has loaded yet, so the result replaces the list instead
                // of appending to it. For example, if the first request failed, page stays 1 and
                // load-more fetches page 1 as a refresh.
                httpPlayWith(page == 1);
            }
        });
        playwithScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup is built on each click. Its confirm listener closes it and reloads
                // from page 1.
                popupWindowRight = new PopupWindowRight(getActivity(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindowRight.dismiss();
                        page = 1;
                        httpPlayWith(true);
                    }
                });
                popupWindowRight.showAtLocation(drawerLayout, Gravity.RIGHT, 0, 0);
            }
        });
        // Only the categories are requested here; the first player list follows from
        // httpGameName's success handler.
        httpGameName();
    }

    /** The categories; the players of the first one load once they are known. */
    private void httpGameName() {
        // The request runs on the io scheduler and its result is delivered on the main thread,
        // where the adapter is updated. On failure the error is only printed and no list request
        // follows.
        HomeRetrofitUtils.getIntance().create(ApiServer.class).getPlayWithClassName()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GameNameBean>() {
                    @Override
                    public void accept(GameNameBean gameNameBean) throws Exception {
                        // Clearing first keeps the strip from accumulating categories; when data
                        // is null the strip ends up empty.
                        gameNames.clear();
                        if (gameNameBean.getData() != null) {
                            gameNames.addAll(gameNameBean.getData());
                        }
                        gameNameAdapter.setNewData(gameNames);
                        httpPlayWith(true);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Builds a JSON body from the category, page and page size, replaces any pending request, and
     * on success either replaces or appends rows and advances page.
     */
    private void httpPlayWith(final boolean isRefresh) {
        JSONObject jsonObject = new JSONObject();
        try {
            // If the categories are not loaded, or selected is out of range, classifyId is left
            // out of the body.
            if (selected < gameNames.size()) {
                jsonObject.put("classifyId", gameNames.get(selected).getId());
            }
            jsonObject.put("page", page);
            jsonObject.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sent as a JSON body with UTF-8 encoding.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        if (playWithRequest != null) {
            playWithRequest.dispose();
        }
        playWithRequest = HomeRetrofitUtils.getIntance().create(ApiServer.class).getPlayWithFiltrate(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GameDataBean>() {
                    @Override
                    public void accept(GameDataBean gameDataBean) throws Exception {
                        // The same handler serves both pull-to-refresh and load-more, so both
                        // indicators are finished.
                        playwithSmart.finishRefresh(true);
                        playwithSmart.finishLoadMore(true);
                        // Returning before page++ leaves page unchanged, so the same page is
                        // requested next time.
                        if (gameDataBean.getStatus() != 0 || gameDataBean.getData() == null) {
                            return;
                        }
                        List<GameDataBean.DataBean.RowsBean> rows = gameDataBean.getData().getRows();
                        if (isRefresh) {
                            gameNameDataAdapter.setNewData(rows);
                            // A new first page clears the no-more-data state an earlier short list left.
                            playwithSmart.setNoMoreData(false);
                        } else {
                            gameNameDataAdapter.addData(rows);
                        }
                        // For example, a refresh of page 1 that returns 15 rows sets page to 2,
                        // and the next load-more requests page 2 and appends it.
                        page++;
                        // For example, 9 rows, or null rows, on any page ends loading with no more
                        // data.
                        if (rows == null || rows.size() < pageSize) {
                            playwithSmart.finishLoadMoreWithNoMoreData();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failure stops both indicators and leaves page and the shown rows
                        // unchanged.
                        playwithSmart.finishRefresh(false);
                        playwithSmart.finishLoadMore(false);
                    }
                });
    }
}
