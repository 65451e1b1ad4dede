/*
 * Shows up to six store cards in a list, each with its first photo, name, favourite count with a
 * liked or unliked icon, and a count of hosted events. Views are looked up once per holder in
 * ComprehsAdapterViewHolder and filled in onBindViewHolder from the list passed to the
 * constructor. Tapping a card opens MerchantDetailsActivity for that store's id and posts an
 * event-bus message.
 */
package com.pririlix.sheshidu.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.CustomRoundAngleImageView;
import com.pririlix.sheshidu.activity.MerchantDetailsActivity;
import com.pririlix.sheshidu.bean.GoodStoreBean;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GoodStoreAdapter extends RecyclerView.Adapter<GoodStoreAdapter.ComprehsAdapterViewHolder> {
    private Context mContext;
    /**
     * Held by reference, so the caller's later changes to the list show after a notify call; only
     * the first six entries are ever displayed.
     */
    private List<GoodStoreBean.DataBean> mResultBeans;


    public GoodStoreAdapter(Context context, List<GoodStoreBean.DataBean> resultBeans) {
        mContext = context;
        mResultBeans = resultBeans;
    }

    @Override
    public ComprehsAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ComprehsAdapterViewHolder holder = null;
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.goodstore_item, parent, false);
        holder = new ComprehsAdapterViewHolder(inflate);
        return holder;

    }

    @Override
    public void onBindViewHolder(ComprehsAdapterViewHolder holder, final int position) {
        // A null photo string sets the placeholder drawable directly; otherwise the first
        // comma-separated URL is loaded.
        if (mResultBeans.get(position).getBusinessPhoto() != null) {
            List<String> uriList = Arrays.asList(mResultBeans.get(position).getBusinessPhoto().split(","));

            Glide.with(mContext).load(uriList.get(0))
                    .placeholder(R.mipmap.imag_icon_square)
                    .dontAnimate()
                    .error(R.mipmap.imag_icon_square)
                    .into(holder.gs_img);
        } else {
            holder.gs_img.setImageDrawable(mContext.getDrawable(R.mipmap.imag_icon_square));
        }

        // isCollect 0 picks the unliked icon and any other value the liked one; bounds are set by
        // hand because setCompoundDrawables draws with the drawable's existing bounds.
        if (mResultBeans.get(position).getIsCollect() == 0) {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.setzj_like);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.gs_likenumb.setCompoundDrawables(drawable, null, null, null);
        } else {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.setzj_likes);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.gs_likenumb.setCompoundDrawables(drawable, null, null, null);
        }
        // Concatenating with "" turns the numbers into text, so the CharSequence overload of
        // setText is used and not the resource-id one.
        holder.gs_likenumb.setText("" + mResultBeans.get(position).getBusinessCollect());
        holder.gs_name.setText("" + mResultBeans.get(position).getBusinessName());
        holder.gs_numb.setText("" + mResultBeans.get(position).getGroupNumber()+"场组局");
        //item整个点击
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Uses the position captured when the row was bound to look up the store id.
                Intent intent = new Intent(mContext, MerchantDetailsActivity.class);
                intent.putExtra("businessId", String.valueOf(mResultBeans.get(position).getBusinessId()));
                mContext.startActivity(intent);
                EventBus.getDefault().post("RewardShowImages3");
            }
        });
    }

    @Override
    public int getItemCount() {
        // Caps the count at six: 4 stores give 4, 10 give 6, an empty list gives 0.
        if (mResultBeans.size() > 0) {
            if (mResultBeans.size()<=6) {
                return mResultBeans.size();
            }else {
                return 6;
            }
        } else {
            return 0;
        }

    }


    //在这里面findviewById
    public class ComprehsAdapterViewHolder extends RecyclerView.ViewHolder {
        CustomRoundAngleImageView gs_img;
        TextView gs_name;
        TextView gs_likenumb;
        TextView gs_numb;

        /**
         * The casts require goodstore_item to hold these four ids with these view types.
         */
        public ComprehsAdapterViewHolder(View itemView) {
            super(itemView);
            gs_img = (CustomRoundAngleImageView) itemView.findViewById(R.id.gs_img);
            gs_name = (TextView) itemView.findViewById(R.id.gs_name);
            gs_likenumb = (TextView) itemView.findViewById(R.id.gs_likenumb);
            gs_numb = (TextView) itemView.findViewById(R.id.gs_numb);
        }
    }

}
