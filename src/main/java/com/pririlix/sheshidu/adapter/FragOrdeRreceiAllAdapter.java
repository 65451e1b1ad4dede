/*
 * Binds received-order rows to list items, choosing a status label and up to three action buttons
 * from each row's manitoTwoLevelStatus, and wires every button to a server call, a screen launch
 * or one of two bottom popups. The two reason-picker popups, for giving up an order and for
 * refusing a refund, are inflated once in the constructor and reused. Each time one is shown it
 * gets a fresh list adapter and fresh listeners. The chosen reason and row index live in adapter
 * fields, and the index is reset to -1 when the popup is dismissed. Network calls subscribe on the
 * io scheduler and deliver on the main thread. A response status of "0" posts plain string events
 * on the default EventBus so other order lists can reload, and darkenBackground fades the host
 * Activity window while a popup is open.
 */
package com.pririlix.sheshidu.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.DateUtils;
import com.pririlix.sheshidu.Utils.DontDobleClickUtils;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.activity.ChatActivity;
import com.pririlix.sheshidu.activity.DetailsEscortReceiptActivity;
import com.pririlix.sheshidu.activity.playwithview.activity.PostAppealActivity;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.AbandonOrderBean;
import com.pririlix.sheshidu.bean.FragOrdeRreceiAllBean;
import com.pririlix.sheshidu.bean.PopAbandonOrderBean;
import com.pririlix.sheshidu.bean.PrivateSetBean;
import com.pririlix.sheshidu.bean.RefuseRefundBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Adapter over RowsBean items, bound through BaseQuickAdapter's convert; it also owns the two
 * popups and their selection state, so one instance serves one host Activity.
 */
public class FragOrdeRreceiAllAdapter extends BaseQuickAdapter<FragOrdeRreceiAllBean.DataBean.RowsBean, BaseViewHolder> {
    /**
     * Reason text chosen in the give-up popup; it stays null until a row is tapped or row 0 is
     * drawn as the default, and the confirm button refuses to submit while it is null. Dismissing
     * the popup does not clear it, because only currentPositions is reset there.
     */
    private String abandonorderName;
    /**
     * Index of the tapped give-up reason; -1 means nothing has been tapped since the popup was
     * last shown, in which case row 0 is drawn checked.
     */
    private int currentPositions = -1;
    /**
     * Built once and reshown for every give-up action; its content view, size and listeners are
     * applied in abandonOrder just before showing.
     */
    private final PopupWindow abandonOrderpopupWindow;
    /**
     * Inflated give-up layout holding the title, subtitle, close, confirm and list views below.
     */
    private final View mMenuView;
    private final TextView abandonorder_title;
    private final TextView abandonorder_titles;
    private final ImageView abandonorder_Close;
    private final TextView abandonorder_Sure;
    private final RecyclerView recycle_abandonorder;
    /**
     * Host Activity, used to launch screens, load drawables, find the popup anchor view
     * R.id.refreshs and change the window alpha; mContext, used elsewhere, comes from the base
     * adapter.
     */
    private Activity mContent;
    /**
     * Fixed list of three give-up reasons, shared by every adapter built in abandonOrder.
     */
    private final ArrayList<AbandonOrderBean> abandonOrderBean;

    /**
     * Fixed list of four refund-refusal reasons, shared by every adapter built in refuseRefund.
     */
    private final ArrayList<RefuseRefundBean> refuseRefundBean;
    /**
     * Built once and reshown for every refuse-refund action, configured the same way as the
     * give-up popup.
     */
    private final PopupWindow refuseRefundpopupWindow;
    private final View refuseRefundMenuView;
    private final TextView refuseRefund_title;
    private final TextView refuseRefund_titles;
    private final ImageView refuseRefund_Close;
    private final TextView refuseRefund_Sure;
    private final RecyclerView recyclerefuseRefund;
    /**
     * Reason text chosen in the refuse-refund popup; null blocks submission, and it keeps its
     * value after a dismiss.
     */
    private String refuseRefundName;
    /**
     * Index of the tapped refusal reason, with the same -1 rule as currentPositions: -1 means row
     * 0 is drawn checked.
     */
    private int countentPositions = -1;

    /**
     * Inflates both popup layouts with a null parent, so their root layout params are not applied
     * until the views become popup content. Views are looked up once here and reused, which is why
     * each show only swaps adapters and listeners.
     */
    public FragOrdeRreceiAllAdapter(Activity content, @LayoutRes int layoutResId) {
        super(layoutResId);
        mContent = content;
        abandonOrderBean = new ArrayList<>();
        abandonOrderBean.add(new AbandonOrderBean("接单时间冲突"));
        abandonOrderBean.add(new AbandonOrderBean("临时有事"));
        abandonOrderBean.add(new AbandonOrderBean("其他"));

        // Created against the Activity, so the popup's window token comes from that Activity when
        // it is shown.
        abandonOrderpopupWindow = new PopupWindow(mContent);
        LayoutInflater inflater = (LayoutInflater) content.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.abandonorder_pop, null);
        abandonorder_title = (TextView) mMenuView.findViewById(R.id.abandonorder_title);
        abandonorder_titles = (TextView) mMenuView.findViewById(R.id.abandonorder_titles);
        abandonorder_Close = (ImageView) mMenuView.findViewById(R.id.abandonorder_Close);
        abandonorder_Sure = (TextView) mMenuView.findViewById(R.id.abandonorder_Sure);

        recycle_abandonorder = (RecyclerView) mMenuView.findViewById(R.id.recycle_abandonorder);
        // The reason list needs a layout manager before an adapter is attached in abandonOrder, or
        // no rows would be laid out.
        recycle_abandonorder.setLayoutManager(new LinearLayoutManager(mContent));

        // Refusal reasons; the first one becomes the default pick when the popup opens without a
        // tap.
        refuseRefundBean = new ArrayList<>();
        refuseRefundBean.add(new RefuseRefundBean("服务已完成"));
        refuseRefundBean.add(new RefuseRefundBean("用户恶意捣乱诬陷"));
        refuseRefundBean.add(new RefuseRefundBean("双方协商一致"));
        refuseRefundBean.add(new RefuseRefundBean("其他"));

        refuseRefundpopupWindow = new PopupWindow(mContent);
        LayoutInflater Inflater = (LayoutInflater) content.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        refuseRefundMenuView = Inflater.inflate(R.layout.refuserefund_pop, null);
        refuseRefund_title = (TextView) refuseRefundMenuView.findViewById(R.id.refuseRefund_title);
        refuseRefund_titles = (TextView) refuseRefundMenuView.findViewById(R.id.refuseRefund_titles);
        refuseRefund_Close = (ImageView) refuseRefundMenuView.findViewById(R.id.refuseRefund_Close);
        refuseRefund_Sure = (TextView) refuseRefundMenuView.findViewById(R.id.refuseRefund_Sure);

        recyclerefuseRefund = (RecyclerView) refuseRefundMenuView.findViewById(R.id.recycle_refuseRefund);
        // Same setup as the give-up list, done once because the RecyclerView itself is reused.
        recyclerefuseRefund.setLayoutManager(new LinearLayoutManager(mContent));
    }

    /**
     * Called for each bind, including rebinds of recycled holders, so every listed status sets the
     * visibility of all three buttons. Click listeners are replaced on each bind and read the
     * status at click time from the item captured here.
     */
    @Override
    protected void convert(BaseViewHolder holder, FragOrdeRreceiAllBean.DataBean.RowsBean item) {
        //取第一张图片展示
        List<String> imgs = Arrays.asList(item.getAvatarUrl().split(","));
        // avatarUrl is a comma-separated list and only its first entry is shown; for "a.jpg,b.jpg"
        // the load uses "a.jpg". CenterCrop runs before RoundedCorners(15), so the corners are
        // rounded on the already-cropped square image, and the error placeholder covers a failed
        // load.
        Glide.with(mContext)
                .load(imgs.get(0))
                .error(R.mipmap.imag_icon_square)
                .apply(new RequestOptions()
                        .transforms(new CenterCrop(), new RoundedCorners(15)))
                .into((ImageView) holder.getView(R.id.item_fragall_hand));

        // Second image uses the row's icon with the same crop-then-round transform and
        // placeholder.
        Glide.with(mContext)
                .load(item.getIcon())
                .error(R.mipmap.imag_icon_square)
                .apply(new RequestOptions()
                        .transforms(new CenterCrop(), new RoundedCorners(15)))
                .into((ImageView) holder.getView(R.id.item_fragall_handurl));
        holder.setText(R.id.item_fragall_handname, item.getNickName());
        holder.setText(R.id.item_fragall_titlename, item.getClassifyNames());
        // orderUnit 1 prices per round, and any other value prices per hour; for example price 20
        // with unit 1 renders "20币/局", and with unit 2 renders "20币/时".
        if (item.getOrderUnit() == 1) {
            holder.setText(R.id.item_fragall_Price, item.getOrderPrice() + "币/局");
        } else {
            holder.setText(R.id.item_fragall_Price, item.getOrderPrice() + "币/时");
        }
        holder.setText(R.id.item_fragall_single, item.getAmount() + "单");
        // If stampToDate throws ParseException, the time view keeps whatever text it had, possibly
        // from a previously bound row, and the error is only printed.
        try {
            holder.setText(R.id.item_fragall_time, "服务时间 " + DateUtils.stampToDate(item.getServiceTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Status table: 0 waiting to accept, 1 waiting to serve, 2 in service, 3 cancelling, 4
        // refunding, 5 waiting to appeal, 6 appealing, 7 done, 8 refunded. Button3 is always the
        // contact button, and Button1 and Button2 carry the status-specific actions.
        switch (item.getManitoTwoLevelStatus()) {
            case 0:
                holder.setText(R.id.item_fragall_type, "待接单");
                holder.setText(R.id.item_fragall_Button3, "联系TA");
                holder.setText(R.id.item_fragall_Button2, "放弃订单");
                holder.setText(R.id.item_fragall_Button1, "立即接单");
                holder.getView(R.id.item_fragall_Button3).setVisibility(View.VISIBLE);
                holder.getView(R.id.item_fragall_Button2).setVisibility(View.VISIBLE);
                holder.getView(R.id.item_fragall_Button1).setVisibility(View.VISIBLE);
                break;
            // For status 1 Button2 still gets the give-up text but is hidden, so only contact and
            // start service appear.
            case 1:
                holder.setText(R.id.item_fragall_type, "待服务");
                holder.setText(R.id.item_fragall_Button3, "联系TA");
                holder.setText(R.id.item_fragall_Button2, "放弃订单");
                holder.setText(R.id.item_fragall_Button1, "开启服务");
                holder.getView(R.id.item_fragall_Button3).setVisibility(View.VISIBLE);
                holder.getView(R.id.item_fragall_Button2).setVisibility(View.GONE);
                holder.getView(R.id.item_fragall_Button1).setVisibility(View.VISIBLE);
                break;
            case 2:
                holder.setText(R.id.item_fragall_type, "服务中");
                holder.setText(R.id.item_fragall_Button3, "联系TA");
                holder.getView(R.id.item_fragall_Button3).setVisibility(View.VISIBLE);
                holder.getView(R.id.item_fragall_Button2).setVisibility(View.GONE);
                holder.getView(R.id.item_fragall_Button1).setVisibility(View.GONE);
                break;
            case 3:
                holder.setText(R.id.item_fragall_type, "取消中");
                holder.setText(R.id.item_fragall_Button3, "联系TA");
                holder.setText(R.id.item_fragall_Button2, "申诉拒绝");
                holder.setText(R.id.item_fragall_Button1, "同意取消");
                holder.getView(R.id.item_fragall_Button3).setVisibility(View.VISIBLE);
                holder.getView(R.id.item_fragall_Button2).setVisibility(View.VISIBLE);
                holder.getView(R.id.item_fragall_Button1).setVisibility(View.VISIBLE);
                break;
            // For status 4 Button2 opens the refusal-reason popup and Button1 calls the
            // agree-refund endpoint.
            case 4:
                holder.setText(R.id.item_fragall_type, "退款中");
                holder.setText(R.id.item_fragall_Button3, "联系TA");
                holder.setText(R.id.item_fragall_Button2, "拒绝退款");
                holder.setText(R.id.item_fragall_Button1, "同意退款");
                holder.getView(R.id.item_fragall_Button3).setVisibility(View.VISIBLE);
                holder.getView(R.id.item_fragall_Button2).setVisibility(View.VISIBLE);
                holder.getView(R.id.item_fragall_Button1).setVisibility(View.VISIBLE);
                break;
            // For status 5 only Button1 (supplementary material) appears next to contact; its text
            // is set before it becomes visible.
            case 5:
                holder.setText(R.id.item_fragall_type, "待申诉");
                holder.setText(R.id.item_fragall_Button3, "联系TA");
                holder.setText(R.id.item_fragall_Button1, "补充资料");
                holder.getView(R.id.item_fragall_Button3).setVisibility(View.VISIBLE);
                holder.getView(R.id.item_fragall_Button1).setVisibility(View.VISIBLE);
                holder.getView(R.id.item_fragall_Button2).setVisibility(View.GONE);
                break;
            case 6:
                holder.setText(R.id.item_fragall_type, "申诉中");
                holder.setText(R.id.item_fragall_Button3, "联系TA");
                holder.getView(R.id.item_fragall_Button3).setVisibility(View.VISIBLE);
                holder.getView(R.id.item_fragall_Button1).setVisibility(View.GONE);
                holder.getView(R.id.item_fragall_Button2).setVisibility(View.GONE);
                break;
            case 7:
                holder.setText(R.id.item_fragall_type, "已完成");
                holder.setText(R.id.item_fragall_Button3, "联系TA");
                holder.getView(R.id.item_fragall_Button3).setVisibility(View.VISIBLE);
                holder.getView(R.id.item_fragall_Button2).setVisibility(View.GONE);
                holder.getView(R.id.item_fragall_Button1).setVisibility(View.GONE);
                break;
            case 8:
                holder.setText(R.id.item_fragall_type, "已退款");
                holder.setText(R.id.item_fragall_Button3, "联系TA");
                holder.getView(R.id.item_fragall_Button3).setVisibility(View.VISIBLE);
                holder.getView(R.id.item_fragall_Button2).setVisibility(View.GONE);
                holder.getView(R.id.item_fragall_Button1).setVisibility(View.GONE);
                break;
        }
        // Contact button: every status from 0 to 8 takes the same path, so the switch only filters
        // out values outside that range.
        holder.getView(R.id.item_fragall_Button3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (item.getManitoTwoLevelStatus()) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                        // The lookup only runs when DontDobleClickUtils.isFastClick() returns
                        // true.
                        if (DontDobleClickUtils.isFastClick()) {
                            // The partner's first avatar and nickname are saved under "herImg" and
                            // "herName" before the privacy query, so they are stored whether or
                            // not the chat is opened.
                            SpUtils.putString(mContext, "herImg", Arrays.asList(item.getAvatarUrl().split(",")).get(0));
                            SpUtils.putString(mContext, "herName", item.getNickName());
                            // The same user id is passed twice, as a long for the privacy query
                            // and as a string that becomes the chat screen's "herId" extra.
                            httpUserPriteStatus(Long.valueOf(item.getUserId()), item.getNickName(), String.valueOf(item.getUserId()));
                        }
                        break;
                }
            }
        });
        // Per convert, Button2 is visible only for statuses 0, 3 and 4, so only those branches can
        // be reached through a visible button; the others just show a toast.
        holder.getView(R.id.item_fragall_Button2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (item.getManitoTwoLevelStatus()) {
                    case 0:
                        // Opens the give-up reason popup for this order; the order number is
                        // parsed to a long first.
                        abandonOrder(Long.valueOf(item.getOutTradeNo()));
                        break;
                    case 1:
                        abandonOrder(Long.valueOf(item.getOutTradeNo()));
                        break;
                    case 2:
                        ToastUtil.showShort(mContext, "联系TA");
                        break;
                    case 3:
                        //申诉拒绝
                        Intent i = new Intent(mContext, PostAppealActivity.class);
                        // Launches the appeal screen with the same extras as the status-5 path on
                        // Button1; only titlenum differs, 2 here and 1 there.
                        i.putExtra("titlenum", 2);
                        i.putExtra("outTradeNo", item.getOutTradeNo());
                        i.putExtra("manitoId", String.valueOf(item.getManitoId()));
                        i.putExtra("classifyId", String.valueOf(item.getClassifyId()));
                        i.putExtra("classifyNames", String.valueOf(item.getClassifyNames()));
                        mContent.startActivity(i);
                        break;
                    case 4:
                        //拒绝退款
                        refuseRefund(Long.valueOf(item.getOutTradeNo()));
                        break;
                    case 5:
                        ToastUtil.showShort(mContext, "联系TA");
                        break;
                    case 6:
                        ToastUtil.showShort(mContext, "我的评价");
                        break;
                    case 7:
                        ToastUtil.showShort(mContext, "立即评价");
                        break;
                    case 8:
                        ToastUtil.showShort(mContext, "联系TA");
                        break;
                    case 9:
                        ToastUtil.showShort(mContext, "联系TA");
                        break;
                }
            }
        });
        // Button1 is visible for statuses 0, 1, 3, 4 and 5, and each of those triggers a server
        // call or the appeal screen. The remaining branches only toast.
        holder.getView(R.id.item_fragall_Button1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (item.getManitoTwoLevelStatus()) {
                    case 0:
                        // Accepting is sent straight to the server with no confirmation step.
                        OrdersimmeDiately(Long.valueOf(item.getOutTradeNo()));
                        break;
                    case 1:
                        OrderOpenService(Long.valueOf(item.getOutTradeNo()));
                        break;
                    case 2:
                        ToastUtil.showShort(mContext, "完成订单");
                        break;
                    case 3:
                        // Agrees to the user's cancellation; the server's msg is toasted and three
                        // list refresh events follow on success.
                        AgreeCancelOrder(Long.valueOf(item.getOutTradeNo()));
                        break;
                    case 4:
                        Agreetorefund(Long.valueOf(item.getOutTradeNo()));
                        break;
                    case 5:
                        //补充材料
                        Intent i = new Intent(mContext, PostAppealActivity.class);
                        i.putExtra("titlenum", 1);
                        i.putExtra("outTradeNo", item.getOutTradeNo());
                        i.putExtra("manitoId", String.valueOf(item.getManitoId()));
                        i.putExtra("classifyId", String.valueOf(item.getClassifyId()));
                        i.putExtra("classifyNames", String.valueOf(item.getClassifyNames()));
                        mContent.startActivity(i);
                        break;
                    case 6:
                        ToastUtil.showShort(mContext, "再来一单");
                        break;
                    case 7:
                        //再来一单
                        ToastUtil.showShort(mContext, "再来一单");
                        break;
                    case 8:
                        ToastUtil.showShort(mContext, "完成订单");
                        break;
                    case 9:
                        ToastUtil.showShort(mContext, "补充资料");
                        break;
                }
            }
        });
        // Tapping the row body opens the detail screen, keyed only by the order number under
        // "OutTradeNostate".
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, DetailsEscortReceiptActivity.class);
                intent.putExtra("OutTradeNostate", item.getOutTradeNo());
                item.getManitoTwoLevelStatus();
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Sends the agree-to-cancel request for one order. The response is parsed as JSON, and a
     * "status" of "0" posts three refresh events; any other value only toasts the server's "msg".
     * org.json's getString turns a numeric status 0 into "0", so both string and number forms
     * match. A missing key throws JSONException, which the catch below turns into a printed stack
     * trace with no toast.
     */
    private void AgreeCancelOrder(long OutTradeNo) {
        RetrofitUtils.getIntance().create(ApiServer.class)
                .getmanitoAgreeCancelOrder(OutTradeNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        try {
                            // ResponseBody.string() consumes the stream, so the body is read
                            // exactly once into str.
                            String str = responseBody.string().toString();
                            JSONObject obj = new JSONObject(str);
                            String StaturNumbe = obj.getString("status");
                            String msg = obj.getString("msg");
                            if (StaturNumbe.equals("0")) {
                                EventBus.getDefault().post("eveorderalldata");
                                EventBus.getDefault().post("eveorderComplete");
                                EventBus.getDefault().post("eveordeRreceiEnddata");
                                ToastUtil.showShort(mContext, msg);
                            } else {
                                ToastUtil.showShort(mContext, msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Transport errors are only printed; the user sees no message for them.
                        System.out.print(throwable);
                    }
                });
    }

    //同意退款
    private void Agreetorefund(long OutTradeNo) {
        // Same flow as AgreeCancelOrder against the agree-refund endpoint, posting the same three
        // refresh events on status "0".
        RetrofitUtils.getIntance().create(ApiServer.class)
                .getmanitoAgreeRefund(OutTradeNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        try {
                            String str = responseBody.string().toString();
                            JSONObject obj = new JSONObject(str);
                            String StaturNumbe = obj.getString("status");
                            String msg = obj.getString("msg");
                            if (StaturNumbe.equals("0")) {
                                EventBus.getDefault().post("eveorderalldata");
                                EventBus.getDefault().post("eveorderComplete");
                                EventBus.getDefault().post("eveordeRreceiEnddata");
                                ToastUtil.showShort(mContext, msg);
                            } else {
                                ToastUtil.showShort(mContext, msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        System.out.print(throwable);
                    }
                });
    }

    //开启服务
    private void OrderOpenService(long OutTradeNo) {
        // Starts service for an order; unlike the cancel and refund paths, success posts only two
        // refresh events, leaving "eveordeRreceiEnddata" out.
        RetrofitUtils.getIntance().create(ApiServer.class)
                .getOpenService(OutTradeNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        try {
                            String str = responseBody.string().toString();
                            JSONObject obj = new JSONObject(str);
                            String StaturNumbe = obj.getString("status");
                            String msg = obj.getString("msg");
                            if (StaturNumbe.equals("0")) {
                                EventBus.getDefault().post("eveorderalldata");
                                EventBus.getDefault().post("eveorderComplete");
                                ToastUtil.showShort(mContext, msg);
                            } else {
                                ToastUtil.showShort(mContext, msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        System.out.print(throwable);
                    }
                });
    }


    //    立即接单
    private void OrdersimmeDiately(long OutTradeNo) {
        // Accepts an order. Success posts "eveOrdeRreceidata" in place of the ended-list event,
        // and both outcomes show fixed texts instead of the server's msg.
        RetrofitUtils.getIntance().create(ApiServer.class)
                .getOrdersimmediately(OutTradeNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        try {
                            String str = responseBody.string().toString();
                            JSONObject obj = new JSONObject(str);
                            String StaturNumbe = obj.getString("status");
                            if (StaturNumbe.equals("0")) {
                                EventBus.getDefault().post("eveorderalldata");
                                EventBus.getDefault().post("eveorderComplete");
                                EventBus.getDefault().post("eveOrdeRreceidata");
                                ToastUtil.showShort(mContext, "接单成功");
                            } else {
                                ToastUtil.showShort(mContext, "接单失败");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        System.out.print(throwable);
                    }
                });
    }

    /**
     * Queries the chat permission between the stored "userId" (parsed to a long) and the partner.
     * Status 0 with data 1 opens chat with staturs "true", status 0 with data 0 toasts that
     * private messages are refused, and status 1 opens chat with staturs "false". Any other
     * combination does nothing.
     */
    private void httpUserPriteStatus(long heruser, String nicknMae, String ManitoId) {
        RetrofitUtils.getIntance().create(ApiServer.class).queryPrivateSet(Long.valueOf(SpUtils.getString(mContext, "userId")), heruser)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PrivateSetBean>() {
                    @Override
                    public void accept(PrivateSetBean privateSetBean) throws Exception {
                        try {
                            // Both chat launches carry the same name and id extras and differ only
                            // in the string value of "staturs".
                            if (privateSetBean.getStatus() == 0) {
                                if (privateSetBean.getData() == 1) {
                                    Intent intent;
                                    intent = new Intent(mContent, ChatActivity.class);
                                    intent.putExtra("herName", nicknMae);
                                    intent.putExtra("herId", String.valueOf(ManitoId));
                                    intent.putExtra("myId", SpUtils.getString(mContent, "userId"));
                                    intent.putExtra("staturs", "true");
                                    mContent.startActivity(intent);
                                } else if (privateSetBean.getData() == 0) {
                                    ToastUtil.showShort(mContext, "该用户拒绝您的私信");
                                }
                            } else if (privateSetBean.getStatus() == 1) {
                                Intent intent;
                                intent = new Intent(mContent, ChatActivity.class);
                                intent.putExtra("herName", nicknMae);
                                intent.putExtra("herId", String.valueOf(ManitoId));
                                intent.putExtra("myId", SpUtils.getString(mContent, "userId"));
                                intent.putExtra("staturs", "false");
                                mContent.startActivity(intent);
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        System.out.print(throwable);
                    }
                });
    }

    /**
     * Shows the refusal-reason popup for one order. A new RefuseRefundPopAdapter is built on every
     * show, and the listeners capture this OutTradeNo, so confirm always targets the order most
     * recently opened.
     */
    private void refuseRefund(long OutTradeNo) {
        try {
            refuseRefund_title.setText("选择拒绝退款原因");
            RefuseRefundPopAdapter refuseRefundPopAdapter = new RefuseRefundPopAdapter(R.layout.item_abandonorder, refuseRefundBean);
            // Tap callback: it stores the tapped reason and index and then rebinds every row.
            // Tapping row 2, for example, sets countentPositions to 2 so that only row 2 redraws
            // checked.
            refuseRefundPopAdapter.setItemSelectedCallBacks(new RefuseRefundPopAdapter.ItemSelectedCallBacks() {
                @Override
                public void convert(String abandonorderName, ImageView imageOpen, int currentPositionRe) {
                    refuseRefundName = abandonorderName;
                    countentPositions = currentPositionRe;
                    refuseRefundPopAdapter.notifyDataSetChanged();
                }
            });
            // Per-row draw callback. Before any tap only row 0 is drawn checked, and its name is
            // stored as the default, so confirming without a tap submits the first reason. After a
            // tap only the row whose index matches countentPositions is checked.
            refuseRefundPopAdapter.setItemSelectedCallBack(new RefuseRefundPopAdapter.ItemSelectedCallBack() {
                @Override
                public void convert(String abandonorderName, ImageView imageOpen, int positionRe) {
                    if (countentPositions == -1) {
                        if (positionRe == 0) {
                            imageOpen.setImageDrawable(mContent.getDrawable(R.mipmap.check_danjia_true));
                            refuseRefundName = abandonorderName;
                        } else {
                            imageOpen.setImageDrawable(mContent.getDrawable(R.mipmap.check_danjia_false));
                        }
                    } else {
                        if (positionRe == countentPositions) {
                            imageOpen.setImageDrawable(mContent.getDrawable(R.mipmap.check_danjia_true));
                        } else {
                            imageOpen.setImageDrawable(mContent.getDrawable(R.mipmap.check_danjia_false));
                        }
                    }

                }
            });
            recyclerefuseRefund.setAdapter(refuseRefundPopAdapter);
            refuseRefund_Close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    refuseRefundpopupWindow.dismiss();
                }
            });
            // Confirm sends the refusal and dismisses at once, without waiting for the server
            // reply; while no reason is set it only toasts a prompt and the popup stays open.
            refuseRefund_Sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (refuseRefundName != null) {
                        Refuserefund(OutTradeNo, refuseRefundName);
                        refuseRefundpopupWindow.dismiss();
                    } else {
                        ToastUtil.showShort(mContent, "请选择拒绝退款理由");
                    }
                }
            });
            // Taps outside do not close it. Together with focusable true, the close icon, confirm
            // or back are the ways out.
            refuseRefundpopupWindow.setOutsideTouchable(false);
            // Fades the Activity window to half alpha before showing; the dismiss listener
            // restores it to 1.
            darkenBackground(0.5f);
            refuseRefundpopupWindow.setContentView(refuseRefundMenuView);
            refuseRefundpopupWindow.setClippingEnabled(false);
            refuseRefundpopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            // The popup fills the whole screen, and clipping is disabled so it may extend beyond
            // the screen edges.
            refuseRefundpopupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
            refuseRefundpopupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            refuseRefundpopupWindow.setFocusable(true);
            Drawable transparentBackgroundDrawable = ContextCompat.getDrawable(mContent, R.color.transparent);
            refuseRefundpopupWindow.setBackgroundDrawable(transparentBackgroundDrawable);
            // On dismiss the window alpha is restored and the index is reset to -1, so the next
            // show defaults to row 0 again; refuseRefundName keeps its old value.
            refuseRefundpopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    darkenBackground(1f);
                    countentPositions = -1;
                }
            });
            refuseRefundpopupWindow.setAnimationStyle(R.style.take_photo_anim);
            // Anchored to the Activity's R.id.refreshs view at the bottom centre. Any exception
            // while building or showing the popup is caught below and only printed.
            refuseRefundpopupWindow.showAtLocation((View) mContent.findViewById(R.id.refreshs), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //拒绝退款
    private void Refuserefund(long OutTradeNo, String refuseRefundName) {
        // The JSON body is built by string concatenation with outTradeNo as a number; order 123
        // with reason "其他" gives {"outTradeNo":123,"manitoRefuseRefundReason":"其他"}.
        String str = "{\"outTradeNo\":" + OutTradeNo + ",\"manitoRefuseRefundReason\":\"" + refuseRefundName + "\"}";
        // The body is sent as UTF-8 JSON; the response is handled like the other order calls,
        // toasting the server's msg either way.
        RetrofitUtils.getIntance().create(ApiServer.class).getmanitoRefuseRefund(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), str))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        try {
                            String string = responseBody.string();
                            JSONObject obj = new JSONObject(string);
                            String StaturNumbe = obj.getString("status");
                            String msg = obj.getString("msg");
                            if (StaturNumbe.equals("0")) {
                                // A successful refusal posts two refresh events, the same pair as
                                // starting service.
                                EventBus.getDefault().post("eveorderalldata");
                                EventBus.getDefault().post("eveorderComplete");
                                ToastUtil.showShort(mContext, msg);
                            } else {
                                ToastUtil.showShort(mContext, msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        System.out.print(throwable);
                    }
                });
    }

    //放弃订单弹出
    private void abandonOrder(long OutTradeNo) {
        try {
            abandonorder_title.setText("选择放弃订单的原因");
            abandonorder_titles.setText("放弃订单次数过多将产生负面影响");
            AbandonOrderAdapter abandonOrderAdapter = new AbandonOrderAdapter(R.layout.item_abandonorder, abandonOrderBean);
            // Tap callback: it records the tapped reason and index, then rebinds all rows so the
            // check marks move.
            abandonOrderAdapter.setItemSelectedCallBacks(new AbandonOrderAdapter.ItemSelectedCallBacks() {
                @Override
                public void convert(String abandonorderName, ImageView imageOpen, int currentPosition) {
                    FragOrdeRreceiAllAdapter.this.abandonorderName = abandonorderName;
                    currentPositions = currentPosition;
                    abandonOrderAdapter.notifyDataSetChanged();
                }
            });
            // Draw callback with the same rule as the refusal list: row 0 is checked by default
            // and stores its name until a tap sets currentPositions.
            abandonOrderAdapter.setItemSelectedCallBack(new AbandonOrderAdapter.ItemSelectedCallBack() {
                @Override
                public void convert(String abandonorderName, ImageView imageOpen, int position) {
                    if (currentPositions == -1) {
                        if (position == 0) {
                            imageOpen.setImageDrawable(mContent.getDrawable(R.mipmap.check_danjia_true));
                            FragOrdeRreceiAllAdapter.this.abandonorderName = abandonorderName;
                        } else {
                            imageOpen.setImageDrawable(mContent.getDrawable(R.mipmap.check_danjia_false));
                        }
                    } else {
                        if (position == currentPositions) {
                            imageOpen.setImageDrawable(mContent.getDrawable(R.mipmap.check_danjia_true));
                        } else {
                            imageOpen.setImageDrawable(mContent.getDrawable(R.mipmap.check_danjia_false));
                        }
                    }

                }
            });
            recycle_abandonorder.setAdapter(abandonOrderAdapter);
            abandonorder_Close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    abandonOrderpopupWindow.dismiss();
                }
            });
            // Unlike refusal, the request is sent from inside the confirm handler, and the popup
            // closes only when the server answers status "0". On any other status it stays open
            // with a failure toast.
            abandonorder_Sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (abandonorderName != null) {
                        // The body is serialized by Gson from PopAbandonOrderBean, carrying the
                        // order number and the chosen reason as userCancelReason.
                        PopAbandonOrderBean orderBean = new PopAbandonOrderBean();
                        Gson gson = new Gson();
                        orderBean.setOutTradeNo(OutTradeNo);
                        orderBean.setUserCancelReason(abandonorderName);
                        String str = gson.toJson(orderBean);
                        RetrofitUtils.getIntance().create(ApiServer.class)
                                .getmanitoGiveUpOrder(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), str))
                                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<ResponseBody>() {
                                    @Override
                                    public void accept(ResponseBody responseBody) throws Exception {
                                        try {
                                            String data = responseBody.string().toString();
                                            JSONObject obj = new JSONObject(data);
                                            String StaturNumbe = obj.getString("status");
                                            // Success posts three refresh events, including
                                            // "eveOrdeRreceidata" and "eveordeRreceiEnddata", then
                                            // closes the popup, which also restores the window
                                            // alpha through the dismiss listener.
                                            if (StaturNumbe.equals("0")) {
                                                EventBus.getDefault().post("eveorderalldata");
                                                EventBus.getDefault().post("eveOrdeRreceidata");
                                                EventBus.getDefault().post("eveordeRreceiEnddata");
                                                abandonOrderpopupWindow.dismiss();
                                            } else {
                                                ToastUtil.showShort(mContext, "操作失败");
                                            }
                                        } catch (JsonSyntaxException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        // A timeout or refused connection first adds a specific
                                        // toast; the generic request-failed toast follows for
                                        // every error type.
                                        if (throwable instanceof SocketTimeoutException) {
                                            ToastUtil.showShort(mContext, "网络连接超时");
                                        } else if (throwable instanceof ConnectException) {
                                            ToastUtil.showShort(mContext, "服务器无响应");
                                        }
                                        ToastUtil.showShort(mContext, "网络请求失败");
                                        System.out.print(throwable);
                                    }
                                });
                    } else {
                        ToastUtil.showShort(mContent, "请选择放弃的理由");
                    }
                }
            });
            // Same window setup as the refusal popup: full screen, focusable, not closed by
            // outside taps, transparent background and the take_photo_anim animation.
            abandonOrderpopupWindow.setOutsideTouchable(false);
            darkenBackground(0.5f);
            abandonOrderpopupWindow.setContentView(mMenuView);
            abandonOrderpopupWindow.setClippingEnabled(false);
            abandonOrderpopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            abandonOrderpopupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
            abandonOrderpopupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            abandonOrderpopupWindow.setFocusable(true);
            Drawable transparentBackgroundDrawable = ContextCompat.getDrawable(mContent, R.color.transparent);
            abandonOrderpopupWindow.setBackgroundDrawable(transparentBackgroundDrawable);
            // Resets the index on dismiss so the next order starts at the row-0 default;
            // abandonorderName keeps its last value.
            abandonOrderpopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    darkenBackground(1f);
                    currentPositions = -1;
                }
            });
            abandonOrderpopupWindow.setAnimationStyle(R.style.take_photo_anim);
            abandonOrderpopupWindow.showAtLocation((View) mContent.findViewById(R.id.refreshs), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //背景透明
    private void darkenBackground(Float bgcolor) {
        WindowManager.LayoutParams lp = mContent.getWindow().getAttributes();
        lp.alpha = bgcolor;
        mContent.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mContent.getWindow().setAttributes(lp);
    }
}
