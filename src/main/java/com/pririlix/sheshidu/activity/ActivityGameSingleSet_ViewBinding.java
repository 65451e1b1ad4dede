/*
 * Connects an ActivityGameSingleSet to its layout: sixteen TextView fields are found by resource
 * id and stored on the activity. Seven views get debounced click listeners that all call the
 * activity's single onViewClicked, which must tell them apart by view id. base_right and
 * gamesingleset_set are both fields and click targets. The back control and the four orderreceset
 * layouts are click targets only. Each clickable view is also kept in a private field, so unbind
 * can clear the activity's fields, detach all seven listeners, and throw if it is called a second
 * time.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;

public class ActivityGameSingleSet_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value is what marks the binding as cleared.
   */
  private ActivityGameSingleSet target;

  private View baseRightView;

  private View gamesinglesetSetView;

  private View baseBackView;

  private View orderrecesetDaqulayoutView;

  private View orderrecesetPricelayoutView;

  private View orderrecesetWeeklayoutView;

  private View orderrecesetTimelayoutView;

  /**
   * The decor view is the search root, so the content view must be set before this constructor
   * runs.
   */
  public ActivityGameSingleSet_ViewBinding(ActivityGameSingleSet target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required, so the layout must contain all 21 ids used here. The first missing
   * one throws, leaving the earlier fields set and the later ones unassigned.
   */
  public ActivityGameSingleSet_ViewBinding(final ActivityGameSingleSet target, View source) {
    this.target = target;

    View view;
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    // The view is found as a plain View first, so the same object can receive the listener and
    // also be cast into the TextView field.
    view = Utils.findRequiredView(source, R.id.base_right, "field 'baseRight' and method 'onViewClicked'");
    target.baseRight = Utils.castView(view, R.id.base_right, "field 'baseRight'", TextView.class);
    baseRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // textRight is bound as a field only, and no click listener is wired for it here.
    target.textRight = Utils.findRequiredViewAsType(source, R.id.text_right, "field 'textRight'", TextView.class);
    target.orderrecesetDaqu = Utils.findRequiredViewAsType(source, R.id.orderreceset_daqu, "field 'orderrecesetDaqu'", TextView.class);
    target.orderrecesetPrice = Utils.findRequiredViewAsType(source, R.id.orderreceset_price, "field 'orderrecesetPrice'", TextView.class);
    target.gamesinglesetVioe = Utils.findRequiredViewAsType(source, R.id.gamesingleset_vioe, "field 'gamesinglesetVioe'", TextView.class);
    target.gamesinglesetLv = Utils.findRequiredViewAsType(source, R.id.gamesingleset_lv, "field 'gamesinglesetLv'", TextView.class);
    target.gamesinglesetJietu = Utils.findRequiredViewAsType(source, R.id.gamesingleset_jietu, "field 'gamesinglesetJietu'", TextView.class);
    target.gamesinglesetTag = Utils.findRequiredViewAsType(source, R.id.gamesingleset_tag, "field 'gamesinglesetTag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gamesingleset_set, "field 'gamesinglesetSet' and method 'onViewClicked'");
    target.gamesinglesetSet = Utils.castView(view, R.id.gamesingleset_set, "field 'gamesinglesetSet'", TextView.class);
    gamesinglesetSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gamesinglesetTime = Utils.findRequiredViewAsType(source, R.id.gamesingleset_time, "field 'gamesinglesetTime'", TextView.class);
    target.orderrecesetWeek = Utils.findRequiredViewAsType(source, R.id.orderreceset_week, "field 'orderrecesetWeek'", TextView.class);
    target.orderrecesetTime = Utils.findRequiredViewAsType(source, R.id.orderreceset_time, "field 'orderrecesetTime'", TextView.class);
    target.Tv_jiedanNumber = Utils.findRequiredViewAsType(source, R.id.Tv_jiedanNumber, "field 'Tv_jiedanNumber'", TextView.class);
    target.Tv_fuwuNumber = Utils.findRequiredViewAsType(source, R.id.Tv_fuwuNumber, "field 'Tv_fuwuNumber'", TextView.class);
    target.Tv_shouruNumber = Utils.findRequiredViewAsType(source, R.id.Tv_shouruNumber, "field 'Tv_shouruNumber'", TextView.class);
    // base_back has no activity field, so baseBackView is the only reference unbind can use to
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.base_back, "method 'onViewClicked'");
    baseBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four orderreceset layouts are clickable containers with no activity field. Their taps
    // reach onViewClicked with the layout's own id, not the id of the bound text view.
    view = Utils.findRequiredView(source, R.id.orderreceset_daqulayout, "method 'onViewClicked'");
    orderrecesetDaqulayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.orderreceset_pricelayout, "method 'onViewClicked'");
    orderrecesetPricelayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.orderreceset_weeklayout, "method 'onViewClicked'");
    orderrecesetWeeklayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.orderreceset_timelayout, "method 'onViewClicked'");
    orderrecesetTimelayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityGameSingleSet target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The sixteen view fields are dropped so the activity holds no views after unbinding.
    target.baseTitle = null;
    target.baseRight = null;
    target.textRight = null;
    target.orderrecesetDaqu = null;
    target.orderrecesetPrice = null;
    target.gamesinglesetVioe = null;
    target.gamesinglesetLv = null;
    target.gamesinglesetJietu = null;
    target.gamesinglesetTag = null;
    target.gamesinglesetSet = null;
    target.gamesinglesetTime = null;
    target.orderrecesetWeek = null;
    target.orderrecesetTime = null;
    target.Tv_jiedanNumber = null;
    target.Tv_fuwuNumber = null;
    target.Tv_shouruNumber = null;

    // Listeners are detached through the private references because the activity's fields are
    // already null here. Each listener captures the activity, so leaving it in place would keep
    // the activity reachable from its views.
    baseRightView.setOnClickListener(null);
    baseRightView = null;
    gamesinglesetSetView.setOnClickListener(null);
    gamesinglesetSetView = null;
    baseBackView.setOnClickListener(null);
    baseBackView = null;
    orderrecesetDaqulayoutView.setOnClickListener(null);
    orderrecesetDaqulayoutView = null;
    orderrecesetPricelayoutView.setOnClickListener(null);
    orderrecesetPricelayoutView = null;
    orderrecesetWeeklayoutView.setOnClickListener(null);
    orderrecesetWeeklayoutView = null;
    orderrecesetTimelayoutView.setOnClickListener(null);
    orderrecesetTimelayoutView = null;
  }
}
