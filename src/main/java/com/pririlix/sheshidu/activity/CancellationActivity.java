/*
 * Account cancellation screen: it shows the user's registrationDays, circlesNumber and
 * dynamicNumber values and, once the user confirms, asks the server to cancel the account.
 * initView attaches a LogoutDataPresenter and requests those figures, which come back as JSON
 * through showLogoutDataData. The confirm button opens a CancellDialog; its Cancel closes this
 * screen, and its Confirm calls initview, which sends ApiServer.getunsubscribe. Status "0" clears
 * SpUtils and starts PhoneLoginActivity in a fresh task, "2" to "6" each show a TipsDialog giving
 * the reason for refusal, and any other status toasts msg. onDestroy detaches the presenter and
 * disposes the cancellation request.
 */
package com.pririlix.sheshidu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririlix.sheshidu.Dialog.CancellDialog;
import com.pririlix.sheshidu.Dialog.TipsDialog;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.contract.LogoutDataContract;
import com.pririlix.sheshidu.presenter.LogoutDataPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class CancellationActivity extends BaseActivity implements LogoutDataContract.ILogoutDataView {
    @BindView(R.id.base_back)
    FrameLayout baseBack;
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.cancellation_day)
    TextView cancellationDay;
    @BindView(R.id.cancellation_quanzi)
    TextView cancellationQuanzi;
    @BindView(R.id.cancellation_days)
    TextView cancellationDays;



    /**
     * Attached in initView and detached in onDestroy; it delivers its result through
     * showLogoutDataData.
     */
    LogoutDataContract.ILogoutDataPresenter ILogoutDataPresenter;
    /**
     * Kept so the reply handler in initview can dismiss the same dialog the user confirmed in.
     */
    private CancellDialog dialog;
    private Disposable unsubscribeDisposable;
    private String registrationDays;
    private String circlesNumber;
    private String dynamicNumber;

    int second;

    @Override
    protected void initView() {

        baseTitle.setText(
                "注销用户");
        baseTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        // Attaching before the request lets the reply reach showLogoutDataData on this view.
        ILogoutDataPresenter=new LogoutDataPresenter();
        ILogoutDataPresenter.attachView(this);
        ILogoutDataPresenter.requestLogoutDataData();
    }

    @Override
    protected void intData() {
       httpdatas();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.base_back, R.id.confirm_cancellation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.confirm_cancellation:
                 // A new dialog is built on each tap; its Cancel finishes the whole screen, not
                 // just the dialog.
                 dialog = new CancellDialog(CancellationActivity.this) {
                    @Override
                    public void Cancel() {
                       finish();
                    }

                    @Override
                    public void Confirm() {
                        initview();
                    }
                };
                dialog.show();
                break;
            default:
                break;
        }
    }
    //http请求
    private void initview() {
        // Runs on the io scheduler and delivers on the main thread, where the dialogs, toasts and
        // startActivity are used.
        unsubscribeDisposable = RetrofitUtils.getIntance().create(ApiServer.class).getunsubscribe()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String string = responseBody.string().toString();
                        // Parsing is not wrapped in try, so a malformed body or a missing key
                        // throws inside accept, and RxJava routes it to the error consumer below.
                        JSONObject jsonObject = new JSONObject(string);
                        String status = jsonObject.getString("status");
                        String msg = jsonObject.getString("msg");
                        if (status.equals("0")) {
                            dialog.dismiss();
                            ToastUtil.showShort(CancellationActivity.this, "" + msg);
                            // Stored preferences are cleared before the login screen starts;
                            // CLEAR_TASK with NEW_TASK removes the existing back stack.
                            SpUtils.clear(CancellationActivity.this);
                            Intent intent = new Intent(CancellationActivity.this, PhoneLoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                                    | Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                    else if (status.equals("2")) {
                            dialog.dismiss();
                            new TipsDialog(CancellationActivity.this,
                                    "你目前已认证为商家\n无法注销账号").show();
                        }else if (status.equals("3")) {
                            dialog.dismiss();
                            new TipsDialog(CancellationActivity.this,
                                    "你正在申请认证商家\n无法注销账号").show();
                    }else if (status.equals("4")) {
                            dialog.dismiss();
                            new TipsDialog(CancellationActivity.this,
                                    "你存在订单\n无法注销账号").show();
                    }else if (status.equals("5")) {
                            dialog.dismiss();
                            new TipsDialog(CancellationActivity.this,
                                    "你目前为商家发起人\n无法注销账号").show();
                        }  else if (status.equals("6")) {
                            dialog.dismiss();
                            new TipsDialog(CancellationActivity.this,
                                    "您有进行中的订单/任务尚未完成\n暂时不能注销").show();
                        } else {
                            // For any other status the confirmation dialog stays open and only msg
                            // is shown.
                            ToastUtil.showShort(CancellationActivity.this, "" + msg);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        System.out.print(throwable);
                        // Shows the Throwable's toString, so the toast carries the exception class
                        // and message.
                        ToastUtil.showShort(CancellationActivity.this, "" + throwable);
                    }
                });
    }

    @Override
    public int getLayout() {
        return R.layout.activity_cancellation;
    }

    private void httpdatas() {
    }

    @Override
    public void showLogoutDataData(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            String status = jsonObject.getString("status");
            // Only status "0" fills the three counters. The data value is parsed as its own JSON
            // object, and a missing key goes to the JSONException catch with the views unchanged.
            if (status.equals("0")) {
                String data = jsonObject.getString("data");
                JSONObject jsonObjectdata = new JSONObject(data);
                registrationDays = jsonObjectdata.getString("registrationDays");
                circlesNumber = jsonObjectdata.getString("circlesNumber");
                dynamicNumber = jsonObjectdata.getString("dynamicNumber");
                cancellationDay.setText(registrationDays);
                cancellationQuanzi.setText(circlesNumber);
                cancellationDays.setText(dynamicNumber);

            } else if (status.equals("401")) {
                SpUtils.putString(this, "token", "");
                Intent intent = new Intent(this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                        | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached and the request disposed after super.onDestroy; the disposable
        // is null if the user never confirmed.
        super.onDestroy();
        ILogoutDataPresenter.detachView(this);
        if (unsubscribeDisposable != null) {
            unsubscribeDisposable.dispose();
        }
    }
}
