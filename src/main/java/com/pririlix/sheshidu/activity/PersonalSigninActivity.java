/*
 * Runs the sign-in screen: it loads the point total and the daily reward list, checks whether
 * today is already signed, and sends the sign-in itself. Every request runs on the io scheduler
 * and is delivered on the main thread. Each subscription goes into one CompositeDisposable, which
 * is disposed in onDestroy so late replies never touch destroyed views. A successful sign-in
 * reloads the list, so the adapter is rebuilt with the new streak. The grid's signed marks come
 * from an adapter callback that compares each row position with the continuous-sign count.
 */
package com.pririlix.sheshidu.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pririlix.sheshidu.Dialog.SignInExplainDialog;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.PersonalSigninBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class PersonalSigninActivity extends BaseActivity {

    @BindView(R.id.signin_black)
    TextView signinBlack;
    @BindView(R.id.signin_explain)
    TextView signinExplain;
    @BindView(R.id.my_integral_text)
    TextView myIntegralText;
    @BindView(R.id.signin_recycle)
    RecyclerView signinRecycle;
    @BindView(R.id.signin_now_text)
    TextView signinNowText;

    private GridLayoutManager gridLayoutManager;
    private PersonalSignAdapter personalSignAdapter;
    /**
     * Holds every request started by this screen, including the ones started per row from inside
     * the adapter callback.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public int getLayout() {
        return R.layout.activity_personal_sign;
    }

    @Override
    protected void initView() {
        // The request is asynchronous and its result is posted to the main thread, so the grid's
        // layout manager below is already set when the adapter is attached.
        getSignData();

        // Four columns, so seven day tiles fill one row of four and one of three.
        signinRecycle.setLayoutManager(new GridLayoutManager(this,4));
    }

    private void getSignData() {
        disposables.add(RetrofitUtils.getIntance().create(ApiServer.class).getSignCenterData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PersonalSigninBean>() {
                    @Override
                    public void accept(PersonalSigninBean bean) throws Exception {

                        int status = bean.getStatus();
                        String msg = bean.getMsg();

                        // Status 0 means success. Any other value shows the server's message; a
                        // null msg becomes the text "null" through the string concatenation.
                        if (status==0){
                            PersonalSigninBean.DataBean data = bean.getData();
                            int integral = data.getIntegral();
                            myIntegralText.setText(integral+"");

                            List<PersonalSigninBean.DataBean.SignMgrListBean> signMgrList = data.getSignMgrList();

                            // A new adapter is built on each load, so a reload after signing in
                            // replaces the whole list and reruns the callback for every row.
                            personalSignAdapter = new PersonalSignAdapter(R.layout.personal_sign_item,signMgrList);
                            signinRecycle.setAdapter(personalSignAdapter);

                            personalSignAdapter.setItemPersonalSignSelectedCallBack(new PersonalSignAdapter.ItemPersonalSignSelectedCallBack() {
                                @Override
                                public void convert(BaseViewHolder helper,int possition) {

                                    LinearLayout integral_linerlayout = helper.getView(R.id.integral_linerlayout);
                                    TextView integral_day = helper.getView(R.id.integral_day);
                                    TextView integral_sum = helper.getView(R.id.integral_sum);

                                    // A streak of exactly 7 asks the server again for today's
                                    // sign-in state. This happens once per bound row, and the row
                                    // is styled only after that reply arrives.
                                    if (data.getContinueSign()==7){
                                        disposables.add(RetrofitUtils.getIntance().create(ApiServer.class).gettodaySign()
                                                .subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(new Consumer<ResponseBody>() {
                                                    @Override
                                                    public void accept(ResponseBody responseBody) throws Exception {

                                                        String string = responseBody.string();
                                                        String s = string.toString();

                                                        JSONObject jsonObject = new JSONObject(s);
                                                        String status = jsonObject.getString("status");
                                                        String msg = jsonObject.getString("msg");

                                                        // The status is read as text, so a numeric 0 or a
                                                        // string "0" both match. On success, with the streak
                                                        // at 7 (7 % 7 == 0), every row is shown as signed.
                                                        // On any other status, rows get the plain background
                                                        // back.
                                                        if (status.equals("0")){
                                                            if (data.getContinueSign()%7==0){
                                                                integral_linerlayout.setBackground(getDrawable(R.mipmap.icon_signitem_bg));
                                                                integral_day.setText("已签到");
                                                                integral_day.setTextColor(getResources().getColor(R.color.white));
                                                                integral_sum.setTextColor(getResources().getColor(R.color.white));
                                                            }
                                                        }else {
                                                            if (data.getContinueSign()%7==0){
                                                                integral_linerlayout.setBackground(getDrawable(R.drawable.personal_sign_itembg));
                                                            }
                                                        }

                                                    }
                                                }, new Consumer<Throwable>() {
                                                    @Override
                                                    public void accept(Throwable throwable) throws Exception {
                                                        System.out.print(throwable);
                                                    }
                                                }));

                                    }else {
                                        // A streak of 0 leaves every row in its default style.
                                        if (!(data.getContinueSign()==0)){
                                            // Rows before streak % 7 are marked signed. For
                                            // example, a streak of 3 marks positions 0, 1 and 2,
                                            // and a streak of 10 (10 % 7 = 3) marks the same
                                            // three.
                                            if (possition<data.getContinueSign()%7){
                                                integral_linerlayout.setBackground(getDrawable(R.mipmap.icon_signitem_bg));
                                                integral_day.setText("已签到");
                                                integral_day.setTextColor(getResources().getColor(R.color.white));
                                                integral_sum.setTextColor(getResources().getColor(R.color.white));
                                            }else if (data.getContinueSign()%7==0){
                                                integral_linerlayout.setBackground(getDrawable(R.mipmap.icon_signitem_bg));
                                                integral_day.setText("已签到");
                                                integral_day.setTextColor(getResources().getColor(R.color.white));
                                                integral_sum.setTextColor(getResources().getColor(R.color.white));
                                            }
                                        }
                                    }

                                }
                            });

                        }else {
                            // The failure message comes from the server.
                            ToastUtil.showShort(PersonalSigninActivity.this , msg+"");
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The screen keeps whatever it showed before.
                        System.out.print(throwable);
                        ToastUtil.showShort(PersonalSigninActivity.this, "加载失败，请检查网络");
                    }
                }));

    }

    @Override
    protected void intData() {
        // Sets the sign-in button's state from the server, with no user action. If today is
        // already signed, the button is greyed out and stops taking clicks. Otherwise it gets the
        // active background and can be clicked.
        disposables.add(RetrofitUtils.getIntance().create(ApiServer.class).gettodaySign()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {

                        // string() reads the whole body. Any exception in this consumer, such as
                        // bad JSON or a missing status or msg key, is passed by RxJava to the
                        // error consumer below.
                        String string = responseBody.string();
                        String s = string.toString();

                        JSONObject jsonObject = new JSONObject(s);
                        String status = jsonObject.getString("status");
                        String msg = jsonObject.getString("msg");

                        if (status.equals("0")){
                            signinNowText.setBackground(getDrawable(R.drawable.now_sign_bgf));
                            signinNowText.setTextColor(getResources().getColor(R.color.whitesss));
                            signinNowText.setClickable(false);
                        }else {
                            signinNowText.setBackground(getDrawable(R.drawable.now_sign_bg));
                            signinNowText.setClickable(true);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        // On failure the button keeps whatever state it already had.
                        System.out.print(throwable);

                    }
                }));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fills the @BindView fields and attaches the @OnClick handler. No bound view can be used
        // before this call.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Disposed before super.onDestroy, so pending replies are dropped instead of updating
        // views after the screen is gone.
        disposables.dispose();
        super.onDestroy();
    }

    @OnClick({R.id.signin_black, R.id.signin_explain,R.id.signin_now_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.signin_black:
                finish();
                break;
            case R.id.signin_explain:
                // Shows the explanation dialog as a subclass with an empty body.
                new SignInExplainDialog(PersonalSigninActivity.this){
                }.show();
                break;
            case R.id.signin_now_text:
                todaysignin();
                break;
        }
    }

    private void todaysignin() {

        // Sends today's sign-in. On status "0" it reloads the list and points, shows the server's
        // message and greys out the button, so a second tap can't sign in again. On any other
        // status it shows the server's message and leaves the button unchanged.
        disposables.add(RetrofitUtils.getIntance().create(ApiServer.class).getclickSign()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {

                        String string = responseBody.string();
                        String s = string.toString();

                        JSONObject jsonObject = new JSONObject(s);
                        String status = jsonObject.getString("status");
                        String msg = jsonObject.getString("msg");

                        if (status.equals("0")){

                            // The reload runs on its own, so the toast and button update below
                            // happen before the new list arrives.
                            getSignData();

                            ToastUtil.showShort(PersonalSigninActivity.this , msg +"");

                            signinNowText.setBackground(getDrawable(R.drawable.now_sign_bgf));
                            signinNowText.setTextColor(getResources().getColor(R.color.whitesss));
                            signinNowText.setClickable(false);

                        }else {
                            ToastUtil.showShort(PersonalSigninActivity.this , msg +"");
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        System.out.print(throwable);
                        // Network or parsing failures show a generic sign-in failure toast, and
                        // the button stays clickable.
                        ToastUtil.showShort(PersonalSigninActivity.this, "签到失败，请检查网络");

                    }
                }));

    }

}
