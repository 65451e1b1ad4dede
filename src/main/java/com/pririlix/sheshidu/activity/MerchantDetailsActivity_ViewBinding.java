/*
 * Binds a MerchantDetailsActivity to its layout with Butter Knife. Display-only views, such as the
 * title, banner, text fields and the two RecyclerViews, are cast straight into the activity's
 * fields. Clickable views also get a debounced listener that calls the activity's onViewClicked.
 * This object keeps the clickable views so unbind can remove their listeners, and unbind clears
 * both groups in turn.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;
import com.youth.banner.Banner;

public class MerchantDetailsActivity_ViewBinding implements Unbinder {
  /**
   * A null value here means this binding has already been released, which unbind checks before
   * doing anything.
   */
  private MerchantDetailsActivity target;

  /**
   * Clickable views kept for unbind. The back, map and phone views are known only to this object,
   * not to the activity.
   */
  private View morecomentTvView;

  private View tvMoreCommentView;

  private View tvMoreGroupView;

  private View baserightImgView;

  private View baserightImgsView;

  private View baseBackView;

  private View mapTvView;

  private View phoneTvView;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already
   * contain these ids when this runs.
   */
  public MerchantDetailsActivity_ViewBinding(MerchantDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MerchantDetailsActivity_ViewBinding(final MerchantDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is not of the given class. For
    // example, a banner id that points at an ImageView fails here rather than on first use.
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.addressTv, "field 'addressTv'", TextView.class);
    target.phonenumberTv = Utils.findRequiredViewAsType(source, R.id.phonenumberTv, "field 'phonenumberTv'", TextView.class);
    target.juRecycle = Utils.findRequiredViewAsType(source, R.id.juRecycle, "field 'juRecycle'", RecyclerView.class);
    target.ComentRecycle = Utils.findRequiredViewAsType(source, R.id.ComentRecycle, "field 'ComentRecycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.morecomentTv, "field 'morecomentTv' and method 'onViewClicked'");
    target.morecomentTv = Utils.castView(view, R.id.morecomentTv, "field 'morecomentTv'", TextView.class);
    morecomentTvView = view;
    // The clicked view is passed through unchanged so the activity's one handler can switch on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMoreComment, "field 'tvMoreComment' and method 'onViewClicked'");
    target.tvMoreComment = Utils.castView(view, R.id.tvMoreComment, "field 'tvMoreComment'", TextView.class);
    tvMoreCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMoreGroup, "field 'tvMoreGroup' and method 'onViewClicked'");
    target.tvMoreGroup = Utils.castView(view, R.id.tvMoreGroup, "field 'tvMoreGroup'", TextView.class);
    tvMoreGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.baseright_img, "field 'baserightImg' and method 'onViewClicked'");
    target.baserightImg = Utils.castView(view, R.id.baseright_img, "field 'baserightImg'", ImageView.class);
    baserightImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.baseright_imgs, "field 'baserightImgs' and method 'onViewClicked'");
    target.baserightImgs = Utils.castView(view, R.id.baseright_imgs, "field 'baserightImgs'", ImageView.class);
    baserightImgsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is bound for its click only; with no activity field to fill, it is looked up
    // without a cast.
    view = Utils.findRequiredView(source, R.id.base_back, "method 'onViewClicked'");
    baseBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mapTv, "method 'onViewClicked'");
    mapTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phoneTv, "method 'onViewClicked'");
    phoneTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MerchantDetailsActivity target = this.target;
    // A binding can be released only once: after this check and the clear below, a second call
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitle = null;
    target.banner = null;
    target.nameTv = null;
    target.timeTv = null;
    target.addressTv = null;
    target.phonenumberTv = null;
    target.juRecycle = null;
    target.ComentRecycle = null;
    target.morecomentTv = null;
    target.tvMoreComment = null;
    target.tvMoreGroup = null;
    target.baserightImg = null;
    target.baserightImgs = null;

    // The listeners capture the activity, so each one is removed from its view before the
    // reference is dropped.
    morecomentTvView.setOnClickListener(null);
    morecomentTvView = null;
    tvMoreCommentView.setOnClickListener(null);
    tvMoreCommentView = null;
    tvMoreGroupView.setOnClickListener(null);
    tvMoreGroupView = null;
    baserightImgView.setOnClickListener(null);
    baserightImgView = null;
    baserightImgsView.setOnClickListener(null);
    baserightImgsView = null;
    baseBackView.setOnClickListener(null);
    baseBackView = null;
    mapTvView.setOnClickListener(null);
    mapTvView = null;
    phoneTvView.setOnClickListener(null);
    phoneTvView = null;
  }
}
