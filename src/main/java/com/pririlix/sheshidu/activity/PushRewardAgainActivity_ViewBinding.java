/*
 * Connects PushRewardAgainActivity to its layout. The constructor finds each required view under
 * the given root, casts it, stores it in the activity's fields, and points six views at the
 * activity's single onViewClicked handler. Each view that takes a click is also kept in one of
 * this class's own View fields, so unbind can detach its listener later. Build the binding only
 * once the activity's content view exists, and call unbind only once; it clears the activity's
 * fields and each listener.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.LastInputEditText;

public class PushRewardAgainActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, which is how a second unbind call is detected.
   */
  private PushRewardAgainActivity target;

  /**
   * Each of these holds a view that received a click listener, so unbind can remove it. This is
   * needed even for views with an activity field, because the back view has none.
   */
  private View view2131296448;

  private View view2131296256;

  private View view2131296258;

  private View view2131296401;

  private View view2131297024;

  private View view2131296337;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's whole window
   * can be found. The window must already hold the inflated layout.
   */
  public PushRewardAgainActivity_ViewBinding(PushRewardAgainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException naming the quoted field or method if the id is
   * missing. The typed lookups also throw if the view has another class, so a layout change fails
   * here rather than later.
   */
  public PushRewardAgainActivity_ViewBinding(final PushRewardAgainActivity target, View source) {
    this.target = target;

    View view;
    target.pickList = Utils.findRequiredViewAsType(source, R.id.pick_list, "field 'pickList'", ListView.class);
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    // When a view both fills a field and takes a click, it is found once, then cast for the field
    // and given the listener; the local variable is reused for each such view.
    view = Utils.findRequiredView(source, R.id.Tv_addBuzhou, "field 'TvAddBuzhou' and method 'onViewClicked'");
    target.TvAddBuzhou = Utils.castView(view, R.id.Tv_addBuzhou, "field 'TvAddBuzhou'", TextView.class);
    view2131296448 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one from any such
    // listener is still being handled, so a double tap reaches onViewClicked once. Every bound
    // view routes to that same method, which must tell them apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.EtPushRewardYaoqiu = Utils.findRequiredViewAsType(source, R.id.Et_pushReward_yaoqiu, "field 'EtPushRewardYaoqiu'", EditText.class);
    target.RecyPushRewardYaoqiu = Utils.findRequiredViewAsType(source, R.id.Recy_pushReward_yaoqiu, "field 'RecyPushRewardYaoqiu'", RecyclerView.class);
    target.xieyiCheck = Utils.findRequiredViewAsType(source, R.id.xieyi_check, "field 'xieyiCheck'", CheckBox.class);
    target.xiyiTv = Utils.findRequiredViewAsType(source, R.id.xiyi_tv, "field 'xiyiTv'", TextView.class);
    target.xieyi = Utils.findRequiredViewAsType(source, R.id.xieyi, "field 'xieyi'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.Tv_pushReward_type, "field 'TvPushRewardType' and method 'onViewClicked'");
    target.TvPushRewardType = Utils.castView(view, R.id.Tv_pushReward_type, "field 'TvPushRewardType'", TextView.class);
    view2131296256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.EtPushRewardTitle = Utils.findRequiredViewAsType(source, R.id.Et_pushReward_title, "field 'EtPushRewardTitle'", EditText.class);
    target.EtPushRewardAppName = Utils.findRequiredViewAsType(source, R.id.Et_pushReward_appName, "field 'EtPushRewardAppName'", EditText.class);
    target.EtPushRewardMiaoshu = Utils.findRequiredViewAsType(source, R.id.Et_pushReward_miaoshu, "field 'EtPushRewardMiaoshu'", EditText.class);
    view = Utils.findRequiredView(source, R.id.Tv_pushReward_time1, "field 'TvPushRewardTime1' and method 'onViewClicked'");
    target.TvPushRewardTime1 = Utils.castView(view, R.id.Tv_pushReward_time1, "field 'TvPushRewardTime1'", TextView.class);
    view2131296258 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.Tv_pushReward_time2, "field 'TvPushRewardTime2' and method 'onViewClicked'");
    target.TvPushRewardTime2 = Utils.castView(view, R.id.Tv_pushReward_time2, "field 'TvPushRewardTime2'", TextView.class);
    view2131296401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These two fields use the app's LastInputEditText type, so the layout must declare that class
    // for the cast to pass.
    target.EtPushRewardMoney1 = Utils.findRequiredViewAsType(source, R.id.Et_pushReward_money1, "field 'EtPushRewardMoney1'", LastInputEditText.class);
    target.EtPushRewardPeople = Utils.findRequiredViewAsType(source, R.id.Et_pushReward_people, "field 'EtPushRewardPeople'", LastInputEditText.class);
    target.TvPushRewardFwfei = Utils.findRequiredViewAsType(source, R.id.Tv_pushReward_fwfei, "field 'TvPushRewardFwfei'", TextView.class);
    target.TvPushRewardFwfeimoney = Utils.findRequiredViewAsType(source, R.id.Tv_pushReward_fwfeimoney, "field 'TvPushRewardFwfeimoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.Tv_pushreward_push, "field 'TvPushrewardPush' and method 'onViewClicked'");
    target.TvPushrewardPush = Utils.castView(view, R.id.Tv_pushreward_push, "field 'TvPushrewardPush'", TextView.class);
    view2131297024 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The back view is bound only for its click. It has no field on the activity, so unbind only
    // resets its listener.
    view = Utils.findRequiredView(source, R.id.base_back, "method 'onViewClicked'");
    view2131296337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the target into a local so the field can be cleared before the views are nulled. A
    // second call finds null and throws.
    PushRewardAgainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pickList = null;
    target.baseTitle = null;
    target.TvAddBuzhou = null;
    target.EtPushRewardYaoqiu = null;
    target.RecyPushRewardYaoqiu = null;
    target.xieyiCheck = null;
    target.xiyiTv = null;
    target.xieyi = null;
    target.TvPushRewardType = null;
    target.EtPushRewardTitle = null;
    target.EtPushRewardAppName = null;
    target.EtPushRewardMiaoshu = null;
    target.TvPushRewardTime1 = null;
    target.TvPushRewardTime2 = null;
    target.EtPushRewardMoney1 = null;
    target.EtPushRewardPeople = null;
    target.TvPushRewardFwfei = null;
    target.TvPushRewardFwfeimoney = null;
    target.TvPushrewardPush = null;

    // Removing each listener drops the anonymous handler that holds the activity, so these views
    // no longer keep it reachable.
    view2131296448.setOnClickListener(null);
    view2131296448 = null;
    view2131296256.setOnClickListener(null);
    view2131296256 = null;
    view2131296258.setOnClickListener(null);
    view2131296258 = null;
    view2131296401.setOnClickListener(null);
    view2131296401 = null;
    view2131297024.setOnClickListener(null);
    view2131297024 = null;
    view2131296337.setOnClickListener(null);
    view2131296337 = null;
  }
}
