/*
 * Binds community search results: title, notice, follower count with "关注", post count with "帖子",
 * and a rounded cover image. Tapping a row either returns a chosen community to the caller or
 * opens its detail screen. The choice depends on the "chosecommunity1" extra of the SearchActivity
 * intent. The constructor casts its Context to SearchActivity, so the adapter can only be built
 * from that activity; any other Context throws ClassCastException.
 */
package com.pririlix.sheshidu.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.SpChosseUtils;
import com.pririlix.sheshidu.activity.CircleDetailsActivity;
import com.pririlix.sheshidu.activity.SearchActivity;
import com.pririlix.sheshidu.bean.SeraBean;

public class CommnitySearchAdapter extends BaseQuickAdapter<SeraBean.DataBean.RowsBean, BaseViewHolder> {
    SearchActivity searchActivity;

    public CommnitySearchAdapter(Context context,int layoutResId) {
        super(layoutResId);
        // The cast activity is kept so click handlers can read its launching intent and finish it.
        searchActivity= (SearchActivity) context;
    }


    @Override
    protected void convert(BaseViewHolder helper, final SeraBean.DataBean.RowsBean item) {

        helper.setText(R.id.name_serch, item.getTitle());
        helper.setText(R.id.cotext_serch,item.getNotice());
        helper.setText(R.id.guanzhu_serch,item.getConcernNumber()+"关注");
        helper.setText(R.id.tiezi_serch,item.getDynamicNumber()+"帖子");

        // If the image fails to load, the square placeholder is shown; the transforms crop to
        // center and round the corners by 10 px.
        Glide.with(mContext).load(item.getImage()).centerCrop().error (R.mipmap.imag_icon_square)
                .apply(new RequestOptions().transforms(new CenterCrop(),new RoundedCorners(10)))
                .into((ImageView) helper.getView(R.id.img_serch));

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // When the extra is present but is anything other than "ture", the tap does
                // nothing: no selection is saved and no screen opens.
                if (searchActivity.getIntent().getStringExtra("chosecommunity1")!=null){
                    if (searchActivity.getIntent().getStringExtra("chosecommunity1").equals("ture")){
                        SpChosseUtils.putString(mContext,"title",item.getTitle());
                        // The id is stored as a string under "id", next to "title", for the caller
                        // to read after this activity finishes.
                        SpChosseUtils.putString(mContext,"id",String.valueOf(item.getId()));
                        searchActivity.finish();
                    }
                }else {
                    // Without the extra, the community detail screen opens with the id passed as a
                    // string "circleId".
                    Intent intent = new Intent(mContext, CircleDetailsActivity.class);
                    intent.putExtra("circleId",String.valueOf(item.getId()));
                    mContext.startActivity(intent);
                }
            }
        });
        }


}
