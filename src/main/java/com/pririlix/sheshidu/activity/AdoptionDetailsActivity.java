/*
 * Shows the details of one reviewed reward task: the poster's avatar and name, the task's
 * requirement text and example images, the submitted answer text and images, and a refusal reason
 * that only result type 4 makes visible. initView reads the result type and review id from the
 * launching Intent, sets up the header and back button, then calls httpdata. httpdata fetches the
 * review on an IO thread and fills every view on the main thread. It assigns exampleImgUrls and
 * answerImgUrls before createData and createDatas read them to build the grid items, while a
 * separate processed copy of each list feeds the full-screen preview.
 */
package com.pririlix.sheshidu.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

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

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

//    任务审核抽取任务详情
public class AdoptionDetailsActivity extends BaseActivity {

    @BindView(R.id.base_back)
    FrameLayout baseBack;
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.adoptiondetails_request)
    TextView adoptiondetailsRequest;
    @BindView(R.id.adoptiondetails_shilitu)
    TextView adoptiondetailsShilitu;
    @BindView(R.id.adoptiondetails_imags)
    NineGridView adoptiondetailsImags;
    @BindView(R.id.adoptiondetails_name)
    TextView adoptiondetailsName;
    @BindView(R.id.adoptiondetails_hard)
    CircleImageView adoptiondetailsHard;
    @BindView(R.id.adoptiondetailsresult_request)
    TextView adoptiondetailsresultRequest;
    @BindView(R.id.adoptiondetailsresult_imags)
    NineGridView adoptiondetailsresultImags;
    @BindView(R.id.refusal_request)
    TextView refusalRequest;
    @BindView(R.id.refusal_request_layout)
    LinearLayout refusalRequestLayout;

    /**
     * Raw example image URLs from the requirement's ImgUrl, split on commas; assigned in httpdata
     * just before createData reads them, and left null when ImgUrl is empty.
     */
    private List<String> exampleImgUrls;
    /**
     * Raw answer image URLs from the review's urls value, split on commas; assigned in httpdata
     * just before createDatas reads them.
     */
    private List<String> answerImgUrls;

    private int reResultype;//审核结果
    private long rewardTrevId;//审核任务id
    /**
     * Latest review payload, replaced on each successful response.
     */
    private RewardReviewDetailsBean.DataBean data;

    @Override
    public int getLayout() {
        return R.layout.activity_adoptiondetails;
    }

    @Override
    protected void intData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to this activity's views; without it every view field stays
        // null.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        baseTitle.setTextSize(18);
        baseTitle.setText("悬赏详情");
        baseTitle.setTextColor(Color.parseColor("#000000"));
        // A missing extra gives 0 for the result type and 0L for the id, and the id is passed
        // unchanged to the request.
        reResultype = getIntent().getIntExtra("ReResultype", 0);
        rewardTrevId = getIntent().getLongExtra("rewardTrevId", 0);
        baseBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Result 3 hides the refusal reason and 4 shows it; any other value, including the default
        // 0, leaves the layout's own visibility.
        switch (reResultype) {
            case 3:
                refusalRequestLayout.setVisibility(View.GONE);
                break;
            case 4:
                refusalRequestLayout.setVisibility(View.VISIBLE);
                break;
        }

        httpdata(rewardTrevId);//获取审核详情数据接口
    }

    //获取审核详情数据接口
    private void httpdata(long i) {
        // The request runs on an IO thread and the result is delivered on the main thread, because
        // the callback writes to views.
        RetrofitUtils.getIntance().create(ApiServer.class).getauditDetails(i)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RewardReviewDetailsBean>() {
                    @Override
                    public void accept(RewardReviewDetailsBean reward1) throws Exception {
                        try {
                            String msg = reward1.getMsg();
                            final int status = reward1.getStatus();
                            // Status 0 is success, 401 clears the stored token and restarts at
                            // MainActivity, and any other status only shows the server message.
                            if (status == 0) {
                                data = reward1.getData();
                                String s = data.getAvatarUrl();
                                refusalRequest.setText(data.getReason());
                                // The avatar value may hold several comma-separated URLs and only
                                // the first is loaded, e.g. "a.png,b.png" loads a.png; a value
                                // with no comma is used whole, and a failed load shows the default
                                // image.
                                String[] split = s.split(",");
                                String ss = split[0];
                                Glide.with(mContext).load(ss).error(R.mipmap.icon_default_imag).into(adoptiondetailsHard);
                                adoptiondetailsName.setText(data.getNickName());
                                String taskRequirement1 = data.getTaskRequirement();//报文
                                // Removes every backslash so escaped quotes become plain JSON
                                // before parsing, e.g. [{\"Context\":\"x\"}] becomes
                                // [{"Context":"x"}].
                                final String taskRequirement = taskRequirement1.replaceAll("\\\\", "");
                                JSONObject jsonObject = null;
                                JSONArray jsonArray = new JSONArray(taskRequirement);
                                // Only the first requirement entry is used; an empty array yields
                                // an object with empty Context and ImgUrl, which later hides the
                                // example images.
                                jsonObject = jsonArray.length() > 0 ? (JSONObject) jsonArray.get(0) : new JSONObject().put("Context", "").put("ImgUrl", "");
                                RewardDetailsBean taskRequirementTx = new RewardDetailsBean();

                                taskRequirementTx.setContext(jsonObject.getString("Context"));
                                taskRequirementTx.setImgUrl(jsonObject.getString("ImgUrl"));

                                adoptiondetailsRequest.setText(taskRequirementTx.getContext());


                                // An empty ImgUrl hides both the example grid and its label.
                                if (taskRequirementTx.getImgUrl() != null && taskRequirementTx.getImgUrl().length() > 0) {
                                    // Example: "a.jpg,b.gif" gives exampleImgUrls [a.jpg, b.gif]
                                    // and newOssImglists [a.jpg with the processing query, b.gif].
                                    exampleImgUrls = Arrays.asList(taskRequirementTx.getImgUrl().split(","));
                                    List<String> newOssImglists = new ArrayList<String>();
                                    for (int imgi = 0; imgi < exampleImgUrls.size(); imgi++) {
                                        // GIF URLs are kept as they are. Every other URL gets the
                                        // image-processing query that resizes to fit 1080 by 1920
                                        // and adds a watermark, and only the preview uses it.
                                        if (exampleImgUrls.get(imgi).endsWith(".gif")) {
                                            newOssImglists.add(exampleImgUrls.get(imgi));
                                        } else {
                                            newOssImglists.add(exampleImgUrls.get(imgi) + "?x-oss-process=image/resize,w_1080,h_1920/watermark,image_cHVibGljL2xvZ28ucG5n");
                                        }
                                    }
                                    // Read-only grid of three columns with a limit of six; a lone
                                    // image is drawn 120 wide at a 1:1 ratio, with spacing 5
                                    // between cells.
                                    adoptiondetailsImags.setVisibility(View.VISIBLE);
                                    adoptiondetailsImags.setImageLoader(new GlideImageLoader());
                                    adoptiondetailsImags.setColumnCount(3);
                                    adoptiondetailsImags.setIsEditMode(false);
                                    adoptiondetailsImags.setSingleImageWidth(120);
                                    adoptiondetailsImags.setSingleImageRatio(1);
                                    adoptiondetailsImags.setMaxNum(6);
                                    adoptiondetailsImags.setSpaceSize(5);
                                    // The grid shows the unprocessed URLs from exampleImgUrls. Grid
                                    // position i still matches preview index i because both lists
                                    // come from the same split in the same order.
                                    adoptiondetailsImags.setDataList(createData());
                                    // Only item clicks do anything here; the add-more and delete
                                    // callbacks are empty and edit mode is off.
                                    adoptiondetailsImags.setOnItemClickListener(new NineGridView.onItemClickListener() {
                                        @Override
                                        public void onNineGirdAddMoreClick(int i) {

                                        }

                                        @Override
                                        public void onNineGirdItemClick(int position, NineGridBean gridBeanList, NineGirdImageContainer imageView) {
                                            // Opens the viewer at the tapped index over this
                                            // section's processed list, which the listener
                                            // captures, so swiping moves through every image of
                                            // the same split.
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
                                    adoptiondetailsImags.setVisibility(View.GONE);
                                    adoptiondetailsShilitu.setVisibility(View.GONE);
                                }
                                // The answer text is set whether or not answer images exist.
                                adoptiondetailsresultRequest.setText(data.getAnswer());
                                // Same split and GIF rule as the example images, but a missing or
                                // empty urls value hides only the answer grid; the answer text
                                // stays.
                                if (data.getUrls()!=null&&data.getUrls().length()>0) {
                                    answerImgUrls = Arrays.asList(data.getUrls().split(","));
                                    // A separate local list, so the answer preview shows only
                                    // answer images while the example listener keeps its own list.
                                    List<String> newOssImglists = new ArrayList<String>();
                                    for (int j = 0; j < answerImgUrls.size(); j++) {
                                        if (answerImgUrls.get(j).endsWith(".gif")) {
                                            newOssImglists.add(answerImgUrls.get(j));
                                        } else {
                                            newOssImglists.add(answerImgUrls.get(j) + "?x-oss-process=image/resize,w_1080,h_1920/watermark,image_cHVibGljL2xvZ28ucG5n");
                                        }
                                    }
                                    adoptiondetailsresultImags.setVisibility(View.VISIBLE);
                                    adoptiondetailsresultImags.setImageLoader(new GlideImageLoader());
                                    adoptiondetailsresultImags.setColumnCount(3);
                                    adoptiondetailsresultImags.setIsEditMode(false);
                                    adoptiondetailsresultImags.setSingleImageWidth(120);
                                    adoptiondetailsresultImags.setSingleImageRatio(1);
                                    adoptiondetailsresultImags.setMaxNum(6);
                                    adoptiondetailsresultImags.setSpaceSize(5);
                                    // Reads answerImgUrls, assigned above, so the grid gets one
                                    // raw-URL item per answer image.
                                    adoptiondetailsresultImags.setDataList(createDatas());
                                    adoptiondetailsresultImags.setOnItemClickListener(new NineGridView.onItemClickListener() {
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
                                    adoptiondetailsresultImags.setVisibility(View.GONE);

                                }
                            } else if (status == 401) {
                                // Clears the saved token before navigating so no old token
                                // remains; NEW_TASK together with CLEAR_TASK removes this activity
                                // and everything below it from the back stack.
                                SpUtils.putString(AdoptionDetailsActivity.this, "token", "");
                                Intent intent = new Intent(
                                        AdoptionDetailsActivity.this, MainActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                // The server message is still shown after MainActivity is started,
                                // using this activity as the context.
                                ToastUtil.showShort(AdoptionDetailsActivity.this, msg);

                            } else {
                                ToastUtil.showShort(AdoptionDetailsActivity.this, msg);
                            }
                        } catch (JsonSyntaxException e) {
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Network and other stream errors are only printed to standard output; the
                        // user sees no message, and the views keep their layout defaults.
                        System.out.print(throwable);
                    }
                });
    }

    /**
     * Returns null when exampleImgUrls was never set, otherwise one bean per URL in split order.
     */
    private List<NineGridBean> createData() {
        if (exampleImgUrls != null) {
            List<NineGridBean> list = new ArrayList<>();
            for (int i = 0; i < exampleImgUrls.size(); i++) {

                String url = exampleImgUrls.get(i);

                // Each bean wraps the raw URL, without the processing query that is added for the
                // preview.
                NineGridBean bean = new NineGridBean(url);
                list.add(bean);
            }
            return list;
        } else {
            return null;
        }

    }


    /**
     * Same as createData, but reads answerImgUrls.
     */
    private List<NineGridBean> createDatas() {
        if (answerImgUrls != null) {
            List<NineGridBean> list = new ArrayList<>();
            for (int i = 0; i < answerImgUrls.size(); i++) {

                String url = answerImgUrls.get(i);

                NineGridBean bean = new NineGridBean(url);
                list.add(bean);
            }
            return list;
        } else {
            return null;
        }

    }

}
