/*
 * Lets the user choose between personal and business verification, and routes each choice by
 * status fetched from the server. initView starts two requests in parallel. The personal-status
 * callback sets isAauthentication, and the business-status callback sets businestate. Either
 * callback restyles its button with a grey text colour and the follow_btn background when that
 * status calls for it. onViewClicked reads those two fields. A personal tap runs a third request
 * that decides whether to open IdentityMessageActivity, and a business tap picks a screen from
 * businestate. The help icon shows a full-screen popup built from the view inflated in intData.
 * All requests share compositeDisposable, which onDestroy disposes.
 */
package com.pririlix.sheshidu.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.Dialog.MerchantAuthenticationDialog;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.DontDobleClickUtils;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.api.MyApp;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class IdentityTypeActivity extends BaseActivity {

    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.tv_personas)
    TextView tvPersonas;
    @BindView(R.id.tv_business)
    TextView tvBusiness;
    @BindView(R.id.img_personas)
    ImageView imgPersonas;
    @BindView(R.id.img_business)
    ImageView imgBusiness;
    @BindView(R.id.baseright_img)
    ImageView baserightImg;

    /**
     * Close button inside the popup layout, looked up in intData; the help-icon handler gives it a
     * listener that dismisses the popup.
     */
    private ImageView cancer;
    /**
     * Popup content inflated once in intData and reused as the content view each time the help
     * icon is tapped.
     */
    private View mMenuView;
    private PopupWindow popupWindow;
    /**
     * Starts false and becomes true only when the personal-status request returns status "0" with
     * data other than "1". Until then, personal taps send no request.
     */
    private boolean isAauthentication;
    /**
     * Business state code written by the business-status callback. Because it starts at "10", a
     * business tap made before that response arrives takes the "10" branch.
     */
    private String businestate = "10";

    /**
     * Every request is added here so that onDestroy can cancel any that are still pending.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    protected void initView() {
        // The two requests run at the same time. Each callback writes only its own field and
        // button, so the order in which they finish does not matter.
        httpgetIsAuthentication();
        httpgetisAuthentications();
        baseTitle.setTextSize(18);
        baseTitle.setText("认证类型");
        baseTitle.setTextColor(Color.parseColor("#000000"));
        baserightImg.setVisibility(View.VISIBLE);
        baserightImg.setImageDrawable(getDrawable(R.mipmap.questioncircle));

    }

    @Override
    protected void intData() {
        // The popup and its content view are created here once; the help-icon handler configures
        // and shows them on each tap.
        popupWindow = new PopupWindow(mContext);
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(mContext.LAYOUT_INFLATER_SERVICE);
        // A null parent is passed because the inflated view becomes the popup's content, not a
        // child of the activity layout.
        mMenuView = inflater.inflate(R.layout.pop_renzheng, null);
        cancer = mMenuView.findViewById(R.id.cancer);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate fills the @BindView fields and routes the four click
        // targets to onViewClicked through IdentityTypeActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy stops pending callbacks from touching views or starting
        // screens after the activity is destroyed.
        compositeDisposable.dispose();
        super.onDestroy();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_identity_type;
    }

    @OnClick({R.id.base_back, R.id.tv_business,R.id.tv_personas,R.id.baseright_img})
    public void onViewClicked(View view) {
        // Each of the four ids bound in the @OnClick annotation arrives here.
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.baseright_img:
                // The popup is configured and shown only when isFastClick returns true. The same
                // check gates the personal and business buttons.
                if (DontDobleClickUtils.isFastClick()) {
                    try {
                        // Listeners are set again on every tap. Setting them replaces the previous
                        // ones, so each view keeps exactly one listener.
                        cancer.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                popupWindow.dismiss();
                            }
                        });
                        popupWindow.setOutsideTouchable(true);
                        // Dismisses the popup when a touch is released above the pop_layout card.
                        // For example, with the card's top at 600 px, an ACTION_UP at y=400 closes
                        // the popup, while one at y=700 leaves it open.
                        mMenuView.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent rawEvent) {
                                // Get the event position in parent view
                                int top = mMenuView.findViewById(R.id.pop_layout).getTop();
                                int y = (int) rawEvent.getY();
                                if (rawEvent.getAction() == MotionEvent.ACTION_UP && y < top) {
                                    // touch released above the popup content: hide it
                                    popupWindow.dismiss();
                                }
                                // Returning true consumes each touch that reaches the content
                                // view, including ACTION_DOWN, so the matching ACTION_UP is
                                // delivered here as well.
                                return true;
                            }
                        });
                        popupWindow.setContentView(mMenuView);
                        popupWindow.setClippingEnabled(false);
                        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                        // MATCH_PARENT in both directions, with clipping turned off, lets the
                        // translucent background cover the whole window behind the card.
                        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                        popupWindow.setFocusable(true);
                        // An alpha of 0xb0 over black gives the dimmed backdrop drawn behind the
                        // card.
                        ColorDrawable dw = new ColorDrawable(0xb0000000);

                        popupWindow.setBackgroundDrawable(dw);
                        // The refreshs view only provides the window to attach to. Gravity.CENTER
                        // with zero offsets places the full-size popup over the whole window.
                        popupWindow.showAtLocation((View) findViewById(R.id.refreshs), Gravity.CENTER, 0, 0);


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.tv_personas:
                if (DontDobleClickUtils.isFastClick()) {
                    // No request is sent until the personal-status callback has set the flag to
                    // true.
                    if (isAauthentication) {
                        httpgetTodayIsAuthentication();
                    }
                }
                break;
            case R.id.tv_business:
                if (DontDobleClickUtils.isFastClick()){
                // businestate "1" and any code not listed here match no case, so the tap does
                // nothing. "3" is an explicit no-op.
                switch (businestate) {
                    case "0":
                        MyApp.addDestoryActivityesrz(this, "IdentityTypeActivity");
                        skipActivity(BusinessUnderReviewActivity.class);
                        break;
                    case "10":
                        try {
                            // When the stored "business" flag is "true", a dialog is shown first.
                            // Only a submit tag of "2" moves on, and it also stores "false", so
                            // later taps skip the dialog and open SubmitQualificationActivity
                            // directly.
                            if (SpUtils.getString(this,"business").equals("true")){
                                MerchantAuthenticationDialog dialog = new MerchantAuthenticationDialog(this) {
                                    @Override
                                    public void submit(String tag) {
                                        if ("2".equals(tag)){
                                            MyApp.addDestoryActivityesrz(IdentityTypeActivity.this, "IdentityTypeActivity");
                                            skipActivity(SubmitQualificationActivity.class);
                                            SpUtils.putString(getContext(),"business","false");
                                        }
                                    }
                                };
                                dialog.show();
                            }else {
                                MyApp.addDestoryActivityesrz(this, "IdentityTypeActivity");
                                skipActivity(SubmitQualificationActivity.class);
                            }

                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        break;
                    case "2":
                        MyApp.addDestoryActivityesrz(this, "IdentityTypeActivity");
                        skipActivity(BusinessAuditFailedActivity.class);
                        break;
                    case "3"://提交商家资质审核成功
                        break;
                }
                }


        }
    }


    /**
     * Fetches personal verification status. The response is JSON with "msg", "status" and "data",
     * where status "0" means the data is usable and any other status shows msg as a toast.
     */
    private void httpgetIsAuthentication() {
        compositeDisposable.add(RetrofitUtils
                .getIntance()
                .create(ApiServer.class)
                .getIsAuthentication()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        try {
                            // The body stream can be read only once, so it is turned into a String
                            // a single time and parsed from that.
                            JSONObject jsonObject = new JSONObject(responseBody.string().toString());
                            String msg = jsonObject.getString("msg");
                            String status = jsonObject.getString("status");

                            if (status.equals("0")) {
                                String data = jsonObject.getString("data");
                                // A data value of "1" marks the personal option as done and blocks
                                // personal taps. Any other value allows them.
                                if (data.equals("1")) {
                                    isAauthentication = false;
                                    imgPersonas.setImageDrawable(getDrawable(R.mipmap.personastrue_img));
                                    tvPersonas.setBackground(getResources().getDrawable(R.drawable.follow_btn));
                                    tvPersonas.setTextColor(Color.parseColor("#C2C2C2"));
                                } else {
                                    isAauthentication = true;
                                    //提交认证资料
                                }
                            } else {
                                ToastUtil.showShort(IdentityTypeActivity.this, msg);
                            }
                        } catch (JsonSyntaxException e) {
                            ToastUtil.showShort(IdentityTypeActivity.this, "" + e.getMessage());
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        //失败

                        System.out.print(throwable);

                        // On a network failure a toast is shown and isAauthentication keeps its
                        // previous value, which is false if no earlier response succeeded.
                        ToastUtil.showShort(IdentityTypeActivity.this, "网络请求失败");
                    }
                }));
    }

    //0：待审核 1：审核成功 2：审核失败 3:提交商家资质审核成功  10 未认证


    private void httpgetTodayIsAuthentication() {
        // Runs on a personal tap. Data "0" shows the server's msg and stays on this screen. Any
        // other data registers this activity with MyApp under "IdentityTypeActivity" and opens
        // IdentityMessageActivity.
        compositeDisposable.add(RetrofitUtils
                .getIntance()
                .create(ApiServer.class)
                .getTodayIsAuthentication()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        try {
                            JSONObject jsonObject = new JSONObject(responseBody.string().toString());
                            String msg = jsonObject.getString("msg");
                            String status = jsonObject.getString("status");

                            if (status.equals("0")) {
                                String data = jsonObject.getString("data");
                                if (data.equals("0")) {
                                    ToastUtil.showShort(IdentityTypeActivity.this, "" + msg);
                                } else {

                                    MyApp.addDestoryActivityesrz(IdentityTypeActivity.this, "IdentityTypeActivity");
                                    skipActivity(IdentityMessageActivity.class);
                                }
                            } else {
                                ToastUtil.showShort(IdentityTypeActivity.this, msg);
                            }
                        } catch (JsonSyntaxException e) {
                            ToastUtil.showShort(IdentityTypeActivity.this, "" + e.getMessage());
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        //失败

                        System.out.print(throwable);

                        ToastUtil.showShort(IdentityTypeActivity.this, "网络请求失败");
                    }
                }));
    }

    /**
     * Fetches business verification status and maps it into businestate for the business-tap
     * switch in onViewClicked.
     */
    private void httpgetisAuthentications() {
        compositeDisposable.add(RetrofitUtils
                .getIntance()
                .create(ApiServer.class)
                .businessisAuthentication()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        try {
                            JSONObject jsonObject = new JSONObject(responseBody.string().toString());
                            String msg = jsonObject.getString("msg");
                            String status = jsonObject.getString("status");

                            if (status.equals("0")) {
                                String data = jsonObject.getString("data");
                                // A data value of exactly "0" maps to businestate "10". Any other
                                // data is treated as a nested JSON object.
                                if (data.equals("0")) {
                                 businestate  = "10";
                                } else {
                                    // getString returns the nested object's text, which is parsed
                                    // again here to read its "state" field.
                                    JSONObject jsonObject1 = new JSONObject(jsonObject.getString("data"));
                                    String state = jsonObject1.getString("state");
                                    // For example, data {"state":"11"} sets businestate to "1" and
                                    // restyles the business button. An unlisted state such as "5"
                                    // matches no case and leaves businestate unchanged.
                                    switch (state) {
                                        case "11":
                                        case "1":
                                            businestate = "1";
                                            imgBusiness.setImageDrawable(getDrawable(R.mipmap.personastrue_img));
                                            tvBusiness.setBackground(getResources().getDrawable(R.drawable.follow_btn));
                                            tvBusiness.setTextColor(Color.parseColor("#C2C2C2"));

                                            break;
                                        // States "2" and "0" only update businestate; the business
                                        // button keeps its normal style, so it stays tappable.
                                        case "2":
                                            businestate  = "2";

                                            break;
                                        case "3":
                                            businestate  = "3";
                                            imgBusiness.setImageDrawable(getDrawable(R.mipmap.personastrue_img));
                                            tvBusiness.setBackground(getResources().getDrawable(R.drawable.follow_btn));
                                            tvBusiness.setTextColor(Color.parseColor("#C2C2C2"));

                                            break;

                                        case "0":
                                            businestate  = "0";

                                            break;
                                    }
                                }
                            } else {
                                ToastUtil.showShort(IdentityTypeActivity.this, msg);
                            }
                        } catch (JsonSyntaxException e) {
                            ToastUtil.showShort(IdentityTypeActivity.this, "" + e.getMessage());
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        //失败

                        System.out.print(throwable);

                        ToastUtil.showShort(IdentityTypeActivity.this, "网络请求失败");
                    }
                }));
    }
}
