/*
 * Previews one of the eight preset chat backgrounds and saves the choice. initView maps the preset
 * name to a drawable and wires the buttons. save posts the choice as a UserPhoneBean. Only a
 * response with status 0 sets the chat refresh flag, closes the two earlier screens through MyApp
 * and finishes. Any other status only toasts the message and stays on this screen.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.SpChosseUtils;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.api.MyApp;
import com.pririlix.sheshidu.bean.BlackListOutBean;
import com.pririlix.sheshidu.bean.UserPhoneBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * 背景预览 of a preset chat background (from ChooseChatBgActivity: "chatsetTypes" =
 * "ChatBackground01".."08", "setwars", "toUserIds"). "设置" saves it with insertMemberBackdrop as
 * ChooseChatBgActivity does for an uploaded picture, flags the chat for a refresh and closes the
 * chooser and the chat settings.
 */
public class BackgroundPreviewActivity extends BaseActivity {

    /**
     * The order matters: entry i is the drawable for the preset numbered i + 1.
     */
    private static final int[] BACKDROPS = {R.drawable.backdrop1, R.drawable.backdrop2, R.drawable.backdrop3,
            R.drawable.backdrop4, R.drawable.backdrop5, R.drawable.backdrop6, R.drawable.backdrop7, R.drawable.backdrop8};

    private String chatsetTypes;

    @Override
    public int getLayout() {
        return R.layout.activity_background_preview;
    }

    @Override
    protected void initView() {
        chatsetTypes = getIntent().getStringExtra("chatsetTypes");
        ((TextView) findViewById(R.id.base_title)).setText("背景预览");
        try {
            // For example, "ChatBackground03" gives the suffix "03", then 3, then index 2, which
            // is backdrop3. A null extra, a non-numeric suffix or an index outside 0..7 (such as
            // "09") throws. The throw is caught below and leaves the layout's default image.
            int index = Integer.parseInt(chatsetTypes.substring("ChatBackground".length())) - 1;
            ((ImageView) findViewById(R.id.preview_img)).setImageResource(BACKDROPS[index]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        findViewById(R.id.base_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.preview_set).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    @Override
    protected void intData() {

    }

    /**
     * Precondition: the stored userId and the "toUserIds" and "setwars" extras must be numeric
     * strings, because they are parsed here without a guard.
     */
    private void save() {
        UserPhoneBean bean = new UserPhoneBean();
        bean.setUserId(Long.parseLong(SpUtils.getString(this, "userId")));
        bean.setToUserId(Long.valueOf(getIntent().getStringExtra("toUserIds")));
        bean.setSetWay(Integer.valueOf(getIntent().getStringExtra("setwars")));
        // The preset name itself, for example "ChatBackground03", is sent as the backdrop value.
        bean.setBackdrop(chatsetTypes);
        // The bean is serialised with Gson and sent as a UTF-8 JSON body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(bean));
        RetrofitUtils.getIntance().create(ApiServer.class).insertMemberBackdrop(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        // The reply is read into BlackListOutBean only for its status and msg.
                        BlackListOutBean result = new Gson().fromJson(responseBody.string(), BlackListOutBean.class);
                        // Concatenating with "" turns a null msg into the text "null" instead of
                        // passing null on.
                        ToastUtil.showShort(mContext, result.getMsg() + "");
                        if (result.getStatus() == 0) {
                            // The flag is stored as the string "true" in SpChosseUtils before the
                            // screens are closed.
                            SpChosseUtils.putString(mContext, "isreshchat", "true");
                            MyApp.destoryActivityes("chatSetActivity");
                            MyApp.destoryActivitys("chooseChatBgActivity");
                            finish();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtil.showShort(mContext, "网络请求失败");
                    }
                });
    }
}
