/*
 * Binds the steps of a reward detail. Each row shows a step label, the step text from getContext
 * and, when the item has an image URL, a rounded thumbnail that opens a full-screen preview. The
 * label is a plain "步骤" when the list holds at most one item, and "步骤" followed by the one-based
 * position otherwise. The list passed to the constructor is kept in a field, and its size decides
 * the labelling.
 */
package com.pririlix.sheshidu.adapter;

import android.view.View;
import android.widget.ImageView;

import cc.shinichi.library.ImagePreview;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.bean.RewardDetailsBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RewardDetailsAdapter extends BaseQuickAdapter<RewardDetailsBean,BaseViewHolder> {


    /**
     * The same list reference given to the superclass. Its size is read on every bind, so later
     * changes to it show up at the next bind.
     */
    private List<RewardDetailsBean> list;

    public RewardDetailsAdapter(int layoutResId, List<RewardDetailsBean> data) {
        super(layoutResId, data);

        list = data;

    }

    @Override
    protected void convert(BaseViewHolder helper, RewardDetailsBean item) {

        // A lone step gets no number. With two or more steps, position 0 shows 步骤1 and position 4
        // shows 步骤5.
        if (list.size() <=1) {
            helper.setText(R.id.Rewarddetails_step,"步骤");
        }else {
            if (helper.getAdapterPosition() == 0){
                helper.setText(R.id.Rewarddetails_step,"步骤1");
            }else if (helper.getAdapterPosition() == 1){
                helper.setText(R.id.Rewarddetails_step,"步骤2");
            }else if (helper.getAdapterPosition() == 2){
                helper.setText(R.id.Rewarddetails_step,"步骤3");
            }else if (helper.getAdapterPosition() == 3){
                helper.setText(R.id.Rewarddetails_step,"步骤4");
            }else if (helper.getAdapterPosition() == 4){
                helper.setText(R.id.Rewarddetails_step,"步骤5");
            }else if (helper.getAdapterPosition() == 5){
                helper.setText(R.id.Rewarddetails_step,"步骤6");
            }else if (helper.getAdapterPosition() == 6){
                helper.setText(R.id.Rewarddetails_step,"步骤7");
            }else if (helper.getAdapterPosition() == 7){
                helper.setText(R.id.Rewarddetails_step,"步骤8");
            }else if (helper.getAdapterPosition() == 8){
                helper.setText(R.id.Rewarddetails_step,"步骤9");
            }else if (helper.getAdapterPosition() == 9){
                // Positions past 9 are numbered by the branch below.
                helper.setText(R.id.Rewarddetails_step,"步骤10");
            }else {
                // Position 10 gives 步骤11.
                helper.setText(R.id.Rewarddetails_step,"步骤" + (helper.getAdapterPosition() + 1));
            }

        }
        item.getImgUrl();
        helper.setText(R.id.Rewarddetails_steptext,item.getContext());

        // A null or empty imgUrl hides the image view, so a recycled holder does not keep showing
        // the previous row's picture.
        if (item.getImgUrl()!=null&&item.getImgUrl().length()>0){
            helper.getView(R.id.Rewarddetails_stepimg).setVisibility(View.VISIBLE);
            // Centre-cropped with a 20-pixel corner radius, and falls back to the square
            // placeholder on error.
            Glide.with(mContext).load(item.getImgUrl()).centerCrop().error(R.mipmap.imag_icon_square).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(20))).into((ImageView) helper.getView(R.id.Rewarddetails_stepimg));

            helper.getView(R.id.Rewarddetails_stepimg).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Previews a one-image list starting at index 0. The URL gets an
                    // image-processing query appended that asks for a resize to fit 1080 by 1920
                    // and a watermark.
                    ImagePreview.getInstance()
                            // 上下文
                            .setContext(mContext)

                            // 设置从第几张开始看（索引从0开始）
                            .setIndex(0)

                            .setImageList(new ArrayList<>(Arrays.asList(new String[] {item.getImgUrl()+"?x-oss-process=image/resize,w_1080,h_1920/watermark,image_cHVibGljL2xvZ28ucG5n"})))

                            // 不显示关闭按钮
                            .setShowCloseButton(false)

                            // 开启下滑关闭图片预览
                            .setEnableDragClose(true)

                            // 开启上拉关闭图片预览
                            .setEnableUpDragClose(true)

                            .setDownIconResId(R.drawable.big_downlow)
                            // 开始预览
                            .start();
                }
            });
        }else {
            helper.getView(R.id.Rewarddetails_stepimg).setVisibility(View.GONE);
        }



    }
}
