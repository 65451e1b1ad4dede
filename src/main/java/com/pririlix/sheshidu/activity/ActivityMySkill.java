/*
 * Shows the signed-in user's skill list in a vertical RecyclerView, loaded from
 * ApiServer.getPlayWithListByUserId. initView sets the "myskillIsRefresh" preference to "false",
 * sets up the title and list, and loads the list once. onResume reloads only while that preference
 * reads "true", then sets it back to "false", so any code that sets it to "true" before this
 * screen resumes gets exactly one reload. Each response is parsed with Gson into MySkillBean on
 * the main thread and turned into rows, an empty view or a toast. The application button opens
 * SelectGameActivity.
 */
package com.pririlix.sheshidu.activity;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.activity.playwithview.activity.SelectGameActivity;
import com.pririlix.sheshidu.adapter.MySkillAdapter;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.MySkillBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

public class ActivityMySkill extends BaseActivity {


    @BindView(R.id.base_back)
    FrameLayout baseBack;
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.baseright_img)
    ImageView baserightImg;
    @BindView(R.id.myskill_recycleview)
    RecyclerView myskillRecycleview;
    /**
     * Replaced by a new instance on every load, so it always holds only the rows of the latest
     * response.
     */
    private MySkillAdapter mySkillAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches the @BindView fields and the @OnClick handler to views in this activity's
        // window, using ActivityMySkill_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_myskill;
    }

    @Override
    protected void initView() {
        // Cleared here because this method already loads the list, so a leftover "true" does not
        // make onResume fetch it a second time.
        SpUtils.putString(this, "myskillIsRefresh","false");
        baseTitle.setTextSize(18);
        baseTitle.setText("我的技能");
        baseTitle.setTextColor(Color.parseColor("#000000"));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        myskillRecycleview.setLayoutManager(linearLayoutManager);
        // Gives the first row a 20px top gap.
        myskillRecycleview.addItemDecoration(new TLeaveItemDivider());
        getPlayWithListByUserId();
    }
    /**
     * Builds and installs a fresh adapter before requesting, so a reload from onResume replaces
     * the old rows instead of appending to them.
     */
    private void getPlayWithListByUserId(){
        mySkillAdapter = new MySkillAdapter(R.layout.item_myskill_layout);
        myskillRecycleview.setAdapter(mySkillAdapter);

        // The request runs on the io scheduler and the callbacks run on the main thread, because
        // both callbacks change the adapter and inflate views.
        RetrofitUtils.getIntance().create(ApiServer.class)
                .getPlayWithListByUserId()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        try {
                            // Any exception while parsing or handling the body is printed and
                            // the null_network empty view is shown.
                            MySkillBean mySkillBean = new Gson().fromJson(responseBody.string(), MySkillBean.class);
                            // Status 0 is the only value treated as success; any other status
                            // shows the server's msg in a toast, and the list is left as it is.
                            if (mySkillBean.getStatus() == 0) {
                                if (mySkillBean.getData() !=null) {
                                    if (mySkillBean.getData().size() > 0) {
                                        mySkillAdapter.addData(mySkillBean.getData());
                                    } else {
                                        // The empty layout is inflated against the RecyclerView's
                                        // parent with attachToRoot false, so it gets the parent's
                                        // layout params but stays owned by the adapter.
                                        mySkillAdapter.setEmptyView(LayoutInflater.from(ActivityMySkill.this).inflate(R.layout.all_null, (ViewGroup) myskillRecycleview.getParent(), false));
                                    }
                                } else {
                                    mySkillAdapter.setEmptyView(LayoutInflater.from(ActivityMySkill.this).inflate(R.layout.all_null, (ViewGroup) myskillRecycleview.getParent(), false));
                                }
                            }else {
                                ToastUtil.showShort(ActivityMySkill.this, mySkillBean.getMsg());
                            }
                        } catch (Exception e){
                            e.printStackTrace();
                            // Reached when the body can't be read or parsed, or when handling it
                            // throws, for example when getData succeeds but the adapter call
                            // fails.
                            mySkillAdapter.setEmptyView(LayoutInflater.from(ActivityMySkill.this).inflate(R.layout.null_network, (ViewGroup) myskillRecycleview.getParent(), false));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network or stream errors end here. The empty view shown is the
                        // null_network layout, not all_null.
                        System.out.print(throwable);
                        mySkillAdapter.setEmptyView(LayoutInflater.from(ActivityMySkill.this).inflate(R.layout.null_network, (ViewGroup) myskillRecycleview.getParent(), false));
                    }
                });
    }


    @Override
    protected void intData() {


    }


    @OnClick({R.id.base_back, R.id.baseright_img, R.id.myskill_Application})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.myskill_Application:
                skipActivity(SelectGameActivity.class);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        String s = SpUtils.getString(this, "myskillIsRefresh");
        // Only the exact string "true" triggers a reload. The flag is reset right after, so later
        // resumes don't refetch until it is set again.
        if (s.equals("true")){
            getPlayWithListByUserId();
            SpUtils.putString(this, "myskillIsRefresh","false");
        }
    }

    private class TLeaveItemDivider extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Checks the adapter position, not the child index, so only the first data row gets
            // the 20px top offset. The last row gets a bottom offset of 0.
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = 20;
            } else if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
                outRect.bottom = 0;
            } else if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = 20;
            }
        }
    }
}
