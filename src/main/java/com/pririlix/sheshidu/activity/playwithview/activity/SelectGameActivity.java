/*
 * Shows a titled list of games fetched from the server's authentication-list request, with a
 * loading dialog up while the request runs. initView sets up the dialog and the title ("选择游戏") and
 * starts the first fetch, and intData gives the RecyclerView a vertical linear layout manager. A
 * shared-preferences flag, isRefreshGameDate, is reset to "false" during setup. If the flag reads
 * "true" when the screen resumes, the list is fetched again and the flag is cleared.
 */
package com.pririlix.sheshidu.activity.playwithview.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pririlix.sheshidu.Dialog.LoadingDialog;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.activity.BaseActivity;
import com.pririlix.sheshidu.activity.playwithview.adapter.SelectGameAdapter;
import com.pririlix.sheshidu.activity.playwithview.bean.SelectGanmeBean;
import com.pririlix.sheshidu.api.ApiServer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

public class SelectGameActivity extends BaseActivity {


    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;

    /**
     * Replaced on every fetch, so a reload starts from an empty list instead of adding to the old
     * rows.
     */
    private SelectGameAdapter selectGameAdapter;
    private LoadingDialog appLoadingDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Connects the annotated fields and the back-click handler to this window's views.
        // baseTitle and recycleview stay null until this has run.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        // Clearing the flag here keeps the first onResume from starting a second fetch on top of
        // the one started below.
        SpUtils.putString(this,"isRefreshGameDate","false");
        appLoadingDialog = new LoadingDialog(this, "Loading...");

        baseTitle.setTextSize(18);
        baseTitle.setText("选择游戏");
        baseTitle.setTextColor(Color.parseColor("#000000"));

        getAuthenticationList();
    }


    @Override
    protected void intData() {
        recycleview.setLayoutManager(new LinearLayoutManager(SelectGameActivity.this));

    }

    /**
     * A new adapter is attached before the request goes out. The list is therefore empty while
     * loading, and rows from an earlier fetch are dropped.
     */
    private void getAuthenticationList() {
        appLoadingDialog.show();
        selectGameAdapter = new SelectGameAdapter(SelectGameActivity.this, R.layout.item_selectganme);
        recycleview.setAdapter(selectGameAdapter);
        // The request runs on an IO thread, and both callbacks run on the main thread, so they can
        // touch the adapter and the dialog directly.
        RetrofitUtils.getIntance().create(ApiServer.class).getAuthenticationList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        try {
                            String response = responseBody.string();
                            SelectGanmeBean selectGanmeBean = new Gson().fromJson(response, SelectGanmeBean.class);
                            // Only status 0 counts as success. Any other status shows the server's
                            // message as a short toast, and appending "" turns a null message into
                            // the text "null".
                            if (selectGanmeBean.getStatus() == 0) {
                                if (selectGanmeBean.getData().size() > 0) {
                                    selectGameAdapter.addData(selectGanmeBean.getData());
                                } else {
                                    // An empty data list shows the all_null layout as the
                                    // adapter's empty view. It is inflated against the
                                    // RecyclerView's parent but not attached to it.
                                    selectGameAdapter.setEmptyView(LayoutInflater.from(SelectGameActivity.this).inflate(R.layout.all_null, (ViewGroup) recycleview.getParent(), false));
                                }
                            } else {
                                ToastUtil.showShort(SelectGameActivity.this, selectGanmeBean.getMsg() + "");
                            }
                            appLoadingDialog.dismiss();
                        } catch (Exception e) {
                            // Parse or read failures are only logged, but the dialog is still
                            // dismissed so it does not stay on screen.
                            e.printStackTrace();
                            appLoadingDialog.dismiss();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed request shows the null_network layout as the empty view instead
                        // of all_null.
                        selectGameAdapter.setEmptyView(LayoutInflater.from(SelectGameActivity.this).inflate(R.layout.null_network, (ViewGroup) recycleview.getParent(), false));
                        appLoadingDialog.dismiss();
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Any exception while reading the flag or reloading is logged and the resume goes on.
            if(SpUtils.getString(this,"isRefreshGameDate").equals("true")){
                getAuthenticationList();
                // The flag is cleared after the reload starts, so each time it is set to "true" it
                // causes one reload.
                SpUtils.putString(this,"isRefreshGameDate","false");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The back image and the back text both just close this screen.
     */
    @OnClick({R.id.base_backimg, R.id.base_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_backimg:
            case R.id.base_back:
                finish();
                break;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_select_game;

    }
}
