package com.pririlix.sheshidu.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Dimension;


import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.OnclickUtils;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.contract.UpPersonalInfoContract;
import com.pririlix.sheshidu.presenter.UpPersonalInfoPresenter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Edits the user's nickname (from PersonalDataActivity, extra "nickNames"), as
 * ModifyAutographActivity edits the signature: prefilled, a live length counter, sent as
 * {"nickName": ...} through UpPersonalInfoPresenter; on success the profile is flagged for a
 * refresh and the new name stored under "nickName".
 */
public class ModifyNameActivity
        extends BaseActivity implements UpPersonalInfoContract.IUpPersonalInfoView {


    private FrameLayout baseBack;
    private TextView baseTitle;
    private TextView tvAutograph;
    private EditText edtAutograph;
    private TextView autographCommit;
    private UpPersonalInfoContract.IUpPersonalInfoPresenter IUpPersonalInfoPresenter;

    @Override
    protected void initView() {
        // This screen has no generated binder, so the views are looked up here.
        baseBack = findViewById(R.id.base_back);
        baseTitle = findViewById(R.id.base_title);
        tvAutograph = findViewById(R.id.tv_autograph);
        edtAutograph = findViewById(R.id.edt_autograph);
        autographCommit = findViewById(R.id.autograph_commit);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        };
        baseBack.setOnClickListener(listener);
        autographCommit.setOnClickListener(listener);

        baseTitle.setText("昵称");
        baseTitle.setTextSize(Dimension.SP, 20);
        // With no extra, only a hint is shown and the counter keeps its layout text.
        if (getIntent().getStringExtra("nickNames") != null) {
            edtAutograph.setText(getIntent().getStringExtra("nickNames"));
            // The counter shows the length against 16, for example "hello" gives "5/16". The 16 is
            // only displayed, not enforced in this class.
            tvAutograph.setText(getIntent().getStringExtra("nickNames").length() + "/16");
        } else {
            edtAutograph.setHint("请输入你的昵称");
        }
        // The watcher is added after the prefill, so the setText above does not fire it. That is
        // why the counter is set by hand there.
        autographData();
        // The presenter is attached once the views are set up, and detached in onDestroy.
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
                tvAutograph.setText(charSequence.length() + "/16");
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
        return R.layout.activity_modify_name;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.autograph_commit:
                String edt_autograph = edtAutograph.getText().toString();
                // Empty input is rejected here and no request is sent.
                if (TextUtils.isEmpty(edt_autograph)) {
                    ToastUtil.showShort(ModifyNameActivity.this, "请输入你的昵称。");
                } else {
                    String data = "";
                    try {
                        data = new JSONObject().put("nickName", edt_autograph).toString();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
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
                // If isFastDoubleClick() reports true, the success result is dropped: no flag is
                // saved, the screen does not finish and no toast is shown.
                if (OnclickUtils.isFastDoubleClick()) {
                    return;
                }
                // The refresh flag is stored as the string "true" before the screen finishes.
                SpUtils.putString(ModifyNameActivity.this, "isLabelRefresh", "true");
                SpUtils.putString(ModifyNameActivity.this, "nickName", edtAutograph.getText().toString());
                this.finish();
                ToastUtil.showShort(ModifyNameActivity.this, msg + "");
            } else if (status.equals("1")) {
                ToastUtil.showShort(ModifyNameActivity.this, msg + "");
            } else if (status.equals("401")) {
                SpUtils.putString(ModifyNameActivity.this, "token", "");
                Intent intent = new Intent(ModifyNameActivity.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);      //关键代码，设置程序重启
                startActivity(intent);
                ToastUtil.showShort(ModifyNameActivity.this, msg + "");
            } else {
                ToastUtil.showShort(ModifyNameActivity.this, msg + "");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in initView.
        IUpPersonalInfoPresenter.detachView(this);
    }
}
