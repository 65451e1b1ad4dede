/*
 * ButterKnife binding for MyFollowFragment: the constructor looks up the eight @BindView views by
 * id in the inflated layout and assigns them to the fragment's fields, and unbind clears them.
 */
package com.pririlix.sheshidu.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyFollowFragment_ViewBinding implements Unbinder {
  private MyFollowFragment target;

  public MyFollowFragment_ViewBinding(MyFollowFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the field, when the id is missing from the
    // layout or the view has a different type. A layout edit that drops one of these ids therefore
    // fails at bind time.
    target.followSearchsUser = Utils.findRequiredViewAsType(source, R.id.follow_searchs_user, "field 'followSearchsUser'", TextView.class);
    target.followRecyclesUser = Utils.findRequiredViewAsType(source, R.id.follow_recycles_user, "field 'followRecyclesUser'", RecyclerView.class);
    target.followSmartUser = Utils.findRequiredViewAsType(source, R.id.follow_smart_user, "field 'followSmartUser'", SmartRefreshLayout.class);
    target.followStatisticsUser = Utils.findRequiredViewAsType(source, R.id.follow_statistics_user, "field 'followStatisticsUser'", TextView.class);
    target.myFollowData = Utils.findRequiredViewAsType(source, R.id.my_follow_data, "field 'myFollowData'", RelativeLayout.class);
    target.myFollowNull = Utils.findRequiredViewAsType(source, R.id.my_follow_null, "field 'myFollowNull'", RelativeLayout.class);
    target.reshImg = Utils.findRequiredViewAsType(source, R.id.resh_img, "field 'reshImg'", ImageView.class);
    target.myFollowNullNet = Utils.findRequiredViewAsType(source, R.id.my_follow_null_net, "field 'myFollowNullNet'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // unbind works once: target is copied and then nulled, so a second call finds null and throws.
    MyFollowFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields in the fragment gets null.
    target.followSearchsUser = null;
    target.followRecyclesUser = null;
    target.followSmartUser = null;
    target.followStatisticsUser = null;
    target.myFollowData = null;
    target.myFollowNull = null;
    target.reshImg = null;
    target.myFollowNullNet = null;
  }
}
