/*
 * Binds the activity's views and click handlers. The constructor looks up each field by id in the
 * source view, failing when a required view is missing or has the wrong type, and wires base_back
 * and baseright_img to onViewClicked through debouncing listeners. unbind reverses this once: it
 * clears every bound field and both listeners, and a second call throws IllegalStateException.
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
import com.pririlix.sheshidu.Utils.NineGridImage.ninegrild.NineGridView;

public class MyRewardDetailsActivity_ViewBinding implements Unbinder {
  private MyRewardDetailsActivity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View view7f0a0281;

  private View view7f0a0278;

  public MyRewardDetailsActivity_ViewBinding(MyRewardDetailsActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public MyRewardDetailsActivity_ViewBinding(final MyRewardDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is not found or the view has another type, with the quoted
    // description in the message.
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    target.MyRewarddetailsTitle = Utils.findRequiredViewAsType(source, R.id.MyRewarddetails_title, "field 'MyRewarddetailsTitle'", TextView.class);
    target.MyRewarddetailsType = Utils.findRequiredViewAsType(source, R.id.MyRewarddetails_type, "field 'MyRewarddetailsType'", TextView.class);
    target.MyRewarddetailsTime = Utils.findRequiredViewAsType(source, R.id.MyRewarddetails_time, "field 'MyRewarddetailsTime'", TextView.class);
    target.MyRewarddetailsProjectname = Utils.findRequiredViewAsType(source, R.id.MyRewarddetails_projectname, "field 'MyRewarddetailsProjectname'", TextView.class);
    target.MyRewarddetailsHard = Utils.findRequiredViewAsType(source, R.id.MyRewarddetails_hard, "field 'MyRewarddetailsHard'", CircleImageView.class);
    target.MyRewarddetailsName = Utils.findRequiredViewAsType(source, R.id.MyRewarddetails_name, "field 'MyRewarddetailsName'", TextView.class);
    target.MyRewarddetailsMoney = Utils.findRequiredViewAsType(source, R.id.MyRewarddetails_money, "field 'MyRewarddetailsMoney'", TextView.class);
    target.MyRewarddetailsDescription = Utils.findRequiredViewAsType(source, R.id.MyRewarddetails_description, "field 'MyRewarddetailsDescription'", TextView.class);
    target.MyRewarddetailsRecycle = Utils.findRequiredViewAsType(source, R.id.MyRewarddetails_recycle, "field 'MyRewarddetailsRecycle'", RecyclerView.class);
    target.MyRewardRequest = Utils.findRequiredViewAsType(source, R.id.MyReward_request, "field 'MyRewardRequest'", TextView.class);
    target.MyRewarddetailsShilitu = Utils.findRequiredViewAsType(source, R.id.MyRewarddetails_shilitu, "field 'MyRewarddetailsShilitu'", TextView.class);
    target.MyRewarddetailsImags = Utils.findRequiredViewAsType(source, R.id.MyRewarddetails_imags, "field 'MyRewarddetailsImags'", NineGridView.class);
    target.MyRewarddetailsClaim = Utils.findRequiredViewAsType(source, R.id.MyRewarddetails_claim, "field 'MyRewarddetailsClaim'", TextView.class);
    // baserightImg is both a field and a click target, so it is found once, cast, stored and given
    // a listener.
    view = Utils.findRequiredView(source, R.id.baseright_img, "field 'baserightImg' and method 'onViewClicked'");
    target.baserightImg = Utils.castView(view, R.id.baseright_img, "field 'baserightImg'", ImageView.class);
    view7f0a0281 = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession before
    // passing the view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // base_back has no field, only a click handler, so the view is kept just for unbind.
    view = Utils.findRequiredView(source, R.id.base_back, "method 'onViewClicked'");
    view7f0a0278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyRewardDetailsActivity target = this.target;
    // Guards against a second unbind after the target has been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitle = null;
    target.MyRewarddetailsTitle = null;
    target.MyRewarddetailsType = null;
    target.MyRewarddetailsTime = null;
    target.MyRewarddetailsProjectname = null;
    target.MyRewarddetailsHard = null;
    target.MyRewarddetailsName = null;
    target.MyRewarddetailsMoney = null;
    target.MyRewarddetailsDescription = null;
    target.MyRewarddetailsRecycle = null;
    target.MyRewardRequest = null;
    target.MyRewarddetailsShilitu = null;
    target.MyRewarddetailsImags = null;
    target.MyRewarddetailsClaim = null;
    target.baserightImg = null;

    // Listeners are removed so the views no longer call back into the released activity.
    view7f0a0281.setOnClickListener(null);
    view7f0a0281 = null;
    view7f0a0278.setOnClickListener(null);
    view7f0a0278 = null;
  }
}
