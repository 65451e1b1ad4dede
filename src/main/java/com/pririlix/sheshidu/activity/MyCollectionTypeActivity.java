/*
 * Shows the user's list of payment-receiving methods and lets them add one, adjusting the screen
 * to how many entries the server returns. The list adapter is built in intData, and httpData fills
 * it on every onResume, so the list is reloaded whenever the screen comes back to the foreground.
 * One field holds the in-flight request; a new request or onDestroy disposes it. Both add buttons
 * open the same binding screen. When that screen closes, onResume runs again and reloads the list.
 */
package com.pririlix.sheshidu.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.adapter.MyChooseCollectionTypeAdapter;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.MyCollectionTypeBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

//我的收款方式界面
public class MyCollectionTypeActivity extends BaseActivity {

    @BindView(R.id.base_title)
    TextView baseTitle;
    /**
     * Visible whenever the server answered at all, except for an empty list; it then shows either
     * the entries or the adapter's empty view.
     */
    @BindView(R.id.Recycler_Type)
    RecyclerView RecyclerType;
    @BindView(R.id.TvAdd)
    TextView TvAdd;
    /**
     * Prompt area shown only when the server returns an empty list, in place of the list and the
     * TvAdd button.
     */
    @BindView(R.id.LlmastAdd)
    LinearLayout LlmastAdd;
    /**
     * Created in intData; the response callbacks in httpData call setNewData and setEmptyView on
     * it, so it must exist before a response arrives.
     */
    private MyChooseCollectionTypeAdapter myChooseCollectionTypeAdapter;
    /**
     * Hint shown only while two or more entries exist, together with the disabled add button.
     */
    @BindView(R.id.Tv_tishi)
    TextView TvTishi;
    /**
     * Holds the latest request so it can be cancelled by the next httpData call or by onDestroy.
     */
    private Disposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the inflated layout; initView, intData and the response
        // callbacks all read these fields.
        ButterKnife.bind(this);
    }
    @Override
    protected void initView() {
        baseTitle.setTextSize(18);
        baseTitle.setText("我的收款方式");
        baseTitle.setTextColor(Color.parseColor("#000000"));
    }

    @Override
    protected void intData() {
        RecyclerType.setLayoutManager(new LinearLayoutManager(this));
        myChooseCollectionTypeAdapter = new MyChooseCollectionTypeAdapter(R.layout.item_mychoosecolloectiontype,MyCollectionTypeActivity.this);
        RecyclerType.setAdapter(myChooseCollectionTypeAdapter);
    }
    // 接口请求数据
    private void httpData() {
        // Cancels any earlier request still pending, so repeated onResume calls never leave two
        // responses racing to set the same views.
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = RetrofitUtils.getIntance().create(ApiServer.class).selectPayment()
                .subscribeOn(Schedulers.io())//在后台线程中执行请求，减少卡顿现象。
                .observeOn(AndroidSchedulers.mainThread())//在主线程中处理回调
                .subscribe(new Consumer<ResponseBody>() {
                               @Override
                               public void accept(ResponseBody s) throws Exception {
                                   // The body can be read only once, so it is turned into a String
                                   // here before parsing.
                                   String string = s.string().toString();
                                   try {
                                       MyCollectionTypeBean myCollectionTypeBean = new Gson().fromJson(string, MyCollectionTypeBean.class);
                                       // Status 0 means success; any other status falls through to
                                       // the empty view plus a toast of the server message.
                                       if (myCollectionTypeBean.getStatus() == 0) {
                                           // A non-empty list shows the entries and the add
                                           // button; an empty one switches to the prompt area
                                           // instead.
                                           if (myCollectionTypeBean.getData().size()>0){
                                               LlmastAdd.setVisibility(View.GONE);
                                               RecyclerType.setVisibility(View.VISIBLE);
                                               TvAdd.setVisibility(View.VISIBLE);
                                               myChooseCollectionTypeAdapter.setNewData(myCollectionTypeBean.getData());
                                               // At most two entries may be added. With 2 or 3
                                               // entries the button is greyed, disabled and the
                                               // hint appears; with 1 entry it is enabled and the
                                               // hint hidden.
                                               if (myCollectionTypeBean.getData().size() >= 2) {
                                                   TvAdd.setBackground(getResources().getDrawable(R.drawable.follow_btn));
                                                   TvAdd.setEnabled(false);
                                                   TvAdd.setTextColor(getResources().getColor(R.color.blacks));
                                                   TvTishi.setVisibility(View.VISIBLE);
                                               }else {
                                                   TvAdd.setBackground(getResources().getDrawable(R.drawable.login_bg));
                                                   TvAdd.setEnabled(true);
                                                   TvAdd.setTextColor(getResources().getColor(R.color.textBlack));
                                                   TvTishi.setVisibility(View.GONE);
                                               }
                                           }else {
                                               // Empty list: only the prompt area stays visible, so
                                               // the user adds the first method from there.
                                               LlmastAdd.setVisibility(View.VISIBLE);
                                               TvAdd.setVisibility(View.GONE);
                                               RecyclerType.setVisibility(View.GONE);
                                           }

                                       } else {
                                           // Server-side failure keeps the list area visible but
                                           // shows the all_null empty view in it.
                                           RecyclerType.setVisibility(View.VISIBLE);
                                           LlmastAdd.setVisibility(View.GONE);
                                           myChooseCollectionTypeAdapter.setEmptyView(LayoutInflater.from(MyCollectionTypeActivity.this).inflate(R.layout.all_null, (ViewGroup) RecyclerType.getParent(), false));
                                           ToastUtil.showShort(MyCollectionTypeActivity.this, myCollectionTypeBean.getMsg() + "");
                                       }
                                   } catch (JsonSyntaxException e) {
                                       // Malformed JSON is handled like a server failure, except
                                       // the toast shows the parser's message.
                                       e.printStackTrace();
                                       RecyclerType.setVisibility(View.VISIBLE);
                                       LlmastAdd.setVisibility(View.GONE);
                                       myChooseCollectionTypeAdapter.setEmptyView(LayoutInflater.from(MyCollectionTypeActivity.this).inflate(R.layout.all_null, (ViewGroup) RecyclerType.getParent(), false));
                                       ToastUtil.showShort(MyCollectionTypeActivity.this, e.getMessage() + "");
                                   }
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Network or transport errors get the same empty view, with a
                                // fixed failure toast instead of a server message.
                                RecyclerType.setVisibility(View.VISIBLE);
                                LlmastAdd.setVisibility(View.GONE);
                                myChooseCollectionTypeAdapter.setEmptyView(LayoutInflater.from(MyCollectionTypeActivity.this).inflate(R.layout.all_null, (ViewGroup) RecyclerType.getParent(), false));
                                ToastUtil.showShort(MyCollectionTypeActivity.this, "网络请求失败");
                            }
                        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here instead of in intData refreshes the list after the binding screen opened
        // by the add buttons is closed.
        httpData();
    }
    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy stops a late response from touching views of a
        // destroyed screen.
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }
    @OnClick({R.id.base_back, R.id.TvAdd, R.id.TvMastAdd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            // TvAdd under the list and TvMastAdd in the empty prompt both lead to the same binding
            // screen.
            case R.id.TvAdd:
            case R.id.TvMastAdd:
                skipActivity(WalletBindingAlipayActivity.class);
                break;
        }
    }

    @Override
    public int getLayout() {
        // Layout whose views the @BindView and @OnClick ids refer to.
        return R.layout.activity_my_collection_type;
    }
}
