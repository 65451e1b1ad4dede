/*
 * Binds GameDetaActivity's views. Fourteen fields are filled from the layout. Eight views
 * (butNext, imgAddTag, Ll_TimeDuan, base_back and the Ll_dengji, Ll_daqu, Ll_zouqi and Ll_danjia
 * rows) get listeners that all call the same onViewClicked(View) with the clicked view. The
 * clicked views are kept in private fields so unbind can detach every listener after clearing the
 * activity's fields. unbind then leaves target null, so calling it again throws. Lookups fail at
 * construction if an id is missing from the layout or has another view type.
 */
package com.pririlix.sheshidu.activity.playwithview.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;

public class GameDetaActivity_ViewBinding implements Unbinder {
  private GameDetaActivity target;

  private View butNextView;

  private View imgAddTagView;

  private View llTimeDuanView;

  private View baseBackView;

  /**
   * These four row containers have no activity field; their views exist only here so unbind can
   * remove their listeners.
   */
  private View llDengjiView;

  private View llDaquView;

  private View llZouqiView;

  private View llDanjiaView;

  public GameDetaActivity_ViewBinding(GameDetaActivity target) {
    // The window's decor view is the lookup root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public GameDetaActivity_ViewBinding(final GameDetaActivity target, View source) {
    this.target = target;

    View view;
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    // findRequiredView fetches the view once and castView type-checks it, so the activity field
    // and the click listener share the same Button.
    view = Utils.findRequiredView(source, R.id.but_Next, "field 'butNext' and method 'onViewClicked'");
    target.butNext = Utils.castView(view, R.id.but_Next, "field 'butNext'", Button.class);
    butNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tv_dengji, tv_daqu, tv_zouqi and tv_danjia text views are bound as fields only; clicks
    // on those rows arrive through the Ll_ containers wired further down.
    target.tvDengji = Utils.findRequiredViewAsType(source, R.id.tv_dengji, "field 'tvDengji'", TextView.class);
    target.tvDaqu = Utils.findRequiredViewAsType(source, R.id.tv_daqu, "field 'tvDaqu'", TextView.class);
    target.tvZouqi = Utils.findRequiredViewAsType(source, R.id.tv_zouqi, "field 'tvZouqi'", TextView.class);
    target.tvDanjia = Utils.findRequiredViewAsType(source, R.id.tv_danjia, "field 'tvDanjia'", TextView.class);
    target.tvBiaoqian = Utils.findRequiredViewAsType(source, R.id.tv_biaoqian, "field 'tvBiaoqian'", TextView.class);
    target.recyviewTag1 = Utils.findRequiredViewAsType(source, R.id.recyview_Tag1, "field 'recyviewTag1'", RecyclerView.class);
    target.recyviewTag2 = Utils.findRequiredViewAsType(source, R.id.recyview_Tag2, "field 'recyviewTag2'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_addTag, "field 'imgAddTag' and method 'onViewClicked'");
    target.imgAddTag = Utils.castView(view, R.id.img_addTag, "field 'imgAddTag'", ImageView.class);
    imgAddTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshs = Utils.findRequiredViewAsType(source, R.id.refreshs, "field 'refreshs'", LinearLayout.class);
    target.tvTimeDuan = Utils.findRequiredViewAsType(source, R.id.tv_TimeDuan, "field 'tvTimeDuan'", TextView.class);
    // The activity field is named LlTimeDuan while its listener holder here is llTimeDuanView;
    // both point at the same layout view.
    view = Utils.findRequiredView(source, R.id.Ll_TimeDuan, "field 'LlTimeDuan' and method 'onViewClicked'");
    target.LlTimeDuan = Utils.castView(view, R.id.Ll_TimeDuan, "field 'LlTimeDuan'", LinearLayout.class);
    llTimeDuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.TvgameTagName = Utils.findRequiredViewAsType(source, R.id.TvgameTagName, "field 'TvgameTagName'", TextView.class);
    // Every listener in this class forwards p0, so onViewClicked has to tell the eight sources
    // apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.base_back, "method 'onViewClicked'");
    baseBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Ll_dengji, "method 'onViewClicked'");
    llDengjiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Ll_daqu, "method 'onViewClicked'");
    llDaquView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Ll_zouqi, "method 'onViewClicked'");
    llZouqiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Ll_danjia, "method 'onViewClicked'");
    llDanjiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GameDetaActivity target = this.target;
    // A null target marks a binding already cleared, so unbind runs only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitle = null;
    target.butNext = null;
    target.tvDengji = null;
    target.tvDaqu = null;
    target.tvZouqi = null;
    target.tvDanjia = null;
    target.tvBiaoqian = null;
    target.recyviewTag1 = null;
    target.recyviewTag2 = null;
    target.imgAddTag = null;
    target.refreshs = null;
    target.tvTimeDuan = null;
    target.LlTimeDuan = null;
    target.TvgameTagName = null;

    // Detaching each listener drops its reference to the activity; these views are held here, so
    // this works after the activity's fields were cleared.
    butNextView.setOnClickListener(null);
    butNextView = null;
    imgAddTagView.setOnClickListener(null);
    imgAddTagView = null;
    llTimeDuanView.setOnClickListener(null);
    llTimeDuanView = null;
    baseBackView.setOnClickListener(null);
    baseBackView = null;
    llDengjiView.setOnClickListener(null);
    llDengjiView = null;
    llDaquView.setOnClickListener(null);
    llDaquView = null;
    llZouqiView.setOnClickListener(null);
    llZouqiView = null;
    llDanjiaView.setOnClickListener(null);
    llDanjiaView = null;
  }
}
