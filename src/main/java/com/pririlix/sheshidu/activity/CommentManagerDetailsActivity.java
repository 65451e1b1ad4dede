/*
 * Displays one evaluation record passed in through the intent extra "rowbeans": author avatar and
 * name, post time, comment text, star rating, attached photos and an optional reply. initView
 * reads the record into rowsBean and intData fills the views from it, so intData needs initView to
 * have run first. Photos appear either in a single image view or in a nine-grid, and tapping
 * either opens ImagePreview over a list of processed URLs.
 */
package com.pririlix.sheshidu.activity;

import android.content.Context;
import android.graphics.Color;
import android.icu.text.SimpleDateFormat;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.ExpandTextView;
import com.pririlix.sheshidu.Utils.NineGridsLayout;
import com.pririlix.sheshidu.Utils.StarRatingView;
import com.pririlix.sheshidu.Utils.TimesUtils;
import com.pririlix.sheshidu.Utils.saveimage.RadiuImageView;
import com.pririlix.sheshidu.bean.CommentManagerBean;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class CommentManagerDetailsActivity extends BaseActivity {
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.user_img)
    CircleImageView userImg;
    @BindView(R.id.tvname)
    TextView tvname;
    @BindView(R.id.tvtime)
    TextView tvtime;
    @BindView(R.id.tsartimg)
    StarRatingView tsartimg;
    @BindView(R.id.articletv)
    ExpandTextView articletv;
    @BindView(R.id.nineGrid)
    NineGridsLayout nineGrid;
    @BindView(R.id.chatBg01)
    RadiuImageView nineGrids;
    @BindView(R.id.refreshs)
    LinearLayout refreshs;
    @BindView(R.id.tv_reply)
    TextView tvReply;
    @BindView(R.id.LLreply)
    LinearLayout LLreply;
    @BindView(R.id.tv_replytime)
    TextView tvReplytime;
    private CommentManagerBean.DataBean.RowsBean rowsBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        baseTitle.setTextSize(18);
        baseTitle.setText("评价详情");
        baseTitle.setTextColor(Color.parseColor("#000000"));
        // rowsBean stays null if the extra is absent, and intData dereferences it without a check.
        rowsBean = (CommentManagerBean.DataBean.RowsBean) getIntent().getSerializableExtra("rowbeans");
    }

    @Override
    protected void intData() {
        RequestOptions myOptions = new RequestOptions()
                .error(R.mipmap.imag_icon_square);
        // avatarUrl may hold several comma-separated URLs, and only the first is loaded. A string
        // with no comma is used whole.
        Glide.with(mContext).load(Arrays.asList(rowsBean.getAvatarUrl().split(",")).get(0))
                .error(R.mipmap.icon_default_imag).into(userImg);
        tvname.setText(rowsBean.getNickName());
        // Declared outside the try so the reply block below can reuse the same variable.
        Date parsedTime = null;
        try {
            parsedTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(rowsBean.getCreateTime());
            // timeUtile runs twice on the same date. When it returns "正常" the time is shown to the
            // minute with the pattern below; otherwise its own text is shown. If parsing throws,
            // tvtime is left unset and the rest of the method still runs.
            if (TimesUtils.timeUtile(parsedTime).equals("正常")) {
                tvtime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(parsedTime));
            } else {
                tvtime.setText(TimesUtils.timeUtile(parsedTime));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        articletv.setText(rowsBean.getComment());
        // The point value is doubled and cut to its leading digits: "3.5" gives 7.0, so "7.0"
        // becomes 7; "5" gives 10.0, so "10.0" becomes 10; "4.3" gives 8.6, truncated to 8. A
        // non-numeric point throws NumberFormatException.
        if (Float.valueOf(rowsBean.getPoint()) * 2 < 10) {
            tsartimg.setRate(Integer.valueOf((String.valueOf(Float.valueOf(rowsBean.getPoint()) * 2)).substring(0, 1)));
        } else {
            tsartimg.setRate(Integer.valueOf((String.valueOf(Float.valueOf(rowsBean.getPoint()) * 2)).substring(0, 2)));
        }
        // With no photos, only the single-image view is hidden; nineGrid keeps whatever visibility
        // the layout gave it.
        if (!TextUtils.isEmpty(rowsBean.getCommentPhoto())) {
            ArrayList<String> newOssImglist = new ArrayList<>();

            List<String> photoUrls = Arrays.asList(rowsBean.getCommentPhoto().split(","));
            for (int j = 0; j < photoUrls.size(); j++) {
                // GIF URLs are added unchanged. Every other URL gets a fixed x-oss-process query
                // that resizes and watermarks, and only the preview list uses these processed
                // URLs.
                if (photoUrls.get(j).endsWith(".gif")) {
                    newOssImglist.add(photoUrls.get(j));
                } else {
                    newOssImglist.add(photoUrls.get(j) + "?x-oss-process=image/resize,w_1080,h_1920/watermark,image_cHVibGljL2xvZ28ucG5n");
                }
            }
            // With exactly one URL, the thumbnail loads the raw URL while tapping it previews
            // newOssImglist at index 0.
            if (photoUrls.size() == 1) {
                nineGrids.setVisibility(View.VISIBLE);
                nineGrid.setVisibility(View.GONE);
                Glide.with(mContext).load(photoUrls.get(0)).centerCrop()
                        .error(R.mipmap.imag_icon_square).into(nineGrids);
                nineGrids.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ImagePreview.getInstance()
                                .setContext(mContext)
                                .setIndex(0)
                                .setImageList(newOssImglist)
                                .setShowCloseButton(false)
                                .setEnableDragClose(true)
                                .setEnableUpDragClose(true)
                                .setDownIconResId(R.drawable.big_downlow)
                                .start();

                    }
                });
            } else {
                nineGrid.setVisibility(View.VISIBLE);
                nineGrids.setVisibility(View.GONE);
                //需要提前设置图片加载器
                NineGridsLayout.setImageLoader((context, imageView, imgUrl) -> Glide.with(context).load(imgUrl).apply(myOptions).into(imageView));

                // The grid shows the raw URLs, and the click handler passes its index into
                // newOssImglist. Both lists are built in the same order with one entry per URL, so
                // the indices match.
                nineGrid.setImagesData(photoUrls);
                nineGrid.notifyDataSetChanged();
                nineGrid.setOnImageItemClickListener(new NineGridsLayout.OnImageItemClickListener() {
                    @Override
                    public void onImageItemClick(final Context context, final NineGridsLayout nineGridsLayout, final int index, final List<String> images) {
                        ImagePreview.getInstance()
                                .setContext(context)
                                .setIndex(index)
                                .setImageList(newOssImglist)

                                .setShowCloseButton(false)
                                .setEnableDragClose(true)
                                .setEnableUpDragClose(true)

                                .setDownIconResId(R.drawable.big_downlow)
                                .start();
                    }

                });

            }
        } else {
            nineGrids.setVisibility(View.GONE);
        }

        // An empty reply hides the whole reply block. Otherwise the reply time follows the same
        // parse-and-format rule as the post time.
        if (TextUtils.isEmpty(rowsBean.getReply())) {
            LLreply.setVisibility(View.GONE);
        } else {
            try {
                // Reuses parsedTime. replyTime must match the same pattern, or the reply time
                // text stays unset.
                parsedTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(rowsBean.getReplyTime());
                if (TimesUtils.timeUtile(parsedTime).equals("正常")) {
                    tvReplytime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(parsedTime));
                } else {
                    tvReplytime.setText(TimesUtils.timeUtile(parsedTime));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            tvReply.setText(rowsBean.getReply());

        }

    }


    @Override
    public int getLayout() {
        return R.layout.activity_comment_manager_details;
    }


    /**
     * Here the back action is bound to the base_back view and takes no argument, unlike the
     * handler in CommentDetailsActivity.
     */
    @OnClick(R.id.base_back)
    public void onViewClicked() {
        finish();
    }
}
