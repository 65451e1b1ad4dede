/*
 * Shows two VIP3 chat bubbles in a two-column grid, marks the one the server reports as in use,
 * and lets a member of high enough level apply another. getData fills the list, builds the adapter
 * and calls isvipthreename, whose response attaches the adapter later. A tap leads to a
 * VipBubbleDialog, a level toast or an insertMemberBubble request. The selection callback paints
 * cells from positionid (the server's choice) or from currentPosition (the last successful tap).
 * onDestroyView clears the shared CompositeDisposable.
 */
package com.pririlix.sheshidu.fragment;

import android.os.Bundle;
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
import com.pririlix.sheshidu.activity.MembershipCenterActivity;
import com.pririlix.sheshidu.adapter.VipThreeAdapter;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.MemberBubbleBean;
import com.pririlix.sheshidu.bean.VipTherrBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * 气泡装扮中的会员三
 */
public class VipThreeFragment extends BasicFragment {
    @BindView(R.id.vipthree_recycle)
    RecyclerView vipthreeRecycle;
    private VipThreeAdapter vipThreeAdapter;
    /**
     * getTextbg value of the last clicked item, or of the server's item when it is drawn; passed
     * to VipBubbleDialog.
     */
    private int textbg;
    //判断哪些VIPname一样
    private ArrayList<String> objects;
    //会员名
    private String vipbubblename;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Server's in-use bubble as an index into vipTherrlist; -1 for no data or an unknown name, and
     * 0 until the first response.
     */
    private int positionid;
    private String bubblename;
    /**
     * Set to the tapped index after a successful apply; -1 makes the callback use positionid.
     */
    private int currentPosition = -1;
    private ArrayList<VipTherrBean> vipTherrlist;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.vipthree_fragment;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void getData() {

        // Captured by the click listener at this point, so a later change in the stored flag does
        // not affect clicks.
        int isMember = SpUtils.getInt(getActivity(), "IsMember", 0);
        objects = new ArrayList<>();
        vipTherrlist = new ArrayList<>();
        vipTherrlist.add(new VipTherrBean(R.mipmap.icon_vipthreebubble_s, "芍药粉", "vip31", "VIP3"));
        vipTherrlist.add(new VipTherrBean(R.mipmap.icon_vipthreebubble_ss, "山影蓝","vip32", "VIP3"));
        // The result is delivered on the main thread after getData finishes, so vipThreeAdapter
        // has been created by the time the response attaches it.
        isvipthreename();
        vipthreeRecycle.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // positionid is passed before the lookup answers; cell drawing relies on the field read in
        // the callback below.
        vipThreeAdapter = new VipThreeAdapter(R.layout.allvip_item_layout, vipTherrlist, positionid);
        //点击列表
        vipThreeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                bubblename = vipTherrlist.get(position).getBubblename();
                textbg = vipTherrlist.get(position).getTextbg();
                vipbubblename = vipTherrlist.get(position).getVipbubblename();
                // Read on every click, unlike isMember, so a level stored after getData still
                // takes effect.
                String membername = SpUtils.getString(getActivity(), "MemberLevelName");
                // Non-members get a dialog whose button calls openvip_popwinws on the host, which
                // must be a BubbleDressingActivity for the cast to work.
                if (isMember == 0) {
                    new VipBubbleDialog(getActivity(), vipbubblename, textbg) {
                        @Override
                        public void DialogOpenvip() {
                            ((BubbleDressingActivity) getActivity()).openvip_popwinws();
                            dismiss();
                        }
                    }.show();


                } else {
                    // A member flag without a level name falls back to the non-member dialog.
                    if (membername==null||membername.length()<=0) {
                        new VipBubbleDialog(getActivity(), vipbubblename, textbg) {
                            @Override
                            public void DialogOpenvip() {
                                ((BubbleDressingActivity) getActivity()).openvip_popwinws();
                                dismiss();
                            }
                        }.show();

                    } else {

                        // Example: item "VIP3" gives 3; a stored level "VIP2" gives 2, 2 < 3, so
                        // the toast below is shown. Fewer than three characters, or a non-numeric
                        // rest, makes substring or Integer.valueOf throw.
                        String vipname = vipTherrlist.get(position).getVipname();
                        String substring = vipname.substring(3);
                        Integer integer = Integer.valueOf(substring);

                        String s = membername.substring(3);
                        Integer MemberVip = Integer.valueOf(s);
                        if (MemberVip >= integer) {
                            disposables.add(RetrofitUtils.getIntance().create(ApiServer.class).insertMemberBubble(bubblename)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<ResponseBody>() {
                                        @Override
                                        public void accept(ResponseBody s) throws Exception {
                                            // A body without an int status or a string msg makes
                                            // getInt or getString throw, which sends the flow to
                                            // the error consumer.
                                            String string = s.string().toString();
                                            JSONObject object = new JSONObject(string);
                                            int status = object.getInt("status");
                                            object.getString("msg");
                                            if (status == 0) {
                                                // Marks the tapped cell right away; the refresh then
                                                // restores positionid from the server and sets
                                                // currentPosition back to -1.
                                                currentPosition = position;
                                                vipThreeAdapter.notifyDataSetChanged();
                                                isvipthreename();

                                            } else {


                                                // On a nonzero status the dialog's button fills
                                                // mBundle with openvip "0" and then calls
                                                // skipActivityFinish for MembershipCenterActivity.
                                                new VipBubbleDialog(getActivity(), vipbubblename, textbg) {
                                                    @Override
                                                    public void DialogOpenvip() {
                                                        mBundle = new Bundle();
                                                        mBundle.putString("openvip", "0");
                                                        skipActivityFinish(MembershipCenterActivity.class);
                                                        dismiss();
                                                    }
                                                }.show();
                                            }
                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) throws Exception {
                                            // Failures of the apply request are printed and shown
                                            // to the user, and the list keeps its previous highlight.
                                            System.out.print(throwable);
                                            ToastUtil.showShort(getActivity(), "气泡设置失败");
                                        }
                                    }));

                        } else {
                            // Level below the item's: no request, and the highlight stays as it
                            // was.
                            ToastUtil.showShort(getActivity(), "亲! 你的会员等级还不满足哦。");
                        }
                    }
                }
            }
        });
        //监听点击效果
        vipThreeAdapter.setItemVipThreeSelectedCallBack(new VipThreeAdapter.ItemVipThreeSelectedCallBack() {
            @Override
            public void convert(BaseViewHolder helper, int position) {

                // With no local apply, the server's cell is highlighted, and binding it also
                // reloads bubblename, textbg and vipbubblename from that item.
                if (currentPosition == -1) {
                    if (position == positionid) {
                        bubblename = vipTherrlist.get(position).getBubblename();
                        textbg = vipTherrlist.get(position).getTextbg();
                        vipbubblename = vipTherrlist.get(position).getVipbubblename();
                        helper.getView(R.id.allvip_item_layout).setBackground((mContext.getDrawable(R.drawable.hhhhh)));
                        helper.getView(R.id.allvip_use).setVisibility(View.VISIBLE);
                    } else {
                        helper.getView(R.id.allvip_item_layout).setBackground(mContext.getDrawable(R.drawable.vip_bg));
                        helper.getView(R.id.allvip_use).setVisibility(View.GONE);
                    }
                } else {
                    if (position == currentPosition) {
                        helper.getView(R.id.allvip_item_layout).setBackground((mContext.getDrawable(R.drawable.hhhhh)));
                        helper.getView(R.id.allvip_use).setVisibility(View.VISIBLE);
                    } else {
                        helper.getView(R.id.allvip_item_layout).setBackground((mContext.getDrawable(R.drawable.vip_bg)));
                        helper.getView(R.id.allvip_use).setVisibility(View.GONE);
                    }

                }

            }
        });

    }

    //判断哪个气泡是使用中
    private void isvipthreename() {
        // Fetches the in-use bubble and finds its position among vipTherrlist's names.
        disposables.add(RetrofitUtils.getIntance().create(ApiServer.class).getMemberBubbleData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MemberBubbleBean>() {
                    @Override
                    public void accept(MemberBubbleBean memberBubbleBean) throws Exception {
                        if (memberBubbleBean.getStatus() == 0) {
                            if (memberBubbleBean.getData() != null) {
                                String bubble = memberBubbleBean.getData().getBubble();
                                // objects is never cleared, so every refresh appends the two names
                                // again; indexOf still finds the first copy, and the index is the
                                // same.
                                for (int i = 0; i < vipTherrlist.size(); i++) {
                                    String name = vipTherrlist.get(i).getBubblename();
                                    objects.add(name);
                                }
                                // Example: if the server's bubble matches the first item's name,
                                // positionid is 0; a name from another tier gives -1, and no cell
                                // is marked.
                                positionid = objects.indexOf(bubble);
                                currentPosition = -1;

                            } else {
                                positionid = -1;

                            }
                            // Runs only when status is 0, so on other statuses the grid stays
                            // empty; setting it again after an apply makes the grid rebind with
                            // the new positionid.
                            vipthreeRecycle.setAdapter(vipThreeAdapter);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // Timeouts and connection failures each show a toast; all other errors
                        // pass silently.
                        if (e instanceof SocketTimeoutException) {
                            //判断超时异常
                            ToastUtil.showShort(getActivity(), "网络连接超时");
                        }
                        if (e instanceof ConnectException) {
                            //判断连接异常
                            ToastUtil.showShort(getActivity(), "服务器无响应");
                        }
                    }
                }));
    }

    @Override
    public void onDestroyView() {
        // Stops outstanding requests so their callbacks cannot touch this view after it is
        // destroyed; clear() keeps the composite reusable.
        disposables.clear();
        super.onDestroyView();
    }

}
