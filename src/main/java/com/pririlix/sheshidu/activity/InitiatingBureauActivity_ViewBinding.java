package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;

/**
 * Binds this activity's views and click handlers, and undoes both in unbind. Each clickable view
 * is kept in its own field so that unbind can detach its listener later.
 */
public class InitiatingBureauActivity_ViewBinding implements Unbinder {
  private InitiatingBureauActivity target;

  private View view2131364853;

  private View view2131364941;

  private View view2131365090;

  private View view2131362424;

  private View view2131364449;

  private View view2131364441;

  private View view2131364444;

  private View view2131364445;

  private View view2131364451;

  public InitiatingBureauActivity_ViewBinding(InitiatingBureauActivity target) {
    // Looks views up from the window's decor view, so the activity's content must already be set;
    // otherwise every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is absent under source; the quoted text only names the
   * field or method in that error. Assignments run in order, so a failure leaves the earlier
   * fields already set.
   */
  public InitiatingBureauActivity_ViewBinding(final InitiatingBureauActivity target, View source) {
    this.target = target;

    View view;
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvStarttime = Utils.findRequiredViewAsType(source, R.id.tv_starttime, "field 'tvStarttime'", TextView.class);
    target.tvEndtime = Utils.findRequiredViewAsType(source, R.id.tv_endtime, "field 'tvEndtime'", TextView.class);
    target.tvMaxpeoplr = Utils.findRequiredViewAsType(source, R.id.tv_maxpeoplr, "field 'tvMaxpeoplr'", TextView.class);
    target.tvMinpeoplr = Utils.findRequiredViewAsType(source, R.id.tv_minpeoplr, "field 'tvMinpeoplr'", TextView.class);
    target.tvTchoose = Utils.findRequiredViewAsType(source, R.id.tv_tchoose, "field 'tvTchoose'", TextView.class);
    // One lookup serves both the field and the click handler, and the view is also kept for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.tvBc, "field 'tvBc' and method 'onViewClicked'");
    target.tvBc = Utils.castView(view, R.id.tvBc, "field 'tvBc'", TextView.class);
    view2131364853 = view;
    // DebouncingOnClickListener collapses rapid repeated taps into one call, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSj, "field 'tvSj' and method 'onViewClicked'");
    target.tvSj = Utils.castView(view, R.id.tvSj, "field 'tvSj'", TextView.class);
    view2131364941 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvpeson = Utils.findRequiredViewAsType(source, R.id.tvpeson, "field 'tvpeson'", TextView.class);
    target.llpeson = Utils.findRequiredViewAsType(source, R.id.llpeson, "field 'llpeson'", LinearLayout.class);
    target.tvname = Utils.findRequiredViewAsType(source, R.id.tvname, "field 'tvname'", TextView.class);
    target.etXiwei = Utils.findRequiredViewAsType(source, R.id.et_xiwei, "field 'etXiwei'", EditText.class);
    target.xiweiLL = Utils.findRequiredViewAsType(source, R.id.xiweiLL, "field 'xiweiLL'", LinearLayout.class);
    target.LLpersons = Utils.findRequiredViewAsType(source, R.id.LLpersons, "field 'LLpersons'", LinearLayout.class);
    target.pesonView = Utils.findRequiredView(source, R.id.pesonView, "field 'pesonView'");
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onViewClicked'");
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    view2131365090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // base_back and the rl_ rows only get a click listener; the activity holds no field for them,
    // so they must be told apart by id inside onViewClicked.
    view = Utils.findRequiredView(source, R.id.base_back, "method 'onViewClicked'");
    view2131362424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_starttime, "method 'onViewClicked'");
    view2131364449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_endtime, "method 'onViewClicked'");
    view2131364441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_maxpeoplr, "method 'onViewClicked'");
    view2131364444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_minpeoplr, "method 'onViewClicked'");
    view2131364445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tchoose, "method 'onViewClicked'");
    view2131364451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws. target is cleared before anything else, so a repeated call fails at
    // once instead of half-clearing fields.
    InitiatingBureauActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitle = null;
    target.etName = null;
    target.tvStarttime = null;
    target.tvEndtime = null;
    target.tvMaxpeoplr = null;
    target.tvMinpeoplr = null;
    target.tvTchoose = null;
    target.tvBc = null;
    target.tvSj = null;
    target.tvpeson = null;
    target.llpeson = null;
    target.tvname = null;
    target.etXiwei = null;
    target.xiweiLL = null;
    target.LLpersons = null;
    target.pesonView = null;
    target.tv_next = null;

    // Listeners are detached before the view references are dropped, so a view that outlives the
    // binding no longer calls into the activity.
    view2131364853.setOnClickListener(null);
    view2131364853 = null;
    view2131364941.setOnClickListener(null);
    view2131364941 = null;
    view2131365090.setOnClickListener(null);
    view2131365090 = null;
    view2131362424.setOnClickListener(null);
    view2131362424 = null;
    view2131364449.setOnClickListener(null);
    view2131364449 = null;
    view2131364441.setOnClickListener(null);
    view2131364441 = null;
    view2131364444.setOnClickListener(null);
    view2131364444 = null;
    view2131364445.setOnClickListener(null);
    view2131364445 = null;
    view2131364451.setOnClickListener(null);
    view2131364451 = null;
  }
}
