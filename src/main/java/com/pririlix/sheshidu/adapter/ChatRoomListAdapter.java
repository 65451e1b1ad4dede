/*
 * Binds one group-chat row: a combined avatar built from up to nine members, the group name and a
 * preview of the last message. One avatar URL is loaded straight into the image view with Glide.
 * Other counts are drawn as a grid by CombineBitmap. Tapping the avatar or a grid tile builds the
 * member id list and opens ChatRoomActivity with the group's details. Tapping the row opens the
 * same activity with only the name and id. Every click is gated by
 * DontDobleClickUtils.isFastClick().
 */
package com.pririlix.sheshidu.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.CustomRoundAngleImageView;
import com.pririlix.sheshidu.Utils.DontDobleClickUtils;
import com.pririlix.sheshidu.Utils.nineheadimg.CombineBitmap;
import com.pririlix.sheshidu.Utils.nineheadimg.layout.WechatLayoutManager;
import com.pririlix.sheshidu.Utils.nineheadimg.listener.OnSubItemClickListener;
import com.pririlix.sheshidu.activity.ChatRoomActivity;
import com.pririlix.sheshidu.bean.ChatRoomListBean;
import com.pririlix.sheshidu.bean.GroupItemBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChatRoomListAdapter extends BaseQuickAdapter<ChatRoomListBean.DataBean.RowsBean, BaseViewHolder> {
    /**
     * Instance state reused by every row: convert replaces these lists on each bind. The click
     * handlers read HeadListId when clicked, clear it and refill it from their own item, so it
     * holds the clicked group's members at that moment.
     */
    private int headSize;
    private List<String> HeadList;
    private List<GroupItemBean> HeadListId;

    /**
     * The int is passed to BaseQuickAdapter as the row layout resource id.
     */
    public ChatRoomListAdapter(int data) {
        super(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatRoomListBean.DataBean.RowsBean item) {
        // Any exception in binding is only printed, so a failing row is left partly bound,
        // possibly with a recycled row's values.
        try {
            // With a null member list the avatar view keeps the previous image and listener of the
            // recycled row.
            if (item.getMemberBOList() != null) {
                HeadList = new ArrayList<>();
                HeadListId = new ArrayList<>();
                // Caps the avatars at nine. For example, 12 members give headSize 9.
                if (item.getMemberBOList().size() > 9) {
                    headSize = 9;
                } else {
                    headSize = item.getMemberBOList().size();
                }
                for (int i = 0; i < headSize; i++) {
                    // Members with a null avatar are skipped, so HeadList can be shorter than
                    // headSize. For example, 3 members with one null avatar give 2 URLs, which use
                    // the grid branch.
                    if (item.getMemberBOList().get(i).getAvatarUrl() != null) {
                        HeadList.add(Arrays.asList(item.getMemberBOList().get(i).getAvatarUrl().split(",")).get(0));
                    }
                }
                // Only exactly one URL takes the Glide path. Zero URLs also go to CombineBitmap.
                if (HeadList.size() == 1) {
                    Glide.with(mContext)
                            .load(HeadList.get(0))
                            .placeholder(R.mipmap.icon_default_imag) //设置占位符
                            .dontAnimate()
                            .error(R.mipmap.icon_default_imag) //设置错误图片
                            .into((CustomRoundAngleImageView) helper.getView(R.id.cahtlist_user_imag));
                    helper.getView(R.id.cahtlist_user_imag).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The intent is sent only when isFastClick() returns true.
                            if (DontDobleClickUtils.isFastClick()) {
                                HeadListId.clear();
                                // Unlike the avatars, the id list covers every member with an
                                // avatar, not just the first nine. For example, 12 members can
                                // give 12 entries.
                                for (int i = 0; i < item.getMemberBOList().size(); i++) {
                                    if (item.getMemberBOList().get(i).getAvatarUrl() != null) {
                                        HeadListId.add(new GroupItemBean(Arrays.asList(item.getMemberBOList().get(i).getAvatarUrl().split(",")).get(0), item.getMemberBOList().get(i).getUserId()));
                                    }
                                }
                                Intent intent = new Intent(mContext, ChatRoomActivity.class);
                                intent.putExtra("name", item.getGroupName());
                                intent.putExtra("receiveId", String.valueOf(item.getId()));
                                intent.putExtra("isAdmin", String.valueOf(item.getIsAdmin()));
                                intent.putExtra("announcement", item.getAnnouncement());
                                intent.putExtra("UserId", (Serializable) HeadListId);
                                mContext.startActivity(intent);
                            }
                        }
                    });
                } else {
                    CombineBitmap.init(mContext)
                            .setLayoutManager(new WechatLayoutManager())
                            .setSize(50)
                            .setGap(3)
                            .setGapColor(Color.parseColor("#FFE6E6E6"))
                            .setUrls(HeadList.toArray(new String[HeadList.size()]))
                            .setImageView((CustomRoundAngleImageView) helper.getView(R.id.cahtlist_user_imag))
                            .setOnSubItemClickListener(new OnSubItemClickListener() {
                                @Override
                                public void onSubItemClick(int i) {
                                    if (DontDobleClickUtils.isFastClick()) {
                                        HeadListId.clear();
                                        for (int j = 0; j < item.getMemberBOList().size(); j++) {
                                            if (item.getMemberBOList().get(j).getAvatarUrl() != null) {
                                                HeadListId.add(new GroupItemBean(Arrays.asList(item.getMemberBOList().get(j).getAvatarUrl().split(",")).get(0), item.getMemberBOList().get(j).getUserId()));
                                            }
                                        }
                                        Intent intent = new Intent(mContext, ChatRoomActivity.class);
                                        intent.putExtra("name", item.getGroupName());
                                        intent.putExtra("receiveId", String.valueOf(item.getId()));
                                        intent.putExtra("isAdmin", String.valueOf(item.getIsAdmin()));
                                        intent.putExtra("announcement", item.getAnnouncement());
                                        intent.putExtra("UserId", (Serializable) HeadListId);
                                        mContext.startActivity(intent);
                                    }
                                }
                            })
                            .build();
                }
            }
            helper.setText(R.id.cahtlist_user_name, item.getGroupName());
            // Type 7 also shows the raw content. Any other unlisted type leaves the preview text
            // unchanged.
            if (item.getTypes() == 0) {
                helper.setText(R.id.cahtlist_user_text, item.getContent());
            } else if (item.getTypes() == 1) {
                helper.setText(R.id.cahtlist_user_text, "[图片]");
            } else if (item.getTypes() == 2) {
                helper.setText(R.id.cahtlist_user_text, "[语音]");
            } else if (item.getTypes() == 3) {
                helper.setText(R.id.cahtlist_user_text, "[礼物]");
            } else if (item.getTypes() == 4) {
                helper.setText(R.id.cahtlist_user_text, "[位置]");
            } else if (item.getTypes() == 6) {
                helper.setText(R.id.cahtlist_user_text, item.getContent());
            } else if (item.getTypes() == 7) {
                helper.setText(R.id.cahtlist_user_text, item.getContent());
            }

            // The row tap sends only name and receiveId. The avatar tap also adds isAdmin,
            // announcement and the member list.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (DontDobleClickUtils.isFastClick()) {
                        Intent intent = new Intent(mContext, ChatRoomActivity.class);
                        intent.putExtra("name", item.getGroupName());
                        intent.putExtra("receiveId", String.valueOf(item.getId()));
                        mContext.startActivity(intent);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
