/*
 * Shows the user's application records, each with its title, introduction and creation time. The
 * review status comes from isDisplay: 0 is under review, 1 is approved, and 2 is failed with the
 * failure reason shown.
 */
package com.pririlix.sheshidu.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.bean.ApplicationRecordBean;

public class ApplicationRecordAdapter extends BaseQuickAdapter<ApplicationRecordBean.DataBean, BaseViewHolder> {

    Context mcontext;

    public ApplicationRecordAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.mcontext = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, final ApplicationRecordBean.DataBean item) {

        helper.setText(R.id.name_iteamapplionrecord, item.getTitle());
        helper.setText(R.id.neirong_iteamapplionrecord, item.getIntroduce());
        helper.setText(R.id.time_iteamapplionrecord, item.getCreateTime());

        // The failure reason and its divider are hidden first, and only status 2 shows them again.
        // This keeps a recycled row from showing an old reason.
        helper.getView(R.id.shibai_iteamapplionrecord).setVisibility(View.GONE);
        helper.getView(R.id.view_applicationrecord).setVisibility(View.GONE);
        // A value other than 0, 1 or 2 sets no status text, so the view keeps whatever it last
        // showed.
        if (item.getIsDisplay() == 0) {
            helper.setText(R.id.shenhe_iteamapplionrecord, "审核中");
        } else if (item.getIsDisplay() == 1) {
            helper.setText(R.id.shenhe_iteamapplionrecord, "审核通过");
        } else if (item.getIsDisplay() == 2) {
            helper.setText(R.id.shenhe_iteamapplionrecord, "审核失败");
            helper.getView(R.id.shibai_iteamapplionrecord).setVisibility(View.VISIBLE);
            helper.getView(R.id.view_applicationrecord).setVisibility(View.VISIBLE);
            helper.setText(R.id.shibai_iteamapplionrecord, item.getReason());
        }


    }
}
