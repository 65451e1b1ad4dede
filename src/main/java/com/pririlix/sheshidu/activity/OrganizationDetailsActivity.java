/*
 * Shows the details of one group event passed in through Intent extras and lets the user join it
 * by placing an order. initView reads the extras, fills the texts, thumbnails and join button,
 * and, for juTypes "2", fetches member avatars through httpgetconfirmVerify; intData inflates the
 * map-choice popup content that initMapPop shows later. onViewClicked routes taps: the plus and
 * minus buttons change the quantity in etNumb and reprice tvprice with multiply, and tv_add sends
 * the order through httpGenerateOrder, which opens GroupBureauPayActivity on success. surplus,
 * money and groupId are read once in initView and are shared by all of these steps.
 */
package com.pririlix.sheshidu.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.Dialog.LoadingDialog;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.CustomRoundAngleImageView;
import com.pririlix.sheshidu.Utils.DontDobleClickUtils;
import com.pririlix.sheshidu.Utils.HomeRetrofitUtils;
import com.pririlix.sheshidu.Utils.MapUtil;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.Utils.saveimage.RadiuImageView;
import com.pririlix.sheshidu.adapter.GroupItemAdapter;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.api.MyApp;
import com.pririlix.sheshidu.bean.GoodGameBean;
import com.pririlix.sheshidu.bean.GroupItemBean;
import com.pririlix.sheshidu.bean.OrderBean;
import com.pririlix.sheshidu.bean.UserImageBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

//组织详情
public class OrganizationDetailsActivity extends BaseActivity {
    @BindView(R.id.base_title)
    TextView baseTitle;
    /**
     * Created once in initView and reused for every order attempt; httpGenerateOrder shows it and
     * dismisses it on each response path it handles.
     */
    private LoadingDialog appLoadingDialog;
    /**
     * Member list passed as a serializable extra. Only its emptiness is checked here, and that
     * decides whether avatars are fetched from the server.
     */
    private List<GoodGameBean.DataBean.RowsBean.MemberBOListBean> headImg;
    /**
     * Only the value "2" shows the group name and the member row; any other value hides both.
     */
    private String juTypes;
    private String businessId;
    private String juName;
    private String time;
    private String groupId;
    private String juNumber;
    private String jiaNumber;
    private String ossImg;
    /**
     * Raw URLs from the comma-split ossImg, used for the thumbnails; the list size chooses how
     * many of the six slots are filled.
     */
    private List<String> imageOssList;
    /**
     * A new PopupWindow is built on each initMapPop call; the popup's listeners dismiss whichever
     * one this field holds at that moment.
     */
    private PopupWindow MapPopupWindow;
    /**
     * Inflated once in intData and reused as the content of every map popup that initMapPop
     * builds.
     */
    private View mMenuView;
    private TextView pop_collection, pop_report, pop_cancel;
    private String adress;
    private String phone;
    private String lat;
    private String lng;
    private String tcName;
    private String content;
    /**
     * Unit price as text. It is parsed by BigDecimal in multiply and by Double.valueOf when
     * ordering, so both paths need plain numeric text such as "12.50".
     */
    private String money;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Same order and length as imageOssList, so thumbnail slot N opens preview index N-1; holds
     * the URLs used for full-size preview.
     */
    private List<String> newOssImglists;
    @BindView(R.id.zjnameTv)
    TextView zjnameTv;
    @BindView(R.id.zjpersonTv)
    TextView zjpersonTv;
    @BindView(R.id.zjtimeTv)
    TextView zjtimeTv;
    @BindView(R.id.zjadressTv)
    TextView zjadressTv;
    @BindView(R.id.tcnameTv)
    TextView tcnameTv;
    @BindView(R.id.tccontentTv)
    TextView tccontentTv;
    @BindView(R.id.tvprice)
    TextView tvprice;
    @BindView(R.id.tvMore)
    TextView tvMore;
    @BindView(R.id.tv_add)
    TextView tv_add;
    @BindView(R.id.tvren)
    TextView tvren;
    @BindView(R.id.etNumb)
    EditText etNumb;
    @BindView(R.id.jianImg)
    ImageView jianImg;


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
    @BindView(R.id.group__recycleview)
    RecyclerView group__recycleview;
    @BindView(R.id.imrl)
    RelativeLayout imrl;

    @BindView(R.id.tcpriceTv)
    TextView tcpriceTv;
    @BindView(R.id.tcfenTv)
    TextView tcfenTv;
    @BindView(R.id.tvjuNumber)
    TextView tvjuNumber;
    @BindView(R.id.moreimagell)
    LinearLayout moreimagell;
    @BindView(R.id.img_ll)
    LinearLayout imgLl;
    @BindView(R.id.llperson)
    LinearLayout llperson;


    /**
     * Remaining places as a decimal string. The exact value "0" blocks joining, and its numeric
     * value caps the quantity in the plus and join paths.
     */
    private String surplus;
    /**
     * Starts at 0, so the first tap always passes the 1500 ms gap check in isFastClick.
     */
    private long lastClickTime;//点击时间
    private final int MIN_CLICK_DELAY_TIME = 1500;//点击间隔

    @BindView(R.id.bussinessLogoimg)
    CustomRoundAngleImageView bussinessLogoimg;
    @BindView(R.id.TvbussinessName)
    TextView TvbussinessName;

    private String businessName;
    private String businessLogo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views; initView
        // and onViewClicked use those fields.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        baseTitle.setTextSize(18);
        baseTitle.setText("组局详情");
        baseTitle.setTextColor(Color.parseColor("#000000"));

        appLoadingDialog = new LoadingDialog(this, "Loading...");
        Intent intent = getIntent();
        // All extras are read only when an intent exists; every later step uses these fields
        // directly.
        if (intent != null) {
            // Unchecked cast of the serializable extra to the member list type.
            headImg = (List<GoodGameBean.DataBean.RowsBean.MemberBOListBean>) intent.getSerializableExtra("headImg");
            juTypes = intent.getStringExtra("juTypes");
            businessId = intent.getStringExtra("businessId");
            juName = intent.getStringExtra("juName");
            time = intent.getStringExtra("time");
            groupId = intent.getStringExtra("groupId");
            juNumber = intent.getStringExtra("juNumber");
            jiaNumber = intent.getStringExtra("jiaNumber");
            ossImg = intent.getStringExtra("ossImg");
            adress = intent.getStringExtra("adress");
            phone = intent.getStringExtra("phone");
            lat = intent.getStringExtra("lat");
            lng = intent.getStringExtra("lng");
            tcName = intent.getStringExtra("tcName");
            content = intent.getStringExtra("content");
            money = intent.getStringExtra("money");

            surplus = intent.getStringExtra("surplus");

            businessName = intent.getStringExtra("businessName");
            businessLogo = intent.getStringExtra("businessLogo");


            // While the logo loads, and also if it fails, the same square placeholder image is
            // shown.
            Glide.with(mContext)
                    .load(businessLogo)
                    .placeholder(R.mipmap.imag_icon_square)
                    .dontAnimate()
                    .error(R.mipmap.imag_icon_square)
                    .into(bussinessLogoimg);

            TvbussinessName.setText(businessName);
        }

        // The button style reflects surplus when the page opens. Only the exact string "0" counts
        // as full; any other value leaves the button enabled and bold.
        if (surplus.equals("0")) {//已满员，不可加入
            tv_add.setText("加入");
            tv_add.setTextColor(Color.parseColor("#D9A9A9A9"));
            tv_add.setBackground(mContext.getDrawable(R.drawable.login_bgfalse));
            tv_add.setEnabled(false);
            tv_add.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else {
            tv_add.setText("加入");
            tv_add.setTextColor(Color.parseColor("#D9000000"));
            tv_add.setBackground(mContext.getDrawable(R.drawable.login_bg));
            tv_add.setEnabled(true);
            tv_add.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//加粗
        }


        //判断网络图片是否是gif图
        newOssImglists = new ArrayList<>();
        // A null or empty ossImg gives an empty list; otherwise it is split on commas, e.g.
        // "a.jpg,b.gif" gives two entries. Arrays.asList gives a fixed-size list, which is only
        // read here.
        imageOssList = TextUtils.isEmpty(ossImg) ? new ArrayList<String>() : Arrays.asList(ossImg.split(","));
        for (int i = 0; i < imageOssList.size(); i++) {
            // GIF URLs are kept unchanged for preview, and the others get the resize and watermark
            // query appended, e.g. "b.gif" stays as is while "a.jpg" becomes
            // "a.jpg?x-oss-process=...".
            if (imageOssList.get(i).endsWith(".gif")) {
                newOssImglists.add(imageOssList.get(i));
            } else {
                newOssImglists.add(imageOssList.get(i) + "?x-oss-process=image/resize,w_1080,h_1920/watermark,image_cHVibGljL2xvZ28ucG5n");
            }
        }

        zjnameTv.setText(juName);
        zjtimeTv.setText(time);
        zjadressTv.setText(adress);

        tcnameTv.setText(tcName);
        tccontentTv.setText(content);
        // tcpriceTv keeps the unit price, while tvprice starts equal to it and is later rewritten
        // to price × quantity by the plus and minus taps.
        tcpriceTv.setText("￥" + money);

        // The join path strips the first character of this text, the "￥" sign, before checking
        // that a price is present.
        tvprice.setText("￥" + money);

        // e.g. juNumber "6" shows "6人局".
        tvjuNumber.setText(juNumber + "人局");


        // Thumbnails are filled for one image up; from six images on, the first six fill the six
        // slots. tvMore is shown from two images up, and tapping it reveals moreimagell.
        if (imageOssList.isEmpty()) {
            // With no images the whole image block is hidden and tvMore keeps its layout state.
            imgLl.setVisibility(View.GONE);
        } else {
            imgLl.setVisibility(View.VISIBLE);
            if (imageOssList.size() == 1) {
                tvMore.setVisibility(View.GONE);
                Glide.with(this)
                        .load(imageOssList.get(0))
                        .error(R.mipmap.imag_icon_square)
                        .into(tcimage1);
            } else if (imageOssList.size() == 2) {
                tvMore.setVisibility(View.VISIBLE);
                // Only the two-image branch hides moreimagell here; the other branches leave it as
                // the layout sets it until tvMore is tapped.
                moreimagell.setVisibility(View.GONE);
                Glide.with(this)
                        .load(imageOssList.get(0))
                        .error(R.mipmap.imag_icon_square)
                        .into(tcimage1);
                Glide.with(this)
                        .load(imageOssList.get(1))
                        .error(R.mipmap.imag_icon_square)
                        .into(tcimage2);
            } else if (imageOssList.size() == 3) {
                tvMore.setVisibility(View.VISIBLE);
                Glide.with(this)
                        .load(imageOssList.get(0))
                        .error(R.mipmap.imag_icon_square)
                        .into(tcimage1);
                Glide.with(this)
                        .load(imageOssList.get(1))
                        .error(R.mipmap.imag_icon_square)
                        .into(tcimage2);
                Glide.with(this)
                        .load(imageOssList.get(2))
                        .error(R.mipmap.imag_icon_square)
                        .into(tcimage3);

            } else if (imageOssList.size() == 4) {
                tvMore.setVisibility(View.VISIBLE);
                Glide.with(this)
                        .load(imageOssList.get(0))
                        .error(R.mipmap.imag_icon_square)
                        .into(tcimage1);
                Glide.with(this)
                        .load(imageOssList.get(1))
                        .error(R.mipmap.imag_icon_square)
                        .into(tcimage2);
                Glide.with(this)
                        .load(imageOssList.get(2))
                        .error(R.mipmap.imag_icon_square)
                        .into(tcimage3);
                Glide.with(this)
                        .load(imageOssList.get(3))
                        .error(R.mipmap.imag_icon_square)
                        .into(tcimage4);
            } else if (imageOssList.size() == 5) {
                tvMore.setVisibility(View.VISIBLE);
                Glide.with(this)
                        .load(imageOssList.get(0))
                        .error(R.mipmap.imag_icon_square)
                        .into(tcimage1);
                Glide.with(this)
                        .load(imageOssList.get(1))
                        .error(R.mipmap.imag_icon_square)
                        .into(tcimage2);
                Glide.with(this)
                        .load(imageOssList.get(2))
                        .error(R.mipmap.imag_icon_square)
                        .into(tcimage3);
                Glide.with(this)
                        .load(imageOssList.get(3))
                        .error(R.mipmap.imag_icon_square)
                        .into(tcimage4);
                Glide.with(this)
                        .load(imageOssList.get(4))
                        .error(R.mipmap.imag_icon_square)
                        .into(tcimage5);

            } else if (imageOssList.size() >= 6) {
                tvMore.setVisibility(View.VISIBLE);
                Glide.with(this)
                        .load(imageOssList.get(0))
                        .error(R.mipmap.imag_icon_square)
                        .into(tcimage1);
                Glide.with(this)
                        .load(imageOssList.get(1))
                        .error(R.mipmap.imag_icon_square)
                        .into(tcimage2);
                Glide.with(this)
                        .load(imageOssList.get(2))
                        .error(R.mipmap.imag_icon_square)
                        .into(tcimage3);
                Glide.with(this)
                        .load(imageOssList.get(3))
                        .error(R.mipmap.imag_icon_square)
                        .into(tcimage4);
                Glide.with(this)
                        .load(imageOssList.get(4))
                        .error(R.mipmap.imag_icon_square)
                        .into(tcimage5);
                Glide.with(this)
                        .load(imageOssList.get(5))
                        .error(R.mipmap.imag_icon_square)
                        .into(tcimage6);
            }

        }


        // Compared as a string, so juTypes must be non-null here.
        if (juTypes.equals("2")) {//已加入头像

            zjnameTv.setVisibility(View.VISIBLE);
            if (headImg.isEmpty()) {
                llperson.setVisibility(View.GONE);
            } else {
                llperson.setVisibility(View.VISIBLE);

                // e.g. juNumber "6" and jiaNumber "2" show "6人局，已加入2人".
                zjpersonTv.setText(juNumber + "人局，已加入" + jiaNumber + "人");

                // Horizontal row for the member avatars; the adapter is attached later, when the
                // response from httpgetconfirmVerify arrives.
                linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
                group__recycleview.setLayoutManager(linearLayoutManager);

                // groupId is parsed as a Long before the request, and the avatars arrive
                // asynchronously on the main thread.
                httpgetconfirmVerify(Long.valueOf(groupId));
            }
        } else {
            zjnameTv.setVisibility(View.GONE);
            llperson.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayout() {
        // Layout resource that holds the views these @BindView ids refer to.
        return R.layout.activity_organization_details;
    }

    @Override
    protected void intData() {
        // Inflates the popup content once; initMapPop relabels and reuses the same views every
        // time it opens.
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.take_pop, null);
        pop_collection = mMenuView.findViewById(R.id.pop_collection);
        pop_report = mMenuView.findViewById(R.id.pop_report);
        pop_cancel = mMenuView.findViewById(R.id.pop_cancel);
        // The map popup only needs two choices and cancel, so this extra entry is hidden.
        mMenuView.findViewById(R.id.pop_delel).setVisibility(View.GONE);
    }


    @OnClick({R.id.buinessLL, R.id.base_back, R.id.tcimage1, R.id.tvMore, R.id.tcimage2, R.id.tcimage3, R.id.tcimage4,
            R.id.tcimage5, R.id.tcimage6, R.id.mapTv, R.id.phoneTv, R.id.tv_add, R.id.jianImg, R.id.jiaImg})
    public void onViewClicked(View view) {
        // Dispatches every tap bound by @OnClick; the six thumbnail cases differ only in the
        // preview index.
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.buinessLL://商家主页
                // Opens the merchant page for the businessId passed into this screen.
                startActivity(new Intent(OrganizationDetailsActivity.this, MerchantDetailsActivity.class).putExtra("businessId",businessId));
                break;
            case R.id.tvMore:
                // Reveals the extra thumbnail row and hides tvMore, so the reveal happens only
                // once per screen.
                moreimagell.setVisibility(View.VISIBLE);
                tvMore.setVisibility(View.GONE);
                break;
            //加入组局
            case R.id.tv_add:
                // A tap within 1500 ms of the previous one is ignored; see isFastClick.
                if (isFastClick()) {
                    // Rechecks surplus in the handler as well as through the button's enabled
                    // state set in initView.
                    if (surplus.equals("0")) {
                        ToastUtil.showShort(this, "已满员不可加入");
                    } else {
                        // The quantity, group, name and unit price must all be non-empty before an
                        // order is sent. The total is worked out from the unit price and the
                        // quantity in etNumb.
                        if (!TextUtils.isEmpty(etNumb.getText().toString()) && !TextUtils.isEmpty(groupId) && !TextUtils.isEmpty(juName) && !TextUtils.isEmpty(money)
                                && !TextUtils.isEmpty(tvprice.getText().toString().substring(1))) {
                            // A quantity above surplus is refused, e.g. surplus "2" with quantity
                            // 3 shows the toast, and break leaves the switch with no order sent.
                            if (Integer.valueOf(etNumb.getText().toString()) > Integer.valueOf(surplus)) {
                                ToastUtil.showShort(this, "已到最大数量不可加");
                                break;
                            }
                            // The total is money × quantity and the unit price is money. For
                            // example, 3 × "12.50" sends totalAmount 37.5 and unitAmount 12.5.
                            httpGenerateOrder(Integer.valueOf(etNumb.getText().toString()), Long.valueOf(groupId), juName, Double.valueOf(multiply(money, etNumb.getText().toString())), Double.valueOf(money));
                        }
                    }
                }
                break;
            case R.id.jiaImg://加
                // return and break have the same effect here, since nothing runs after the switch.
                if (TextUtils.isEmpty(etNumb.getText().toString())) {
                    return;
                }
                // e.g. surplus "3": a quantity of "3" shows the toast, while "2" becomes "3" and
                // tvprice becomes money × 3.
                if (Integer.valueOf(etNumb.getText().toString()) >= Integer.valueOf(surplus)) {
                    ToastUtil.showShort(this, "已到最大数量不可加");
                    // After any plus tap the minus icon uses jiannumbs, the drawable the minus
                    // branch also uses for any quantity above one.
                    jianImg.setImageDrawable(getResources().getDrawable(R.mipmap.jiannumbs));
                } else {
                    etNumb.setText(String.valueOf(Integer.valueOf(etNumb.getText().toString()) + 1));
                    // setText moves the caret, so it is put back at the end of the new number.
                    etNumb.setSelection(etNumb.getText().length());
                    tvprice.setText("￥" + multiply(money, etNumb.getText().toString()));
                    jianImg.setImageDrawable(getResources().getDrawable(R.mipmap.jiannumbs));
                }
                break;
            case R.id.jianImg://减
                if (TextUtils.isEmpty(etNumb.getText().toString())) {
                    return;
                }

                // "0" is ignored silently, while "1" is the floor and shows a toast.
                if (etNumb.getText().toString().equals("0")) {
                    return;
                }
                if (etNumb.getText().toString().equals("1")) {
                    ToastUtil.showShort(this, "已到最低数量不可减");
                    etNumb.setSelection(etNumb.getText().length());
                    jianImg.setImageDrawable(getResources().getDrawable(R.mipmap.jiannumb));
                    return;
                } else {
                    // Decrements and reprices, e.g. money "10" with quantity 3 becomes 2 and shows
                    // "￥20.00".
                    etNumb.setText(String.valueOf(Integer.valueOf(etNumb.getText().toString()) - 1));
                    etNumb.setSelection(etNumb.getText().length());
                    tvprice.setText("￥" + multiply(money, etNumb.getText().toString()));
                }
                // The minus icon is jiannumb at quantity 1 and jiannumbs otherwise, so it tracks
                // whether another decrement is allowed.
                if (etNumb.getText().toString().equals("1")) {
                    jianImg.setImageDrawable(getResources().getDrawable(R.mipmap.jiannumb));
                } else {
                    jianImg.setImageDrawable(getResources().getDrawable(R.mipmap.jiannumbs));
                }

                break;
            case R.id.tcimage1:
                // Preview opens at index 0 of newOssImglists, the processed URLs, not the raw
                // thumbnail URLs.
                ImagePreview
                        .getInstance()
                        .setContext(mContext)
                        .setIndex(0)
                        .setImageList(newOssImglists)
                        .setShowCloseButton(false)//图片结束按钮
                        .setEnableDragClose(true)//下拉浏览
                        .setEnableUpDragClose(true)//上推浏览
                        .setDownIconResId(R.drawable.big_downlow)//下滑关闭按钮图片资源
                        .start();
                break;
            case R.id.tcimage2:
                ImagePreview
                        .getInstance()
                        .setContext(mContext)
                        .setIndex(1)
                        .setImageList(newOssImglists)
                        .setShowCloseButton(false)//图片结束按钮
                        .setEnableDragClose(true)//下拉浏览
                        .setEnableUpDragClose(true)//上推浏览
                        .setDownIconResId(R.drawable.big_downlow)//下滑关闭按钮图片资源
                        .start();
                break;
            case R.id.tcimage3:
                ImagePreview
                        .getInstance()
                        .setContext(mContext)
                        .setIndex(2)
                        .setImageList(newOssImglists)
                        .setShowCloseButton(false)//图片结束按钮
                        .setEnableDragClose(true)//下拉浏览
                        .setEnableUpDragClose(true)//上推浏览
                        .setDownIconResId(R.drawable.big_downlow)//下滑关闭按钮图片资源
                        .start();
                break;
            case R.id.tcimage4:
                ImagePreview
                        .getInstance()
                        .setContext(mContext)
                        .setIndex(3)
                        .setImageList(newOssImglists)
                        .setShowCloseButton(false)//图片结束按钮
                        .setEnableDragClose(true)//下拉浏览
                        .setEnableUpDragClose(true)//上推浏览
                        .setDownIconResId(R.drawable.big_downlow)//下滑关闭按钮图片资源
                        .start();
                break;
            case R.id.tcimage5:
                ImagePreview
                        .getInstance()
                        .setContext(mContext)
                        .setIndex(4)
                        .setImageList(newOssImglists)
                        .setShowCloseButton(false)//图片结束按钮
                        .setEnableDragClose(true)//下拉浏览
                        .setEnableUpDragClose(true)//上推浏览
                        .setDownIconResId(R.drawable.big_downlow)//下滑关闭按钮图片资源
                        .start();
                break;
            case R.id.tcimage6:
                ImagePreview
                        .getInstance()
                        .setContext(mContext)
                        .setIndex(5)
                        .setImageList(newOssImglists)
                        .setShowCloseButton(false)//图片结束按钮
                        .setEnableDragClose(true)//下拉浏览
                        .setEnableUpDragClose(true)//上推浏览
                        .setDownIconResId(R.drawable.big_downlow)//下滑关闭按钮图片资源
                        .start();
                break;
            case R.id.mapTv:
                // Uses the throttle in DontDobleClickUtils, which is separate from this activity's
                // isFastClick and its lastClickTime.
                if (DontDobleClickUtils.isFastClick()) {
                    initMapPop();
                }
                break;
            case R.id.phoneTv:
                if (DontDobleClickUtils.isFastClick()) {
                    // ACTION_DIAL opens the dialer with the number filled in; the call is not
                    // placed until the user confirms it.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + phone);
                    intent.setData(data);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Relabels the reused popup entries as map choices, wires their listeners, dims the window and
     * shows a full-screen popup at the bottom. Each call builds a new PopupWindow around the same
     * mMenuView.
     */
    private void initMapPop() {
        // The collection and report views from intData are reused as the two map-app choices.
        pop_collection.setText("高德地图");
        pop_report.setText("百度地图");
        //实例化PopupWindow
        MapPopupWindow = new PopupWindow(this);
        MapPopupWindow.setOutsideTouchable(true);
        //事件监听
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {

                // A release above the top of pop_layout, the visible panel, dismisses the popup,
                // e.g. panel top 1200 px and ACTION_UP at y 800. Returning true consumes every
                // touch on the backdrop.
                int height = mMenuView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        MapPopupWindow.dismiss();
                    }
                }
                return true;
            }
        });
        pop_cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                //销毁弹出框
                MapPopupWindow.dismiss();
            }
        });

        pop_collection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //高德
                if (MapUtil.isGdMapInstalled()) {
                    // Empty coordinates show a toast instead of opening navigation; otherwise both
                    // are parsed with Double.valueOf.
                    if (lat.isEmpty() || lng.isEmpty()) {
                        ToastUtil.showShort(OrganizationDetailsActivity.this, "暂无法获取到地理位置");
                    } else {
                        // The start is passed as 0.0, 0.0 with a null name; the destination is
                        // this group's lat, lng and address.
                        MapUtil.openGaoDeNavi(OrganizationDetailsActivity.this, 0.0, 0.0, null, Double.valueOf(lat), Double.valueOf(lng), adress);
                    }
                } else {
                    ToastUtil.showShort(OrganizationDetailsActivity.this, "尚未安装高德地图");
                }
                // Dismissed whether or not navigation opened, which also runs the listener that
                // restores the window alpha.
                MapPopupWindow.dismiss();
            }
        });

        pop_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //百度
                if (MapUtil.isBaiduMapInstalled()) {
                    // Same coordinate check as the other choice, but this one opens navigation
                    // through MapUtil.openBaiDuNavi.
                    if (lat.isEmpty() || lng.isEmpty()) {
                        ToastUtil.showShort(OrganizationDetailsActivity.this, "暂无法获取到地理位置");
                    } else {
                        MapUtil.openBaiDuNavi(OrganizationDetailsActivity.this, 0.0, 0.0, null, Double.valueOf(lat), Double.valueOf(lng), adress);
                    }
                } else {
                    ToastUtil.showShort(OrganizationDetailsActivity.this, "尚未安装百度地图");
                }
                MapPopupWindow.dismiss();
            }
        });
        //设置背景色
        darkenBackground(0.5f);
        // Full-screen, unclipped content lets the transparent backdrop cover the screen, so the
        // touch listener above sees taps outside the panel.
        MapPopupWindow.setContentView(mMenuView);
        MapPopupWindow.setClippingEnabled(false);
        MapPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        MapPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        MapPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        MapPopupWindow.setFocusable(true);
        // A transparent drawable, so only the content view is visible over the dimmed window.
        MapPopupWindow.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.color.transparent));
        MapPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // Restores full opacity, undoing the 0.5 alpha set before the popup opened.
                darkenBackground(1f);
            }
        });
        MapPopupWindow.setAnimationStyle(R.style.take_photo_anim);
        // The view with id refreshs only anchors the window; the popup itself is placed
        // bottom-centered at offset 0, 0.
        MapPopupWindow.showAtLocation((View) findViewById(R.id.refreshs), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    //点击别处背景虚化
    private void darkenBackground(Float bgcolor) {
        // lp.alpha sets the opacity of the whole activity window: 0.5 while the popup shows and 1
        // after it closes. FLAG_DIM_BEHIND is added on each call and never cleared here.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgcolor;//0.0-1.0
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * Posts an order for the chosen quantity; on status "0" it opens the payment screen with the
     * order number, timeout and a truncated total, and otherwise it shows the server msg.
     */
    private void httpGenerateOrder(int amount, long groupId, String groupName, Double totalAmount, Double unitAmount) {
        appLoadingDialog.show();
        OrderBean bean = new OrderBean();
        Gson gson = new Gson();
        bean.setAmount(amount);
        bean.setGroupId(groupId);
        bean.setGroupName(groupName);
        bean.setTotalAmount(totalAmount);
        bean.setUnitAmount(unitAmount);
        // Gson turns the filled OrderBean into the JSON body, which is sent with a UTF-8 JSON
        // media type.
        String toJson = gson.toJson(bean);
        RetrofitUtils.getIntance()
                .create(ApiServer.class)
                .generateOrder(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), toJson))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        try {
                            JSONObject jsonObject = new JSONObject(responseBody.string().toString());
                            String msg = jsonObject.getString("msg");
                            String status = jsonObject.getString("status");
                            // Only status "0" counts as success; msg is read first so the failure
                            // branch can show it.
                            if (status.equals("0")) {
                                appLoadingDialog.dismiss();
                                // Registers this activity with MyApp under the key
                                // "OrganizationDetailsActivity" before the payment screen opens.
                                MyApp.addDestoryActivity(OrganizationDetailsActivity.this, "OrganizationDetailsActivity");
                                String data = jsonObject.getString("data");
                                JSONObject jsonObject1 = new JSONObject(data);
                                String outTradeNo = jsonObject1.getString("outTradeNo");//订单号
                                String orderTimeOut = jsonObject1.getString("orderTimeOut");//倒计时
                                String totalAmount = jsonObject1.getString("totalAmount");//订单合计

                                Intent intent = new Intent(OrganizationDetailsActivity.this, GroupBureauPayActivity.class);
                                // e.g. a totalAmount of "37.5" is passed on as "37.50".
                                intent.putExtra("moneys", truncateToTwoDecimals(String.valueOf(totalAmount)));
                                intent.putExtra("outTradeNo", String.valueOf(outTradeNo));
                                intent.putExtra("orderTimeOut", String.valueOf(orderTimeOut));
                                startActivity(intent);
                            } else {
                                appLoadingDialog.dismiss();
                                ToastUtil.showShort(OrganizationDetailsActivity.this, msg);
                            }
                        } catch (JsonSyntaxException e) {
                            appLoadingDialog.dismiss();
                            ToastUtil.showShort(OrganizationDetailsActivity.this, e.getMessage() + "");
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On a network failure the dialog is closed, the error is printed and a
                        // generic toast is shown.
                        appLoadingDialog.dismiss();
                        System.out.print(throwable);
                        ToastUtil.showShort(OrganizationDetailsActivity.this, "网络请求失败");
                    }
                });
    }

    //点击时间
    private boolean isFastClick() {
        // Returns true when at least MIN_CLICK_DELAY_TIME ms have passed since the previous call.
        // Every call, accepted or not, resets lastClickTime.
        boolean flag = false;
        long currentClickTime = System.currentTimeMillis();
        // e.g. taps at 0, 1000 and 2000 ms after an accepted tap: 1000 is refused and resets the
        // clock, so 2000 is also refused, since only 1000 ms have passed.
        if ((currentClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            flag = true;
        }
        lastClickTime = currentClickTime;
        return flag;
    }


    public static String multiply(String v1, String v2) {
        // BigDecimal avoids binary rounding; the product is cut down to two decimals and always
        // shown with two, e.g. "0.333" × "2" = 0.666 gives "0.66", and "12.50" × "3" gives
        // "37.50".
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        //保留两位小数，多余位舍去
        return new DecimalFormat("0.00#").format(b1.multiply(b2).setScale(2, BigDecimal.ROUND_DOWN));
    }

    /**
     * 保留两位小数，多余位舍去
     */
    private static String truncateToTwoDecimals(String str) {
        // e.g. "37.999" gives "37.99" and "5" gives "5.00"; the text must be a valid BigDecimal.
        BigDecimal bigDecimal = new BigDecimal(str).setScale(2, BigDecimal.ROUND_DOWN);
        return new DecimalFormat("0.00#").format(bigDecimal);
    }

    //获取已加入用户的头像
    private void httpgetconfirmVerify(long groupId) {
        // Fetches the joined users for this group through HomeRetrofitUtils and fills the avatar
        // row; a non-zero status shows the server msg instead.
        HomeRetrofitUtils.getIntance()
                .create(ApiServer.class)
                .getUserParticulars(groupId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        try {
                            // The whole body is parsed into UserImageBean with Gson; a
                            // JsonSyntaxException is only printed.
                            UserImageBean userImageBean = new Gson().fromJson(responseBody.string(), UserImageBean.class);
                            if (userImageBean.getStatus() == 0) {
                                if (userImageBean.getData().size() > 0) {
                                    llperson.setVisibility(View.VISIBLE);
                                    ArrayList<GroupItemBean> beanList = new ArrayList<>();
                                    for (int i = 0; i < userImageBean.getData().size(); i++) {
                                        // Only the first comma-separated URL of each user is used,
                                        // e.g. "u1.jpg,u2.jpg" gives "u1.jpg".
                                        List<String> avatarUrl = Arrays.asList(userImageBean.getData().get(i).getAvatarUrl().split(","));
                                        beanList.add(new GroupItemBean(avatarUrl.get(0), userImageBean.getData().get(i).getUserId()));
                                    }
                                    // A new adapter replaces the previous one on each successful
                                    // response.
                                    GroupItemAdapter adapter = new GroupItemAdapter(mContext, beanList, 30);
                                    group__recycleview.setAdapter(adapter);

                                } else {
                                    llperson.setVisibility(View.GONE);
                                }
                            } else {
                                // A non-zero status leaves llperson as initView set it, visible.
                                ToastUtil.showShort(OrganizationDetailsActivity.this, userImageBean.getMsg() + "");
                            }


                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failure is only printed; the member row stays visible with no adapter.
                        System.out.print(throwable);

                    }
                });
    }


}
