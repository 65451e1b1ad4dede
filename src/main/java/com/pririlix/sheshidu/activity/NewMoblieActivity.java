/*
 * Lets the user enter a new phone number and moves on to BindMobileAcyivity with it. The send
 * button is enabled and styled with login_bg only while the field has text. A click trims the
 * number and checks it for emptiness and format, then stores it under "newphone" in mBundle and
 * calls skipActivityFinish.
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
import com.pririlix.sheshidu.Utils.ToastUtil;

public class NewMoblieActivity extends BaseActivity {


    @BindView(R.id.et_newphone)
    EditText etNewphone;
    @BindView(R.id.tv_newsend)
    TextView tvNewsend;
    @BindView(R.id.base_back)
    FrameLayout baseBack;
    @BindView(R.id.base_title)
    TextView baseTitle;

    @Override
    public int getLayout() {
        return R.layout.activity_newmobile;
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
        baseTitle.setVisibility(View.GONE);
        etNewphone.addTextChangedListener(new TextWatcher() {
            private String etnewphone;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The check uses the untrimmed text, so a field holding only spaces enables the
                // button. The click handler then trims it to "" and shows the empty-number toast.
                etnewphone = etNewphone.getText().toString();
                if (!etnewphone.equals("")) {
                    tvNewsend.setEnabled(true);
                    tvNewsend.setBackgroundResource(R.drawable.login_bg);
                } else {
                    // login_bgf marks the disabled state.
                    tvNewsend.setEnabled(false);
                    tvNewsend.setBackgroundResource(R.drawable.login_bgf);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }



    @OnClick({R.id.base_back, R.id.tv_newsend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.tv_newsend:
                String phone = etNewphone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showShort(this, "手机号不能为空");
                    return;
                }
                // AeriflyUtils.isMobile decides the accepted format; a number that fails stops
                // here with a format toast.
                if (!AeriflyUtils.isMobile(phone)) {
                    ToastUtil.showShort(this, "手机号格式错误");
                    return;
                }
                // A new Bundle replaces any earlier one, so "newphone" is the only value set here
                // before skipActivityFinish opens BindMobileAcyivity.
                mBundle = new Bundle();
                mBundle.putString("newphone", phone);
                skipActivityFinish(BindMobileAcyivity.class);
                break;
        }
    }
}
