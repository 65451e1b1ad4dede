/*
 * Reuses the parent's form and its push flow. It retitles the screen and, after the parent starts
 * its type request, fetches the earlier task by id to fill the fields. Without the PushrewardId
 * extra it behaves as a blank new reward form. Only the type, texts, first requirement text, money
 * and people are restored. Times and pictures stay empty, so push's checks still require new
 * times.
 */
package com.pririlix.sheshidu.activity;

import android.text.TextUtils;

import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.api.ApiServer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 重新发布悬赏 (from "my rewards", extra "PushrewardId"): the publish form of PushRewardActivity,
 * prefilled from secondReleaseRewardTask with the earlier task's type, texts, requirement, reward
 * and number of people. Times and pictures are chosen again; publishing is the same request.
 */
public class PushRewardAgainActivity extends PushRewardActivity {

    @Override
    protected void initView() {
        super.initView();
        baseTitle.setText("重新发布");
    }

    @Override
    protected void intData() {
        super.intData();
        // Read as a plain Object so both numeric and string extras work. String.valueOf then
        // parseLong turns either into a long, and non-numeric text throws NumberFormatException
        // here.
        Object id = getIntent().getExtras() == null ? null : getIntent().getExtras().get("PushrewardId");
        if (id == null) {
            return;
        }
        RetrofitUtils.getIntance().create(ApiServer.class).secondReleaseRewardTask(Long.parseLong(String.valueOf(id)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        JSONObject jsonObject = new JSONObject(responseBody.string());
                        JSONObject data = jsonObject.optJSONObject("data");
                        if (jsonObject.optInt("status") != 0 || data == null) {
                            // On a failed lookup the server's msg is shown and the form stays
                            // blank.
                            ToastUtil.showShort(mContext, jsonObject.optString("msg"));
                            return;
                        }
                        // Sets the type id directly, so push passes the type check without a new
                        // pick. A missing classifyId yields -1, which leaves the type unchosen.
                        classifyId = data.optLong("classifyId", -1);
                        TvPushRewardType.setText(data.optString("classifyName"));
                        EtPushRewardTitle.setText(data.optString("title"));
                        EtPushRewardAppName.setText(data.optString("appName"));
                        EtPushRewardMiaoshu.setText(data.optString("describe"));
                        String requirement = data.optString("taskRequirement");
                        if (!TextUtils.isEmpty(requirement)) {
                            // Backslashes are removed because the stored requirement arrives
                            // escaped. Only the first element's Context is restored; its ImgUrl is
                            // ignored.
                            JSONArray array = new JSONArray(requirement.replaceAll("\\\\", ""));
                            if (array.length() > 0) {
                                EtPushRewardYaoqiu.setText(array.getJSONObject(0).optString("Context"));
                            }
                        }
                        // setText fires the shared watcher, so the total refreshes from these
                        // values.
                        EtPushRewardMoney1.setText(data.optString("money"));
                        EtPushRewardPeople.setText(data.optString("number"));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtil.showShort(mContext, "网络请求失败");
                    }
                });
    }
}
