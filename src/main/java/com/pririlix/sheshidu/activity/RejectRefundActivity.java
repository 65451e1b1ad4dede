/*
 * Lets the user type a reason for rejecting a refund and posts it with the item id passed in the
 * starting intent. initView reads the itemId extra. The submit click checks the reason and the id,
 * then httpinsertApply serialises both to JSON and sends them through ApiServer.refuseRefundApply
 * on an io thread. The reply is handled on the main thread, where status "0" closes this screen.
 * The request's Disposable is kept so onDestroy can cancel it.
 */
package com.pririlix.sheshidu.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.DontDobleClickUtils;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.api.MyApp;
import com.pririlix.sheshidu.bean.PostRefundBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public class RejectRefundActivity extends BaseActivity {
    @BindView(R.id.base_title)
    TextView baseTitle;

    @BindView(R.id.refund_edt)
    EditText refundEdt;
    /**
     * Read from the intent in initView; it is null when the extra is absent, and submit then does
     * nothing.
     */
    private String itemId;
    /**
     * Holds only the latest request's subscription, which onDestroy disposes.
     */
    private Disposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy stops the callbacks from toasting or finishing a
        // destroyed screen.
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected void intData() {
    }

    @Override
    protected void initView() {
        baseTitle.setTextSize(18);
        baseTitle.setText("驳回订单");
        baseTitle.setTextColor(Color.parseColor("#000000"));
        itemId = getIntent().getStringExtra("itemId");
    }

    @Override
    public int getLayout() {
        return R.layout.activity_reject_refund;
    }


    @OnClick({R.id.base_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.tv_submit:
                // Submit goes on only when DontDobleClickUtils.isFastClick() returns true.
                if (!DontDobleClickUtils.isFastClick()) {
                    return;
                }
                if (refundEdt.getText().length() == 0) {
                    ToastUtil.showShort(this, "驳回理由不能为空");
                    return;
                }

                if (itemId == null) {
                    return;
                }
                // Long.valueOf throws NumberFormatException if itemId is not a decimal number.
                httpinsertApply(refundEdt.getText().toString().trim(), Long.valueOf(itemId));
                break;
        }
    }

    private void httpinsertApply(String reason, long id) {

        PostRefundBean postRefundBean = new PostRefundBean();
        Gson gson = new Gson();
        postRefundBean.setId(id);
        postRefundBean.setTurnReason(reason);
        String s1 = gson.toJson(postRefundBean);
        // subscribeOn runs the network call on the io scheduler, and observeOn brings the result
        // back to the main thread, where toasts and finish must run.
        disposable = RetrofitUtils.getIntance().create(ApiServer.class)
                .refuseRefundApply(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<okhttp3.ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        try {
                            // string() reads the whole body and can be called only once. A
                            // JSONException from a missing key is not caught by this try; it
                            // escapes accept, and RxJava hands it to the error consumer below.
                            JSONObject jsonObject = new JSONObject(responseBody.string().toString());
                            String msg = jsonObject.getString("msg");
                            if (jsonObject.getString("status").equals("0")) {
                                ToastUtil.showShort(RejectRefundActivity.this, msg);
                                // On success, MyApp.destoryActivity is called with
                                // "RefundDetailsActivity" before this screen finishes.
                                MyApp.destoryActivity("RefundDetailsActivity");
                                finish();
                            } else {
                                ToastUtil.showShort(RejectRefundActivity.this, msg);
                            }
                        } catch (JsonSyntaxException e) {
                            ToastUtil.showShort(RejectRefundActivity.this, e.getMessage());
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network failures, and exceptions escaping the success consumer, are
                        // toasted with their message and printed to standard output.
                        ToastUtil.showShort(RejectRefundActivity.this, throwable.getMessage());
                        System.out.print(throwable);
                    }
                });

    }
}
