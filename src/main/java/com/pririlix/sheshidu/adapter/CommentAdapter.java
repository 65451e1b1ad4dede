/*
 * Binds rows of the user's comment history. Each row is drawn as a comment the user posted on a
 * post when commentType is 1, and otherwise as a reply to another user. Both layouts live in the
 * same item view, and one is hidden on each bind. Both fill in the avatar, relative time, online
 * indicator and sex/age badge from the same bean fields. The posted-comment layout adds a
 * thumbnail of the post chosen by media type, and the reply layout adds a formatted reply line and
 * the replied-to text.
 */
package com.pririlix.sheshidu.adapter;

import android.icu.text.SimpleDateFormat;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.ExpandTextView;
import com.pririlix.sheshidu.Utils.TimesUtil;
import com.pririlix.sheshidu.activity.CircleImageView;
import com.pririlix.sheshidu.bean.MyCommentsBean;

import java.text.ParseException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class CommentAdapter extends BaseQuickAdapter<MyCommentsBean.DataBean.RowsBean, BaseViewHolder> {
    private TextView mycomment_likesum, Mycomment_likesums;
    /**
     * These fields are reassigned on every bind and hold only the views of the last bound row.
     */
    private ExpandTextView Mycomment_context, mycomment_contexts;
    private ImageView Mycomment_likes, Mycomment_likeofs, mycomment_like, Mycomment_likeof;

    /**
     * The inflated layout must contain the view ids of both the posted-comment section and the
     * reply section.
     */
    public CommentAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCommentsBean.DataBean.RowsBean item) {
        int commentType = item.getCommentType();
        LinearLayout commented_linear = helper.getView(R.id.commented_linear);
        LinearLayout replied_linear = helper.getView(R.id.replied_linear);
        // Only type 1 uses the posted-comment section; every other value, including 0, goes to the
        // reply section.
        if (commentType == 1) {
            commented_linear.setVisibility(View.VISIBLE);
            replied_linear.setVisibility(View.GONE);
            //已评
            CircleImageView Mycomment_imag = helper.getView(R.id.Mycomment_imag);
            // Only the first comma-separated avatar URL is loaded. The placeholder shows the
            // default icon while loading, so a recycled row does not briefly show the previous
            // avatar.
            List<String> list = Arrays.asList(item.getAvatarUrl().split(","));
            Glide.with(mContext).load(list.get(0)).placeholder(R.mipmap.icon_default_imag).dontAnimate().error(R.mipmap.icon_default_imag).into(Mycomment_imag);
            helper.setText(R.id.Mycomment_name, item.getNickName());
            // On ParseException the time text is left as it was, because only the success path
            // sets it.
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date d1 = sdf.parse(item.getCreateTime());
                String s = TimesUtil.getTimeFormatText(d1);
                helper.setText(R.id.Mycomment_time, s);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            ImageView mycomment_online = helper.getView(R.id.mycomment_onlines);
            // Any status other than 0 shows the online indicator.
            if (item.getOnlineStatus() == 0) {
                mycomment_online.setVisibility(View.GONE);
            } else {
                mycomment_online.setVisibility(View.VISIBLE);
            }

            LinearLayout mycomment_mans = helper.getView(R.id.mycomment_manss);
            LinearLayout mycomment_womans = helper.getView(R.id.mycomment_womanss);
            LinearLayout mycomment_age_layout = helper.getView(R.id.mycomment_age_layouts);
            TextView mycomment_womans_age = helper.getView(R.id.mycomment_womans_ages);
            TextView mycomment_mans_age = helper.getView(R.id.mycomment_mans_ages);
            int sex = item.getSex();
            // Age 0 means no age is shown. Both sex-specific age labels are hidden first, and the
            // branches below hide their own label again.
            if (item.getAge() == 0) {
                mycomment_womans_age.setVisibility(View.GONE);
                mycomment_mans_age.setVisibility(View.GONE);
            }
            // Sex 1 or 2 selects the male or female badge with its own age label. Any other value
            // hides both badges and uses the neutral age layout, which is hidden too when age is
            // 0. For example, sex 3 with age 25 shows only mycomment_age_layout, reading 25.
            if (sex == 1) {//男
                mycomment_mans.setVisibility(View.VISIBLE);
                mycomment_womans.setVisibility(View.GONE);
                mycomment_age_layout.setVisibility(View.GONE);
                if (item.getAge() == 0) {
                    mycomment_mans_age.setVisibility(View.GONE);
                } else {
                    mycomment_mans_age.setVisibility(View.VISIBLE);
                    helper.setText(R.id.mycomment_mans_ages, item.getAge() + "");
                }
            } else if (sex == 2) {//女
                mycomment_womans.setVisibility(View.VISIBLE);
                mycomment_age_layout.setVisibility(View.GONE);
                mycomment_mans.setVisibility(View.GONE);
                if (item.getAge() == 0) {
                    mycomment_womans_age.setVisibility(View.GONE);
                } else {
                    mycomment_womans_age.setVisibility(View.VISIBLE);
                    helper.setText(R.id.mycomment_womans_ages, item.getAge() + "");
                }
            } else {
                mycomment_mans.setVisibility(View.GONE);
                mycomment_womans.setVisibility(View.GONE);
                if (item.getAge() == 0) {
                    mycomment_age_layout.setVisibility(View.GONE);
                } else {
                    mycomment_age_layout.setVisibility(View.VISIBLE);
                    helper.setText(R.id.mycomment_ages, item.getAge() + "");
                }
            }
            Mycomment_context = helper.getView(R.id.Mycomment_context);
            Mycomment_context.setText(item.getContent());
            ImageView Mycomment_circle_imag = helper.getView(R.id.Mycomment_circle_imag);
            ImageView Mycomment_ci_imag = helper.getView(R.id.Mycomment_ci_imag);
            // getMimeType comes from HomepagenewsAdapter and reads the oss field. A null result is
            // treated as a text-only post with no thumbnail.
            String mimeType = HomepagenewsAdapter.getMimeType(item.getOss());
            if (mimeType == null) {//文字类型
                Mycomment_circle_imag.setVisibility(View.GONE);
                Mycomment_ci_imag.setVisibility(View.GONE);
                helper.setText(R.id.Mycomment_circle_context, item.getIntroduce());
                helper.setText(R.id.Mycomment_circle_title, item.getTitle());
            } else if (mimeType.equals("video/mp4")) {
                Mycomment_circle_imag.setVisibility(View.VISIBLE);
                Mycomment_ci_imag.setVisibility(View.VISIBLE);
                helper.setText(R.id.Mycomment_circle_title, item.getTitle());
                helper.setText(R.id.Mycomment_circle_context, item.getIntroduce());
                List<String> oss = Arrays.asList(item.getOss().split(","));
                // CenterCrop runs before RoundedCorners(20), so the corners are rounded on the
                // already cropped image.
                Glide.with(mContext).load(oss.get(0)).centerCrop().error(R.mipmap.imag_icon_square).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(20))).into(Mycomment_circle_imag);
            } else {//图片类型
                Mycomment_ci_imag.setVisibility(View.GONE);
                Mycomment_circle_imag.setVisibility(View.VISIBLE);
                helper.setText(R.id.Mycomment_circle_context, item.getIntroduce());
                helper.setText(R.id.Mycomment_circle_title, item.getTitle());
                List<String> goods_gallerys = Arrays.asList(item.getOss().split(","));
                // Photo URLs that also appear in violation are swapped for a fixed replacement
                // image. Arrays.asList is fixed-size but supports set, so Collections.replaceAll
                // works on it. For example, oss "a,b" with violation "a" becomes [replacement, b],
                // and the replacement is what gets loaded.
                if (item.getViolation() != null) {
                    List<String> goods_galleryz = Arrays.asList(item.getViolation().split(","));
                    for (int i = 0; i < goods_gallerys.size(); i++) {
                        for (int j = 0; j < goods_galleryz.size(); j++) {
                            if (goods_gallerys.get(i).equals(goods_galleryz.get(j))) {
                                String s = goods_galleryz.get(j);
                                if (goods_gallerys.contains(s)) {
                                    Collections.replaceAll(goods_gallerys, s, "https://assets.example/adminUrl/2021/01/07/c7a5917fb6f5449884f5f9f285f97c9b.png");
                                }
                                // Stops scanning the violation list after the first match for this
                                // photo; replaceAll has already replaced every copy of that URL.
                                break;
                            }
                        }
                    }

                }
                // Only the first entry, possibly replaced above, is shown as the post thumbnail.
                Glide.with(mContext).load(goods_gallerys.get(0)).centerCrop().error(R.mipmap.imag_icon_square).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(20))).into(Mycomment_circle_imag);
            }
        } else {
            commented_linear.setVisibility(View.GONE);
            replied_linear.setVisibility(View.VISIBLE);
            // The reply section repeats the avatar, time, online and sex/age steps against its own
            // view ids. Writing to the other section's ids would update views that are hidden.
            CircleImageView Mycomment_imag = helper.getView(R.id.Mycomment_imags);

            List<String> list = Arrays.asList(item.getAvatarUrl().split(","));
            Glide.with(mContext).load(list.get(0)).placeholder(R.mipmap.icon_default_imag).dontAnimate().error(R.mipmap.icon_default_imag).into(Mycomment_imag);
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date d1 = sdf.parse(item.getCreateTime());
                String s = TimesUtil.getTimeFormatText(d1);
                helper.setText(R.id.Mycomment_times, s);
            } catch (ParseException e) {
                // As in the other section, a parse failure leaves the time text unchanged.
                e.printStackTrace();
            }

            ImageView mycomment_online = helper.getView(R.id.mycomment_online);
            if (item.getOnlineStatus() == 0) {
                mycomment_online.setVisibility(View.GONE);
            } else {
                mycomment_online.setVisibility(View.VISIBLE);
            }

            LinearLayout mycomment_mans = helper.getView(R.id.mycomment_mans);
            LinearLayout mycomment_womans = helper.getView(R.id.mycomment_womans);
            LinearLayout mycomment_age_layout = helper.getView(R.id.mycomment_age_layout);
            TextView mycomment_womans_age = helper.getView(R.id.mycomment_womans_age);
            TextView mycomment_mans_age = helper.getView(R.id.mycomment_mans_age);
            int sex = item.getSex();
            if (item.getAge() == 0) {
                mycomment_womans_age.setVisibility(View.GONE);
                mycomment_mans_age.setVisibility(View.GONE);
            }
            if (sex == 1) {//男
                mycomment_mans.setVisibility(View.VISIBLE);
                mycomment_womans.setVisibility(View.GONE);
                mycomment_age_layout.setVisibility(View.GONE);
                if (item.getAge() == 0) {
                    mycomment_mans_age.setVisibility(View.GONE);
                } else {
                    mycomment_mans_age.setVisibility(View.VISIBLE);
                    helper.setText(R.id.mycomment_mans_age, item.getAge() + "");
                }
            } else if (sex == 2) {//女
                mycomment_womans.setVisibility(View.VISIBLE);
                mycomment_age_layout.setVisibility(View.GONE);
                mycomment_mans.setVisibility(View.GONE);
                if (item.getAge() == 0) {
                    mycomment_womans_age.setVisibility(View.GONE);
                } else {
                    mycomment_womans_age.setVisibility(View.VISIBLE);
                    helper.setText(R.id.mycomment_womans_age, item.getAge() + "");
                }
            } else {
                mycomment_mans.setVisibility(View.GONE);
                mycomment_womans.setVisibility(View.GONE);
                if (item.getAge() == 0) {
                    mycomment_age_layout.setVisibility(View.GONE);
                } else {
                    mycomment_age_layout.setVisibility(View.VISIBLE);
                    helper.setText(R.id.mycomment_age, item.getAge() + "");
                }
            }

            helper.setText(R.id.Mycomment_names, item.getNickName());
            mycomment_contexts = helper.getView(R.id.Mycomment_contexts);
            // Html.fromHtml renders the reply prefix, then @name in #FFCC00, then the reply
            // content. For name X and content hi, the view reads "回复 @X: hi" with "@X" in colour.
            mycomment_contexts.setText(Html.fromHtml("回复<font color=\"#FFCC00\"> @" + item.getReplyUserName() + "</font>: " + item.getContent()));
            // The quoted block below the reply shows whom the user replied to and that user's
            // original text.
            helper.setText(R.id.Mycomment_circle_titles, item.getReplyUserName() + ":");
            helper.setText(R.id.Mycomment_circle_contexts, item.getReplyUserContent());
        }

    }
}
