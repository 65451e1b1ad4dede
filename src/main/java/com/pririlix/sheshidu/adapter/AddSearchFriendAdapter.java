/*
 * Renders user search results. Each row shows the nickname, the signature or a fallback sentence,
 * a sex-specific badge with the age, and the first avatar from a comma-separated list. Tapping a
 * row opens OthersHomeActivity with the user id and a friend flag, gated by DontDobleClickUtils. A
 * listener of type OnItemBlackClickListener can also be registered and is held in a field.
 */
package com.pririlix.sheshidu.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.DontDobleClickUtils;
import com.pririlix.sheshidu.activity.CircleImageView;
import com.pririlix.sheshidu.activity.OthersHomeActivity;
import com.pririlix.sheshidu.bean.AddSearchBean;

import java.util.Arrays;
import java.util.List;

public class AddSearchFriendAdapter extends BaseQuickAdapter<AddSearchBean.DataBean.RowsBean, BaseViewHolder> {
    Context mcontext;

    public AddSearchFriendAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.mcontext=context;
    }


    @Override
    protected void convert(BaseViewHolder helper, final AddSearchBean.DataBean.RowsBean item) {

        helper.setText(R.id.username_tv, item.getNickName());
        // An empty signature is replaced with a default sentence, so the line is never left blank.
        if(item.getSignature().isEmpty()){
            helper.setText(R.id.sing_tv, "这个人很懒什么都没有留下");
        }else {
            helper.setText(R.id.sing_tv,item.getSignature());
        }


        LinearLayout mansLayout = helper.getView(R.id.usersexs_mans);
        LinearLayout womansLayout = helper.getView(R.id.usersexs_womans);
        LinearLayout ageLayout = helper.getView(R.id.usersexs_age_layout);
        TextView womans_age = helper.getView(R.id.usersexs_womans_age);
        TextView mans_age = helper.getView(R.id.usersexs_mans_age);

        // Sex 1 shows the male badge, sex 2 the female badge, and any other value a neutral age
        // layout. Each branch sets all three layouts because recycled rows keep earlier
        // visibility. Example: sex 2 with age 0 shows the female badge and hides its age text.
        if (item.getSex() == 1) {
            mansLayout.setVisibility(View.VISIBLE);
            womansLayout.setVisibility(View.GONE);
            ageLayout.setVisibility(View.GONE);
            // Only a positive age is printed. Zero or a negative value hides the age text inside
            // the badge.
            if (item.getAge() > 0) {
                mans_age.setVisibility(View.VISIBLE);
                helper.setText(R.id.usersexs_mans_age, item.getAge() + "");
            } else {
                mans_age.setVisibility(View.GONE);
            }
        } else {
            if(item.getSex() == 2){
                womansLayout.setVisibility(View.VISIBLE);
                ageLayout.setVisibility(View.GONE);
                mansLayout.setVisibility(View.GONE);
                if(item.getAge() > 0){
                    womans_age.setVisibility(View.VISIBLE);
                    helper.setText(R.id.usersexs_womans_age, item.getAge() + "");
                }else {
                    womans_age.setVisibility(View.GONE);
                }
            }else {
                ageLayout.setVisibility(View.VISIBLE);
                mansLayout.setVisibility(View.GONE);
                womansLayout.setVisibility(View.GONE);
                if (item.getAge() > 0) {
                    ageLayout.setVisibility(View.VISIBLE);
                    helper.getView(R.id.usersexs_age).setVisibility(View.VISIBLE);
                    helper.setText(R.id.usersexs_age, item.getAge() + "");
                } else {
                    helper.getView(R.id.usersexs_age).setVisibility(View.GONE);
                }
            }

        }

        // avatarUrl may hold several URLs joined by commas. Only the first is used, so "a,b" loads
        // "a" and a value without a comma loads as is.
        List<String> strings  =  Arrays.asList(item.getAvatarUrl().split(","));

        // dontAnimate makes Glide set the bitmap directly, without a transition, on the circular
        // view. The same default image is shown while loading and on failure.
        Glide.with(mContext).load(strings.get(0)).placeholder(R.mipmap.icon_default_imag).dontAnimate().error(R.mipmap.icon_default_imag).into(((CircleImageView) helper.getView(R.id.user_img)));


        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation happens only when isFastClick() returns true. Taps for which it
                // returns false do nothing.
                if(DontDobleClickUtils.isFastClick()){
                    long id = item.getId();
                    Intent intent = new Intent(mContext, OthersHomeActivity.class);
                    // The id goes in as a long extra, while the friend flag is converted to a
                    // String under "jumpTypes".
                    intent.putExtra("focusUserIds",id);
                    intent.putExtra("jumpTypes",String.valueOf(item.getIsFirend()));
                    mContext.startActivity(intent);
                }

            }
        });




    }

    /**
     * Set through the method named OnItemBlackClickListener, which shares its name with the
     * interface.
     */
    private OnItemBlackClickListener mOnItemfClickListener;

    public void OnItemBlackClickListener(OnItemBlackClickListener listener) {
        mOnItemfClickListener = listener;
    }

    public interface OnItemBlackClickListener {
        void onItemClick(View view, int position);
    }
}
