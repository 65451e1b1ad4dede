/*
 * Connects UserOrderDeatilsActivity's view fields to its layout, and routes taps from seven views
 * to the activity's one onViewClicked method. The constructor first fills twenty fields by id and
 * type. It then finds seven clickable views that have no field in the activity, keeps each in its
 * own private reference and gives each a debouncing listener. unbind clears all twenty fields,
 * then removes and drops all seven listeners. Calling unbind a second time throws.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.saveimage.RadiuImageView;

public class UserOrderDeatilsActivity_ViewBinding implements Unbinder {
  private UserOrderDeatilsActivity target;

  /**
   * Each of these seven references holds one clickable view, so that unbind can remove its
   * listener later. Nothing else in the activity points to these views.
   */
  private View view7f0a0278;

  private View view7f0a02b5;

  private View view7f0a0c4b;

  private View view7f0a0714;

  private View view7f0a0932;

  private View view7f0a0c12;

  private View view7f0a0ce9;

  public UserOrderDeatilsActivity_ViewBinding(UserOrderDeatilsActivity target) {
    // The decor view serves as the search root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public UserOrderDeatilsActivity_ViewBinding(final UserOrderDeatilsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup checks both that the id exists and that the view has the given class. A missing
    // view or a wrong type throws here and the binding stops.
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    // LlAddChatRoom is bound as a CardView for display only. Taps are handled on the separate
    // bthAddChatRoom view further down.
    target.LlAddChatRoom = Utils.findRequiredViewAsType(source, R.id.LlAddChatRoom, "field 'LlAddChatRoom'", CardView.class);
    target.fiv = Utils.findRequiredViewAsType(source, R.id.fiv, "field 'fiv'", RadiuImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.zjnameTv = Utils.findRequiredViewAsType(source, R.id.zjnameTv, "field 'zjnameTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.addressTv, "field 'addressTv'", TextView.class);
    target.imgCord = Utils.findRequiredViewAsType(source, R.id.imgCord, "field 'imgCord'", ImageView.class);
    target.tvCordNumb = Utils.findRequiredViewAsType(source, R.id.tvCordNumb, "field 'tvCordNumb'", TextView.class);
    target.tvCordNumbIsShow = Utils.findRequiredViewAsType(source, R.id.tvCordNumbIsShow, "field 'tvCordNumbIsShow'", TextView.class);
    target.zujuPerson = Utils.findRequiredViewAsType(source, R.id.zujuPerson, "field 'zujuPerson'", LinearLayout.class);
    target.group__recycleview = Utils.findRequiredViewAsType(source, R.id.group__recycleview, "field 'group__recycleview'", RecyclerView.class);
    target.tcnameTv = Utils.findRequiredViewAsType(source, R.id.tcnameTv, "field 'tcnameTv'", TextView.class);
    target.tcfenNumb = Utils.findRequiredViewAsType(source, R.id.tcfenNumb, "field 'tcfenNumb'", TextView.class);
    target.tccontentTv = Utils.findRequiredViewAsType(source, R.id.tccontentTv, "field 'tccontentTv'", TextView.class);
    target.tv_orderNumb = Utils.findRequiredViewAsType(source, R.id.tv_orderNumb, "field 'tv_orderNumb'", TextView.class);
    target.tv_sqTime = Utils.findRequiredViewAsType(source, R.id.tv_sqTime, "field 'tv_sqTime'", TextView.class);
    target.tv_ssMoney = Utils.findRequiredViewAsType(source, R.id.tv_ssMoney, "field 'tv_ssMoney'", TextView.class);
    target.tv_bayNumb = Utils.findRequiredViewAsType(source, R.id.tv_bayNumb, "field 'tv_bayNumb'", TextView.class);
    target.tvguizhe = Utils.findRequiredViewAsType(source, R.id.tvguizhe, "field 'tvguizhe'", TextView.class);
    // All seven listeners call the same onViewClicked, so the activity has to tell them apart by
    // view id. Any new clickable id must be handled in that method's switch.
    view = Utils.findRequiredView(source, R.id.base_back, "method 'onViewClicked'");
    view7f0a0278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bthAddChatRoom, "method 'onViewClicked'");
    view7f0a02b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRefund, "method 'onViewClicked'");
    view7f0a0c4b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mapTv, "method 'onViewClicked'");
    view7f0a0714 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phoneTv, "method 'onViewClicked'");
    view7f0a0932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCordNumbcopy, "method 'onViewClicked'");
    view7f0a0c12 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_orderNumbCopy, "method 'onViewClicked'");
    view7f0a0ce9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserOrderDeatilsActivity target = this.target;
    // target being null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitle = null;
    target.LlAddChatRoom = null;
    target.fiv = null;
    target.nameTv = null;
    target.zjnameTv = null;
    target.timeTv = null;
    target.addressTv = null;
    target.imgCord = null;
    target.tvCordNumb = null;
    target.tvCordNumbIsShow = null;
    target.zujuPerson = null;
    target.group__recycleview = null;
    target.tcnameTv = null;
    target.tcfenNumb = null;
    target.tccontentTv = null;
    target.tv_orderNumb = null;
    target.tv_sqTime = null;
    target.tv_ssMoney = null;
    target.tv_bayNumb = null;
    target.tvguizhe = null;

    // Listeners are removed before each reference is dropped, so a tap on a view that stays alive
    // no longer calls into the activity.
    view7f0a0278.setOnClickListener(null);
    view7f0a0278 = null;
    view7f0a02b5.setOnClickListener(null);
    view7f0a02b5 = null;
    view7f0a0c4b.setOnClickListener(null);
    view7f0a0c4b = null;
    view7f0a0714.setOnClickListener(null);
    view7f0a0714 = null;
    view7f0a0932.setOnClickListener(null);
    view7f0a0932 = null;
    view7f0a0c12.setOnClickListener(null);
    view7f0a0c12 = null;
    view7f0a0ce9.setOnClickListener(null);
    view7f0a0ce9 = null;
  }
}
