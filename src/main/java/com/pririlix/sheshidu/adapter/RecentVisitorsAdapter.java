/*
 * Renders each recent visitor with their identity blurred: the avatar through a Glide blur
 * transformation, and the signature and nickname through a blur mask span drawn in software.
 * Members with a colorful name and an end time get that colour when DueDateTime.dateCompares
 * returns false; every other case uses black. The update time is parsed and shown as text from
 * TimesUtil, an online dot appears for any nonzero status, and sex and age choose one of three
 * badge layouts.
 */
package com.pririlix.sheshidu.adapter;

import android.graphics.BlurMaskFilter;
import android.graphics.Color;
import android.icu.text.SimpleDateFormat;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.MaskFilterSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.DueDateTime;
import com.pririlix.sheshidu.Utils.TimesUtil;
import com.pririlix.sheshidu.activity.CircleImageView;
import com.pririlix.sheshidu.bean.RecentVisitorsBean;

import java.text.ParseException;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class RecentVisitorsAdapter extends BaseQuickAdapter<RecentVisitorsBean.DataBean.RowsBean, BaseViewHolder> {
    public RecentVisitorsAdapter(int layoutResId, List<RecentVisitorsBean.DataBean.RowsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecentVisitorsBean.DataBean.RowsBean item) {
        LinearLayout mohurecentvisitors = helper.getView(R.id.mohu);
        LinearLayout mansLayout = helper.getView(R.id.Recentvisitors_mans);
        LinearLayout womansLayout = helper.getView(R.id.Recentvisitors_womans);
        LinearLayout ageLayout = helper.getView(R.id.Recentvisitors_age_layout);
        TextView womansTv = helper.getView(R.id.Recentvisitors_womans_age);//女生年龄
        TextView mansTv = helper.getView(R.id.Recentvisitors_mans_age);//男生年龄

        //如果是会员
        if (item.getIsMember() == 1) {
            // Both values must be present; a parse or comparison failure is caught and leaves the
            // name colour as the recycled view had it.
            if (item.getColorfulName() != null && item.getEndTime() != null) {
                try {
                    // dateCompares(endTime) false applies the member colour; true falls back to
                    // black.
                    if (!DueDateTime.dateCompares(item.getEndTime())) {
                        //显示颜色
                        TextView textView1 = helper.getView(R.id.Recentvisitors_name);
                        textView1.setTextColor(Color.parseColor(item.getColorfulName()));
                    } else {
                        TextView textView2 = helper.getView(R.id.Recentvisitors_name);
                        textView2.setTextColor(Color.parseColor("#000000"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            else {
                TextView textView2 = helper.getView(R.id.Recentvisitors_name);
                textView2.setTextColor(Color.parseColor("#000000"));
            }
        }
        else{
            TextView textView2 = helper.getView(R.id.Recentvisitors_name);
            textView2.setTextColor(Color.parseColor("#000000"));
        }
        CircleImageView headpaintview = helper.getView(R.id.Recentvisitors_head);
        // Only the first of the comma-separated avatar URLs is loaded.
        List<String> readhead = Arrays.asList(item.getAvatarUrl().split(","));
        // The default image serves as both placeholder and error image; BlurTransformation(6, 5)
        // blurs with radius 6 after downsampling by 5.
        Glide.with(mContext)
                .load(readhead.get(0))
                .placeholder(R.mipmap.icon_default_imag)
                .dontAnimate()
                .error(R.mipmap.icon_default_imag)
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(6, 5)))
                .into(headpaintview);//关联一个ImageView
        //todo 名字
        TextView Recentvisitors_name = helper.getView(R.id.Recentvisitors_name);
        TextView textView = helper.getView(R.id.Recentvisitors_text);
        //模糊效果需要关闭硬件加速，改用软件绘制
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            Recentvisitors_name.setLayerType(View.LAYER_TYPE_SOFTWARE, null);


        }
        // The span covers the whole string, from 0 to its length, with a blur radius of 10.
        SpannableString s = new SpannableString(item.getSignature());
        MaskFilterSpan maskFilterSpan = new MaskFilterSpan(new BlurMaskFilter(10, BlurMaskFilter.Blur.NORMAL));
        s.setSpan(maskFilterSpan, 0, s.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        textView.setText(s);
        //todo 名字
        SpannableString s1 = new SpannableString(item.getNickName());
        MaskFilterSpan maskFilterSpan1 = new MaskFilterSpan(new BlurMaskFilter(10, BlurMaskFilter.Blur.NORMAL));
        s1.setSpan(maskFilterSpan1, 0, s1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        Recentvisitors_name.setText(s1);
        try {
            // The android.icu formatter used here exists from API 24; updateTime must match
            // yyyy-MM-dd HH:mm:ss, or the ParseException is caught and the time label keeps its
            // previous text.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = sdf.parse(item.getUpdateTime());
            String timeFormatText = TimesUtil.getTimeFormatText(date);
            helper.setText(R.id.Recentvisitors_time, timeFormatText);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        ImageView onlines = helper.getView(R.id.Recentvisitors_online);
        // Any status other than 0 shows the online indicator.
        if (item.getOnlineStatus() == 0) {
            onlines.setVisibility(View.GONE);
        } else {
            onlines.setVisibility(View.VISIBLE);
        }

        int sex = item.getSex();
        // Age 0 hides both sex-specific age labels up front, and the branches below repeat the
        // choice for the visible one.
        if (item.getAge() == 0) {
            womansTv.setVisibility(View.GONE);
            mansTv.setVisibility(View.GONE);
        }
        //男生
        if (sex == 1) {
            mansLayout.setVisibility(View.VISIBLE);
            womansLayout.setVisibility(View.GONE);
            ageLayout.setVisibility(View.GONE);

            if (item.getAge() != 0) {
                mansTv.setVisibility(View.VISIBLE);
                helper.setText(R.id.Recentvisitors_mans_age, "·"+item.getAge());
            } else {
                mansTv.setVisibility(View.GONE);
            }

        } else if (sex == 2) {
            womansLayout.setVisibility(View.VISIBLE);
            ageLayout.setVisibility(View.GONE);
            mansLayout.setVisibility(View.GONE);
            if (item.getAge() != 0) {
                womansTv.setVisibility(View.VISIBLE);
                helper.setText(R.id.Recentvisitors_womans_age, "·"+item.getAge());
            } else {
                womansTv.setVisibility(View.GONE);
            }

        } else {
            // An unknown or unset sex hides both sex badges and shows the neutral age layout only
            // for a nonzero age.
            mansLayout.setVisibility(View.GONE);
            womansLayout.setVisibility(View.GONE);
            if (item.getAge() == 0) {
                ageLayout.setVisibility(View.GONE);
            } else {
                ageLayout.setVisibility(View.VISIBLE);

                helper.setText(R.id.Recentvisitors_age, "·"+item.getAge());
            }

        }
    }
}
