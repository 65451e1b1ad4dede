package com.pririlix.sheshidu.activity;

import android.database.Cursor;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.adapter.ReadPhoneAdapter;
import com.pririlix.sheshidu.adapter.ReadPhoneTwoAdapter;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.NewPhoneListBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 通讯录好友 (from InvitationActivity once READ_CONTACTS is granted): the phone's contacts go to
 * /UserPhone/addContacts; the answer splits them into contacts already on the app (tdata,
 * ReadPhoneAdapter: follow/unfollow) and the others (ydata, ReadPhoneTwoAdapter: SMS invite).
 */
public class MaillistActivity extends BaseActivity {

    @BindView(R.id.base_back)
    FrameLayout baseBack;
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.maillist_recycle)
    RecyclerView maillistRecycle;
    @BindView(R.id.txll)
    LinearLayout txll;
    @BindView(R.id.yaoll_Recycle)
    RecyclerView yaollRecycle;
    @BindView(R.id.yaoll)
    LinearLayout yaoll;
    @BindView(R.id.yaotv)
    TextView yaotv;
    @BindView(R.id.ttv)
    TextView ttv;

    private ReadPhoneAdapter readPhoneAdapter;
    private ReadPhoneTwoAdapter readPhoneTwoAdapter;
    private Disposable uploadDisposable;

    @Override
    public int getLayout() {
        return R.layout.activity_maillist;
    }

    @Override
    protected void initView() {
        baseTitle.setText("通讯录好友");
        maillistRecycle.setLayoutManager(new LinearLayoutManager(this));
        yaollRecycle.setLayoutManager(new LinearLayoutManager(this));
        readPhoneAdapter = new ReadPhoneAdapter(R.layout.item_maillist);
        readPhoneTwoAdapter = new ReadPhoneTwoAdapter(R.layout.item_maillist);
        maillistRecycle.setAdapter(readPhoneAdapter);
        yaollRecycle.setAdapter(readPhoneTwoAdapter);
        txll.setVisibility(View.GONE);
        yaoll.setVisibility(View.GONE);
    }

    @Override
    protected void intData() {
        JSONArray contacts = new JSONArray();
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                    null, null, null);
            while (cursor != null && cursor.moveToNext()) {
                String number = cursor.getString(1);
                if (number == null) {
                    continue;
                }
                contacts.put(new JSONObject()
                        .put("name", cursor.getString(0))
                        .put("phone", number.replaceAll("[^0-9]", "")));
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showShort(this, "读取通讯录失败");
            return;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        uploadDisposable = RetrofitUtils.getIntance().create(ApiServer.class)
                .UserPhone(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), contacts.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        NewPhoneListBean bean = new Gson().fromJson(responseBody.string(), NewPhoneListBean.class);
                        if (bean.getStatus() != 0 || bean.getDatas() == null) {
                            ToastUtil.showShort(mContext, bean.getMsg());
                            return;
                        }
                        if (bean.getDatas().getTdata() != null && !bean.getDatas().getTdata().isEmpty()) {
                            txll.setVisibility(View.VISIBLE);
                            ttv.setText("已加入摄氏度的好友（" + bean.getDatas().getTdata().size() + "）");
                            readPhoneAdapter.setNewData(bean.getDatas().getTdata());
                        }
                        if (bean.getDatas().getYdata() != null && !bean.getDatas().getYdata().isEmpty()) {
                            yaoll.setVisibility(View.VISIBLE);
                            yaotv.setText("邀请好友加入（" + bean.getDatas().getYdata().size() + "）");
                            readPhoneTwoAdapter.setNewData(bean.getDatas().getYdata());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtil.showShort(mContext, "网络请求失败");
                    }
                });
    }

    @OnClick(R.id.base_back)
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        if (uploadDisposable != null) {
            uploadDisposable.dispose();
        }
        super.onDestroy();
    }
}
