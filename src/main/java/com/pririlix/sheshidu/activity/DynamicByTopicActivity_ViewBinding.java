/*
 * Binds DynamicByTopicActivity's view fields by id and routes clicks on six views to its
 * onViewClicked method, passing the clicked view so the handler can tell them apart. Each
 * clickable view is kept in a field here so that unbind can later detach its listener, including
 * the two views that have no matching field in the activity. unbind nulls the activity's fields,
 * removes every listener it set and can run only once.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.pririlix.sheshidu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DynamicByTopicActivity_ViewBinding implements Unbinder {
  private DynamicByTopicActivity target;

  /**
   * One reference per clickable view, held only so unbind can remove the listener set on it.
   */
  private View backimageClickView;
  private View baserightImgClickView;
  private View baserightImgsClickView;
  private View insertTvClickView;
  private View basesBackimgClickView;
  private View baserightImgssClickView;

  public DynamicByTopicActivity_ViewBinding(DynamicByTopicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners can capture it and call onViewClicked.
   */
  public DynamicByTopicActivity_ViewBinding(final DynamicByTopicActivity target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is found once with findRequiredView and then
    // cast with castView, so the same View object gets both the field and the listener.
    view = Utils.findRequiredView(source, R.id.backimage, "field 'backimage' and method 'onViewClicked'");
    target.backimage = Utils.castView(view, R.id.backimage, "field 'backimage'", ImageView.class);
    backimageClickView = view;
    // DebouncingOnClickListener drops clicks that follow another too closely before calling
    // doClick, which forwards to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views are found and cast in one findRequiredViewAsType call; a missing id or a
    // wrong type throws at bind time.
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    target.baseBackimg = Utils.findRequiredViewAsType(source, R.id.base_backimg, "field 'baseBackimg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.baseright_img, "field 'baserightImg' and method 'onViewClicked'");
    target.baserightImg = Utils.castView(view, R.id.baseright_img, "field 'baserightImg'", TextView.class);
    baserightImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.baseright_imgs, "field 'baserightImgs' and method 'onViewClicked'");
    target.baserightImgs = Utils.castView(view, R.id.baseright_imgs, "field 'baserightImgs'", ImageView.class);
    baserightImgsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.baserightLayout = Utils.findRequiredViewAsType(source, R.id.baseright_layout, "field 'baserightLayout'", LinearLayout.class);
    target.rlBase = Utils.findRequiredViewAsType(source, R.id.rl_base, "field 'rlBase'", RelativeLayout.class);
    target.topicName = Utils.findRequiredViewAsType(source, R.id.topic_name, "field 'topicName'", TextView.class);
    target.topicNumber = Utils.findRequiredViewAsType(source, R.id.topic_number, "field 'topicNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.insert_tv, "field 'insertTv' and method 'onViewClicked'");
    target.insertTv = Utils.castView(view, R.id.insert_tv, "field 'insertTv'", TextView.class);
    insertTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.appbarCircledetails = Utils.findRequiredViewAsType(source, R.id.appbar_circledetails, "field 'appbarCircledetails'", AppBarLayout.class);
    target.recycleTopic = Utils.findRequiredViewAsType(source, R.id.recycle_topic, "field 'recycleTopic'", RecyclerView.class);
    target.smartTopic = Utils.findRequiredViewAsType(source, R.id.smart_topic, "field 'smartTopic'", SmartRefreshLayout.class);
    target.coordLayout = Utils.findRequiredViewAsType(source, R.id.coordLayout, "field 'coordLayout'", CoordinatorLayout.class);
    target.refreshs = Utils.findRequiredViewAsType(source, R.id.refreshs, "field 'refreshs'", RelativeLayout.class);
    target.rlTopic = Utils.findRequiredViewAsType(source, R.id.rl_topic, "field 'rlTopic'", RelativeLayout.class);
    target.reshImg = Utils.findRequiredViewAsType(source, R.id.resh_img, "field 'reshImg'", ImageView.class);
    // bases_backimg and baseright_imgss only get a listener; the activity holds no field for them,
    // so this class keeps the only reference.
    view = Utils.findRequiredView(source, R.id.bases_backimg, "method 'onViewClicked'");
    basesBackimgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.baseright_imgss, "method 'onViewClicked'");
    baserightImgssClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    DynamicByTopicActivity target = this.target;
    // Clearing target first makes any further unbind throw here rather than null the fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backimage = null;
    target.baseTitle = null;
    target.baseBackimg = null;
    target.baserightImg = null;
    target.baserightImgs = null;
    target.baserightLayout = null;
    target.rlBase = null;
    target.topicName = null;
    target.topicNumber = null;
    target.insertTv = null;
    target.appbarCircledetails = null;
    target.recycleTopic = null;
    target.smartTopic = null;
    target.coordLayout = null;
    target.refreshs = null;
    target.rlTopic = null;
    target.reshImg = null;

    // Listeners are removed so these views no longer call into the unbound activity, and then the
    // references held here are dropped.
    backimageClickView.setOnClickListener(null);
    backimageClickView = null;
    baserightImgClickView.setOnClickListener(null);
    baserightImgClickView = null;
    baserightImgsClickView.setOnClickListener(null);
    baserightImgsClickView = null;
    insertTvClickView.setOnClickListener(null);
    insertTvClickView = null;
    basesBackimgClickView.setOnClickListener(null);
    basesBackimgClickView = null;
    baserightImgssClickView.setOnClickListener(null);
    baserightImgssClickView = null;
  }
}
