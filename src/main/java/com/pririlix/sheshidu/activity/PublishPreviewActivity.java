/*
 * Shows a read-only preview of a group outing built on the previous screen, and on the pending
 * button posts it as JSON. All input arrives as intent extras: the name, the minimum and maximum
 * people, the start and end times, the type and a serialized package bean. initView renders these
 * extras, and publish reads the same extras again to build the request body. The publishing flag
 * guards against double submission. It is set before the request and reset on any failure. On
 * success it stays set, because the screen finishes and MyApp.destoryActivity is called with
 * "InitiatingBureauActivity".
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.Utils.saveimage.RadiuImageView;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.api.MyApp;
import com.pririlix.sheshidu.bean.BusinesssetmealBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * 组局预览 (from InitiatingBureauActivity): the bureau and its package as OrganizationDetailsActivity
 * shows them; "发布" (pending) submits it to /businessgroup/insert and closes the composer too.
 */
public class PublishPreviewActivity extends BaseActivity {

    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.zjnameTv)
    TextView zjnameTv;
    @BindView(R.id.zjpersonTv)
    TextView zjpersonTv;
    @BindView(R.id.zjtimeTv)
    TextView zjtimeTv;
    @BindView(R.id.tcnameTv)
    TextView tcnameTv;
    @BindView(R.id.tcfenTv)
    TextView tcfenTv;
    @BindView(R.id.tccontentTv)
    TextView tccontentTv;
    @BindView(R.id.tcpriceTv)
    TextView tcpriceTv;
    @BindView(R.id.tvren)
    TextView tvren;
    @BindView(R.id.tcimage1)
    RadiuImageView tcimage1;
    @BindView(R.id.tcimage2)
    RadiuImageView tcimage2;
    @BindView(R.id.tcimage3)
    RadiuImageView tcimage3;
    @BindView(R.id.tcimage4)
    RadiuImageView tcimage4;
    @BindView(R.id.tcimage5)
    RadiuImageView tcimage5;
    @BindView(R.id.tcimage6)
    RadiuImageView tcimage6;
    @BindView(R.id.img_ll)
    LinearLayout imgLl;
    @BindView(R.id.tvperson)
    TextView tvperson;

    /**
     * The package passed in. It may be null, in which case the package texts stay blank, no images
     * show and no setmealId is sent.
     */
    private BusinesssetmealBean.DataBean.RowsBean dataBean;
    /**
     * Starts empty so the image row hides when there is no package or no urls. It is replaced by
     * the fixed-size list from the comma split.
     */
    private List<String> images = new ArrayList<>();
    /**
     * True while an insert request is in flight, or after one succeeded; further taps on pending
     * are ignored.
     */
    private boolean publishing = false;

    @Override
    public int getLayout() {
        return R.layout.activity_publish_preview;
    }

    @Override
    protected void initView() {
        baseTitle.setText("预览");
        dataBean = (BusinesssetmealBean.DataBean.RowsBean) getIntent().getSerializableExtra("dataBean");
        String min = getIntent().getStringExtra("zjMinPerson");
        String max = getIntent().getStringExtra("zjMaxPerson");
        String end = getIntent().getStringExtra("zjEndTime");
        zjnameTv.setText(getIntent().getStringExtra("zjName"));
        // The end time is appended only when present: start "S" with end "E" shows "S 至 E", and
        // with an empty end it shows just "S".
        zjtimeTv.setText(getIntent().getStringExtra("zjStartTime") + (end == null || end.isEmpty() ? "" : " 至 " + end));
        // This is a string comparison on the minimum: min "3", max "8" shows "3-8", while min "1",
        // max "8" shows only "8".
        zjpersonTv.setText("1".equals(min) ? max : min + "-" + max);
        tvren.setText("人");
        // Type "2" labels the count 组局人数; any other type, including a missing one, labels it 席位.
        tvperson.setText("2".equals(getIntent().getStringExtra("type")) ? "组局人数" : "席位");
        if (dataBean != null) {
            tcnameTv.setText(dataBean.getNames());
            tcfenTv.setText("1份");
            tccontentTv.setText(dataBean.getContent());
            tcpriceTv.setText("￥" + dataBean.getPrice());
            if (dataBean.getUrls() != null && !dataBean.getUrls().isEmpty()) {
                // The urls are comma-separated, so "a.jpg,b.jpg" yields two entries.
                images = Arrays.asList(dataBean.getUrls().split(","));
            }
        }
        // There are six fixed slots. The first images.size() slots are shown and loaded, and the
        // rest are hidden. With two urls, slots 1–2 are visible and 3–6 are GONE. Urls past the
        // sixth are never displayed.
        RadiuImageView[] views = {tcimage1, tcimage2, tcimage3, tcimage4, tcimage5, tcimage6};
        imgLl.setVisibility(images.isEmpty() ? View.GONE : View.VISIBLE);
        for (int i = 0; i < views.length; i++) {
            if (i < images.size()) {
                views[i].setVisibility(View.VISIBLE);
                Glide.with(this).load(images.get(i)).error(R.mipmap.imag_icon_square).into(views[i]);
            } else {
                views[i].setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void intData() {

    }

    /**
     * The image ids are bound but fall through to default, so tapping a picture does nothing.
     */
    @OnClick({R.id.tcimage1, R.id.tcimage2, R.id.tcimage3, R.id.tcimage4, R.id.tcimage5, R.id.tcimage6, R.id.base_back, R.id.pending})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.pending:
                publish();
                break;
            default:
                break;
        }
    }

    private void publish() {
        // Returns early so a second tap while a request is pending, or after success, sends
        // nothing.
        if (publishing) {
            return;
        }
        publishing = true;
        String json = "";
        try {
            JSONObject group = new JSONObject();
            group.put("groupName", getIntent().getStringExtra("zjName"));
            // lowest and numbers are sent as the extras' strings, not as JSON numbers.
            group.put("lowest", getIntent().getStringExtra("zjMinPerson"));
            group.put("numbers", getIntent().getStringExtra("zjMaxPerson"));
            // the picker's "yyyy-MM-dd HH:mm" in the lists' "yyyy-MM-dd HH:mm:ss"; no end time is left out
            String end = getIntent().getStringExtra("zjEndTime");
            group.put("startTime", getIntent().getStringExtra("zjStartTime") + ":00");
            group.put("endTime", end == null || end.isEmpty() ? null : end + ":00");
            group.put("types", getIntent().getStringExtra("type"));
            if (dataBean != null) {
                // setmealId is included only when a package bean was passed.
                group.put("setmealId", dataBean.getId());
            }
            json = group.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        RetrofitUtils.getIntance().create(ApiServer.class)
                .Groupinsert(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        JSONObject jsonObject = new JSONObject(responseBody.string());
                        ToastUtil.showShort(mContext, jsonObject.optString("msg"));
                        // Status 0 is success. The server's msg is toasted either way, and only a
                        // failure re-enables publishing.
                        if (jsonObject.optInt("status") == 0) {
                            MyApp.destoryActivity("InitiatingBureauActivity");
                            finish();
                        } else {
                            publishing = false;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A transport failure also resets the flag so the user can tap pending
                        // again.
                        publishing = false;
                        ToastUtil.showShort(mContext, "网络请求失败");
                    }
                });
    }
}
