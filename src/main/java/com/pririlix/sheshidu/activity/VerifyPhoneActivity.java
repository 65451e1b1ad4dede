/*
 * Runs a screen where the user types a phone number. The send button is on only while the field
 * holds text. Tapping send trims the number and checks it. If it passes, the number goes into the
 * inherited bundle under "verifyphone" and FillCodeActivity opens. The back view closes the
 * screen.
 */
package com.pririlix.sheshidu.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.AeriflyUtils;
import com.pririlix.sheshidu.Utils.EditTextUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;

public class VerifyPhoneActivity extends BaseActivity {


    @BindView(R.id.base_back)
    FrameLayout baseBack;
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.et_verifyphone)
    EditText etVerifyphone;
    @BindView(R.id.tv_verifysend)
    TextView tvVerifysend;
    @BindView(R.id.et_verifyphone_delete)
    TextView etVerifyphoneDelete;



    @Override
    public int getLayout() {
        return R.layout.activity_verifyphone;
    }

    @Override
    protected void initView() {
        EditTextUtils.clearButtonListener(etVerifyphone, etVerifyphoneDelete);

        // The shared title bar is reused, but this screen hides its title.
        baseTitle.setVisibility(View.GONE);

        etVerifyphone.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field itself rather than s. The test is on untrimmed text, so a field
                // of only spaces still turns the button on, while the click handler trims before
                // it checks.
                String phone = etVerifyphone.getText().toString();
                if (!phone.equals("")) {
                    // The enabled state and the background change together: login_bg when there is
                    // text, login_bgf when the field is empty.
                    tvVerifysend.setEnabled(true);
                    tvVerifysend.setBackgroundResource(R.drawable.login_bg);
                } else {
                    tvVerifysend.setEnabled(false);
                    tvVerifysend.setBackgroundResource(R.drawable.login_bgf);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void intData() {

    }


    @OnClick({R.id.base_back, R.id.tv_verifysend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.tv_verifysend:
                String phone=etVerifyphone.getText().toString().trim();

                // The format check runs first, so the empty-field branch is reached only when
                // isMobile accepted the trimmed text. Which message an empty field gets depends on
                // what isMobile returns for "".
                if (!AeriflyUtils.isMobile(phone)) {
                    ToastUtil.showShort(this, "手机号格式错误");
                  return;
                }else if (TextUtils.isEmpty(phone)){
                    ToastUtil.showShort(this, "手机号不能为空");
                    return;
                }

                // A fresh bundle replaces any earlier one before skipActivity is called. The
                // target screen reads the number under the key "verifyphone".
                mBundle = new Bundle();
                mBundle.putString("verifyphone",phone);
                skipActivity(FillCodeActivity.class);
                break;
        }


    }


}
