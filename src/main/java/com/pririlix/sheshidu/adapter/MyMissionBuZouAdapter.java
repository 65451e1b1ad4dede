/*
 * Lists mission steps, each with a step label, its text and an optional image that opens a
 * full-screen preview when tapped. The adapter keeps its own reference to the list it is given and
 * uses that list's size to decide whether labels are numbered. Steps with an empty image URL hide
 * the image view, and the others load it with Glide, falling back to a placeholder on error.
 */
package com.pririlix.sheshidu.adapter;

import android.view.View;

import cc.shinichi.library.ImagePreview;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.saveimage.RadiuImageView;
import com.pririlix.sheshidu.bean.MyMissionBuZouBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyMissionBuZouAdapter extends BaseQuickAdapter<MyMissionBuZouBean, BaseViewHolder> {
    /**
     * Same list object passed to the superclass. Its current size decides step numbering in
     * convert.
     */
    private List<MyMissionBuZouBean> datas;

    public MyMissionBuZouAdapter(int layoutResId, List<MyMissionBuZouBean> data) {
        super(layoutResId, data);
        this.datas = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MyMissionBuZouBean item) {
        // With more than one step, the label is numbered from 1 by adapter position: position 0
        // shows 步骤1 and position 2 shows 步骤3. A single step shows the bare label.
        if (datas.size() > 1) {
            helper.setText(R.id.Rewarddetails_step, "步骤" + (helper.getAdapterPosition() + 1));
        } else {
            helper.setText(R.id.Rewarddetails_step, "步骤");

        }
        helper.setText(R.id.Rewarddetails_steptext, item.getContext());
        // getImgUrl must not be null here, since isEmpty is called on it directly. Visibility is
        // set on both branches because rows are recycled.
        if (item.getImgUrl().isEmpty()) {
            helper.getView(R.id.Rewarddetails_stepimg).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.Rewarddetails_stepimg).setVisibility(View.VISIBLE);
            Glide.with(mContext).load(item.getImgUrl()).error(R.mipmap.imag_icon_square).into((RadiuImageView) helper.getView(R.id.Rewarddetails_stepimg));
        }
        // The listener is attached even when the image is hidden, but a GONE view receives no
        // taps.
        helper.getView(R.id.Rewarddetails_stepimg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ImagePreview
                        .getInstance()
                        .setContext(mContext)

                        // 设置从第几张开始看（索引从0开始）
                        .setIndex(0)

                        // 直接设置图片地址的List集合
                        .setImageList(new ArrayList<>(Arrays.asList(item.getImgUrl() + "?x-oss-process=image/resize,w_1080,h_1920/watermark,image_cHVibGljL2xvZ28ucG5n")))

                        // 设置整个背景是否允许滑动关闭，即上下滑动关闭图片浏览
                        .setEnableDragClose(true)

                        // 设置是否允许上拉滑动退出
                        .setEnableUpDragClose(true)

                        // 是否显示关闭按钮
                        .setShowCloseButton(false)

                        // 设置下载按钮icon
                        .setDownIconResId(R.drawable.big_downlow)

                        // 开启图片浏览
                        .start();


            }
        });
    }
}
