package com.pririlix.sheshidu.activity;

import android.content.Intent;
import android.graphics.Color;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.bumptech.glide.Glide;
import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.NineGridImage.ninegrild.GlideImageLoader;
import com.pririlix.sheshidu.Utils.NineGridImage.ninegrild.NineGirdImageContainer;
import com.pririlix.sheshidu.Utils.NineGridImage.ninegrild.NineGridView;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.NineGridBean;
import com.pririlix.sheshidu.bean.RewardDetailsBean;
import com.pririlix.sheshidu.bean.RewardReviewDetailsBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 审核详情 of a submitted reward answer (from the "to review" list, extra "rewardTrevId"): the
 * task's requirement and example pictures, the taker's answer and pictures, as
 * AdoptionDetailsActivity shows a reviewed one, plus pass (auditPass) and reject with a reason
 * (auditFail).
 */
public class ReviewDetailsActivity extends BaseActivity {

    /**
     * Views injected by ButterKnife.bind in onCreate; they stay null until that call and after
     * unbind.
     */
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.ReviewDetails_request)
    TextView ReviewDetailsRequest;
    @BindView(R.id.ReviewDetails_shilitu)
    TextView ReviewDetailsShilitu;
    @BindView(R.id.ReviewDetails_imags)
    NineGridView ReviewDetailsImags;
    @BindView(R.id.ReviewDetails_name)
    TextView ReviewDetailsName;
    @BindView(R.id.ReviewDetails_hard)
    CircleImageView ReviewDetailsHard;
    @BindView(R.id.ReviewDetailsresult_request)
    TextView ReviewDetailsresultRequest;
    @BindView(R.id.ReviewDetailsresult_imags)
    NineGridView ReviewDetailsresultImags;
    @BindView(R.id.tv_days)
    TextView tvDays;
    @BindView(R.id.tv_hours)
    TextView tvHours;
    @BindView(R.id.tv_minutes)
    TextView tvMinutes;
    @BindView(R.id.tv_seconds)
    TextView tvSeconds;
    @BindView(R.id.days)
    LinearLayout days;

    /**
     * Defaults to 0 when the extra is absent, and 0 is still sent as the request id.
     */
    private long rewardTrevId;//审核任务id
    /**
     * Assigned only when the response status is 0.
     */
    private RewardReviewDetailsBean.DataBean data;

    @Override
    public int getLayout() {
        return R.layout.activity_review_details;
    }

    @Override
    protected void intData() {

    }

    @Override
    protected void initView() {
        baseTitle.setTextSize(18);
        baseTitle.setText("审核详情");
        baseTitle.setTextColor(Color.parseColor("#000000"));
        rewardTrevId = getIntent().getLongExtra("rewardTrevId", 0);
        // No review deadline comes with the details, so the countdown row stays hidden.
        days.setVisibility(View.GONE);
        httpdata(rewardTrevId);//获取审核详情数据接口
    }

    //获取审核详情数据接口
    private void httpdata(long id) {
        RetrofitUtils.getIntance().create(ApiServer.class).getauditDetails(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RewardReviewDetailsBean>() {
                    @Override
                    public void accept(RewardReviewDetailsBean reward1) throws Exception {
                        try {
                            String msg = reward1.getMsg();
                            final int status = reward1.getStatus();
                            if (status == 0) {
                                data = reward1.getData();
                                String avatarUrl = data.getAvatarUrl();
                                // avatarUrl may hold several comma-separated URLs, and only the
                                // first is loaded. Without a comma, split returns the whole
                                // string. A null avatarUrl throws here.
                                String[] split = avatarUrl.split(",");
                                String firstUrl = split[0];
                                Glide.with(mContext).load(firstUrl).error(R.mipmap.icon_default_imag).into(ReviewDetailsHard);
                                ReviewDetailsName.setText(data.getNickName());
                                String taskRequirement1 = data.getTaskRequirement();//报文
                                // Strips every backslash, including any inside values, so escaped
                                // JSON parses. For example [{\"Context\":\"a\"}] becomes
                                // [{"Context":"a"}].
                                final String taskRequirement = taskRequirement1.replaceAll("\\\\", "");
                                JSONObject jsonObject = null;
                                // The requirement must be a JSON array whose first element is an
                                // object with both Context and ImgUrl keys. Only that element is
                                // used, and getString throws if a key is missing.
                                JSONArray jsonArray = new JSONArray(taskRequirement);
                                jsonObject = jsonArray.length() > 0 ? (JSONObject) jsonArray.get(0) : new JSONObject().put("Context", "").put("ImgUrl", "");
                                RewardDetailsBean taskRequirementTx = new RewardDetailsBean();

                                taskRequirementTx.setContext(jsonObject.getString("Context"));
                                taskRequirementTx.setImgUrl(jsonObject.getString("ImgUrl"));

                                ReviewDetailsRequest.setText(taskRequirementTx.getContext());


                                if (taskRequirementTx.getImgUrl() != null && taskRequirementTx.getImgUrl().length() > 0) {
                                    showImages(ReviewDetailsImags, taskRequirementTx.getImgUrl());
                                } else {
                                    // With no example images, the example-image label is hidden
                                    // together with the grid.
                                    ReviewDetailsImags.setVisibility(View.GONE);
                                    ReviewDetailsShilitu.setVisibility(View.GONE);
                                }
                                ReviewDetailsresultRequest.setText(data.getAnswer());
                                // Same rules as the example images, applied to the submitted
                                // answer. Here there is no label to hide when the list is empty.
                                if (data.getUrls()!=null&&data.getUrls().length()>0) {
                                    showImages(ReviewDetailsresultImags, data.getUrls());
                                } else {
                                    ReviewDetailsresultImags.setVisibility(View.GONE);

                                }
                            } else if (status == 401) {
                                // 401 clears the stored token. NEW_TASK|CLEAR_TASK then restarts
                                // MainActivity on an empty back stack, so Back cannot return here.
                                SpUtils.putString(ReviewDetailsActivity.this, "token", "");
                                Intent intent = new Intent(
                                        ReviewDetailsActivity.this, MainActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                ToastUtil.showShort(ReviewDetailsActivity.this, msg);

                            } else {
                                ToastUtil.showShort(ReviewDetailsActivity.this, msg);
                            }
                        } catch (JsonSyntaxException e) {
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Failures are printed and reported to the user; the screen stays unfilled.
                        System.out.print(throwable);
                        ToastUtil.showShort(ReviewDetailsActivity.this, "网络请求失败");
                    }
                });
    }

    @OnClick({R.id.base_back, R.id.ReviewDetails_no, R.id.ReviewDetails_yes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.ReviewDetails_yes:
                audit(RetrofitUtils.getIntance().create(ApiServer.class).getauditPass(rewardTrevId));
                break;
            case R.id.ReviewDetails_no:
                final EditText reason = new EditText(this);
                reason.setHint("请输入驳回原因");
                new AlertDialog.Builder(this).setTitle("驳回").setView(reason)
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String json = "";
                                try {
                                    json = new JSONObject().put("id", rewardTrevId).put("reason", reason.getText().toString().trim()).toString();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                audit(RetrofitUtils.getIntance().create(ApiServer.class).getauditFail(
                                        RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)));
                            }
                        }).show();
                break;
        }
    }

    /** Passes or rejects the submission; the screen closes once the server accepts. */
    private void audit(Observable<ResponseBody> request) {
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        JSONObject jsonObject = new JSONObject(responseBody.string());
                        ToastUtil.showShort(ReviewDetailsActivity.this, jsonObject.optString("msg"));
                        if (jsonObject.optInt("status") == 0) {
                            finish();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        ToastUtil.showShort(ReviewDetailsActivity.this, "网络请求失败");
                    }
                });
    }

    /**
     * Shows the comma-separated urls in grid (three columns, at most 6 cells). A tap opens the
     * full-screen preview at that position (0-based), over the same URLs in the same order, where
     * GIFs pass through unchanged and other URLs get an OSS processing query: a resize bounded by
     * 1080x1920 plus a watermark (a.jpg becomes a.jpg?x-oss-process=image/resize,...). Positions
     * beyond 6 are reachable only by swiping inside the preview.
     */
    private void showImages(NineGridView grid, String urls) {
        final List<String> newOssImglists = new ArrayList<String>();
        List<NineGridBean> list = new ArrayList<>();
        for (String url : urls.split(",")) {
            if (url.endsWith(".gif")) {
                newOssImglists.add(url);
            } else {
                newOssImglists.add(url + "?x-oss-process=image/resize,w_1080,h_1920/watermark,image_cHVibGljL2xvZ28ucG5n");
            }
            list.add(new NineGridBean(url));
        }
        grid.setVisibility(View.VISIBLE);
        grid.setImageLoader(new GlideImageLoader());
        grid.setColumnCount(3);
        grid.setIsEditMode(false);
        grid.setSingleImageWidth(120);
        grid.setSingleImageRatio(1);
        grid.setMaxNum(6);
        grid.setSpaceSize(5);
        grid.setDataList(list);
        grid.setOnItemClickListener(new NineGridView.onItemClickListener() {
            @Override
            public void onNineGirdAddMoreClick(int i) {

            }

            @Override
            public void onNineGirdItemClick(int position, NineGridBean gridBeanList, NineGirdImageContainer imageView) {
                ImagePreview
                        .getInstance()
                        .setContext(mContext)
                        .setIndex(position) //从0开始
                        .setImageList(newOssImglists)
                        .setShowCloseButton(false)// 是否显示关闭按钮
                        .setEnableDragClose(true) // 是否启用拖拽关闭
                        .setEnableUpDragClose(true)// 是否启用上拉关闭
                        .setDownIconResId(R.drawable.big_downlow)//设置下载按钮样式资源id

                        .start();
            }

            @Override
            public void onNineGirdItemDeleted(int i, NineGridBean gridBeanList, NineGirdImageContainer imageView) {

            }
        });
    }

}
