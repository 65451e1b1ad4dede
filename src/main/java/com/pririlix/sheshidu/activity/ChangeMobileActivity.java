/*
 * Shows the user's stored phone number and offers a link to change it. initView reads the
 * "userphone" value, passes it through ComUtils.getPhonenum and shows the result. onViewClicked is
 * wired by ButterKnife to the back button and the change link; it either closes the screen or
 * opens UserMobileCodeActivity.
 */
package com.pririlix.sheshidu.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.ComUtils;
import com.pririlix.sheshidu.Utils.SpUtils;

public class ChangeMobileActivity extends BaseActivity {
    @BindView(R.id.base_back)
    FrameLayout baseBack;
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.usermobile_phone)
    TextView usermobilePhone;
    @BindView(R.id.tv_key_usermobile)
    TextView tvKeyUsermobile;

    @Override
    public int getLayout() {
        return R.layout.activity_changemobile;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        // Read via SpUtils under the key "userphone"; what the screen shows depends on what was
        // saved there earlier.
        String stringphone = SpUtils.getString(this, "userphone");
        String phonenum = ComUtils.getPhonenum(stringphone);
        usermobilePhone.setText(phonenum);

    }

    @Override
    protected void intData() {

    }

    @OnClick({R.id.base_back, R.id.tv_key_usermobile})
    public void onViewClicked(View view) {
        // Both bound views call this one method, so the view ID selects the action; any other ID
        // does nothing.
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.tv_key_usermobile:
                skipActivity(UserMobileCodeActivity.class);
                break;
        }
    }
}
