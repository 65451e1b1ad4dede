/*
 * Binds group-event rows into a list and opens a detail screen when a row is tapped. convert fills
 * the name, seat mode, start time, address, price and cover image. For member-based events it
 * builds a nested horizontal list of member avatars, then sets the join button to full or open
 * from the remaining seats. The tap handler formats the time range, passes the row's fields as
 * string extras to OrganizationDetailsActivity and posts an event-bus message. When typesnumb is
 * 1, the bean passed to the constructor decides which row hides its divider line.
 */
package com.pririlix.sheshidu.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.icu.text.SimpleDateFormat;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.CustomRoundAngleImageView;
import com.pririlix.sheshidu.activity.OrganizationDetailsActivity;
import com.pririlix.sheshidu.bean.GoodGameBean;
import com.pririlix.sheshidu.bean.GroupItemBean;

import java.io.Serializable;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GoodGameAdapter extends BaseQuickAdapter<GoodGameBean.DataBean.RowsBean, BaseViewHolder> {
    /**
     * The nested list and its layout manager are reassigned for each row that has members, so both
     * refer only to the row bound last.
     */
    private RecyclerView group__recycleview;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Shared by all rows: a tap writes the formatted range here and reads it back at once for the
     * intent extra.
     */
    private String time;
    /**
     * Set from the constructor; only the value 1 turns on the divider-hiding step at the end of
     * convert.
     */
    private int typesnumb = 2;
    /**
     * Used only for its row count in the divider step, which reads this bean rather than the
     * adapter's own data.
     */
    private GoodGameBean goodGameBean;

    public GoodGameAdapter(int layoutResId, GoodGameBean goodGameBean, int typesnumb) {
        super(layoutResId);
        this.goodGameBean = goodGameBean;
        this.typesnumb = typesnumb;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodGameBean.DataBean.RowsBean item) {
        helper.setText(R.id.tv_name, item.getGroupName());
        // Seat mode 1 is random seating; any other value shows the head count, e.g. 6 gives "6人局".
        if (item.getTypes() == 1) {
            helper.setText(R.id.tv_numbju, "随机拼座");

        } else {
            helper.setText(R.id.tv_numbju, item.getNumbers() + "人局");
        }
        // Parses the start time with seconds and renders it again without them; if parsing fails
        // the exception is only printed and tv_time is not set.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = format.parse(item.getStartTime());
            SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            helper.setText(R.id.tv_time, format1.format(date) + "开始");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        helper.setText(R.id.tv_adress, item.getBusinessAddress());
        helper.setText(R.id.tv_price, String.valueOf("￥" + item.getSetmealPrice()));
        // The cover is the first comma-separated entry of the URL string; a string with no commas
        // is used whole.
        List<String> uriList = new ArrayList<>(Arrays.asList(item.getSetmealUrls().split(",")));
        Glide.with(mContext).load(uriList.get(0))
                .placeholder(R.mipmap.imag_icon_square)
                .dontAnimate()
                .error(R.mipmap.imag_icon_square)
                .into((CustomRoundAngleImageView) helper.getView(R.id.img));
        if (item.getTypes() == 2) {
            // A null member list and an empty one both hide the avatar areas and show the
            // no-members text.
            if (item.getMemberBOList() == null) {//加入人数为0
                helper.getView(R.id.imrl).setVisibility(View.GONE);
                helper.setText(R.id.tv_people, "暂无人员加入");
                helper.getView(R.id.rlimgs).setVisibility(View.GONE);
            } else if (item.getMemberBOList().size() <= 0) {
                helper.getView(R.id.imrl).setVisibility(View.GONE);
                helper.setText(R.id.tv_people, "暂无人员加入");
                helper.getView(R.id.rlimgs).setVisibility(View.GONE);
            } else {//加入人数不为0
                helper.setText(R.id.tv_people, "已加入" + item.getUserNumber() + "个");
                helper.getView(R.id.imrl).setVisibility(View.VISIBLE);
                helper.getView(R.id.rlimgs).setVisibility(View.VISIBLE);
                // A member's avatar field may hold several comma-separated URLs; only the first is
                // paired with that member's user id.
                ArrayList<GroupItemBean> groupItem = new ArrayList<>();
                for (int i = 0; i < item.getMemberBOList().size(); i++) {

                    List<String> uriList1 = Arrays.asList(item.getMemberBOList().get(i).getAvatarUrl().split(","));
                    groupItem.add(new GroupItemBean(uriList1.get(0), item.getMemberBOList().get(i).getUserId()));
                }

                group__recycleview = (RecyclerView) helper.getView(R.id.group__recycleview);
                linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
                group__recycleview.setLayoutManager(linearLayoutManager);
                GroupItemAdapter adapter = new GroupItemAdapter(mContext, groupItem, 5);
                group__recycleview.setAdapter(adapter);
                // The more indicator follows the joined count, not the list size: 6 joined shows
                // it, 5 hides it.
                if (item.getUserNumber() > 5) {
                    helper.getView(R.id.imgmore).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.imgmore).setVisibility(View.GONE);
                }
            }
        } else if (item.getTypes() == 1) {//随机拼座
            // Type 1 hides the avatar areas and leaves tv_people untouched; a type other than 1 or
            // 2 changes neither.
            helper.getView(R.id.imrl).setVisibility(View.GONE);
            helper.getView(R.id.rlimgs).setVisibility(View.GONE);
        }
        //剩余名额若为0名，按钮变成不可点击 文字变成满员
        if (item.getSurplus() == 0) {
            // Only a surplus of exactly 0 reaches this branch; any other value, negative included,
            // leaves the button enabled.
            helper.setText(R.id.tv_add, "满员");
            ((TextView) helper.getView(R.id.tv_add)).setTextColor(Color.parseColor("#D9A9A9A9"));
            helper.getView(R.id.tv_add).setBackground(mContext.getDrawable(R.drawable.login_bgfalse));
            helper.getView(R.id.tv_add).setEnabled(false);
            ((TextView) helper.getView(R.id.tv_add)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        } else {
            helper.setText(R.id.tv_add, "加入");
            ((TextView) helper.getView(R.id.tv_add)).setTextColor(Color.parseColor("#D9000000"));
            helper.getView(R.id.tv_add).setBackground(mContext.getDrawable(R.drawable.login_bg));
            helper.getView(R.id.tv_add).setEnabled(true);
            ((TextView) helper.getView(R.id.tv_add)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        // The listener is replaced on every bind, so it always captures the item this row
        // currently shows.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // Both times are parsed before the activity starts, so a parse failure skips both
                // the navigation and the event-bus post.
                try {
                    Date date = format.parse(item.getStartTime());
                    // With an end time the extra reads "start 至 end" in minutes; without one it
                    // holds only the start.
                    if (item.getEndTime() != null) {

                        Date date1 = format.parse(item.getEndTime());
                        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        time = format1.format(date) + " 至 " + format1.format(date1);
                    } else {
                        time = "";
                        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        time = time + format1.format(date);
                    }

                    // Numeric fields are sent as strings and the member list as a Serializable, so
                    // the receiving screen has to read them with these keys and types.
                    mContext.startActivity(new Intent(mContext, OrganizationDetailsActivity.class)
                            .putExtra("juTypes", String.valueOf(item.getTypes()))
                            .putExtra("juName", item.getGroupName())//局名
                            .putExtra("time", time)//局时间
                            .putExtra("juNumber", String.valueOf(item.getNumbers()))//居人数
                            .putExtra("jiaNumber", String.valueOf(item.getUserNumber()))//居加入人数
                            .putExtra("ossImg", item.getSetmealUrls())
                            .putExtra("headImg", (Serializable) item.getMemberBOList())//好友头像
                            .putExtra("adress", item.getBusinessAddress())//商家地址
                            .putExtra("phone", item.getBusinessPhone())
                            .putExtra("lat", String.valueOf(item.getLat()))
                            .putExtra("lng", String.valueOf(item.getLon()))
                            .putExtra("tcName", item.getSetmealName()) //主题名
                            .putExtra("content", item.getSetmealContent())//主题内容
                            .putExtra("money", String.valueOf(item.getSetmealPrice()))//主题价格
                            .putExtra("groupId", String.valueOf(item.getId()))
                            .putExtra("surplus", String.valueOf(item.getSurplus()))//局名额
                            .putExtra("businessName", String.valueOf(item.getBusinessName()))//商家名
                            .putExtra("businessId", String.valueOf(item.getBusinessId()))//商家id
                            .putExtra("businessLogo", String.valueOf(item.getBusinessLogo()))//商家logo
                    );
                        // Posted on the default EventBus after startActivity; subscribers receive
                        // this plain string as the event.
                        EventBus.getDefault().post("RewardShowImages3");

                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });

        //用来隐藏最后一条的item线
        if (typesnumb==1) {
            // Each row first shows its divider, and then at most one row hides it: the last of the
            // first three. With 1 row, position 0 hides it; with 2 rows, position 1; with 5 rows,
            // position 2, so rows after index 2 keep their divider.
            helper.getView(R.id.views).setVisibility(View.VISIBLE);
            if (goodGameBean.getData().getRows() != null && goodGameBean.getData().getRows().size() > 0) {
                if (goodGameBean.getData().getRows().size() == 1) {
                    if (helper.getAdapterPosition() == 0) {
                        helper.getView(R.id.views).setVisibility(View.GONE);
                    }
                } else if (goodGameBean.getData().getRows().size() == 2) {
                    if (helper.getAdapterPosition() == 1) {
                        helper.getView(R.id.views).setVisibility(View.GONE);
                    }
                } else if (goodGameBean.getData().getRows().size() >= 3) {
                    if (helper.getAdapterPosition() == 2) {
                        helper.getView(R.id.views).setVisibility(View.GONE);
                    }
                }

            }
        }
    }
}
