/*
 * Shows a two-column grid of bubble styles, one free and ten labelled VIP1 to VIP5, and lets the
 * user pick one as their current chat bubble. initData builds the fixed list and asks the server
 * which bubble is in use (isallvipname). A tap checks the membership flag and the level stored in
 * preferences, posts the choice when allowed, then fetches the in-use bubble again. Highlighting
 * depends on two shared fields: positionid, the server's in-use bubble, decides until a tap
 * succeeds, and from then on currentPosition decides. Network results are handled on the main
 * thread, and failures show toasts.
 */
package com.pririlix.sheshidu.fragment;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririlix.sheshidu.Dialog.VipBubbleDialog;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.activity.BubbleDressingActivity;
import com.pririlix.sheshidu.adapter.AllVipAdapter;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.AllVipBean;
import com.pririlix.sheshidu.bean.MemberBubbleBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class AllVipFragment extends MyFragment {
    @BindView(R.id.allvip_recycle)
    RecyclerView allvipRecycle;
    private AllVipAdapter allVipAdapter;
    private ArrayList<AllVipBean> allVipBeanlist;
    /**
     * Bubble values of the item last tapped or last bound as selected; the request and the VIP
     * dialogs below read them.
     */
    private String bubblename;
    private String vipbubblename;
    private int textbg;
    /**
     * Bubble names of the grid entries, filled by isallvipname so indexOf can turn the server's
     * bubble name into a grid position.
     */
    private ArrayList<String> objects;
    /**
     * Grid position of the bubble the server reports as in use: -1 when that name is not in the
     * list, 0 when the server sends no data.
     */
    private int positionid;
    private Context context;
    /**
     * Position picked by a tap that the server accepted; it stays -1 until then, so the selection
     * callback falls back to positionid.
     */
    private int currentPosition = -1;

    @Override
    protected void initData() {
        // The click listener below keeps the value read here, so a membership change stored later
        // is not seen until initData runs again.
        int isVip = SpUtils.getInt(getActivity(), "IsMember", 0);//是否是会员
        context = getActivity();
        objects = new ArrayList<>();
        allVipBeanlist = new ArrayList<>();
        // The order of entries matters: grid positions and the indexes from isallvipname both
        // refer to it, and position 0 is handled as the free bubble.
        allVipBeanlist.add(new AllVipBean(R.mipmap.icon_bubble_free, "气泡装扮", "vip", "免费"));
        allVipBeanlist.add(new AllVipBean(R.mipmap.icon_vipbubble_s, "简约粉", "vip11", "VIP1"));
        allVipBeanlist.add(new AllVipBean(R.mipmap.icon_vipbubble_ss, "简约蓝", "vip12", "VIP1"));
        allVipBeanlist.add(new AllVipBean(R.mipmap.icon_viptwobubble_s, "蜜桃粉", "vip21", "VIP2"));
        allVipBeanlist.add(new AllVipBean(R.mipmap.icon_viptwobubble_ss, "晴穹蓝", "vip22", "VIP2"));
        allVipBeanlist.add(new AllVipBean(R.mipmap.icon_vipthreebubble_s, "芍药粉", "vip31", "VIP3"));
        allVipBeanlist.add(new AllVipBean(R.mipmap.icon_vipthreebubble_ss, "山影蓝", "vip32", "VIP3"));
        allVipBeanlist.add(new AllVipBean(R.mipmap.icon_vipfourbubble_s, "闪烁粉", "vip41", "VIP4"));
        allVipBeanlist.add(new AllVipBean(R.mipmap.icon_vipfourbubble_ss, "闪耀蓝", "vip42", "VIP4"));
        allVipBeanlist.add(new AllVipBean(R.mipmap.icon_vipfivebubble_s, "草莓甜心", "vip51", "VIP5"));
        allVipBeanlist.add(new AllVipBean(R.mipmap.icon_vipfivebubble_ss, "夏日清凉", "vip52", "VIP5"));
        // The answer arrives after the adapter below is set up, and the response repaints the grid
        // through notifyDataSetChanged.
        isallvipname();
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        allvipRecycle.setLayoutManager(manager);
        Log.e("fbjdhbfjsdhf", positionid + "");
        // The positionid handed over here is the value at setup time; the selection callback
        // further down reads the field itself, so later updates still take effect.
        allVipAdapter = new AllVipAdapter(R.layout.allvip_item_layout, allVipBeanlist, positionid);
        allvipRecycle.setAdapter(allVipAdapter);
        allVipAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped item's values go into fields so the request and the dialogs use them.
                bubblename = allVipBeanlist.get(position).getBubblename();
                textbg = allVipBeanlist.get(position).getTextbg();
                vipbubblename = allVipBeanlist.get(position).getVipbubblename();
                // Position 0 is the free bubble: it is sent to the server with no membership or
                // level check.
                if (position == 0) {
                    bubblename = allVipBeanlist.get(position).getBubblename();
                    textbg = allVipBeanlist.get(position).getTextbg();
                    vipbubblename = allVipBeanlist.get(position).getVipbubblename();

                    RetrofitUtils.getIntance().create(ApiServer.class)
                            .insertMemberBubble(bubblename)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<ResponseBody>() {
                                @Override
                                public void accept(ResponseBody responseBody) throws Exception {
                                    String string = responseBody.string().toString();
                                    JSONObject jsonObject = new JSONObject(string);
                                    int status = jsonObject.getInt("status");
                                    String msg = jsonObject.getString("msg");
                                    // Only status 0 counts as success: the tap becomes the
                                    // highlighted item and the in-use bubble is fetched again; any
                                    // other status changes nothing here.
                                    if (status == 0) {
                                        currentPosition = position;
                                        allVipAdapter.notifyDataSetChanged();
                                        isallvipname();
                                    }
                                }

                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    // Timeouts and refused connections get their own toasts; any
                                    // other error gets a generic retry message.
                                    if (throwable instanceof SocketTimeoutException) {
                                        ToastUtil.showShort(getActivity(), "网络连接超时");
                                    } else if (throwable instanceof ConnectException) {
                                        ToastUtil.showShort(getActivity(), "服务器无响应");
                                    } else {
                                        ToastUtil.showShort(getActivity(), "设置失败，请重试");
                                    }
                                }
                            });
                } else {
                    // Stored level label; the code below expects a number after its first three
                    // characters.
                    String memberLevelName = SpUtils.getString(getActivity(), "MemberLevelName");
                    // Non-members get a preview dialog whose open-VIP button casts the host to
                    // BubbleDressingActivity, so any other host activity throws
                    // ClassCastException.
                    if (isVip == 0) {

                        new VipBubbleDialog(getActivity(), vipbubblename, textbg) {
                            @Override
                            public void DialogOpenvip() {
                                ((BubbleDressingActivity) getActivity()).openvip_popwinws();
                                dismiss();
                            }
                        }.show();
                    } else {
                        // A member whose level label is missing or empty gets no reaction to the
                        // tap.
                        if (memberLevelName != null && memberLevelName.length() > 0) {

                            // Levels are compared as numbers after dropping three characters: for
                            // an item labelled "VIP3" and a stored "VIP4", 4 >= 3 and the request
                            // is sent, while a stored "VIP2" shows the level toast. A remainder
                            // that is not a number throws NumberFormatException.
                            Integer aInt = Integer.valueOf(allVipBeanlist.get(position).getVipname().substring(3));
                            Integer integer = Integer.valueOf(memberLevelName.substring(3));

                            if (integer >= aInt) {

                                RetrofitUtils.getIntance().create(ApiServer.class)
                                        .insertMemberBubble(bubblename)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Consumer<ResponseBody>() {
                                            @Override
                                            public void accept(ResponseBody responseBody) throws Exception {
                                                String string = responseBody.string().toString();
                                                JSONObject jsonObject = new JSONObject(string);
                                                int status = jsonObject.getInt("status");
                                                String msg = jsonObject.getString("msg");
                                                // Unlike the free bubble, a refusal by the server
                                                // here falls back to the open-VIP dialog.
                                                if (status == 0) {
                                                    currentPosition = position;
                                                    allVipAdapter.notifyDataSetChanged();
                                                    isallvipname();
                                                } else {
                                                    new VipBubbleDialog(getActivity(), vipbubblename, textbg) {
                                                        @Override
                                                        public void DialogOpenvip() {
                                                            ((BubbleDressingActivity) getActivity()).openvip_popwinws();
                                                            dismiss();
                                                        }
                                                    }.show();
                                                }
                                            }

                                        }, new Consumer<Throwable>() {
                                            @Override
                                            public void accept(Throwable throwable) throws Exception {
                                                // Same error mapping as the free-bubble request.
                                                if (throwable instanceof SocketTimeoutException) {
                                                    ToastUtil.showShort(getActivity(), "网络连接超时");
                                                } else if (throwable instanceof ConnectException) {
                                                    ToastUtil.showShort(getActivity(), "服务器无响应");
                                                } else {
                                                    ToastUtil.showShort(getActivity(), "设置失败，请重试");
                                                }
                                            }
                                        });
                            } else {
                                ToastUtil.showShort(getActivity(), "亲! 你的会员等级还不满足哦。");
                            }
                        }
                    }
                }
            }
        });
        // Called by the adapter for each bound item. The selected item gets the hhhhh background
        // and a visible allvip_use view, and every other item gets vip_bg with allvip_use gone.
        allVipAdapter.setItemAllVipSelectedCallBack(new AllVipAdapter.ItemAllVipSelectedCallBack() {
            @Override
            public void convert(BaseViewHolder holder, int position) {
                // Until a tap succeeds, positionid decides; binding that item also copies its
                // values into bubblename, textbg and vipbubblename.
                if (currentPosition == -1) {
                    if (position == positionid) {
                        bubblename = allVipBeanlist.get(position).getBubblename();
                        textbg = allVipBeanlist.get(position).getTextbg();
                        vipbubblename = allVipBeanlist.get(position).getVipbubblename();

                        holder.getView(R.id.allvip_item_layout).setBackground(mContext.getDrawable(R.drawable.hhhhh));
                        holder.getView(R.id.allvip_use).setVisibility(View.VISIBLE);
                    } else {
                        holder.getView(R.id.allvip_item_layout).setBackground(mContext.getDrawable(R.drawable.vip_bg));
                        holder.getView(R.id.allvip_use).setVisibility(View.GONE);
                    }
                } else {
                    // Once a tap has succeeded, a later positionid from the refetch no longer
                    // changes the highlight.
                    if (position == currentPosition) {
                        holder.getView(R.id.allvip_item_layout).setBackground(mContext.getDrawable(R.drawable.hhhhh));
                        holder.getView(R.id.allvip_use).setVisibility(View.VISIBLE);
                    } else {
                        holder.getView(R.id.allvip_item_layout).setBackground(mContext.getDrawable(R.drawable.vip_bg));
                        holder.getView(R.id.allvip_use).setVisibility(View.GONE);
                    }
                }
            }
        });
    }


    /*
     * 是否有气泡装扮（字符串名称）
     * */
    private void isallvipname() {
        // Fetches the user's current bubble name and turns it into positionid, then redraws the
        // grid. Only status 0 is handled, and errors other than a timeout or a refused connection
        // pass without a message.
        RetrofitUtils.getIntance().create(ApiServer.class)
                .getMemberBubbleData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MemberBubbleBean>() {
                    @Override
                    public void accept(MemberBubbleBean memberBubbleBean) throws Exception {
                        if (memberBubbleBean.getStatus() == 0) {
                            MemberBubbleBean.DataBean data = memberBubbleBean.getData();
                            // With data, the name is looked up among the grid's bubble names; with
                            // no data, the free bubble at 0 is treated as in use.
                            if (data != null) {
                                String bubble = memberBubbleBean.getData().getBubble();
                                for (int i = 0; i < allVipBeanlist.size(); i++) {
                                    String bubblename = allVipBeanlist.get(i).getBubblename();
                                    // Each call appends the names again, but indexOf returns the
                                    // first match, so the result is still a position in
                                    // allVipBeanlist.
                                    objects.add(bubblename);

                                }
                                positionid = objects.indexOf(bubble);
                            } else {
                                positionid = 0;
                            }
                            // Redraws every item so the selection callback repaints with the new
                            // positionid.
                            allVipAdapter.notifyDataSetChanged();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (throwable instanceof SocketTimeoutException) {
                            //判断超时异常
                            ToastUtil.showShort(getActivity(), "网络连接超时");
                        }
                        if (throwable instanceof ConnectException) {
                            //判断连接异常
                            ToastUtil.showShort(getActivity(), "服务器无响应");
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.allvip_fragment;
    }
}
