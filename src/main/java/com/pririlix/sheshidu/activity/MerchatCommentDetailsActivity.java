/*
 * Shows one review in detail: the reviewer's avatar, name and time, a star rating, the review
 * text, any attached photos and an optional merchant reply. The intent extra "types" decides which
 * bean class the Serializable extra "rowbeans" is cast to. intData then runs the same display
 * steps for each of the three classes. Photos arrive as one comma-separated string: a single photo
 * goes into a rounded image view, several go into a grid, and a tap on either opens a full-screen
 * preview of processed URLs. The view fields are filled by ButterKnife through the generated
 * binding class.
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
import com.pririlix.sheshidu.bean.MerChantDetailsCommentBean;
import com.pririlix.sheshidu.bean.OrderManagerCommentBean;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * The view fields are injected by ButterKnife in onCreate. Only one of the three bean fields is
 * set on each launch, picked by the branch in intData.
 */
public class MerchatCommentDetailsActivity extends BaseActivity {



    @BindView(R.id.user_img)
    CircleImageView userImg;
    @BindView(R.id.tvname)
    TextView tvname;
    @BindView(R.id.tvtime)
    TextView tvtime;
    /**
     * Star widget that receives an integer rate equal to twice the review's point value with the
     * fraction dropped; see intData.
     */
    @BindView(R.id.tsartimg)
    StarRatingView tsartimg;
    @BindView(R.id.articletv)
    ExpandTextView articletv;
    /**
     * Grid used only when a review has two or more photos; it is hidden in every other case.
     */
    @BindView(R.id.nineGrid)
    NineGridsLayout nineGrid;
    @BindView(R.id.tv_replytime)
    TextView tvReplytime;
    @BindView(R.id.tv_reply)
    TextView tvReply;
    /**
     * Holds the reply time and reply text; it is set to GONE when the review has no reply.
     */
    @BindView(R.id.LLreply)
    LinearLayout LLreply;
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.refreshs)
    LinearLayout refreshs;
    /**
     * Value of the "types" intent extra: "1" and "3" pick their own bean classes, and any other
     * value falls through to CommentManagerBean.
     */
    private String types;
    private MerChantDetailsCommentBean.DataBean.RowsBean rowsBean;
    private CommentManagerBean.DataBean.RowsBean rowsBeans;
    /**
     * Rounded image view bound to chatBg01, shown only when exactly one photo is attached.
     */
    @BindView(R.id.chatBg01)
    RadiuImageView nineGrids;
    private OrderManagerCommentBean.DataBean rowsBean1;

    @Override
    protected void initView() {
        // intData calls types.equals, so the launching intent must supply this extra or a
        // NullPointerException follows.
        types = getIntent().getStringExtra("types");
        baseTitle.setTextSize(18);
        baseTitle.setText("评价详情");
        baseTitle.setTextColor(Color.parseColor("#000000"));
    }

    @Override
    protected void intData() {
        // Branch "1": the extra must be a MerChantDetailsCommentBean row, or the cast throws
        // ClassCastException.
        if (types.equals("1")) {
            rowsBean = (MerChantDetailsCommentBean.DataBean.RowsBean) getIntent().getSerializableExtra("rowbeans");
            // Error placeholder shared by the grid cells; the avatar and the single-photo view set
            // their own error images inline.
            RequestOptions error = new RequestOptions().error(R.mipmap.imag_icon_square);
            // The avatar field may hold several comma-separated URLs and only the first is loaded,
            // so "a.jpg,b.jpg" loads a.jpg and falls back to the default icon if loading fails.
            Glide.with(mContext).load(Arrays.asList(rowsBean.getAvatarUrl().split(",")).get(0)).error(R.mipmap.icon_default_imag).into(userImg);
            tvname.setText(rowsBean.getNickName());
            try {
                // Parses the create time as yyyy-MM-dd HH:mm:ss. On ParseException the stack trace
                // is printed and tvtime keeps its text from the layout.
                Date date1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(rowsBean.getCreateTime());
                // timeUtile is called up to twice. When it returns "正常", the date is shown to the
                // minute, for example 2020-01-02 03:04; otherwise its returned text is shown as
                // is.
                if (TimesUtils.timeUtile(date1).equals("正常")) {
                    tvtime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date1));

                } else {
                    tvtime.setText(TimesUtils.timeUtile(date1));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            articletv.setText(rowsBean.getComment());
            // The point is doubled and turned into an integer by slicing its string form. For 4.5
            // the doubled value is 9.0, and "9.0" sliced to one character gives 9. For 5 it is
            // 10.0, and "10.0" sliced to two characters gives 10. For 3.7 it is 7.4, which gives
            // 7. Values of 10 or more take the two-character path.
            if (Float.valueOf(rowsBean.getPoint()) *2<10){
                tsartimg.setRate(Integer.valueOf(String.valueOf(Float.valueOf(rowsBean.getPoint())*2).substring(0, 1)));
            }else {
                tsartimg.setRate(Integer.valueOf(String.valueOf(Float.valueOf(rowsBean.getPoint())*2).substring(0, 2)));
            }
            if (!TextUtils.isEmpty(rowsBean.getCommentPhoto())) {
                // Holds the preview URLs, built in the same order as ssList so that a grid index
                // points to the same photo in both lists.
                ArrayList<String > newOssImglist=new ArrayList<>();
                List<String> ssList = Arrays.asList(rowsBean.getCommentPhoto().split(","));

                for (int i = 0; i < ssList.size(); i++) {
                    // URLs ending in .gif are kept unchanged. Every other URL gets a
                    // resize-and-watermark processing query appended before it is previewed.
                    if (ssList.get(i).endsWith(".gif")){
                        newOssImglist.add(ssList.get(i));
                    }else {
                        newOssImglist.add(ssList.get(i) + "?x-oss-process=image/resize,w_1080,h_1920/watermark,image_cHVibGljL2xvZ28ucG5n");

                    }

                }
                // With exactly one photo, the rounded view shows the raw URL center-cropped and
                // the grid is hidden, so only one of the two photo views is visible.
                if (ssList.size() == 1) {
                    nineGrids.setVisibility(View.VISIBLE);
                    nineGrid.setVisibility(View.GONE);
                    Glide.with(mContext).load(ssList.get(0)).centerCrop().error(R.mipmap.imag_icon_square).into(nineGrids);

                    // A tap opens the preview at index 0 of the processed list. The close button
                    // is hidden and dragging up or down dismisses the preview.
                    nineGrids.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ImagePreview.getInstance()
                                    .setContext(mContext)
                                    .setIndex(0)//设置初始化显示图片在代理类中的角标
                                    .setImageList(newOssImglist)//设置网络图片
                                    .setShowCloseButton(false)
                                    .setEnableDragClose(true)
                                    .setEnableUpDragClose(true)
                                    .setDownIconResId(R.drawable.big_downlow)
                                    .start();
                        }
                    });
                } else {
                    // With two or more photos, the grid cells load the raw URLs while a tap
                    // previews the processed versions.
                    nineGrids.setVisibility(View.GONE);
                    nineGrid.setVisibility(View.VISIBLE);
                    // setImageLoader is called on NineGridsLayout itself rather than on nineGrid.
                    // The lambda loads each cell's URL with Glide and the shared error
                    // placeholder.
                    NineGridsLayout.setImageLoader((context, imageView, url) -> {
                        Glide.with(context).load(url).apply(error).into(imageView);
                    });

                    // Gives the raw URL list to the grid and then asks it to redraw.
                    nineGrid.setImagesData(ssList);
                    nineGrid.notifyDataSetChanged();
                    // The index passed back is the tapped cell's position. It is used directly in
                    // newOssImglist because both lists follow the order of the split.
                    nineGrid.setOnImageItemClickListener(new NineGridsLayout.OnImageItemClickListener() {
                        @Override
                        public void onImageItemClick(Context context, NineGridsLayout nineGrid, int index, List<String> imagePathList) {
                            ImagePreview.getInstance()
                                    .setContext(context)
                                    .setIndex(index)//设置初始化显示图片在代理类中的角标
                                    .setImageList(newOssImglist)//设置网络图片
                                    .setShowCloseButton(false)
                                    .setEnableDragClose(true)
                                    .setEnableUpDragClose(true)
                                    .setDownIconResId(R.drawable.big_downlow)
                                    .start();

                        }
                    });
                }

            } else {
                // When the photo string is null or empty, both photo views are hidden.
                nineGrid.setVisibility(View.GONE);
                nineGrids.setVisibility(View.GONE);
            }
            // A null or empty reply hides the whole reply container. Otherwise the reply time goes
            // through the same parse-and-format rule as the review time.
            if (TextUtils.isEmpty(rowsBean.getReply())) {
                LLreply.setVisibility(View.GONE);
            } else {
                // If the reply time fails to parse, tvReplytime keeps its layout text, but the
                // reply text below is still set.
                try {
                    Date date1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(rowsBean.getReplyTime());
                    if (TimesUtils.timeUtile(date1).equals("正常")) {
                        tvReplytime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date1));

                    } else {
                        tvReplytime.setText(TimesUtils.timeUtile(date1));
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                tvReply.setText(rowsBean.getReply());
            }
        }else if (types.equals("3")){
            // Branch "3" runs the same steps as branch "1" on an OrderManagerCommentBean.DataBean.
            // The extra must be that exact class, or the cast throws ClassCastException.
            rowsBean1 = (OrderManagerCommentBean.DataBean) getIntent().getSerializableExtra("rowbeans");
            RequestOptions error = new RequestOptions().error(R.mipmap.imag_icon_square);
            // Only the first comma-separated avatar URL is loaded.
            Glide.with(mContext).load(Arrays.asList(rowsBean1.getAvatarUrl().split(",")).get(0)).error(R.mipmap.icon_default_imag).into(userImg);
            tvname.setText(rowsBean1.getNickName());
            try {
                // Unparseable create times are only printed, and tvtime is left unchanged.
                Date date1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(rowsBean1.getCreateTime());
                if (TimesUtils.timeUtile(date1).equals("正常")) {
                    tvtime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date1));

                } else {
                    tvtime.setText(TimesUtils.timeUtile(date1));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            articletv.setText(rowsBean1.getComment());
            // Same doubling by slicing as branch "1": a point of 2.5 becomes 5.0 and then the rate
            // 5.
            if (Float.valueOf(rowsBean1.getPoint())*2<10){
                tsartimg.setRate(Integer.valueOf(String.valueOf(Float.valueOf(rowsBean1.getPoint())*2).substring(0, 1)));
            }else {
                tsartimg.setRate(Integer.valueOf(String.valueOf(Float.valueOf(rowsBean1.getPoint())*2).substring(0, 2)));
            }
            if (!TextUtils.isEmpty(rowsBean1.getCommentPhoto())) {
                ArrayList<String > newOssImglist=new ArrayList<>();
                List<String> ssList = Arrays.asList(rowsBean1.getCommentPhoto().split(","));

                // GIF URLs pass through unchanged, and all other URLs get the processing query for
                // the preview list.
                for (int i = 0; i < ssList.size(); i++) {
                    if (ssList.get(i).endsWith(".gif")){
                        newOssImglist.add(ssList.get(i));
                    }else {
                        newOssImglist.add(ssList.get(i) + "?x-oss-process=image/resize,w_1080,h_1920/watermark,image_cHVibGljL2xvZ28ucG5n");

                    }

                }
                // One photo goes to the rounded view and several go to the grid, exactly as in
                // branch "1".
                if (ssList.size() == 1) {
                    nineGrids.setVisibility(View.VISIBLE);
                    nineGrid.setVisibility(View.GONE);
                    Glide.with(mContext).load(ssList.get(0)).centerCrop().error(R.mipmap.imag_icon_square).into(nineGrids);

                    nineGrids.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ImagePreview.getInstance()
                                    .setContext(mContext)
                                    .setIndex(0)//设置初始化显示图片在代理类中的角标
                                    .setImageList(newOssImglist)//设置网络图片
                                    .setShowCloseButton(false)
                                    .setEnableDragClose(true)
                                    .setEnableUpDragClose(true)
                                    .setDownIconResId(R.drawable.big_downlow)
                                    .start();
                        }
                    });
                } else {
                    nineGrids.setVisibility(View.GONE);
                    nineGrid.setVisibility(View.VISIBLE);
                    // Grid cells load raw URLs through this class-level loader, using the error
                    // placeholder built above.
                    NineGridsLayout.setImageLoader((context, imageView, url) -> {
                        Glide.with(context).load(url).apply(error).into(imageView);
                    });

                    nineGrid.setImagesData(ssList);
                    nineGrid.notifyDataSetChanged();
                    // Preview opens at the tapped index of the processed list, which matches
                    // ssList position by position.
                    nineGrid.setOnImageItemClickListener(new NineGridsLayout.OnImageItemClickListener() {
                        @Override
                        public void onImageItemClick(Context context, NineGridsLayout nineGrid, int index, List<String> imagePathList) {
                            ImagePreview.getInstance()
                                    .setContext(context)
                                    .setIndex(index)//设置初始化显示图片在代理类中的角标
                                    .setImageList(newOssImglist)//设置网络图片
                                    .setShowCloseButton(false)
                                    .setEnableDragClose(true)
                                    .setEnableUpDragClose(true)
                                    .setDownIconResId(R.drawable.big_downlow)
                                    .start();

                        }
                    });
                }

            } else {
                nineGrid.setVisibility(View.GONE);
                nineGrids.setVisibility(View.GONE);
            }
            // Empty reply hides the container; otherwise the reply time and text are filled.
            if (TextUtils.isEmpty(rowsBean1.getReply())) {
                LLreply.setVisibility(View.GONE);
            } else {
                try {
                    Date date1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(rowsBean1.getReplyTime());
                    if (TimesUtils.timeUtile(date1).equals("正常")) {
                        tvReplytime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date1));

                    } else {
                        tvReplytime.setText(TimesUtils.timeUtile(date1));
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                tvReply.setText(rowsBean1.getReply());
            }

        }else {
            // Any other types value, including "2", treats the extra as a CommentManagerBean row
            // and runs the same steps.
            rowsBeans = (CommentManagerBean.DataBean.RowsBean) getIntent().getSerializableExtra("rowbeans");
            RequestOptions error = new RequestOptions().error(R.mipmap.imag_icon_square);
            // Only the first avatar URL is loaded, with the default icon used if loading fails.
            Glide.with(mContext).load(Arrays.asList(rowsBeans.getAvatarUrl().split(",")).get(0)).error(R.mipmap.icon_default_imag).into(userImg);
            tvname.setText(rowsBeans.getNickName());
            try {
                Date date1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(rowsBeans.getCreateTime());
                if (TimesUtils.timeUtile(date1).equals("正常")) {
                    tvtime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date1));

                } else {
                    tvtime.setText(TimesUtils.timeUtile(date1));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            articletv.setText(rowsBeans.getComment());
            // Doubled point becomes an integer rate by slicing: 3 gives "6.0", which yields 6.
            if (Float.valueOf(rowsBeans.getPoint())*2<10){
                tsartimg.setRate(Integer.valueOf(String.valueOf(Float.valueOf(rowsBeans.getPoint())*2).substring(0, 1)));
            }else {
                tsartimg.setRate(Integer.valueOf(String.valueOf(Float.valueOf(rowsBeans.getPoint())*2).substring(0, 2)));
            }
            if (!TextUtils.isEmpty(rowsBeans.getCommentPhoto())) {
                ArrayList<String > newOssImglist=new ArrayList<>();
                List<String> ssList = Arrays.asList(rowsBeans.getCommentPhoto().split(","));

                // Only non-GIF URLs get the processing query; the grid still receives the
                // untouched ssList.
                for (int i = 0; i < ssList.size(); i++) {
                    if (ssList.get(i).endsWith(".gif")){
                        newOssImglist.add(ssList.get(i));
                    }else {
                        newOssImglist.add(ssList.get(i) + "?x-oss-process=image/resize,w_1080,h_1920/watermark,image_cHVibGljL2xvZ28ucG5n");

                    }

                }
                // The count after splitting picks the view: one entry uses the rounded image and
                // more use the grid.
                if (ssList.size() == 1) {
                    nineGrids.setVisibility(View.VISIBLE);
                    nineGrid.setVisibility(View.GONE);
                    Glide.with(mContext).load(ssList.get(0)).centerCrop().error(R.mipmap.imag_icon_square).into(nineGrids);

                    nineGrids.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ImagePreview.getInstance()
                                    .setContext(mContext)
                                    .setIndex(0)//设置初始化显示图片在代理类中的角标
                                    .setImageList(newOssImglist)//设置网络图片
                                    .setShowCloseButton(false)
                                    .setEnableDragClose(true)
                                    .setEnableUpDragClose(true)
                                    .setDownIconResId(R.drawable.big_downlow)
                                    .start();
                        }
                    });
                } else {
                    nineGrids.setVisibility(View.GONE);
                    nineGrid.setVisibility(View.VISIBLE);
                    // The loader is registered on the grid class; each cell falls back to the
                    // square placeholder if loading fails.
                    NineGridsLayout.setImageLoader((context, imageView, url) -> {
                        Glide.with(context).load(url).apply(error).into(imageView);
                    });

                    nineGrid.setImagesData(ssList);
                    nineGrid.notifyDataSetChanged();
                    // The tapped index selects the starting photo in the processed preview list.
                    nineGrid.setOnImageItemClickListener(new NineGridsLayout.OnImageItemClickListener() {
                        @Override
                        public void onImageItemClick(Context context, NineGridsLayout nineGrid, int index, List<String> imagePathList) {
                            ImagePreview.getInstance()
                                    .setContext(context)
                                    .setIndex(index)//设置初始化显示图片在代理类中的角标
                                    .setImageList(newOssImglist)//设置网络图片
                                    .setShowCloseButton(false)
                                    .setEnableDragClose(true)
                                    .setEnableUpDragClose(true)
                                    .setDownIconResId(R.drawable.big_downlow)
                                    .start();

                        }
                    });
                }

            } else {
                nineGrid.setVisibility(View.GONE);
                nineGrids.setVisibility(View.GONE);
            }
            // Empty reply hides the container; otherwise the reply time and text are filled.
            if (TextUtils.isEmpty(rowsBeans.getReply())) {
                LLreply.setVisibility(View.GONE);
            } else {
                try {
                    // Same yyyy-MM-dd HH:mm:ss parse as the create time; on failure the reply time
                    // keeps its layout text.
                    Date date1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(rowsBeans.getReplyTime());
                    if (TimesUtils.timeUtile(date1).equals("正常")) {
                        tvReplytime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date1));

                    } else {
                        tvReplytime.setText(TimesUtils.timeUtile(date1));
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                tvReply.setText(rowsBeans.getReply());
            }

        }
    }

    @Override
    public int getLayout() {
        // Layout resource that must contain every id looked up by the binding class.
        return R.layout.activity_merchat_comment_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // bind runs after super.onCreate and searches the window's decor view through the
        // generated constructor, so the layout must already be in place or the lookups throw. The
        // Unbinder it returns is not stored.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Back arrow in the title bar closes the screen; its clicks arrive through the binding's
     * debouncing listener.
     */
    @OnClick(R.id.base_back)
    public void onViewClicked() {
        finish();
    }
}
