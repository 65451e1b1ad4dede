/*
 * Lets the user pick a colour for their nickname from a fixed grid of 18 swatches and saves the
 * choice on the server. A rejected choice can lead into a VIP purchase flow paid through Alipay or
 * WeChat. initView builds the swatch list and both popup views, then isvipMemberNickname fetches
 * the saved nickname and colour and attaches the grid adapter. Tapping a swatch posts its colour;
 * if the server refuses a non-first swatch, a VIP dialog opens the plan popup, then the
 * payment-method popup, then an order request. After an Alipay success reported through mHandler,
 * the last tapped colour is posted again.
 */
package com.pririlix.sheshidu.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.Dialog.LoadingDialog;
import com.pririlix.sheshidu.Dialog.VipBubbleDialog;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.IsInstallWeChatOrAliPay;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.Utils.wxutils.WxPayUtils;
import com.pririlix.sheshidu.adapter.NickNameAdapter;
import com.pririlix.sheshidu.adapter.VipDataAdapter;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.AliPayBean;
import com.pririlix.sheshidu.bean.AlipayOderBean;
import com.pririlix.sheshidu.bean.MemberNicknameDataBean;
import com.pririlix.sheshidu.bean.NicknameBean;
import com.pririlix.sheshidu.bean.PayResult;
import com.pririlix.sheshidu.bean.VipBean;
import com.pririlix.sheshidu.bean.WxPayOrderBean;
import com.pririlix.sheshidu.contract.NickNameContract;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * The INickNameView callbacks are empty here, so all network work in this screen is done with
 * direct Retrofit calls.
 */
public class ColorfulNicknameActivity extends BaseActivity implements NickNameContract.INickNameView {
    @BindView(R.id.base_back)
    FrameLayout baseBack;
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.nickname_name)
    TextView nicknameName;
    @BindView(R.id.nickname_recycle)
    RecyclerView nicknameRecycle;
    private PopupWindow popupWindow;//开通vip
    private PopupWindow vippaypopupWindow;//vip支付弹窗
    private RecyclerView vip_recycleview;
    private TextView vip_jurisdiction;
    private ArrayList<VipBean> viplist;
    private VipDataAdapter vipDataAdapter;
    private View mMenuView;
    private TextView vip_pay_immediately;
    private View paymMenuView;
    private ImageView vippay_cancer;
    private RelativeLayout rl_vippayzhifubao;//支付宝
    private RelativeLayout vippay_wx;//微信
    private ImageView pay_vipzhifubao;
    private ImageView vippay_wx_img;
    private TextView vippaysmoney_tv;//金额
    private TextView vippay_submit;//提交支付
    private NickNameAdapter nickNameAdapter;
    private ArrayList<NicknameBean> nicknamelist;
    /**
     * Grid index of the colour the server accepted in this session, or -1 when there is none.
     * While it is -1 the grid's tick follows the server-reported positionid instead.
     */
    private int currentPosition = -1;
    /**
     * Index of the VIP plan the user tapped, or -1 when none has been tapped. While it is -1 the
     * plan adapter treats the first plan as chosen.
     */
    private int currentPositions = -1;
    /**
     * 1 selects Alipay and 2 selects WeChat. The submit handler puts it back to 2 after every
     * attempt, so the payment popup opens on WeChat unless the user changes it.
     */
    private int payType = 2;//支付方式
    Intent intent;
    /**
     * Set on the Alipay worker thread just before payV2 runs, so mHandler can cancel this order if
     * the payment fails or is cancelled.
     */
    private String aliPayorderNo;
    private LoadingDialog PayloadingDialog;
    /**
     * Hex colour of the most recently tapped swatch. It is reused after an Alipay success to post
     * the same colour again.
     */
    private String color;
    private int datapost;//存储数据选择后的位置
    private String openvip;
    /**
     * Price of the chosen plan. It is set either by tapping a plan or by the plan adapter's first
     * render while no plan is selected.
     */
    private Double money;
    /**
     * Month count of the chosen plan as a string ("1", "3" or "12"). The order builders parse it
     * with Integer.valueOf.
     */
    private String mouth;
    private String nickname;
    /**
     * Hex strings copied from nicknamelist in the same order, so indexOf on a server colour gives
     * the matching grid position.
     */
    private ArrayList<String> nicknameColors;
    private int positionid;//请求的数据位置
    private int isMember1;


    @Override
    public int getLayout() {
        return R.layout.colorful_nickname_activity;
    }

    @Override
    public void showNickNameData(String message) {

    }

    @Override
    public void showErrorData() {

    }

    @Override
    protected void initView() {
        nickname = getIntent().getStringExtra("nickname");
        baseTitle.setText("炫彩昵称");
        baseBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Created once and shown only while a successful Alipay result waits out its 2-second
        // delay.
        PayloadingDialog = new LoadingDialog(ColorfulNicknameActivity.this, "正在查询支付结果...");

        //开通vip弹窗
        mMenuView = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.openvip_pop, null);
        // Both popup content views are inflated once here and reused each time a popup opens.
        // openvip_popwinws and VipPoayPopWindow therefore rely on initView having run first.
        vip_recycleview = mMenuView.findViewById(R.id.vip_recycleview);
        vip_jurisdiction = mMenuView.findViewById(R.id.vip_jurisdiction);
        vip_pay_immediately = mMenuView.findViewById(R.id.vip_pay_immediately);

        //开通vip支付方式弹窗
        paymMenuView = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.vippaypopwinw, null);
        vippay_submit = paymMenuView.findViewById(R.id.vippay_Submit);//提交支付
        pay_vipzhifubao = paymMenuView.findViewById(R.id.pay_vipzhifubao);//支付宝图片
        vippay_wx_img = paymMenuView.findViewById(R.id.vippay_wx_img);//微信图片
        vippaysmoney_tv = paymMenuView.findViewById(R.id.vippaysmoney_tv);//开通金额
        rl_vippayzhifubao = paymMenuView.findViewById(R.id.rl_vippayzhifubao);//支付宝
        vippay_wx = paymMenuView.findViewById(R.id.vippay_wx);//微信
        vippay_cancer = paymMenuView.findViewById(R.id.vippay_cancer);//取消弹窗

        nicknameColors = new ArrayList<>();//请求到的数据加到集合

        //炫彩昵称数据
        //选择颜色后调用样式等级接口，会提示vip是否可以使用该样式
        nicknamelist = new ArrayList<>();
        // The order of this list is the grid order. Position 0 (black) gets its own click branch,
        // and nicknameColors maps server colours back to these indices.
        nicknamelist.add(new NicknameBean("黑色", "#000000", R.mipmap.icon_nickname_black));
        nicknamelist.add(new NicknameBean("粉色", "#E91E63", R.mipmap.icon_nickname_pink));
        nicknamelist.add(new NicknameBean("紫色", "#9C27B0", R.mipmap.icon_nickname_violet));
        nicknamelist.add(new NicknameBean("深紫色", "#673AB7", R.mipmap.icon_deep_purple));
        nicknamelist.add(new NicknameBean("靛蓝", "#3E51B5", R.mipmap.icon_indigo));
        nicknamelist.add(new NicknameBean("蓝色", "#1F96F3", R.mipmap.icon_blue));
        nicknamelist.add(new NicknameBean("浅蓝色", "#02A9F4", R.mipmap.icon_wathet));
        nicknamelist.add(new NicknameBean("青色", "#01BCD4", R.mipmap.icon_cyan));
        nicknamelist.add(new NicknameBean("蓝绿色", "#029688", R.mipmap.icon_turquoise));
        nicknamelist.add(new NicknameBean("绿色", "#4CAF50", R.mipmap.icon_green));
        nicknamelist.add(new NicknameBean("浅绿色", "#8AC34A", R.mipmap.icon_light_green));
        nicknamelist.add(new NicknameBean("石灰绿", "#CDDC39", R.mipmap.icon_lime_green));
        nicknamelist.add(new NicknameBean("蓝紫色", "#4F1CC2", R.mipmap.icon_blue_purple));
        nicknamelist.add(new NicknameBean("琥珀色", "#F44236", R.mipmap.icon_amber));
        nicknamelist.add(new NicknameBean("橙色", "#FF9800", R.mipmap.icon_orange));
        nicknamelist.add(new NicknameBean("深橙色", "#FF5622", R.mipmap.icon_dark_orange));
        nicknamelist.add(new NicknameBean("棕色", "#795548", R.mipmap.icon_brown));
        nicknamelist.add(new NicknameBean("深橘", "#BB5611", R.mipmap.icon_deep_orange));

        // The request is asynchronous, so positionid is still 0 when the adapter is built below.
        // The tick reads the positionid field at bind time, and the grid gets its adapter only
        // when this call returns status 0.
        isvipMemberNickname();

        nicknameRecycle.setLayoutManager(new GridLayoutManager(this, 3));
        // positionid is passed to the adapter here, but the selection callback below reads the
        // field itself. That way the server value takes effect once the response arrives.
        nickNameAdapter = new NickNameAdapter(R.layout.nickname_item, nicknamelist, positionid);
        nickNameAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            private String colorname;
            private int imag;

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Remembered so the post-payment handler can mark this swatch as selected after it
                // re-posts the colour.
                datapost = position;

                // Position 0 posts its colour like every other swatch, but a non-zero status is
                // ignored silently. Only the other branch offers the VIP dialog when the server
                // refuses.
                if (position == 0) {
                    color = nicknamelist.get(position).getColor();//根据不同位置请求升级颜色接口
                    imag = nicknamelist.get(position).getImag();
                    colorname = nicknamelist.get(position).getColorname();

                    //颜色升级接口
                    ApiServer apiServer = RetrofitUtils.getIntance().create(ApiServer.class);
                    Observable<ResponseBody> getinsertMemberNicknameData = null;
                    try {
                        // The colour is URL-encoded because it starts with '#'. For example,
                        // "#E91E63" is sent as "%23E91E63".
                        getinsertMemberNicknameData = apiServer.getinsertMemberNickname(URLEncoder.encode(color, "utf-8"));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    // The request runs on the IO scheduler and the response is handled on the main
                    // thread, so the adapter and the text view can be touched directly.
                    getinsertMemberNicknameData.subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<ResponseBody>() {
                                @Override
                                public void accept(ResponseBody responseBody) throws Exception {
                                    String response = responseBody.string().toString();
                                    JSONObject jsonObject = new JSONObject(response);
                                    int status = jsonObject.getInt("status");
                                    String msg = jsonObject.getString("msg");

                                    // Status 0 means the server accepted the colour. The tick
                                    // moves to this position, and the header is refreshed so the
                                    // nickname is drawn in the new colour.
                                    if (status == 0) {
                                        currentPosition = position;
                                        nickNameAdapter.notifyDataSetChanged();
                                        isvipMemberNickname();
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    System.out.print(throwable);
                                    ToastUtil.showShort(ColorfulNicknameActivity.this, "网络异常，请稍后重试");
                                }
                            });


                } else {
                    {
                        // Every swatch except the first follows this path. It repeats the request
                        // above but treats a refusal as a signal to offer the VIP plans.
                        color = nicknamelist.get(position).getColor();//根据不同位置请求升级颜色接口
                        imag = nicknamelist.get(position).getImag();
                        colorname = nicknamelist.get(position).getColorname();

                        //颜色升级接口
                        ApiServer apiServer = RetrofitUtils.getIntance().create(ApiServer.class);
                        Observable<ResponseBody> getinsertMemberNicknameData = null;
                        try {
                            getinsertMemberNicknameData = apiServer.getinsertMemberNickname(URLEncoder.encode(color, "utf-8"));
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        getinsertMemberNicknameData.subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<ResponseBody>() {
                                    @Override
                                    public void accept(ResponseBody responseBody) throws Exception {
                                        String response = responseBody.string().toString();
                                        JSONObject jsonObject = new JSONObject(response);
                                        int status = jsonObject.getInt("status");
                                        String msg = jsonObject.getString("msg");

                                        // On success the tick moves to this position and the
                                        // header is refreshed, the same as for position 0.
                                        if (status == 0) {
                                            currentPosition = position;
                                            nickNameAdapter.notifyDataSetChanged();
                                            isvipMemberNickname();
                                        } else {
                                            // On a refusal, the VIP dialog shows the swatch name
                                            // and icon. Its open-VIP action leads into the plan
                                            // popup and then closes the dialog.
                                            new VipBubbleDialog(ReflectionUtils.getActivity(), colorname, imag) {
                                                @Override
                                                public void DialogOpenvip() {
                                                    openvip_popwinws();
                                                    dismiss();
                                                }
                                            }.show();
                                        }
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        System.out.print(throwable);
                                        ToastUtil.showShort(ColorfulNicknameActivity.this, "网络异常，请稍后重试");
                                    }
                                });
                    }
                }
            }
        });
        // Decides at bind time which cell shows the tick. Before any accepted tap it follows the
        // server's positionid and also resets color to that swatch. After one, it follows
        // currentPosition.
        nickNameAdapter.setItemSelectedCallBack(new NickNameAdapter.NickNameCallBack() {
            @Override
            public void convert(BaseViewHolder helper, int position) {
                // If the server colour is not in the list, positionid is -1 and no cell gets the
                // tick until a tap succeeds.
                if (currentPosition == -1) {
                    if (position == positionid) {
                        color = nicknamelist.get(position).getColor();
                        helper.getView(R.id.nickname_item_sele).setVisibility(View.VISIBLE);
                    } else {
                        helper.getView(R.id.nickname_item_sele).setVisibility(View.GONE);
                    }
                } else AddingPrice(helper, position);
            }

            // Shows the tick only on the cell whose position matches currentPosition.
            private void AddingPrice(BaseViewHolder helper, int position) {
                if (position == currentPosition) {
                    helper.getView(R.id.nickname_item_sele).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.nickname_item_sele).setVisibility(View.GONE);
                }
            }
        });

    }


    /**
     * Loads the saved nickname and colour, draws the header text in that colour and maps the
     * colour to a grid index. The grid adapter is attached only on status 0.
     */
    private void isvipMemberNickname() {
        RetrofitUtils.getIntance().create(ApiServer.class)
                .getMemberNicknameData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MemberNicknameDataBean>() {
                    @Override
                    public void accept(MemberNicknameDataBean memberNicknameDataBean) throws Exception {
                        int status = memberNicknameDataBean.getStatus();
                        if (status == 0) {
                            //有数据时取当前颜色在集合中的索引值，否则默认第一个
                            MemberNicknameDataBean.DataBean mData = memberNicknameDataBean.getData();
                            // If data is null the tick falls back to the first swatch (black). The
                            // header text is left unchanged in that case.
                            if (mData != null) {
                                nicknameName.setText(memberNicknameDataBean.getData().getNickName());

                                //名称颜色操作
                                nicknameName.setTextColor(Color.parseColor(memberNicknameDataBean.getData().getColorfulName()));
                                Log.e("fsdfsdfsdfsdf", memberNicknameDataBean.getData().getColorfulName() + "");


                                String colorfulName = memberNicknameDataBean.getData().getColorfulName();
                                // This runs on each refresh and appends all 18 colours again.
                                // indexOf returns the first match, so the repeats do not change
                                // the index it finds.
                                for (int i = 0; i < nicknamelist.size(); i++) {
                                    String color2 = nicknamelist.get(i).getColor();
                                    nicknameColors.add(color2);
                                }

                                // Matching is exact string equality. For example, a server value
                                // of "#E91E63" gives index 1, while a value in lower case or
                                // another format gives -1.
                                positionid = nicknameColors.indexOf(colorfulName);
                                Log.e("fsdfsdfsdfsdf", positionid + "");

                            } else {
                                positionid = 0;
                            }
                            // Setting the adapter again on each refresh rebinds every cell, so the
                            // tick reflects the positionid that was just computed.
                            nicknameRecycle.setAdapter(nickNameAdapter);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only timeouts and refused connections produce a message. Any other
                        // error, including a colour that Color.parseColor cannot read, is dropped
                        // silently.
                        if (throwable instanceof SocketTimeoutException) {
                            ToastUtil.showShort(ReflectionUtils.getActivity(), "网络连接超时");
                        } else if (throwable instanceof ConnectException) {
                            ToastUtil.showShort(ReflectionUtils.getActivity(), "服务器无响应");
                        }
                    }
                });
    }


    @Override
    protected void intData() {


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound after super.onCreate. This assumes BaseActivity sets the layout inside
        // super.onCreate, before it calls initView.
        ButterKnife.bind(this);
    }

    //开通vip界面
    private void openvip_popwinws() {
        openvip = "1";
        //开通vip弹窗
        popupWindow = new PopupWindow(this);
        popupWindow.setOutsideTouchable(true);
        //vip的数据集合
        viplist = new ArrayList<>();
        // Each plan is a month count with its price. The grid shows them in this order, and index
        // 0 is the default selection.
        viplist.add(new VipBean("1", 9.90));
        viplist.add(new VipBean("3", 29.90));
        viplist.add(new VipBean("12", 99.90));
        //设置网格布局管理器
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        vip_recycleview.setLayoutManager(gridLayoutManager);
        vipDataAdapter = new VipDataAdapter(R.layout.vipadapter_item, viplist);
        vip_recycleview.setAdapter(vipDataAdapter);

        // Tapping a plan records it, rebinds the cells so the highlight moves, and copies its
        // price and months for the order.
        vipDataAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                currentPositions = position;
                vipDataAdapter.notifyDataSetChanged();
                money = viplist.get(position).getMoney();
                mouth = viplist.get(position).getMouth();

            }
        });
        // Highlights the selected plan. With no tap yet, binding the first cell also loads its
        // price and months, which is how money is set if the user pays straight away.
        vipDataAdapter.setItemSelectedCallBack(new VipDataAdapter.VipItemSelectedCallBack() {
            @Override
            public void convert(BaseViewHolder helper, int position) {
                LinearLayout vip_layoutitem = helper.getView(R.id.vip_layout);
                if (currentPositions == -1) {
                    if (position == 0) {
                        money = viplist.get(position).getMoney();
                        mouth = viplist.get(position).getMouth();
                        vip_layoutitem.setBackground(mContext.getDrawable(R.drawable.jjjjjjj));
                    } else {
                        vip_layoutitem.setBackground(mContext.getDrawable(R.drawable.wallet_item_bg));
                    }
                } else {
                    if (position == currentPositions) {
                        vip_layoutitem.setBackground(mContext.getDrawable(R.drawable.jjjjjjj));
                    } else {
                        vip_layoutitem.setBackground(mContext.getDrawable(R.drawable.wallet_item_bg));
                    }
                }
            }
        });

        //富文本
        SpannableStringBuilder style = new SpannableStringBuilder();
        // The character offsets used below match this exact text. Its 31 characters put the first
        // agreement title at 8–18, the separator at 19 and the second title at 20–30. Any change
        // to the wording means the span ranges must be updated.
        style.append("点击按钮即同意 《摄氏度会员服务协议》、《摄氏度订阅服务协议》");
        // Span 8–20 covers the first title plus the separator and opens AgreementActivity. The
        // underline is switched off so only the colour marks it as a link.
        style.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                intent = new Intent(ColorfulNicknameActivity.this, AgreementActivity.class);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }

        }, 8, 20, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        // Span 20–31 runs to the end of the text and opens PrivacyActivity.
        style.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                intent = new Intent(ColorfulNicknameActivity.this, PrivacyActivity.class);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, 20, 31, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        //设置没有下划线和改变颜色
        style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorAccent)), 8, 20, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // Both clickable ranges are tinted with the accent colour so they stand out from the plain
        // prefix.
        style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorAccent)), 20, 31, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        vip_jurisdiction.setText(style);
        // A transparent highlight stops a coloured box from flashing over the link when it is
        // pressed.
        vip_jurisdiction.setHighlightColor(getResources().getColor(android.R.color.transparent));
        // Without LinkMovementMethod, the ClickableSpans would not receive taps.
        vip_jurisdiction.setMovementMethod(LinkMovementMethod.getInstance());
        //支付弹窗
        vip_pay_immediately.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The plan popup closes before the payment popup opens, so only one dimmed
                // full-screen window is showing at a time.
                popupWindow.dismiss();
                VipPoayPopWindow();
            }
        });

        // The popup fills the screen, so this listener treats a tap release above the top of
        // pop_layout as a tap outside. That closes the window and clears currentPosition, so the
        // grid tick returns to the server colour.
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int bottom = mMenuView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < bottom) {
                        currentPosition = -1;
                        popupWindow.dismiss();
                    }
                }
                // Returning true consumes every touch on the dimmed area, including presses that
                // do not close the popup.
                return true;
            }
        });
        // 设置弹出窗口的View
        popupWindow.setContentView(mMenuView);
        // Turning off clipping together with MATCH_PARENT lets the semi-transparent background
        // cover the whole screen behind the panel.
        popupWindow.setClippingEnabled(false);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //设置弹出窗口的高
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗口的宽
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗口可点击
        popupWindow.setFocusable(true);
        // 半透明背景
        ColorDrawable dw = new ColorDrawable(0xB0000000);
        // The window needs a background drawable for outside touches and back presses to close it.
        // This one also provides the dimmed look.
        popupWindow.setBackgroundDrawable(dw);
        // 从底部弹出
        popupWindow.showAtLocation((View) findViewById(R.id.refreshs), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }


    //开通vip支付方式popwindow
    private void VipPoayPopWindow() {
        // Appends "0" to the Double's text form. For example, money 9.9 is shown as "9.90" and
        // 29.9 as "29.90".
        vippaysmoney_tv.setText(money + "0");
        // The int 0 is concatenated as text, so 9.9 gives "确认支付（¥9.90）".
        vippay_submit.setText("确认支付（¥" + money + 0 + "）");

        vippay_cancer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vippaypopupWindow.dismiss();
            }
        });

        // The check icons follow the current payType, which after any submit is back to 2
        // (WeChat).
        if (payType == 1) {
            pay_vipzhifubao.setImageDrawable(getResources().getDrawable(R.mipmap.chek_trues));
            vippay_wx_img.setImageDrawable(getResources().getDrawable(R.mipmap.icon_check_f));

        } else {
            vippay_wx_img.setImageDrawable(getResources().getDrawable(R.mipmap.chek_trues));
            pay_vipzhifubao.setImageDrawable(getResources().getDrawable(R.mipmap.icon_check_f));
        }
        // A fresh window is created each time, but the listeners on the shared paymMenuView are
        // set again below, so each one refers to the newest window.
        vippaypopupWindow = new PopupWindow(this);
        vippaypopupWindow.setOutsideTouchable(true);

        // Tapping above vippay_layout closes the payment popup and clears currentPosition, the
        // same as the plan popup's outside tap.
        paymMenuView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int bottom = paymMenuView.findViewById(R.id.vippay_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < bottom) {
                        currentPosition = -1;
                        vippaypopupWindow.dismiss();
                    }
                }
                return true;
            }
        });

        // Selecting Alipay only changes payType and the icons. Nothing is charged until submit is
        // pressed.
        rl_vippayzhifubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = 1;
                pay_vipzhifubao.setImageDrawable(getResources().getDrawable(R.mipmap.chek_trues));
                vippay_wx_img.setImageDrawable(getResources().getDrawable(R.mipmap.icon_check_f));

            }
        });

        vippay_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = 2;
                vippay_wx_img.setImageDrawable(getResources().getDrawable(R.mipmap.chek_trues));
                pay_vipzhifubao.setImageDrawable(getResources().getDrawable(R.mipmap.icon_check_f));
            }
        });

        // Checks that the chosen app is installed before ordering, then closes the popup and
        // resets payType to WeChat whether or not an order was started.
        vippay_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // payType only ever holds 1 or 2 here, so exactly one branch runs.
                if (payType == 1) {
                    boolean checkAliPayInstalled = IsInstallWeChatOrAliPay.checkAliPayInstalled(ColorfulNicknameActivity.this);
                    if (checkAliPayInstalled) {
                        httpAliPay();
                    } else {
                        ToastUtil.showShort(ColorfulNicknameActivity.this, "请安装支付宝进行支付!");
                    }
                    vippaypopupWindow.dismiss();
                    payType = 2;
                } else if (payType == 2) {
                    boolean checkAliPayInstalled = IsInstallWeChatOrAliPay.isWeixinAvilible(ColorfulNicknameActivity.this);
                    if (checkAliPayInstalled) {
                        httpWxPay();
                    } else {
                        ToastUtil.showShort(ColorfulNicknameActivity.this, "请安装微信进行支付!");
                    }
                    vippaypopupWindow.dismiss();
                    payType = 2;
                }
            }
        });
        vippaypopupWindow.setContentView(paymMenuView);
        vippaypopupWindow.setClippingEnabled(false);
        vippaypopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //设置弹出窗口的高
        vippaypopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗口的宽
        vippaypopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗口可点击
        vippaypopupWindow.setFocusable(true);
        // 半透明背景
        ColorDrawable dw = new ColorDrawable(0xB0000000);
        vippaypopupWindow.setBackgroundDrawable(dw);
        // 从底部弹出
        vippaypopupWindow.showAtLocation((View) findViewById(R.id.refreshs), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    //支付宝支付
    private void httpAliPay() {
        // The Alipay order body has the same shape as the WeChat one. It differs only in payWay
        // "2" and the remark.
        AliPayBean aliPayBean = new AliPayBean();
        aliPayBean.setDiscount("1");
        aliPayBean.setGoodsId("0");
        // The name includes the chosen month count, for example "会员充值 3个月会员".
        aliPayBean.setGoodsName("会员充值 " + mouth + "个月会员");
        aliPayBean.setGoodsNumber(Integer.valueOf(mouth));
        aliPayBean.setOrderAmount(0.01);
        aliPayBean.setPayWay("2");
        aliPayBean.setOrderType(2);
        aliPayBean.setUnitPrice(0.01);
        aliPayBean.setRemark("客户端支付宝付款");
        // The user id is read from preferences and parsed as a long. A missing or non-numeric
        // value makes Long.valueOf throw before any request is sent.
        aliPayBean.setUserId(Long.valueOf(SpUtils.getString(ColorfulNicknameActivity.this, "userId")));
        String json = new Gson().toJson(aliPayBean);
        RetrofitUtils.getIntance().create(ApiServer.class)
                .aliPay(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String json = responseBody.string().toString();
                        Log.e("参数顶顶顶支付宝", json);
                        AlipayOderBean aliPayOrderBean;
                        try {
                            // Code 200 means an order was created. Its data holds the order number
                            // and the signed order string that PayTask needs.
                            aliPayOrderBean = new Gson().fromJson(json, AlipayOderBean.class);
                            int code = aliPayOrderBean.getCode();
                            if (code == 200) {
                                //ifShowGifPop用于判断什么时候显示Gif加载动画
                                SpUtils.putString(ColorfulNicknameActivity.this, "ifShowGifPop", "true");
                                final AlipayOderBean finalAliPayOrderBean = aliPayOrderBean;
                                // payV2 blocks until the Alipay flow ends, so it runs on a plain
                                // thread. Its result map is handed back to the main thread through
                                // mHandler.
                                Runnable payRunnable = new Runnable() {

                                    @Override
                                    public void run() {
                                        PayTask alipay = new PayTask(ColorfulNicknameActivity.this);
                                        // Stored before payV2 is called so the handler has the
                                        // order number if the outcome is a failure or a cancel.
                                        aliPayorderNo = finalAliPayOrderBean.getData().getOrderNo().trim();
                                        // The true argument asks the Alipay SDK to show its
                                        // loading indicator during the call.
                                        Map<String, String> result = alipay.payV2(finalAliPayOrderBean.getData().getResult(), true);
                                        Message msg = new Message();
                                        msg.what = SDK_PAY_FLAG;
                                        msg.obj = result;
                                        mHandler.sendMessage(msg);
                                    }
                                };
                                // 必须异步调用
                                Thread payThread = new Thread(payRunnable);
                                payThread.start();
                            } else {
                                // Any code other than 200 only shows a message. No payment starts
                                // and no order is cancelled.
                                ToastUtil.showShort(ColorfulNicknameActivity.this, "支付失败，请联系客服!");
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        System.out.print(throwable);
                    }
                });

    }

    /**
     * Value of Message.what that marks an Alipay result map, so handleMessage can ignore other
     * messages.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Created when the activity is constructed on the main thread, so it delivers Alipay results
     * on that thread, where the UI can be updated.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The result map is wrapped in PayResult to read the status code and the raw result
            // string.
            if (msg.what == SDK_PAY_FLAG) {
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                /**
                 * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                 */
                String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                    boolean showGif = SpUtils.getString(ColorfulNicknameActivity.this, "ifShowGifPop").equals("true");
                    // If the flag is not "true", a successful payment does nothing here. The flag
                    // is set to "true" when an order is created and to "false" after it is used,
                    // so one success is handled only once.
                    if (showGif) {
                        PayloadingDialog.show();
                        // After a 2-second wait the success path runs: it resets the plan
                        // selection, hides the dialog, clears the flag, posts the colour again and
                        // shows a toast.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Clearing the plan index makes the next plan popup default to the
                                // first plan again.
                                currentPositions = -1;
                                intData();
                                PayloadingDialog.dismiss();
                                SpUtils.putString(ColorfulNicknameActivity.this, "ifShowGifPop", "false");

                                //颜色升级接口
                                ApiServer apiServer = RetrofitUtils.getIntance().create(ApiServer.class);
                                Observable<ResponseBody> getinsertMemberNicknameData = null;
                                try {
                                    // Posts the colour from the last tapped swatch, which should
                                    // now be accepted for a paying member.
                                    getinsertMemberNicknameData = apiServer.getinsertMemberNickname(URLEncoder.encode(color, "utf-8"));
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                                getinsertMemberNicknameData.subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Consumer<ResponseBody>() {
                                            @Override
                                            public void accept(ResponseBody responseBody) throws Exception {
                                                String response = responseBody.string().toString();
                                                JSONObject jsonObject = new JSONObject(response);
                                                int status = jsonObject.getInt("status");
                                                String msg = jsonObject.getString("msg");
                                                if (status == 0) {
                                                    // datapost is used rather than a captured position
                                                    // because this runs from the handler. It still
                                                    // points at the swatch that triggered the VIP flow.
                                                    currentPosition = datapost;
                                                    nickNameAdapter.notifyDataSetChanged();
                                                    isvipMemberNickname();
                                                }
                                            }
                                        }, new Consumer<Throwable>() {
                                            @Override
                                            public void accept(Throwable throwable) throws Exception {
                                                System.out.print(throwable);
                                            }
                                        });
                                // The toast is shown as soon as the request is sent, without
                                // waiting for the colour post to finish.
                                ToastUtil.showShort(ColorfulNicknameActivity.this, "支付成功！");

                            }
                        }, 2000);

                    }
                } else if (TextUtils.equals(resultStatus, "6001")) {
                    //取消订单，调用取消订单接口
                    httpcancelOrderInfo(aliPayorderNo);
                    // A cancel (6001) and any other status both send a request to cancel the order
                    // numbered aliPayorderNo. They differ only in the message shown.
                    ToastUtil.showShort(ColorfulNicknameActivity.this, "支付取消！");
                } else {
                    //其他：支付失败，调用取消订单接口
                    httpcancelOrderInfo(aliPayorderNo);
                    ToastUtil.showShort(ColorfulNicknameActivity.this, "支付失败！");
                }
            }
        }
    };

    //支付宝取消订单
    private void httpcancelOrderInfo(String orderNo) {
        // The cancel response is only logged. The screen state does not change whatever the server
        // returns.
        RetrofitUtils.getIntance().create(ApiServer.class)
                .cancelOrderInfo(orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String json = responseBody.string();
                        try {
                            Log.e("支付宝取消订单", json);

                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        System.out.print(throwable);
                    }
                });

    }

    //微信支付
    private void httpWxPay() {
        // Builds the WeChat order with the same fields as the Alipay one, but with payWay "1".
        AliPayBean aliPayBean = new AliPayBean();
        aliPayBean.setDiscount("1");
        aliPayBean.setGoodsId("0");
        aliPayBean.setGoodsName("会员充值 " + mouth + "个月会员");//商品名称
        aliPayBean.setGoodsNumber(Integer.valueOf(mouth));
        aliPayBean.setOrderAmount(0.01);
        aliPayBean.setPayWay("1");
        aliPayBean.setOrderType(2);
        aliPayBean.setUnitPrice(0.01);
        aliPayBean.setRemark("客户端微信付款-测试");
        aliPayBean.setUserId(Long.valueOf(SpUtils.getString(ColorfulNicknameActivity.this, "userId")));
        String json = new Gson().toJson(aliPayBean);
        RetrofitUtils.getIntance().create(ApiServer.class)
                .wxPay(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String json = responseBody.string().toString();
                        Log.e("参数顶顶顶微信", json);
                        WxPayOrderBean aliPayOrderBean;
                        try {
                            aliPayOrderBean = new Gson().fromJson(json, WxPayOrderBean.class);
                            int code = aliPayOrderBean.getCode();
                            if (code == 200) {
                                //ifShowGifPop用于判断什么时候显示Gif加载动画
                                SpUtils.putString(ColorfulNicknameActivity.this, "ifShowGifPop", "true");
                                // Hands the prepay id to WxPayUtils. This activity gets no payment
                                // result back, so the Alipay handler path does not run for WeChat.
                                WxPayUtils.startWx(mContext, aliPayOrderBean.getData().getResult().getPrepay_id().trim());
                                // The WeChat order number is stored in preferences under
                                // "WxPayorderNo" instead of a field.
                                SpUtils.putString(ColorfulNicknameActivity.this, "WxPayorderNo", aliPayOrderBean.getData().getOrderNo().trim());
                                Log.e("参数顶顶顶微信prepay_id", aliPayOrderBean.getData().getResult().getPrepay_id());
                            } else {
                                ToastUtil.showShort(ColorfulNicknameActivity.this, "支付失败，请联系客服!");
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        System.out.print(throwable);
                    }
                });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 消除handler引起的内存泄漏
        if (mHandler != null) {
            // Passing null removes every pending message and callback on mHandler, so an Alipay
            // result that arrives late is not handled after the activity is destroyed.
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}
