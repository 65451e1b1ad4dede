/*
 * Binds MyMissionDetailsActivity's layout to its fields and routes clicks from four views to the
 * activity's single onViewClicked method. The constructor resolves each view by id, assigns the
 * fields, and keeps its own reference to every clickable view. unbind() nulls the activity fields,
 * then uses those kept references to detach the listeners, so the views stop calling into an
 * activity that has been released. Call unbind() at most once; a second call throws.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.NineGridImage.ninegrild.NineGridView;

public class MyMissionDetailsActivity_ViewBinding implements Unbinder {
  private MyMissionDetailsActivity target;

  /**
   * Held only so unbind() can remove the listener; the activity's own TvBtu field is nulled before
   * that happens.
   */
  private View tvBtuView;

  private View baseRightImgView;

  private View rewardRulesView;

  private View baseBackView;

  /**
   * Uses the window's decor view as the search root, covering the whole activity layout.
   */
  public MyMissionDetailsActivity_ViewBinding(MyMissionDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target parameter is final because the anonymous listeners below capture it and keep
   * calling it until unbind() detaches them.
   */
  public MyMissionDetailsActivity_ViewBinding(final MyMissionDetailsActivity target, View source) {
    this.target = target;

    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    target.TvTitle = Utils.findRequiredViewAsType(source, R.id.Tv_title, "field 'TvTitle'", TextView.class);
    target.TvType = Utils.findRequiredViewAsType(source, R.id.Tv_type, "field 'TvType'", TextView.class);
    target.TvTime = Utils.findRequiredViewAsType(source, R.id.Tv_time, "field 'TvTime'", TextView.class);
    target.TvAppName = Utils.findRequiredViewAsType(source, R.id.Tv_appName, "field 'TvAppName'", TextView.class);
    target.ImgHard = Utils.findRequiredViewAsType(source, R.id.Img_hard, "field 'ImgHard'", CircleImageView.class);
    target.TvName = Utils.findRequiredViewAsType(source, R.id.Tv_name, "field 'TvName'", TextView.class);
    target.TvMoney = Utils.findRequiredViewAsType(source, R.id.Tv_money, "field 'TvMoney'", TextView.class);
    target.TvMiaosu = Utils.findRequiredViewAsType(source, R.id.Tv_miaosu, "field 'TvMiaosu'", TextView.class);
    target.RecyBuzou = Utils.findRequiredViewAsType(source, R.id.Recy_buzou, "field 'RecyBuzou'", RecyclerView.class);
    target.TvYaoqiu = Utils.findRequiredViewAsType(source, R.id.Tv_yaoqiu, "field 'TvYaoqiu'", TextView.class);
    target.LlImg = Utils.findRequiredViewAsType(source, R.id.Ll_img, "field 'LlImg'", LinearLayout.class);
    View view;
    // One lookup serves both the field and the click binding, and the description names both so a
    // missing id reports each of them.
    view = Utils.findRequiredView(source, R.id.Tv_btu, "field 'TvBtu' and method 'onViewClicked'");
    target.TvBtu = Utils.castView(view, R.id.Tv_btu, "field 'TvBtu'", TextView.class);
    tvBtuView = view;
    // ButterKnife's debouncing listener drops clicks that arrive while a previous click is still
    // being handled, so a quick double tap reaches onViewClicked once; the activity tells the four
    // sources apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.baseright_img, "field 'baserightImg' and method 'onViewClicked'");
    target.baserightImg = Utils.castView(view, R.id.baseright_img, "field 'baserightImg'", ImageView.class);
    baseRightImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.NineGridYaoQiu = Utils.findRequiredViewAsType(source, R.id.Rewarddetails_imags, "field 'NineGridYaoQiu'", NineGridView.class);
    view = Utils.findRequiredView(source, R.id.Rewarddetails_rules, "field 'RewarddetailsRules' and method 'onViewClicked'");
    target.RewarddetailsRules = Utils.castView(view, R.id.Rewarddetails_rules, "field 'RewarddetailsRules'", TextView.class);
    rewardRulesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // base_back has a click binding but no field, so this view is stored only here and is
    // reachable in unbind() through baseBackView alone.
    view = Utils.findRequiredView(source, R.id.base_back, "method 'onViewClicked'");
    baseBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyMissionDetailsActivity target = this.target;
    // Nulling target before the clean-up means a repeated call throws here and never reaches the
    // listener removal below with null view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitle = null;
    target.TvTitle = null;
    target.TvType = null;
    target.TvTime = null;
    target.TvAppName = null;
    target.ImgHard = null;
    target.TvName = null;
    target.TvMoney = null;
    target.TvMiaosu = null;
    target.RecyBuzou = null;
    target.TvYaoqiu = null;
    target.LlImg = null;
    target.TvBtu = null;
    target.baserightImg = null;
    target.NineGridYaoQiu = null;
    target.RewarddetailsRules = null;

    // Listeners are cleared after the fields because the kept view references stay valid even once
    // the activity fields are null.
    tvBtuView.setOnClickListener(null);
    tvBtuView = null;
    baseRightImgView.setOnClickListener(null);
    baseRightImgView = null;
    rewardRulesView.setOnClickListener(null);
    rewardRulesView = null;
    baseBackView.setOnClickListener(null);
    baseBackView = null;
  }
}
