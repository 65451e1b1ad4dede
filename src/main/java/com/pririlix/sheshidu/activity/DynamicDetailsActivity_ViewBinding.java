/*
 * Binds the detail screen's layout views to fields on DynamicDetailsActivity, wires twelve of them
 * to its onViewClicked method, and undoes both on unbind. The constructor looks up each view by
 * resource id under a root view and casts it to the field's declared type. For each clickable view
 * it also keeps the view in a private field of this class. unbind clears the activity's fields and
 * removes each listener through those stored views, so it depends on the constructor having run
 * and may only run once.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.NineGridImage.ninegrild.NineGridView;
import com.pririlix.sheshidu.Utils.SearchUtils.TagFlowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Holds the bound activity and each view that got a listener; the activity reference doubles as
 * the flag that tells unbind whether it already ran.
 */
public class DynamicDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and reset to null in unbind; a null value means the bindings were
   * already cleared.
   */
  private DynamicDetailsActivity target;

  /**
   * Each ...Clickable field keeps a view that received a listener so unbind can detach it later;
   * likesLayoutClickable is the only handle on the likes_layout view, because the activity has no
   * field for it.
   */
  private View baseBackClickable;
  private View reportClickable;
  private View dynamicImgheadClickable;
  private View dynamicFollowClickable;
  private View dynamicCircleFollowClickable;
  private View dynamicHotClickable;
  private View dynamicFollowSClickable;
  private View dynamicCircleFollowsClickable;
  private View btnSendClickable;
  private View deleteClickable;
  private View dynamicHot1Clickable;
  private View likesLayoutClickable;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set or
   * every required lookup below fails.
   */
  public DynamicDetailsActivity_ViewBinding(DynamicDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is absent under source or the view is not of the requested class,
   * quoting the description string in the message, so a layout that drifts from these fields fails
   * at bind time rather than later through a null field.
   */
  public DynamicDetailsActivity_ViewBinding(final DynamicDetailsActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, so the listener goes onto the
    // same instance that was just found and cast.
    View view;
    view = Utils.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onViewClicked'");
    target.baseBack = Utils.castView(view, R.id.base_back, "field 'baseBack'", FrameLayout.class);
    baseBackClickable = view;
    // The debouncing listener drops a click that arrives before the main thread has been posted to
    // again after the previous one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All twelve listeners forward to the same onViewClicked and pass the tapped view, so the
        // activity must tell the sources apart from that argument.
        target.onViewClicked(p0);
      }
    });
    // Views without a listener are found and cast in one call, with the same failure on a missing
    // id or wrong class.
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.report, "field 'report' and method 'onViewClicked'");
    target.report = Utils.castView(view, R.id.report, "field 'report'", ImageView.class);
    reportClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.baserightLayout = Utils.findRequiredViewAsType(source, R.id.baseright_layout, "field 'baserightLayout'", FrameLayout.class);
    target.includeId = Utils.findRequiredViewAsType(source, R.id.include_id, "field 'includeId'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.dynamic_imghead, "field 'dynamicImghead' and method 'onViewClicked'");
    // dynamic_imghead is cast to CircleImageView, so the layout has to declare that view class at
    // this id.
    target.dynamicImghead = Utils.castView(view, R.id.dynamic_imghead, "field 'dynamicImghead'", CircleImageView.class);
    dynamicImgheadClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dynamicHeadname = Utils.findRequiredViewAsType(source, R.id.dynamic_headname, "field 'dynamicHeadname'", TextView.class);
    target.dynamicTime = Utils.findRequiredViewAsType(source, R.id.dynamic_time, "field 'dynamicTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dynamic_follow, "field 'dynamicFollow' and method 'onViewClicked'");
    target.dynamicFollow = Utils.castView(view, R.id.dynamic_follow, "field 'dynamicFollow'", TextView.class);
    dynamicFollowClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dynamicContexts = Utils.findRequiredViewAsType(source, R.id.dynamic_contexts, "field 'dynamicContexts'", TextView.class);
    target.dynamicCircleImag = Utils.findRequiredViewAsType(source, R.id.dynamic_circle_imag, "field 'dynamicCircleImag'", ImageView.class);
    target.dynamicCircleName = Utils.findRequiredViewAsType(source, R.id.dynamic_circle_name, "field 'dynamicCircleName'", TextView.class);
    target.dynamicCircleTime = Utils.findRequiredViewAsType(source, R.id.dynamic_circle_time, "field 'dynamicCircleTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dynamic_circle_follow, "field 'dynamicCircleFollow' and method 'onViewClicked'");
    target.dynamicCircleFollow = Utils.castView(view, R.id.dynamic_circle_follow, "field 'dynamicCircleFollow'", TextView.class);
    dynamicCircleFollowClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dynamicAll = Utils.findRequiredViewAsType(source, R.id.dynamic_all, "field 'dynamicAll'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dynamic_hot, "field 'dynamicHot' and method 'onViewClicked'");
    target.dynamicHot = Utils.castView(view, R.id.dynamic_hot, "field 'dynamicHot'", TextView.class);
    dynamicHotClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.detailPageAboveContainer = Utils.findRequiredViewAsType(source, R.id.detail_page_above_container, "field 'detailPageAboveContainer'", LinearLayout.class);
    target.dynamicCommetRecycle = Utils.findRequiredViewAsType(source, R.id.dynamic_commet_recycle, "field 'dynamicCommetRecycle'", RecyclerView.class);
    target.dynamicLayout = Utils.findRequiredViewAsType(source, R.id.dynamic_layout, "field 'dynamicLayout'", LinearLayout.class);
    target.dynamicCommet = Utils.findRequiredViewAsType(source, R.id.dynamic_commet, "field 'dynamicCommet'", EditText.class);
    target.like = Utils.findRequiredViewAsType(source, R.id.like, "field 'like'", ImageView.class);
    target.likeSum = Utils.findRequiredViewAsType(source, R.id.like_sum, "field 'likeSum'", TextView.class);
    target.commetShoucang = Utils.findRequiredViewAsType(source, R.id.commet_shoucang, "field 'commetShoucang'", ImageView.class);
    target.commetFenxiang = Utils.findRequiredViewAsType(source, R.id.commet_fenxiang, "field 'commetFenxiang'", ImageView.class);
    // ninegrid, fl_tfl, smart and banner use the app's own or third-party view classes, and the
    // cast fails if the layout places a different class at those ids.
    target.ninegrid = Utils.findRequiredViewAsType(source, R.id.ninegrid, "field 'ninegrid'", NineGridView.class);
    view = Utils.findRequiredView(source, R.id.dynamic_follow_s, "field 'dynamicFollowS' and method 'onViewClicked'");
    target.dynamicFollowS = Utils.castView(view, R.id.dynamic_follow_s, "field 'dynamicFollowS'", TextView.class);
    dynamicFollowSClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPing = Utils.findRequiredViewAsType(source, R.id.ll_ping, "field 'llPing'", LinearLayout.class);
    // keyboardLayout is filled from the view whose id is refreshs rather than an id named after
    // the field, so renaming either side means updating this line too.
    target.keyboardLayout = Utils.findRequiredViewAsType(source, R.id.refreshs, "field 'keyboardLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.dynamic_circle_follows, "field 'dynamicCircleFollows' and method 'onViewClicked'");
    target.dynamicCircleFollows = Utils.castView(view, R.id.dynamic_circle_follows, "field 'dynamicCircleFollows'", TextView.class);
    dynamicCircleFollowsClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ninegridLayout = Utils.findRequiredViewAsType(source, R.id.ninegrid_layout, "field 'ninegridLayout'", LinearLayout.class);
    target.videoimg = Utils.findRequiredViewAsType(source, R.id.videoimg, "field 'videoimg'", ImageView.class);
    target.playerbutton = Utils.findRequiredViewAsType(source, R.id.playerbutton, "field 'playerbutton'", ImageView.class);
    target.homeVidoDynamiclayout = Utils.findRequiredViewAsType(source, R.id.home_vido_dynamiclayout, "field 'homeVidoDynamiclayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", TextView.class);
    btnSendClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.notlike = Utils.findRequiredViewAsType(source, R.id.notlike, "field 'notlike'", ImageView.class);
    target.commetNotshoucang = Utils.findRequiredViewAsType(source, R.id.commet_notshoucang, "field 'commetNotshoucang'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onViewClicked'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", TextView.class);
    deleteClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.likeLl = Utils.findRequiredViewAsType(source, R.id.like_ll, "field 'likeLl'", LinearLayout.class);
    target.netScrollow = Utils.findRequiredViewAsType(source, R.id.netScrollow, "field 'netScrollow'", NestedScrollView.class);
    target.errorLl = Utils.findRequiredViewAsType(source, R.id.error_ll, "field 'errorLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.dynamic_hot1, "field 'dynamicHot1' and method 'onViewClicked'");
    target.dynamicHot1 = Utils.castView(view, R.id.dynamic_hot1, "field 'dynamicHot1'", TextView.class);
    dynamicHot1Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nullLinear = Utils.findRequiredViewAsType(source, R.id.null_linear, "field 'nullLinear'", LinearLayout.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.hotLl = Utils.findRequiredViewAsType(source, R.id.hot_ll, "field 'hotLl'", LinearLayout.class);
    target.comentSum = Utils.findRequiredViewAsType(source, R.id.coment_sum, "field 'comentSum'", TextView.class);
    target.commetll = Utils.findRequiredViewAsType(source, R.id.commetll, "field 'commetll'", LinearLayout.class);
    target.locationTv = Utils.findRequiredViewAsType(source, R.id.location_tv, "field 'locationTv'", TextView.class);
    target.distanceTv = Utils.findRequiredViewAsType(source, R.id.distance_tv, "field 'distanceTv'", TextView.class);
    target.locationsLl = Utils.findRequiredViewAsType(source, R.id.locations_ll, "field 'locationsLl'", LinearLayout.class);
    target.commetFenxiangtv = Utils.findRequiredViewAsType(source, R.id.commet_fenxiangtv, "field 'commetFenxiangtv'", TextView.class);
    target.fl_tfl = Utils.findRequiredViewAsType(source, R.id.fl_tfl, "field 'fl_tfl'", TagFlowLayout.class);
    target.reshImg = Utils.findRequiredViewAsType(source, R.id.resh_img, "field 'reshImg'", ImageView.class);
    // likes_layout is wired for clicks only, so its description names just the method and the view
    // is kept solely in likesLayoutClickable.
    view = Utils.findRequiredView(source, R.id.likes_layout, "method 'onViewClicked'");
    likesLayoutClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must run after the constructor and only once; a second call throws because target is already
   * null.
   */
  @Override
  public void unbind() {
    DynamicDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else so that any later call sees the cleared state; the
    // rest of the method works through the local copy.
    this.target = null;

    // Dropping every view reference means the activity no longer holds its view hierarchy through
    // these fields, and any use of them after this point reads null.
    target.baseBack = null;
    target.baseTitle = null;
    target.report = null;
    target.baserightLayout = null;
    target.includeId = null;
    target.dynamicImghead = null;
    target.dynamicHeadname = null;
    target.dynamicTime = null;
    target.dynamicFollow = null;
    target.dynamicContexts = null;
    target.dynamicCircleImag = null;
    target.dynamicCircleName = null;
    target.dynamicCircleTime = null;
    target.dynamicCircleFollow = null;
    target.dynamicAll = null;
    target.dynamicHot = null;
    target.detailPageAboveContainer = null;
    target.dynamicCommetRecycle = null;
    target.dynamicLayout = null;
    target.dynamicCommet = null;
    target.like = null;
    target.likeSum = null;
    target.commetShoucang = null;
    target.commetFenxiang = null;
    target.ninegrid = null;
    target.dynamicFollowS = null;
    target.llPing = null;
    target.keyboardLayout = null;
    target.dynamicCircleFollows = null;
    target.ninegridLayout = null;
    target.videoimg = null;
    target.playerbutton = null;
    target.homeVidoDynamiclayout = null;
    target.btnSend = null;
    target.notlike = null;
    target.commetNotshoucang = null;
    target.delete = null;
    target.likeLl = null;
    target.netScrollow = null;
    target.errorLl = null;
    target.dynamicHot1 = null;
    target.nullLinear = null;
    target.smart = null;
    target.banner = null;
    target.hotLl = null;
    target.comentSum = null;
    target.commetll = null;
    target.locationTv = null;
    target.distanceTv = null;
    target.locationsLl = null;
    target.commetFenxiangtv = null;
    target.fl_tfl = null;
    target.reshImg = null;

    // Listeners are removed through the stored views because each anonymous listener holds the
    // activity; each stored view is then nulled so this binding keeps no reference either.
    baseBackClickable.setOnClickListener(null);
    baseBackClickable = null;
    reportClickable.setOnClickListener(null);
    reportClickable = null;
    dynamicImgheadClickable.setOnClickListener(null);
    dynamicImgheadClickable = null;
    dynamicFollowClickable.setOnClickListener(null);
    dynamicFollowClickable = null;
    dynamicCircleFollowClickable.setOnClickListener(null);
    dynamicCircleFollowClickable = null;
    dynamicHotClickable.setOnClickListener(null);
    dynamicHotClickable = null;
    dynamicFollowSClickable.setOnClickListener(null);
    dynamicFollowSClickable = null;
    dynamicCircleFollowsClickable.setOnClickListener(null);
    dynamicCircleFollowsClickable = null;
    btnSendClickable.setOnClickListener(null);
    btnSendClickable = null;
    deleteClickable.setOnClickListener(null);
    deleteClickable = null;
    dynamicHot1Clickable.setOnClickListener(null);
    dynamicHot1Clickable = null;
    likesLayoutClickable.setOnClickListener(null);
    likesLayoutClickable = null;
  }
}
