/*
 * Shows two fixed chat bubble styles for the fifth member tier in a two-column grid and lets a
 * member apply one. getData builds the list, asks the server which bubble is in use, and sets a
 * click handler and a per-row styling callback on the adapter. A click checks the stored
 * membership flag and level name. A high enough level sends an insert request, and on success the
 * clicked row is highlighted and the server state is fetched again. The highlighted row is
 * currentPosition after an accepted click, or else positionid from the server, and all requests
 * share one CompositeDisposable that onDestroyView clears.
 */
package com.pririlix.sheshidu.fragment;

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
import com.pririlix.sheshidu.adapter.VipFiveAdapter;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.MemberBubbleBean;
import com.pririlix.sheshidu.bean.VipFiveBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class VipFiveFragment extends BasicFragment {

    /**
     * Filled in and set back to null by VipFiveFragment_ViewBinding, so it is null after unbind.
     */
    @BindView(R.id.vipfive_recycle)
    RecyclerView vipfiveRecycle;
    private VipFiveAdapter vipFiveAdapter;
    private ArrayList<VipFiveBean> vipFivelist;
    /**
     * Bubble names of the list in row order, used with indexOf to turn the server's current bubble
     * into a row index; each successful fetch appends the names again, and since indexOf returns
     * the first match the index comes out the same.
     */
    private ArrayList<String> objects;
    /**
     * bubblename, textbg and vipbubblename hold the values of the last clicked or server-selected
     * row, which the insert request and the dialogs read.
     */
    private String bubblename;
    /**
     * Row of the bubble the server reports in use, or -1 when it is not in this list or no data
     * came back; a reported name equal to the second item's gives 1.
     */
    private int positionid;
    /**
     * Row clicked and accepted by the server since the last fetch; -1 means the highlight follows
     * positionid instead.
     */
    private int currentPosition = -1;
    private String vipbubblename;
    /**
     * Every request of this fragment is added here so onDestroyView can drop them together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private int textbg;
    @Override
    protected int setLayoutResourceID() {
        return R.layout.vipfive_fragment;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void getData() {
        // Read once here with 0 as the default for a non-member; clicks use this copy, so a later
        // change to the stored flag is not seen until getData runs again.
        int isMember = SpUtils.getInt(getActivity(), "IsMember",0);
        objects = new ArrayList();
        vipFivelist = new ArrayList<>();
        // Each item carries the tier name "VIP5", whose number after the first three characters is
        // compared with the member's level on click.
        vipFivelist.add(new VipFiveBean(R.mipmap.icon_vipfivebubble_s, "草莓甜心", "vip51","VIP5"));
        vipFivelist.add(new VipFiveBean(R.mipmap.icon_vipfivebubble_ss, "夏日清凉", "vip52","VIP5"));
        // The fetch starts before the adapter is built, and the adapter is attached to the grid
        // only in its success callback, so the grid stays empty until the server answers with
        // status 0.
        isfivevipname();
        vipfiveRecycle.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // positionid goes in with whatever value it has now, while the styling callback below
        // reads the field itself, so a later server answer can still move the highlight.
        vipFiveAdapter = new VipFiveAdapter(R.layout.allvip_item_layout, vipFivelist,positionid);
        vipFiveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // These fields are set before any check so that every dialog below shows the
                // clicked item.
                bubblename = vipFivelist.get(position).getBubblename();
                textbg = vipFivelist.get(position).getTextbg();
                vipbubblename = vipFivelist.get(position).getVipbubblename();
                String memberLevelName = SpUtils.getString(getActivity(), "MemberLevelName");
                // No request goes out unless the member flag is set, a level name is stored and
                // that level is high enough; the first two failures open the upgrade dialog, and a
                // low level shows a toast.
                if (isMember!=0){
                    if (memberLevelName == null || memberLevelName.length() <= 0){
                        new VipBubbleDialog(getActivity(),vipbubblename,textbg) {
                            @Override
                            public void DialogOpenvip() {
                                ((BubbleDressingActivity)getActivity()).openvip_popwinws();
                                dismiss();
                            }
                        }.show();
                    }else {
                        // Tier numbers come from the text after the first three characters: "VIP5"
                        // gives 5 and a stored "VIP6" gives 6, and 6 >= 5 lets the request go out.
                        // The stored name must have an integer there, or Integer.valueOf throws.
                        Integer integer = Integer.valueOf(vipFivelist.get(position).getVipname().substring(3));
                        Integer integer2 = Integer.valueOf(memberLevelName.substring(3));
                        if (integer2 >= integer){
                            bubblename = vipFivelist.get(position).getBubblename();
                            textbg = vipFivelist.get(position).getTextbg();
                            vipbubblename = vipFivelist.get(position).getVipbubblename();
                            // Asks the server to apply this bubble; the call runs on an io thread
                            // and the answer is handled on the main thread, where views may be
                            // changed.
                            disposables.add(RetrofitUtils.getIntance().create(ApiServer.class).insertMemberBubble(bubblename)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<ResponseBody>() {
                                        @Override
                                        public void accept(ResponseBody response) throws Exception {
                                            // The body is read as text and parsed as JSON, and
                                            // only status picks the path, with 0 meaning the
                                            // bubble was applied.
                                            String string = response.string().toString();
                                            JSONObject jsonObject = new JSONObject(string);
                                            int status = jsonObject.getInt("status");
                                            String msg = jsonObject.getString("msg");
                                            if (status !=0){
                                                // Any non-zero status opens the same upgrade dialog
                                                // as the local checks.
                                                new VipBubbleDialog(getActivity(),vipbubblename,textbg) {
                                                    @Override
                                                    public void DialogOpenvip() {
                                                        ((BubbleDressingActivity)getActivity()).openvip_popwinws();
                                                        dismiss();
                                                    }
                                                }.show();
                                            }else {
                                                // The clicked row is highlighted at once, then the
                                                // server state is fetched again; if that fetch
                                                // returns data it sets currentPosition back to -1,
                                                // so the highlight then follows what the server
                                                // reports.
                                                currentPosition = position;
                                                vipFiveAdapter.notifyDataSetChanged();
                                                isfivevipname();
                                            }
                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) throws Exception {
                                            // Network failures are reported to the user, and the
                                            // selection and highlight stay as they were.
                                            System.out.print(throwable);
                                            // Only timeouts and refused connections get a toast;
                                            // other errors are printed and otherwise ignored.
                                            if (throwable instanceof SocketTimeoutException) {
                                                ToastUtil.showShort(getActivity(), "网络连接超时");
                                            } else if (throwable instanceof ConnectException) {
                                                ToastUtil.showShort(getActivity(), "服务器无响应");
                                            }
                                        }
                                    }));
                        }else {
                            ToastUtil.showShort(getActivity(),"亲! 你的会员等级还不满足哦。");
                        }
                    }
                }else {
                    new VipBubbleDialog(getActivity(),vipbubblename,textbg) {
                        @Override
                        public void DialogOpenvip() {
                            ((BubbleDressingActivity)getActivity()).openvip_popwinws();
                            dismiss();
                        }
                    }.show();
                }
            }
        });

        // Styles one row from its holder and position: exactly the chosen row gets the hhhhh
        // background and a visible use marker, and every other row gets vip_bg with the marker
        // hidden.
        vipFiveAdapter.setItemVipFiveSelectedCallBack(new VipFiveAdapter.ItemVipFiveSelectedCallBack() {
            @Override
            public void convert(BaseViewHolder helper, int position) {
                // -1 means no click has been accepted since the last fetch, so the server's
                // positionid picks the row; a positionid of -1 matches no row, and none is
                // highlighted.
                if (currentPosition == -1) {
                    if (position == positionid) {
                        // Styling the server-selected row also loads its values into the shared
                        // fields, so they describe that row before any click.
                        bubblename = vipFivelist.get(position).getBubblename();
                        textbg = vipFivelist.get(position).getTextbg();
                        vipbubblename = vipFivelist.get(position).getVipbubblename();
                        helper.getView(R.id.allvip_item_layout).setBackground(mContext.getDrawable(R.drawable.hhhhh));
                        helper.getView(R.id.allvip_use).setVisibility(View.VISIBLE);
                    } else {
                        helper.getView(R.id.allvip_item_layout).setBackground(mContext.getDrawable(R.drawable.vip_bg));
                        helper.getView(R.id.allvip_use).setVisibility(View.GONE);
                    }
                } else {
                    if (position == currentPosition) {
                        helper.getView(R.id.allvip_item_layout).setBackground(mContext.getDrawable(R.drawable.hhhhh));
                        helper.getView(R.id.allvip_use).setVisibility(View.VISIBLE);
                    } else {
                        helper.getView(R.id.allvip_item_layout).setBackground(mContext.getDrawable(R.drawable.vip_bg));
                        helper.getView(R.id.allvip_use).setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    private void isfivevipname() {
        // Fetches the member's current bubble and turns it into a row index for this tier.
        disposables.add(RetrofitUtils.getIntance().create(ApiServer.class).getMemberBubbleData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MemberBubbleBean>() {
                    @Override
                    public void accept(MemberBubbleBean memberBubbleBean) throws Exception {
                        // A non-zero status leaves positionid alone and attaches no adapter, so on
                        // the first fetch the grid stays empty.
                        if (memberBubbleBean.getStatus()==0){
                            if (memberBubbleBean.getData()!=null){
                                String bubble = memberBubbleBean.getData().getBubble();
                                for (int i = 0; i < vipFivelist.size(); i++) {
                                    String s = vipFivelist.get(i).getBubblename();
                                    objects.add(s);
                                }
                                // indexOf gives -1 when the bubble belongs to another tier, so no
                                // row here is highlighted.
                                positionid = objects.indexOf(bubble);
                                currentPosition = -1;
                            }else {
                                // No data means no bubble is in use; currentPosition is not reset
                                // on this path.
                                positionid = -1;
                            }
                            // The rows are bound after this, using the positionid just set.
                            vipfiveRecycle.setAdapter(vipFiveAdapter);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures show a toast only for timeouts and refused connections; the
                        // grid is left as it was.
                        if (throwable instanceof SocketTimeoutException) {
                            ToastUtil.showShort(getActivity(), "网络连接超时");
                        } else if (throwable instanceof ConnectException) {
                            ToastUtil.showShort(getActivity(), "服务器无响应");
                        }
                    }
                }));
    }

    @Override
    public void onDestroyView() {
        // clear disposes pending requests so no callback touches views after they are gone, and
        // keeps the container usable for later requests.
        disposables.clear();
        super.onDestroyView();
    }
}
