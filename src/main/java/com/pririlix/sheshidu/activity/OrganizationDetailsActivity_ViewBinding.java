/*
 * Wires OrganizationDetailsActivity's views to its fields and hooks fourteen click targets to its
 * onViewClicked, looking each id up under a root view with ButterKnife. Nine of those targets are
 * also stored as typed fields on the activity; base_back, buinessLL, jiaImg, mapTv and phoneTv are
 * kept only here. Construction must follow inflation of the layout, since every lookup is required
 * and throws on a missing id or wrong type. unbind, callable once, nulls the twenty-nine activity
 * fields it set and strips the listener from each saved view.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.CustomRoundAngleImageView;
import com.pririlix.sheshidu.Utils.saveimage.RadiuImageView;

public class OrganizationDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check at the start of unbind relies on this.
   */
  private OrganizationDetailsActivity target;

  /**
   * Each View field here mirrors one click target so unbind can detach its listener; where the
   * activity also has a field, both point at the same view.
   */
  private View tcimage1View;

  private View tcimage2View;

  private View tvMoreView;

  private View tcimage3View;

  private View tcimage4View;

  private View tcimage5View;

  private View tcimage6View;

  private View jianImgView;

  private View tvAddView;

  /**
   * base_back and the four click targets declared after it have no activity field, so these are
   * their only references.
   */
  private View baseBackView;

  private View buinessLLView;

  private View jiaImgView;

  private View mapTvView;

  private View phoneTvView;

  public OrganizationDetailsActivity_ViewBinding(OrganizationDetailsActivity target) {
    // The decor view root means ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public OrganizationDetailsActivity_ViewBinding(final OrganizationDetailsActivity target,
      View source) {
    this.target = target;

    // Reused holder: for each click target it carries one lookup into the cast, the saved
    // reference and the listener.
    View view;
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    // Requested as EditText, so binding throws if the layout puts another kind of view at etNumb.
    target.etNumb = Utils.findRequiredViewAsType(source, R.id.etNumb, "field 'etNumb'", EditText.class);
    target.zjnameTv = Utils.findRequiredViewAsType(source, R.id.zjnameTv, "field 'zjnameTv'", TextView.class);
    target.zjtimeTv = Utils.findRequiredViewAsType(source, R.id.zjtimeTv, "field 'zjtimeTv'", TextView.class);
    target.zjpersonTv = Utils.findRequiredViewAsType(source, R.id.zjpersonTv, "field 'zjpersonTv'", TextView.class);
    // Containers are bound by their concrete class; changing a container type in the layout needs
    // the same change here, or binding throws.
    target.imrl = Utils.findRequiredViewAsType(source, R.id.imrl, "field 'imrl'", RelativeLayout.class);
    target.llperson = Utils.findRequiredViewAsType(source, R.id.llperson, "field 'llperson'", LinearLayout.class);
    target.zjadressTv = Utils.findRequiredViewAsType(source, R.id.zjadressTv, "field 'zjadressTv'", TextView.class);
    target.tcnameTv = Utils.findRequiredViewAsType(source, R.id.tcnameTv, "field 'tcnameTv'", TextView.class);
    target.tcfenTv = Utils.findRequiredViewAsType(source, R.id.tcfenTv, "field 'tcfenTv'", TextView.class);
    target.tccontentTv = Utils.findRequiredViewAsType(source, R.id.tccontentTv, "field 'tccontentTv'", TextView.class);
    target.tcpriceTv = Utils.findRequiredViewAsType(source, R.id.tcpriceTv, "field 'tcpriceTv'", TextView.class);
    target.tvren = Utils.findRequiredViewAsType(source, R.id.tvren, "field 'tvren'", TextView.class);
    // Image tiles 1 to 6 are RadiuImageView instances that also take clicks; the bind order, with
    // tvMore between tiles 2 and 3, has no effect, since each lookup is independent.
    view = Utils.findRequiredView(source, R.id.tcimage1, "field 'tcimage1' and method 'onViewClicked'");
    target.tcimage1 = Utils.castView(view, R.id.tcimage1, "field 'tcimage1'", RadiuImageView.class);
    tcimage1View = view;
    // The debouncing listener ignores clicks that come before it re-enables after the previous
    // one, so rapid taps on a tile reach the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All fourteen listeners call the same onViewClicked, so the activity must branch on the
        // id of p0.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tcimage2, "field 'tcimage2' and method 'onViewClicked'");
    target.tcimage2 = Utils.castView(view, R.id.tcimage2, "field 'tcimage2'", RadiuImageView.class);
    tcimage2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMore, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = Utils.castView(view, R.id.tvMore, "field 'tvMore'", TextView.class);
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tcimage3, "field 'tcimage3' and method 'onViewClicked'");
    target.tcimage3 = Utils.castView(view, R.id.tcimage3, "field 'tcimage3'", RadiuImageView.class);
    tcimage3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tcimage4, "field 'tcimage4' and method 'onViewClicked'");
    target.tcimage4 = Utils.castView(view, R.id.tcimage4, "field 'tcimage4'", RadiuImageView.class);
    tcimage4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tcimage5, "field 'tcimage5' and method 'onViewClicked'");
    target.tcimage5 = Utils.castView(view, R.id.tcimage5, "field 'tcimage5'", RadiuImageView.class);
    tcimage5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tcimage6, "field 'tcimage6' and method 'onViewClicked'");
    target.tcimage6 = Utils.castView(view, R.id.tcimage6, "field 'tcimage6'", RadiuImageView.class);
    tcimage6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // moreimagell and imgLl are bound as fields only, with no click handler.
    target.moreimagell = Utils.findRequiredViewAsType(source, R.id.moreimagell, "field 'moreimagell'", LinearLayout.class);
    target.imgLl = Utils.findRequiredViewAsType(source, R.id.img_ll, "field 'imgLl'", LinearLayout.class);
    // jianImg gets both a typed ImageView field and a click, while jiaImg further down gets only a
    // click, so only jianImg is reachable as a field from activity code.
    view = Utils.findRequiredView(source, R.id.jianImg, "field 'jianImg' and method 'onViewClicked'");
    target.jianImg = Utils.castView(view, R.id.jianImg, "field 'jianImg'", ImageView.class);
    jianImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvprice = Utils.findRequiredViewAsType(source, R.id.tvprice, "field 'tvprice'", TextView.class);
    target.tvjuNumber = Utils.findRequiredViewAsType(source, R.id.tvjuNumber, "field 'tvjuNumber'", TextView.class);
    // The description string repeats the field name tv_add so that a failed lookup names it in the
    // exception message.
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'onViewClicked'");
    target.tv_add = Utils.castView(view, R.id.tv_add, "field 'tv_add'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for field access only, as an androidx RecyclerView; a different widget at this id
    // makes binding throw.
    target.group__recycleview = Utils.findRequiredViewAsType(source, R.id.group__recycleview, "field 'group__recycleview'", RecyclerView.class);
    // A type mismatch with CustomRoundAngleImageView throws here at bind time, not later when the
    // activity uses the field.
    target.bussinessLogoimg = Utils.findRequiredViewAsType(source, R.id.bussinessLogoimg, "field 'bussinessLogoimg'", CustomRoundAngleImageView.class);
    target.TvbussinessName = Utils.findRequiredViewAsType(source, R.id.TvbussinessName, "field 'TvbussinessName'", TextView.class);
    // From here on the descriptions name only the method: these views are not cast and get no
    // activity field.
    view = Utils.findRequiredView(source, R.id.base_back, "method 'onViewClicked'");
    baseBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buinessLL, "method 'onViewClicked'");
    buinessLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jiaImg, "method 'onViewClicked'");
    jiaImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mapTv, "method 'onViewClicked'");
    mapTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phoneTv, "method 'onViewClicked'");
    phoneTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrganizationDetailsActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call fails the check above.
    this.target = null;

    // Nulling releases the activity's references to the view tree; activity code that reads these
    // fields after unbind gets null.
    target.baseTitle = null;
    target.etNumb = null;
    target.zjnameTv = null;
    target.zjtimeTv = null;
    target.zjpersonTv = null;
    target.imrl = null;
    target.llperson = null;
    target.zjadressTv = null;
    target.tcnameTv = null;
    target.tcfenTv = null;
    target.tccontentTv = null;
    target.tcpriceTv = null;
    target.tvren = null;
    target.tcimage1 = null;
    target.tcimage2 = null;
    target.tvMore = null;
    target.tcimage3 = null;
    target.tcimage4 = null;
    target.tcimage5 = null;
    target.tcimage6 = null;
    target.moreimagell = null;
    target.imgLl = null;
    target.jianImg = null;
    target.tvprice = null;
    target.tvjuNumber = null;
    target.tv_add = null;
    target.group__recycleview = null;
    target.bussinessLogoimg = null;
    target.TvbussinessName = null;

    // Each saved view is non-null here, because the constructor either set it or threw before
    // finishing.
    tcimage1View.setOnClickListener(null);
    tcimage1View = null;
    tcimage2View.setOnClickListener(null);
    tcimage2View = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    tcimage3View.setOnClickListener(null);
    tcimage3View = null;
    tcimage4View.setOnClickListener(null);
    tcimage4View = null;
    tcimage5View.setOnClickListener(null);
    tcimage5View = null;
    tcimage6View.setOnClickListener(null);
    tcimage6View = null;
    jianImgView.setOnClickListener(null);
    jianImgView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    // These five views are reachable only through this binding, so this is the only place their
    // listeners are removed.
    baseBackView.setOnClickListener(null);
    baseBackView = null;
    buinessLLView.setOnClickListener(null);
    buinessLLView = null;
    jiaImgView.setOnClickListener(null);
    jiaImgView = null;
    mapTvView.setOnClickListener(null);
    mapTvView = null;
    phoneTvView.setOnClickListener(null);
    phoneTvView = null;
  }
}
