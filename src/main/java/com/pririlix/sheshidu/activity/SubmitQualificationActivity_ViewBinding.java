/*
 * ButterKnife view binding for SubmitQualificationActivity. The constructor finds twenty-one views
 * under the source view, stores them in the activity's fields, and attaches a debouncing click
 * listener to nine views. Each listener forwards to the single onViewClicked method. Three image
 * views are both fields and click targets, while six more are bound for clicks only and referenced
 * only here. unbind clears every field and listener and throws if it is called again.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;

public class SubmitQualificationActivity_ViewBinding implements Unbinder {
  private SubmitQualificationActivity target;

  /**
   * References to each clickable view, kept so that unbind can remove their listeners. The first
   * three are also the image fields.
   */
  private View view7f0a09b8;

  private View view7f0a09bb;

  private View view7f0a09b9;

  /**
   * This field and the ones after it hold views bound for clicks only, with no matching field in
   * the activity.
   */
  private View view7f0a0cd1;

  private View view7f0a0cd0;

  private View view7f0a0279;

  private View view7f0a0278;

  private View view7f0a02f1;

  private View view7f0a02f5;

  /**
   * The root is the window's decor view, so every id below must be in the layout already set on
   * the activity, or the lookup throws.
   */
  public SubmitQualificationActivity_ViewBinding(SubmitQualificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SubmitQualificationActivity_ViewBinding(final SubmitQualificationActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, and the
    // message names the field involved.
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    target.feedRecyclerView = Utils.findRequiredViewAsType(source, R.id.feed_RecyclerView, "field 'feedRecyclerView'", RecyclerView.class);
    target.zhengRecyclerView = Utils.findRequiredViewAsType(source, R.id.zheng_RecyclerView, "field 'zhengRecyclerView'", RecyclerView.class);
    target.fanRecyclerView = Utils.findRequiredViewAsType(source, R.id.fan_RecyclerView, "field 'fanRecyclerView'", RecyclerView.class);
    // Both radio buttons and their group are bound, but no check-change listener is set here, so
    // any reaction to the choice must come from the activity.
    target.rbEnterprise = Utils.findRequiredViewAsType(source, R.id.rb_enterprise, "field 'rbEnterprise'", RadioButton.class);
    target.rbPersonal = Utils.findRequiredViewAsType(source, R.id.rb_personal, "field 'rbPersonal'", RadioButton.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    // These four are cast to EditText even though their names start with tv, so the matching
    // activity fields must be typed EditText.
    target.tvRegistrationNumber = Utils.findRequiredViewAsType(source, R.id.tv_RegistrationNumber, "field 'tvRegistrationNumber'", EditText.class);
    target.tvRegistrationName = Utils.findRequiredViewAsType(source, R.id.tv_RegistrationName, "field 'tvRegistrationName'", EditText.class);
    target.tvRegistUserName = Utils.findRequiredViewAsType(source, R.id.tv_RegistUserName, "field 'tvRegistUserName'", EditText.class);
    target.tvRegistUserNumber = Utils.findRequiredViewAsType(source, R.id.tv_RegistUserNumber, "field 'tvRegistUserNumber'", EditText.class);
    // The message names both the field and the method, so a missing view shows which binding
    // failed.
    view = Utils.findRequiredView(source, R.id.push_businesslicense, "field 'pushBusinesslicense' and method 'onViewClicked'");
    // castView checks the view already found against ImageView instead of searching the tree
    // again.
    target.pushBusinesslicense = Utils.castView(view, R.id.push_businesslicense, "field 'pushBusinesslicense'", ImageView.class);
    view7f0a09b8 = view;
    // Every listener in this class calls the same onViewClicked, so the activity has to tell the
    // sources apart itself, for example by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.push_zheng, "field 'pushZheng' and method 'onViewClicked'");
    target.pushZheng = Utils.castView(view, R.id.push_zheng, "field 'pushZheng'", ImageView.class);
    view7f0a09bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.push_fan, "field 'pushFan' and method 'onViewClicked'");
    target.pushFan = Utils.castView(view, R.id.push_fan, "field 'pushFan'", ImageView.class);
    view7f0a09b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Seven display TextViews bound as fields, with no click handling.
    target.tvNames = Utils.findRequiredViewAsType(source, R.id.tv_names, "field 'tvNames'", TextView.class);
    target.tvSfz = Utils.findRequiredViewAsType(source, R.id.tv_sfz, "field 'tvSfz'", TextView.class);
    target.tvXingtype = Utils.findRequiredViewAsType(source, R.id.tv_xingtype, "field 'tvXingtype'", TextView.class);
    target.tvXingresginstnumb = Utils.findRequiredViewAsType(source, R.id.tv_xingresginstnumb, "field 'tvXingresginstnumb'", TextView.class);
    target.tvXingresginstname = Utils.findRequiredViewAsType(source, R.id.tv_xingresginstname, "field 'tvXingresginstname'", TextView.class);
    target.tvXingzz = Utils.findRequiredViewAsType(source, R.id.tv_xingzz, "field 'tvXingzz'", TextView.class);
    target.tvXingzzh = Utils.findRequiredViewAsType(source, R.id.tv_xingzzh, "field 'tvXingzzh'", TextView.class);
    // From here on, views are bound for clicks only, and the local view variable is reused for
    // each of them.
    view = Utils.findRequiredView(source, R.id.tv_look_personIdCord, "method 'onViewClicked'");
    view7f0a0cd1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look_businesslicense, "method 'onViewClicked'");
    view7f0a0cd0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // base_backimg and base_back are separate views, each with its own listener, and both lead to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.base_backimg, "method 'onViewClicked'");
    view7f0a0279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.base_back, "method 'onViewClicked'");
    view7f0a0278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The cancel and confirm buttons follow the same pattern, and their listener references are
    // the last two fields.
    view = Utils.findRequiredView(source, R.id.but_cancle, "method 'onViewClicked'");
    view7f0a02f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_sure, "method 'onViewClicked'");
    view7f0a02f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SubmitQualificationActivity target = this.target;
    // Guards against a second unbind, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to the views, and the order does not
    // matter.
    target.baseTitle = null;
    target.feedRecyclerView = null;
    target.zhengRecyclerView = null;
    target.fanRecyclerView = null;
    target.rbEnterprise = null;
    target.rbPersonal = null;
    target.rg = null;
    target.tvRegistrationNumber = null;
    target.tvRegistrationName = null;
    target.tvRegistUserName = null;
    target.tvRegistUserNumber = null;
    target.pushBusinesslicense = null;
    target.pushZheng = null;
    target.pushFan = null;
    target.tvNames = null;
    target.tvSfz = null;
    target.tvXingtype = null;
    target.tvXingresginstnumb = null;
    target.tvXingresginstname = null;
    target.tvXingzz = null;
    target.tvXingzzh = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the activity after unbinding.
    view7f0a09b8.setOnClickListener(null);
    view7f0a09b8 = null;
    view7f0a09bb.setOnClickListener(null);
    view7f0a09bb = null;
    view7f0a09b9.setOnClickListener(null);
    view7f0a09b9 = null;
    view7f0a0cd1.setOnClickListener(null);
    view7f0a0cd1 = null;
    view7f0a0cd0.setOnClickListener(null);
    view7f0a0cd0 = null;
    view7f0a0279.setOnClickListener(null);
    view7f0a0279 = null;
    view7f0a0278.setOnClickListener(null);
    view7f0a0278 = null;
    view7f0a02f1.setOnClickListener(null);
    view7f0a02f1 = null;
    view7f0a02f5.setOnClickListener(null);
    view7f0a02f5 = null;
  }
}
