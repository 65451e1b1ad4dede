/*
 * Binds one recent-visitor row on each call from the list library's convert hook. It picks the
 * name colour from membership data, loads the first avatar URL, and fills in the nickname, the
 * signature and a visit time made readable by TimesUtil. It also toggles the online icon, shows
 * one of three sex/age badges, and makes the whole row open that visitor's profile. Every colour
 * and visibility is set on each bind, because the library reuses row views and an unset value
 * would carry over from an earlier visitor.
 */
package com.pririlix.sheshidu.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.icu.text.SimpleDateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.DueDateTime;
import com.pririlix.sheshidu.Utils.TimesUtil;
import com.pririlix.sheshidu.activity.CircleImageView;
import com.pririlix.sheshidu.activity.OthersHomeActivity;
import com.pririlix.sheshidu.bean.RecentVisitorsBean;

import java.text.ParseException;
import java.util.Arrays;
import java.util.List;

//VIP最近访客
public class VipRecentVisitorsAdapter extends BaseQuickAdapter<RecentVisitorsBean.DataBean.RowsBean, BaseViewHolder> {
    /**
     * Rows come from the list given here, and the layout must contain every view id that convert
     * looks up.
     */
    public VipRecentVisitorsAdapter(int layoutResId, List<RecentVisitorsBean.DataBean.RowsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final RecentVisitorsBean.DataBean.RowsBean item) {
        // Only a member (isMember 1) with both a colour string and an end time can get a custom
        // name colour; every other case gets the fixed default colour.
        if (item.getIsMember() == 1) {
            if (item.getColorfulName()!=null && item.getEndTime() != null) {
                try {

                    // The custom colour is used only when DueDateTime.dateCompares returns false
                    // for the end time; a true result gives the default colour.
                    if (!DueDateTime.dateCompares(item.getEndTime())) {
                        ((TextView) helper.getView(R.id.Recentvisitors_name)).setTextColor(Color.parseColor(item.getColorfulName()));
                    } else {
                        ((TextView) helper.getView(R.id.Recentvisitors_name)).setTextColor(Color.parseColor("#000000"));

                    }
                } catch (Exception e) {

                    // Reached when parsing the colour or the date throws; each branch here sets
                    // the default colour.
                    if (!DueDateTime.dateCompares(item.getEndTime())) {
                        ((TextView) helper.getView(R.id.Recentvisitors_name)).setTextColor(Color.parseColor("#000000"));
                    } else {

                        ((TextView) helper.getView(R.id.Recentvisitors_name)).setTextColor(Color.parseColor("#000000"));

                    }

                }
            }else{
                ((TextView) helper.getView(R.id.Recentvisitors_name)).setTextColor(Color.parseColor("#000000"));
            }
        }else{
            ((TextView) helper.getView(R.id.Recentvisitors_name)).setTextColor(Color.parseColor("#000000"));

        }


        CircleImageView avstarUrl = (CircleImageView) helper.getView(R.id.Recentvisitors_head);
        // The avatar field may hold several comma-separated URLs and only the first is shown, e.g.
        // "a.jpg,b.jpg" loads "a.jpg", while a value with no comma is used whole. getAvatarUrl
        // must not be null, since split is called on it.
        List<String> avstarUrlList = Arrays.asList(item.getAvatarUrl().split(","));
        // The same default image is shown while loading and when loading fails; dontAnimate turns
        // off Glide's crossfade.
        Glide.with(mContext).load(avstarUrlList.get(0)).placeholder(R.mipmap.icon_default_imag).dontAnimate().error(R.mipmap.icon_default_imag).into(avstarUrl);
        helper.setText(R.id.Recentvisitors_name, item.getNickName());
        helper.setText(R.id.Recentvisitors_text, item.getSignature());
        try {
            // The visit time is parsed as "yyyy-MM-dd HH:mm:ss" and TimesUtil turns it into
            // display text. On a ParseException the time text is left as it was.
            helper.setText(R.id.Recentvisitors_time, TimesUtil.getTimeFormatText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(item.getUpdateTime())));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        //在线状态
        ImageView status = helper.getView(R.id.Recentvisitors_online);
        // Status 0 hides the online icon and any other value shows it.
        if (item.getOnlineStatus() == 0) {
            status.setVisibility(View.GONE);
        } else {
            status.setVisibility(View.VISIBLE);
        }
        //性别和年龄
        LinearLayout mans = (LinearLayout) helper.getView(R.id.Recentvisitors_mans);
        LinearLayout womans = (LinearLayout) helper.getView(R.id.Recentvisitors_womans);
        LinearLayout age = (LinearLayout) helper.getView(R.id.Recentvisitors_age_layout);
        TextView womansAge = (TextView) helper.getView(R.id.Recentvisitors_womans_age);
        TextView mansAge = (TextView) helper.getView(R.id.Recentvisitors_mans_age);

        int sex = item.getSex();
        // A zero age hides both sex-specific age labels up front, and the branches below check the
        // age again before showing any label.
        if (item.getAge() == 0) {
            womansAge.setVisibility(View.GONE);
            mansAge.setVisibility(View.GONE);
        }
        // Sex 1 and sex 2 each show their own badge with the age inside it, e.g. sex 2 and age 25
        // shows the second badge reading "·25". Any other sex value hides both badges and uses the
        // neutral age layout, which appears only for a non-zero age.
        if (sex == 1) {
            mans.setVisibility(View.VISIBLE);
            womans.setVisibility(View.GONE);
            age.setVisibility(View.GONE);
            if (item.getAge() != 0) {
                mansAge.setVisibility(View.VISIBLE);
                helper.setText(R.id.Recentvisitors_mans_age, "·" + item.getAge());
            } else {
                mansAge.setVisibility(View.GONE);
            }
        } else if (sex == 2) {
            womans.setVisibility(View.VISIBLE);
            age.setVisibility(View.GONE);
            mans.setVisibility(View.GONE);
            if (item.getAge() != 0) {
                womansAge.setVisibility(View.VISIBLE);
                helper.setText(R.id.Recentvisitors_womans_age, "·" + item.getAge());
            } else {
                womansAge.setVisibility(View.GONE);
            }
        } else {
            mans.setVisibility(View.GONE);
            womans.setVisibility(View.GONE);
            if (item.getAge() == 0) {
                age.setVisibility(View.GONE);
            } else {
                age.setVisibility(View.VISIBLE);
                helper.setText(R.id.Recentvisitors_age, "·" + item.getAge());
            }
        }

        // A tap anywhere on the row opens OthersHomeActivity with this visitor's user id under
        // "focusUserIds"; each bind replaces the listener with one tied to the current item.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, OthersHomeActivity.class);
                intent.putExtra("focusUserIds", item.getUserId());
                mContext.startActivity(intent);
            }
        });
    }
}
