/*
 * Binds one nearby-user row per PeopleNearBean.DataBean through BaseQuickAdapter's convert. It
 * sets the name color, nickname, distance, signature, a gender-specific age badge and the first
 * avatar image, then makes the whole row open OthersHomeActivity for that user. Rows are recycled,
 * so each bind sets every color and visibility it touches on every branch instead of relying on
 * the layout's defaults.
 */
package com.pririlix.sheshidu.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.DueDateTime;
import com.pririlix.sheshidu.activity.CircleImageView;
import com.pririlix.sheshidu.activity.OthersHomeActivity;

import java.util.Arrays;
import java.util.List;

public class PeopleNearAdapter extends BaseQuickAdapter<PeopleNearBean.DataBean, BaseViewHolder> {

    /**
     * Context handed in at construction; the binding code itself uses the base class's mContext.
     */
    Context mcontext;
    /**
     * Set through the OnItemBlackClickListener method below.
     */
    private OnItemBlackClickListener mOnItemfClickListener;

    public PeopleNearAdapter(Context mcontext, int layoutResId) {
        super(layoutResId);
        this.mcontext = mcontext;
    }

    @Override
    protected void convert(BaseViewHolder holder, PeopleNearBean.DataBean item) {
        // The custom name color applies only to members (isMember 1) that have both a color string
        // and an end time. Every other case falls back to #D9000000, so a recycled row never keeps
        // a previous member's color.
        if (item.getIsMember() == 1) {
            if (item.getColorfulName() != null && item.getEndTime() != null) {
                // Color.parseColor throws on a string it can't parse. The catch then sets #D9000000
                // on that bind.
                try {
                    // When DueDateTime.dateCompares(endTime) returns false, the member's own
                    // colorfulName is parsed and used. When it returns true, the default color is
                    // used.
                    boolean equa = DueDateTime.dateCompares(item.getEndTime());
                    if (!equa) {
                        ((TextView) holder.getView(R.id.username_tv)).setTextColor(Color.parseColor(item.getColorfulName()));
                    } else {
                        ((TextView) holder.getView(R.id.username_tv)).setTextColor(Color.parseColor("#D9000000"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ((TextView) holder.getView(R.id.username_tv)).setTextColor(Color.parseColor("#D9000000"));
                }
            } else {
                ((TextView) holder.getView(R.id.username_tv)).setTextColor(Color.parseColor("#D9000000"));
            }
        } else {
            ((TextView) holder.getView(R.id.username_tv)).setTextColor(Color.parseColor("#D9000000"));
        }

        holder.setText(R.id.username_tv, item.getNickName());
        ((TextView) holder.getView(R.id.tv_discs)).setVisibility(View.VISIBLE);
        holder.setText(R.id.tv_discs, item.getDistance());
        // An empty signature shows a fixed placeholder sentence instead of a blank line.
        if (item.getSignature().isEmpty()) {
            holder.setText(R.id.sing_tv, "这个人很懒，什么都没有留下");
        } else {
            holder.setText(R.id.sing_tv, item.getSignature());
        }

        LinearLayout mans = (LinearLayout) holder.getView(R.id.usersexs_mans);
        LinearLayout womans = (LinearLayout) holder.getView(R.id.usersexs_womans);
        LinearLayout age_layout = (LinearLayout) holder.getView(R.id.usersexs_age_layout);
        TextView twomansage = (TextView) holder.getView(R.id.usersexs_womans_age);
        TextView tmans_age = (TextView) holder.getView(R.id.usersexs_mans_age);


        // sex 1 shows only the mans badge, 2 only the womans badge, and any other value the
        // neutral age_layout. In each case the age text appears only when age is above 0, so age 0
        // hides it.
        int sex = item.getSex();
        if (sex == 1) {
            mans.setVisibility(View.VISIBLE);
            womans.setVisibility(View.GONE);
            age_layout.setVisibility(View.GONE);
            if (item.getAge() > 0) {
                tmans_age.setVisibility(View.VISIBLE);
                holder.setText(R.id.usersexs_mans_age, item.getAge() + "");
            } else {
                tmans_age.setVisibility(View.GONE);
            }
        } else if (sex == 2) {
            womans.setVisibility(View.VISIBLE);
            age_layout.setVisibility(View.GONE);
            mans.setVisibility(View.GONE);
            if (item.getAge() > 0) {
                twomansage.setVisibility(View.VISIBLE);
                holder.setText(R.id.usersexs_womans_age, item.getAge() + "");
            } else {
                twomansage.setVisibility(View.GONE);

            }
        } else {
            age_layout.setVisibility(View.VISIBLE);
            mans.setVisibility(View.GONE);
            womans.setVisibility(View.GONE);
            if (item.getAge() > 0) {
                age_layout.setVisibility(View.VISIBLE);
                holder.getView(R.id.usersexs_age).setVisibility(View.VISIBLE);
                holder.setText(R.id.usersexs_age, item.getAge() + "");
            } else {
                holder.getView(R.id.usersexs_age).setVisibility(View.GONE);
            }


        }


        // Only the first entry of the comma-separated avatar list is loaded: "a.jpg,b.jpg" loads
        // "a.jpg". The default image fills in while loading and on error.
        List<String> avatarUrl = Arrays.asList(item.getAvatarUrl().split(","));

        Glide.with(mContext).load(avatarUrl.get(0)).placeholder(R.mipmap.icon_default_imag).dontAnimate().error(R.mipmap.icon_default_imag).into(((CircleImageView) holder.getView(R.id.user_img)));

        // Tapping anywhere on the row opens OthersHomeActivity with the user id as the long extra
        // "focusUserIds".
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long id = item.getId();
                Intent mIntent = new Intent(mContext, OthersHomeActivity.class);
                mIntent.putExtra("focusUserIds", id);
                mContext.startActivity(mIntent);
            }
        });


    }

    /**
     * Despite sharing the interface's name, this only stores the listener.
     */
    public void OnItemBlackClickListener(OnItemBlackClickListener mOnItemfClickListener) {
        this.mOnItemfClickListener = mOnItemfClickListener;
    }


    public interface OnItemBlackClickListener {
        void onItemClick(View view, int position);
    }

}
