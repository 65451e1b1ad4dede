/*
 * Shows one withdrawal's details. initView reads an order id from the launching intent, sets the
 * title and calls httpdata. httpdata fetches the detail record off the main thread, then writes
 * its state icon, status text, optional remark and amounts into the ButterKnife-bound views. The
 * request's Disposable is kept in a field so onDestroy can cancel it, which stops a late response
 * from touching the views of a finished activity. The callback writes to the bound views without
 * null checks, so they must already be bound when it runs.
 */
package com.pririlix.sheshidu.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.ComUtils;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.WithdrawDetailBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

public class WithdrawalLookDetailsActivity extends BaseActivity {
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvZh)
    TextView tvZh;
    @BindView(R.id.tvTxMoney)
    TextView tvTxMoney;
    @BindView(R.id.tvTxFwf)
    TextView tvTxFwf;
    @BindView(R.id.tvOrder)
    TextView tvOrder;
    @BindView(R.id.Tvramake)
    TextView Tvramake;
    @BindView(R.id.RlRemake)
    RelativeLayout RlRemake;
    private Observable<ResponseBody> detail;
    private String successType;
    /**
     * Set by httpdata and disposed in onDestroy; each httpdata call replaces the stored
     * subscription.
     */
    private Disposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind looks up every @BindView id and the base_back click target in this
        // activity's window, and it runs after super.onCreate has finished; a missing or wrongly
        // typed id makes the binding throw.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy cancels a pending request so its main-thread callback
        // never runs against a destroyed activity's views; the field stays null if httpdata was
        // never called.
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
        // A missing "OrderId" extra yields 0, which is still passed to getDetail as the id to look
        // up.
        long OrderId = getIntent().getLongExtra("OrderId", 0);
        baseTitle.setTextSize(18);
        baseTitle.setText("提现详情");
        baseTitle.setTextColor(Color.parseColor("#000000"));
        httpdata(OrderId);
        successType = getIntent().getStringExtra("successType");

    }

    private void httpdata(long orderId) {
        // The request runs on the io scheduler and its result is delivered on the main thread,
        // which the callback needs because it changes views; subscribe returns the Disposable that
        // onDestroy disposes.
        disposable = RetrofitUtils
                .getIntance()
                .create(ApiServer.class)
                .getDetail(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<WithdrawDetailBean>() {
                    @Override
                    public void accept(WithdrawDetailBean withdrawDetailBean) throws Exception {
                        try {
                            int status = withdrawDetailBean.getStatus();
                            String msg = withdrawDetailBean.getMsg();
                            // Only status 0 with a non-null data block updates the screen; any
                            // other status leaves the layout as it was, and msg is read but not
                            // shown.
                            if (status == 0 && withdrawDetailBean.getData() != null) {
                                WithdrawDetailBean.DataBean data = withdrawDetailBean.getData();
                                if (withdrawDetailBean.getData() != null) {
                                    // transStatus picks the icon, text and remark row: 1 (success)
                                    // hides the remark, 2 (failure) shows the row with the server
                                    // remark, and 0 (in progress) hides it. Any other value leaves
                                    // the icon and status text at their layout defaults, while the
                                    // fields below are still filled.
                                    if (data.getTransStatus() == 1) {
                                        img.setImageDrawable(getDrawable(R.mipmap.authenticatio_true));
                                        tvType.setText("提现成功");
                                        RlRemake.setVisibility(View.GONE);
                                    } else if (data.getTransStatus() == 2) {
                                        img.setImageDrawable(getDrawable(R.mipmap.authenticatio_false));
                                        tvType.setText("提现失败");
                                        RlRemake.setVisibility(View.VISIBLE);
                                        Tvramake.setText(data.getRemark());
                                    } else if (data.getTransStatus() == 0) {
                                        img.setImageDrawable(getDrawable(R.mipmap.tixian_ing));
                                        tvType.setText("提现中");
                                        RlRemake.setVisibility(View.GONE);
                                    }
                                }
                                tvTime.setText(data.getCreateTime());
                                tvZh.setText(ComUtils.getPhonenum(data.getAlipayAccount()));
                                // Appending an empty string hands setText a String whatever the
                                // getter returns; a bare int would be taken by TextView as a
                                // string resource id.
                                tvTxMoney.setText(data.getAmount() + "");
                                tvTxFwf.setText(data.getServiceAmount() + "");
                                tvOrder.setText(data.getOutBizNo() + "");
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Request errors are only printed to standard output; the screen keeps
                        // whatever the layout showed.
                        System.out.print(throwable);
                    }
                });
    }

    @Override
    public int getLayout() {
        // The layout returned here must contain every id bound above, plus base_back.
        return R.layout.activity_withdrawal_look_details;
    }

    @OnClick(R.id.base_back)
    public void onViewClicked() {
        // base_back closes the screen; the click is wired by the generated binding class.
        finish();
    }
}
