/*
 * Collects a new phone number, asks the bind presenter to send an SMS code to it and, on success,
 * opens BindingPhoneCodeActivity with the login type. The send view is enabled only while the
 * field holds text. The number is stored in SpUtils under "userphone", which the code screen
 * reads. The login type arrives as the "logintype" extra and is passed on as "type". Server
 * statuses 4005, 4003 and 4001 map to their own toasts.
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
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.contract.BindingphoneContract;
import com.pririlix.sheshidu.presenter.BindingphonePresenterlmpl;

import org.json.JSONException;
import org.json.JSONObject;

//绑定新手机号页面
public class BindingphoneActivity extends BaseActivity implements BindingphoneContract.IBindingphoneView {
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.tv_bdsend)
    TextView tvBdsend;
    @BindView(R.id.et_bdphone)
    EditText etBdphone;
    @BindView(R.id.et_bdphone_delete)
    TextView etBdphoneDelete;
    @BindView(R.id.base_back)
    FrameLayout baseBack;
    /**
     * Same value BindingPhoneCodeActivity passes when it verifies the code.
     */
    private int code = 101;
    private String trim, useropenid;
    private BindingphoneContract.IBindingphonePresenter iBindingphonePresenter;
    private String type;
    private String LoginType = "", userphone;

    @Override
    protected void intData() {

    }

    @Override
    protected void initView() {
        type = getIntent().getStringExtra("logintype");
        // Read from "logintype" here but forwarded under "type", the key the code screen reads.
        LoginType = type;

        EditTextUtils.clearButtonListener(etBdphone, etBdphoneDelete);
        baseTitle.setVisibility(View.GONE);
        etBdphone.addTextChangedListener(new TextWatcher() {
            private String s;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Reads the field itself rather than the callback argument. Any non-empty text,
                // even spaces, enables the button, and real validation waits for the click.
                s = etBdphone.getText().toString();
                if (!s.equals("")) {
                    tvBdsend.setEnabled(true);
                    tvBdsend.setBackgroundResource(R.drawable.login_bg);
                } else {
                    tvBdsend.setEnabled(false);
                    tvBdsend.setBackgroundResource(R.drawable.login_bgf);
                }
            }


            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        iBindingphonePresenter = new BindingphonePresenterlmpl();
        iBindingphonePresenter.attachView(this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @OnClick({R.id.base_back, R.id.tv_bdsend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.tv_bdsend:
                trim = etBdphone.getText().toString().trim();
                // Saved before the format check, so an entry that fails isMobile still replaces
                // the stored number.
                SpUtils.putString(this, "userphone", trim);
                boolean mobile = AeriflyUtils.isMobile(trim);
                if (!mobile) {
                    ToastUtil.showShort(this, "手机号格式错误");
                    return;
                } else {
                    if (TextUtils.isEmpty(trim)) {
                        ToastUtil.showShort(this, "手机号不能为空");
                        return;
                    }
                    // trim stays in the field so the success callback can store the same number
                    // again.
                    iBindingphonePresenter.requestBindingphoneData(trim, code);
                }
                break;
        }
    }


    @Override
    public void BindingphoneData(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            // The value is discarded, but getString throws if "msg" is missing, so such a reply
            // ends in the catch block with no toast.
            jsonObject.getString("msg");
            String status = jsonObject.getString("status");
            // Status "0" means the SMS went out. 4005, 4003 and 4001 get their own messages, and
            // any other status gives no feedback.
            if (status.equals("0")) {
                SpUtils.putString(this, "userphone", trim);
                mBundle = new Bundle();
                // Key "type" matches the extra BindingPhoneCodeActivity reads in initView.
                mBundle.putString("type", LoginType);
                skipActivity(BindingPhoneCodeActivity.class);
                ToastUtil.showShort(this, "短信验证码获取成功，有效时间5分钟。");
                // Finishing removes this screen, so back from the code screen does not return to
                // number entry.
                finish();

            } else if (status.equals("4005")) {
                ToastUtil.showShort(this, "提示:你获取验证码太频繁，请稍后再试。");
            } else if (status.equals("4003")) {
                ToastUtil.showShort(this, "短信发送失败。");
            } else if (status.equals("4001")) {
                ToastUtil.showShort(this, "提示:你当天获取验证码已达到上限，请明天再试。");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the attachView call at the end of initView.
        iBindingphonePresenter.detachView(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_bdphone;
    }
}
