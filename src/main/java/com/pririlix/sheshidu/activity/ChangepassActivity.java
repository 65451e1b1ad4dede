/*
 * Lets the user set a new password for the phone number passed in the "phone" intent extra and
 * sends it through ForgetPassPresenter. initView wires clear buttons to both inputs, creates and
 * attaches the presenter and reads the phone number. Confirming validates the two inputs and
 * builds a ForgetPassBean with the password, the phone number and device details from stored
 * values. It then serializes the bean with Gson and hands the JSON to the presenter. The reply
 * comes back through showData, which shows the server message and moves to PhoneLoginActivity on
 * status "0". onDestroy detaches the presenter.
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

import com.google.gson.Gson;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.EditTextUtils;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.bean.ForgetPassBean;
import com.pririlix.sheshidu.contract.ForgetPassContract;
import com.pririlix.sheshidu.presenter.ForgetPassPresenter;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangepassActivity extends BaseActivity implements ForgetPassContract.IForgetPassView {
    /**
     * Set from the intent in initView; it is null when the extra is missing, and it is sent as is.
     */
    private String phone;
    private String password;
    private String againpass;
    /**
     * Created and attached in initView and detached in onDestroy; requests go out through it and
     * replies come back via showData.
     */
    private ForgetPassContract.IForgetPassPresenter IForgetPassPresenter;
    @BindView(R.id.base_back)
    FrameLayout baseBack;
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.change_userpass)
    EditText changeUserpass;
    @BindView(R.id.again_userpass)
    EditText againUserpass;
    @BindView(R.id.user_confirm)
    TextView userConfirm;
    @BindView(R.id.change_userpass_delete)
    TextView changeUserpassDelete;
    @BindView(R.id.again_userpass_delete)
    TextView againUserpassDelete;

    @Override
    public int getLayout() {
        return R.layout.activity_changes;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        // Pairs each input with its delete view through EditTextUtils.clearButtonListener.
        EditTextUtils.clearButtonListener(changeUserpass, changeUserpassDelete);
        EditTextUtils.clearButtonListener(againUserpass, againUserpassDelete);

        baseTitle.setVisibility(View.GONE);
        IForgetPassPresenter = new ForgetPassPresenter();
        IForgetPassPresenter.attachView(this);
        // getStringExtra gives null if the caller did not put a "phone" extra.
        phone = getIntent().getStringExtra("phone");
    }

    @Override
    protected void intData() {

    }

    @OnClick({R.id.base_back, R.id.user_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.user_confirm:
                // Built and attached inside the confirm tap, so it acts only on edits made after
                // this tap; the values read just below are not stripped by it.
                TextWatcher textWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        // Strips every space, so "ab c" becomes "abc", and writes the result back
                        // into the field being edited. The cursor goes back to i, where the edit
                        // began, or to the end if the stripped text is shorter.
                        if (charSequence.toString().contains(" ")) {
                            String[] str = charSequence.toString().split(" ");
                            StringBuffer stringBuffer = new StringBuffer();
                            for (int j = 0; j < str.length; j++) {
                                stringBuffer.append(str[j]);
                            }
                            // getText returns the same Editable the watcher receives, so the
                            // reference comparison tells which of the two fields changed.
                            EditText edited = changeUserpass.getText() == charSequence ? changeUserpass : againUserpass;
                            // setText fires this watcher again, but the new text has no spaces, so
                            // the nested call does nothing and the recursion stops after one
                            // level.
                            edited.setText(stringBuffer.toString());
                            edited.setSelection(Math.min(i, stringBuffer.length()));
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                };
                changeUserpass.addTextChangedListener(textWatcher);
                againUserpass.addTextChangedListener(textWatcher);

                // trim drops only leading and trailing whitespace, so " abc " becomes "abc" while
                // "a b" keeps its inner space.
                password = changeUserpass.getText().toString().trim();
                againpass = againUserpass.getText().toString().trim();
               // Checks run in order: an empty first field is reported before any mismatch, so two
               // empty fields give the empty-password message.
               if (TextUtils.isEmpty(password)){
                   ToastUtil.showShort(ChangepassActivity.this,"密码不能为空");
               }else if (!password.equals(againpass)){
                   ToastUtil.showShort(ChangepassActivity.this,"两次密码不相同，请重新输入");
               }else {
                   Gson gson = new Gson();
                   ForgetPassBean forgetPassBean = new ForgetPassBean();
                   forgetPassBean.setPassword(password);
                   forgetPassBean.setPhone(phone);
                   // The fixed value 2 goes in the systems field; the other device fields hold
                   // whatever was last saved under these keys.
                   forgetPassBean.setSystems(2);
                   forgetPassBean.setVersions(SpUtils.getString(this, "versionName"));
                   forgetPassBean.setPhoneModel(SpUtils.getString(this, "phonemodel"));
                   forgetPassBean.setDeviceToken(SpUtils.getString(this,"deviceToken"));
                   String json = gson.toJson(forgetPassBean);
                   // The server's answer arrives later through showData.
                   IForgetPassPresenter.requestForgetPassData(json);
               }

                break;
        }
    }

    @Override
    public void showData(String result) {
        // getString throws JSONException when msg or status is missing, and so does the
        // constructor when result is not JSON; the trace is printed and no toast appears.
        try {
            JSONObject jsonObject = new JSONObject(result);
            String msg = jsonObject.getString("msg");
            String status = jsonObject.getString("status");
            // Status is compared as a string; a numeric 0 in the JSON also matches, because
            // getString turns it into "0".
            if (status.equals("0")) {
                ToastUtil.showShort(this,""+msg);
                // On success the server message is shown, then the phone login screen opens.
                skipActivity(PhoneLoginActivity.class);
            } else {
                ToastUtil.showShort(this,""+msg);
            }
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the attachView call in initView.
        IForgetPassPresenter.detachView(this);
    }

}
