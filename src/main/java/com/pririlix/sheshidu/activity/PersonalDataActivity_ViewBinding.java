/*
 * Attaches PersonalDataActivity's views and click handling to a given root. The constructor
 * assigns each view field from the layout, typed as the activity expects, and then puts a
 * debounced listener on base_back and the six user_*_layout rows (imag, names, texts, industry,
 * birthday, city), all forwarding to onViewClicked. Every clicked view is also a field, so each is
 * looked up twice by the same id. unbind clears the fields, detaches the seven listeners, and may
 * be called only once.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;

/**
 * Binds the 27 view fields and 7 click targets of PersonalDataActivity,
 * as ButterKnife's processor would generate it (the build runs no annotation processor).
 */
public class PersonalDataActivity_ViewBinding implements Unbinder {
  private PersonalDataActivity target;

  /**
   * Click slots, one per listened view, in the order listeners are attached; unbind needs them to
   * remove each listener.
   */
  private View view_base_back;

  private View view_user_imag_layout;

  private View view_user_names_layout;

  private View view_user_texts_layout;

  private View view_user_industry_layout;

  private View view_user_birthday_layout;

  private View view_user_city_layout;

  /**
   * Convenience form for an activity whose content is already set: roots the search at its decor
   * view.
   */
  public PersonalDataActivity_ViewBinding(PersonalDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any id missing from source, or bound to a view of another class, makes the lookups throw
   * IllegalStateException with the quoted description, so the whole binding fails instead of
   * leaving a null field.
   */
  public PersonalDataActivity_ViewBinding(final PersonalDataActivity target, View source) {
    this.target = target;

    View view;
    // baseBack is kept as a field and also gets the back click listener further down.
    target.baseBack = Utils.findRequiredViewAsType(source, R.id.base_back, "field 'baseBack'", FrameLayout.class);
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    target.baserightLayout = Utils.findRequiredViewAsType(source, R.id.baseright_layout, "field 'baserightLayout'", FrameLayout.class);
    target.baseRight = Utils.findRequiredViewAsType(source, R.id.base_right, "field 'baseRight'", TextView.class);
    target.personalTitle = Utils.findRequiredViewAsType(source, R.id.personal_title, "field 'personalTitle'", LinearLayout.class);
    // userImag must be a CircleImageView in the layout; a plain ImageView at user_imag would fail
    // this typed lookup.
    target.userImag = Utils.findRequiredViewAsType(source, R.id.user_imag, "field 'userImag'", CircleImageView.class);
    target.userImagLayout = Utils.findRequiredViewAsType(source, R.id.user_imag_layout, "field 'userImagLayout'", RelativeLayout.class);
    target.userNames = Utils.findRequiredViewAsType(source, R.id.user_names, "field 'userNames'", TextView.class);
    target.userNamesLayout = Utils.findRequiredViewAsType(source, R.id.user_names_layout, "field 'userNamesLayout'", RelativeLayout.class);
    target.userTexts = Utils.findRequiredViewAsType(source, R.id.user_texts, "field 'userTexts'", TextView.class);
    target.userTextsLayout = Utils.findRequiredViewAsType(source, R.id.user_texts_layout, "field 'userTextsLayout'", RelativeLayout.class);
    target.userIndustry = Utils.findRequiredViewAsType(source, R.id.user_industry, "field 'userIndustry'", TextView.class);
    target.userIndustryLayout = Utils.findRequiredViewAsType(source, R.id.user_industry_layout, "field 'userIndustryLayout'", RelativeLayout.class);
    target.userBirthday = Utils.findRequiredViewAsType(source, R.id.user_birthday, "field 'userBirthday'", TextView.class);
    target.userBirthdayLayout = Utils.findRequiredViewAsType(source, R.id.user_birthday_layout, "field 'userBirthdayLayout'", RelativeLayout.class);
    target.userCity = Utils.findRequiredViewAsType(source, R.id.user_city, "field 'userCity'", TextView.class);
    target.userCityLayout = Utils.findRequiredViewAsType(source, R.id.user_city_layout, "field 'userCityLayout'", RelativeLayout.class);
    // Two RecyclerViews are bound, personal_recycle here and tagParent_recycle below; only the
    // views are assigned, and layout managers and adapters are left to the activity.
    target.personalRecycle = Utils.findRequiredViewAsType(source, R.id.personal_recycle, "field 'personalRecycle'", RecyclerView.class);
    target.tagshowAddimag = Utils.findRequiredViewAsType(source, R.id.tagshow_addimag, "field 'tagshowAddimag'", ImageView.class);
    target.blackImags = Utils.findRequiredViewAsType(source, R.id.black_imags, "field 'blackImags'", ImageView.class);
    target.showtagLayout = Utils.findRequiredViewAsType(source, R.id.showtag_layout, "field 'showtagLayout'", LinearLayout.class);
    target.blackImagText = Utils.findRequiredViewAsType(source, R.id.black_imag_text, "field 'blackImagText'", ImageView.class);
    target.blackImagIndustry = Utils.findRequiredViewAsType(source, R.id.black_imag_industry, "field 'blackImagIndustry'", ImageView.class);
    target.blackImagBirthday = Utils.findRequiredViewAsType(source, R.id.black_imag_birthday, "field 'blackImagBirthday'", ImageView.class);
    target.blackImagCity = Utils.findRequiredViewAsType(source, R.id.black_imag_city, "field 'blackImagCity'", ImageView.class);
    target.blackImag = Utils.findRequiredViewAsType(source, R.id.black_imag, "field 'blackImag'", ImageView.class);
    target.tagParentRecycle = Utils.findRequiredViewAsType(source, R.id.tagParent_recycle, "field 'tagParentRecycle'", RecyclerView.class);
    // Listener binding starts only after every field is assigned, so a missing field id throws
    // before any listener is set.
    view = Utils.findRequiredView(source, R.id.base_back, "method 'onViewClicked'");
    view_base_back = view;
    // A debounced listener ignores a click that comes before it has re-enabled itself on the main
    // thread, so a quick double tap on a row reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Clicks are bound to the *_layout views, not to userImag, userNames and the other value
    // views, so the handler receives the layout view.
    view = Utils.findRequiredView(source, R.id.user_imag_layout, "method 'onViewClicked'");
    view_user_imag_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_names_layout, "method 'onViewClicked'");
    view_user_names_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_texts_layout, "method 'onViewClicked'");
    view_user_texts_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_industry_layout, "method 'onViewClicked'");
    view_user_industry_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_birthday_layout, "method 'onViewClicked'");
    view_user_birthday_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_city_layout, "method 'onViewClicked'");
    view_user_city_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalDataActivity target = this.target;
    // Because target is cleared on the next line, this check makes a second unbind throw rather
    // than clear the activity's fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All the view fields are set to null, so the activity keeps no view references from this
    // binding.
    target.baseBack = null;
    target.baseTitle = null;
    target.baserightLayout = null;
    target.baseRight = null;
    target.personalTitle = null;
    target.userImag = null;
    target.userImagLayout = null;
    target.userNames = null;
    target.userNamesLayout = null;
    target.userTexts = null;
    target.userTextsLayout = null;
    target.userIndustry = null;
    target.userIndustryLayout = null;
    target.userBirthday = null;
    target.userBirthdayLayout = null;
    target.userCity = null;
    target.userCityLayout = null;
    target.personalRecycle = null;
    target.tagshowAddimag = null;
    target.blackImags = null;
    target.showtagLayout = null;
    target.blackImagText = null;
    target.blackImagIndustry = null;
    target.blackImagBirthday = null;
    target.blackImagCity = null;
    target.blackImag = null;
    target.tagParentRecycle = null;

    // Each click view loses its listener before its slot is nulled; skipping
    // setOnClickListener(null) would leave the listener, and through it the activity, reachable
    // from the view.
    view_base_back.setOnClickListener(null);
    view_base_back = null;
    view_user_imag_layout.setOnClickListener(null);
    view_user_imag_layout = null;
    view_user_names_layout.setOnClickListener(null);
    view_user_names_layout = null;
    view_user_texts_layout.setOnClickListener(null);
    view_user_texts_layout = null;
    view_user_industry_layout.setOnClickListener(null);
    view_user_industry_layout = null;
    view_user_birthday_layout.setOnClickListener(null);
    view_user_birthday_layout = null;
    view_user_city_layout.setOnClickListener(null);
    view_user_city_layout = null;
  }
}
