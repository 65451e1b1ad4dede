/*
 * Binds each skill row with its icon, name, price per round or per hour, and an on/off switch, and
 * sends switch changes to the server. A tap on the switch does not keep its new state. The click
 * listener puts the switch back to the stored orderOff and calls httpUpdateOrderOff with the
 * opposite value. That call disables the switch until the reply comes, and it writes the new value
 * into the item and onto the switch only when the status is "0". A tap anywhere else on the row
 * opens ActivityGameSingleSet for that skill.
 */
package com.pririlix.sheshidu.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.Switch;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.CustomRoundAngleImageView;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.activity.ActivityGameSingleSet;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.MySkillBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public class MySkillAdapter extends BaseQuickAdapter<MySkillBean.DataBean, BaseViewHolder> {

    public MySkillAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MySkillBean.DataBean item) {
        // Glide loads the icon URL into the rounded image view and falls back to imag_icon_square
        // if the load fails.
        Glide.with(mContext).load(item.getIcon()).error(R.mipmap.imag_icon_square).into((CustomRoundAngleImageView) helper.getView(R.id.item_myskill_hand));

        helper.setText(R.id.item_myskill_name, item.getClassifyNames());
        // An orderUnit of 1 means per round and any other value means per hour, so price 20 with
        // unit 1 shows "20/局".
        if (item.getOrderUnit() == 1) {
            helper.setText(R.id.item_myskill_money, item.getOrderPrice() + "/局");
        } else {
            helper.setText(R.id.item_myskill_money, item.getOrderPrice() + "/时");
        }

        Switch switchs = helper.getView(R.id.item_myskill_switch);
        // An orderOff of 0 shows the switch as on; any other value shows it off.
        if (item.getOrderOff() == 0) {
            switchs.setChecked(true);
        } else {
            switchs.setChecked(false);
        }

        helper.getView(R.id.item_myskill_switch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The Switch has already toggled itself by the time onClick runs, so this puts it
                // back to the stored state until the server answers. For example, with stored 0
                // (on), the tap turns it off, this line turns it on again, and the request asks
                // for 1.
                if (item.getOrderOff() == 0) {
                    ((Switch) helper.getView(R.id.item_myskill_switch)).setChecked(true);
                    httpUpdateOrderOff(item.getId(), 1, helper.getView(R.id.item_myskill_switch), item);
                } else {
                    ((Switch) helper.getView(R.id.item_myskill_switch)).setChecked(false);
                    httpUpdateOrderOff(item.getId(), 0, helper.getView(R.id.item_myskill_switch), item);
                }
            }
        });


        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ActivityGameSingleSet.class);
                // All extras are sent as strings; the numeric id and classifyId are turned into
                // text by concatenating with "".
                intent.putExtra("gameName", item.getClassifyNames()+"");
                intent.putExtra("id", item.getId() + "");
                intent.putExtra("classifyId", item.getClassifyId() + "");
                mContext.startActivity(intent);
            }
        });

    }

    /**
     * 技能上下架
     *
     * @param id
     * @param orderOff
     * @param switchs
     */
    private void httpUpdateOrderOff(long id, final int orderOff, final Switch switchs, final MySkillBean.DataBean item) {
        // Disabling the switch stops a second tap from sending another request while this one is
        // in flight; each handler below enables it again.
        switchs.setEnabled(false);
        // The body is built by hand, so id 42 with orderOff 1 gives {"id":42,"orderOff":1}.
        String json = "{\"id\":" + id + "," + "\"orderOff\":" + orderOff + "}";
        retrofit2.Retrofit retrofit = RetrofitUtils.getIntance();
        ApiServer apiServer = retrofit.create(ApiServer.class);
        Observable<ResponseBody> observable = apiServer.updateOrderOff(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json));
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody responseBody) throws Exception {
                try {
                    // The reply is read as a string once and parsed for status and msg.
                    String reqsult = responseBody.string();
                    JSONObject jsonObject = new JSONObject(reqsult);
                    String status = jsonObject.getString("status");
                    String msg = jsonObject.getString("msg");

                    // On success the requested value is stored in the bound item, so later clicks
                    // and rebinds see the new state, and the switch shows it.
                    if (status.equals("0")) {
                        if (orderOff == 0) {
                            item.setOrderOff(orderOff);
                            switchs.setChecked(true);
                        } else {
                            item.setOrderOff(orderOff);
                            switchs.setChecked(false);
                        }
                    } else {
                        // On failure the item is set to the opposite of the requested value, which
                        // is the value it had before the tap, and the server's msg is shown.
                        if (orderOff == 0) {
                            item.setOrderOff(1);
                            switchs.setChecked(false);
                        } else {
                            item.setOrderOff(0);
                            switchs.setChecked(true);
                        }
                        ToastUtil.showShort(mContext, msg + "");
                    }
                    switchs.setEnabled(true);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    switchs.setEnabled(true);

                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // On a network error only the switch is enabled again; the item and the switch
                // keep the state the click listener restored.
                System.out.print(throwable);
                switchs.setEnabled(true);

            }
        });
    }
}
