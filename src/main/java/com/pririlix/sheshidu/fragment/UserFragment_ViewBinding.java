/*
 * Copies the five bound views of the user search fragment into its fields by id from the inflated
 * layout. unbind sets each one back to null so the fragment no longer holds them.
 */
package com.pririlix.sheshidu.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UserFragment_ViewBinding implements Unbinder {
  private UserFragment target;

  public UserFragment_ViewBinding(UserFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another class, naming
    // the field in the message. A layout lacking any of these ids therefore fails at bind time.
    target.searchUserrecycle = Utils.findRequiredViewAsType(source, R.id.search_userrecycle, "field 'searchUserrecycle'", RecyclerView.class);
    target.searchSmartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.search_smartrefreshlayout, "field 'searchSmartrefreshlayout'", SmartRefreshLayout.class);
    target.userData = Utils.findRequiredViewAsType(source, R.id.user_data, "field 'userData'", LinearLayout.class);
    target.userNull = Utils.findRequiredViewAsType(source, R.id.user_null, "field 'userNull'", RelativeLayout.class);
    target.reshImg = Utils.findRequiredViewAsType(source, R.id.resh_img, "field 'reshImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    UserFragment target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchUserrecycle = null;
    target.searchSmartrefreshlayout = null;
    target.userData = null;
    target.userNull = null;
    target.reshImg = null;
  }
}
