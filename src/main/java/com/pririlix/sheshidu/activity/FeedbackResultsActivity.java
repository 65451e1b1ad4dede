/*
 * Shows the outcome of a refund appeal for an order. initView fills the order summary directly
 * from intent extras, then uses the "outTradeNo" extra as a number to fetch the appeal record
 * through Retrofit. The response body is parsed with Gson on the main thread and fills in the
 * appeal text, contact, rejection reason and an image grid. The grid's URLs are kept in strings,
 * which createData and the tap-to-preview handler share. The bottom button also passes two
 * order-detail screen names to MyApp before this screen finishes.
 */
package com.pririlix.sheshidu.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.NineGridImage.ninegrild.GlideImageLoader;
import com.pririlix.sheshidu.Utils.NineGridImage.ninegrild.NineGirdImageContainer;
import com.pririlix.sheshidu.Utils.NineGridImage.ninegrild.NineGridView;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.saveimage.RadiuImageView;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.api.MyApp;
import com.pririlix.sheshidu.bean.NineGridBean;
import com.pririlix.sheshidu.bean.QueryRefundAppealBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

public class FeedbackResultsActivity extends BaseActivity {

    @BindView(R.id.base_back)
    FrameLayout baseBack;
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.FeedbackResults_Name)
    TextView FeedbackResultsName;
    @BindView(R.id.FeedbackResults_Img)
    RadiuImageView FeedbackResultsImg;
    @BindView(R.id.FeedbackResults_zjname)
    TextView FeedbackResultsZjname;
    @BindView(R.id.FeedbackResults_zjtime)
    TextView FeedbackResultsZjtime;
    @BindView(R.id.FeedbackResults_Type)
    TextView FeedbackResultsType;
    @BindView(R.id.FeedbackResults_Money)
    TextView FeedbackResultsMoney;
    @BindView(R.id.FeedbackResults_text)
    TextView FeedbackResultsText;
    @BindView(R.id.FeedbackResults_imag)
    NineGridView FeedbackResultsImag;
    @BindView(R.id.FeedbackResults_phone)
    TextView FeedbackResultsPhone;
    @BindView(R.id.FeedbackResults_black)
    TextView FeedbackResultsBlack;
    private String businessId;
    private String groupId;
    private String outTradeNo;
    private String path;
    /**
     * URLs from the response's comma-separated feedback field. Only the response handler sets this
     * list; createData and the preview read it.
     */
    private List<String> strings;
    private String imagpanthUrl;
    @BindView(R.id.FeedbackResults_Fail)
    LinearLayout FeedbackResultsFail;
    @BindView(R.id.FeedbackResults_Failtext)
    TextView FeedbackResultsFailtext;

    @Override
    protected void initView() {
        baseTitle.setText("退款申诉");
        businessId = getIntent().getStringExtra("businessId");//商家id
        groupId = getIntent().getStringExtra("groupId");//活动id
        outTradeNo = getIntent().getStringExtra("outTradeNo");
        FeedbackResultsName.setText(getIntent().getStringExtra("businessName"));

        FeedbackResultsZjname.setText("组局名称：" + getIntent().getStringExtra("groupName"));//名称
        // Falls back to the square placeholder when the picture URL fails to load.
        Glide.with(mContext).load(getIntent().getStringExtra("setmealUrl")).error(R.mipmap.imag_icon_square).into(FeedbackResultsImg);//图片
        FeedbackResultsZjtime.setText("申请时间：" + getIntent().getStringExtra("startTime"));//时间
        // The "types" extra must be present, because equals on null throws NullPointerException.
        // "1" means random seating; any other value uses the "numbers" extra, so "4" shows
        // "类型：4人局".
        if (getIntent().getStringExtra("types").equals("1")) {

            FeedbackResultsType.setText("类型：随机拼座");
        } else {

            FeedbackResultsType.setText("类型：" + getIntent().getStringExtra("numbers") + "人局");
        }
        FeedbackResultsMoney.setText(getIntent().getStringExtra("setmealPrice"));//价格
        // Long.valueOf throws NumberFormatException when the extra is missing or not numeric, and
        // this happens before any request is sent.
        httpFeedbackResults(Long.valueOf(outTradeNo));//申述结果
    }

    private void httpFeedbackResults(long outTradeNo) {//申述结果
        // The request runs on the io scheduler and results are observed on the main thread, so the
        // view updates below run on the UI thread.
        RetrofitUtils.getIntance().create(ApiServer.class)
                .getRefundAppeal(outTradeNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        // Any exception during parsing or view updates is caught and printed,
                        // leaving only the header filled in from the extras.
                        try {
                            String string = responseBody.string();
                            QueryRefundAppealBean bean = new Gson().fromJson(string, QueryRefundAppealBean.class);
                            // Only a response status of 0 with non-null data changes the appeal
                            // views.
                            if (bean.getStatus() == 0) {
                                if (bean.getData() != null) {
                                    // Appeal status 0 hides the rejection block and 2 shows it
                                    // with the reply as the reason; any other value leaves that
                                    // block as the layout set it.
                                    if (bean.getData().getAppealStatus() == 0) {

                                        FeedbackResultsFail.setVisibility(View.GONE);
                                    } else if (bean.getData().getAppealStatus() == 2) {
                                        FeedbackResultsFail.setVisibility(View.VISIBLE);
                                        FeedbackResultsFailtext.setText("拒绝理由：" + bean.getData().getReply());
                                    }
                                    FeedbackResultsText.setText(bean.getData().getContent());
                                    FeedbackResultsPhone.setText(bean.getData().getContactWay());
                                    // A null URL field hides the grid entirely.
                                    if (bean.getData().getFeedbackUrl() == null) {
                                        FeedbackResultsImag.setVisibility(View.GONE);
                                    } else {
                                        // For example, "a.jpg,b.jpg,c.jpg" gives three entries.
                                        // This is assigned before createData reads it when
                                        // building the grid.
                                        strings = Arrays.asList(bean.getData().getFeedbackUrl().split(","));
                                        FeedbackResultsImag.setVisibility(View.VISIBLE);
                                        FeedbackResultsImag.setImageLoader(new GlideImageLoader());
                                        FeedbackResultsImag.setColumnCount(3);
                                        FeedbackResultsImag.setIsEditMode(false);
                                        FeedbackResultsImag.setSingleImageWidth(120);
                                        FeedbackResultsImag.setSingleImageRatio(1);
                                        FeedbackResultsImag.setMaxNum(3);
                                        FeedbackResultsImag.setSpaceSize(5);
                                        FeedbackResultsImag.setDataList(createData());
                                        FeedbackResultsImag.setOnItemClickListener(new NineGridView.onItemClickListener() {
                                            @Override
                                            public void onNineGirdAddMoreClick(int numberWith) {

                                            }

                                            @Override
                                            public void onNineGirdItemClick(int position, NineGridBean gridBean,
                                                                            NineGirdImageContainer imageView) {
                                                // Hands the preview the same list the grid was built
                                                // from, so position lines up with the tapped image.
                                                ImagePreview.getInstance()
                                                        .setContext(mContext)
                                                        .setIndex(position)
                                                        .setImageList(strings)
                                                        .setShowCloseButton(false)
                                                        .setEnableDragClose(true)
                                                        .setEnableUpDragClose(true)
                                                        .start();
                                            }

                                            @Override
                                            public void onNineGirdItemDeleted(int position, NineGridBean gridBean, NineGirdImageContainer imageView) {

                                            }


                                        });
                                    }

                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed request is only printed to standard output; the screen keeps
                        // the header values from the extras.
                        System.out.print(throwable);
                    }
                });
    }

    /**
     * Builds one NineGridBean per URL in order, or returns null while strings is unset.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick({R.id.base_back, R.id.FeedbackResults_black})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            // Besides finishing, this passes the two order-detail screen names to
            // MyApp.destoryActivity, while the back button only finishes.
            case R.id.FeedbackResults_black:
                MyApp.destoryActivity("UserOrderDeatilsActivity");
                MyApp.destoryActivity("MyOrderDetailsActivity");
                finish();
                break;
        }
    }

    @Override
    protected void intData() {

    }

    @Override
    public int getLayout() {
        return R.layout.feedbackresults_layout;
    }
}
