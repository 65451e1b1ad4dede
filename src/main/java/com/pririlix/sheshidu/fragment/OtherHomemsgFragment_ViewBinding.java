/*
 * Binds the fragment's annotated view fields: the constructor looks up each of the ten ids in the
 * source view and stores the cast result in the matching field, and unbind clears them all again.
 * The binding holds the fragment as its target only between those two calls.
 */
package com.pririlix.sheshidu.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;

public class OtherHomemsgFragment_ViewBinding implements Unbinder {
  private OtherHomemsgFragment target;

  /**
   * findRequiredViewAsType fails with an error naming the quoted field if an id is missing or its
   * view has the wrong type, so the layout must contain all ten views.
   */
  public OtherHomemsgFragment_ViewBinding(OtherHomemsgFragment target, View source) {
    this.target = target;

    target.otherHomerecycle = Utils.findRequiredViewAsType(source, R.id.other_homerecycle, "field 'otherHomerecycle'", RecyclerView.class);
    target.homeOtherConstellation = Utils.findRequiredViewAsType(source, R.id.home_other_constellation, "field 'homeOtherConstellation'", TextView.class);
    target.homeOtherOccupation = Utils.findRequiredViewAsType(source, R.id.home_other_occupation, "field 'homeOtherOccupation'", TextView.class);
    target.homeOtherHometown = Utils.findRequiredViewAsType(source, R.id.home_other_hometown, "field 'homeOtherHometown'", TextView.class);
    target.otherTagname = Utils.findRequiredViewAsType(source, R.id.other_tagname, "field 'otherTagname'", TextView.class);
    target.followLls = Utils.findRequiredViewAsType(source, R.id.follow_lls, "field 'followLls'", LinearLayout.class);
    target.goodsList = Utils.findRequiredViewAsType(source, R.id.goods_list, "field 'goodsList'", RecyclerView.class);
    target.othergameMore = Utils.findRequiredViewAsType(source, R.id.othergame_more, "field 'othergameMore'", TextView.class);
    target.othergameSize = Utils.findRequiredViewAsType(source, R.id.othergame_size, "field 'othergameSize'", TextView.class);
    target.othergameSkillLayout = Utils.findRequiredViewAsType(source, R.id.othergame_skill_layout, "field 'othergameSkillLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OtherHomemsgFragment target = this.target;
    // A second unbind throws because the first one nulled the target; the local copy lets the
    // fields still be cleared after that.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.otherHomerecycle = null;
    target.homeOtherConstellation = null;
    target.homeOtherOccupation = null;
    target.homeOtherHometown = null;
    target.otherTagname = null;
    target.followLls = null;
    target.goodsList = null;
    target.othergameMore = null;
    target.othergameSize = null;
    target.othergameSkillLayout = null;
  }
}
