/*
 * Binds player cards for a game: avatar, name, price, order count, score, price unit, sex icon,
 * online state, a voice clip with play and pause icons, and up to three tags. currentItem and type
 * are shared by every row; the audio click sets them and calls notifyDataSetChanged, so each row's
 * next bind shows the pause icon only for the position held in currentItem. MediaManager plays or
 * pauses the clip, and its completion callback resets the same state. A tap on the card posts
 * "yuyinstop" on EventBus and then opens OtherGameDetailsActivity with the classify id and the
 * user id.
 */
package com.pririlix.sheshidu.adapter;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.CustomRoundAngleImageView;
import com.pririlix.sheshidu.activity.OtherGameDetailsActivity;
import com.pririlix.sheshidu.bean.GameDataBean;
import com.pririlix.sheshidu.chat.manager.MediaManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GameNameDataAdapter extends BaseQuickAdapter<GameDataBean.DataBean.RowsBean, BaseViewHolder> {
    /**
     * Called whenever playback starts, without a null check, so it has to be set through
     * setItemClickCallBack before any play tap.
     */
    private ItemClickCallBack mCallBack;
    private Activity activity;
    /**
     * Becomes 0 when playback starts and 1 after a pause or completion; the callback is only
     * invoked right after it is set to 0.
     */
    private int type = 0;
    /**
     * Adapter position of the row whose clip is playing; -1 means none, so no row matches it.
     */
    private int currentItem = -1;

    /**
     * The Activity is stored but not used in the shown code; gamedata is the row layout resource.
     */
    public GameNameDataAdapter(Activity activity, int gamedata) {
        super(gamedata);
        this.activity = activity;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final GameDataBean.DataBean.RowsBean item) {

        // Only the first comma-separated avatar URL is loaded, with imag_icon_square as
        // placeholder and error image.
        List<String> list = Arrays.asList(item.getAvatarUrl().split(","));
        Glide.with(mContext).load(list.get(0))//请求的图片资源;
                .placeholder(R.mipmap.imag_icon_square)
                .dontAnimate()
                .error(R.mipmap.imag_icon_square)
                .into((CustomRoundAngleImageView) helper.getView(R.id.gamedata_haderimg));
        helper.setText(R.id.gamedata_name, item.getNickName());
        helper.setText(R.id.gamedata_money, "" + item.getOrderPrice());
        // Only the first character of the score string is shown: a score of "4.5" with 12 orders
        // reads "接单12次 | 评分:4星". An empty score string makes substring throw.
        helper.setText(R.id.gamedata_score, "接单" + item.getOrderNumber() + "次" + " | " + "评分:" + item.getScore().substring(0, 1) + "星");
        // An orderUnit of 1 selects the per-round label; any other value selects the per-hour
        // label.
        if (item.getOrderUnit() == 1) {
            helper.setText(R.id.gamedata_unit, "币/局");
        } else {
            helper.setText(R.id.gamedata_unit, "币/时");
        }
        // A sex of 1 picks icon_mansex_img and any other value picks icon_womanxes_img.
        if (item.getSex() == 1) {
            ((android.widget.ImageView) helper.getView(R.id.gamedata_seximg)).
                    setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_mansex_img));
        } else {
            ((android.widget.ImageView) helper.getView(R.id.gamedata_seximg)).
                    setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_womanxes_img));
        }


        LottieAnimationView animationView = helper.getView(R.id.gamedata_onlineimag);
        // For online rows the Lottie asset online.json is reloaded and restarted from progress 0
        // on each bind, looping; offline rows hide it and show the static icon.
        if (item.getOnLine() == 1) {
            helper.setText(R.id.gamedata_online, "在线");
            helper.getView(R.id.gamedata_onlineimag).setVisibility(View.VISIBLE);
            helper.getView(R.id.gamedata_lineimag).setVisibility(View.GONE);
            //设置json文件
            animationView.setAnimation("online.json");
            //设置初始进度
            animationView.setProgress(0.0f);
            animationView.loop(true);
            //开始动画
            animationView.playAnimation();


        } else {
            helper.setText(R.id.gamedata_online, "离线");
            helper.getView(R.id.gamedata_onlineimag).setVisibility(View.GONE);
            helper.getView(R.id.gamedata_lineimag).setVisibility(View.VISIBLE);

        }
        // voiceUrl is expected as "url,seconds": "a.mp3,15" shows "15s". Without a comma, indexOf
        // returns -1, so the whole string is shown here and the play call's substring(0, -1)
        // throws.
        helper.setText(R.id.audio_playback_time, item.getVoiceUrl().substring(item.getVoiceUrl().indexOf(",") + 1) + "s"); //音频播放时间
        // Both icons are set on each bind because holders are recycled: only the row whose
        // position equals currentItem shows the pause icon.
        if (currentItem == helper.getAdapterPosition()) {
            helper.getView(R.id.audio_playback).setVisibility(View.GONE);
            helper.getView(R.id.audio_playback_zanting).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.audio_playback).setVisibility(View.VISIBLE);
            helper.getView(R.id.audio_playback_zanting).setVisibility(View.GONE);
        }
        helper.getView(R.id.audio_playback_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so it stays correct if rows moved after this
                // holder was bound.
                final int position = helper.getAdapterPosition();
                // The Integer is unboxed for ==, so this is a numeric comparison; tapping the
                // playing row pauses it and clears currentItem.
                if (Integer.valueOf(position) == currentItem) {   //暂停
                    MediaManager.pause();
                    helper.getView(R.id.audio_playback).setVisibility(View.VISIBLE);
                    helper.getView(R.id.audio_playback_zanting).setVisibility(View.GONE);
                    type = 1;
                    currentItem = -1;
                } else {   //播放
                    // A tap on any other row makes it the current one; the rebind at the end of
                    // the handler resets the icons of the row that was playing before.
                    currentItem = position;
                    type = 0;
                    helper.getView(R.id.audio_playback).setVisibility(View.GONE);
                    helper.getView(R.id.audio_playback_zanting).setVisibility(View.VISIBLE);
                    // Plays the part of voiceUrl before the first comma, for example "a.mp3" from
                    // "a.mp3,15".
                    MediaManager.playSound(item.getVoiceUrl().substring(0, item.getVoiceUrl().indexOf(",")), new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            // When the clip ends, the state is cleared the same way as a pause and
                            // every row is rebound, so no row keeps the pause icon.
                            helper.getView(R.id.audio_playback).setVisibility(View.VISIBLE);
                            helper.getView(R.id.audio_playback_zanting).setVisibility(View.GONE);
                            type = 1;
                            currentItem = -1;
                            notifyDataSetChanged();
                        }

                    });
                    // Passes type, which is 0 at this point, together with this row's two icon
                    // views.
                    mCallBack.convert(type, (ImageView) helper.getView(R.id.audio_playback), (ImageView) helper.getView(R.id.audio_playback_zanting));
                }
                // A full rebind applies the new currentItem to every visible row, not only the
                // tapped one.
                notifyDataSetChanged();
            }
        });


        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts the string event "yuyinstop" before leaving, so any subscriber to that
                // string can react before the details screen opens.
                EventBus.getDefault().post("yuyinstop");
                Intent intent = new Intent(mContext, OtherGameDetailsActivity.class);
                intent.putExtra("gameclassifyId", item.getClassifyId());
                intent.putExtra("gameuserId", item.getUserId());
                ActivityUtils.startActivity(intent);
            }
        });
        String systemTag = item.getSystemTag();
        String oneselfTag = item.getOneselfTag();

        // A missing (null) tag string gives an empty list, so the emptiness checks below still run.
        List<String> oneslist = oneselfTag == null ? new ArrayList<String>() : Arrays.asList(oneselfTag.split(","));
        List<String> systemlist = systemTag == null ? new ArrayList<String>() : Arrays.asList(systemTag.split(","));
        // There are three label slots and system tags fill them first: one system tag leaves two
        // slots for own tags, two leave one, and three or more use all three. For example, system
        // "A" and own "B,C,D" show A, B and C.
        if (systemTag != null && !systemTag.isEmpty()) {
            if (systemlist.size() == 1) {
                helper.getView(R.id.gamedata_label).setVisibility(View.VISIBLE);
                helper.getView(R.id.gamedata_label2).setVisibility(View.GONE);
                helper.getView(R.id.gamedata_label3).setVisibility(View.GONE);
                helper.setText(R.id.gamedata_label, systemlist.get(0));
                // When the own tag string is empty, labels 2 and 3 stay hidden, as set just above.
                if (oneselfTag != null && !oneselfTag.isEmpty()) {
                    if (oneslist.size() == 1) {
                        helper.getView(R.id.gamedata_label).setVisibility(View.VISIBLE);
                        helper.getView(R.id.gamedata_label2).setVisibility(View.VISIBLE);
                        helper.getView(R.id.gamedata_label3).setVisibility(View.GONE);
                        helper.setText(R.id.gamedata_label2, oneslist.get(0));
                    } else if (oneslist.size() >= 2) {
                        helper.getView(R.id.gamedata_label).setVisibility(View.VISIBLE);
                        helper.getView(R.id.gamedata_label2).setVisibility(View.VISIBLE);
                        helper.getView(R.id.gamedata_label3).setVisibility(View.VISIBLE);
                        helper.setText(R.id.gamedata_label2, oneslist.get(0));
                        helper.setText(R.id.gamedata_label3, oneslist.get(1));
                    }

                }
            } else if (systemlist.size() == 2) {
                helper.getView(R.id.gamedata_label).setVisibility(View.VISIBLE);
                helper.getView(R.id.gamedata_label2).setVisibility(View.VISIBLE);
                helper.getView(R.id.gamedata_label3).setVisibility(View.GONE);
                helper.setText(R.id.gamedata_label, systemlist.get(0));
                helper.setText(R.id.gamedata_label2, systemlist.get(1));
                if (oneselfTag != null && !oneselfTag.isEmpty()) {
                    if (oneslist.size() >= 1) {
                        helper.getView(R.id.gamedata_label).setVisibility(View.VISIBLE);
                        helper.getView(R.id.gamedata_label2).setVisibility(View.VISIBLE);
                        helper.getView(R.id.gamedata_label3).setVisibility(View.VISIBLE);
                        helper.setText(R.id.gamedata_label3, oneslist.get(0));
                    }
                }
            } else if (systemlist.size() >= 3) {
                helper.getView(R.id.gamedata_label).setVisibility(View.VISIBLE);
                helper.getView(R.id.gamedata_label2).setVisibility(View.VISIBLE);
                helper.getView(R.id.gamedata_label3).setVisibility(View.VISIBLE);
                helper.setText(R.id.gamedata_label, systemlist.get(0));
                helper.setText(R.id.gamedata_label2, systemlist.get(1));
                helper.setText(R.id.gamedata_label3, systemlist.get(2));
            }
        } else {
            // Without system tags, own tags fill up to three slots. An empty own tag string splits
            // to [""], so one empty label shows; a null one gives size 0, and no branch changes
            // the label views.
            if (oneslist.size() == 1) {
                helper.getView(R.id.gamedata_label).setVisibility(View.VISIBLE);
                helper.getView(R.id.gamedata_label2).setVisibility(View.GONE);
                helper.getView(R.id.gamedata_label3).setVisibility(View.GONE);
                helper.setText(R.id.gamedata_label, oneslist.get(0));
            } else if (oneslist.size() == 2) {
                helper.getView(R.id.gamedata_label).setVisibility(View.VISIBLE);
                helper.getView(R.id.gamedata_label2).setVisibility(View.VISIBLE);
                helper.getView(R.id.gamedata_label3).setVisibility(View.GONE);
                helper.setText(R.id.gamedata_label, oneslist.get(0));
                helper.setText(R.id.gamedata_label2, oneslist.get(1));
            } else if (oneslist.size() >= 3) {
                helper.getView(R.id.gamedata_label).setVisibility(View.VISIBLE);
                helper.getView(R.id.gamedata_label2).setVisibility(View.VISIBLE);
                helper.getView(R.id.gamedata_label3).setVisibility(View.VISIBLE);
                helper.setText(R.id.gamedata_label, oneslist.get(0));
                helper.setText(R.id.gamedata_label2, oneslist.get(1));
                helper.setText(R.id.gamedata_label3, oneslist.get(2));
            }

        }

    }

    /**
     * type is the playback state from the field above; the two views are the play and pause icons
     * of the row that was tapped.
     */
    public interface ItemClickCallBack {
        void convert(int type, ImageView oneselffind_audio, ImageView oneselffind_audio2);
    }

    public void setItemClickCallBack(ItemClickCallBack itemClickCallBack) {
        this.mCallBack = itemClickCallBack;
    }


}
