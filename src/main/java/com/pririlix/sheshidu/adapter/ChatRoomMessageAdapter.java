/*
 * Binds chat-room message rows for a multi-type list. Item type 1 uses the sent layout and type 2
 * the received one, and within either layout getTypes picks which of the text, image, voice,
 * map-location or notice views is shown. Voice playback state is shared across rows through pos,
 * animationDrawable, mAnimationDrawables and the stored "isPlay"/"playPosition" strings, so a row
 * rebound after scrolling can resume its animation and an EventBus "stopplay" string can stop
 * playback. Long presses open a small popup kept in popupWindow, which OndissmissListener can
 * close from outside. Tapping a location opens a full-screen chooser built from a menu view
 * inflated during binding, which hands the coordinates to MapUtil. Message content packs
 * comma-separated fields: "path,seconds" for voice, "longitude,latitude,name" for maps and a URL
 * list for images.
 */
package com.pririlix.sheshidu.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.icu.text.SimpleDateFormat;
import android.media.MediaPlayer;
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
import com.amap.api.maps2d.model.LatLng;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.Glideutils.GlideUtil;
import com.pririlix.sheshidu.Utils.MapUtil;
import com.pririlix.sheshidu.Utils.PeriTimeUtils;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.activity.OthersHomeActivity;
import com.pririlix.sheshidu.bean.ChatRommBean;
import com.pririlix.sheshidu.chat.emojis.utils.SpanStringUtils;
import com.pririlix.sheshidu.chat.manager.MediaManager;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Rows are ChatRommBean.DataBean.RowsBean items whose getItemType picks the layout registered in
 * the constructor. The adapter also subscribes itself to the default EventBus once its first row
 * is bound.
 */
public class ChatRoomMessageAdapter extends BaseMultiItemQuickAdapter<ChatRommBean.DataBean.RowsBean, BaseViewHolder> implements AMap.OnMapClickListener {

    private OnItemClickListener mOnItemClickListener;
    /**
     * 语音播放动画
     */
    private AnimationDrawable animationDrawable;

    /**
     * Adapter position of the voice row last started by a click, or -1 once playback completes or
     * is stopped. A repeat tap on this position toggles playback instead of restarting it.
     */
    private int pos = -1;

    /**
     * Each distinct voice animation drawable seen by resetAnim; the list only grows, and every
     * start first rewinds and stops all of them.
     */
    private List<AnimationDrawable> mAnimationDrawables;

    private OnMapClickListener mOnMapClickListener;

    /**
     * Five minutes in milliseconds, 300000; showTime returns an empty string for timestamps
     * younger than this.
     */
    private static final int INTERVAL_TIME = 1000 * 60 * 5; // 5分钟
    /**
     * Host activity, used for the screen width, the window dimming and the anchor view of the map
     * chooser.
     */
    private Activity mactivity;
    /*地图选择弹窗*/
    private View mMenuViewe;
    /**
     * pop_collection, pop_report and pop_cancel come from the take_pop menu inflated in convert.
     * Like the menu view, they are replaced on each bind, so initMapPop wires whichever inflation
     * happened last.
     */
    private TextView pop_collection;
    private TextView pop_report;
    private TextView pop_cancel;
    private View view1;
    private View view2;
    private View view3;
    private View view4;
    private View view5;
    /**
     * The long-press popup most recently opened. Each long press replaces the reference, and
     * OndissmissListener closes whichever popup it points to.
     */
    private PopupWindow popupWindow;
    /*复制接口回调*/
    private OnCopyClickListener mOnCopyClickListener;
    /**
     * Full-screen chooser created anew by each initMapPop call; dismissing it restores the window
     * alpha.
     */
    private PopupWindow MapPopupWindow;
    /**
     * Place name of the map row bound last. It is only written during binding, while the map click
     * handler reparses its own item.
     */
    private String cityname;

    /**
     * Registers item type 1 with the sent-message layout and type 2 with the received one. The
     * Activity is kept for window and display access.
     */
    public ChatRoomMessageAdapter(List<ChatRommBean.DataBean.RowsBean> datas, Activity context) {
        super(datas);
        addItemType(1, R.layout.item_chat_send_text);
        addItemType(2, R.layout.item_chat_receive_text);
        mAnimationDrawables = new ArrayList<>();
        mactivity = context;
    }

    /**
     * Runs for each bound row. Listeners set here capture this holder and item, and setting them
     * on every bind replaces those left from the holder's previous row.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final ChatRommBean.DataBean.RowsBean item) {
        if (item == null) {
            return;
        }
        // This switch only covers the avatar and voice wiring, which differ by side. The content
        // switch further down serves both layouts.
        switch (item.getItemType()) {
            case 1:
                //我发的信息 右
                //头像
                Glide.with(mContext).load(SpUtils.getString(mContext,"avatarUrl")).placeholder(R.mipmap.icon_default_imag).dontAnimate().error(R.mipmap.icon_default_imag).into((ImageView) helper.getView(R.id.jmui_avatar_iv));

                // A tap on the voice bubble runs the following steps: store the playing state,
                // start this row's animation, toggle if the same row is tapped again, otherwise
                // release any clip and play this one.
                helper.getView(R.id.chat_item_layout_content).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // Both keys are written before anything else, so a rebind during
                            // playback restores the animation on this row. The same-row stop path
                            // below sets isPlay back to "false" but leaves playPosition as it is.
                            SpUtils.putString(mContext, "isPlay", "true");
                            SpUtils.putString(mContext, "playPosition", helper.getPosition() + "");
                            ImageView iv_voice = helper.getView(R.id.ivAudio);
                            //点击设置语音播放动画
                            iv_voice.setBackgroundResource(R.drawable.audio_animation_right_list);
                            // The background set just above is an animation-list, so getBackground
                            // yields an AnimationDrawable. A fresh drawable is stored in the
                            // shared field on each click.
                            animationDrawable = (AnimationDrawable) iv_voice.getBackground();
                            // resetAnim rewinds and stops every tracked voice animation, including
                            // this one, so only the tapped row animates after start.
                            resetAnim(animationDrawable);
                            animationDrawable.start();

                            // A repeat tap on the row that last started playing toggles playback.
                            // If its item is playing, it stops and returns. Otherwise it falls
                            // through and plays again.
                            if (pos == helper.getPosition()) {
                                //正在播放自己则停止播放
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
                            // The audio source is the substring before the first comma: for
                            // "a.amr,10" that is "a.amr". Content without a comma makes substring
                            // throw, and the catch below prints the error.
                            pos = helper.getPosition();
            /*
             设置正在播放

             播放本条
             外面条目正在播放就释放资源
             播放音频
             播放完成后重置标记
             */
                            item.setPlaying(true);
                            // Releasing before playSound ends whatever clip MediaManager was
                            // playing for another row.
                            MediaManager.release();
                            MediaManager.playSound(item.getContent().substring(0, item.getContent().indexOf(",")), new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    //播放完成则替换成静态图！
                                    animationDrawable.selectDrawable(0);
                                    animationDrawable.stop();
                                    // Clearing pos and the stored position on completion means the
                                    // next tap on the same row starts fresh rather than toggling.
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
                // Rebinding restores the animation on the row stored as playing, for example after
                // it scrolls out and back. The click handler writes playPosition right after
                // setting isPlay to "true", so Integer.valueOf receives a number there.
                if (SpUtils.getString(mContext, "isPlay") != null && SpUtils.getString(mContext, "isPlay").equals("true") && helper.getPosition() == Integer.valueOf(SpUtils.getString(mContext, "playPosition"))) {
                    ImageView imgs = helper.getView(R.id.ivAudio);
                    imgs.setBackgroundResource(R.drawable.audio_animation_right_list);
                    animationDrawable = (AnimationDrawable) imgs.getBackground();
                    resetAnim(animationDrawable);
                    animationDrawable.start();
                }
                break;
            case 2:
                //对方发来的信息 左
                //头像
                Glide.with(mContext).load(Arrays.asList(item.getAvatarUrl().split(",")).get(0)).placeholder(R.mipmap.icon_default_imag).dontAnimate().error(R.mipmap.icon_default_imag).into((ImageView) helper.getView(R.id.jmui_avatar_iv));

                // Same toggle-and-play flow as the sent side, using the left-facing animation
                // list.
                helper.getView(R.id.chat_item_layout_content).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            SpUtils.putString(mContext, "isPlay", "true");
                            SpUtils.putString(mContext, "playPosition", helper.getPosition() + "");
                            ImageView iv_voice = helper.getView(R.id.ivAudio);
                            //点击设置语音播放动画
                            iv_voice.setBackgroundResource(R.drawable.audio_animation_left_list);
                            animationDrawable = (AnimationDrawable) iv_voice.getBackground();
                            resetAnim(animationDrawable);
                            animationDrawable.start();

                            if (pos == helper.getPosition()) {
                                //正在播放自己则停止播放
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
            /*
             设置正在播放

             播放本条
             外面条目正在播放就释放资源
             播放音频
             播放完成后重置标记
             */
                            item.setPlaying(true);
                            MediaManager.release();
                            MediaManager.playSound(item.getContent().substring(0, item.getContent().indexOf(",")), new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    //播放完成则替换成静态图！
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
                // Same rebind restore as the sent side, with the left-facing animation.
                if (SpUtils.getString(mContext, "isPlay") != null && SpUtils.getString(mContext, "isPlay").equals("true") && helper.getPosition() == Integer.valueOf(SpUtils.getString(mContext, "playPosition"))) {
                    ImageView imgs = helper.getView(R.id.ivAudio);
                    imgs.setBackgroundResource(R.drawable.audio_animation_left_list);
                    animationDrawable = (AnimationDrawable) imgs.getBackground();
                    resetAnim(animationDrawable);
                    animationDrawable.start();
                }
                break;
            default:
                break;
        }

        // The chooser menu is inflated anew for every bound row and stored in fields. The map
        // popup therefore uses the view from the latest bind.
        mMenuViewe = ((LayoutInflater) mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.take_pop, null);
        view1 = mMenuViewe.findViewById(R.id.view1);
        view2 = mMenuViewe.findViewById(R.id.view2);
        view3 = mMenuViewe.findViewById(R.id.view3);
        view4 = mMenuViewe.findViewById(R.id.view4);
        pop_collection = (TextView) mMenuViewe.findViewById(R.id.pop_collection);
        pop_report = (TextView) mMenuViewe.findViewById(R.id.pop_report);
        pop_cancel = (TextView) mMenuViewe.findViewById(R.id.pop_cancel);

        mMenuViewe.findViewById(R.id.pop_delel).setVisibility(View.GONE);

        view3.setVisibility(View.GONE);

        // The adapter subscribes itself on the first bind. The isRegistered check keeps later
        // binds from registering again, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {

            EventBus.getDefault().register(this);

        }

        // Avatar taps open OthersHomeActivity with the sender id under "focusUserIds"; this
        // applies to own messages too.
        helper.getView(R.id.jmui_avatar_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, OthersHomeActivity.class);
                intent.putExtra("focusUserIds", item.getSendId());
                mContext.startActivity(intent);
            }
        });

        // Type 6 (recall) and type 7 (announcement change) hide all content views and the avatar,
        // leaving only cehui_tv. The content switch below has no case for these types, so the
        // hidden views stay hidden.
        if (item.getTypes() == 6){
            helper.getView(R.id.cehui_tv).setVisibility(View.VISIBLE);
            helper.getView(R.id.tvimage).setVisibility(View.GONE);
            helper.getView(R.id.tv_content).setVisibility(View.GONE);
            helper.getView(R.id.sendMaplocation).setVisibility(View.GONE);
            helper.getView(R.id.chat_item_layout_content).setVisibility(View.GONE);
            helper.getView(R.id.jmui_avatar_iv).setVisibility(View.GONE);
            // Comparing the stored userId with the sender id picks the wording for one's own
            // recall or the other side's.
            if (SpUtils.getString(mContext,"userId").equals(String.valueOf(item.getSendId()))){
                helper.setText(R.id.cehui_tv,"您已撤回一条消息");
            }else {
                helper.setText(R.id.cehui_tv,"对方撤回了一条消息");
            }
        }else if (item.getTypes() == 7){
            helper.getView(R.id.cehui_tv).setVisibility(View.VISIBLE);
            helper.getView(R.id.tvimage).setVisibility(View.GONE);
            helper.getView(R.id.tv_content).setVisibility(View.GONE);
            helper.getView(R.id.sendMaplocation).setVisibility(View.GONE);
            helper.getView(R.id.chat_item_layout_content).setVisibility(View.GONE);
            helper.getView(R.id.jmui_avatar_iv).setVisibility(View.GONE);

            if (SpUtils.getString(mContext,"userId").equals(String.valueOf(item.getSendId()))){
                helper.setText(R.id.cehui_tv,"群主修改公告内容");
            }else {
                helper.setText(R.id.cehui_tv,"群主修改公告内容");
            }
        }

        // When the row's isShowText flag is set, sendTime in yyyy-MM-dd HH:mm:ss is parsed and
        // shown through PeriTimeUtils.getNewChatTime.
        if (item.isShowText())
        {//是否显示时间

            try {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = simpleDateFormat.parse(item.getSendTime());
                helper.getView(R.id.time_tv).setVisibility(View.VISIBLE);
                // getNewChatTime receives epoch milliseconds from the parsed date.
                String chatTime = PeriTimeUtils.getNewChatTime(date.getTime());
                helper.setText(R.id.time_tv, chatTime);

            } catch (ParseException e) {
                // If parsing fails, the time label keeps the visibility and text left from the
                // recycled view.
                e.printStackTrace();
            }

        } else {
            helper.getView(R.id.time_tv).setVisibility(View.GONE);
        }

        // Each case shows its own views and hides the others, because the holder may be recycled
        // from a row of another type.
        switch (item.getTypes()) {
            case 0:
                //文本
                if (!item.getContent().isEmpty()){

                    // Bubble width is capped at 60% of the screen width, rounded; on a 1080 px
                    // screen that is 648 px. An empty text skips this whole block.
                    int widthi = mactivity.getWindowManager().getDefaultDisplay().getWidth();

                    long width  = Math.round(widthi * 0.6);//气泡最大宽度为屏幕宽度的60%

                    Log.e("气泡最大宽度：",width + "--屏幕宽度：" + widthi);

                    final TextView view = (TextView) helper.getView(R.id.tv_content);

                    view.setMaxWidth((int)width);

                    // The avatar is shown again because recall and notice rows hide it on a holder
                    // that may be reused here.
                    helper.getView(R.id.jmui_avatar_iv).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_content).setVisibility(View.VISIBLE);
                    helper.getView(R.id.sendMaplocation).setVisibility(View.GONE);
                    helper.getView(R.id.tvimage).setVisibility(View.GONE);
                    helper.getView(R.id.cehui_tv).setVisibility(View.GONE);
                    helper.getView(R.id.chat_item_layout_content).setVisibility(View.GONE);
                    view.setText(SpanStringUtils.getEmojiContent(mContext, view,1, item.getContent()));

                    helper.getView(R.id.tv_content).getViewTreeObserver()
                            .addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                                @Override
                                public boolean onPreDraw() {
                                    final TextView view = helper.getView(R.id.tv_content);

                                    // The listener fires once before the next draw, after the text
                                    // is laid out. Removing it first keeps it from running on
                                    // every frame.
                                    view.getViewTreeObserver().removeOnPreDrawListener(this);
                                    // Text of up to 6 characters is centred, and longer text is
                                    // left-aligned: "hello" (5) centres, "hello world" (11) does
                                    // not. Returning false cancels this frame, so the next frame
                                    // draws with the chosen gravity.
                                    if (view.getText().length() <= 6 ){
                                        view.setGravity(Gravity.CENTER);
                                    }else {
                                        view.setGravity(Gravity.LEFT);
                                    }

                                    return false;
                                }
                            });

                    // userimage gets fresh wrap-content params for each type: centred vertically
                    // for text and voice, no gravity for images and maps.
                    LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                    param.gravity = Gravity.CENTER_VERTICAL;

                    LinearLayout yprint = helper.getView(R.id.userimage);

                    yprint.setLayoutParams(param);
                }
                break;
            case 1:
                //图片
                helper.getView(R.id.tvimage).setVisibility(View.VISIBLE);
                helper.getView(R.id.jmui_avatar_iv).setVisibility(View.VISIBLE);
                helper.getView(R.id.cehui_tv).setVisibility(View.GONE);
                helper.getView(R.id.tv_content).setVisibility(View.GONE);
                helper.getView(R.id.sendMaplocation).setVisibility(View.GONE);
                helper.getView(R.id.chat_item_layout_content).setVisibility(View.GONE);

                // show 0 gives a tap-to-preview image only, while show 1 also adds the long-press
                // popup. Both display the first comma-separated URL with corner radius 25 and
                // FitCenter.
                if (item.getShow() == 0){
                    // Content is a comma-separated URL list. The preview opens the whole list
                    // starting at index 0.
                    final List<String> imageOss = Arrays.asList(item.getContent().split(","));
                    ImageView img = ((ImageView) helper.getView(R.id.tvimage));
                    GlideUtil.loadRoundPicture(imageOss.get(0),img, 25, new FitCenter());
                    img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            ImagePreview
                                    .getInstance()
                                    .setContext(mContext)
                                    // 设置从第几张开始看（索引从0开始）
                                    .setIndex(0)
                                    .setImageList(new ArrayList<String>(imageOss))
                                    // 不显示关闭按钮
                                    .setShowCloseButton(false)
                                    // 开启缩小关闭
                                    .setEnableDragClose(true)
                                    // 开启上下拉关闭
                                    .setEnableUpDragClose(true)
                                    //下载
                                    .setDownIconResId(R.drawable.big_downlow)

                                    // 开启预览
                                    .start();

                        }
                    });
                }else if (item.getShow() == 1){
                    final List<String> imageOss = Arrays.asList(item.getContent().split(","));
                    ImageView img = ((ImageView) helper.getView(R.id.tvimage));
                    GlideUtil.loadRoundPicture(imageOss.get(0),img, 25, new FitCenter());
                    img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            ImagePreview
                                    .getInstance()
                                    .setContext(mContext)
                                    // 设置从第几张开始看（索引从0开始）
                                    .setIndex(0)
                                    .setImageList(new ArrayList<String>(imageOss))
                                    // 不显示关闭按钮
                                    .setShowCloseButton(false)
                                    // 开启缩小关闭
                                    .setEnableDragClose(true)
                                    // 开启上下拉关闭
                                    .setEnableUpDragClose(true)
                                    //下载
                                    .setDownIconResId(R.drawable.big_downlow)

                                    // 开启预览
                                    .start();
                        }
                    });

                    img.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(final View v) {
                            try {
                                // A new popup layout is inflated for each long press, and the copy
                                // entry is hidden for images.
                                View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_chatcopy, null);
                                LinearLayout indirectPaymentPopRe = contentView.findViewById(R.id.copyll);

                                TextView pop_copy_chat =contentView.findViewById(R.id.pop_copy_chat);
                                TextView pop_delete_chat =contentView.findViewById(R.id.pop_delete_chat);
                                TextView pop_cehui_chat =contentView.findViewById(R.id.pop_cehui_chat);

                                pop_copy_chat.setVisibility(View.GONE);

                                // Recall is offered only on the user's own messages. The time
                                // check below removes it again once two minutes have passed since
                                // sendTime.
                                if (SpUtils.getString(mContext,"userId").equals(String.valueOf(item.getSendId()))){
                                    pop_cehui_chat.setVisibility(View.VISIBLE);
                                }else {
                                    pop_cehui_chat.setVisibility(View.GONE);
                                }

                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                Date date = simpleDateFormat.parse(item.getSendTime());
                                // isLongerthanMinute is true once sendTime plus two minutes is no
                                // longer after now. A ParseException here skips the popup
                                // entirely.
                                if (isLongerthanMinute(date)){
                                    pop_cehui_chat.setVisibility(View.GONE);
                                }
                                // 8 is the value of View.GONE, so this matches when both the copy
                                // and recall entries are hidden, and then the container background
                                // is swapped.
                                if (String.valueOf(pop_cehui_chat.getVisibility()).equals("8") && String.valueOf(pop_copy_chat.getVisibility()).equals("8")){
                                    indirectPaymentPopRe.setBackground(mContext.getDrawable(R.mipmap.coptysbg));
                                }

                                // The last argument makes the popup focusable. Setting a
                                // background drawable lets touches outside it dismiss it.
                                popupWindow = new PopupWindow(contentView,
                                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

                                popupWindow.setBackgroundDrawable(new BitmapDrawable());

                                // measure(0,0) passes an unspecified size spec, so the popup's
                                // natural size is known before it is shown.
                                contentView.measure(0,0);
                                int with = contentView.getMeasuredWidth();
                                int height = contentView.getMeasuredHeight();
                                int[] location = new int[2];
                                v.getLocationOnScreen(location);

                                // Centres the popup horizontally over the view with its bottom
                                // edge at the view's top. For example, a view at x=100, y=500, 200
                                // px wide, with a 120x60 popup gives x = 100 + 100 - 60 = 140 and
                                // y = 500 - 60 = 440.
                                popupWindow.showAtLocation(v, Gravity.NO_GRAVITY,
                                        (location[0] + v.getWidth() / 2) - with / 2, location[1]-height );

                            }catch (ParseException e){
                                e.printStackTrace();
                            }
                            // Returning true consumes the long press, so the view's click
                            // handling does not run on release.
                            return true;
                        }
                    });
                }

                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                param.gravity = Gravity.NO_GRAVITY;

                LinearLayout yprints = helper.getView(R.id.userimage);

                yprints.setLayoutParams(param);

                break;
            case 2:
                //音频
                final TextView yprintimg = (TextView) helper.getView(R.id.tvDuration);

                int widthi = mactivity.getWindowManager().getDefaultDisplay().getWidth();

                // Voice bubble max width is 80% of the screen width; on 1080 px that is 864 px.
                long width  = Math.round(widthi * 0.8);//最大宽度为屏幕宽度的80%
                // Voice rows show chat_item_layout_content, the tap target wired in the first
                // switch.
                helper.getView(R.id.chat_item_layout_content).setVisibility(View.VISIBLE);
                helper.getView(R.id.jmui_avatar_iv).setVisibility(View.VISIBLE);
                helper.getView(R.id.cehui_tv).setVisibility(View.GONE);
                helper.getView(R.id.sendMaplocation).setVisibility(View.GONE);
                helper.getView(R.id.tv_content).setVisibility(View.GONE);
                helper.getView(R.id.tvimage).setVisibility(View.GONE);

                String stringsx = item.getContent();
                // seconds is everything after the first comma, the clip length in seconds, and it must
                // be an integer. For "a.amr,10" the width is 10*8 + 100 = 180 px.
                String seconds = stringsx.substring(stringsx.substring(0,stringsx.indexOf(",")).length() + 1,stringsx.length());

                yprintimg.setMaxWidth((int)width);

                yprintimg.setWidth((Integer.valueOf(seconds) * 8) + 100);
                // The label shows the seconds followed by two apostrophes, for example 10''.
                helper.setText(R.id.tvDuration,seconds + "''");

                LinearLayout.LayoutParams param1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                param1.gravity = Gravity.CENTER_VERTICAL;

                LinearLayout yprint1 = helper.getView(R.id.userimage);

                yprint1.setLayoutParams(param1);
                break;
            case 3:
                break;
            case 4:
                //地图
                helper.getView(R.id.sendMaplocation).setVisibility(View.VISIBLE);
                helper.getView(R.id.jmui_avatar_iv).setVisibility(View.VISIBLE);
                helper.getView(R.id.cehui_tv).setVisibility(View.GONE);
                helper.getView(R.id.tvimage).setVisibility(View.GONE);
                helper.getView(R.id.tv_content).setVisibility(View.GONE);
                helper.getView(R.id.chat_item_layout_content).setVisibility(View.GONE);

                // 内容格式：经度,纬度,地名
                String string = item.getContent();
                // Fields are split at the first two commas. For "116.4,39.9,Some Place", longitude
                // is "116.4", latitude is "39.9" and the name is the remainder, which may itself
                // contain commas.
                String longitude = string.substring(0, string.indexOf(","));
                String rest = string.substring(string.substring(0, string.indexOf(",")).length() + 1, string.length());
                String latitude = rest.substring(0, rest.indexOf(","));
                cityname = rest.substring(rest.substring(0, rest.indexOf(",")).length() + 1, rest.length());
                // Requests a 400x200 static map image at zoom 15 with a marker at
                // longitude,latitude. A load failure shows default_img_failed.
                String mapUrl = "https://restapi.amap.com/v3/staticmap?markers=-1,https://static.example/static/images/map/dw.png,0:"
                        + longitude + "," + latitude
                        + "&zoom=15&size=400*200&key=YOUR_AMAP_KEY";

                helper.setText(R.id.location_name, cityname);
                Glide.with(mContext).load(mapUrl)
                        .error(R.mipmap.default_img_failed)
                        .into((ImageView) helper.getView(R.id.mapView_img));


                LinearLayout.LayoutParams param2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                param2.gravity = Gravity.NO_GRAVITY;

                LinearLayout yprints2 = helper.getView(R.id.userimage);

                yprints2.setLayoutParams(param2);
                break;
            default:
                break;
        }
        // The name label shows the sender's nickName, as the group's message list gives it.
        helper.setText(R.id.username,item.getNickName());
        //复制
        helper.getView(R.id.tv_content).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // A long press on the text opens a one-entry popup. Its pop_delete_chat entry is
                // relabelled as copy and passes the full content to mOnCopyClickListener.
                try {

                    View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_chatcopy, null);
                    LinearLayout indirectPaymentPopRe = contentView.findViewById(R.id.copyll);

                    TextView pop_copy_chat = contentView.findViewById(R.id.pop_copy_chat);
                    TextView pop_delete_chat = contentView.findViewById(R.id.pop_delete_chat);
                    TextView pop_cehui_chat = contentView.findViewById(R.id.pop_cehui_chat);


                    // The container background is swapped for the single-entry layout.
                    indirectPaymentPopRe.setBackground(mContext.getDrawable(R.mipmap.coptysbg));

                    pop_delete_chat.setText("复制");
                    pop_delete_chat.setVisibility(View.VISIBLE);
                    pop_copy_chat.setVisibility(View.GONE);

                    pop_cehui_chat.setVisibility(View.GONE);

                    popupWindow = new PopupWindow(contentView,
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

                    popupWindow.setBackgroundDrawable(new BitmapDrawable());

                    contentView.measure(0,0);
                    int with = contentView.getMeasuredWidth();
                    int height = contentView.getMeasuredHeight();
                    int[] location = new int[2];
                    view.getLocationOnScreen(location);

                    pop_delete_chat.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // setmOnCopyClickListener must have been called before a copy tap
                            // reaches this line, because the surrounding try does not cover this
                            // click.
                            mOnCopyClickListener.onCopyClick(item.getContent());
                            popupWindow.dismiss();
                        }
                    });

                    popupWindow.showAtLocation(view, Gravity.NO_GRAVITY,
                            (location[0] + view.getWidth() / 2) - with / 2, location[1]-height );

                }catch (Exception e){
                    e.printStackTrace();
                }
                return false;
            }
        });

        helper.getView(R.id.sendMaplocation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap reparses this row's own content with the same longitude,latitude,name
                // split used in binding, so it does not depend on the cityname field.
                String string = item.getContent();
                String lng = string.substring(0, string.indexOf(","));
                String rest = string.substring(string.substring(0, string.indexOf(",")).length() + 1, string.length());
                String lat = rest.substring(0, rest.indexOf(","));
                String name = rest.substring(rest.substring(0, rest.indexOf(",")).length() + 1, rest.length());

                // initMapPop takes latitude before longitude.
                initMapPop(name,lat,lng);
            }
        });

    }

    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public void setmOnMapClickListener(OnMapClickListener mOnMapClickListener) {
        this.mOnMapClickListener = mOnMapClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(long id);
    }

    public interface OnMapClickListener {
        void onItemClick(String t, String logo, String LocationDetailsBean, int pos);
    }

    /**
     * 5分钟以内返回空字符串
     */
    public static String showTime(long dateTime) {
        // Returns "" when dateTime is less than five minutes before now, including future times
        // where gap is negative. With now = 1,000,000 ms and dateTime = 600,000, gap is 400,000,
        // which is at least 300,000, so the formatted date is returned.
        String timeStr = "";

        // 当前的时间戳
        long now = System.currentTimeMillis();
        long gap = now - dateTime;// 两个时间戳的差值

        if (gap < INTERVAL_TIME) {

            timeStr = "";
        } else {
            try {
                // A formatting failure is printed and leaves the empty string as the result.
                timeStr = stampToTime(dateTime);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return timeStr;
    }

    /**
     * 日期转换成时间戳
     *
     * @param time yyyy-MM-dd HH:mm:ss 格式的日期
     * @return
     * @throws Exception
     */
    public static long dateToStamp(String time) throws Exception{
        // Parses in the default time zone. A malformed string throws ParseException to the caller.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = simpleDateFormat.parse(time);
        return date.getTime();
    }

    /**
     * 时间戳转换成日期
     * @param timeStamp 毫秒时间戳
     * @return
     * @throws Exception
     */
    public static String stampToTime(long timeStamp) throws Exception {
        // Formats in the default time zone; it reverses dateToStamp to the second.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(timeStamp);
        return simpleDateFormat.format(date);

    }

    /**
     * Adds the drawable if it is new, then rewinds every tracked drawable to frame 0 and stops it.
     * Callers start the one they want afterwards.
     */
    private void resetAnim(AnimationDrawable animationDrawable) {
        if (!mAnimationDrawables.contains(animationDrawable)) mAnimationDrawables.add(animationDrawable);
        for (AnimationDrawable anim : mAnimationDrawables) {
            anim.selectDrawable(0);
            anim.stop();
        }
    }

    /**
     * Receives any String posted to the default EventBus, on the main thread. Only "stopplay"
     * acts, and only after some voice animation has been set, since animationDrawable starts as
     * null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageplay(String  localVideoCapture) {
        try {
            if (localVideoCapture.equals("stopplay")){
                //停止播放则替换成静态图！
                if (animationDrawable != null){
                    animationDrawable.selectDrawable(0);
                    animationDrawable.stop();
                    // Pause then release ends the current clip. Clearing pos and the stored flags
                    // keeps later rebinds from restarting an animation.
                    MediaManager.pause();
                    MediaManager.release();
                    pos = -1;
                    SpUtils.putString(mContext, "isPlay", "false");
                    SpUtils.putString(mContext, "playPosition", "-1");
                    // Clears the playing flag on every row, so no row stays marked as playing.
                    for (ChatRommBean.DataBean.RowsBean row : getData()) {
                        row.setPlaying(false);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wraps the take_pop view from the latest bind in a new full-screen popup. Both options pass
     * lat and lng as the destination and name as its label, with 0.0 start coordinates and a null
     * start name.
     */
    private void initMapPop(String name,String lat,String lng) {
        try {
            pop_collection.setText("高德地图");
            pop_report.setText("百度地图");

            MapPopupWindow = new PopupWindow(mContext);
            MapPopupWindow.setOutsideTouchable(true);

            // A tap on the area above pop_layout, where y is less than its top, closes the chooser
            // on finger up. The listener returns true, so every touch on the root is consumed.
            mMenuViewe.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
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
            //取消
            pop_cancel.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {

                    MapPopupWindow.dismiss();

                }

            });

            //高德地图
            pop_collection.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If the app is not installed, a short toast is shown instead; the chooser
                    // closes either way.
                    if (MapUtil.isGdMapInstalled()) {
                        MapUtil.openGaoDeNavi(mContext, 0.0, 0.0, null, Double.valueOf(lat),
                                Double.valueOf(lng), name);
                    } else {
                        ToastUtil.showShort(mContext, "尚未安装高德地图");
                    }
                    MapPopupWindow.dismiss();
                }
            });
            //百度地图

            pop_report.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same check, navigation call, toast and dismiss as the option above, for the
                    // other map app.
                    if (MapUtil.isBaiduMapInstalled()) {
                        MapUtil.openBaiDuNavi(mContext, 0.0, 0.0, null, Double.valueOf(lat),
                                Double.valueOf(lng), name);
                    } else {
                        ToastUtil.showShort(mContext, "尚未安装百度地图");
                    }

                    MapPopupWindow.dismiss();
                }
            });

            // Dims the activity window to half opacity; the dismiss listener below restores it to
            // 1.
            darkenBackground(0.5f);

            MapPopupWindow.setContentView(mMenuViewe);

            MapPopupWindow.setClippingEnabled(false);

            MapPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

            // Match-parent size with clipping disabled lets the popup cover the whole window.
            MapPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

            MapPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

            MapPopupWindow.setFocusable(true);

            Drawable drawable = ContextCompat.getDrawable(mContext, R.color.transparent);

            MapPopupWindow.setBackgroundDrawable(drawable);

            MapPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {

                    darkenBackground(1f);

                }
            });

            MapPopupWindow.setAnimationStyle(R.style.take_photo_anim);
            // The activity must contain a view with id refreshs to anchor the popup, which slides
            // in at the bottom centre using take_photo_anim.
            MapPopupWindow.showAtLocation((View) mactivity.findViewById(R.id.refreshs),
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * pop渐变
     */
    private void darkenBackground(Float bgcolor) {
        // Changes the alpha of the whole activity window and adds FLAG_DIM_BEHIND: 0.5f makes the
        // window half transparent, and 1f restores it.
        WindowManager.LayoutParams lp = mactivity.getWindow().getAttributes();
        lp.alpha = bgcolor;
        mactivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mactivity.getWindow().setAttributes(lp);
    }

    @Override
    public void onMapClick(LatLng latLng) {

    }


    public void setmOnCopyClickListener(OnCopyClickListener listener) {
        this.mOnCopyClickListener = listener;
    }

    /**
     * Receives the full content string of a long-pressed text row when its copy entry is tapped.
     */
    public interface OnCopyClickListener {
        void onCopyClick(String copy);
    }

    /**
     * Closes the last long-press popup if it is showing; a null or already hidden popup is left
     * alone.
     */
    public void OndissmissListener() {
        try {
            if (popupWindow != null && popupWindow.isShowing()){
                popupWindow.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("错误日志打印",e.getMessage());
        }
    }

    /**
     * The threshold is two minutes. The method returns false while pendDate plus 2 minutes is
     * later than now, and true from that instant on. For a message sent at 12:00:00, now =
     * 12:01:30 gives false and now = 12:02:00 gives true.
     */
    public static boolean isLongerthanMinute(Date pendDate){

        //初始化计划执行时间
        Calendar pend = Calendar.getInstance();
        //初始化当前时间
        Calendar now = Calendar.getInstance();
        //设置计算对象为当前计划结束日期
        pend.setTime(pendDate);
        //设置计算对象为原来的时间以后的2分钟
        pend.add(Calendar.MINUTE, 2);


        //返回比较结果
        int i = pend.compareTo(now);
        // Calendar.compareTo returns 1 only when pend is later than now; equal times fall through
        // to true.
        if (i ==1)
            return false;
        return true;
    }
}
