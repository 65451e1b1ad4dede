/*
 * Binds user search results and lets the user follow someone directly from the list. Each row
 * shows the first avatar URL, nickname and signature, and one of two follow views chosen by the
 * mutual-follow flag. Only rows whose flag is 0 get a click handler. That handler sends an
 * answerFocus request for the bean's userId, and on status "0" it sets the flag to 1, swaps the
 * two views and shows a toast. Rows already marked as mutual show the other view and get no
 * handler in this adapter.
 */
package com.pririlix.sheshidu.adapter;

import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.DrawableCenterTextView;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.activity.CircleImageView;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.FocusUserBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class FollowSearchAdapter extends BaseQuickAdapter<FocusUserBean.DataBean.RowsBean, BaseViewHolder> {
    /**
     * Takes the row layout resource and the initial list; both are handed straight to
     * BaseQuickAdapter.
     */
    public FollowSearchAdapter(int interestingpeoplelistitem, List<FocusUserBean.DataBean.RowsBean> data) {
        super(interestingpeoplelistitem, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final FocusUserBean.DataBean.RowsBean bean) {
        CircleImageView imageView = helper.getView(R.id.followsearch_user_imag);
        TextView followsearch_user_follow = helper.getView(R.id.followsearch_user_follow);
        DrawableCenterTextView followsearch_user_follows = helper.getView(R.id.followsearch_user_follows);
        // Only the text before the first comma of avatarUrl is loaded; unlike the other adapters,
        // no placeholder or error image is set.
        List<String> list = Arrays.asList(bean.getAvatarUrl().split(","));

        Glide.with(mContext)
                .load(list.get(0))//请求的图片资源;
                .into((CircleImageView) helper.getView(R.id.followsearch_user_imag));//填充到的Imageview

        helper.setText(R.id.followsearch_user_name, bean.getNickName());
        // Captured as final so the click handler can use it; this adapter follows by getUserId,
        // not getFocusUserId.
        final long userId = bean.getUserId();
        helper.setText(R.id.followsearch_user_text, bean.getSignature());


        if (bean.getFocusOnEachOther() == 0) {
            followsearch_user_follow.setVisibility(View.GONE);
            followsearch_user_follows.setVisibility(View.VISIBLE);
            // The handler is attached only while the bean is not yet followed, so a row already
            // marked as mutual has nothing to send.
            followsearch_user_follows.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The request runs on the IO scheduler and the response is observed on the
                    // main thread, which is what lets the success branch change view visibility.
                    RetrofitUtils.getIntance()
                            .create(ApiServer.class)
                            .getanswerFocus(userId).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<ResponseBody>() {
                                @Override
                                public void accept(ResponseBody responseBody) throws Exception {
                                    String json = responseBody.string().toString();
                                    // If the body can't be read or has no "status" key, the
                                    // exception thrown here reaches the error consumer instead of
                                    // the success branch.
                                    JSONObject jsonObject = new JSONObject(json);
                                    String status = jsonObject.getString("status");
                                    // Only status "0" counts as success. The views are flipped and
                                    // the bean is marked as followed, so a later rebind keeps the
                                    // followed state.
                                    if (status.equals("0")) {
                                        bean.setFocusOnEachOther(1);
                                        followsearch_user_follow.setVisibility(View.VISIBLE);
                                        followsearch_user_follows.setVisibility(View.GONE);
                                        ToastUtil.showShort(mContext, "关注成功");

                                    }

                                }
                            }, new Consumer<Throwable>() {
                                // Failures are swallowed: the views and the bean stay in the
                                // not-followed state, so the user can tap again.
                                @Override
                                public void accept(Throwable throwable) throws Exception {

                                }
                            });
                }
            });
        } else {
            // Both visibilities are set explicitly because the holder may have been bound to a
            // not-followed row before.
            followsearch_user_follow.setVisibility(View.VISIBLE);
            followsearch_user_follows.setVisibility(View.GONE);

        }
    }
}
