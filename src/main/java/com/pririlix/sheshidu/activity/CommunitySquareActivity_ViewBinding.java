/*
 * Wires the views of a community square screen's layout into the fields of
 * CommunitySquareActivity, and sends clicks on five of them to its single onViewClicked(View)
 * method. The constructor looks up each id in the source view, casts it to the field's type and
 * stores it on the target. Clickable views also get a debouncing listener and are kept in private
 * fields here. unbind reverses both steps once: it clears the target's view fields and detaches
 * the listeners, and a second call throws.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommunitySquareActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields receive the views; unbind sets this to null, which is how a repeated
   * unbind is detected.
   */
  private CommunitySquareActivity target;

  @UiThread
  public CommunitySquareActivity_ViewBinding(CommunitySquareActivity target) {
    // Binding against the window's decor view means the activity's content must already be set, or
    // the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunitySquareActivity_ViewBinding(final CommunitySquareActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the quoted text names the field and
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.base_backimg, "field 'baseBackimg' and method 'onViewClicked'");
    target.baseBackimg = Utils.castView(view, R.id.base_backimg, "field 'baseBackimg'", ImageView.class);
    // Kept so unbind can remove the listener after the target's fields have been cleared.
    baseBackimgClick = view;
    // The debouncing listener ignores a click that arrives before the previous debounced click has
    // been handled, so a fast double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views share this one handler, which tells them apart by the clicked
        // view passed in.
        target.onViewClicked(p0);
      }
    });
    target.baseBack = Utils.findRequiredViewAsType(source, R.id.base_back, "field 'baseBack'", FrameLayout.class);
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.base_right, "field 'baseRight' and method 'onViewClicked'");
    target.baseRight = Utils.castView(view, R.id.base_right, "field 'baseRight'", TextView.class);
    baseRightClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.baserightImg = Utils.findRequiredViewAsType(source, R.id.baseright_img, "field 'baserightImg'", ImageView.class);
    target.baserightLayout = Utils.findRequiredViewAsType(source, R.id.baseright_layout, "field 'baserightLayout'", FrameLayout.class);
    target.includeId = Utils.findRequiredViewAsType(source, R.id.include_id, "field 'includeId'", RelativeLayout.class);
    target.leftrecCommunitysquare = Utils.findRequiredViewAsType(source, R.id.leftrec_communitysquare, "field 'leftrecCommunitysquare'", RecyclerView.class);
    target.rigftrecCommunitysquare = Utils.findRequiredViewAsType(source, R.id.rigftrec_communitysquare, "field 'rigftrecCommunitysquare'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.searchbutton, "field 'searchbutton' and method 'onViewClicked'");
    target.searchbutton = Utils.castView(view, R.id.searchbutton, "field 'searchbutton'", LinearLayout.class);
    searchbuttonClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_leftuijian, "field 'tvLeftuijian' and method 'onViewClicked'");
    target.tvLeftuijian = Utils.castView(view, R.id.tv_leftuijian, "field 'tvLeftuijian'", TextView.class);
    tvLeftuijianClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_leftcommnitysquare, "field 'tvLeftcommnitysquare' and method 'onViewClicked'");
    target.tvLeftcommnitysquare = Utils.castView(view, R.id.tv_leftcommnitysquare, "field 'tvLeftcommnitysquare'", TextView.class);
    tvLeftcommnitysquareClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name differs from the id: the refresh layout with id smart is stored as
    // swipeLayout.
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.smart, "field 'swipeLayout'", SmartRefreshLayout.class);
    target.rigftrecTuijiansquare = Utils.findRequiredViewAsType(source, R.id.rigftrec_tuijiansquare, "field 'rigftrecTuijiansquare'", RecyclerView.class);
    target.smarttuijian = Utils.findRequiredViewAsType(source, R.id.smarttuijian, "field 'smarttuijian'", SmartRefreshLayout.class);
    target.rigftrecRemensquare = Utils.findRequiredViewAsType(source, R.id.rigftrec_remensquare, "field 'rigftrecRemensquare'", RecyclerView.class);
    target.smarhot = Utils.findRequiredViewAsType(source, R.id.smarhot, "field 'smarhot'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunitySquareActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBackimg = null;
    target.baseBack = null;
    target.baseTitle = null;
    target.baseRight = null;
    target.baserightImg = null;
    target.baserightLayout = null;
    target.includeId = null;
    target.leftrecCommunitysquare = null;
    target.rigftrecCommunitysquare = null;
    target.searchbutton = null;
    target.tvLeftuijian = null;
    target.tvLeftcommnitysquare = null;
    target.swipeLayout = null;
    target.rigftrecTuijiansquare = null;
    target.smarttuijian = null;
    target.rigftrecRemensquare = null;
    target.smarhot = null;

    // Listeners are removed through the views held in this class, not through target's fields,
    // which were just set to null.
    baseBackimgClick.setOnClickListener(null);
    baseBackimgClick = null;
    baseRightClick.setOnClickListener(null);
    baseRightClick = null;
    searchbuttonClick.setOnClickListener(null);
    searchbuttonClick = null;
    tvLeftuijianClick.setOnClickListener(null);
    tvLeftuijianClick = null;
    tvLeftcommnitysquareClick.setOnClickListener(null);
    tvLeftcommnitysquareClick = null;
  }

  private View baseBackimgClick;
  private View baseRightClick;
  private View searchbuttonClick;
  private View tvLeftuijianClick;
  private View tvLeftcommnitysquareClick;
}
