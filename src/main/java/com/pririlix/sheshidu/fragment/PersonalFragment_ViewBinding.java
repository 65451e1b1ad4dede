package com.pririlix.sheshidu.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.listview.TwoLevelHeader;
import com.pririlix.sheshidu.activity.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Wires PersonalFragment's view fields and click handlers to its layout. unbind reverses this.
 */
public class PersonalFragment_ViewBinding implements Unbinder {
  private PersonalFragment target;

  private View viewClick0;

  private View viewClick1;

  private View viewClick2;

  private View viewClick3;

  private View viewClick4;

  private View viewClick5;

  private View viewClick6;

  private View viewClick7;

  private View viewClick8;

  private View viewClick9;

  private View viewClick10;

  private View viewClick11;

  private View viewClick12;

  private View viewClick13;

  private View viewClick14;

  private View viewClick15;

  private View viewClick16;

  private View viewClick17;

  private View viewClick18;

  private View viewClick19;

  private View viewClick20;

  private View viewClick21;

  private View viewClick22;

  private View viewClick23;

  private View viewClick24;

  private View viewClick25;

  private View viewClick26;

  private View viewClick27;

  private View viewClick28;

  private View viewClick29;

  private View viewClick30;

  private View viewClick31;

  private View viewClick32;

  private View viewClick33;

  private View viewClick34;

  private View viewClick35;

  private View viewClick36;

  private View viewClick37;

  private View viewClick38;

  private View viewClick39;

  private View viewClick40;

  private View viewClick41;

  private View viewClick42;

  private View viewClick43;

  private View viewClick44;

  private View viewClick45;

  private View viewClick46;

  private View viewClick47;

  private View viewClick48;

  private View viewClick49;

  private View viewClick50;

  private View viewClick51;

  private View viewClick52;

  private View viewClick53;

  private View viewClick54;

  private View viewClick55;

  private View viewClick56;

  private View viewClick57;

  private View viewClick58;

  private View viewClick59;

  private View viewClick60;

  public PersonalFragment_ViewBinding(final PersonalFragment target, View source) {
    this.target = target;

    View view;
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TwoLevelHeader.class);
    target.mylayout = Utils.findRequiredViewAsType(source, R.id.mylayout, "field 'mylayout'", RelativeLayout.class);
    target.persetimg = Utils.findRequiredViewAsType(source, R.id.per_setimg, "field 'persetimg'", ImageView.class);
    target.perHanderImag = Utils.findRequiredViewAsType(source, R.id.per_hander_imag, "field 'perHanderImag'", CircleImageView.class);
    target.perHanderLayout = Utils.findRequiredViewAsType(source, R.id.per_hander_layout, "field 'perHanderLayout'", LinearLayout.class);
    target.perUsername = Utils.findRequiredViewAsType(source, R.id.per_username, "field 'perUsername'", TextView.class);
    target.perIdnumber = Utils.findRequiredViewAsType(source, R.id.per_idnumber, "field 'perIdnumber'", TextView.class);
    target.myPerMans = Utils.findRequiredViewAsType(source, R.id.my_per_mans, "field 'myPerMans'", LinearLayout.class);
    target.myPerWomans = Utils.findRequiredViewAsType(source, R.id.my_per_womans, "field 'myPerWomans'", LinearLayout.class);
    target.myPerMansAge = Utils.findRequiredViewAsType(source, R.id.my_per_mans_age, "field 'myPerMansAge'", TextView.class);
    target.myPerWomansAge = Utils.findRequiredViewAsType(source, R.id.my_per_womans_age, "field 'myPerWomansAge'", TextView.class);
    target.myPerAge = Utils.findRequiredViewAsType(source, R.id.my_per_age, "field 'myPerAge'", TextView.class);
    target.myPerAgeLayout = Utils.findRequiredViewAsType(source, R.id.my_per_age_layout, "field 'myPerAgeLayout'", LinearLayout.class);
    target.rewardCancelledNumb4 = Utils.findRequiredViewAsType(source, R.id.reward_Cancelled_Numb4, "field 'rewardCancelledNumb4'", TextView.class);
    target.perMember = Utils.findRequiredViewAsType(source, R.id.per_member, "field 'perMember'", LinearLayout.class);
    target.realPerson = Utils.findRequiredViewAsType(source, R.id.real_person, "field 'realPerson'", LinearLayout.class);
    target.follow = Utils.findRequiredViewAsType(source, R.id.follow, "field 'follow'", TextView.class);
    target.myFollow = Utils.findRequiredViewAsType(source, R.id.my_follow, "field 'myFollow'", LinearLayout.class);
    target.fans = Utils.findRequiredViewAsType(source, R.id.fans, "field 'fans'", TextView.class);
    target.myFans = Utils.findRequiredViewAsType(source, R.id.my_fans, "field 'myFans'", LinearLayout.class);
    target.friend = Utils.findRequiredViewAsType(source, R.id.friend, "field 'friend'", TextView.class);
    target.perExpandCard = Utils.findRequiredViewAsType(source, R.id.per_expand_card, "field 'perExpandCard'", TextView.class);
    target.perPutCard = Utils.findRequiredViewAsType(source, R.id.per_Put_card, "field 'perPutCard'", TextView.class);
    target.textlayout = Utils.findRequiredViewAsType(source, R.id.textlayout, "field 'textlayout'", LinearLayout.class);
    target.Numb1 = Utils.findRequiredViewAsType(source, R.id.Numb1, "field 'Numb1'", TextView.class);
    target.Numb2 = Utils.findRequiredViewAsType(source, R.id.Numb2, "field 'Numb2'", TextView.class);
    target.Numb3 = Utils.findRequiredViewAsType(source, R.id.Numb3, "field 'Numb3'", TextView.class);
    target.Numb4 = Utils.findRequiredViewAsType(source, R.id.Numb4, "field 'Numb4'", TextView.class);
    target.rewardAllNumb = Utils.findRequiredViewAsType(source, R.id.reward_all_numb, "field 'rewardAllNumb'", TextView.class);
    target.rewardHaveNumb2 = Utils.findRequiredViewAsType(source, R.id.reward_have_Numb2, "field 'rewardHaveNumb2'", TextView.class);
    target.rewardCompletedNumb3 = Utils.findRequiredViewAsType(source, R.id.reward_CompletedNumb3, "field 'rewardCompletedNumb3'", TextView.class);
    target.recentVisitors = Utils.findRequiredViewAsType(source, R.id.recent_visitors, "field 'recentVisitors'", TextView.class);
    target.preCommunity = Utils.findRequiredViewAsType(source, R.id.pre_community, "field 'preCommunity'", LinearLayout.class);
    target.myRecentVisitors = Utils.findRequiredViewAsType(source, R.id.my_recent_visitors, "field 'myRecentVisitors'", LinearLayout.class);
    target.staffImag = Utils.findRequiredViewAsType(source, R.id.staff_imag, "field 'staffImag'", CircleImageView.class);
    target.staffUsernames = Utils.findRequiredViewAsType(source, R.id.staff_usernames, "field 'staffUsernames'", TextView.class);
    target.staffNames = Utils.findRequiredViewAsType(source, R.id.staff_names, "field 'staffNames'", TextView.class);
    target.staffLL = Utils.findRequiredViewAsType(source, R.id.staffLL, "field 'staffLL'", LinearLayout.class);
    target.lallalala = Utils.findRequiredViewAsType(source, R.id.lallalala, "field 'lallalala'", LinearLayout.class);
    target.perMyreward = Utils.findRequiredViewAsType(source, R.id.per_myreward, "field 'perMyreward'", LinearLayout.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    target.perCollection = Utils.findRequiredViewAsType(source, R.id.per_collection, "field 'perCollection'", LinearLayout.class);
    target.TvNumb1 = Utils.findRequiredViewAsType(source, R.id.TvNumb1, "field 'TvNumb1'", TextView.class);
    target.TvNumb2 = Utils.findRequiredViewAsType(source, R.id.TvNumb2, "field 'TvNumb2'", TextView.class);
    target.TvNumb3 = Utils.findRequiredViewAsType(source, R.id.TvNumb3, "field 'TvNumb3'", TextView.class);
    target.TvTijiaoNumber = Utils.findRequiredViewAsType(source, R.id.Tv_tijiao_Number, "field 'TvTijiaoNumber'", TextView.class);
    target.TvSenheNumber = Utils.findRequiredViewAsType(source, R.id.Tv_senhe_Number, "field 'TvSenheNumber'", TextView.class);
    target.TvWancengNumber = Utils.findRequiredViewAsType(source, R.id.Tv_wanceng_Number, "field 'TvWancengNumber'", TextView.class);
    target.TvSibaiNumber = Utils.findRequiredViewAsType(source, R.id.Tv_sibai_Number, "field 'TvSibaiNumber'", TextView.class);
    target.coorlayout = Utils.findRequiredViewAsType(source, R.id.coorlayout, "field 'coorlayout'", NestedScrollView.class);
    target.myFriend = Utils.findRequiredViewAsType(source, R.id.my_friend, "field 'myFriend'", LinearLayout.class);
    target.perActivity = Utils.findRequiredViewAsType(source, R.id.per_activity, "field 'perActivity'", LinearLayout.class);
    target.perFabulous = Utils.findRequiredViewAsType(source, R.id.per_fabulous, "field 'perFabulous'", LinearLayout.class);
    target.perDynamic = Utils.findRequiredViewAsType(source, R.id.per_dynamic, "field 'perDynamic'", LinearLayout.class);
    target.perMoney = Utils.findRequiredViewAsType(source, R.id.per_money, "field 'perMoney'", LinearLayout.class);
    target.perProposal = Utils.findRequiredViewAsType(source, R.id.per_proposal, "field 'perProposal'", LinearLayout.class);
    target.perCollectionssss = Utils.findRequiredViewAsType(source, R.id.per_collectionssss, "field 'perCollectionssss'", LinearLayout.class);
    target.perComment = Utils.findRequiredViewAsType(source, R.id.per_comment, "field 'perComment'", LinearLayout.class);
    target.secondFloorContent = Utils.findRequiredViewAsType(source, R.id.second_floor_content, "field 'secondFloorContent'", FrameLayout.class);
    target.rlBusniess = Utils.findRequiredViewAsType(source, R.id.rl_Busniess, "field 'rlBusniess'", RelativeLayout.class);
    target.businessSponsorRecycle = Utils.findRequiredViewAsType(source, R.id.business_sponsor_recycle, "field 'businessSponsorRecycle'", RecyclerView.class);
    target.businessLL = Utils.findRequiredViewAsType(source, R.id.businessLL, "field 'businessLL'", LinearLayout.class);
    target.businessUsername = Utils.findRequiredViewAsType(source, R.id.business_username, "field 'businessUsername'", TextView.class);
    target.businessUserid = Utils.findRequiredViewAsType(source, R.id.business_userid, "field 'businessUserid'", TextView.class);
    target.businessBiSum = Utils.findRequiredViewAsType(source, R.id.business_bi_sum, "field 'businessBiSum'", TextView.class);
    target.businessBranchSum = Utils.findRequiredViewAsType(source, R.id.business_branch_sum, "field 'businessBranchSum'", TextView.class);
    target.businessSponsor = Utils.findRequiredViewAsType(source, R.id.business_sponsor, "field 'businessSponsor'", TextView.class);
    target.businessBureau = Utils.findRequiredViewAsType(source, R.id.business_bureau, "field 'businessBureau'", TextView.class);
    target.businessMerchantSettings = Utils.findRequiredViewAsType(source, R.id.business_merchant_settings, "field 'businessMerchantSettings'", TextView.class);
    target.businessPackageSettings = Utils.findRequiredViewAsType(source, R.id.business_package_settings, "field 'businessPackageSettings'", TextView.class);
    target.refreshs = Utils.findRequiredViewAsType(source, R.id.refreshs, "field 'refreshs'", RelativeLayout.class);
    target.smarts = Utils.findRequiredViewAsType(source, R.id.smarts, "field 'smarts'", SmartRefreshLayout.class);
    target.bannerProposal = Utils.findRequiredViewAsType(source, R.id.banner_proposal, "field 'bannerProposal'", Banner.class);
    target.tvMyzj = Utils.findRequiredViewAsType(source, R.id.tvMyzj, "field 'tvMyzj'", TextView.class);
    target.tvTcsz = Utils.findRequiredViewAsType(source, R.id.tvTcsz, "field 'tvTcsz'", TextView.class);
    view = Utils.findRequiredView(source, R.id.per_Put_card, "method 'onViewClicked'");
    viewClick0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.TvAlls, "method 'onViewClicked'");
    viewClick1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.per_expand_card, "method 'onViewClicked'");
    viewClick2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.MyMissopn_tijiao, "method 'onViewClicked'");
    viewClick3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.MyMissopn_senhe, "method 'onViewClicked'");
    viewClick4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.MyMissopn_wanceng, "method 'onViewClicked'");
    viewClick5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.MyMissopn_sibai, "method 'onViewClicked'");
    viewClick6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTcsz, "method 'onViewClicked'");
    viewClick7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.staff_down, "method 'onViewClicked'");
    viewClick8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.staff_scan, "method 'onViewClicked'");
    viewClick9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.staff_Zjmanagement, "method 'onViewClicked'");
    viewClick10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.staff_messageLL, "method 'onViewClicked'");
    viewClick11 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.staff_Evaluationmanagement, "method 'onViewClicked'");
    viewClick12 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.staff_Ordermanagement, "method 'onViewClicked'");
    viewClick13 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMyzj, "method 'onViewClicked'");
    viewClick14 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_management, "method 'onViewClicked'");
    viewClick15 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.Ll_per_extra2, "method 'onViewClicked'");
    viewClick16 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.Ll_per_extra1, "method 'onViewClicked'");
    viewClick17 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_dzf, "method 'onViewClicked'");
    viewClick18 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_dsy, "method 'onViewClicked'");
    viewClick19 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_dpj, "method 'onViewClicked'");
    viewClick20 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_tk, "method 'onViewClicked'");
    viewClick21 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.business_down, "method 'onViewClicked'");
    viewClick22 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.business_scan, "method 'onViewClicked'");
    viewClick23 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bureau_management, "method 'onViewClicked'");
    viewClick24 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.evaluation_management, "method 'onViewClicked'");
    viewClick25 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.business_sponsor, "method 'onViewClicked'");
    viewClick26 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.business_bureau, "method 'onViewClicked'");
    viewClick27 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.business_merchant_settings, "method 'onViewClicked'");
    viewClick28 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.business_package_settings, "method 'onViewClicked'");
    viewClick29 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.per_setimgs, "method 'onViewClicked'");
    viewClick30 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.per_sign, "method 'onViewClicked'");
    viewClick31 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.per_intation, "method 'onViewClicked'");
    viewClick32 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.real_person, "method 'onViewClicked'");
    viewClick33 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.per_proposal, "method 'onViewClicked'");
    viewClick34 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.per_setimg, "method 'onViewClicked'");
    viewClick35 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.per_hander, "method 'onViewClicked'");
    viewClick36 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.per_hander_layout, "method 'onViewClicked'");
    viewClick37 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_follow, "method 'onViewClicked'");
    viewClick38 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_friend, "method 'onViewClicked'");
    viewClick39 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_fans, "method 'onViewClicked'");
    viewClick40 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_recent_visitors, "method 'onViewClicked'");
    viewClick41 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.per_money, "method 'onViewClicked'");
    viewClick42 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.per_moneys, "method 'onViewClicked'");
    viewClick43 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.per_member, "method 'onViewClicked'");
    viewClick44 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.per_comment, "method 'onViewClicked'");
    viewClick45 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.per_fabulous, "method 'onViewClicked'");
    viewClick46 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.per_collection, "method 'onViewClicked'");
    viewClick47 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.per_dynamic, "method 'onViewClicked'");
    viewClick48 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.per_activity, "method 'onViewClicked'");
    viewClick49 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.per_myreward, "method 'onViewClicked'");
    viewClick50 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.per_collectionssss, "method 'onViewClicked'");
    viewClick51 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.Question_Center, "method 'onViewClicked'");
    viewClick52 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.My_reward_all, "method 'onViewClicked'");
    viewClick53 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.My_reward_have, "method 'onViewClicked'");
    viewClick54 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.My_reward_Completed, "method 'onViewClicked'");
    viewClick55 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.My_reward_Cancelled, "method 'onViewClicked'");
    viewClick56 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.LL_PeiWan_Order, "method 'onViewClicked'");
    viewClick57 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.LLsy, "method 'onViewClicked'");
    viewClick58 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.LL_JiedanJilu, "method 'onViewClicked'");
    viewClick59 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.LL_DashenRenZheng, "method 'onViewClicked'");
    viewClick60 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.mylayout = null;
    target.persetimg = null;
    target.perHanderImag = null;
    target.perHanderLayout = null;
    target.perUsername = null;
    target.perIdnumber = null;
    target.myPerMans = null;
    target.myPerWomans = null;
    target.myPerMansAge = null;
    target.myPerWomansAge = null;
    target.myPerAge = null;
    target.myPerAgeLayout = null;
    target.rewardCancelledNumb4 = null;
    target.perMember = null;
    target.realPerson = null;
    target.follow = null;
    target.myFollow = null;
    target.fans = null;
    target.myFans = null;
    target.friend = null;
    target.perExpandCard = null;
    target.perPutCard = null;
    target.textlayout = null;
    target.Numb1 = null;
    target.Numb2 = null;
    target.Numb3 = null;
    target.Numb4 = null;
    target.rewardAllNumb = null;
    target.rewardHaveNumb2 = null;
    target.rewardCompletedNumb3 = null;
    target.recentVisitors = null;
    target.preCommunity = null;
    target.myRecentVisitors = null;
    target.staffImag = null;
    target.staffUsernames = null;
    target.staffNames = null;
    target.staffLL = null;
    target.lallalala = null;
    target.perMyreward = null;
    target.smart = null;
    target.perCollection = null;
    target.TvNumb1 = null;
    target.TvNumb2 = null;
    target.TvNumb3 = null;
    target.TvTijiaoNumber = null;
    target.TvSenheNumber = null;
    target.TvWancengNumber = null;
    target.TvSibaiNumber = null;
    target.coorlayout = null;
    target.myFriend = null;
    target.perActivity = null;
    target.perFabulous = null;
    target.perDynamic = null;
    target.perMoney = null;
    target.perProposal = null;
    target.perCollectionssss = null;
    target.perComment = null;
    target.secondFloorContent = null;
    target.rlBusniess = null;
    target.businessSponsorRecycle = null;
    target.businessLL = null;
    target.businessUsername = null;
    target.businessUserid = null;
    target.businessBiSum = null;
    target.businessBranchSum = null;
    target.businessSponsor = null;
    target.businessBureau = null;
    target.businessMerchantSettings = null;
    target.businessPackageSettings = null;
    target.refreshs = null;
    target.smarts = null;
    target.bannerProposal = null;
    target.tvMyzj = null;
    target.tvTcsz = null;
    viewClick0.setOnClickListener(null);
    viewClick0 = null;
    viewClick1.setOnClickListener(null);
    viewClick1 = null;
    viewClick2.setOnClickListener(null);
    viewClick2 = null;
    viewClick3.setOnClickListener(null);
    viewClick3 = null;
    viewClick4.setOnClickListener(null);
    viewClick4 = null;
    viewClick5.setOnClickListener(null);
    viewClick5 = null;
    viewClick6.setOnClickListener(null);
    viewClick6 = null;
    viewClick7.setOnClickListener(null);
    viewClick7 = null;
    viewClick8.setOnClickListener(null);
    viewClick8 = null;
    viewClick9.setOnClickListener(null);
    viewClick9 = null;
    viewClick10.setOnClickListener(null);
    viewClick10 = null;
    viewClick11.setOnClickListener(null);
    viewClick11 = null;
    viewClick12.setOnClickListener(null);
    viewClick12 = null;
    viewClick13.setOnClickListener(null);
    viewClick13 = null;
    viewClick14.setOnClickListener(null);
    viewClick14 = null;
    viewClick15.setOnClickListener(null);
    viewClick15 = null;
    viewClick16.setOnClickListener(null);
    viewClick16 = null;
    viewClick17.setOnClickListener(null);
    viewClick17 = null;
    viewClick18.setOnClickListener(null);
    viewClick18 = null;
    viewClick19.setOnClickListener(null);
    viewClick19 = null;
    viewClick20.setOnClickListener(null);
    viewClick20 = null;
    viewClick21.setOnClickListener(null);
    viewClick21 = null;
    viewClick22.setOnClickListener(null);
    viewClick22 = null;
    viewClick23.setOnClickListener(null);
    viewClick23 = null;
    viewClick24.setOnClickListener(null);
    viewClick24 = null;
    viewClick25.setOnClickListener(null);
    viewClick25 = null;
    viewClick26.setOnClickListener(null);
    viewClick26 = null;
    viewClick27.setOnClickListener(null);
    viewClick27 = null;
    viewClick28.setOnClickListener(null);
    viewClick28 = null;
    viewClick29.setOnClickListener(null);
    viewClick29 = null;
    viewClick30.setOnClickListener(null);
    viewClick30 = null;
    viewClick31.setOnClickListener(null);
    viewClick31 = null;
    viewClick32.setOnClickListener(null);
    viewClick32 = null;
    viewClick33.setOnClickListener(null);
    viewClick33 = null;
    viewClick34.setOnClickListener(null);
    viewClick34 = null;
    viewClick35.setOnClickListener(null);
    viewClick35 = null;
    viewClick36.setOnClickListener(null);
    viewClick36 = null;
    viewClick37.setOnClickListener(null);
    viewClick37 = null;
    viewClick38.setOnClickListener(null);
    viewClick38 = null;
    viewClick39.setOnClickListener(null);
    viewClick39 = null;
    viewClick40.setOnClickListener(null);
    viewClick40 = null;
    viewClick41.setOnClickListener(null);
    viewClick41 = null;
    viewClick42.setOnClickListener(null);
    viewClick42 = null;
    viewClick43.setOnClickListener(null);
    viewClick43 = null;
    viewClick44.setOnClickListener(null);
    viewClick44 = null;
    viewClick45.setOnClickListener(null);
    viewClick45 = null;
    viewClick46.setOnClickListener(null);
    viewClick46 = null;
    viewClick47.setOnClickListener(null);
    viewClick47 = null;
    viewClick48.setOnClickListener(null);
    viewClick48 = null;
    viewClick49.setOnClickListener(null);
    viewClick49 = null;
    viewClick50.setOnClickListener(null);
    viewClick50 = null;
    viewClick51.setOnClickListener(null);
    viewClick51 = null;
    viewClick52.setOnClickListener(null);
    viewClick52 = null;
    viewClick53.setOnClickListener(null);
    viewClick53 = null;
    viewClick54.setOnClickListener(null);
    viewClick54 = null;
    viewClick55.setOnClickListener(null);
    viewClick55 = null;
    viewClick56.setOnClickListener(null);
    viewClick56 = null;
    viewClick57.setOnClickListener(null);
    viewClick57 = null;
    viewClick58.setOnClickListener(null);
    viewClick58 = null;
    viewClick59.setOnClickListener(null);
    viewClick59 = null;
    viewClick60.setOnClickListener(null);
    viewClick60 = null;
  }
}
