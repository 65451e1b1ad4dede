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
import java.util.Arrays;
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
     * Raw example-image URLs from the task requirement. The grid is built from these and
     * createData reads them, so they must be set before setDataList runs.
     */
    private List<String> strings;
    /**
     * Raw answer-image URLs, read by createDatas in the same way.
     */
    private List<String> stringsss;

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
    private void httpdata(long i) {
        RetrofitUtils.getIntance().create(ApiServer.class).getauditDetails(i)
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
                                String s = data.getAvatarUrl();
                                // avatarUrl may hold several comma-separated URLs, and only the
                                // first is loaded. Without a comma, split returns the whole
                                // string. A null avatarUrl throws here.
                                String[] split = s.split(",");
                                String ss = split[0];
                                Glide.with(mContext).load(ss).error(R.mipmap.icon_default_imag).into(ReviewDetailsHard);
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
                                jsonObject = (JSONObject) jsonArray.get(0);
                                RewardDetailsBean taskRequirementTx = new RewardDetailsBean();

                                taskRequirementTx.setContext(jsonObject.getString("Context"));
                                taskRequirementTx.setImgUrl(jsonObject.getString("ImgUrl"));

                                ReviewDetailsRequest.setText(taskRequirementTx.getContext());


                                if (taskRequirementTx.getImgUrl() != null && taskRequirementTx.getImgUrl().length() > 0) {
                                    String s3 = taskRequirementTx.getImgUrl();
                                    // Arrays.asList gives a fixed-size list backed by the split
                                    // array.
                                    strings = Arrays.asList(s3.split(","));
                                    List<String> newOssImglists = new ArrayList<String>();
                                    for (int imgi = 0; imgi < strings.size(); imgi++) {
                                        // GIF URLs pass through unchanged. Other URLs get an OSS
                                        // processing query: a resize bounded by 1080x1920 plus a
                                        // watermark. For example a.jpg becomes
                                        // a.jpg?x-oss-process=image/resize,... This processed list
                                        // is used only by the full-screen preview.
                                        if (strings.get(imgi).endsWith(".gif")) {
                                            newOssImglists.add(strings.get(imgi));
                                        } else {
                                            newOssImglists.add(strings.get(imgi) + "?x-oss-process=image/resize,w_1080,h_1920/watermark,image_cHVibGljL2xvZ28ucG5n");
                                        }
                                    }
                                    ReviewDetailsImags.setVisibility(View.VISIBLE);
                                    ReviewDetailsImags.setImageLoader(new GlideImageLoader());
                                    // Three columns and at most 6 cells. The preview list keeps
                                    // every URL, so positions beyond 6 are reachable only by
                                    // swiping inside the preview.
                                    ReviewDetailsImags.setColumnCount(3);
                                    ReviewDetailsImags.setIsEditMode(false);
                                    ReviewDetailsImags.setSingleImageWidth(120);
                                    ReviewDetailsImags.setSingleImageRatio(1);
                                    ReviewDetailsImags.setMaxNum(6);
                                    ReviewDetailsImags.setSpaceSize(5);
                                    // The grid shows the unprocessed URLs from strings. Grid
                                    // position i still matches preview index i because both lists
                                    // come from the same split in the same order.
                                    ReviewDetailsImags.setDataList(createData());
                                    ReviewDetailsImags.setOnItemClickListener(new NineGridView.onItemClickListener() {
                                        @Override
                                        public void onNineGirdAddMoreClick(int i) {

                                        }

                                        @Override
                                        public void onNineGirdItemClick(int position, NineGridBean gridBeanList, NineGirdImageContainer imageView) {
                                            // position is 0-based and indexes newOssImglists
                                            // directly.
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
                                    stringsss = Arrays.asList(data.getUrls().split(","));
                                    List<String> newOssImglists = new ArrayList<String>();
                                    for (int j = 0; j < stringsss.size(); j++) {
                                        if (stringsss.get(j).endsWith(".gif")) {
                                            newOssImglists.add(stringsss.get(j));
                                        } else {
                                            newOssImglists.add(stringsss.get(j) + "?x-oss-process=image/resize,w_1080,h_1920/watermark,image_cHVibGljL2xvZ28ucG5n");
                                        }
                                    }
                                    ReviewDetailsresultImags.setVisibility(View.VISIBLE);
                                    ReviewDetailsresultImags.setImageLoader(new GlideImageLoader());
                                    ReviewDetailsresultImags.setColumnCount(3);
                                    ReviewDetailsresultImags.setIsEditMode(false);
                                    ReviewDetailsresultImags.setSingleImageWidth(120);
                                    ReviewDetailsresultImags.setSingleImageRatio(1);
                                    ReviewDetailsresultImags.setMaxNum(6);
                                    ReviewDetailsresultImags.setSpaceSize(5);
                                    ReviewDetailsresultImags.setDataList(createDatas());
                                    ReviewDetailsresultImags.setOnItemClickListener(new NineGridView.onItemClickListener() {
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
                        // Failures are only printed, and the screen stays unfilled.
                        System.out.print(throwable);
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
     * Returns null when strings was never set, otherwise one bean per URL in split order.
     */
    private List<NineGridBean> createData() {
        if (strings != null) {
            List<NineGridBean> list = new ArrayList<>();
            for (int i = 0; i < strings.size(); i++) {

                String url = strings.get(i);

                NineGridBean bean = new NineGridBean(url);
                list.add(bean);
            }
            return list;
        } else {
            return null;
        }

    }


    /**
     * Same as createData, but reads stringsss.
     */
    private List<NineGridBean> createDatas() {
        if (stringsss != null) {
            List<NineGridBean> list = new ArrayList<>();
            for (int i = 0; i < stringsss.size(); i++) {

                String url = stringsss.get(i);

                NineGridBean bean = new NineGridBean(url);
                list.add(bean);
            }
            return list;
        } else {
            return null;
        }

    }

}
