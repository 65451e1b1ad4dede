/*
 * Screen for changing the account password. A tap on the confirm view reads the old, new and
 * repeated password and stops with a toast at the first empty field or at a mismatch; otherwise it
 * sends both passwords to the server. The request runs on an RxJava IO thread and its answer is
 * handled on the main thread. Status "0" shows the server message and closes the screen, and any
 * other status only shows the message. ButterKnife.bind in onCreate fills the view fields and
 * routes clicks on the back and confirm views to onViewClicked.
 */
package com.pririlix.sheshidu.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.DontDobleClickUtils;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.api.ApiServer;
import com.xw.repo.XEditText;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * 设置密码
 */

public class UserSetPasswodActivity extends BaseActivity {

    @BindView(R.id.base_back)
    FrameLayout baseBack;
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.original_password)
    XEditText originalPassword;
    @BindView(R.id.change_setpass)
    XEditText changeSetpass;
    @BindView(R.id.again_setpass)
    XEditText againSetpass;
    @BindView(R.id.tv_set_confirm)
    TextView tvSetConfirm;

    @Override
    protected void intData() {

    }

    @Override
    protected void initView() {
        baseTitle.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the @BindView fields and routes clicks on base_back and
        // tv_set_confirm to onViewClicked, so those fields are usable only after this call.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_usersetpassword;
    }

    @OnClick({R.id.base_back, R.id.tv_set_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.tv_set_confirm:
                // The tap goes on only when DontDobleClickUtils.isFastClick() returns true;
                // otherwise it is dropped with no feedback.
                if (!DontDobleClickUtils.isFastClick()) {
                    return;
                }
                // All three inputs are trimmed, so surrounding spaces are neither sent nor
                // compared, and a field holding only spaces counts as empty.
                String OriginalPassword = originalPassword.getText().toString().trim();
                String ChangeSetpass = changeSetpass.getText().toString().trim();
                String AgainPassword = againSetpass.getText().toString().trim();
                // Checks run in order: old, new, repeat, then equality. Only the first failing
                // check shows its toast, e.g. all three fields empty gives just the old-password
                // message.
                if (OriginalPassword.isEmpty()) {
                    ToastUtil.showShort(UserSetPasswodActivity.this, "原密码不能为空");
                    return;
                }
                if (ChangeSetpass.isEmpty()) {
                    ToastUtil.showShort(UserSetPasswodActivity.this, "新密码不能为空");
                    return;
                }
                if (AgainPassword.isEmpty()) {
                    ToastUtil.showShort(UserSetPasswodActivity.this, "确认密码不能为空");
                    return;
                }
                // The comparison is case sensitive on the trimmed strings: "abc" and " abc" match,
                // "abc" and "ABC" do not.
                if (!ChangeSetpass.equals(AgainPassword)) {
                    ToastUtil.showShort(UserSetPasswodActivity.this, "两次密码输入不一致");
                    return;
                }
                // Both passwords go in the JSON body, not the URL. AgainPassword equals
                // ChangeSetpass at this point.
                JsonObject passwords = new JsonObject();
                passwords.addProperty("newPassword", AgainPassword);
                passwords.addProperty("oldPassword", OriginalPassword);
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), passwords.toString());
                // subscribeOn moves the call onto the IO scheduler, and observeOn brings both
                // consumers back to the main thread, which the toasts and finish need.
                RetrofitUtils.getIntance().create(ApiServer.class).getupdateOldPassword(body).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        // The body is read once as text. An exception thrown in this consumer,
                        // e.g. from getString on a missing status or msg key, is passed by RxJava
                        // to the error consumer below.
                        String res = responseBody.string().toString();
                        JSONObject object = new JSONObject(res);
                        String status = object.getString("status");
                        String msg = object.getString("msg");
                        // Only status "0" counts as success and closes the screen; every other
                        // status keeps the form open so the user can retry after reading the
                        // message.
                        if (status.equals("0")) {
                            ToastUtil.showShort(UserSetPasswodActivity.this, msg + "");
                            finish();
                        } else {
                            ToastUtil.showShort(UserSetPasswodActivity.this, msg + "");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any failure of the call or of reading its answer ends here with one
                        // fixed failure toast; no server message is shown.
                        System.out.print(throwable);
                        ToastUtil.showShort(UserSetPasswodActivity.this, "密码修改失败");
                    }
                });
                break;
        }
    }
}
