/*
 * Connects MerchantSettingsActivity to its layout. The constructor looks up fifteen views into the
 * activity's fields and registers seven click sources, and each click is routed to the single
 * method target.onViewClicked. Four of those click sources are stored in activity fields; the
 * other three (base_back, merchant_qualifications, rb_closedown, rb_business are click-only, so
 * four) are held only by this binding. unbind clears the fields and detaches every listener. It
 * must follow construction and can run just once, because the second call finds target null and
 * throws.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.LastInputEditText;
import com.pririlix.sheshidu.Utils.saveimage.RadiuImageView;

public class MerchantSettingsActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; null afterwards, which unbind uses to reject a repeat
   * call.
   */
  private MerchantSettingsActivity target;

  /**
   * Held only so unbind can remove this view's listener; the same applies to each View field
   * below.
   */
  private View view2131296611;

  private View view2131296549;

  private View view2131296584;

  private View view2131296317;

  private View view2131296585;

  private View view2131296974;

  private View view2131296315;

  public MerchantSettingsActivity_ViewBinding(MerchantSettingsActivity target) {
    // Searches the window's decor view, so the required lookups fail unless the layout containing
    // these ids is already set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  public MerchantSettingsActivity_ViewBinding(final MerchantSettingsActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws rather than returning null if the id is absent or the view has a
    // different type, so every field assigned here is non-null after construction.
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    target.merchantStore = Utils.findRequiredViewAsType(source, R.id.merchant_store, "field 'merchantStore'", TextView.class);
    target.merchantStorelayout = Utils.findRequiredViewAsType(source, R.id.merchant_storelayout, "field 'merchantStorelayout'", RelativeLayout.class);
    // Found untyped first so the same View can be cast for the field and also kept in
    // view2131296611 for listener removal.
    view = Utils.findRequiredView(source, R.id.merchant_starttime, "field 'merchantStarttime' and method 'onViewClicked'");
    target.merchantStarttime = Utils.castView(view, R.id.merchant_starttime, "field 'merchantStarttime'", TextView.class);
    view2131296611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.merchant_endtime, "field 'merchantEndtime' and method 'onViewClicked'");
    target.merchantEndtime = Utils.castView(view, R.id.merchant_endtime, "field 'merchantEndtime'", TextView.class);
    view2131296549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.merchantAddress = Utils.findRequiredViewAsType(source, R.id.merchant_address, "field 'merchantAddress'", TextView.class);
    // merchantTel is typed as LastInputEditText, so the merchant_tel view in the layout must be
    // that class or a subclass.
    target.merchantTel = Utils.findRequiredViewAsType(source, R.id.merchant_tel, "field 'merchantTel'", LastInputEditText.class);
    view = Utils.findRequiredView(source, R.id.merchant_logoimg, "field 'merchantLogoimg' and method 'onViewClicked'");
    target.merchantLogoimg = Utils.castView(view, R.id.merchant_logoimg, "field 'merchantLogoimg'", ImageView.class);
    view2131296584 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining lookups up to shopPhoto3 only fill fields and add no listener, so none of them
    // needs a View field here.
    target.merchantPhoto = Utils.findRequiredViewAsType(source, R.id.merchant_photo, "field 'merchantPhoto'", RecyclerView.class);
    target.merchantManagement = Utils.findRequiredViewAsType(source, R.id.merchant_management, "field 'merchantManagement'", TextView.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.RadioGroupLayout = Utils.findRequiredViewAsType(source, R.id.RadioGroup_layout, "field 'RadioGroupLayout'", LinearLayout.class);
    // shopPhoto1 to shopPhoto3 are RadiuImageView instances; a plain ImageView at these ids would
    // fail the typed lookup.
    target.shopPhoto1 = Utils.findRequiredViewAsType(source, R.id.shopPhoto1, "field 'shopPhoto1'", RadiuImageView.class);
    target.shopPhoto2 = Utils.findRequiredViewAsType(source, R.id.shopPhoto2, "field 'shopPhoto2'", RadiuImageView.class);
    target.shopPhoto3 = Utils.findRequiredViewAsType(source, R.id.shopPhoto3, "field 'shopPhoto3'", RadiuImageView.class);
    // base_back has no activity field, so once the constructor returns, view2131296317 is the only
    // reference this binding keeps to it.
    view = Utils.findRequiredView(source, R.id.base_back, "method 'onViewClicked'");
    view2131296317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.merchant_qualifications, "method 'onViewClicked'");
    view2131296585 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rb_closedown and rb_business get plain click listeners, not RadioGroup change listeners, so
    // onViewClicked runs on each click, including a click on the button that is already checked.
    view = Utils.findRequiredView(source, R.id.rb_closedown, "method 'onViewClicked'");
    view2131296974 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_business, "method 'onViewClicked'");
    view2131296315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each of the seven listeners passes its own view as p0, and onViewClicked separates them
        // only through that argument.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MerchantSettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the rest so a repeated call stops at the check above.
    this.target = null;

    // Nulling these lets the activity keep no references to the views after unbind; code that
    // reads them afterwards gets null.
    target.baseTitle = null;
    target.merchantStore = null;
    target.merchantStorelayout = null;
    target.merchantStarttime = null;
    target.merchantEndtime = null;
    target.merchantAddress = null;
    target.merchantTel = null;
    target.merchantLogoimg = null;
    target.merchantPhoto = null;
    target.merchantManagement = null;
    target.rg = null;
    target.RadioGroupLayout = null;
    target.shopPhoto1 = null;
    target.shopPhoto2 = null;
    target.shopPhoto3 = null;

    // Detaching each listener removes its captured reference to the activity, so these views
    // cannot keep it reachable or call onViewClicked after unbind.
    view2131296611.setOnClickListener(null);
    view2131296611 = null;
    view2131296549.setOnClickListener(null);
    view2131296549 = null;
    view2131296584.setOnClickListener(null);
    view2131296584 = null;
    view2131296317.setOnClickListener(null);
    view2131296317 = null;
    view2131296585.setOnClickListener(null);
    view2131296585 = null;
    view2131296974.setOnClickListener(null);
    view2131296974 = null;
    view2131296315.setOnClickListener(null);
    view2131296315 = null;
  }
}
