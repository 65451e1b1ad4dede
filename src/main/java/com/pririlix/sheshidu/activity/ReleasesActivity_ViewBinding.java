/*
 * Looks up ReleasesActivity's views by id, stores sixteen of them in its fields, and sends clicks
 * on five views to its single onViewClicked method. The five clicked views are also kept here so
 * unbind can take their listeners off. The location_ll row is clickable but is not stored in any
 * activity field. unbind nulls every field it set and clears every listener, and a second call
 * throws.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;

public class ReleasesActivity_ViewBinding implements Unbinder {
  private ReleasesActivity target;

  /**
   * Each of these five holds a view whose click listener this binding set; they exist only so
   * unbind can remove those listeners.
   */
  private View view7f0a0279;

  private View view7f0a027c;

  private View view7f0a05f8;

  private View view7f0a0227;

  private View view7f0a06f0;

  public ReleasesActivity_ViewBinding(ReleasesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReleasesActivity_ViewBinding(final ReleasesActivity target, View source) {
    this.target = target;

    View view;
    // For a view that is both a field and a click target, the view is found once, then cast to the
    // field's type, and that same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.base_backimg, "field 'baseBackimg' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView, and the message names the field.
    target.baseBackimg = Utils.castView(view, R.id.base_backimg, "field 'baseBackimg'", ImageView.class);
    view7f0a0279 = view;
    // All five listeners call the same onViewClicked, and the activity tells them apart by view
    // id. The debounce is shared between these listeners, so of two rapid taps on any of them only
    // the first gets through.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // base_back is only stored as a FrameLayout here; no click listener is bound to it, unlike
    // base_backimg.
    target.baseBack = Utils.findRequiredViewAsType(source, R.id.base_back, "field 'baseBack'", FrameLayout.class);
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.base_right, "field 'baseRight' and method 'onViewClicked'");
    target.baseRight = Utils.castView(view, R.id.base_right, "field 'baseRight'", TextView.class);
    view7f0a027c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.baserightImg = Utils.findRequiredViewAsType(source, R.id.baseright_img, "field 'baserightImg'", ImageView.class);
    target.baserightLayout = Utils.findRequiredViewAsType(source, R.id.baseright_layout, "field 'baserightLayout'", FrameLayout.class);
    target.includeId = Utils.findRequiredViewAsType(source, R.id.include_id, "field 'includeId'", RelativeLayout.class);
    target.etRelease = Utils.findRequiredViewAsType(source, R.id.et_release, "field 'etRelease'", EditText.class);
    target.recyRelease = Utils.findRequiredViewAsType(source, R.id.recy_release, "field 'recyRelease'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_chose, "field 'imgChose' and method 'onViewClicked'");
    target.imgChose = Utils.castView(view, R.id.img_chose, "field 'imgChose'", ImageView.class);
    view7f0a05f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPub = Utils.findRequiredViewAsType(source, R.id.ll_pub, "field 'llPub'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.aites, "field 'aites' and method 'onViewClicked'");
    target.aites = Utils.castView(view, R.id.aites, "field 'aites'", ImageView.class);
    view7f0a0227 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain field lookups throw if the id is missing or the view has another type, naming the
    // field.
    target.etId = Utils.findRequiredViewAsType(source, R.id.etId, "field 'etId'", EditText.class);
    target.locationImg = Utils.findRequiredViewAsType(source, R.id.location_img, "field 'locationImg'", ImageView.class);
    target.locationTv = Utils.findRequiredViewAsType(source, R.id.location_tv, "field 'locationTv'", TextView.class);
    target.topicTv = Utils.findRequiredViewAsType(source, R.id.topic_tv, "field 'topicTv'", TextView.class);
    // Only the listener is bound for location_ll; the activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.location_ll, "method 'onViewClicked'");
    view7f0a06f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReleasesActivity target = this.target;
    // Throws on a second unbind, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBackimg = null;
    target.baseBack = null;
    target.baseTitle = null;
    target.baseRight = null;
    target.baserightImg = null;
    target.baserightLayout = null;
    target.includeId = null;
    target.etRelease = null;
    target.recyRelease = null;
    target.imgChose = null;
    target.llPub = null;
    target.aites = null;
    target.etId = null;
    target.locationImg = null;
    target.locationTv = null;
    target.topicTv = null;

    // The activity fields are already null, but the clicked views are still reachable through
    // these binding fields, so each listener is removed first and the field then cleared.
    view7f0a0279.setOnClickListener(null);
    view7f0a0279 = null;
    view7f0a027c.setOnClickListener(null);
    view7f0a027c = null;
    view7f0a05f8.setOnClickListener(null);
    view7f0a05f8 = null;
    view7f0a0227.setOnClickListener(null);
    view7f0a0227 = null;
    view7f0a06f0.setOnClickListener(null);
    view7f0a06f0 = null;
  }
}
