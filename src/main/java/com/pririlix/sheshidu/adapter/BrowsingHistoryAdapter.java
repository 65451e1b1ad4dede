/*
 * Binds one browsing-history entry, choosing its layout by the MIME type that
 * HomepagenewsAdapter.getMimeType derives from the entry's oss string. With no type, the text-only
 * layout shows the title and introduction. With video/mp4, the media layout shows the first oss
 * entry as a rounded thumbnail plus a play button. Any other type shows the first image without
 * the play button, after replacing any URL also listed in violation with a fixed placeholder
 * image.
 */
package com.pririlix.sheshidu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.bean.BrowsingHistoryBean;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class BrowsingHistoryAdapter extends BaseQuickAdapter<BrowsingHistoryBean.DataBean.RowsBean, BaseViewHolder> {
    /**
     * Both layout fields are reassigned on every bind, so they only hold the most recently bound
     * row's views.
     */
    private LinearLayout browsinghistory_lilayout;
    private RelativeLayout browsinghistory_relayout;

    public BrowsingHistoryAdapter(int layoutResId) {
        super(layoutResId);

    }

    @Override
    protected void convert(BaseViewHolder helper, final BrowsingHistoryBean.DataBean.RowsBean item) {
        String oss = item.getOss();
        String mimeType = HomepagenewsAdapter.getMimeType(oss);
        browsinghistory_lilayout = helper.getView(R.id.browsinghistory_lilayout);
        browsinghistory_relayout = helper.getView(R.id.browsinghistory_relayout);
        ImageView browsinghistoryImag=helper.getView(R.id.browsinghistory_imag);
        // Each branch sets both layouts' visibility, because a recycled row may arrive showing
        // either one.
        if (mimeType == null) {
            browsinghistory_lilayout.setVisibility(View.VISIBLE);
            browsinghistory_relayout.setVisibility(View.GONE);
            helper.setText(R.id.browsinghistory_context, item.getIntroduce());
            helper.setText(R.id.browsinghistory_title, item.getTitle());

        }else if(mimeType.equals("video/mp4")){
            browsinghistory_lilayout.setVisibility(View.GONE);
            browsinghistory_relayout.setVisibility(View.VISIBLE);
            helper.setText(R.id.browsinghistory_contexts, item.getIntroduce());
            helper.setText(R.id.browsinghistory_titles, item.getTitle());
            // oss can list several comma-separated URLs, and only the first becomes the thumbnail.
            List<String> ord = Arrays.asList(oss.split(","));
            Glide.with(mContext)
                    .load(ord.get(0))
                    .centerCrop()
                    .error(R.mipmap.imag_icon_square)
                    .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(20)))
                    .into(browsinghistoryImag);
            helper.getView(R.id.playerbutton).setVisibility(View.VISIBLE);
        }else{
            // The play button is hidden here, so a row recycled from a video entry does not keep
            // it.
            helper.getView(R.id.playerbutton).setVisibility(View.GONE);
            browsinghistory_lilayout.setVisibility(View.GONE);
            browsinghistory_relayout.setVisibility(View.VISIBLE);
            helper.setText(R.id.browsinghistory_contexts, item.getIntroduce());
            helper.setText(R.id.browsinghistory_titles, item.getTitle());
            // Arrays.asList gives a fixed-size list backed by the split array. That list still
            // lets Collections.replaceAll overwrite its elements in place.
            List<String> ord = Arrays.asList(item.getOss().split(","));
            String violation = item.getViolation();
            // violation holds comma-separated URLs to hide. For each oss URL the inner loop looks
            // for an exact match, and on the first match it replaces every occurrence of that URL
            // in the list, then moves on to the next oss entry. For example, oss "a,b,a" with
            // violation "a" becomes [placeholder, b, placeholder].
            if (violation!=null){
                List<String> ords = Arrays.asList(item.getViolation().split(","));
                // Swap every image marked as a violation for the placeholder image
                for (int i=0;i<ord.size();i++){
                    String Urlstr= ord.get(i);
                    for (int r=0;r<ords.size();r++){
                        if (!Urlstr.equals(ords.get(r))){
                            continue;
                        }else {
                            String Str = ords.get(r);
                            if (ord.contains(Str)) {
                                Collections.replaceAll(ord, Str, "https://cdn.example/adminUrl/2021/01/07/c7a5917fb6f5449884f5f9f285f97c9b.png");
                            }
                            break;
                        }

                    }
                }
            }
            // Loads the first entry after replacement, so a flagged first image shows the
            // placeholder rather than the original.
            Glide.with(mContext)
                    .load(ord.get(0))
                    .centerCrop()
                    .error(R.mipmap.imag_icon_square)
                    .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(20)))
                    .into(browsinghistoryImag);
        }

    }

    /**
     * Rounded-corner options with a 15-pixel radius, center crop and the square error image. The
     * loads in convert build their own options with a 20-pixel radius.
     */
    RoundedCorners roundedCorners= new RoundedCorners(15);
    RequestOptions options=new RequestOptions().centerCrop().error(R.mipmap.imag_icon_square)
            .transform(roundedCorners);
}
