/*
 * Binds feedback rows into a list: each row shows the feedback text, its creation time, a pending
 * or processed status label and a grid of up to three attached images, and tapping the row opens
 * FeedbackDetailsActivity with the row's id under the extra "userid". convert splits the
 * comma-separated image URLs into the shared strings field, and createData then builds grid beans
 * from that field, so the split must run before createData is called.
 */
package com.pririlix.sheshidu.adapter;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.NineGridImage.ninegrild.GlideImageLoader;
import com.pririlix.sheshidu.Utils.NineGridImage.ninegrild.NineGridView;
import com.pririlix.sheshidu.activity.FeedbackDetailsActivity;
import com.pririlix.sheshidu.bean.FeedbackDetailsBean;
import com.pririlix.sheshidu.bean.NineGridBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * -----------黄金分割线------------
 * 功能说明：反馈列表页
 * -----------黄金分割线------------
 */
public class RecentfeedAdapter extends BaseQuickAdapter<FeedbackDetailsBean.DataBean.RowsBean, BaseViewHolder> {
    /**
     * Both fields hold state for the row bound most recently and are overwritten on every convert
     * call.
     */
    private NineGridView item_recent_imag;
    private List<String> strings;

    public RecentfeedAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedbackDetailsBean.DataBean.RowsBean item) {
        item_recent_imag = helper.getView(R.id.item_recent_imag);
        LinearLayout recenfeed_adapter = helper.getView(R.id.recenfeed_adapter);
        recenfeed_adapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, FeedbackDetailsActivity.class);
                intent.putExtra("userid",item.getId());
                ActivityUtils.startActivity(intent);
            }
        });
        // Only a null URL field hides the grid; any non-null value goes through split and shows
        // it, e.g. "a.jpg,b.jpg" gives two entries.
        if (item.getFeedbackUrl() == null) {
            item_recent_imag.setVisibility(View.GONE);
        } else {
            strings = Arrays.asList(item.getFeedbackUrl().split(","));
            item_recent_imag.setVisibility(View.VISIBLE);
            item_recent_imag.setImageLoader(new GlideImageLoader());
            item_recent_imag.setColumnCount(3);
            item_recent_imag.setIsEditMode(false);
            item_recent_imag.setSingleImageWidth(120);
            item_recent_imag.setSingleImageRatio(1.0f);
            // The grid caps what it shows at three images in three columns; the single-image width
            // and ratio apply when only one URL is present.
            item_recent_imag.setMaxNum(3);
            item_recent_imag.setSpaceSize(5);
            item_recent_imag.setDataList(createData());

        }

        TextView item_recent_state = helper.getView(R.id.item_recent_state);
        // Rows are recycled, so the layout's original text colors are saved once as a tag keyed by
        // the view's own id; the processed branch restores them, otherwise a row that once showed
        // the red pending color would keep it.
        if (item_recent_state.getTag(R.id.item_recent_state) == null) {
            item_recent_state.setTag(R.id.item_recent_state, item_recent_state.getTextColors());
        }

        // Status 0 is shown as pending in red; any other value, including unknown ones, is shown
        // as processed.
        if (item.getStatus() == 0) {
            item_recent_state.setText("待处理");
            item_recent_state.setTextColor(Color.parseColor("#FF2300"));
        } else {
            item_recent_state.setText("已处理");
            item_recent_state.setTextColor((ColorStateList) item_recent_state.getTag(R.id.item_recent_state));
        }
        helper.setText(R.id.item_recent_text, item.getContent());
        helper.setText(R.id.item_recent_time, item.getCreateTime());


    }

    /**
     * Returns null when strings has never been set, so the grid then receives null rather than an
     * empty list; otherwise it returns one NineGridBean per URL, in order.
     */
    private List<NineGridBean> createData() {
        List<NineGridBean> list = null;
        if (strings != null) {
            list = new ArrayList<>();
            for (int i = 0; i < strings.size(); i++) {
                String s = strings.get(i);
                list.add(new NineGridBean(s));

            }


        }
        return list;
    }

}
