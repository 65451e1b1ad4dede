/*
 * Launch screen that asks for external-storage read and write permission as soon as its view is
 * set up. Once permission is granted, it checks the network. If the device is offline, it shows a
 * dialog whose buttons both end the process; one of them first opens wireless settings. On denial,
 * it closes when quick is true; otherwise it toasts and asks again one second later.
 */
package com.pririlix.sheshidu.activity;

import android.Manifest;
import android.content.Intent;
import android.provider.Settings;

import com.pririlix.sheshidu.Dialog.BasePromptDialog;
import com.pririlix.sheshidu.Jurisdiction.XXPermissions;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.NetUtils;
import com.pririlix.sheshidu.Utils.OnPermission;
import com.pririlix.sheshidu.Utils.ToastUtil;

import java.util.List;

public class StartActivity extends BaseActivity implements OnPermission {

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_start;
    }

    @Override
    protected void intData() {

    }

    @Override
    protected void initView() {

        // The permission request starts here, and its results arrive through hasPermission or
        // noPermission.
        permision();
    }


    @Override
    public void hasPermission(List<String> granted, boolean isAll) {
        // Only the offline case is handled. When a network is available, nothing further happens
        // in this method.
        if (!NetUtils.isNetworkEnable(this)) {
            BasePromptDialog basePromptDialog = new BasePromptDialog(this, "") {


                @Override
                public void Cancel() {
                    // Ends the whole process, not just this activity.
                    System.exit(0);
                    this.dismiss();
                }

                @Override
                public void Confirm() {
                    // The settings screen is started before System.exit, so the user is left in
                    // wireless settings when the app ends.
                    StartActivity.this.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
                    System.exit(0);
                    this.dismiss();
                }
            };
            basePromptDialog.title.setText("提示");
            basePromptDialog.himt.setText("当前网络不可用，请检查网络");
            basePromptDialog.cancel.setText("取消");
            basePromptDialog.delete.setText("去设置");
            basePromptDialog.show();

        }

    }

    private void permision() {

        XXPermissions.with(this)
                .constantRequest()
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request(this);


    }

    @Override
    public void noPermission(List<String> denied, boolean quick) {
        if (quick) {
            ToastUtil.showShort(this, "没有权限访问文件，请手动授予权限");
            finish();
        } else {
            ToastUtil.showShort(this, "请先授予文件读写权限");
            // Retries through the decor view's handler after 1000 ms instead of prompting again
            // immediately.
            getWindow().getDecorView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    permision();
                }
            }, 1000);
        }
    }
}
