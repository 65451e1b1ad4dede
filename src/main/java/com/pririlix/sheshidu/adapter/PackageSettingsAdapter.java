/*
 * Lists package rows with name, content and price, in one of two modes chosen by the click-type
 * string passed in. In mode "0", edit and delete are hidden, and tapping a row hands that row's
 * bean back to the calling activity with result code 2 and finishes it. In any other mode, the
 * controls show and row taps do nothing. Delete asks for confirmation, calls the delete endpoint
 * and removes the row only on status "0". Edit opens EditPackageActivity with the row's fields.
 */
package com.pririlix.sheshidu.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.BaseDialog;
import com.pririlix.sheshidu.Utils.DontDobleClickUtils;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.activity.EditPackageActivity;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.BusinesssetmealBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
我的游戏-套餐设置
 */
public class PackageSettingsAdapter extends BaseQuickAdapter<BusinesssetmealBean.DataBean.RowsBean, BaseViewHolder> {

    private Activity activity;
    /**
     * Mode string: "0" is pick mode and anything else is manage mode. It must not be null, since
     * convert calls equals on it.
     */
    private String Clicktypess = "1";

    public PackageSettingsAdapter(Activity activitys, int layoutResId, List<BusinesssetmealBean.DataBean.RowsBean> data, String Clicktype) {
        super(layoutResId, data);
        activity = activitys;
        Clicktypess = Clicktype;
    }

    @Override
    protected void convert(BaseViewHolder helper, BusinesssetmealBean.DataBean.RowsBean item) {

        // Visibility is set in both branches on every bind, so recycled views never carry the
        // other mode's state.
        if (Clicktypess.equals("0")) {

            helper.getView(R.id.view1).setVisibility(View.GONE);
            helper.getView(R.id.item_packags_del).setVisibility(View.GONE);
            helper.getView(R.id.item_packags_edit).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.view1).setVisibility(View.VISIBLE);
            helper.getView(R.id.item_packags_del).setVisibility(View.VISIBLE);
            helper.getView(R.id.item_packags_edit).setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.item_packags_name, item.getNames());
        helper.setText(R.id.item_packags_text, item.getContent());
        helper.setText(R.id.item_packags_money, item.getPrice());

        helper.getView(R.id.item_packags_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The prompt embeds the row name; for example, a package named A gives "确定删除A吗?".
                String tishi = "确定删除" + item.getNames() + "吗?";
                new BaseDialog(mContext , "温馨提示", tishi, "确定", "取消", new BaseDialog.OnOkClickListener() {

                    @Override
                    public void onOkClick() {

                        // The request runs on the io scheduler and its results are handled on the
                        // main thread, so the list changes and toasts below happen on the UI
                        // thread.
                        RetrofitUtils.getIntance().create(ApiServer.class).deleteByIdbusinessse(item.getId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<ResponseBody>() {
                            @Override
                            public void accept(ResponseBody responseBody) throws Exception {

                                // The body must be JSON with string fields status and msg. A
                                // missing field throws inside this consumer, which RxJava routes
                                // to the error consumer below, showing "删除失败".
                                String string = responseBody.string().toString();
                                JSONObject josn = new JSONObject(string);
                                String status = josn.getString("status");
                                String msg = josn.getString("msg");   //提示消息
                                // Status "0" means success. Any other status only shows the server
                                // message and keeps the row.
                                if (status.equals("0")) {

                                    // The position is looked up from the item when the response
                                    // arrives, because the holder may have been rebound meanwhile.
                                    int pos = getData().indexOf(item);
                                    if (pos >= 0) {
                                        remove(pos);
                                    }
                                    // After the removal, the full refresh rebinds every remaining
                                    // row so their bound items stay current.
                                    notifyDataSetChanged();
                                    ToastUtil.showShort(mContext, msg);
                                } else {

                                    ToastUtil.showShort(mContext, msg);
                                }

                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {

                                // Network or parse failures are printed and shown to the user;
                                // the row stays.
                                System.out.print(throwable);
                                ToastUtil.showShort(mContext, "删除失败");
                            }
                        });
                    }
                }, null).show();
            }
        });

        // A row tap acts only when isFastClick returns true and the adapter is in pick mode.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DontDobleClickUtils.isFastClick()) {

                    if (Clicktypess.equals("0")) {

                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        // The whole bean is stored as Serializable under "nameData". Result code 2
                        // is set before finish, so the caller receives both.
                        bundle.putSerializable("nameData", item);
                        intent.putExtras(bundle);
                        activity.setResult(2, intent);
                        activity.finish();
                    }
                }
            }
        });

        helper.getView(R.id.item_packags_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The edit screen gets the row's fields under separate package keys, with the id
                // as an int, rather than the bean itself.
                Intent intent = new Intent(mContext, EditPackageActivity.class);
                Bundle bun = new Bundle();
                bun.putString("packagename", item.getNames());
                bun.putString("packageContent", item.getContent());
                bun.putString("packagePrice", item.getPrice());
                bun.putString("packageUrls", item.getUrls());
                bun.putInt("packageId", item.getId());
                intent.putExtras(bun);
                mContext.startActivity(intent);
            }
        });
    }

    public interface onItemSelectedCallBack {

        void convert(BaseViewHolder holder, int layoutPosition);
    }

    public void onItemSelectedCallBack(onItemSelectedCallBack itemSelectedCallBack) {

        mCallBack = itemSelectedCallBack;
    }

    private onItemSelectedCallBack mCallBack;


    public interface onItemdelSelectedCallBack {

        void convert();
    }

    public void onItemdelSelectedCallBack(onItemdelSelectedCallBack itemdelSelectedCallBack) {

        mdelCallBack = itemdelSelectedCallBack;
    }

    private onItemdelSelectedCallBack mdelCallBack;
}
