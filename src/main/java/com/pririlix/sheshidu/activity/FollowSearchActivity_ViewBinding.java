/*
 * Binds the layout views of a FollowSearchActivity into its fields and clears them again. The
 * constructor looks up seven views by id under a root view and writes each into the activity.
 * unbind may run only once: after it, the activity's view fields are null, and a second call
 * throws.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FollowSearchActivity_ViewBinding implements Unbinder {
  private FollowSearchActivity target;

  public FollowSearchActivity_ViewBinding(FollowSearchActivity target) {
    // Uses the window's decor view as the lookup root, so each id below is searched across the
    // activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  public FollowSearchActivity_ViewBinding(FollowSearchActivity target, View source) {
    this.target = target;

    // Each required lookup fails at bind time if the id is absent or the view is not the requested
    // type, and the error names the field.
    target.baseBack = Utils.findRequiredViewAsType(source, R.id.base_back, "field 'baseBack'", FrameLayout.class);
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    target.followSearchEdt = Utils.findRequiredViewAsType(source, R.id.follow_search_edt, "field 'followSearchEdt'", EditText.class);
    target.followsearchRecycle = Utils.findRequiredViewAsType(source, R.id.followsearch_recycle, "field 'followsearchRecycle'", RecyclerView.class);
    target.followsearchSmart = Utils.findRequiredViewAsType(source, R.id.followsearch_smart, "field 'followsearchSmart'", SmartRefreshLayout.class);
    target.followsearchStatistics = Utils.findRequiredViewAsType(source, R.id.followsearch_statistics, "field 'followsearchStatistics'", TextView.class);
    target.followTextcancer = Utils.findRequiredViewAsType(source, R.id.follow_textcancer, "field 'followTextcancer'", ImageView.class);
  }

  @Override
  public void unbind() {
    FollowSearchActivity target = this.target;
    // Because target is nulled right after this check, any later call trips it, so the activity's
    // fields are cleared exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBack = null;
    target.baseTitle = null;
    target.followSearchEdt = null;
    target.followsearchRecycle = null;
    target.followsearchSmart = null;
    target.followsearchStatistics = null;
    target.followTextcancer = null;
  }
}
