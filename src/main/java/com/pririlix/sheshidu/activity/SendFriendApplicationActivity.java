/*
 * Lets the user send a friend request, with an optional note, to the user whose id arrives in the
 * launching intent. initView sets up the header with a send action and reads that id. Tapping send
 * builds a JSON body from the id and the edit-text contents and posts it through
 * ApiServer.imnotification on an io thread. The reply is handled on the main thread: a toast is
 * shown and the screen closes whatever the outcome, including parse and network failures.
 */
package com.pririlix.sheshidu.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.DontDobleClickUtils;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.BlackListOutBean;
import com.pririlix.sheshidu.bean.UserPhoneBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class SendFriendApplicationActivity extends BaseActivity {

    @BindView(R.id.base_back)
    FrameLayout baseBack;
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.base_right)
    TextView baseRight;
    @BindView(R.id.add_edt)
    EditText addEdt;
    @BindView(R.id.tvnumber)
    TextView tvnumber;

    /**
     * Recipient id, filled in initView and sent as its decimal string, e.g. 1024L becomes "1024".
     */
    private long receiveId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public int getLayout() {
        return R.layout.activity_send_friend_application;
    }

    @Override
    protected void initView() {
        baseTitle.setText("申请添加好友");
        baseTitle.setTextSize(18);
        baseRight.setVisibility(View.VISIBLE);
        baseRight.setText("发送");
        // A missing extra yields 0, and that 0 is sent unchanged.
        receiveId = getIntent().getLongExtra("receiveIds",0);
    }

    @Override
    protected void intData() {

    }


    @OnClick({R.id.base_back, R.id.base_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.base_right:
                // The request goes out only when DontDobleClickUtils.isFastClick() returns true;
                // otherwise the tap does nothing. The note is sent as typed, untrimmed and
                // possibly empty.
                if(DontDobleClickUtils.isFastClick()){
                    httphotDatas(String.valueOf(receiveId),addEdt.getText().toString());
                }
                break;
        }
    }


    /**
     * 发送好友邀请
     */
    private void httphotDatas(String receiveId, String remake) {
        // Gson serialises the bean into the request body, sent with a UTF-8 JSON media type; the
        // recipient id travels as a JSON string, not a number.
        UserPhoneBean userPhoneBean = new UserPhoneBean();
        Gson gson = new Gson();
        userPhoneBean.setReceiveId(receiveId);
        userPhoneBean.setRemarks(remake);
        String route = gson.toJson(userPhoneBean);
        RetrofitUtils.getIntance().create(ApiServer.class)
                .imnotification(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), route))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        // string() consumes the whole body, so it can be read only once.
                        String result = responseBody.string().toString();
                        try {
                            BlackListOutBean bannedBean = new Gson().fromJson(result, BlackListOutBean.class);
                            // Status 0 and every other status lead to the same result: the
                            // server's msg is toasted and the screen closes.
                            if (bannedBean.getStatus() == 0) {
                                ToastUtil.showShort(SendFriendApplicationActivity.this, "" + bannedBean.getMsg());
                                finish();
                            } else {
                                ToastUtil.showShort(SendFriendApplicationActivity.this, "" + bannedBean.getMsg());
                                finish();
                            }
                        } catch (JsonSyntaxException e) {
                            // Malformed JSON shows the parser's message instead and still closes
                            // the screen.
                            ToastUtil.showShort(SendFriendApplicationActivity.this, "" + e.getMessage());
                            finish();
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network failures print the throwable, show a generic failure toast and
                        // close the screen.
                        System.out.print(throwable);
                        ToastUtil.showShort(SendFriendApplicationActivity.this, "网络请求失败");
                        finish();
                    }
                });
    }

}
