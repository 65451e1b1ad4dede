/*
 * Edits the user's signature. initView fills the text box from the "signature" extra, starts a
 * live "n/50" length counter and attaches the presenter. A commit with a non-empty text sends it
 * to the presenter as Gson JSON, and the presenter returns the server's reply to showData. Status
 * "0" sets a refresh flag and closes the screen, and "401" signs the user out and restarts at
 * MainActivity. The presenter is attached in initView and detached in onDestroy, so commits rely
 * on initView having run first.
 */
package com.pririlix.sheshidu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Dimension;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.OnclickUtils;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.bean.SignatureBean;
import com.pririlix.sheshidu.contract.UpPersonalInfoContract;
import com.pririlix.sheshidu.presenter.UpPersonalInfoPresenter;

import org.json.JSONException;
import org.json.JSONObject;

public class ModifyAutographActivity
        extends BaseActivity implements UpPersonalInfoContract.IUpPersonalInfoView {


    @BindView(R.id.base_back)
    FrameLayout baseBack;
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.tv_autograph)
    TextView tvAutograph;
    @BindView(R.id.edt_autograph)
    EditText edtAutograph;
    @BindView(R.id.autograph_commit)
    TextView autographCommit;
    /**
     * Created and attached in initView and detached in onDestroy; commit clicks and showData
     * depend on that pairing.
     */
    private UpPersonalInfoContract.IUpPersonalInfoPresenter IUpPersonalInfoPresenter;

    @Override
    protected void initView() {

        baseTitle.setText("签名");
        baseTitle.setTextSize(Dimension.SP, 20);
        // The counter only reports length; for example a signature "hello" shows "5/50". When the
        // extra is absent, only a hint is set and the counter keeps its layout text.
        if (getIntent().getStringExtra("signature") != null) {
            edtAutograph.setText(getIntent().getStringExtra("signature"));
            // The counter is set by hand here because the watcher is added after this setText, so
            // it never sees the prefilled text.
            tvAutograph.setText(getIntent().getStringExtra("signature").length() + "/50");
        } else {
            edtAutograph.setHint("请输入你的签名");
        }
        autographData();
        // The presenter is attached only after the views are filled; clicks before this point
        // would find it null.
        IUpPersonalInfoPresenter = new UpPersonalInfoPresenter();
        IUpPersonalInfoPresenter.attachView(this);
    }

    private void autographData() {
        edtAutograph.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Uses the new full text on every change, so pasting or deleting updates the count
                // in one step.
                tvAutograph.setText(charSequence.length() + "/50");
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    @Override
    protected void intData() {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_autograph;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.base_back, R.id.autograph_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.autograph_commit:
                String edt_autograph = edtAutograph.getText().toString();
                // TextUtils.isEmpty only rejects an empty string, so a signature of spaces alone
                // is still sent.
                if (TextUtils.isEmpty(edt_autograph)) {
                    ToastUtil.showShort(ModifyAutographActivity.this, "请输入你的签名。");
                } else {
                    Gson gson = new Gson();
                    SignatureBean signatureBean = new SignatureBean();
                    signatureBean.setSignature(edt_autograph);
                    // The bean is serialized to a JSON string, and that string is the whole
                    // request payload handed to the presenter.
                    String data = gson.toJson(signatureBean);
                    IUpPersonalInfoPresenter.requestUpPersonalInfoData(data);
                }

                break;
        }
    }

    @Override
    public void showData(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            String status = jsonObject.getString("status");
            String msg = jsonObject.getString("msg");
            if (status.equals("0")) {
                // When OnclickUtils.isFastDoubleClick reports true, the success reply is ignored:
                // no flag is saved, the screen stays open and no toast appears.
                if (OnclickUtils.isFastDoubleClick()) {
                    return;
                }
                // Sets "isLabelRefresh" to "true" through SpUtils before the screen closes.
                SpUtils.putString(ModifyAutographActivity.this, "isLabelRefresh", "true");
                // finish runs before the toast, but the activity context remains usable for the
                // toast while it is finishing.
                this.finish();
                ToastUtil.showShort(ModifyAutographActivity.this, msg + "");
            } else if (status.equals("1")) {
                ToastUtil.showShort(ModifyAutographActivity.this, msg + "");
            } else if (status.equals("401")) {
                // On status "401" the stored token is blanked, and MainActivity starts in a new
                // task that clears this one.
                SpUtils.putString(ModifyAutographActivity.this, "token", "");
                Intent intent = new Intent(ModifyAutographActivity.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);      //关键代码，设置程序重启
                startActivity(intent);
                ToastUtil.showShort(ModifyAutographActivity.this, msg + "");
            } else {
                ToastUtil.showShort(ModifyAutographActivity.this, msg + "");
            }
        } catch (JSONException e) {
            // A reply that is not valid JSON, or lacks "status" or "msg", is only printed; the
            // screen stays as it is.
            e.printStackTrace();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The view is detached after the base class has run its own onDestroy.
        IUpPersonalInfoPresenter.detachView(this);
    }
}
