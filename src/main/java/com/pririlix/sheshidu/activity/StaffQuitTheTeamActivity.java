/*
 * Confirmation screen for leaving a team. It shows the name and phone passed in the intent, asks
 * for confirmation, then calls the delete-employee endpoint with the business id stored in
 * preferences. The outcome goes back to the caller through setResult. After the server reports
 * status "0" it returns code 1 with type "1". When the user leaves by the back button or the back
 * key it returns RESULT_CANCELED with type "0". A failed request only shows a toast and keeps the
 * screen open.
 */
package com.pririlix.sheshidu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.BaseDialog;
import com.pririlix.sheshidu.Utils.DontDobleClickUtils;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.api.ApiServer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class StaffQuitTheTeamActivity extends BaseActivity {


    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.tv_Name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    private String userNikeName;
    private String userNikePhone;

    @Override
    public int getLayout() {
        return R.layout.activity_staff_quit_the_team;
    }

    @Override
    protected void intData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        //退出团队
        baseTitle.setVisibility(View.GONE);
        // If an extra is absent, getStringExtra returns null and the TextView shows empty text.
        userNikeName = getIntent().getStringExtra("userNikeName");
        userNikePhone = getIntent().getStringExtra("userNikePhone");
        tvName.setText(userNikeName);
        tvPhone.setText(userNikePhone);
    }

    private void httdelBusinessEmployee(long newbusinessId) {
        // The request runs on the io scheduler and the reply is delivered on the main thread, so
        // setResult, finish and the toasts all run on the UI thread. A non-zero status shows the
        // server's msg and leaves the screen open.
        RetrofitUtils.getIntance().
                create(ApiServer.class).

                delBusinessEmployee(newbusinessId).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {

                        try {
                            // responseBody.string() consumes the body, so it can be read only this
                            // once.
                            JSONObject jsonObject = new JSONObject(responseBody.string());
                            String status = jsonObject.getString("status");
                            String msg = jsonObject.getString("msg");
                            if (status.equals("0")) {
                                Intent intent = new Intent();
                                intent.putExtra("type", "1");
                                // Result code 1 is the same value as Activity.RESULT_FIRST_USER,
                                // which sets a successful leave apart from RESULT_CANCELED on the
                                // back paths.
                                setResult(1, intent);
                                finish();
                            } else {
                                ToastUtil.showShort(mContext, msg);
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures are printed and shown to the user; the screen stays open.
                        System.out.print(throwable);
                        ToastUtil.showShort(mContext, "退出团队失败，请稍后重试");
                    }
                });
    }

    @OnClick({R.id.base_back, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                Intent intent = new Intent();
                intent.putExtra("type", "0");
                setResult(RESULT_CANCELED, intent);
                finish();
                break;
            case R.id.tv_sure:
                //确定退出该团队吗
                if (DontDobleClickUtils.isFastClick()) {
                    BaseDialog baseDialog = new BaseDialog(mContext, "温馨提示",
                            "您确定退出该团队吗?", "确定", "取消",
                            new BaseDialog.OnOkClickListener() {
                                @Override
                                public void onOkClick() {
                                    // The stored "newbusinessId" string is read and parsed to a
                                    // long at confirm time, so the request uses whatever id is
                                    // stored at that moment.
                                    httdelBusinessEmployee(Long.valueOf(SpUtils.getString(StaffQuitTheTeamActivity.this, "newbusinessId")));
                                }
                            }, null);
                    baseDialog.show();
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key returns the same RESULT_CANCELED and type "0" as the back button, so the
        // caller sees one cancel result either way. Returning true stops the default back
        // handling.
        if (keyCode == event.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.putExtra("type", "0");
            setResult(RESULT_CANCELED, intent);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }
}
