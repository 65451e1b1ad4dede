/*
 * Shows one reward tile per sign-in day: the day label, a rounded reward picture and the reward
 * amount. After the shared fields are filled, an optional callback gets each bound holder and its
 * layout position, so the owning screen can restyle tiles it knows are already signed. Without a
 * callback, tiles keep the look set here.
 */
package com.pririlix.sheshidu.activity;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.bean.PersonalSigninBean;

import java.util.List;

public class PersonalSignAdapter extends BaseQuickAdapter<PersonalSigninBean.DataBean.SignMgrListBean, BaseViewHolder> {

    public PersonalSignAdapter(int layoutResId, List<PersonalSigninBean.DataBean.SignMgrListBean> data) {
        super(layoutResId, data);
    }

    /**
     * Null until setItemPersonalSignSelectedCallBack is called. A callback set after the list is
     * first drawn only reaches rows bound from then on.
     */
    private ItemPersonalSignSelectedCallBack PersonalSignCallBack;

    @Override
    protected void convert(BaseViewHolder helper, PersonalSigninBean.DataBean.SignMgrListBean item) {

        int signDay = item.getSignDay();

        // Only days 1 to 7 get a label. Any other signDay leaves the text as the view already had
        // it.
        if (signDay==1){
            helper.setText(R.id.integral_day,"第一天");
        }else if(signDay==2){
            helper.setText(R.id.integral_day,"第二天");
        }else if (signDay==3){
            helper.setText(R.id.integral_day,"第三天");
        }else if(signDay==4){
            helper.setText(R.id.integral_day,"第四天");
        }else if (signDay==5){
            helper.setText(R.id.integral_day,"第五天");
        }else if(signDay==6){
            helper.setText(R.id.integral_day,"第六天");
        }else if (signDay==7){
            helper.setText(R.id.integral_day,"第七天");
        }

        ImageView integral_imag = helper.getView(R.id.integral_imag);
        // If the picture fails to load, the fallback icon is shown. The applied options
        // center-crop and then round the corners with a 100 px radius, which gives a small tile a
        // circular look.
        Glide.with(mContext)
                .load(item.getRewardPic())
                .centerCrop()
                .error(R.mipmap.imag_icon_square)//失败时展示的图片
                .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(100)))//圆角
                .into(integral_imag);

        // Shows the amount with a plus sign in front, so a reward of 5 reads "+5".
        helper.setText(R.id.integral_sum,"+"+item.getRewardNum());

        //条目选择回调
        if (PersonalSignCallBack != null) {
            // Runs last, after the default text and picture are set, so the callback's styling
            // wins. Layout position is the row index, 0 for day 1.
            PersonalSignCallBack.convert(helper,helper.getLayoutPosition());
        }

    }

    /**
     * Lets the owner restyle a bound row. possition is the holder's layout position.
     */
    public interface ItemPersonalSignSelectedCallBack {
        void convert(BaseViewHolder helper,int possition);
    }

    public void setItemPersonalSignSelectedCallBack(ItemPersonalSignSelectedCallBack PersonalSignCallBack) {
        this.PersonalSignCallBack = PersonalSignCallBack;
    }
}
