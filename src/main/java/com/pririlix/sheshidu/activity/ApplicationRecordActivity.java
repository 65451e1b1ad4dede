/*
 * Lists the user's circle applications. initView only wires the title and back button. intData
 * builds the list, fetches the records off the main thread and applies them on it. The raw body is
 * read with org.json for status and msg, and only the "data" array is handed to Gson.
 */
package com.pririlix.sheshidu.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.adapter.ApplicationRecordAdapter;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.ApplicationRecordBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 申请记录: the user's circle applications (/circleapplys/selectById), one row each through
 * ApplicationRecordAdapter.
 */
public class ApplicationRecordActivity extends BaseActivity {

    @Override
    public int getLayout() {
        return R.layout.activity_application_record;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.base_title)).setText("申请记录");
        findViewById(R.id.base_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void intData() {
        // Kept final because the response callback uses it to find the parent for the empty view.
        final RecyclerView recycle = findViewById(R.id.record_recycle);
        recycle.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is attached before the request, so the callback only has to replace its
        // rows.
        final ApplicationRecordAdapter adapter = new ApplicationRecordAdapter(this, R.layout.item_application_record);
        recycle.setAdapter(adapter);
        RetrofitUtils.getIntance().create(ApiServer.class).getApplyRecordData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        // The response body can be read only once, so its text is parsed a single
                        // time into this object.
                        JSONObject jsonObject = new JSONObject(responseBody.string());
                        JSONArray data = jsonObject.optJSONArray("data");
                        // A non-zero status or a missing "data" array shows the server's msg and
                        // leaves the list as it is.
                        if (jsonObject.optInt("status") != 0 || data == null) {
                            ToastUtil.showShort(mContext, jsonObject.optString("msg"));
                            return;
                        }
                        // A TypeToken is needed because Gson cannot learn the element type of a
                        // generic List from the class alone.
                        List<ApplicationRecordBean.DataBean> rows = new Gson().fromJson(data.toString(),
                                new TypeToken<List<ApplicationRecordBean.DataBean>>() {
                                }.getType());
                        adapter.setNewData(rows);
                        // The empty view is set only when the server returned zero rows. It is
                        // inflated against the recycler's parent for layout params but not
                        // attached to it.
                        if (rows.isEmpty()) {
                            adapter.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.all_null, (ViewGroup) recycle.getParent(), false));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // In RxJava 2, exceptions thrown inside the success consumer, such as
                        // malformed JSON, also arrive here and show the same network message.
                        ToastUtil.showShort(mContext, "网络请求失败");
                    }
                });
    }
}
