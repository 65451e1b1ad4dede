/*
 * Shows a daily sign-in dialog with a four-column grid of sign-in entries and a button that
 * records today's sign-in. The constructor wires the close icon, starts loading the sign-in center
 * list into the grid, and asks the server whether today is already signed so it can set the
 * button's look and whether it can be clicked. Tapping the button posts the sign-in, and on
 * success it reloads the grid and turns the button off. Every request runs on the io scheduler and
 * delivers its result on the Android main thread, where the callbacks change the views.
 */
package com.pririlix.sheshidu.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.GridSpaceDecoration;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.activity.PersonalSignAdapter;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.PersonalSigninBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public abstract class luckDrawDialog extends Dialog {


    private final ImageView luckdraw_cancer;
    private final TextView luckdraw_text;
    private final RecyclerView luckdraw_recycle;
    private final GridLayoutManager gridLayoutManager;
    /**
     * Context passed to the constructor, kept so the network callbacks can load drawables and
     * colors and show toasts.
     */
    private final Context mContent;

    public luckDrawDialog(Context context) {
        // The content view has to be set before the findViewById calls below, otherwise they find
        // no views.
        super(context, R.style.basepromptDialog);
        setContentView(R.layout.luckdrawdialog_layout);
        mContent = context;

        luckdraw_cancer = findViewById(R.id.luckdraw_cancer);
        luckdraw_text = findViewById(R.id.luckdraw_text);
        luckdraw_recycle = findViewById(R.id.luckdraw_recycle);
        luckdraw_cancer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Starts the sign-in center request; the grid's adapter is only set later, inside that
        // request's main-thread callback.
        gethomeSignData();
        // Four entries per row.
        gridLayoutManager = new GridLayoutManager(mContent, 4);
//---------这是设置间距的工具类----------
        GridSpaceDecoration gridSpaceDecoration = new GridSpaceDecoration(7, 300, 56, 20);
//---------这里引用上面设置间距的工具类----------
        luckdraw_recycle.addItemDecoration(gridSpaceDecoration);
//        设置布局管理器
        luckdraw_recycle.setLayoutManager(gridLayoutManager);

        // Asks whether today is already signed: status "0" counts as signed, so the button gets
        // the now_sign_bgf background and whitesss text and stops taking clicks; any other status
        // gives the now_sign_bg background and makes it clickable.
        RetrofitUtils.getIntance().create(ApiServer.class).gettodaySign()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        // string() consumes the body. If status or msg is missing, getString
                        // throws, and RxJava passes that throwable to the error consumer below.
                        String json = responseBody.string().toString();
                        JSONObject jsonObject = new JSONObject(json);
                        String status = jsonObject.getString("status");
                        String msg = jsonObject.getString("msg");
                        if (status.equals("0")) {
                            luckdraw_text.setBackground(mContent.getDrawable(R.drawable.now_sign_bgf));
                            luckdraw_text.setTextColor(mContent.getResources().getColor(R.color.whitesss));
                            luckdraw_text.setClickable(false);
                        } else {
                            luckdraw_text.setBackground(mContent.getDrawable(R.drawable.now_sign_bg));
                            luckdraw_text.setClickable(true);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed check only prints the error, so the button keeps the look set
                        // by its layout.
                        System.out.print(throwable);
                    }
                });
        // setOnClickListener also makes the view clickable; the today-sign response arrives later
        // and is what turns clicking off once today is signed.
        luckdraw_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                todaysignin();


            }
        });

    }


    /**
     * 今日签到
     */
    private void todaysignin() {
        // Posts today's sign-in. On status "0" it reloads the sign-in center so the grid reflects
        // the new count, shows the server message and gives the button its signed look. Any other
        // status only shows the message, and a request failure shows a fixed network notice.
        RetrofitUtils.getIntance().create(ApiServer.class).getclickSign().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String json = responseBody.string().toString();
                        JSONObject jsonObject = new JSONObject(json);
                        String status = jsonObject.getString("status");
                        String msg = jsonObject.getString("msg");
                        if (status.equals("0")) {
                            // Builds and attaches a fresh adapter from new data instead of
                            // changing the current one.
                            gethomeSignData();
                            ToastUtil.showShort(mContent,""+msg);
                            luckdraw_text.setBackground(mContent.getDrawable(R.drawable.now_sign_bgf));
                            luckdraw_text.setTextColor(mContent.getResources().getColor(R.color.whitesss));
                            // Stops further taps once the sign-in is accepted.
                            luckdraw_text.setClickable(false);
                        } else {
                            ToastUtil.showShort(mContent,""+msg);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        System.out.print(throwable);
                        ToastUtil.showShort(mContent, "签到失败，请检查网络");
                    }
                });
    }


    /**
     * 签到中心
     */
    private void gethomeSignData() {
        // Loads the sign-in center data. On status 0 it wraps signMgrList in a new
        // PersonalSignAdapter using luckdraw_item rows, attaches it in place of any earlier
        // adapter and installs the row callback; on any other status it only shows the server
        // message.
        RetrofitUtils.getIntance().create(ApiServer.class).getSignCenterData().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PersonalSigninBean>() {
                    @Override
                    public void accept(PersonalSigninBean personalSigninBean) throws Exception {
                        int status = personalSigninBean.getStatus();
                        String msg = personalSigninBean.getMsg();
                        if (status == 0) {
                            PersonalSigninBean.DataBean data = personalSigninBean.getData();
                            List<PersonalSigninBean.DataBean.SignMgrListBean> signMgrList = data.getSignMgrList();
                            PersonalSignAdapter adapter = new PersonalSignAdapter(R.layout.luckdraw_item, signMgrList);
                            luckdraw_recycle.setAdapter(adapter);

                            // The callback receives a row's holder and its position and restyles
                            // that row from data.getContinueSign(); rows that no branch below
                            // touches keep their layout styling.
                            adapter.setItemPersonalSignSelectedCallBack(new PersonalSignAdapter.ItemPersonalSignSelectedCallBack() {
                                @Override
                                public void convert(BaseViewHolder helper, int postion) {
                                    LinearLayout integral_linerlayout = helper.getView(R.id.integral_linerlayout);
                                    TextView integral_day = helper.getView(R.id.integral_day);
                                    TextView integral_sum = helper.getView(R.id.integral_sum);
                                    // A count of exactly 7 takes this branch, which asks the
                                    // server whether today is signed before styling the row; every
                                    // other count is styled directly from the count in the else
                                    // branch.
                                    if (data.getContinueSign() == 7) {
                                        //查询今日是否签到
                                        RetrofitUtils.getIntance().create(ApiServer.class).gettodaySign()
                                                .subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(new Consumer<ResponseBody>() {
                                                    @Override
                                                    public void accept(ResponseBody responseBody) throws Exception {
                                                        String json = responseBody.string().toString();
                                                        JSONObject jsonObject = new JSONObject(json);
                                                        String status = jsonObject.getString("status");
                                                        String msg = jsonObject.getString("msg");
                                                        if (status.equals("0")) {
                                                            // With the count at 7, 7 % 7 is 0, so when today's
                                                            // status is "0" the row is always shown as signed.
                                                            if (data.getContinueSign() % 7 == 0) {
                                                                integral_linerlayout.setBackground(mContent.getDrawable(R.mipmap.icon_signitem_bg));
                                                                integral_day.setText("已签到");
                                                                integral_day.setTextColor(mContent.getResources().getColor(R.color.white));
                                                                integral_sum.setTextColor(mContent.getResources().getColor(R.color.white));
                                                            }
                                                        } else {
                                                            if (data.getContinueSign() % 7 == 0) {
                                                                // When today is not signed, the row only gets the
                                                                // personal_sign_itembg background and keeps its
                                                                // text.
                                                                integral_linerlayout.setBackground(mContent.getDrawable(R.drawable.personal_sign_itembg));
                                                            }

                                                        }
                                                    }
                                                }, new Consumer<Throwable>() {
                                                    @Override
                                                    public void accept(Throwable throwable) throws Exception {
                                                        System.out.print(throwable);
                                                    }
                                                });
                                    } else {
                                        // A count of 0 leaves every row unchanged.
                                        if (data.getContinueSign() != 0) {
                                            // Rows whose position is below count % 7 are marked
                                            // signed. For example, a count of 10 gives 3, so rows
                                            // 0, 1 and 2 show as signed and rows 3 onward are not
                                            // changed.
                                            int position = data.getContinueSign() % 7;
                                            if (postion < position) {
                                                //本周已签到
                                                integral_linerlayout.setBackground(mContent.getDrawable(R.mipmap.icon_signitem_bg));
                                                integral_day.setText("已签到");
                                                integral_day.setTextColor(mContent.getResources().getColor(R.color.white));
                                                integral_sum.setTextColor(mContent.getResources().getColor(R.color.white));
                                            } else {
                                                // A multiple of 7 other than 7, such as 14, gives 0,
                                                // so no row passes the test above, and this branch
                                                // marks every row as signed.
                                                if (position == 0) {
                                                    //本周已签到
                                                    integral_linerlayout.setBackground(mContent.getDrawable(R.mipmap.icon_signitem_bg));
                                                    integral_day.setText("已签到");
                                                    integral_day.setTextColor(mContent.getResources().getColor(R.color.white));
                                                    integral_sum.setTextColor(mContent.getResources().getColor(R.color.white));

                                                }
                                            }
                                        }
                                    }
                                }
                            });
                        } else {
                            // With a non-zero status the grid keeps whatever adapter it had
                            // before.
                            ToastUtil.showShort(mContent,""+msg);
                        }
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        System.out.print(throwable);
                        // A failed load prints the error and shows a fixed network notice; the
                        // grid is not changed.
                        ToastUtil.showShort(mContent, "加载失败，请检查网络");
                    }
                });
    }
}
