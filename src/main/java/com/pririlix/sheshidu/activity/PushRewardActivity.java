/*
 * Builds and submits a reward task. initView wires the picture grid, the running total, the type
 * list and the agreement link. intData loads the type list. push validates the form, disables the
 * submit button, uploads any pictures, and then calls insert with the returned urls. insert posts
 * the task. The submit button is re-enabled on every failure path and after the insert response,
 * so a rejected task can be retried. The fields below are protected because
 * PushRewardAgainActivity prefills them.
 */
package com.pririlix.sheshidu.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.pririlix.sheshidu.Dialog.CustomDatePickers;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.GlideEngine;
import com.pririlix.sheshidu.Utils.LastInputEditText;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.adapter.PushRewardGridimg1Adapter;
import com.pririlix.sheshidu.api.ApiServer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 发布悬赏: a reward task's type (rewardclassify list), title, app name, description, requirement
 * with example pictures, start and end time, reward per person and number of people. The pictures
 * are uploaded first (rewardtask/upload); the task then goes to rewardtask/insert, with the
 * requirement as [{"Context": text, "ImgUrl": urls}] as the review screens read it. The backend
 * charges the total to the D-coin balance and answers with the outcome.
 */
public class PushRewardActivity extends BaseActivity {

    /**
     * The dropdown of reward types. It starts hidden and is toggled by tapping the type text.
     */
    @BindView(R.id.pick_list)
    ListView pickList;
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.Tv_addBuzhou)
    TextView TvAddBuzhou;
    @BindView(R.id.Et_pushReward_yaoqiu)
    EditText EtPushRewardYaoqiu;
    @BindView(R.id.Recy_pushReward_yaoqiu)
    RecyclerView RecyPushRewardYaoqiu;
    @BindView(R.id.xieyi_check)
    CheckBox xieyiCheck;
    @BindView(R.id.xiyi_tv)
    TextView xiyiTv;
    @BindView(R.id.xieyi)
    LinearLayout xieyi;
    @BindView(R.id.Tv_pushReward_type)
    TextView TvPushRewardType;
    @BindView(R.id.Et_pushReward_title)
    EditText EtPushRewardTitle;
    @BindView(R.id.Et_pushReward_appName)
    EditText EtPushRewardAppName;
    @BindView(R.id.Et_pushReward_miaoshu)
    EditText EtPushRewardMiaoshu;
    @BindView(R.id.Tv_pushReward_time1)
    TextView TvPushRewardTime1;
    @BindView(R.id.Tv_pushReward_time2)
    TextView TvPushRewardTime2;
    @BindView(R.id.Et_pushReward_money1)
    LastInputEditText EtPushRewardMoney1;
    @BindView(R.id.Et_pushReward_people)
    LastInputEditText EtPushRewardPeople;
    @BindView(R.id.Tv_pushReward_fwfei)
    TextView TvPushRewardFwfei;
    @BindView(R.id.Tv_pushReward_fwfeimoney)
    TextView TvPushRewardFwfeimoney;
    @BindView(R.id.Tv_pushreward_push)
    TextView TvPushrewardPush;

    /**
     * Holds the chosen LocalMedia pictures; they are what push uploads.
     */
    protected PushRewardGridimg1Adapter adapter;
    /**
     * Parallel lists filled together in httpClassify, so a row position in pickList indexes both.
     */
    protected final List<Long> classifyIds = new ArrayList<>();
    protected final List<String> classifyNames = new ArrayList<>();
    /**
     * -1 means no type has been chosen yet; push refuses to continue while it is -1.
     */
    protected long classifyId = -1;

    @Override
    public int getLayout() {
        return R.layout.activity_push_reward;
    }

    @Override
    protected void initView() {
        baseTitle.setText("发布悬赏");
        pickList.setVisibility(View.GONE);
        adapter = new PushRewardGridimg1Adapter(this, new PushRewardGridimg1Adapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                pickPictures();
            }
        }, 3);
        // Matches the picker's maxSelectNum(6), so the grid and the gallery agree on the limit.
        adapter.setSelectMax(6);
        adapter.setmOnItemClickListener(new PushRewardGridimg1Adapter.OnItemClicksListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping a thumbnail removes that picture; the whole grid is then redrawn.
                adapter.remove(position);
                adapter.notifyDataSetChanged();
            }
        });
        RecyPushRewardYaoqiu.setLayoutManager(new GridLayoutManager(this, 3));
        RecyPushRewardYaoqiu.setAdapter(adapter);
        // One watcher is shared by the money and people fields, so editing either one recomputes
        // the total.
        TextWatcher sum = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showTotal();
            }
        };
        EtPushRewardMoney1.addTextChangedListener(sum);
        EtPushRewardPeople.addTextChangedListener(sum);
        pickList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is valid for both lists because pickList's adapter is built from
                // classifyNames.
                classifyId = classifyIds.get(position);
                TvPushRewardType.setText(classifyNames.get(position));
                pickList.setVisibility(View.GONE);
            }
        });
        xiyiTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PushRewardActivity.this, BaseWebViewActivity.class)
                        .putExtra("loadsUrls", "https://public.rewards.example/private_policy/ClaimAgreement.html"));
            }
        });
        // The initial call shows 0.00 before anything is typed.
        showTotal();
    }

    @Override
    protected void intData() {
        httpClassify();
    }

    /** Reward per person times people: the amount the task will hold. */
    private void showTotal() {
        // Unparseable text counts as 0: "2.5" and "4" give 10.00, while "2.5" and "" give 0.00.
        double total = number(EtPushRewardMoney1.getText().toString()) * number(EtPushRewardPeople.getText().toString());
        TvPushRewardFwfei.setText("合计");
        // Locale.CHINA fixes the decimal separator to '.' whatever the device locale.
        TvPushRewardFwfeimoney.setText(String.format(Locale.CHINA, "%.2f", total));
    }

    private static double number(String text) {
        try {
            // An empty or malformed value such as "." gives 0, so the watcher never throws while
            // the user is typing.
            return TextUtils.isEmpty(text) ? 0 : Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void httpClassify() {
        RetrofitUtils.getIntance().create(ApiServer.class).rewardclassify()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        JSONObject jsonObject = new JSONObject(responseBody.string());
                        JSONArray data = jsonObject.optJSONArray("data");
                        // A non-zero status or a missing data array leaves any earlier lists in
                        // place and shows nothing.
                        if (jsonObject.optInt("status") != 0 || data == null) {
                            return;
                        }
                        // Clearing first keeps a repeated call from duplicating rows.
                        classifyIds.clear();
                        classifyNames.clear();
                        for (int i = 0; i < data.length(); i++) {
                            JSONObject item = data.getJSONObject(i);
                            // An item without an id throws here; RxJava hands that to the error
                            // consumer, which shows the network-failure toast.
                            classifyIds.add(item.getLong("id"));
                            // Uses names, falls back to name, and gives "" when both are missing.
                            classifyNames.add(item.optString("names", item.optString("name")));
                        }
                        pickList.setAdapter(new ArrayAdapter<>(PushRewardActivity.this, android.R.layout.simple_list_item_1, classifyNames));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtil.showShort(mContext, "网络请求失败");
                    }
                });
    }

    private void pickPictures() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(6)
                .selectionMode(PictureConfig.MULTIPLE)
                .isCamera(true)
                .isCompress(true)
                .selectionData(adapter.getData())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        adapter.setList(result);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    private void pickTime(final TextView target) {
        // Minute precision, the same "yyyy-MM-dd HH:mm" form the picker hands back. The picked
        // string goes into the target unchanged and is sent as is.
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
        CustomDatePickers picker = new CustomDatePickers(this, new CustomDatePickers.ResultHandler() {
            @Override
            public void handle(String time) {
                target.setText(time);
            }
        }, now, "2080-01-01 23:59", now, null);
        picker.setIsLoop(false);
        picker.showSpecificTime(true);
        picker.show(now);
    }

    @OnClick({R.id.Tv_addBuzhou, R.id.Tv_pushReward_type, R.id.Tv_pushReward_time1, R.id.Tv_pushReward_time2, R.id.Tv_pushreward_push, R.id.base_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.Tv_addBuzhou:
                pickPictures();
                break;
            case R.id.Tv_pushReward_type:
                // Toggles the list each time the type text is tapped.
                pickList.setVisibility(pickList.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.Tv_pushReward_time1:
                pickTime(TvPushRewardTime1);
                break;
            case R.id.Tv_pushReward_time2:
                pickTime(TvPushRewardTime2);
                break;
            case R.id.Tv_pushreward_push:
                push();
                break;
        }
    }

    private void push() {
        // Checks run in order and only the first failure is shown. The app name and description
        // are optional. People must be at least 1 and money above 0, so people "0.5" is rejected.
        String message = null;
        if (classifyId == -1) {
            message = "请选择悬赏类型";
        } else if (TextUtils.isEmpty(EtPushRewardTitle.getText().toString().trim())) {
            message = "请输入悬赏标题";
        } else if (TextUtils.isEmpty(EtPushRewardYaoqiu.getText().toString().trim())) {
            message = "请输入任务要求";
        } else if (TextUtils.isEmpty(TvPushRewardTime1.getText()) || TextUtils.isEmpty(TvPushRewardTime2.getText())) {
            message = "请选择开始和结束时间";
        } else if (number(EtPushRewardMoney1.getText().toString()) <= 0 || number(EtPushRewardPeople.getText().toString()) < 1) {
            message = "请输入悬赏金额和人数";
        } else if (!xieyiCheck.isChecked()) {
            message = "请阅读并同意悬赏协议";
        }
        if (message != null) {
            ToastUtil.showShort(this, message);
            return;
        }
        // Disabled to prevent a second submission; every failure path below and the insert
        // response turn it back on.
        TvPushrewardPush.setEnabled(false);
        List<LocalMedia> pictures = adapter.getData();
        if (pictures.isEmpty()) {
            // With no pictures the upload is skipped and ImgUrl is sent as "".
            insert("");
            return;
        }
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (LocalMedia media : pictures) {
            // The compressed file is preferred because the picker runs with isCompress(true).
            File file = new File(media.isCompressed() ? media.getCompressPath() : media.getPath());
            // Every picture goes in a part with the same name, "file".
            builder.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        }
        RetrofitUtils.getIntance().create(ApiServer.class).rewardtaskUploads(builder.build().parts())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        JSONObject jsonObject = new JSONObject(responseBody.string());
                        if (jsonObject.optInt("status") == 0) {
                            // The upload's data string is passed unchanged as ImgUrl.
                            insert(jsonObject.optString("data"));
                        } else {
                            TvPushrewardPush.setEnabled(true);
                            ToastUtil.showShort(mContext, jsonObject.optString("msg"));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        TvPushrewardPush.setEnabled(true);
                        ToastUtil.showShort(mContext, "图片上传失败");
                    }
                });
    }

    private void insert(String imgUrls) {
        String json = "";
        try {
            JSONObject requirement = new JSONObject();
            requirement.put("Context", EtPushRewardYaoqiu.getText().toString().trim());
            requirement.put("ImgUrl", imgUrls);
            JSONObject task = new JSONObject();
            task.put("classifyId", classifyId);
            task.put("title", EtPushRewardTitle.getText().toString().trim());
            task.put("appName", EtPushRewardAppName.getText().toString().trim());
            task.put("describe", EtPushRewardMiaoshu.getText().toString().trim());
            // taskRequirement is a JSON array stored as a string inside the task object, so it
            // travels escaped. PushRewardAgainActivity strips backslashes before parsing it.
            task.put("taskRequirement", new JSONArray().put(requirement).toString());
            task.put("startTime", TvPushRewardTime1.getText().toString());
            task.put("endTime", TvPushRewardTime2.getText().toString());
            task.put("money", number(EtPushRewardMoney1.getText().toString()));
            // People is truncated to an int, so "3.7" is sent as 3. The check in push keeps it at
            // least 1.
            task.put("number", (int) number(EtPushRewardPeople.getText().toString()));
            json = task.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        RetrofitUtils.getIntance().create(ApiServer.class)
                .rewardtasInsert(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        // Re-enabled whatever the outcome. Only status 0 closes the screen, so a
                        // rejected task can be edited and sent again.
                        TvPushrewardPush.setEnabled(true);
                        JSONObject jsonObject = new JSONObject(responseBody.string());
                        ToastUtil.showShort(mContext, jsonObject.optString("msg"));
                        if (jsonObject.optInt("status") == 0) {
                            finish();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        TvPushrewardPush.setEnabled(true);
                        ToastUtil.showShort(mContext, "网络请求失败");
                    }
                });
    }
}
