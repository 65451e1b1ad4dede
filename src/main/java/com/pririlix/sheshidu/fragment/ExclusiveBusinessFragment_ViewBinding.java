/*
 * Wires ExclusiveBusinessFragment to a layout. The constructor assigns the fragment's five
 * TextView and RecyclerView fields from source. It then installs a click listener on ten more
 * views, each forwarding the clicked view to target.onViewClicked. Those ten views are also kept
 * in fields here, because the fragment holds no reference to them and unbind needs them to remove
 * the listeners. unbind clears the fragment's fields, detaches every listener and drops the stored
 * views, and it can succeed once only.
 */
package com.pririlix.sheshidu.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;

public class ExclusiveBusinessFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private ExclusiveBusinessFragment target;

  /**
   * Each clickable view is kept only so unbind can call setOnClickListener(null) on it. Each of
   * these fields pairs with one id looked up in the constructor.
   */
  private View view7f090322;

  private View view7f090328;

  private View view7f090313;

  private View view7f090807;

  private View view7f09032a;

  private View view7f090329;

  private View view7f090320;

  private View view7f09031f;

  private View view7f090324;

  private View view7f090326;

  public ExclusiveBusinessFragment_ViewBinding(final ExclusiveBusinessFragment target,
      View source) {
    this.target = target;

    // Reused for every clickable lookup. Its value is copied into the matching field before the
    // next lookup overwrites it.
    View view;
    // findRequiredViewAsType throws IllegalStateException with the field name in its message if
    // the id is absent under source or the view has another type.
    target.businessUsername = Utils.findRequiredViewAsType(source, R.id.business_username, "field 'businessUsername'", TextView.class);
    target.businessUserid = Utils.findRequiredViewAsType(source, R.id.business_userid, "field 'businessUserid'", TextView.class);
    target.businessBiSum = Utils.findRequiredViewAsType(source, R.id.business_bi_sum, "field 'businessBiSum'", TextView.class);
    target.businessBranchSum = Utils.findRequiredViewAsType(source, R.id.business_branch_sum, "field 'businessBranchSum'", TextView.class);
    target.businessSponsorRecycle = Utils.findRequiredViewAsType(source, R.id.business_sponsor_recycle, "field 'businessSponsorRecycle'", RecyclerView.class);
    // findRequiredView gets the handler name as its description, so a missing clickable view is
    // reported against onViewClicked.
    view = Utils.findRequiredView(source, R.id.business_down, "method 'onViewClicked'");
    view7f090322 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick runs. Every listener
    // passes on the view it received, so the fragment tells the ten apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.business_scan, "method 'onViewClicked'");
    view7f090328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bureau_management, "method 'onViewClicked'");
    view7f090313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.evaluation_management, "method 'onViewClicked'");
    view7f090807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.business_sponsor_question, "method 'onViewClicked'");
    view7f09032a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.business_sponsor, "method 'onViewClicked'");
    view7f090329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.business_bureau_question, "method 'onViewClicked'");
    view7f090320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.business_bureau, "method 'onViewClicked'");
    view7f09031f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.business_merchant_settings, "method 'onViewClicked'");
    view7f090324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.business_package_settings, "method 'onViewClicked'");
    view7f090326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExclusiveBusinessFragment target = this.target;
    // A second unbind finds target null and throws before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.businessUsername = null;
    target.businessUserid = null;
    target.businessBiSum = null;
    target.businessBranchSum = null;
    target.businessSponsorRecycle = null;

    // Each anonymous listener captured target, so removing it stops the view from holding the
    // fragment. The stored reference is then dropped.
    view7f090322.setOnClickListener(null);
    view7f090322 = null;
    view7f090328.setOnClickListener(null);
    view7f090328 = null;
    view7f090313.setOnClickListener(null);
    view7f090313 = null;
    view7f090807.setOnClickListener(null);
    view7f090807 = null;
    view7f09032a.setOnClickListener(null);
    view7f09032a = null;
    view7f090329.setOnClickListener(null);
    view7f090329 = null;
    view7f090320.setOnClickListener(null);
    view7f090320 = null;
    view7f09031f.setOnClickListener(null);
    view7f09031f = null;
    view7f090324.setOnClickListener(null);
    view7f090324 = null;
    view7f090326.setOnClickListener(null);
    view7f090326 = null;
  }
}
