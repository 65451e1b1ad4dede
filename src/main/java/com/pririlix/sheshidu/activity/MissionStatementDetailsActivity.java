/*
 * Shows the result of an appeal on one reward order. initView takes the order's title, amount,
 * time, type and app name from the intent and requests the appeal by order id. When that response
 * reports status "0", the order fields are written into the views, one of three panels is shown
 * for the appeal status, and the feedback image URLs are laid out in a grid whose taps open a
 * full-screen preview. Status "401" clears the stored token and restarts at MainActivity. The
 * pending request is kept in a field so onDestroy can cancel it.
 */
package com.pririlix.sheshidu.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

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

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class MissionStatementDetailsActivity extends BaseActivity {
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.Tv_Title)
    TextView TvTitle;
    @BindView(R.id.Tv_Money)
    TextView TvMoney;
    @BindView(R.id.Tv_Type)
    TextView TvType;
    @BindView(R.id.Tv_Time)
    TextView TvTime;
    @BindView(R.id.Tv_AppName)
    TextView TvAppName;
    @BindView(R.id.NineGridView_Img)
    NineGridView NineGridViewImg;
    @BindView(R.id.Tv_phone)
    TextView TvPhone;
    @BindView(R.id.baseright_img)
    ImageView baserightImg;
    @BindView(R.id.Tv_count)
    TextView TvCount;
    /**
     * Success_ll, Error_ll and Underl form a set of three panels; each successful response makes
     * exactly one of them visible.
     */
    @BindView(R.id.Success_ll)
    LinearLayout SuccessLl;
    @BindView(R.id.Error_ll)
    LinearLayout ErrorLl;
    @BindView(R.id.Underl)
    LinearLayout Underl;
    /**
     * Kept as the raw extra and parsed to a long only when the request is made.
     */
    private String orderId;
    /**
     * The title, amount, time, app name and type extras are not shown in initView; they are
     * written into the views only after the response reports status "0".
     */
    private String title;
    private String money;
    private String time;
    private String appNeme;
    private String type;

    /**
     * Comma-split feedbackUrl from the last response; it is null until a response carries images.
     * The grid and the preview both read it, so the preview index matches the grid position.
     */
    private List<String> yaoQiuImgList;
    /**
     * The request in flight. It is disposed in onDestroy so the callbacks stop touching views
     * after the activity is destroyed.
     */
    private Disposable disposable;
    @Override
    protected void initView() {

        baseTitle.setTextSize(18);
        baseTitle.setText("申诉");
        baseTitle.setTextColor(Color.parseColor("#000000"));
        baserightImg.setVisibility(View.VISIBLE);
        baserightImg.setImageDrawable(getDrawable(R.mipmap.mission_question_img));
        // orderId must be present and numeric: Long.valueOf throws NumberFormatException on null
        // or on text such as "abc", before any request is sent.
        orderId = getIntent().getStringExtra("orderId");
        title = getIntent().getStringExtra("title");
        money = getIntent().getStringExtra("money");
        time = getIntent().getStringExtra("time");
        appNeme = getIntent().getStringExtra("appNeme");
        type = getIntent().getStringExtra("type");
        httpdata(Long.valueOf(orderId));
    }

    /**
     * Wraps each URL in a NineGridBean in list order; for example "a.jpg,b.jpg" gives two beans.
     * It returns null when no list has been parsed.
     */
    private List<NineGridBean> createData() {
        if (yaoQiuImgList != null){
            List<NineGridBean> list = new ArrayList<>();
            for (int i = 0; i <yaoQiuImgList.size() ; i++) {
                String imgUrll = yaoQiuImgList.get(i);
                list.add(new NineGridBean(imgUrll));
            }
            return list;
        }else {
            return null;
        }

    }

    @Override
    protected void intData() {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_mission_statement_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound only after super.onCreate has run.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }
    /**
     * The request runs on the io scheduler, and both callbacks run on the main thread, so they may
     * update views directly.
     */
    private void httpdata(long orderId)
    {
        disposable = RetrofitUtils.getIntance().create(ApiServer.class)
                .getRewardOrderAppeal(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                               @Override
                               public void accept(ResponseBody responseBody) throws Exception {
                                   try {
                                       // The body is read once into a string. With org.json, a
                                       // missing "status" or "msg" key or malformed text throws
                                       // out of accept; RxJava then disposes the subscription and
                                       // hands the exception to the error consumer below, which
                                       // shows the failure toast.
                                       String responseBodys = responseBody.string();
                                       JSONObject jsonObject = new JSONObject(responseBodys);
                                       String status = jsonObject.getString("status");
                                       String msg = jsonObject.getString("msg");
                                       if (status.equals("0")){
                                           // getString on a nested object returns its JSON text,
                                           // which is parsed again here.
                                           String data = jsonObject.getString("data");
                                           JSONObject jsonObject1 = new JSONObject(data);
                                           String appealStatus = jsonObject1.getString("appealStatus");
                                           TvTitle.setText(title);
                                           TvMoney.setText("+"+money+"币");
                                           TvType.setText("类型："+type);
                                           TvTime.setText("交付时长："+time);
                                           // An empty app name hides the row instead of showing a
                                           // bare label.
                                           if (appNeme.isEmpty()){
                                               TvAppName.setVisibility(View.GONE);
                                           }else {
                                               TvAppName.setVisibility(View.VISIBLE);
                                               TvAppName.setText("项目名称："+appNeme);
                                           }

                                           // appealStatus "2" shows the error panel and "1" shows
                                           // the success panel. Any other value, for example "0",
                                           // shows the Underl panel. Each branch hides the other
                                           // two panels, so a view reused from an earlier state
                                           // can't leave two panels visible.
                                           if (appealStatus.equals("2")){
                                               ErrorLl.setVisibility(View.VISIBLE);
                                               SuccessLl.setVisibility(View.GONE);
                                               Underl.setVisibility(View.GONE);
                                           }else if (appealStatus.equals("1")){
                                               SuccessLl.setVisibility(View.VISIBLE);
                                               ErrorLl.setVisibility(View.GONE);
                                               Underl.setVisibility(View.GONE);
                                           }else {
                                               Underl.setVisibility(View.VISIBLE);
                                               ErrorLl.setVisibility(View.GONE);
                                               SuccessLl.setVisibility(View.GONE);
                                           }

                                           TvCount.setText(jsonObject1.getString("content"));

                                           // org.json's getString turns a JSON null into the text
                                           // "null". The check below therefore treats both "null"
                                           // and "" as having no images and hides the grid.
                                           String yaoqiuimg = jsonObject1.getString("feedbackUrl");

                                           if (!yaoqiuimg.equals("null") && yaoqiuimg.length()>0){
                                               NineGridViewImg.setVisibility(View.VISIBLE);
                                               // For example "u1,u2,u3" becomes three URLs.
                                               // Arrays.asList returns a fixed-size list backed by
                                               // the split array.
                                               yaoQiuImgList = Arrays.asList(jsonObject1.getString("feedbackUrl").split(","));
                                               NineGridViewImg.setImageLoader(new GlideImageLoader());
                                               NineGridViewImg.setColumnCount(3);
                                               NineGridViewImg.setIsEditMode(false);
                                               NineGridViewImg.setSingleImageWidth(100);
                                               NineGridViewImg.setSingleImageRatio((float) 1);
                                               NineGridViewImg.setMaxNum(6);
                                               NineGridViewImg.setSpaceSize(8);
                                               NineGridViewImg.setDataList(createData());
                                               // Only item taps do anything; the add-more and
                                               // delete callbacks are left empty because the grid
                                               // is set to non-edit mode above.
                                               NineGridViewImg.setOnItemClickListener(new NineGridView.onItemClickListener() {
                                                   @Override
                                                   public void onNineGirdAddMoreClick(int i) {

                                                   }

                                                   @Override
                                                   public void onNineGirdItemClick(int i, NineGridBean nineGridBean, NineGirdImageContainer nineGirdImageContainer) {
                                                       // Opens the preview at the tapped index i over the
                                                       // same URL list the grid was built from.
                                                       ImagePreview
                                                               .getInstance()
                                                               // 上下文
                                                               .setContext(MissionStatementDetailsActivity.this)
                                                               // 设置从第几张开始看（索引从0开始）
                                                               .setIndex(i)
                                                               .setImageList(yaoQiuImgList)
                                                               // 是否显示关闭按钮
                                                               .setShowCloseButton(false)
                                                               // 拖拽关闭
                                                               .setEnableDragClose(true)
                                                               // 上拉关闭
                                                               .setEnableUpDragClose(true)
                                                               // 设置自定义向下的箭头
                                                               .setDownIconResId(R.drawable.big_downlow)
                                                               .start();
                                                   }

                                                   @Override
                                                   public void onNineGirdItemDeleted(int i, NineGridBean nineGridBean, NineGirdImageContainer nineGirdImageContainer) {

                                                   }
                                               });

                                           }else {
                                               NineGridViewImg.setVisibility(View.GONE);
                                           }

                                           // contactWay is read last, so a response missing any
                                           // earlier key stops before the phone text is set.
                                           TvPhone.setText(jsonObject1.getString("contactWay"));
                                       }else if (status.equals("401")){
                                           // On status "401" the saved token is blanked, and
                                           // MainActivity starts in a fresh task that clears this
                                           // one; the server's message is still shown as a toast.
                                           SpUtils.putString(MissionStatementDetailsActivity.this,"token","");
                                           Intent intent = new Intent(MissionStatementDetailsActivity.this, MainActivity.class);
                                           intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);      //关键代码，设置程序重启
                                           startActivity(intent);
                                           ToastUtil.showShort(MissionStatementDetailsActivity.this,msg);
                                       }else {
                                           // Any other status only shows the server's message, and
                                           // the views keep their layout defaults.
                                           ToastUtil.showShort(MissionStatementDetailsActivity.this,msg);
                                       }
                                   } catch (JsonSyntaxException e) {

                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable e) throws Exception {
                                // A request failure is printed and a short message is shown. No
                                // view changes and the screen keeps its layout defaults.
                                System.out.print(e);
                                ToastUtil.showShort(MissionStatementDetailsActivity.this,"加载失败");
                            }
                        });
    }

    /**
     * Both back views close the screen. The right title image opens MissionAppealRulesActivity
     * through skipActivity.
     */
    @OnClick({R.id.Tv_back,R.id.base_back, R.id.baseright_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back:
            case R.id.Tv_back:
                this.finish();
                break;
            case R.id.baseright_img:
                skipActivity(MissionAppealRulesActivity.class);
                break;
        }
    }
}
