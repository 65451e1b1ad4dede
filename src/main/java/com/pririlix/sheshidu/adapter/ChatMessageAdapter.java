/*
 * Binds chat rows into a RecyclerView. Item type 1 uses the sent-message layout and type 2 the
 * received one, and each row's getTypes() value then picks which child is shown: text for 0, image
 * for 1, voice for 2, location for 4, and a recall notice for 6. A long press opens a popup whose
 * delete removes the row locally and then asks the server, while recall and copy are handed to
 * host listeners. Voice playback state is shared across rows through pos, the animationDrawable
 * field and the SpUtils keys "isPlay" and "playPosition", so a row that is bound again can restart
 * its animation.
 */
package com.pririlix.sheshidu.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.icu.text.SimpleDateFormat;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cc.shinichi.library.ImagePreview;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.LatLng;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.Glideutils.GlideUtil;
import com.pririlix.sheshidu.Utils.MapUtil;
import com.pririlix.sheshidu.Utils.PeriTimeUtils;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.activity.OthersHomeActivity;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.BlackListOutBean;
import com.pririlix.sheshidu.bean.ChatMessageBean;
import com.pririlix.sheshidu.bean.DeleteArecordBean;
import com.pririlix.sheshidu.chat.emojis.utils.SpanStringUtils;
import com.pririlix.sheshidu.chat.manager.MediaManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Rows are ChatMessageBean RowsBean objects, and convert switches on their item type to pick the
 * sent or received binding.
 */
public class ChatMessageAdapter extends BaseMultiItemQuickAdapter<ChatMessageBean.DataBean.RowsBean, BaseViewHolder> implements AMap.OnMapClickListener {


    /**
     * The voice animation most recently started by a tap or restored by a rebind. The completion
     * callback and onMessageplay act on whatever drawable this field holds when they run, not on a
     * copy taken when playback began.
     */
    private AnimationDrawable animationDrawable;

    private Bundle savedInstanceStat;
    private String cityname;
    private UiSettings mUiSettings;
    /**
     * Every voice drawable ever passed to resetAnim, kept so a new playback can first rewind and
     * stop the others; contains() keeps duplicates out.
     */
    private List<AnimationDrawable> mAnimationDrawables;
    private OnItemClickListener mOnItemClickListener;
    private OnMapClickListener mOnMapClickListener;
    private OnCopyClickListener mOnCopyClickListener;
    /**
     * Adapter position of the row whose voice was last started, or -1 at creation, after a clip
     * completes, or after a "stopplay" event. A second tap on the same position toggles playback
     * instead of restarting it.
     */
    private int pos = -1;
    /**
     * Long-press popup for copy, delete and recall. Each long press replaces it with a new window,
     * so OndissmissListener can close only the latest one.
     */
    private PopupWindow popupWindow;
    /**
     * Bottom sheet built by initMapPop for choosing a navigation app; it is recreated on every
     * location tap.
     */
    private PopupWindow MapPopupWindow;
    /**
     * Menu view inflated from take_pop in convert. Each bind inflates a fresh one and overwrites
     * this field and the pop_* and view* fields, so initMapPop works on the view from the latest
     * bind, not the tapped row's.
     */
    private View mMenuViewe;
    private TextView pop_collection, pop_report, pop_cancel;
    private View view1, view2, view3, view4, view5;
    /**
     * Bubble style keys for the local user's and the other side's rows, matched in convert against
     * literal strings such as "vip" or "vip11". Null or an unmatched key leaves the layout's own
     * background and text color.
     */
    private String myBubble;
    private String herBubble;
    /**
     * Five minutes in milliseconds: 5 × 60 × 1000 = 300000, the threshold showTime compares
     * against.
     */
    private static final int INTERVAL_TIME = 5 * 60 * 1000;
    /**
     * Host activity, used for the screen width, the "herName" intent extra, window dimming and the
     * refreshs anchor view.
     */
    private Activity mactivity;

    /**
     * Registers layouts for item types 1 (sent) and 2 (received) only. The activity needs a view
     * with id refreshs for the location sheet and a "herName" extra for the names on received
     * rows.
     */
    public ChatMessageAdapter(List<ChatMessageBean.DataBean.RowsBean> data, Bundle savedInstanceState, String myBubble, String herBubble, Activity activity) {
        super(data);
        savedInstanceStat = savedInstanceState;
        //根据不同类型选择不同的item布局
        //需要在BaseMultiItemQuickAdapter类的getItemViewType()回调方法中返回的类型（type）
        addItemType(1, R.layout.item_chat_send_text);//文本发送
        addItemType(2, R.layout.item_chat_receive_text);//文本接受

        // Starts empty; resetAnim adds drawables as voice rows are played or restored.
        mAnimationDrawables = new ArrayList<AnimationDrawable>();
        this.myBubble = myBubble;
        this.herBubble = herBubble;
        this.mactivity = activity;
        Log.e("BubbleBubble", myBubble + "----" + herBubble + "----");
    }

    /**
     * Called by the base adapter for each row it binds. It first styles the bubble and wires voice
     * playback by item type, then picks the visible children by getTypes(), and finally installs
     * the long-press popups, the avatar tap and the location tap. Views are recycled, so a
     * getTypes() value with no branch (3, or a text row with empty content) keeps whatever
     * visibility and content the recycled view showed before.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final ChatMessageBean.DataBean.RowsBean item) {
        // A null row is skipped without binding, so its recycled view keeps the previous row's
        // content.
        if (item == null) {
            return;
        }
        // Item type picks the side. Type 1 is the sent layout with the local avatar, and type 2
        // the received layout with the other side's avatar.
        switch (item.getItemType()) {

            case 1: {
                //文本发送数据绑定
                if (myBubble != null) {
                    // Each case gives tv_content and chat_item_layout_content the same drawable,
                    // so text and voice bubbles match. Text is black for "vip", "vip51" and
                    // "vip52" and white for the other keys.
                    switch (myBubble) {
                        case "vip":
                            helper.getView(R.id.tv_content).setBackground(mContext.getDrawable(R.drawable.chatbgrightfree));
                            helper.getView(R.id.chat_item_layout_content).setBackground(mContext.getDrawable(R.drawable.chatbgrightfree));
                            ((TextView) helper.getView(R.id.tv_content)).setTextColor(mContext.getColor(R.color.black_text));
                            break;
                        case "vip11":
                            helper.getView(R.id.tv_content).setBackground(mContext.getDrawable(R.drawable.vipqpone_one));
                            helper.getView(R.id.chat_item_layout_content).setBackground(mContext.getDrawable(R.drawable.vipqpone_one));
                            ((TextView) helper.getView(R.id.tv_content)).setTextColor(mContext.getColor(R.color.white));
                            break;
                        case "vip12":
                            helper.getView(R.id.tv_content).setBackground(mContext.getDrawable(R.drawable.vipqpone_two));
                            helper.getView(R.id.chat_item_layout_content).setBackground(mContext.getDrawable(R.drawable.vipqpone_two));
                            ((TextView) helper.getView(R.id.tv_content)).setTextColor(mContext.getColor(R.color.white));
                            break;
                        case "vip21":
                            helper.getView(R.id.tv_content).setBackground(mContext.getDrawable(R.drawable.vipqptworight_one));
                            helper.getView(R.id.chat_item_layout_content).setBackground(mContext.getDrawable(R.drawable.vipqptworight_one));
                            ((TextView) helper.getView(R.id.tv_content)).setTextColor(mContext.getColor(R.color.white));
                            break;
                        case "vip22":
                            helper.getView(R.id.tv_content).setBackground(mContext.getDrawable(R.drawable.vipqptworight_two));
                            helper.getView(R.id.chat_item_layout_content).setBackground(mContext.getDrawable(R.drawable.vipqptworight_two));
                            ((TextView) helper.getView(R.id.tv_content)).setTextColor(mContext.getColor(R.color.white));
                            break;
                        case "vip31":
                            helper.getView(R.id.tv_content).setBackground(mContext.getDrawable(R.drawable.vipqpthreeright_one));
                            helper.getView(R.id.chat_item_layout_content).setBackground(mContext.getDrawable(R.drawable.vipqpthreeright_one));
                            ((TextView) helper.getView(R.id.tv_content)).setTextColor(mContext.getColor(R.color.white));
                            break;
                        case "vip32":
                            helper.getView(R.id.tv_content).setBackground(mContext.getDrawable(R.drawable.vipqpthreeright_two));
                            helper.getView(R.id.chat_item_layout_content).setBackground(mContext.getDrawable(R.drawable.vipqpthreeright_two));
                            ((TextView) helper.getView(R.id.tv_content)).setTextColor(mContext.getColor(R.color.white));
                            break;
                        case "vip41":
                            helper.getView(R.id.tv_content).setBackground(mContext.getDrawable(R.drawable.vipqpfourright_one_1));
                            helper.getView(R.id.chat_item_layout_content).setBackground(mContext.getDrawable(R.drawable.vipqpfourright_one_1));
                            ((TextView) helper.getView(R.id.tv_content)).setTextColor(mContext.getColor(R.color.white));
                            break;
                        case "vip42":
                            helper.getView(R.id.tv_content).setBackground(mContext.getDrawable(R.drawable.vipqpfourright_two));
                            helper.getView(R.id.chat_item_layout_content).setBackground(mContext.getDrawable(R.drawable.vipqpfourright_two));
                            ((TextView) helper.getView(R.id.tv_content)).setTextColor(mContext.getColor(R.color.white));
                            break;
                        case "vip51":
                            helper.getView(R.id.tv_content).setBackground(mContext.getDrawable(R.drawable.vipqpfiveright_one));
                            helper.getView(R.id.chat_item_layout_content).setBackground(mContext.getDrawable(R.drawable.vipqpfiveright_one));
                            ((TextView) helper.getView(R.id.tv_content)).setTextColor(mContext.getColor(R.color.black_text));
                            break;
                        case "vip52":
                            helper.getView(R.id.tv_content).setBackground(mContext.getDrawable(R.drawable.vipqpfiveright_two));
                            helper.getView(R.id.chat_item_layout_content).setBackground(mContext.getDrawable(R.drawable.vipqpfiveright_two));
                            ((TextView) helper.getView(R.id.tv_content)).setTextColor(mContext.getColor(R.color.black_text));
                            break;

                    }
                }
                // The local user's avatar comes from the stored "avatarUrl"; the placeholder shows
                // while it loads and again on error.
                Glide.with(mContext).load(SpUtils.getString(mContext, "avatarUrl"))
                        .placeholder(R.mipmap.icon_default_imag).dontAnimate().error(R.mipmap.icon_default_imag)
                        .into((ImageView) helper.getView(R.id.jmui_avatar_iv));

                // Tap on the voice bubble. Worked case: with row 3 idle and pos -1, the tap starts
                // row 3 and sets pos to 3. A second tap on row 3 while item.isPlaying() is true
                // releases the player, rewinds the animation, writes "isPlay" false and returns. A
                // third tap finds isPlaying false, so the clip plays again from the start.
                helper.getView(R.id.chat_item_layout_content).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    try {
                            // These keys are written before the toggle check so that a rebind
                            // during playback finds this position. The stop branch below rewrites
                            // "isPlay" to false.
                            SpUtils.putString(mContext, "isPlay", "true");
                            SpUtils.putString(mContext, "playPosition", helper.getPosition() + "");
                            ImageView iv = helper.getView(R.id.ivAudio);
                            // Setting the animation-list background and reading it back yields
                            // this view's AnimationDrawable. resetAnim then rewinds and stops all
                            // tracked drawables, this one included, before it is started.
                            iv.setBackgroundResource(R.drawable.audio_animation_right_list);
                            animationDrawable = (AnimationDrawable) iv.getBackground();
                            resetAnim(animationDrawable);
                            animationDrawable.start();
                            // pos matches only when the same row is tapped again. A tap on a
                            // different row falls through and starts that row instead.
                            if (pos == helper.getPosition()) {
                                if (item.isPlaying()) {
                                    item.setPlaying(false);
                                    MediaManager.release();
                                    animationDrawable.stop();
                                    // selectDrawable(0) after stop returns the icon to its first
                                    // frame, the idle look.
                                    animationDrawable.selectDrawable(0);
                                    SpUtils.putString(mContext, "isPlay", "false");
                                    return;
                                } else {
                                    item.setPlaying(true);
                                    SpUtils.putString(mContext, "isPlay", "true");
                                }
                            }
                            // Reached for a new row, or for the same row after it was stopped by
                            // the toggle above.
                            pos = helper.getPosition();
                            item.setPlaying(true);
                            // The previous MediaManager player is released before playSound starts
                            // the new clip.
                            MediaManager.release();
                            Log.e("语音播放位置", "" + helper.getPosition());
                            // Voice content is "<source>,<seconds>", and the part before the first
                            // comma is what gets played: "a.amr,12" plays "a.amr". Content without
                            // a comma makes indexOf return -1, so substring throws, and the catch
                            // below prints the exception.
                            MediaManager.playSound(item.getContent().substring(0, item.getContent().indexOf(",")), new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    Log.e("语音播放", "播放完成" + helper.getPosition());
                                    animationDrawable.selectDrawable(0);
                                    animationDrawable.stop();
                                    // On completion the shared state is cleared. pos becomes -1,
                                    // so the next tap on this row takes the restart path, and
                                    // "playPosition" becomes -1, so no row restarts its animation
                                    // on rebind. item.isPlaying() stays true, but the pos check no
                                    // longer matches.
                                    pos = -1;
                                    SpUtils.putString(mContext, "isPlay", "false");
                                    SpUtils.putString(mContext, "playPosition", "-1");
                                }
                            });

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                });
                // Restores the animation when a row is bound again during playback. With "isPlay"
                // "true" and "playPosition" "3", only the row bound at position 3 restarts it.
                // Integer.valueOf needs "playPosition" to hold a number whenever "isPlay" is
                // "true"; the tap handler writes both keys together.
                if (SpUtils.getString(mContext, "isPlay") != null) {
                    if (SpUtils.getString(mContext, "isPlay").equals("true")) {
                        if (helper.getPosition() == Integer.valueOf(SpUtils.getString(mContext, "playPosition"))) {
                            ImageView iv = helper.getView(R.id.ivAudio);
                            iv.setBackgroundResource(R.drawable.audio_animation_right_list);
                            animationDrawable = (AnimationDrawable) iv.getBackground();
                            resetAnim(animationDrawable);
                            animationDrawable.start();
                        }
                    }

                }

                break;
            }

            case 2: {
                //文本接受数据绑定
                if (herBubble != null) {
                    // Received rows use herBubble with left-side drawables. Text colors follow the
                    // same rule as sent rows: black for "vip", "vip51" and "vip52", white
                    // otherwise.
                    switch (herBubble) {
                        case "vip":
                            helper.getView(R.id.tv_content).setBackground(mContext.getDrawable(R.drawable.chatbgleftfree));
                            helper.getView(R.id.chat_item_layout_content).setBackground(mContext.getDrawable(R.drawable.chatbgleftfree));
                            ((TextView) helper.getView(R.id.tv_content)).setTextColor(mContext.getColor(R.color.black_text));
                            break;

                        // vip11 and vip12 reuse the drawables of the sent side, while the other
                        // keys switch to left-side variants.
                        case "vip11":
                            helper.getView(R.id.tv_content).setBackground(mContext.getDrawable(R.drawable.vipqpone_one));
                            helper.getView(R.id.chat_item_layout_content).setBackground(mContext.getDrawable(R.drawable.vipqpone_one));
                            ((TextView) helper.getView(R.id.tv_content)).setTextColor(mContext.getColor(R.color.white));
                            break;


                        case "vip12":
                            helper.getView(R.id.tv_content).setBackground(mContext.getDrawable(R.drawable.vipqpone_two));
                            helper.getView(R.id.chat_item_layout_content).setBackground(mContext.getDrawable(R.drawable.vipqpone_two));
                            ((TextView) helper.getView(R.id.tv_content)).setTextColor(mContext.getColor(R.color.white));
                            break;


                        case "vip21":
                            helper.getView(R.id.tv_content).setBackground(mContext.getDrawable(R.drawable.vipqptwoleft_one));
                            helper.getView(R.id.chat_item_layout_content).setBackground(mContext.getDrawable(R.drawable.vipqptwoleft_one));
                            ((TextView) helper.getView(R.id.tv_content)).setTextColor(mContext.getColor(R.color.white));
                            break;


                        case "vip22":
                            helper.getView(R.id.tv_content).setBackground(mContext.getDrawable(R.drawable.vipqptwoleft_two));
                            helper.getView(R.id.chat_item_layout_content).setBackground(mContext.getDrawable(R.drawable.vipqptwoleft_two));
                            ((TextView) helper.getView(R.id.tv_content)).setTextColor(mContext.getColor(R.color.white));
                            break;


                        case "vip31":
                            helper.getView(R.id.tv_content).setBackground(mContext.getDrawable(R.drawable.vipqpthreeleft_one));
                            helper.getView(R.id.chat_item_layout_content).setBackground(mContext.getDrawable(R.drawable.vipqpthreeleft_one));
                            ((TextView) helper.getView(R.id.tv_content)).setTextColor(mContext.getColor(R.color.white));
                            break;


                        case "vip32":
                            helper.getView(R.id.tv_content).setBackground(mContext.getDrawable(R.drawable.vipqpthreeleft_two));
                            helper.getView(R.id.chat_item_layout_content).setBackground(mContext.getDrawable(R.drawable.vipqpthreeleft_two));
                            ((TextView) helper.getView(R.id.tv_content)).setTextColor(mContext.getColor(R.color.white));
                            break;


                        case "vip41":
                            helper.getView(R.id.tv_content).setBackground(mContext.getDrawable(R.drawable.vipqpfourleft_one));
                            helper.getView(R.id.chat_item_layout_content).setBackground(mContext.getDrawable(R.drawable.vipqpfourleft_one));
                            ((TextView) helper.getView(R.id.tv_content)).setTextColor(mContext.getColor(R.color.white));
                            break;


                        case "vip42":
                            helper.getView(R.id.tv_content).setBackground(mContext.getDrawable(R.drawable.vipqpfourleft_two_2));
                            helper.getView(R.id.chat_item_layout_content).setBackground(mContext.getDrawable(R.drawable.vipqpfourleft_two_2));
                            ((TextView) helper.getView(R.id.tv_content)).setTextColor(mContext.getColor(R.color.white));
                            break;


                        case "vip51":
                            helper.getView(R.id.tv_content).setBackground(mContext.getDrawable(R.drawable.vipqpfiveleft_one));
                            helper.getView(R.id.chat_item_layout_content).setBackground(mContext.getDrawable(R.drawable.vipqpfiveleft_one));
                            ((TextView) helper.getView(R.id.tv_content)).setTextColor(mContext.getColor(R.color.black_text));
                            break;

                        case "vip52":
                            helper.getView(R.id.tv_content).setBackground(mContext.getDrawable(R.drawable.vipqpfiveleft_two));
                            helper.getView(R.id.chat_item_layout_content).setBackground(mContext.getDrawable(R.drawable.vipqpfiveleft_two));
                            ((TextView) helper.getView(R.id.tv_content)).setTextColor(mContext.getColor(R.color.black_text));
                            break;

                    }
                }

                // The other side's avatar is read from the stored "herImg" value, not from the
                // row.
                Glide.with(mContext).load(SpUtils.getString(mContext, ("herImg")))
                        .placeholder(R.mipmap.icon_default_imag).dontAnimate().error(R.mipmap.icon_default_imag)
                        .into((ImageView) helper.getView(R.id.jmui_avatar_iv));

                //语音播放
                helper.getView(R.id.chat_item_layout_content).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {

                        // Same toggle-and-play steps as the sent bubble's tap, using the left
                        // animation list. Both sides share pos and the SpUtils keys, so starting a
                        // clip on one side releases a clip playing on the other.
                        SpUtils.putString(mContext, "isPlay", "true");
                        SpUtils.putString(mContext, "playPosition", helper.getPosition() + "");
                        ImageView iv = helper.getView(R.id.ivAudio);
                        iv.setBackgroundResource(R.drawable.audio_animation_left_list);
                        animationDrawable = (AnimationDrawable) iv.getBackground();
                        resetAnim(animationDrawable);
                        animationDrawable.start();
                        if (pos == helper.getPosition()) {
                            if (item.isPlaying()) {
                                item.setPlaying(false);
                                MediaManager.release();
                                animationDrawable.stop();
                                animationDrawable.selectDrawable(0);
                                SpUtils.putString(mContext, "isPlay", "false");
                                return;
                            } else {
                                item.setPlaying(true);
                                SpUtils.putString(mContext, "isPlay", "true");
                            }
                        }
                        pos = helper.getPosition();
                        item.setPlaying(true);
                        MediaManager.release();
                        MediaManager.playSound(item.getContent().substring(0, item.getContent().indexOf(",")), new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                animationDrawable.selectDrawable(0);
                                animationDrawable.stop();
                                pos = -1;
                                SpUtils.putString(mContext, "isPlay", "false");
                                SpUtils.putString(mContext, "playPosition", "-1");
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                    });
                // Same rebind restore as for sent rows, using the left animation list.
                if (SpUtils.getString(mContext, "isPlay") != null) {
                    if (SpUtils.getString(mContext, "isPlay").equals("true")) {
                        if (helper.getPosition() == Integer.valueOf(SpUtils.getString(mContext, "playPosition"))) {
                            ImageView iv = helper.getView(R.id.ivAudio);
                            iv.setBackgroundResource(R.drawable.audio_animation_left_list);
                            animationDrawable = (AnimationDrawable) iv.getBackground();
                            resetAnim(animationDrawable);
                            animationDrawable.start();
                        }
                    }

                }

                break;
            }
        }
        // A fresh menu is inflated on every bind (see mMenuViewe). pop_delel and view3 are hidden
        // here, and initMapPop later relabels pop_collection and pop_report.
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE);
        mMenuViewe = inflater.inflate(R.layout.take_pop, null);
        view1 = mMenuViewe.findViewById(R.id.view1);
        view2 = mMenuViewe.findViewById(R.id.view2);
        view3 = mMenuViewe.findViewById(R.id.view3);
        view4 = mMenuViewe.findViewById(R.id.view4);
        pop_collection = (TextView) mMenuViewe.findViewById(R.id.pop_collection);
        pop_report = (TextView) mMenuViewe.findViewById(R.id.pop_report);
        pop_cancel = (TextView) mMenuViewe.findViewById(R.id.pop_cancel);
        mMenuViewe.findViewById(R.id.pop_delel).setVisibility(View.GONE);
        view3.setVisibility(View.GONE);
        // Registers this adapter with the default EventBus on the first bind. isRegistered stops
        // later binds from registering it again, which EventBus would reject with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        //撤回
        if (item.getTypes() == 6) {

            // Recalled message: the four content children and the avatar are hidden, leaving the
            // cehui_tv notice. The getTypes() checks further down do not match 6, so nothing shows
            // them again.
            helper.getView(R.id.cehui_tv).setVisibility(View.VISIBLE);
            helper.getView(R.id.tvimage).setVisibility(View.GONE);
            helper.getView(R.id.tv_content).setVisibility(View.GONE);
            helper.getView(R.id.sendMaplocation).setVisibility(View.GONE);
            helper.getView(R.id.chat_item_layout_content).setVisibility(View.GONE);
            helper.getView(R.id.jmui_avatar_iv).setVisibility(View.GONE);

            // The notice reads "you recalled a message" when the stored "userId" equals the sender
            // id, and "the other side recalled a message" otherwise.
            if (SpUtils.getString(mContext, "userId").equals(String.valueOf(item.getSendId()))) {
                helper.setText(R.id.cehui_tv, "您已撤回一条消息");
            } else {
                helper.setText(R.id.cehui_tv, "对方撤回了一条消息");
            }
        }
        // Rows flagged isShowText get a time header. sendTime is parsed into epoch milliseconds
        // and formatted by PeriTimeUtils.getNewChatTime.
        if (item.isShowText()) {
            try {
                // A new formatter is built on every bind. This is the ICU SimpleDateFormat, which
                // parses in the default time zone.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = simpleDateFormat.parse(item.getSendTime());
                helper.getView(R.id.time_tv).setVisibility(View.VISIBLE);
                helper.setText(R.id.time_tv, PeriTimeUtils.getNewChatTime(date.getTime()));
            } catch (ParseException e) {
                // On a ParseException time_tv keeps whatever visibility the recycled view had.
                e.printStackTrace();
            }
        } else {
            helper.getView(R.id.time_tv).setVisibility(View.GONE);
        }

        // Text message. Empty content skips the whole block, leaving the recycled view's
        // visibility and text unchanged.
        if (item.getTypes() == 0) {
            if (!item.getContent().isEmpty()) {
                // Bubble width is capped at 60% of the screen: a screen 1080 pixels wide gives
                // Math.round(648.0) = 648.
                int screenWidth = mactivity.getWindowManager().getDefaultDisplay().getWidth();
                long rightMaxWidth = Math.round(screenWidth * 0.6);
                Log.e("气泡最大宽度：", rightMaxWidth + "--屏幕宽度：" + screenWidth);
                TextView tvContent = helper.getView(R.id.tv_content);
                tvContent.setMaxWidth((int) rightMaxWidth);

                helper.getView(R.id.jmui_avatar_iv).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_content).setVisibility(View.VISIBLE);
                helper.getView(R.id.sendMaplocation).setVisibility(View.GONE);
                helper.getView(R.id.tvimage).setVisibility(View.GONE);
                helper.getView(R.id.cehui_tv).setVisibility(View.GONE);
                helper.getView(R.id.chat_item_layout_content).setVisibility(View.GONE);
                // Content passes through SpanStringUtils.getEmojiContent, so tvContent holds the
                // returned CharSequence rather than the raw string.
                tvContent.setText(SpanStringUtils.getEmojiContent(mContext, tvContent, 1, item.getContent()));
                // Text alignment is decided just before the next draw, after the text is set. A
                // text of up to 6 characters, such as "hello", is centered in its bubble. A text
                // of 7 or more, such as "goodbye", is left-aligned.
                helper.getView(R.id.tv_content).getViewTreeObserver()
                        .addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                            @Override
                            public boolean onPreDraw() {
                                TextView tv = (TextView) helper.getView(R.id.tv_content);
                                // The listener is removed at once so the check runs once per bind,
                                // not before every frame.
                                tv.getViewTreeObserver().removeOnPreDrawListener(this);
                                if (tv.getText().length() <= 6) {
                                    tv.setGravity(Gravity.CENTER);
                                } else {
                                    tv.setGravity(Gravity.LEFT);
                                }
                                // Returning false cancels this drawing pass, so the frame is drawn
                                // again with the new gravity applied.
                                return false;
                            }
             });
                // Each typed branch resets userimage's layout params. Text and voice rows center
                // it vertically; image and location rows use NO_GRAVITY.
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                linearParams.gravity = Gravity.CENTER_VERTICAL;
                LinearLayout userImage = helper.getView(R.id.userimage);
                userImage.setLayoutParams(linearParams);
            }
        }else if (item.getTypes() == 1) {
            // Image message. Content is a comma-separated list of image addresses; the bubble
            // shows the first one and a tap previews them all.
            helper.getView(R.id.tvimage).setVisibility(View.VISIBLE);
            helper.getView(R.id.jmui_avatar_iv).setVisibility(View.VISIBLE);
            helper.getView(R.id.cehui_tv).setVisibility(View.GONE);
            helper.getView(R.id.tv_content).setVisibility(View.GONE);
            helper.getView(R.id.sendMaplocation).setVisibility(View.GONE);
            helper.getView(R.id.chat_item_layout_content).setVisibility(View.GONE);
            // show values 0 and 1 bind the same way. Any other value leaves tvimage with no new
            // image or listeners, so it keeps what the recycled view had.
            if (item.getShow() == 0) {
                List<String> strings = Arrays.asList(item.getContent().split(","));
                ImageView tvimage = helper.getView(R.id.tvimage);
                // Rounded corners of 25 and FitCenter go to GlideUtil. Content with no comma
                // splits into one element, so the whole string is loaded.
                GlideUtil.loadRoundPicture(strings.get(0), tvimage, 25, new FitCenter());
                // The long press builds a popup without copy. Recall is shown to the sender and
                // only until isLongerthanMinute reports that two minutes have passed.
                tvimage.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        try {
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            LayoutInflater inflater = LayoutInflater.from(mContext);
                            // 引入窗口配置文件
                            View vPopupWindow = inflater.inflate(R.layout.pop_chatcopy, null);
                            LinearLayout copyll = vPopupWindow.findViewById(R.id.copyll);
                            TextView copy = vPopupWindow.findViewById(R.id.pop_copy_chat);
                            TextView delete = vPopupWindow.findViewById(R.id.pop_delete_chat);
                            TextView cehui = vPopupWindow.findViewById(R.id.pop_cehui_chat);
                            // Copy is hidden for images, and delete stays as inflated.
                            copy.setVisibility(View.GONE);
                            if (SpUtils.getString(mContext, "userId").equals(String.valueOf(item.getSendId()))) {
                                cehui.setVisibility(View.VISIBLE);
                            }else {
                                cehui.setVisibility(View.GONE);
                            }
                            // If sendTime does not parse, ParseException is thrown before the
                            // popup is created; the catch prints it and no popup appears.
                            Date sendTime = simpleDateFormat.parse(item.getSendTime());
                            if (isLongerthanMinute(sendTime)){
                                cehui.setVisibility(View.GONE);
                            }
                            // A getVisibility() of 8 is View.GONE. When neither recall nor copy is
                            // visible, copyll gets the coptysbg background for a popup holding
                            // delete alone.
                            if (String.valueOf(cehui.getVisibility()).equals("8")&&String.valueOf(copy.getVisibility()).equals("8")){
                                copyll.setBackground(mContext.getDrawable(R.mipmap.coptysbg));
                            }
                            popupWindow = new PopupWindow(vPopupWindow, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                            // 外部可点击
                            popupWindow.setBackgroundDrawable(new BitmapDrawable());// 要为popWindow设置一个背景才有效
                            //测量要显示的view，否则宽高一直是wrap_content

                            vPopupWindow.measure(0, 0);
                            // The popup is centered horizontally on the pressed view and sits just
                            // above it. Example: a view at x 100, 400 wide, and a popup 200 wide
                            // give x = 100 + 200 - 100 = 200. A view top of 500 and a popup 120
                            // high give y = 380.
                            int PopupWindowWidth = vPopupWindow.getMeasuredWidth();
                            int PopupWindowHeight = vPopupWindow.getMeasuredHeight();
                            int[] location = new int[2];
                            view.getLocationOnScreen(location);
                            // Delete updates the list first and the server second. remove() drops
                            // the row at its current adapter position, notifyDataSetChanged()
                            // marks the whole list changed, and httpdeleteArecord then sends the
                            // request. A server failure only shows a toast, and the row stays
                            // removed on screen. Long.valueOf needs the stored "userId" to be
                            // numeric.
                            delete.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    popupWindow.dismiss();
                                    remove(helper.getAdapterPosition());
                                    notifyDataSetChanged();
                                    httpdeleteArecord(Long.valueOf(SpUtils.getString(mContext, "userId")), item.getId(), helper.getAdapterPosition(), getData());
                                }
                            });
                            // Recall is delegated: the host's OnItemClickListener receives the
                            // message id. setmOnItemClickListener must have been called first, or
                            // this tap throws a NullPointerException.
                            cehui.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    popupWindow.dismiss();
                                    mOnItemClickListener.onItemClick(item.getId());
                                }
                            });
                            popupWindow.showAtLocation(view, Gravity.NO_GRAVITY,
                                    (location[0] + view.getWidth() / 2) - (PopupWindowWidth / 2),
                                    location[1] - PopupWindowHeight);

                        }catch (ParseException e) {
                            e.printStackTrace();
                        }
                        return false;
                    }
                });
                // The tap opens ImagePreview on a new ArrayList copy of the row's addresses,
                // starting at index 0, with drag-to-close enabled and no close button.
                tvimage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ArrayList<String> images = new ArrayList<>(strings);
                        ImagePreview
                                .getInstance()
                                .setContext(mContext)
                                //设置从第几张开始看（索引从0开始）
                                .setIndex(0)
                                //设置图片地址
                                .setImageList(images)
                                .setShowCloseButton(false)
                                .setEnableDragClose(true)
                                .setEnableUpDragClose(true)
                                .setDownIconResId(R.drawable.big_downlow)
                                .start();
                    }
                });
            }else if (item.getShow() == 1) {
                // Same binding as show 0 above: first address in the bubble, a long-press popup
                // without copy, and a tap to preview.
                List<String> strings = Arrays.asList(item.getContent().split(","));
                ImageView tvimage = helper.getView(R.id.tvimage);
                GlideUtil.loadRoundPicture(strings.get(0), tvimage, 25, new FitCenter());
                tvimage.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        try {
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            LayoutInflater inflater = LayoutInflater.from(mContext);
                            // 引入窗口配置文件
                            View vPopupWindow = inflater.inflate(R.layout.pop_chatcopy, null);
                            LinearLayout copyll = vPopupWindow.findViewById(R.id.copyll);
                            TextView copy = vPopupWindow.findViewById(R.id.pop_copy_chat);
                            TextView delete = vPopupWindow.findViewById(R.id.pop_delete_chat);
                            TextView cehui = vPopupWindow.findViewById(R.id.pop_cehui_chat);
                            copy.setVisibility(View.GONE);
                            if (SpUtils.getString(mContext, "userId").equals(String.valueOf(item.getSendId()))) {
                                cehui.setVisibility(View.VISIBLE);
                            }else {
                                cehui.setVisibility(View.GONE);
                            }
                            Date sendTime = simpleDateFormat.parse(item.getSendTime());
                            if (isLongerthanMinute(sendTime)){
                                cehui.setVisibility(View.GONE);
                            }
                            if (String.valueOf(cehui.getVisibility()).equals("8")&&String.valueOf(copy.getVisibility()).equals("8")){
                                copyll.setBackground(mContext.getDrawable(R.mipmap.coptysbg));
                            }
                            popupWindow = new PopupWindow(vPopupWindow, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                            // 外部可点击
                            popupWindow.setBackgroundDrawable(new BitmapDrawable());// 要为popWindow设置一个背景才有效
                            //测量要显示的view，否则宽高一直是wrap_content

                            vPopupWindow.measure(0, 0);
                            int PopupWindowWidth = vPopupWindow.getMeasuredWidth();
                            int PopupWindowHeight = vPopupWindow.getMeasuredHeight();
                            int[] location = new int[2];
                            view.getLocationOnScreen(location);

                            delete.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    popupWindow.dismiss();
                                    remove(helper.getAdapterPosition());
                                    notifyDataSetChanged();
                                    httpdeleteArecord(Long.valueOf(SpUtils.getString(mContext, "userId")), item.getId(), helper.getAdapterPosition(), getData());
                                }
                            });
                            cehui.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    popupWindow.dismiss();
                                    mOnItemClickListener.onItemClick(item.getId());

                                }
                            });
                            popupWindow.showAtLocation(view, Gravity.NO_GRAVITY,
                                    (location[0] + view.getWidth() / 2) - (PopupWindowWidth / 2),
                                    location[1] - PopupWindowHeight);

                        }catch (ParseException e) {
                            e.printStackTrace();
                        }
                        return false;
                    }
                });
                tvimage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ArrayList<String> images = new ArrayList<>(strings);
                        ImagePreview
                                .getInstance()
                                .setContext(mContext)
                                //设置从第几张开始看（索引从0开始）
                                .setIndex(0)
                                //设置图片地址
                                .setImageList(images)
                                .setShowCloseButton(false)
                                .setEnableDragClose(true)
                                .setEnableUpDragClose(true)
                                .setDownIconResId(R.drawable.big_downlow)
                                .start();
                    }
                });
            }

            // Image rows align the avatar block with NO_GRAVITY instead of centering it.
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            linearParams.gravity = Gravity.NO_GRAVITY;
            LinearLayout userImage = helper.getView(R.id.userimage);
            userImage.setLayoutParams(linearParams);

        }else if (item.getTypes() == 2) {
            // Voice message. Content is "<source>,<seconds>"; here only the seconds part is used,
            // for the bubble label and width.
            TextView chat_item_receive_audio_tv = helper.getView(R.id.tvDuration);
            // 80% of the screen width: 1080 gives Math.round(864.0) = 864.
            int screenWidth = mactivity.getWindowManager().getDefaultDisplay().getWidth();
            long rightMaxWidth = Math.round(screenWidth * 0.8);
            helper.getView(R.id.chat_item_layout_content).setVisibility(View.VISIBLE);
            helper.getView(R.id.jmui_avatar_iv).setVisibility(View.VISIBLE);
            helper.getView(R.id.cehui_tv).setVisibility(View.GONE);
            helper.getView(R.id.sendMaplocation).setVisibility(View.GONE);
            helper.getView(R.id.tv_content).setVisibility(View.GONE);
            helper.getView(R.id.tvimage).setVisibility(View.GONE);
            String content = item.getContent();
            // Splits at the first comma: "a.amr,12" gives substring1 "a.amr" and substring2 "12".
            // A missing comma makes substring(0, -1) throw StringIndexOutOfBoundsException.
            String substring1 = content.substring(0, content.indexOf(","));
            String substring2 = content.substring(substring1.length() + 1, content.length());
            chat_item_receive_audio_tv.setMaxWidth((int) rightMaxWidth);
            // Width grows by 8 pixels per second on a 100-pixel base: 12 seconds gives 12 × 8 +
            // 100 = 196. Integer.valueOf throws NumberFormatException if the seconds part is not
            // an integer.
            chat_item_receive_audio_tv.setWidth(Integer.valueOf(substring2) * 8 + 100);
            // The label shows the seconds followed by two apostrophes, for example 12''.
            helper.setText(R.id.tvDuration, substring2 + "''");
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            linearParams.gravity = Gravity.CENTER_VERTICAL;
            LinearLayout userImage = helper.getView(R.id.userimage);
            userImage.setLayoutParams(linearParams);
        }else if (item.getTypes() == 3) {

        }else if (item.getTypes() == 4) {
            // Location message. Content has three comma-separated fields: two coordinates, then
            // the place name after the second comma.
            helper.getView(R.id.sendMaplocation).setVisibility(View.VISIBLE);
            helper.getView(R.id.jmui_avatar_iv).setVisibility(View.VISIBLE);
            helper.getView(R.id.cehui_tv).setVisibility(View.GONE);
            helper.getView(R.id.tvimage).setVisibility(View.GONE);
            helper.getView(R.id.tv_content).setVisibility(View.GONE);
            helper.getView(R.id.chat_item_layout_content).setVisibility(View.GONE);
            String content = item.getContent();
            String substring1 = content.substring(0, content.indexOf(","));
            String substring2 = content.substring(substring1.length() + 1, content.length());
            // Second field. Example: "A,B,Name" gives substring1 "A", substring2 "B,Name",
            // substring "B" and cityname "Name".
            String substring = substring2.substring(0, substring2.indexOf(","));
            // The start index is the second field's length plus 1, just past the second comma, so
            // a place name that contains commas stays whole. cityname is a field, rewritten on
            // each location bind.
            cityname = substring2.substring(substring2.substring(0, substring2.indexOf(",")).length() + 1, substring2.length());
            helper.setText(R.id.location_name, cityname);
            // Loads a static map image of size 400*200 at zoom 15 with a marker at
            // substring1,substring; default_img_failed shows if loading fails.
            Glide.with(mContext).load("https://restapi.amap.com/v3/staticmap?markers=-1,https://assets" +
                    ".example/static/images/map/dw.png,0:" + substring1 + "," + substring + "&zoom=15&size=400*200&key" +
                    "=YOUR_AMAP_KEY").error(R.mipmap.default_img_failed).into((ImageView) helper.getView(R.id.mapView_img));
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            linearParams.gravity = Gravity.NO_GRAVITY;
            LinearLayout userImage = helper.getView(R.id.userimage);
            userImage.setLayoutParams(linearParams);

        }

        // Sent rows show the stored "nickName"; received rows the other side's, the "herName" this chat was opened with.
        helper.setText(R.id.username, item.getItemType() == 2 ? mactivity.getIntent().getStringExtra("herName") : SpUtils.getString(mContext, "nickName"));

        // Long press on the text bubble. Unlike the image, location and voice popups, this one can
        // show copy, which hands the raw content to OnCopyClickListener.
        helper.getView(R.id.tv_content).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                try {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    LayoutInflater inflater = LayoutInflater.from(mContext);
                    // 引入窗口配置文件
                    View vPopupWindow = inflater.inflate(R.layout.pop_chatcopy, null);
                    LinearLayout copyll = vPopupWindow.findViewById(R.id.copyll);
                    TextView copy = vPopupWindow.findViewById(R.id.pop_copy_chat);
                    TextView delete = vPopupWindow.findViewById(R.id.pop_delete_chat);
                    TextView cehui = vPopupWindow.findViewById(R.id.pop_cehui_chat);

                    // Recall appears only on the user's own messages: the stored "userId" must
                    // equal String.valueOf(item.getSendId()). A "userId" string must be stored,
                    // since equals is called on it.
                    if (SpUtils.getString(mContext, "userId").equals(String.valueOf(item.getSendId()))) {
                        cehui.setVisibility(View.VISIBLE);
                    }else {
                        cehui.setVisibility(View.GONE);
                    }

                    // 含表情的内容不提供复制
                    if (item.getContent().contains("[")&&item.getContent().contains("]")){
                        copy.setVisibility(View.GONE);
                    }else {
                        copy.setVisibility(View.VISIBLE);
                    }
                    // Recall is hidden again once isLongerthanMinute(sendTime) is true, that is,
                    // two or more minutes after sending.
                    Date sendTime = simpleDateFormat.parse(item.getSendTime());
                    if (isLongerthanMinute(sendTime)){
                        cehui.setVisibility(View.GONE);
                    }
                    if (String.valueOf(cehui.getVisibility()).equals("8")&&String.valueOf(copy.getVisibility()).equals("8")){
                        copyll.setBackground(mContext.getDrawable(R.mipmap.coptysbg));
                    }

                    popupWindow = new PopupWindow(vPopupWindow, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                    // 外部可点击
                    popupWindow.setBackgroundDrawable(new BitmapDrawable());// 要为popWindow设置一个背景才有效
                    //测量要显示的view，否则宽高一直是wrap_content

                    vPopupWindow.measure(0, 0);
                    int PopupWindowWidth = vPopupWindow.getMeasuredWidth();
                    int PopupWindowHeight = vPopupWindow.getMeasuredHeight();
                    int[] location = new int[2];
                    view.getLocationOnScreen(location);

                    // Copy passes item.getContent() unchanged to the host, so
                    // setmOnCopyClickListener must have been called before a copy tap.
                    copy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mOnCopyClickListener.onCopyClick(item.getContent());
                            popupWindow.dismiss();
                        }
                    });
                    delete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            popupWindow.dismiss();
                            remove(helper.getAdapterPosition());
                            notifyDataSetChanged();
                            httpdeleteArecord(Long.valueOf(SpUtils.getString(mContext, "userId")), item.getId(), helper.getAdapterPosition(), getData());
                        }
                    });
                    cehui.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            popupWindow.dismiss();
                            mOnItemClickListener.onItemClick(item.getId());

                        }
                    });
                    // Same placement as the image popup: centered just above the pressed text
                    // bubble.
                    popupWindow.showAtLocation(view, Gravity.NO_GRAVITY,
                            (location[0] + view.getWidth() / 2) - (PopupWindowWidth / 2),
                            location[1] - PopupWindowHeight);

                } catch (ParseException e) {
                    e.printStackTrace();
                }
                return false;
            }
        });
        // Long press on the location bubble offers delete and recall, with copy hidden.
        helper.getView(R.id.sendMaplocation).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                try {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    LayoutInflater inflater = LayoutInflater.from(mContext);
                    // 引入窗口配置文件
                    View vPopupWindow = inflater.inflate(R.layout.pop_chatcopy, null);
                    LinearLayout copyll = vPopupWindow.findViewById(R.id.copyll);
                    TextView copy = vPopupWindow.findViewById(R.id.pop_copy_chat);
                    TextView delete = vPopupWindow.findViewById(R.id.pop_delete_chat);
                    TextView cehui = vPopupWindow.findViewById(R.id.pop_cehui_chat);
                    copy.setVisibility(View.GONE);
                    if (SpUtils.getString(mContext, "userId").equals(String.valueOf(item.getSendId()))) {
                        cehui.setVisibility(View.VISIBLE);
                    }else {
                        cehui.setVisibility(View.GONE);
                    }
                    Date sendTime = simpleDateFormat.parse(item.getSendTime());
                    if (isLongerthanMinute(sendTime)){
                        cehui.setVisibility(View.GONE);
                    }
                    if (String.valueOf(cehui.getVisibility()).equals("8")&&String.valueOf(copy.getVisibility()).equals("8")){
                        copyll.setBackground(mContext.getDrawable(R.mipmap.coptysbg));
                    }

                    popupWindow = new PopupWindow(vPopupWindow, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                    // 外部可点击
                    popupWindow.setBackgroundDrawable(new BitmapDrawable());// 要为popWindow设置一个背景才有效
                    //测量要显示的view，否则宽高一直是wrap_content

                    vPopupWindow.measure(0, 0);
                    int PopupWindowWidth = vPopupWindow.getMeasuredWidth();
                    int PopupWindowHeight = vPopupWindow.getMeasuredHeight();
                    int[] location = new int[2];
                    view.getLocationOnScreen(location);

                    delete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            popupWindow.dismiss();
                            remove(helper.getAdapterPosition());
                            notifyDataSetChanged();
                            httpdeleteArecord(Long.valueOf(SpUtils.getString(mContext, "userId")), item.getId(), helper.getAdapterPosition(), getData());
                        }
                    });
                    cehui.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            popupWindow.dismiss();
                            mOnItemClickListener.onItemClick(item.getId());

                        }
                    });
                    popupWindow.showAtLocation(view, Gravity.NO_GRAVITY,
                            (location[0] + view.getWidth() / 2) - (PopupWindowWidth / 2),
                            location[1] - PopupWindowHeight);

                }catch (ParseException e) {
                    e.printStackTrace();
                }
                return false;
            }
        });
        // Long press on the voice bubble offers delete and recall, with copy hidden. A plain tap
        // on the same view starts playback.
        helper.getView(R.id.chat_item_layout_content).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                try {

                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    LayoutInflater inflater = LayoutInflater.from(mContext);
                    // 引入窗口配置文件
                    View vPopupWindow = inflater.inflate(R.layout.pop_chatcopy, null);
                    LinearLayout copyll = vPopupWindow.findViewById(R.id.copyll);
                    TextView copy = vPopupWindow.findViewById(R.id.pop_copy_chat);
                    TextView delete = vPopupWindow.findViewById(R.id.pop_delete_chat);
                    TextView cehui = vPopupWindow.findViewById(R.id.pop_cehui_chat);
                    copy.setVisibility(View.GONE);
                    if (SpUtils.getString(mContext, "userId").equals(String.valueOf(item.getSendId()))) {
                        cehui.setVisibility(View.VISIBLE);
                    }else {
                        cehui.setVisibility(View.GONE);
                    }
                    Date sendTime = simpleDateFormat.parse(item.getSendTime());
                    if (isLongerthanMinute(sendTime)){
                        cehui.setVisibility(View.GONE);
                    }
                    if (String.valueOf(cehui.getVisibility()).equals("8")&&String.valueOf(copy.getVisibility()).equals("8")){
                        copyll.setBackground(mContext.getDrawable(R.mipmap.coptysbg));
                    }
                    popupWindow = new PopupWindow(vPopupWindow, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                    // 外部可点击
                    popupWindow.setBackgroundDrawable(new BitmapDrawable());// 要为popWindow设置一个背景才有效
                    //测量要显示的view，否则宽高一直是wrap_content

                    vPopupWindow.measure(0, 0);
                    int PopupWindowWidth = vPopupWindow.getMeasuredWidth();
                    int PopupWindowHeight = vPopupWindow.getMeasuredHeight();
                    int[] location = new int[2];
                    view.getLocationOnScreen(location);

                    delete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            popupWindow.dismiss();
                            remove(helper.getAdapterPosition());
                            notifyDataSetChanged();
                            httpdeleteArecord(Long.valueOf(SpUtils.getString(mContext, "userId")), item.getId(), helper.getAdapterPosition(), getData());
                        }
                    });
                    cehui.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            popupWindow.dismiss();
                            mOnItemClickListener.onItemClick(item.getId());

                        }
                    });
                    popupWindow.showAtLocation(view, Gravity.NO_GRAVITY,
                            (location[0] + view.getWidth() / 2) - (PopupWindowWidth / 2),
                            location[1] - PopupWindowHeight);

                }catch (ParseException e) {
                    e.printStackTrace();
                }
                return false;
            }
        });
        // The avatar opens OthersHomeActivity with the row's sender id under "focusUserIds", on
        // sent and received rows alike.
        helper.getView(R.id.jmui_avatar_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, OthersHomeActivity.class);
                intent.putExtra("focusUserIds", item.getSendId());
                mContext.startActivity(intent);
            }
        });
        // A tap on a location parses the three fields again and opens the navigation sheet.
        // initMapPop receives the third field as name, the second as lat and the first as lng.
        helper.getView(R.id.sendMaplocation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String content = item.getContent();
                String substring1 = content.substring(0, content.indexOf(","));
                String substring2 = content.substring(substring1.length() + 1, content.length());
                String substring = substring2.substring(0, substring2.indexOf(","));
                String s = substring2.substring(substring2.substring(0, substring2.indexOf(",")).length() + 1,
                        substring2.length());
                initMapPop(s, substring, substring1);

            }
        });

    }

    /**
     * Asks the server to delete one message: delId is the local user's id and id is the message
     * id, sent as a JSON body. The request runs on an IO thread and its result is handled on the
     * main thread, where toasts can be shown. The caller has already removed the row locally.
     */
    private void httpdeleteArecord(Long aLong, Long id, int position, List<ChatMessageBean.DataBean.RowsBean> data) {
        DeleteArecordBean deleteArecordBean = new DeleteArecordBean();
        deleteArecordBean.setDelId(aLong);
        deleteArecordBean.setId(id);
        String s = new Gson().toJson(deleteArecordBean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        RetrofitUtils.getIntance().create(ApiServer.class).deleteArecord(requestBody).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody responseBody) throws Exception {
                // responseBody.string() reads the whole body, which is then parsed as
                // BlackListOutBean for its status and msg.
                String s1 = responseBody.string().toString();
                try {
                    BlackListOutBean blackListOutBean = new Gson().fromJson(s1, BlackListOutBean.class);
                    // A nonzero status shows the server's msg. An unparseable body is only
                    // printed, and network errors show a toast.
                    if (blackListOutBean.getStatus() != 0) {
                        ToastUtil.showShort(mContext, blackListOutBean.getMsg());
                        return;
                    }

                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                System.out.print(throwable);
                ToastUtil.showShort(mContext, "删除失败");
            }
        });
    }

    @Override
    public void onMapClick(LatLng latLng) {

    }

    /**
     * Recall callback; it receives the id of the message to recall.
     */
    public interface OnItemClickListener {
        void onItemClick(long item);
    }

    /**
     * Must be set before any recall tap, since the recall handlers call it without a null check.
     */
    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Callback type for a navigation request, carrying an end point name, two coordinate strings
     * and a type; the setter below stores it.
     */
    public interface OnMapClickListener {
        void onItemClick(String endPointName, String lon, String lat, int type);
    }

    public void setmOnMapClickListener(OnMapClickListener mOnMapClickListener) {
        this.mOnMapClickListener = mOnMapClickListener;
    }

    /**
     * Returns "" when less than 5 minutes have passed since time. Otherwise it returns time
     * itself formatted. Example: time 4 minutes ago gives ""; time 6 minutes ago gives that time
     * as "yyyy-MM-dd HH:mm:ss".
     */
    public static String showTime(long time) {
        long now = System.currentTimeMillis();
        if (now - time < INTERVAL_TIME) { //大于五分钟,显示时间
            return "";
        } else {
            try {
                // If formatting throws, the exception is printed and "" is returned, the same
                // result as the recent case.
                return stampToTime(time);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "";
        }
    }



    /**
     * Parses "yyyy-MM-dd HH:mm:ss" in the default time zone into epoch milliseconds. A string in
     * any other form throws ParseException to the caller.
     */
    public static long dateToStamp(String time) throws Exception{
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = format.parse(time);
        return date.getTime();
    }

    /**
     * Inverse of dateToStamp: formats epoch milliseconds with the same pattern and default time
     * zone.
     */
    public static String stampToTime(long millis) throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(new Date(millis));

    }

    /**
     * Rewinds and stops every voice animation seen so far, including the given one, so the caller
     * can start it from frame 0 with no other row still animating.
     */
    private void resetAnim(AnimationDrawable animationDrawable) {
        if (!mAnimationDrawables.contains(animationDrawable)) {
            mAnimationDrawables.add(animationDrawable);
        }
        for (AnimationDrawable drawable : mAnimationDrawables) {
            drawable.selectDrawable(0);
            drawable.stop();
        }
    }


    /**
     * EventBus subscriber, called on the main thread for String events posted to the default bus;
     * only "stopplay" acts. It stops the current animation and sound and clears pos, but leaves
     * the SpUtils keys as they are.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageplay(String event) {
        try {
            if (event.equals("stopplay")) {
                // animationDrawable stays null until some voice row has been played or restored,
                // so an earlier "stopplay" does nothing, not even a MediaManager release.
                if (animationDrawable != null) {
                    animationDrawable.selectDrawable(0);
                    animationDrawable.stop();
                    MediaManager.pause();
                    MediaManager.release();
                    pos = -1;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds and shows the full-screen navigation sheet for one location. It reuses mMenuViewe and
     * its pop_* views from the latest bind, relabels the two options, and wires each one to
     * MapUtil, parsing lat and lng with Double.valueOf when tapped. The activity window is dimmed
     * while the sheet is up.
     */
    private void initMapPop(String name, String lat, String lng) {
        try {

            // The two options are relabeled as the two map apps that MapUtil checks for below.
            pop_collection.setText("高德地图");
            pop_report.setText("百度地图");
            MapPopupWindow = new PopupWindow(mContext);
            MapPopupWindow.setOutsideTouchable(true);
            //添加菜单列表外按钮的监听事件
            mMenuViewe.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {

                    // The sheet fills the window with a transparent background, so a lift above
                    // the top of pop_layout lands on empty space and closes it on ACTION_UP.
                    // Example: with a pop_layout top of 1400, lifting at y 900 dismisses and
                    // lifting at y 1500 does not. Returning true consumes every touch on the root.
                    int height = mMenuViewe.findViewById(R.id.pop_layout).getTop();
                    int y = (int) event.getY();
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (y < height) {
                            MapPopupWindow.dismiss();
                        }
                    }
                    return true;
                }
            });
            // 取消按钮
            pop_cancel.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    MapPopupWindow.dismiss();
                }
            });
            // 高德地图导航
            pop_collection.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    // If the app is not installed a toast says so instead; the sheet closes in
                    // both cases.
                    if (MapUtil.isGdMapInstalled()) {
                        // The lat and lng strings are parsed only now, on tap. The zeros and null
                        // are passed through as given.
                        MapUtil.openGaoDeNavi(mContext, 0, 0, null, Double.valueOf(lat), Double.valueOf(lng), name);
                    } else {
                        ToastUtil.showShort(mContext, "尚未安装高德地图");
                    }
                    MapPopupWindow.dismiss();
                }
            });
            // 百度地图导航
            pop_report.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {

                    if (MapUtil.isBaiduMapInstalled()) {
                        MapUtil.openBaiDuNavi(mContext, 0, 0, null, Double.valueOf(lat), Double.valueOf(lng), name);
                    } else {
                        ToastUtil.showShort(mContext, "尚未安装百度地图");
                    }
                    MapPopupWindow.dismiss();
                }
            });
            // The window is dimmed before the sheet shows; the dismiss listener undoes it.
            darkenBackground(0.5F);
            MapPopupWindow.setContentView(mMenuViewe);
            MapPopupWindow.setClippingEnabled(false);
            MapPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            // MATCH_PARENT in both directions with clipping off lets the sheet cover the whole
            // window, which the touch handler above depends on to catch taps above the menu.
            MapPopupWindow.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
            MapPopupWindow.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
            MapPopupWindow.setFocusable(true);

            //设置弹出窗体的背景
            MapPopupWindow.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.color.transparent));

            // Restores full opacity however the sheet closes: cancel, an option tap or a tap above
            // the menu.
            MapPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    darkenBackground(1.F);
                }
            });
            // 设置动画
            MapPopupWindow.setAnimationStyle(R.style.take_photo_anim);
            // 设置弹出窗体显示的位置
            MapPopupWindow.showAtLocation((View) mactivity.findViewById(R.id.refreshs), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha 屏幕透明度0.0-1.0 1表示完全不透明
     */
    private void darkenBackground(Float bgAlpha) {
        // Changes the alpha of the whole activity window, so the chat itself fades: 0.5 while the
        // sheet is up and 1.0 after. FLAG_DIM_BEHIND is added on each call.
        WindowManager.LayoutParams lp = mactivity.getWindow().getAttributes();
        lp.alpha = bgAlpha;  //0.0-1.0
        mactivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mactivity.getWindow().setAttributes(lp);
    }


    /**
     * Host callback that receives a text message's content when copy is tapped.
     */
    public interface OnCopyClickListener{
        void onCopyClick(String content);
    }
    public void setmOnCopyClickListener(OnCopyClickListener mOnCopyClickListener) {
        this.mOnCopyClickListener = mOnCopyClickListener;
    }

    /**
     * Closes the latest long-press popup if it is still showing. Any exception is caught, printed
     * and logged.
     */
    public void OndissmissListener(){
        try {
            if (popupWindow != null && popupWindow.isShowing()){
                popupWindow.dismiss();//消失
            }
        }catch (Exception e) {
            e.printStackTrace();
            Log.e("错误日志打印",e.getMessage());
        }
    }
    /**
     * Returns true once two or more minutes have passed since t1, and false before that. cal2 is
     * t1 plus 2 minutes, and Calendar.compareTo returns -1, 0 or 1; only 1, meaning cal2 is still
     * after now, gives false. Example: sent 1 minute ago puts cal2 1 minute ahead, so compareTo
     * gives 1 and the result is false, so recall stays. Sent 3 minutes ago gives -1 and true.
     */
    public static boolean isLongerthanMinute(Date t1) {
        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(t1);
        cal2.add(Calendar.MINUTE,2);
        return cal2.compareTo(cal1) != 1;
    }

}
