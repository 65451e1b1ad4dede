/*
 * Binds MyOrderActivity's title, back button, five tab underlines and five count badges by id, and
 * clears them on unbind(). The constructor fills the activity's ButterKnife fields, which initView
 * and httporderquantity then use directly. No listeners are set here, and unbind() may be called
 * only once.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;

public class MyOrderActivity_ViewBinding implements Unbinder {
  private MyOrderActivity target;

  /**
   * Searches the window's decor view, so any id in the activity layout is found.
   */
  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is missing from source, naming the field in the message,
   * so a layout change surfaces at bind time.
   */
  public MyOrderActivity_ViewBinding(MyOrderActivity target, View source) {
    this.target = target;

    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    target.baseBack = Utils.findRequiredViewAsType(source, R.id.base_back, "field 'baseBack'", FrameLayout.class);
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
    target.view5 = Utils.findRequiredView(source, R.id.view5, "field 'view5'");
    // tvNumb1 is bound like the other badges, even though the count refresh only writes to tvNumb2
    // to tvNumb5.
    target.tvNumb1 = Utils.findRequiredViewAsType(source, R.id.tvNumb1, "field 'tvNumb1'", TextView.class);
    target.tvNumb2 = Utils.findRequiredViewAsType(source, R.id.tvNumb2, "field 'tvNumb2'", TextView.class);
    target.tvNumb3 = Utils.findRequiredViewAsType(source, R.id.tvNumb3, "field 'tvNumb3'", TextView.class);
    target.tvNumb4 = Utils.findRequiredViewAsType(source, R.id.tvNumb4, "field 'tvNumb4'", TextView.class);
    target.tvNumb5 = Utils.findRequiredViewAsType(source, R.id.tvNumb5, "field 'tvNumb5'", TextView.class);
  }

  @Override
  public void unbind() {
    MyOrderActivity target = this.target;
    // The null target marks an already-unbound binding, so a second call fails fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitle = null;
    target.baseBack = null;
    target.view1 = null;
    target.view2 = null;
    target.view3 = null;
    target.view4 = null;
    target.view5 = null;
    target.tvNumb1 = null;
    target.tvNumb2 = null;
    target.tvNumb3 = null;
    target.tvNumb4 = null;
    target.tvNumb5 = null;
  }
}
