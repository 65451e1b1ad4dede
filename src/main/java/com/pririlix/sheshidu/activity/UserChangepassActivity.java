/*
 * Lets a user set a new password for the phone number passed in the launching intent. initView
 * attaches a ForgetPassPresenter and reads that number. A click on confirm checks the two entries,
 * builds a JSON request with Gson and hands it to the presenter. The presenter's reply arrives in
 * showData, which shows the server message and opens SecurityActivity on status 0. onDestroy
 * detaches the presenter again.
 */
package com.pririlix.sheshidu.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.bean.ForgetPassBean;
import com.pririlix.sheshidu.contract.ForgetPassContract;
import com.pririlix.sheshidu.presenter.ForgetPassPresenter;
import com.xw.repo.XEditText;

import org.json.JSONException;
import org.json.JSONObject;

public class UserChangepassActivity extends BaseActivity implements ForgetPassContract.IForgetPassView {
    @BindView(R.id.base_back)
    FrameLayout baseBack;
    @BindView(R.id.userchange_pass)
    XEditText userchangePass;
    @BindView(R.id.userchange_passdelete)
    TextView userchangePassdelete;
    @BindView(R.id.useragain_pass)
    XEditText useragainPass;
    @BindView(R.id.useragain_passdelete)
    TextView useragainPassdelete;
    @BindView(R.id.user_userconfirm)
    TextView userUserconfirm;
    @BindView(R.id.base_title)
    TextView baseTitle;
    private String password;
    private String againpass;
    private String phone;
    /**
     * Attached in initView and detached in onDestroy; requests go out through it and answers come
     * back to showData.
     */
    private ForgetPassContract.IForgetPassPresenter IForgetPassPresenter;

    @Override
    protected void intData() {

    }

    @Override
    protected void initView() {
        baseTitle.setVisibility(View.GONE);
        IForgetPassPresenter = new ForgetPassPresenter();
        IForgetPassPresenter.attachView(this);
        phone = getIntent().getStringExtra("phone");

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.base_back, R.id.user_userconfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.user_userconfirm:


                // Created on a confirm click and attached to both password fields; it strips
                // spaces from later typing, not from text already entered.
                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Removes every space by splitting on it and joining the parts. Typing a
                        // space after 'ab' gives 'ab ' with start 2, which becomes 'ab' with the
                        // cursor at min(2, 2) = 2. The setText call fires the watcher again, but
                        // the new text has no space, so it stops there.
                        if (s.toString().contains(" ")) {
                            String[] str = s.toString().split(" ");

                            StringBuffer sb = new StringBuffer();
                            for (int i = 0; i < str.length; i++) {
                                sb.append(str[i]);

                            }
                            // The Editable passed in is compared by identity with each field's
                            // text to find which field changed.
                            XEditText edited = userchangePass.getText() == s ? userchangePass : useragainPass;
                            edited.setText(sb.toString());
                            edited.setSelection(Math.min(start, sb.length()));
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                };
                userchangePass.addTextChangedListener(watcher);
                useragainPass.addTextChangedListener(watcher);

                // Trimmed, so leading and trailing spaces do not count and an entry of only spaces
                // counts as empty.
                password = userchangePass.getText().toString().trim();
                againpass = useragainPass.getText().toString().trim();

                if (TextUtils.isEmpty(password)) {
                    ToastUtil.showShort(this, "密码不能为空");
                } else if (!password.equals(againpass)) {
                    ToastUtil.showShort(this, "两次密码不相同，请重新输入");
                } else {
                    Gson gson = new Gson();
                    ForgetPassBean passBean = new ForgetPassBean();
                    passBean.setPassword(password);
                    passBean.setPhone(phone);
                    passBean.setSystems(2);
                    // Version, phone model and device token come from SpUtils under fixed keys.
                    passBean.setVersions(SpUtils.getString(this, "versionName"));
                    passBean.setPhoneModel(SpUtils.getString(this, "phonemodel"));
                    passBean.setDeviceToken(SpUtils.getString(this, "deviceToken"));
                    String json = gson.toJson(passBean);

                    IForgetPassPresenter.requestForgetPassData(json);
                }
                break;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_userpassword;
    }

    @Override
    public void showData(String result) {
        try {
            JSONObject object = new JSONObject(result);
            String msg = object.getString("msg");
            String status = object.getString("status");

            // Status is compared as a string, so status 0 leads to SecurityActivity and any other
            // value only shows the message. A missing msg or status key throws, and then nothing
            // is shown.
            if (status.equals("0")) {
                ToastUtil.showShort(this, "" + msg);
                skipActivity(SecurityActivity.class);

            } else {
                ToastUtil.showShort(this, "" + msg);
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        IForgetPassPresenter.detachView(this);
    }
}
