/*
 * Looks up the feedback screen's views by id inside a root view, stores them in the activity's
 * fields, and routes clicks on the commit button, the right title image and the back button to the
 * activity's onViewClicked. The constructor must run before any of those fields are read. unbind
 * reverses every step: it nulls the fields, removes the three listeners and drops the activity
 * reference, so a second call throws.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;

public class MissionStatementActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null here is what marks the bindings as cleared.
   */
  private MissionStatementActivity target;

  /**
   * The three View fields keep the clickable views so unbind can remove their listeners without
   * looking them up again.
   */
  private View view7f0a04d6;

  private View view7f0a0281;

  private View view7f0a0278;

  public MissionStatementActivity_ViewBinding(MissionStatementActivity target) {
    // Uses the window's decor view as the search root, which is the top of the activity's whole
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  public MissionStatementActivity_ViewBinding(final MissionStatementActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the quoted field if the id is absent or the view has
    // another type, so a layout mismatch fails here at bind time instead of as a null later.
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    target.TvTitle = Utils.findRequiredViewAsType(source, R.id.Tv_Title, "field 'TvTitle'", TextView.class);
    target.TvMoney = Utils.findRequiredViewAsType(source, R.id.Tv_Money, "field 'TvMoney'", TextView.class);
    target.TvType = Utils.findRequiredViewAsType(source, R.id.Tv_Type, "field 'TvType'", TextView.class);
    target.TvTime = Utils.findRequiredViewAsType(source, R.id.Tv_Time, "field 'TvTime'", TextView.class);
    target.TvAppName = Utils.findRequiredViewAsType(source, R.id.Tv_AppName, "field 'TvAppName'", TextView.class);
    target.feedEdt = Utils.findRequiredViewAsType(source, R.id.feed_edt, "field 'feedEdt'", EditText.class);
    target.feedEditRemind = Utils.findRequiredViewAsType(source, R.id.feed_edit_remind, "field 'feedEditRemind'", TextView.class);
    target.feedRecyclerView = Utils.findRequiredViewAsType(source, R.id.feed_RecyclerView, "field 'feedRecyclerView'", RecyclerView.class);
    target.feedEdtphone = Utils.findRequiredViewAsType(source, R.id.feed_edtphone, "field 'feedEdtphone'", EditText.class);
    // One lookup serves two uses: the view is cast into the field, kept for unbind and given the
    // click listener.
    view = Utils.findRequiredView(source, R.id.feed_commit, "field 'feedCommit' and method 'onViewClicked'");
    target.feedCommit = Utils.castView(view, R.id.feed_commit, "field 'feedCommit'", TextView.class);
    view7f0a04d6 = view;
    // Debounced listener: a quick second tap is dropped, so a burst of taps reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.baseright_img, "field 'baserightImg' and method 'onViewClicked'");
    target.baserightImg = Utils.castView(view, R.id.baseright_img, "field 'baserightImg'", ImageView.class);
    view7f0a0281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back button is wired only for clicks; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.base_back, "method 'onViewClicked'");
    view7f0a0278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MissionStatementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are released, so any later call to unbind stops at the check above.
    this.target = null;

    target.baseTitle = null;
    target.TvTitle = null;
    target.TvMoney = null;
    target.TvType = null;
    target.TvTime = null;
    target.TvAppName = null;
    target.feedEdt = null;
    target.feedEditRemind = null;
    target.feedRecyclerView = null;
    target.feedEdtphone = null;
    target.feedCommit = null;
    target.baserightImg = null;

    // Removing each listener stops the view from holding the activity through the anonymous
    // listener object.
    view7f0a04d6.setOnClickListener(null);
    view7f0a04d6 = null;
    view7f0a0281.setOnClickListener(null);
    view7f0a0281 = null;
    view7f0a0278.setOnClickListener(null);
    view7f0a0278 = null;
  }
}
