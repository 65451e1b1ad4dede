/*
 * Binds each saved collection account into a list row. TvName gets a fixed label only for pay type
 * 1, and TvPhone shows the account passed through PhoneVerificationUtils.XingPhone. Tapping a row
 * first registers the hosting activity with MyApp under the key "CollectionTypeDetailsActivity".
 * It then opens CollectionTypeDetailsActivity with the account's real name and number as string
 * extras.
 */
package com.pririlix.sheshidu.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.DontDobleClickUtils;
import com.pririlix.sheshidu.Utils.PhoneVerificationUtils;
import com.pririlix.sheshidu.activity.CollectionTypeDetailsActivity;
import com.pririlix.sheshidu.api.MyApp;
import com.pririlix.sheshidu.bean.MyCollectionTypeBean;

public class MyChooseCollectionTypeAdapter extends BaseQuickAdapter<MyCollectionTypeBean.DataBean, BaseViewHolder> {
    /**
     * Host screen handed to MyApp.addDestoryActivity on each tap. mContext is still the one used
     * to start the next screen.
     */
    private Activity activity;
    public MyChooseCollectionTypeAdapter(int layoutResId, Activity activity) {
        super(layoutResId);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MyCollectionTypeBean.DataBean item) {


        // Only pay type 1 gets a label in TvName. For any other type this method clears that
        // view.
        if (item.getPayType() == 1) {
            helper.setText(R.id.TvName, "支付宝");
        } else {
            helper.setText(R.id.TvName, "");
        }
        // The parentheses are added here, around whatever XingPhone returns for the account.
        helper.setText(R.id.TvPhone, "(" + PhoneVerificationUtils.XingPhone(item.getAccount()) + ")");

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap goes on only when isFastClick returns true; taps it rejects do nothing.
                if (DontDobleClickUtils.isFastClick()) {
                    // Registration comes before startActivity, so the host is already recorded
                    // under that key when the details screen starts.
                    MyApp.addDestoryActivity(activity, "CollectionTypeDetailsActivity");
                    mContext.startActivity(new Intent(mContext, CollectionTypeDetailsActivity.class)
                            .putExtra("name", String.valueOf(item.getRealName()))
                            .putExtra("numberCode", String.valueOf(item.getAccount()))
                    );
                }
            }
        });

    }
}
