/*
 * Shows another user's profile: on setup it asks a presenter for that user's info, using the
 * "focusUserIds" long from the host activity's intent, and prepares a tag list and a game-skill
 * list. The presenter is attached before the request and detached in onDestroy. When a bean
 * reaches showData and its status is zero, the fragment fills constellation, occupation and
 * hometown, using a placeholder for empty values. It also shows or hides the skill section, feeds
 * the skills to the adapter, and rebuilds the tag list with a wrapping flexbox layout; any other
 * status shows the message as a toast. A "more" button toggles the skill list between three
 * entries and all of them, swapping its arrow icon.
 */
package com.pririlix.sheshidu.fragment;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.adapter.OtherGameAdapter;
import com.pririlix.sheshidu.adapter.OtherHomeChildtagAdapter;
import com.pririlix.sheshidu.bean.OtherChildtagBean;
import com.pririlix.sheshidu.bean.OtherInfoBean;
import com.pririlix.sheshidu.contract.OtherInfoContract;
import com.pririlix.sheshidu.presenter.OtherInfoPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OtherHomemsgFragment extends MyFragments implements OtherInfoContract.IOtherInfoView {


    @BindView(R.id.other_homerecycle)
    RecyclerView otherHomerecycle;
    @BindView(R.id.home_other_constellation)
    TextView homeOtherConstellation;
    @BindView(R.id.home_other_occupation)
    TextView homeOtherOccupation;
    @BindView(R.id.home_other_hometown)
    TextView homeOtherHometown;
    @BindView(R.id.other_tagname)
    TextView otherTagname;
    @BindView(R.id.follow_lls)
    LinearLayout followLls;
    @BindView(R.id.goods_list)
    RecyclerView goodsList;
    @BindView(R.id.othergame_more)
    TextView othergameMore;
    @BindView(R.id.othergame_size)
    TextView othergameSize;
    @BindView(R.id.othergame_skill_layout)
    LinearLayout othergameSkillLayout;
    /**
     * Tag beans built from the comma-separated tag string; the list is created once in initData
     * and showData adds to it.
     */
    private ArrayList<OtherChildtagBean> taglist;
    OtherInfoContract.IOtherInfoPresenter IOtherInfoPresenter;
    private String tagName;
    private List<OtherInfoBean.DataBean.PlayWithAuthenticationListBean> playWithAuthenticationList;
    private OtherGameAdapter otherGameAdapter;
    /**
     * Collapsed state of the skill list; it starts true, so only three entries show until the
     * "more" button is pressed.
     */
    private boolean mIsShowOnlyThree = true;

    @Override
    protected void initData(View view) {
        // The root view is tagged 0 here, while PlayWithBoss tags its root 1.
        view.setTag(0);
        taglist = new ArrayList<>();
        // Falls back to 0 when the intent has no such extra, and that 0 is still sent to the
        // presenter.
        long longExtra = getActivity().getIntent().getLongExtra("focusUserIds", 0);

        IOtherInfoPresenter = new OtherInfoPresenter();
        // Attaching comes before the request, and onDestroy pairs it with detachView.
        IOtherInfoPresenter.attachView(this);
        IOtherInfoPresenter.requestOtherInfoData(longExtra);


        // Starting vertical layout for the tag list; showData swaps in a flexbox manager once tags
        // exist.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        otherHomerecycle.setLayoutManager(linearLayoutManager);


        //只展示3条数据的情况下管理数据
        otherGameAdapter = new OtherGameAdapter();

        LinearLayoutManager llmbuy = new LinearLayoutManager(getActivity());
        llmbuy.setSmoothScrollbarEnabled(true);
        llmbuy.setAutoMeasureEnabled(true);
        goodsList.setLayoutManager(llmbuy);
        // The skill list is sized by its content, and it does not take part in nested scrolling,
        // so the parent page does the scrolling.
        goodsList.setHasFixedSize(true);
        goodsList.setNestedScrollingEnabled(false);
        goodsList.setAdapter(otherGameAdapter);

        //游戏技能-更多按钮点击
        othergameMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap flips between collapsed (three entries) and expanded, and the adapter
                // is told the new state.
                mIsShowOnlyThree = !mIsShowOnlyThree;
                otherGameAdapter.setShowOnlyThree(mIsShowOnlyThree);

                Drawable drawable = getResources().getDrawable(mIsShowOnlyThree ? R.mipmap.icon_othermor_img : R.mipmap.icon_othergameup_img);
                // setCompoundDrawables draws with the drawable's own bounds, so they are set to
                // its minimum size first or the icon would have no area to draw in.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                //在右侧放置一张图片
                othergameMore.setCompoundDrawables(null, null, drawable, null);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.other_community_fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        IOtherInfoPresenter.detachView(this);
    }

    @Override
    public void showData(OtherInfoBean bean) {
        // Status 0 is the success path; any other value only shows msg as a toast.
        int status = bean.getStatus();
        String msg = bean.getMsg();
        if (status == 0) {
            OtherInfoBean.DataBean data = bean.getData();
            // An empty constellation, industry or city shows a fixed placeholder text instead of a
            // blank line.
            if (data.getConstellation().isEmpty()) {
                homeOtherConstellation.setText("一 一");
            } else {
                homeOtherConstellation.setText(data.getConstellation());
            }
            if (data.getIndustry().isEmpty()) {
                homeOtherOccupation.setText("一 一");
            } else {
                homeOtherOccupation.setText(data.getIndustry());
            }
            if (data.getCity().isEmpty()) {
                homeOtherHometown.setText("一 一");
            } else {
                // The city is split on '|': "A|B|C" shows "A | B " with parts past the second
                // dropped, "A" shows as is, and a string made only of separators gives no parts,
                // leaving the text unchanged.
                String[] split = data.getCity().split("\\|");
                if (split.length > 0) {
                    if (split.length > 1) {
                        homeOtherHometown.setText(split[0] + " | " + split[1] + " ");
                    } else {
                        homeOtherHometown.setText(data.getCity());
                    }
                }
            }

            //游戏技能
            playWithAuthenticationList = data.getPlayWithAuthenticationList();
            // The whole skill section is hidden when the list is null or empty.
            if (playWithAuthenticationList == null || playWithAuthenticationList.isEmpty()) {
                othergameSkillLayout.setVisibility(View.GONE);
            } else {
                othergameSkillLayout.setVisibility(View.VISIBLE);
            }

            // A null list counts as zero; for example, five skills show the more button and apply
            // the current collapse state, while three or fewer hide the button.
            int skillCount = playWithAuthenticationList == null ? 0 : playWithAuthenticationList.size();
            if (skillCount > 3) {
                //超过3个游戏技能时，折叠显示并展示更多按钮
                otherGameAdapter.setShowOnlyThree(mIsShowOnlyThree);
                othergameMore.setVisibility(View.VISIBLE);
            } else {
                othergameMore.setVisibility(View.GONE);
            }

            othergameSize.setText("共" + skillCount + "个技能");
            // The full list is handed over; how many rows show depends on the collapse state set
            // above.
            otherGameAdapter.setNewData(playWithAuthenticationList);


            if (data.getTag()!=null && !data.getTag().isEmpty()) {
                otherTagname.setVisibility(View.VISIBLE);
                // "a,b" becomes two tag beans; an inner empty segment, as in "a,,b", still becomes
                // a bean, while split drops trailing empty ones.
                List<String> strings = Arrays.asList(data.getTag().split(","));
                for (int i = 0; i < strings.size(); i++) {
                    String s = strings.get(i);
                    taglist.add(new OtherChildtagBean(s));
                }

                OtherHomeChildtagAdapter otherHomechildAdapter = new OtherHomeChildtagAdapter(R.layout.otherhomechid_layout, taglist);

                // Items flow in rows and wrap onto new lines; canScrollVertically returning false
                // keeps this list from scrolling vertically inside the page.
                FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext, FlexDirection.ROW, FlexWrap.WRAP) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                otherHomerecycle.setLayoutManager(flexboxLayoutManager);
                otherHomerecycle. setAdapter(otherHomechildAdapter);
            } else {
                otherTagname.setVisibility(View.GONE);
            }

        } else {
            // Prefixing "" turns a null msg into the text "null" instead of passing null.
            ToastUtil.showShort(getActivity(), "" + msg);
        }

    }
}
