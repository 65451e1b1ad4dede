/*
 * Runs a withdrawal screen. It shows the withdrawable amount from the launching intent, offers six
 * fixed tiers in a three-column grid, and loads the user's payment methods from selectPayment into
 * a bottom popup chooser. The chosen tier is kept in dubinumber and dubimoney, and the chosen
 * method in realNames and accountNumbers; the submit path sends these four fields. Submitting
 * first calls getIsAuthentication. Only when it answers status "0" with data "1" does
 * httpConfirmWithdraw post the request, open the detail screen and close this one. A posted
 * EventBus string "CollectionType" reloads the payment methods.
 */
package com.pririlix.sheshidu.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.Dialog.BaseOneDialog;
import com.pririlix.sheshidu.Dialog.LoadingDialog;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.BaseDialog;
import com.pririlix.sheshidu.Utils.DontDobleClickUtils;
import com.pririlix.sheshidu.Utils.NewFunctionUtils;
import com.pririlix.sheshidu.Utils.PhoneVerificationUtils;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.adapter.ChooseCollectionTypeAdapter;
import com.pririlix.sheshidu.adapter.DubiListMoneyAdapter;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.DuBiBean;
import com.pririlix.sheshidu.bean.MyCollectionTypeBean;
import com.pririlix.sheshidu.bean.PostConfirmWithdrawBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 类描述：钱包提现
 */
public class WalletWithdrawalActivity extends BaseActivity {

    @BindView(R.id.recycle_dubi)
    RecyclerView recycleDubi;
    @BindView(R.id.TvMoney)
    TextView TvMoney;
    @BindView(R.id.TvChoosePayType)
    TextView TvChoosePayType;
    @BindView(R.id.Tvsubmit)
    TextView Tvsubmit;

    /**
     * Withdrawable amount text from the "KeTiXianMoney" extra. It is shown in TvMoney, and the
     * submit-button check parses that text with Integer.valueOf.
     */
    private String keTiXianMoney;
    /**
     * Payment-method chooser. It is created once in initView, and initChooseMoneyPopWindow sets
     * its listeners and shows it each time the label is tapped.
     */
    private PopupWindow ChoosePopupWindow;
    /**
     * Inflated chooser content. It holds Recycletype, TvAdd, Img_Close and the pop_layout panel
     * that the touch-to-dismiss check measures against.
     */
    private View mMenuViews;
    private RecyclerView Recycletype;
    private ImageView Img_Close;
    private TextView TvAdd;
    private ChooseCollectionTypeAdapter chooseCollectionTypeAdapter;
    /**
     * Account of the selected method. It is set from the first returned method or from a popup
     * pick, and cleared to an empty string when the request returns no methods or fails.
     */
    private String accountNumbers;
    private String realNames;
    /**
     * The hard-coded tiers, read by position in both the click handler and the binding callback.
     */
    private ArrayList<DuBiBean.DataBean> list;
    private DubiListMoneyAdapter dubiListAdapter;
    /**
     * Index of the tapped tier, or -1 before any tap. While it is -1, the grid paints the first
     * tier as selected.
     */
    private int currentPosition = -1;
    /**
     * Tier values sent with the withdrawal. Before any tap they are filled when position 0 is
     * bound; after a tap, the click handler fills them.
     */
    private String dubinumber;
    private String dubimoney;
    /**
     * Shown when submit starts. Each failure or rejection path of the two requests dismisses it. A
     * confirmed authentication leaves it open until httpConfirmWithdraw answers.
     */
    private LoadingDialog appLoadingDialog;
    /**
     * Routes the popup's add button. 0 means the user has no payment method, 1 means at least one,
     * and 2 means the request failed or its JSON could not be parsed. It stays 0 until
     * selectPayment answers. A network error before any adapter exists sets it to 2.
     */
    private int chooseType = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_wallet_withdrawal;
    }

    @Override
    protected void initView() {
        // The isRegistered guard prevents a second registration of the same subscriber, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(WalletWithdrawalActivity.this);
        }
        // The extra is shown as-is. If it is absent, the label is empty, and the button check
        // cannot parse it as a whole number.
        keTiXianMoney = getIntent().getStringExtra("KeTiXianMoney");
        TvMoney.setText(keTiXianMoney);
        appLoadingDialog = new LoadingDialog(this, "Loading...");
        // The popup and its content view are built only here. initChooseMoneyPopWindow reuses them
        // on every opening.
        ChoosePopupWindow = new PopupWindow(this);
        mMenuViews = ((LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.choosecollectiontype_pop, null);
        Recycletype = mMenuViews.findViewById(R.id.Recycletype);
        TvAdd = mMenuViews.findViewById(R.id.TvAdd);
        Img_Close = mMenuViews.findViewById(R.id.Img_Close);
        Recycletype.setLayoutManager(new LinearLayoutManager(this));
        // Loads payment methods at once, so the label, the button state and the popup adapter are
        // set before the user opens the chooser.
        httpData();

    }

    @Override
    protected void intData() {
        list = new ArrayList<>();
        // Each DataBean carries the two values later read through getDubinumber and getDubimoney.
        list.add(new DuBiBean.DataBean("1", "10", "1", "0"));
        list.add(new DuBiBean.DataBean("2", "50", "5", "0"));
        list.add(new DuBiBean.DataBean("3", "100", "10", "0"));
        list.add(new DuBiBean.DataBean("4", "200", "20", "0"));
        list.add(new DuBiBean.DataBean("5", "500", "50", "0"));
        list.add(new DuBiBean.DataBean("6", "1000", "100", "0"));
        // Three columns, so the six tiers form two rows.
        recycleDubi.setLayoutManager(new GridLayoutManager(this, 3));
        dubiListAdapter = new DubiListMoneyAdapter(R.layout.item_dubimoneylist, list);
        recycleDubi.setAdapter(dubiListAdapter);
        dubiListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stores the index and rebinds every item, so the convert callback below repaints
                // all backgrounds and exactly one tier shows as selected.
                currentPosition = position;
                dubiListAdapter.notifyDataSetChanged();
                // Copies the tapped tier's values into the fields that httpConfirmWithdraw
                // receives.
                dubinumber = list.get(position).getDubinumber();
                dubimoney = list.get(position).getDubimoney();
            }
        });
        //将item和点击事件绑定
        dubiListAdapter.setItemSelectedCallBack(new DubiListMoneyAdapter.ItemSelectedCallBack() {
            @Override
            public void convert(BaseViewHolder helper, int position) {
                // Runs for each bound item. It chooses the selected or plain background, and while
                // nothing is tapped it also records the first tier as the current choice.
                LinearLayout view = helper.getView(R.id.ll_dubi);
                if (currentPosition == -1) {//当recyclerview未操作时，默认选中第一项
                    // The default tier values are set only when position 0 is bound. So submitting
                    // without a tap sends the first tier, e.g. the entry built from "1", "10",
                    // "1", "0".
                    if (position == 0) {
                        dubinumber = list.get(position).getDubinumber();
                        dubimoney = list.get(position).getDubimoney();
                        view.setBackground(mContext.getDrawable(R.drawable.jjjjjjj));
                    } else {
                        view.setBackground(mContext.getDrawable(R.drawable.wallet_item_bg));
                    }
                } else if (position == currentPosition) {//被选中的item
                    view.setBackground(mContext.getDrawable(R.drawable.jjjjjjj));
                } else {//未被选中的item
                    view.setBackground(mContext.getDrawable(R.drawable.wallet_item_bg));
                }
            }
        });
    }

    /**
     * Sets the chooser's listeners on the current adapter, dims the window and shows the popup
     * full-screen from the bottom. Any exception, such as a null adapter, is caught and printed,
     * and the popup is not shown.
     */
    private void initChooseMoneyPopWindow() {
        try {
            // chooseCollectionTypeAdapter is assigned only when selectPayment returns or fails. If this
            // runs before that, the call throws and the catch at the end leaves the popup unshown.
            chooseCollectionTypeAdapter.setmOnClickListener(new ChooseCollectionTypeAdapter.OnClickListener() {
                @Override
                public void onClick(String realName, String account) {
                    // A pick replaces the selected method and rewrites the label as the real name
                    // followed by the account in parentheses. The account passes through
                    // PhoneVerificationUtils.XingPhone first.
                    accountNumbers = account;
                    realNames = realName;
                    TvChoosePayType.setText(realName + " " + "(" + PhoneVerificationUtils.XingPhone(account) + ")");
                    // Calls onResume directly to run the submit-button check again against the new
                    // label, because that check lives there.
                    onResume();
                    ChoosePopupWindow.dismiss();
                }
            });

            Img_Close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ChoosePopupWindow.dismiss();
                }
            });
            TvAdd.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The add button acts only when DontDobleClickUtils.isFastClick returns true.
                    // It routes by chooseType and then closes the popup in all three branches.
                    if (DontDobleClickUtils.isFastClick()) {
                        if (chooseType == 0) {//客户没有添加支付方式
                            skipActivity(WalletBindingAlipayActivity.class);
                        } else if (chooseType == 1) {//客户有添加支付方式
                            skipActivity(MyCollectionTypeActivity.class);
                        } else {//客户访问接口异常
                            ToastUtil.showShort(WalletWithdrawalActivity.this, "数据异常，暂无法添加");
                        }
                        ChoosePopupWindow.dismiss();
                    }
                }
            });

            mMenuViews.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    // The release point is compared with the top of pop_layout. A release above
                    // it, in the dimmed area, dismisses the popup.
                    int height = mMenuViews.findViewById(R.id.pop_layout)
                            .getTop();
                    int y = (int) event.getY();
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (y < height) {
                            ChoosePopupWindow.dismiss();
                        }
                    }
                    // Returning true consumes every touch on the content view, so touches never
                    // pass through to the activity below.
                    return true;

                }
            });

            // Outside touch, focusable mode and the transparent background drawable set below
            // together let taps outside the popup and the back key close it.
            ChoosePopupWindow.setOutsideTouchable(true);
            // Dimming happens before the popup is shown. The dismiss listener restores full alpha,
            // so each close path undoes the dimming.
            darkenBackground(0.5f);
            ChoosePopupWindow.setContentView(mMenuViews);
            // With clipping disabled, the full-screen popup may extend past the screen bounds
            // instead of being clamped to them.
            ChoosePopupWindow.setClippingEnabled(false);
            // Resize mode lets the popup shrink when the soft keyboard is shown.
            ChoosePopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            ChoosePopupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
            ChoosePopupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            ChoosePopupWindow.setFocusable(true);
            ChoosePopupWindow.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.color.transparent));
            ChoosePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    darkenBackground(1f);
                }
            });
            ChoosePopupWindow.setAnimationStyle(R.style.take_photo_anim);
            // The refreshs view only supplies the window for showAtLocation. With MATCH_PARENT
            // size and bottom-centre gravity, the popup covers the screen.
            ChoosePopupWindow.showAtLocation((View) findViewById(R.id.refreshs), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        } catch (Exception e) {
            // Failures are printed only. The user sees nothing, and the chooser stays closed.
            e.printStackTrace();
        }
    }

    /**
     * Fetches payment methods on an IO thread and handles the answer on the main thread. Each
     * parsed answer creates a new chooseCollectionTypeAdapter. The popup listener is set only when
     * initChooseMoneyPopWindow runs, so it always attaches to whichever adapter exists when the
     * popup opens.
     */
    private void httpData() {
        RetrofitUtils.getIntance().create(ApiServer.class)
                .selectPayment()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBodys) throws Exception {
                        // The body is read once as text. Gson parses it below.
                        String s = responseBodys.string().toString();
                        try {
                            MyCollectionTypeBean myCollectionTypeBean = new Gson().fromJson(s, MyCollectionTypeBean.class);
                            // Status 0 means success. Any other status takes the failure branch,
                            // which clears the selected account, empties the label, shows the
                            // server's msg and sets chooseType to 2.
                            if (myCollectionTypeBean.getStatus() == 0) {
                                //如果获取数据成功
                                chooseCollectionTypeAdapter = new ChooseCollectionTypeAdapter(R.layout.item_choosecolloectiontype);
                                // A new adapter is created on every success, so a reload after an
                                // EventBus event starts from a clean list.
                                Recycletype.setAdapter(chooseCollectionTypeAdapter);
                                if (myCollectionTypeBean.getData().size() > 0) {
                                    //如果有收款方式
                                    accountNumbers = myCollectionTypeBean.getData().get(0).getAccount();
                                    // The first returned method becomes the default choice. For
                                    // example, with two methods returned, entry 0 is used until
                                    // the user picks the other one in the popup.
                                    realNames = myCollectionTypeBean.getData().get(0).getRealName();
                                    TvChoosePayType.setText(realNames + " " + "(" + PhoneVerificationUtils.XingPhone(accountNumbers) + ")");
                                    // Fills the popup list. The add button text then offers to
                                    // view methods, and chooseType 1 routes it to
                                    // MyCollectionTypeActivity.
                                    chooseCollectionTypeAdapter.setNewData(myCollectionTypeBean.getData());
                                    TvAdd.setText("查看收款方式");
                                    chooseType = 1;

                                } else {
                                    // 如果没有收款方式
                                    accountNumbers = "";
                                    // Emptying the label is what makes the check below disable the
                                    // submit button.
                                    TvChoosePayType.setText("");
                                    TvChoosePayType.setHint("请选择收款方式");
                                    // The empty view is inflated with Recycletype's parent for
                                    // layout parameters, but it is not attached there. The adapter
                                    // shows it while the list is empty.
                                    chooseCollectionTypeAdapter.setEmptyView(LayoutInflater.from(WalletWithdrawalActivity.this).inflate(R.layout.all_null, (ViewGroup) Recycletype.getParent(), false));
                                    TvAdd.setText("添加收款方式");
                                    chooseType = 0;


                                }
                                //判断提币按钮状态（选择支付类型，输入有效的金额才能点击提币）
                                if (!TextUtils.isEmpty(TvChoosePayType.getText().toString().trim()) && Integer.valueOf(TvMoney.getText().toString())> 0) {
                                    // Same rule as onResume. For example, a non-empty label with
                                    // amount text "30" enables the button, while an empty label or
                                    // "0" disables it.
                                    Tvsubmit.setEnabled(true);
                                    Tvsubmit.setBackground(getResources().getDrawable(R.drawable.login_bg));
                                    Tvsubmit.setTextColor(getResources().getColor(R.color.textBlack));
                                } else {
                                    Tvsubmit.setEnabled(false);
                                    Tvsubmit.setBackground(getResources().getDrawable(R.drawable.follow_btn));
                                    Tvsubmit.setTextColor(getResources().getColor(R.color.blacks));
                                }
                            } else {
                                //如果获取数据失败
                                chooseCollectionTypeAdapter = new ChooseCollectionTypeAdapter(R.layout.item_choosecolloectiontype);
                                // The failure branch also creates an adapter, so the chooser can
                                // still open and show the empty view.
                                Recycletype.setAdapter(chooseCollectionTypeAdapter);
                                accountNumbers = "";
                                TvChoosePayType.setText("");
                                TvChoosePayType.setHint("请选择收款方式");
                                chooseCollectionTypeAdapter.setEmptyView(LayoutInflater.from(WalletWithdrawalActivity.this).inflate(R.layout.all_null, (ViewGroup) Recycletype.getParent(), false));
                                // Shows the server's msg, prefixed with an empty string so that a
                                // null msg becomes text.
                                ToastUtil.showShort(WalletWithdrawalActivity.this, "" + myCollectionTypeBean.getMsg());
                                chooseType = 2;

                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            // A body that Gson cannot parse only sets chooseType to 2. The label,
                            // the adapter and the button state keep their earlier values.
                            chooseType = 2;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The label and the button state keep their previous values. An adapter is
                        // created if none exists yet, so the chooser can still open.
                        System.out.print(throwable);
                        // Only a failure before any adapter exists creates one and sets chooseType
                        // to 2. Later failures keep the current adapter and chooseType.
                        if (chooseCollectionTypeAdapter == null) {
                            chooseCollectionTypeAdapter = new ChooseCollectionTypeAdapter(R.layout.item_choosecolloectiontype);
                            Recycletype.setAdapter(chooseCollectionTypeAdapter);
                            chooseType = 2;
                        }
                        ToastUtil.showShort(WalletWithdrawalActivity.this, "网络请求失败");
                    }
                });
    }

    /**
     * 设置添加屏幕的背景透明度
     * alpha :设置背景是否变暗，1表示变亮，0.5表示变暗，为0时activity背景全黑
     */
    private void darkenBackground(Float bgcolor) {
        // Changes the alpha of this activity's whole window: 0.5 while the popup is open and 1
        // when it closes. FLAG_DIM_BEHIND is added on every call.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgcolor;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    @OnClick({R.id.base_back, R.id.img_Quesion, R.id.baseright_layout, R.id.Tvsubmit, R.id.TvChoosePayType})
    public void onViewClicked(View view) {
        // Every action except back runs only when DontDobleClickUtils.isFastClick returns true.
        switch (view.getId()) {
            case R.id.TvChoosePayType:
                if (DontDobleClickUtils.isFastClick()) {
                    //选择支付方式
                    initChooseMoneyPopWindow();
                }
                break;
            case R.id.Tvsubmit:
                //提币
                if (DontDobleClickUtils.isFastClick()) {
                    //判断用户是否已经进行了实名认证
                    httpgetIsAuthentication();
                }
                break;
            case R.id.base_back:
                finish();
                break;
            case R.id.baseright_layout:
                if (DontDobleClickUtils.isFastClick()) {
                    // Opens the withdrawal details screen from the title bar's right button.
                    skipActivity(WalledrawalDetailsActivity.class);
                }
                break;
            case R.id.img_Quesion:
                if (DontDobleClickUtils.isFastClick()) {
                    // Information dialog only. Both callbacks are empty, so tapping either button
                    // just closes it.
                    BaseOneDialog dialog = new BaseOneDialog(true, this, "温馨提示", "每人每天每个提现档次仅能成功提现一次", "知道了", "", new BaseOneDialog.OnOkClickListener() {
                        @Override
                        public void onOkClick() {
                        }
                    }, new BaseOneDialog.OnCancelClickListener() {
                        @Override
                        public void onCancelClick() {
                        }
                    });
                    dialog.show();
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        // Runs on every resume and also after a popup pick. Submit is enabled only when the
        // trimmed label is non-empty and the amount text parses as an integer greater than zero.
        super.onResume();
        //判断提币按钮状态（选择支付类型，输入有效的金额才能点击提币）
        if (!TextUtils.isEmpty(TvChoosePayType.getText().toString().trim()) && Integer.valueOf(TvMoney.getText().toString()) > 0) {
            Tvsubmit.setEnabled(true);
            Tvsubmit.setBackground(getResources().getDrawable(R.drawable.login_bg));
            Tvsubmit.setTextColor(getResources().getColor(R.color.textBlack));
        } else {
            Tvsubmit.setEnabled(false);
            Tvsubmit.setBackground(getResources().getDrawable(R.drawable.follow_btn));
            Tvsubmit.setTextColor(getResources().getColor(R.color.blacks));
        }
    }

    //使用EventBus(类似于广播)
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyCollectionType(String notifyCollectionType) {
        // Every String event posted on the bus arrives here. Only "CollectionType" triggers a
        // reload, and the event is delivered on the main thread because httpData updates views.
        if (notifyCollectionType.equals("CollectionType")) {
            //刷新收款方式数据
            httpData();
        }
    }

    //获取是否已经进行了实名认证
    private void httpgetIsAuthentication() {
        // The loading dialog is shown before the request starts. The verified path hands it on to
        // httpConfirmWithdraw without dismissing it.
        appLoadingDialog.show();
        RetrofitUtils.getIntance().create(ApiServer.class)
                .getIsAuthentication()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBodys) throws Exception {
                        try {
                            // getString returns status and data as strings, so numeric or string
                            // JSON values both match "0" and "1".
                            String s = responseBodys.string().toString();
                            JSONObject jsonObject = new JSONObject(s);
                            String msg = jsonObject.getString("msg");
                            String status = jsonObject.getString("status");
                            // Any non-zero status closes the dialog and shows the server's msg.
                            // Nothing is submitted.
                            if (status.equals("0")) {
                                String data = jsonObject.getString("data");
                                if (data.equals("1")) {
                                    //data为1代表该用户已经进行了实名认证，可以直接提币
                                    httpConfirmWithdraw(realNames, accountNumbers, dubinumber, dubimoney);
                                } else {
                                    // Unverified users get a dialog whose confirm button opens
                                    // IdentityTypeActivity. Cancel has no listener and only closes
                                    // the dialog.
                                    appLoadingDialog.dismiss();//关闭进度
                                    //否则代表该用户没有进行实名认证，提示跳转到实名认证页面
                                    BaseDialog baseDialog = new BaseDialog(mContext, "温馨提示", "您还未进行实名认证", "去认证", "取消", new BaseDialog.OnOkClickListener() {
                                        @Override
                                        public void onOkClick() {
                                            skipActivity(IdentityTypeActivity.class);
                                        }
                                    }, null);
                                    baseDialog.show();
                                }
                            } else {
                                // A rejection leaves the selection as it was, so the user can
                                // retry once the server accepts the check.
                                appLoadingDialog.dismiss();
                                ToastUtil.showShort(WalletWithdrawalActivity.this, msg);
                            }
                        } catch (JsonSyntaxException e) {
                            appLoadingDialog.dismiss();//关闭进度
                            ToastUtil.showShort(WalletWithdrawalActivity.this, "" + e.getMessage());
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network failure closes the loading dialog, so the submit button can be
                        // pressed again.
                        appLoadingDialog.dismiss();//关闭进度
                        System.out.print(throwable);
                        ToastUtil.showShort(WalletWithdrawalActivity.this, "网络请求失败");
                    }
                });
    }

    //金额保留两位小数（舍去多余位）并格式化
    private static String truncateToTwoDecimals(String money) {
        // ROUND_DOWN drops extra digits toward zero, e.g. "12.349" becomes 12.34 and "-1.239"
        // becomes -1.23. It never rounds up. money must be a numeric string that BigDecimal
        // accepts.
        BigDecimal setScale1 = new BigDecimal(money).setScale(2, BigDecimal.ROUND_DOWN);
        // The pattern forces at least two fraction digits, so "5" becomes "5.00". The optional
        // third digit never appears, because the scale is already two.
        DecimalFormat df = new DecimalFormat("0.00#");
        return df.format(setScale1);
    }

    //确认提币提交
    private void httpConfirmWithdraw(String realNames, String accountNumber, String dubiNumber, String dubimoney) {

        String json = null;
        // The parameters shadow the fields with the same names. The caller passes those fields, so
        // the request carries the current tier and payment method.
        PostConfirmWithdrawBean postConfirmWithdrawBean = new PostConfirmWithdrawBean();
        Gson gson = new Gson();
        postConfirmWithdrawBean.setAccount(accountNumber);
        postConfirmWithdrawBean.setAmount(dubimoney);
        postConfirmWithdrawBean.setDcoin(dubiNumber);
        // The pay type is 1 for every request sent from this screen.
        postConfirmWithdrawBean.setPayType(1);
        postConfirmWithdrawBean.setRealName(realNames);
        json = gson.toJson(postConfirmWithdrawBean);
        // The serialized bean is posted as a JSON body with a UTF-8 content type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        RetrofitUtils.getIntance().create(ApiServer.class)
                .confirmWithdraw(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        try {
                            JSONObject jsonObject = new JSONObject(responseBody.string());
                            String status = jsonObject.getString("status");
                            String msg = jsonObject.getString("msg");
                            // Only status "0" leads to the detail screen. Any other status shows
                            // the server's msg and keeps this screen open for another try.
                            if (status.equals("0")) {
                                appLoadingDialog.dismiss();
                                // data holds the result as its own JSON object. It is parsed here
                                // to fill the detail screen's extras.
                                String ciphertext = jsonObject.getString("data");
                                // The three amounts pass through truncateToTwoDecimals and get a
                                // "￥" prefix, e.g. "100.456" is sent as "￥100.45". ItemId is
                                // always "0", and payType is passed as text.
                                JSONObject jsonObjectForSecond = new JSONObject(ciphertext);
                                //跳转到详情信息
                                WalletWithdrawalActivity.this.startActivity(new Intent(WalletWithdrawalActivity.this, WalletLookDetailsActivity.class)
                                        .putExtra("ItemId", 0 + "")
                                        .putExtra("payType", String.valueOf(jsonObjectForSecond.getString("payType")))
                                        .putExtra("transStatus", jsonObjectForSecond.getString("transStatus"))
                                        .putExtra("createTime", jsonObjectForSecond.getString("createTime"))//交易时间
                                        .putExtra("account", jsonObjectForSecond.getString("account"))
                                        .putExtra("amount", "￥" + WalletWithdrawalActivity.truncateToTwoDecimals(jsonObjectForSecond.getString("amount")))
                                        .putExtra("serviceAmount", "￥" + WalletWithdrawalActivity.truncateToTwoDecimals(jsonObjectForSecond.getString("serviceAmount")))
                                        .putExtra("transAmount", "￥" + WalletWithdrawalActivity.truncateToTwoDecimals(jsonObjectForSecond.getString("transAmount")))
                                        .putExtra("outBizNo", jsonObjectForSecond.getString("outBizNo")));//交易单号
                                // finish only marks the activity to close, so the preference write
                                // on the next line still runs.
                                WalletWithdrawalActivity.this.finish();//关闭此页面
                                // Stores "WalletIsRefresh" as "true" through
                                // NewFunctionUtils.putString after a confirmed withdrawal.
                                NewFunctionUtils.putString(WalletWithdrawalActivity.this, "WalletIsRefresh", "true");
                            } else {
                                // A rejected withdrawal only closes the loading dialog and shows
                                // the server's msg. The selected tier and method are kept.
                                appLoadingDialog.dismiss();
                                ToastUtil.showShort(WalletWithdrawalActivity.this, msg);
                            }
                        } catch (JsonSyntaxException e) {
                            appLoadingDialog.dismiss();
                            e.printStackTrace();
                            ToastUtil.showShort(WalletWithdrawalActivity.this, "" + e.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network failure closes the loading dialog and shows a generic message.
                        // The screen stays open with its selection unchanged.
                        appLoadingDialog.dismiss();
                        System.out.print(throwable);
                        ToastUtil.showShort(WalletWithdrawalActivity.this, "网络请求失败");
                    }
                });

    }

}
