/*
 * Lets the user pick a reason for deleting their account, optionally type their own text, send it
 * to the server, and then confirm the final deletion. initView builds four fixed reason rows. The
 * adapter callback stores the chosen reason in reporttypeName, shows or hides the free-text area
 * and styles the confirm button. onViewClicked checks the input and packs it into a
 * CancellationBean for ApplyCancellation. A "0" status from that request shows an OffUserDialog
 * whose Confirm calls initview to request the actual unsubscribe. offUserDialog is shared between
 * the two requests, so initview must only run after ApplyCancellation has created the dialog.
 */
package com.pririlix.sheshidu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.Dialog.OffUserDialog;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.DontDobleClickUtils;
import com.pririlix.sheshidu.Utils.MyItemDecoration;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.adapter.ReasonCancellationAdapter;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.api.MyApp;
import com.pririlix.sheshidu.bean.CancellationBean;
import com.pririlix.sheshidu.bean.ReasonCancellationBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public class ReasonCancellationActivity extends BaseActivity {
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.ReasonCancellation_recycle)
    RecyclerView ReasonCancellationRecycle;
    @BindView(R.id.ReasonCancellation_edt)
    EditText ReasonCancellationEdt;
    @BindView(R.id.ReasonCancellation_remind)
    TextView ReasonCancellationRemind;
    @BindView(R.id.ReasonCancellation_layout)
    RelativeLayout ReasonCancellationLayout;
    @BindView(R.id.ReasonCancellation_confirm)
    TextView ReasonCancellationConfirm;
    @BindView(R.id.ReasonCancellation_view)
    View ReasonCancellationView;
    /**
     * Assigned only in ApplyCancellation's success branch; initview dismisses it, so it must
     * already be set when initview runs.
     */
    private OffUserDialog offUserDialog;
    /**
     * Null until a row is tapped; onViewClicked refuses to submit while it is empty.
     */
    private String reporttypeName;
    /**
     * Holds the trimmed free text only when the last reason is chosen; for any other reason it is
     * reset to "" before submitting.
     */
    private String reporttrim;
    private ArrayList<ReasonCancellationBean> data;

    @Override
    public int getLayout() {
        // ADJUST_PAN pans the window when the keyboard opens, so the focused reason EditText stays
        // visible instead of the layout being resized.
        getWindow()
                .setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return R.layout.reason_cancellation_activity;
    }

    @Override
    protected void intData() {

    }

    @Override
    protected void initView() {
        baseTitle.setText("注销账号");
        baseTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        // The last reason string is also compared literally in the item callback and in
        // onViewClicked, so changing its text here means changing both comparisons too.
        data = new ArrayList<>();
        data.add(new ReasonCancellationBean("软件不好玩/不感兴趣"));
        data.add(new ReasonCancellationBean("功能复杂，玩着太累"));
        data.add(new ReasonCancellationBean("找不到志同道合的人"));
        data.add(new ReasonCancellationBean("其他/吐槽一下"));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ReasonCancellationActivity.this, LinearLayoutManager.VERTICAL, false);
        ReasonCancellationRecycle.setLayoutManager(linearLayoutManager);
        ReasonCancellationAdapter reasonCancellationAdapter = new ReasonCancellationAdapter(ReasonCancellationActivity.this, data);
        ReasonCancellationRecycle.setAdapter(reasonCancellationAdapter);
        MyItemDecoration myItemDecoration = new MyItemDecoration(ReasonCancellationActivity.this, LinearLayoutManager.VERTICAL);
        myItemDecoration.setDrawable(ContextCompat.getDrawable(ReasonCancellationActivity.this, R.drawable.home_recycler_divider));
        ReasonCancellationRecycle.addItemDecoration(myItemDecoration);
        reasonCancellationAdapter.setOnItemClickLinsenter(new ReasonCancellationAdapter.OnItemClickLinsenter() {
            @Override
            public void onCallBack(String reason) {
                reporttypeName = reason;
                // Only the last, free-text reason shows the input layout and hides
                // ReasonCancellationView; any other choice reverses both, so a switch away from it
                // hides the typed text.
                if (reporttypeName.equals("其他/吐槽一下")) {
                    ReasonCancellationLayout.setVisibility(View.VISIBLE);
                    ReasonCancellationView.setVisibility(View.GONE);
                } else {
                    ReasonCancellationLayout.setVisibility(View.GONE);
                    ReasonCancellationView.setVisibility(View.VISIBLE);
                }


                // Any non-empty reason enables the confirm button with the active colours; an
                // empty reason from the callback puts back the disabled colour and background.
                if (!TextUtils.isEmpty(reporttypeName)) {
                    ReasonCancellationConfirm.setEnabled(true);
                    ReasonCancellationConfirm.setTextColor(getResources().getColor(R.color.black_text));
                    ReasonCancellationConfirm.setBackgroundResource(R.drawable.login_bg);
                } else {
                    ReasonCancellationConfirm.setEnabled(false);
                    ReasonCancellationConfirm.setTextColor(getResources().getColor(R.color.ablacks));
                    ReasonCancellationConfirm.setBackgroundResource(R.drawable.personalname_pop);

                }

            }
        });
        ReasonCancellationEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the live length against the limit, e.g. 15 typed characters display
                // "15/200".
                ReasonCancellationRemind.setText(s.length() + "/200");

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only warns with a toast once the length passes 200, e.g. at 201 characters; the
                // text itself is left as typed.
                if (s.length() > 200) {
                    ToastUtil.showShort(ReasonCancellationActivity.this, "最多输入200字");
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills the @BindView fields and routes clicks on base_back and the confirm button
        // to onViewClicked.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.base_back, R.id.ReasonCancellation_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                // Back also closes the activity registered in MyApp as "NewOffUserActivity", so
                // the user leaves the whole deletion flow rather than returning one step.
                MyApp.destoryActivity("NewOffUserActivity");
                finish();
                break;
            case R.id.ReasonCancellation_confirm:
                // The submission steps run only when isTwoFastClick returns true; otherwise the
                // click does nothing.
                if (DontDobleClickUtils.isTwoFastClick()) {

                    // Validation order: a reason is required first; the free-text reason also
                    // needs non-blank trimmed text; every other reason sends an empty remark.
                    if (TextUtils.isEmpty(reporttypeName)) {
                        ToastUtil.showShort(ReasonCancellationActivity.this, "请选择注销原因");
                        return;
                    } else if (reporttypeName.equals("其他/吐槽一下")) {
                        reporttrim = ReasonCancellationEdt.getText().toString().trim();
                        if (TextUtils.isEmpty(reporttrim)) {
                            ToastUtil.showShort(ReasonCancellationActivity.this, "请输入注销原因");
                            return;
                        }
                    } else {
                        reporttrim = "";
                    }
                    CancellationBean cancellationBean = new CancellationBean();
                    cancellationBean.setReason(reporttypeName);
                    // The remark is always a string, never null, so the JSON body always carries
                    // it.
                    if (TextUtils.isEmpty(reporttrim)) {
                        cancellationBean.setRemark("");
                    } else {
                        cancellationBean.setRemark(reporttrim);
                    }

                    ApplyCancellation(cancellationBean);
                }

                break;
        }
    }

    private void ApplyCancellation(CancellationBean cancellationBean) {
        // The bean is serialised with Gson and sent as a UTF-8 JSON request body.
        Gson gson = new Gson();
        String json = gson.toJson(cancellationBean);
        RequestBody body = RequestBody
                .create(MediaType.parse("application/json; charset=utf-8"), json);
        // The request runs on the io scheduler and its result is delivered on the main thread, so
        // the dialog and toasts can touch views.
        RetrofitUtils.getIntance().create(ApiServer.class).getsubmitLogoutReason(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String string = responseBody.string().toString();
                        try {
                            JSONObject jsonObject = new JSONObject(string);
                            // The status is compared as text: "0" opens the confirmation dialog,
                            // "401" signs the user out, and any other status shows nothing.
                            String status = jsonObject.getString("status");
                            String msg = jsonObject.getString("msg");
                            if (status.equals("0")) {

                                // Cancel leaves the flow the same way the back button does;
                                // Confirm starts the second, final unsubscribe request in
                                // initview.
                                offUserDialog = new OffUserDialog(ReasonCancellationActivity.this) {
                                    @Override
                                    public void Cancel() {
                                        MyApp.destoryActivity("NewOffUserActivity");
                                        offUserDialog.dismiss();
                                        finish();

                                    }

                                    @Override
                                    public void Confirm() {
                                        initview();
                                    }
                                };
                                offUserDialog.show();
                            } else if (status.equals("401")) {
                                // On "401" the stored token is blanked and MainActivity opens in a
                                // fresh task; CLEAR_TASK drops this screen from the back stack
                                // before the server message is shown.
                                SpUtils.putString(mContext, "token", "");
                                Intent intent = new Intent(mContext, MainActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                ToastUtil.showLong(mContext, "" + msg);
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network or parsing failures are printed and shown raw in a toast.
                        System.out.print(throwable);
                        ToastUtil.showShort(ReasonCancellationActivity.this, "" + throwable);
                    }
                });
    }


    /**
     * Sends the final unsubscribe request with no body; it is reached only from the dialog's
     * Confirm.
     */
    private void initview() {
        RetrofitUtils.getIntance().create(ApiServer.class)
                .getunsubscribe()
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
                            // On success the dialog closes, the message shows, all SpUtils data is
                            // cleared, and PhoneLoginActivity opens with NEW_TASK|CLEAR_TASK so no
                            // earlier screen remains reachable.
                            offUserDialog.dismiss();
                            ToastUtil.showShort(ReasonCancellationActivity.this, "" + msg);
                            SpUtils.clear(ReasonCancellationActivity.this);

                            Intent intent = new Intent(ReasonCancellationActivity.this, PhoneLoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            ToastUtil.showShort(ReasonCancellationActivity.this, "" + msg);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        System.out.print(throwable);
                        ToastUtil.showShort(ReasonCancellationActivity.this, "" + throwable);
                    }
                });
    }
}
