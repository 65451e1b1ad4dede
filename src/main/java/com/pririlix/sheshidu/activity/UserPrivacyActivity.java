/*
 * Shows and edits the signed-in user's privacy settings. On setup it starts two lookups keyed by
 * the stored userId. The presenter returns the follow and fans flags through showSetstateData, and
 * httpChatMeassge fetches the private-message setting and its record id. Switch taps send JSON
 * updates through ApiServer: a checked switch becomes 0, an unchecked one becomes 1, and a failed
 * call puts the switch back. The message setting is picked from a bottom popup whose views are
 * built once in initView. The recommendation switch is kept only in local preferences.
 */
package com.pririlix.sheshidu.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.SpChosseUtils;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.BlackListOutBean;
import com.pririlix.sheshidu.bean.DeleteArecordBean;
import com.pririlix.sheshidu.bean.SearchPrivateSetBean;
import com.pririlix.sheshidu.bean.SetstateBean;
import com.pririlix.sheshidu.bean.UpdateFansBean;
import com.pririlix.sheshidu.bean.UserprivacySwitchBean;
import com.pririlix.sheshidu.contract.SetstateContract;
import com.pririlix.sheshidu.presenter.SetstatePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * 用户隐私设置
 */
public class UserPrivacyActivity extends BaseActivity implements SetstateContract.ISetstateView {
    @BindView(R.id.base_back)
    FrameLayout baseBack;
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.userprivacy_switch)
    Switch userprivacySwitch;
    @BindView(R.id.userprivacy_fansswitch)
    Switch userprivacyFansswitch;
    @BindView(R.id.recommendation_switch)
    Switch recommendationSwitch;
    /**
     * Follow and fans flags as last reported by showSetstateData; 0 goes with a checked switch,
     * and any other value goes with an unchecked one.
     */
    private int isFollow;
    private int isFans;
    /**
     * Settings record id from showSetstateData, sent as the id in both switch updates; it stays 0
     * until that answer arrives.
     */
    private long usersetid;
    /**
     * Created and attached in initView, detached in onDestroy.
     */
    private SetstateContract.ISetstatePresenter setstatePresenter;
    /**
     * Holds the private-message settings query so onDestroy can drop it; the update requests are
     * not added to it.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    // 信件设置
    private PopupWindow letterpopupWindow;
    /**
     * Popup content inflated once in initView. The option rows and text views below are looked up
     * from it, and every popup that privacyletter builds reuses it.
     */
    private View mMenuView;
    private LinearLayout all_ll;
    private TextView all_image;
    private LinearLayout i_care_ll;
    private TextView i_care_image;
    private LinearLayout care_i_ll;
    private TextView care_i_image;
    private LinearLayout noall_ll;
    private TextView noall_image;
    private TextView private_cancer;
    /**
     * Private-message settings record id, filled in by httpChatMeassge and sent with each option
     * chosen in the popup; it is 0 until the query answers.
     */
    long id;

    @Override
    public int getLayout() {
        return R.layout.userprivacy_activity;
    }

    /**
     * Starts both lookups before building the popup views, so their answers can arrive at any time
     * after this returns. The stored userId string is parsed with Long.valueOf, which throws
     * NumberFormatException if the value is absent or not a number.
     */
    @Override
    protected void initView() {
        baseTitle.setText("隐私设置");
        // Its answer only recolours the popup option texts and sets id, so it does not depend on
        // the presenter created next.
        httpChatMeassge(Long.valueOf(SpUtils.getString(this, "userId")));
        setstatePresenter = new SetstatePresenter();
        setstatePresenter.attachView(this);
        String string = SpUtils.getString(this, "userId");
        setstatePresenter.requestSetstateData(Long.valueOf(string));
        // Inflated without a parent; the PopupWindow made in privacyletter supplies the width and
        // height.
        mMenuView = ((LayoutInflater) mContext.getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.private_letter_pop, null);
        all_ll = (LinearLayout) mMenuView.findViewById(R.id.all_ll);
        all_image = (TextView) mMenuView.findViewById(R.id.all_image);
        i_care_ll = (LinearLayout) mMenuView.findViewById(R.id.i_care_ll);
        i_care_image = (TextView) mMenuView.findViewById(R.id.i_care_image);
        care_i_ll = (LinearLayout) mMenuView.findViewById(R.id.care_i_ll);
        care_i_image = (TextView) mMenuView.findViewById(R.id.care_i_image);
        noall_ll = (LinearLayout) mMenuView.findViewById(R.id.noall_ll);
        noall_image = (TextView) mMenuView.findViewById(R.id.noall_image);
        private_cancer = (TextView) mMenuView.findViewById(R.id.private_cancer);

    }


    /**
     * Reads the recommendation choice only from local preferences. With no stored value the switch
     * keeps its layout state, and any stored text other than "true" unchecks it.
     */
    @Override
    protected void intData() {
        if (SpChosseUtils.getString(this,"isSwitch") != null) {
            if (SpChosseUtils.getString(this,"isSwitch").equals("true")) {
                recommendationSwitch.setChecked(true);
            } else {
                recommendationSwitch.setChecked(false);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * One handler serves the back button, all three switches and the letter and blacklist entries;
     * the binding class routes each click here with the view that was tapped.
     */
    @OnClick({R.id.base_back, R.id.userprivacy_switch, R.id.userprivacy_fansswitch, R.id.recommendation_switch,R.id.privacy_letter,R.id.privacy_blacklist})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back://返回
                finish();
                break;
            case R.id.userprivacy_switch:
                // isChecked already holds the new position when the click arrives. Turning the
                // switch on sends 0 and turning it off sends 1, the same mapping that
                // showSetstateData reads back.
                if (userprivacySwitch.isChecked()) {
                    getuserprivacyupdateById(0);
                } else {
                    getuserprivacyupdateById(1);
                }
                break;
            case R.id.userprivacy_fansswitch://粉丝
                if (userprivacyFansswitch.isChecked()) {
                    getFansupdateById(0);
                } else {
                    getFansupdateById(1);
                }
                break;
            case R.id.recommendation_switch:
                // No request is made here; the choice is only written to preferences for intData
                // to restore next time.
                if (recommendationSwitch.isChecked()) {
                    SpChosseUtils.putString(this,"isSwitch","true");
                    ToastUtil.showShort(this, "个性化推荐已开启");
                } else {
                    SpChosseUtils.putString(this,"isSwitch","false");
                    ToastUtil.showShort(this, "个性化推荐已关闭");
                }
                break;
            case R.id.privacy_blacklist:
                skipActivity(BlackListActivity.class);
                break;
            case R.id.privacy_letter:
                privacyletter();
                break;
            default:
                break;
        }
    }

    //修改粉丝是否关注信息
    private void getFansupdateById(final int isFans) {
        // Sends {id, isFans} for the record in usersetid and shows the server's msg whatever the
        // status. If the call errors, the switch is reset from the value sent: turning it on sends
        // 0, so setChecked(0 != 0) turns it back off. A reply that is not JSON, or that lacks
        // status or msg, throws inside the success consumer; RxJava then passes that exception to
        // the error consumer, which resets the switch the same way.
        UpdateFansBean updateFansBean = new UpdateFansBean();
        updateFansBean.setId(usersetid);
        updateFansBean.setIsFans(isFans);
        Gson gson = new Gson();
        String topstring = gson.toJson(updateFansBean);
        RetrofitUtils.getIntance().create(ApiServer.class).getupdateById(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), topstring))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String string = responseBody.string().toString();
                        JSONObject jsonObject = new JSONObject(string);
                        String status = jsonObject.getString("status");
                        String msg = jsonObject.getString("msg");
                        if (status.equals("0")) {
                            ToastUtil.showShort(UserPrivacyActivity.this, msg);
                        } else {
                            ToastUtil.showShort(UserPrivacyActivity.this, msg);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        System.out.print(throwable);
                        userprivacyFansswitch.setChecked(isFans != 0);
                    }
                });
    }

    //修改用户隐私是否跟随他人信息
    private void getuserprivacyupdateById(final int isFollow) {
        // Same request and endpoint as getFansupdateById, but it carries isFollow, and errors
        // reset userprivacySwitch by the same rule.
        UserprivacySwitchBean userprivacySwitchBean = new UserprivacySwitchBean();
        userprivacySwitchBean.setId(usersetid);
        userprivacySwitchBean.setIsFollow(isFollow);
        Gson gson = new Gson();
        String topstring = gson.toJson(userprivacySwitchBean);
        RetrofitUtils.getIntance().create(ApiServer.class).getupdateById(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), topstring))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String string = responseBody.string().toString();
                        JSONObject jsonObject = new JSONObject(string);
                        String status = jsonObject.getString("status");
                        String msg = jsonObject.getString("msg");
                        if (status.equals("0")) {
                            ToastUtil.showShort(UserPrivacyActivity.this, msg);
                        } else {
                            ToastUtil.showShort(UserPrivacyActivity.this, msg);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        System.out.print(throwable);
                        userprivacySwitch.setChecked(isFollow != 0);
                    }
                });
    }
    /*
    * 查询私信设置
    * */
    private void httpChatMeassge(long userid) {
        // Reads the private-message setting, keeps its record id in id and colours the matching
        // popup option. msgSet 0, 1, 2 or 3 highlights all_image, i_care_image, care_i_image or
        // noall_image in that order, and any other value leaves the colours as they were. Only a
        // reply whose status is 0 is used, and malformed JSON is caught and printed.
        mDisposables.add(RetrofitUtils.getIntance().create(ApiServer.class).queryUserPrivateSetStatus(userid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String string = responseBody.string().toString();
                        try {
                            Gson gson = new Gson();
                            SearchPrivateSetBean db = gson.fromJson(string, SearchPrivateSetBean.class);
                            if (db.getStatus() == 0) {
                                id = db.getData().getId();
                                if (db.getData() != null && db.getData().getMsgSet() == 0) {
                                    all_image.setTextColor(getResources().getColor(R.color.imagebacksd));
                                    i_care_image.setTextColor(getResources().getColor(R.color.ablacks));
                                    care_i_image.setTextColor(getResources().getColor(R.color.ablacks));
                                    noall_image.setTextColor(getResources().getColor(R.color.ablacks));
                                } else if (db.getData() != null && db.getData().getMsgSet() == 1) {
                                    all_image.setTextColor(getResources().getColor(R.color.ablacks));
                                    i_care_image.setTextColor(getResources().getColor(R.color.imagebacksd));
                                    care_i_image.setTextColor(getResources().getColor(R.color.ablacks));
                                    noall_image.setTextColor(getResources().getColor(R.color.ablacks));
                                } else if (db.getData() != null && db.getData().getMsgSet() == 2) {
                                    all_image.setTextColor(getResources().getColor(R.color.ablacks));
                                    i_care_image.setTextColor(getResources().getColor(R.color.ablacks));
                                    care_i_image.setTextColor(getResources().getColor(R.color.imagebacksd));
                                    noall_image.setTextColor(getResources().getColor(R.color.ablacks));
                                } else if (db.getData() != null && db.getData().getMsgSet() == 3) {
                                    all_image.setTextColor(getResources().getColor(R.color.ablacks));
                                    i_care_image.setTextColor(getResources().getColor(R.color.ablacks));
                                    care_i_image.setTextColor(getResources().getColor(R.color.ablacks));
                                    noall_image.setTextColor(getResources().getColor(R.color.imagebacksd));
                                }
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
                }));
    }

    /**
     * Builds a fresh PopupWindow around the shared mMenuView each time the entry is tapped and
     * attaches the option listeners again. Each option highlights itself, greys the other three
     * and posts its msgSet (0 to 3) with id and the stored userId. The colours change before the
     * reply comes and stay as set however the request ends. The window is focusable and shown at
     * the bottom of the view with id refreshs.
     */
    private void privacyletter() {
        //实例化弹出窗体
        letterpopupWindow = new PopupWindow(mMenuView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        //监听
        all_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                all_image.setTextColor(getResources().getColor(R.color.imagebacksd));
                i_care_image.setTextColor(getResources().getColor(R.color.ablacks));
                care_i_image.setTextColor(getResources().getColor(R.color.ablacks));
                noall_image.setTextColor(getResources().getColor(R.color.ablacks));
                httpPrivateLetterSet(id, 0, Long.valueOf(SpUtils.getString(UserPrivacyActivity.this, "userId")));
            }
        });
        i_care_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                all_image.setTextColor(getResources().getColor(R.color.ablacks));
                i_care_image.setTextColor(getResources().getColor(R.color.imagebacksd));
                care_i_image.setTextColor(getResources().getColor(R.color.ablacks));
                noall_image.setTextColor(getResources().getColor(R.color.ablacks));
                httpPrivateLetterSet(id, 1, Long.valueOf(SpUtils.getString(UserPrivacyActivity.this, "userId")));
            }
        });
        care_i_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                all_image.setTextColor(getResources().getColor(R.color.ablacks));
                i_care_image.setTextColor(getResources().getColor(R.color.ablacks));
                care_i_image.setTextColor(getResources().getColor(R.color.imagebacksd));
                noall_image.setTextColor(getResources().getColor(R.color.ablacks));
                httpPrivateLetterSet(id, 2, Long.valueOf(SpUtils.getString(UserPrivacyActivity.this, "userId")));
            }
        });
        noall_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                all_image.setTextColor(getResources().getColor(R.color.ablacks));
                i_care_image.setTextColor(getResources().getColor(R.color.ablacks));
                care_i_image.setTextColor(getResources().getColor(R.color.ablacks));
                noall_image.setTextColor(getResources().getColor(R.color.imagebacksd));
                httpPrivateLetterSet(id, 3, Long.valueOf(SpUtils.getString(UserPrivacyActivity.this, "userId")));
            }
        });
        private_cancer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only closes the window; any option tapped before this has already been sent.
                letterpopupWindow.dismiss();
            }
        });
        //设置弹出窗体可点击
        letterpopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        letterpopupWindow.setFocusable(true);
        //实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        //设置弹出窗体的背景
        letterpopupWindow.setBackgroundDrawable(dw);
        //设置弹出窗体显示的位置
        letterpopupWindow.showAtLocation((View) findViewById(R.id.refreshs), Gravity.BOTTOM, 0, 0);
    }

    /*
    * 私信设置
    * */
    private void httpPrivateLetterSet(long id, int msgSet, Long userId) {
        // Posts {id, msgSet, userId} and shows the reply's msg for any status. A body that Gson
        // cannot parse is printed and otherwise ignored.
        DeleteArecordBean deleteArecordBean = new DeleteArecordBean();
        deleteArecordBean.setId(id);
        deleteArecordBean.setMsgSet(msgSet);
        deleteArecordBean.setUserId(userId);
        final Gson gson = new Gson();
        String topstring = gson.toJson(deleteArecordBean);
        RetrofitUtils.getIntance().create(ApiServer.class).privateLetterSet(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), topstring))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String string = responseBody.string().toString();
                        try {
                            Gson gson = new Gson();
                            BlackListOutBean db = gson.fromJson(string, BlackListOutBean.class);
                            if (db.getStatus() == 0) {
                                ToastUtil.showShort(UserPrivacyActivity.this, db.getMsg());
                            } else {
                                ToastUtil.showShort(UserPrivacyActivity.this, db.getMsg());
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
     * Presenter callback for requestSetstateData. With status 0 it stores both flags and the
     * record id, then checks each switch whose flag is 0; with any other status it only shows msg.
     * setChecked does not fire the click handler, so this sends no update.
     */
    @Override
    public void showSetstateData(SetstateBean data) {
        int status = data.getStatus();
        String msg = data.getMsg();
        if (status == 0) {
            isFans = data.getData().getIsFans();
            isFollow = data.getData().getIsFollow();
            usersetid = data.getData().getId();
            if (isFollow == 0) {
                userprivacySwitch.setChecked(true);
            } else {
                userprivacySwitch.setChecked(false);
            }
            if (isFans == 0) {
                userprivacyFansswitch.setChecked(true);
            } else {
                userprivacyFansswitch.setChecked(false);
            }
        } else {
            ToastUtil.showShort(this, msg);
        }
    }

    /**
     * Detaches the presenter and clears mDisposables, which disposes the settings query if it is
     * still running.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        setstatePresenter.detachView(UserPrivacyActivity.this);
        mDisposables.clear();
    }
}
