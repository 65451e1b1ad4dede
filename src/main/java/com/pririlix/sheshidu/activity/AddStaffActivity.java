/*
 * Screen for adding a staff member through the code flow of SmsCodeActivity. sendCode checks the
 * number with employeesToCheck, then asks for the code. submit posts the number together with the
 * code the user typed and closes the screen when the request succeeds.
 */
package com.pririlix.sheshidu.activity;

import android.widget.EditText;

import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.api.ApiServer;

import org.json.JSONObject;

/**
 * 添加员工 (StafflListActivity, at most 4): the staff member's phone is checked (employeesToCheck), gets an SMS code (businessemployee/getCode, type 108) and is added with it (businessemployee/insert).
 */
public class AddStaffActivity extends SmsCodeActivity {

    private EditText etMobile;

    @Override
    public int getLayout() {
        return R.layout.activity_add_staff;
    }

    @Override
    protected void initView() {
        initCodeViews("添加发起人");
        etMobile = findViewById(R.id.et_mobile);
    }

    @Override
    protected void sendCode() {
        final String mobile = etMobile.getText().toString().trim();
        // Only the length is checked here, so any 11-character input passes.
        if (mobile.length() != 11) {
            ToastUtil.showShort(mContext, "请输入正确的手机号");
            return;
        }
        final ApiServer apiServer = RetrofitUtils.getIntance().create(ApiServer.class);
        // The code request is made inside the Runnable handed to request together with the
        // employee check, so it is sent after that check and not alongside it.
        request(apiServer.employeesToCheck(Long.parseLong(mobile)), new Runnable() {
            @Override
            public void run() {
                requestCode(apiServer.businessemployeegetCode(108, Long.parseLong(mobile)));
            }
        });
    }

    @Override
    protected void submit(String yzm) {
        // The body carries the number as typed, as a string, next to the entered code under "yzm".
        JSONObject body = new JSONObject();
        try {
            body.put("mobile", etMobile.getText().toString().trim());
            body.put("yzm", yzm);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The success Runnable toasts and closes the screen, returning to the caller's list.
        request(RetrofitUtils.getIntance().create(ApiServer.class).businessemployeeInsert(json(body)), new Runnable() {
            @Override
            public void run() {
                ToastUtil.showShort(mContext, "添加成功");
                finish();
            }
        });
    }
}
