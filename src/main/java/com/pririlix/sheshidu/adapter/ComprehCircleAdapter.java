/*
 * Binds circle rows, showing each circle's cover, title, follower count and post count, and lets
 * the user follow a circle or, after a confirming dialog, unfollow it through the API. Follow
 * changes made here are never written back into the row's item. Instead they are stored in
 * concernStates, keyed by circle id. On every bind, convert reads that map to pick which button
 * shows and to shift the server's follower count by one. A row changes only after a reply with
 * status "0", and because the state is keyed by id it survives view recycling.
 */
package com.pririlix.sheshidu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.BaseDialog;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.ComprehBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class ComprehCircleAdapter extends BaseQuickAdapter<ComprehBean.DataBean.CirclesVOListBean, BaseViewHolder> {
    /**
     * Maps a circle id to the follow state (0 for not followed, 1 for followed) recorded after a
     * successful request in this adapter. An entry overrides the item's own isConcern, which this
     * class never changes.
     */
    private final Map<Long, Integer> concernStates = new HashMap<>();
    public ComprehCircleAdapter(int layoutResId, List<ComprehBean.DataBean.CirclesVOListBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, ComprehBean.DataBean.CirclesVOListBean item) {
        ImageView imageView = helper.getView(R.id.compreh_circle_imag);

        // Crops the cover to its center and rounds the corners by 20 pixels. If loading fails, the
        // square placeholder is shown.
        Glide.with(mContext).load(item.getImage()).centerCrop().error(R.mipmap.imag_icon_square).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(20))).into(imageView);

        helper.setText(R.id.compreh_circle_title, item.getTitle());
        // This is the server's count. It is replaced below when this adapter has changed the row's
        // follow state.
        helper.setText(R.id.compreh_circle_followsum, item.getConcernNumber() + "关注");
        helper.setText(R.id.compreh_circle_post, item.getDynamicNumber()+"帖子");

        int isConcern;
        isConcern = item.getIsConcern();

        long id;
        id = item.getId();
        // A recorded state wins over the item's, and the count moves by one only when the two
        // states differ. An item not followed with 12, recorded as 1, gives delta 1 and shows
        // 13关注. An item followed with 12, recorded as 0, gives -1 and shows 11关注. Equal states
        // give 0.
        if (concernStates.containsKey(id)) {
            isConcern = concernStates.get(id);
            int delta = isConcern == 0 ? (item.getIsConcern() == 1 ? -1 : 0) : (item.getIsConcern() == 0 ? 1 : 0);
            // The count and delta are added as numbers before the text is appended, because + is
            // evaluated left to right.
            helper.setText(R.id.compreh_circle_followsum, item.getConcernNumber() + delta + "关注");
        }

        final TextView compreh_circle_follow = helper.getView(R.id.compreh_circle_follow);
        final TextView compreh_circle_follows = helper.getView(R.id.compreh_circle_follows);

        // A value of 0 shows the follow button. Any other value shows the followed button, which
        // opens the unfollow dialog.
        if (isConcern == 0) {
            compreh_circle_follow.setVisibility(View.VISIBLE);
            compreh_circle_follows.setVisibility(View.GONE);
        } else {
            compreh_circle_follow.setVisibility(View.GONE);
            compreh_circle_follows.setVisibility(View.VISIBLE);
        }

        compreh_circle_follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Sends the circle id. The views change only when the reply arrives on the main
                // thread, not at click time.
                RetrofitUtils.getIntance().create(ApiServer.class).userFollwerCircles((id))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<ResponseBody>() {
                            @Override
                            public void accept(ResponseBody responseBody) throws Exception {

                                // The raw body is parsed as JSON with status and msg keys.
                                // getString throws if a key is missing, and RxJava hands an
                                // exception thrown in this consumer to the error consumer below.
                                final String value = responseBody.string().toString();

                                JSONObject jsonObject = new JSONObject(value);
                                String status = jsonObject.getString("status");
                                String msg = jsonObject.getString("msg");


                                // Only status "0" is treated as success. Any other status changes
                                // nothing and shows no toast.
                                if (status.equals("0")) {
                                    compreh_circle_follow.setVisibility(View.GONE);
                                    compreh_circle_follows.setVisibility(View.VISIBLE);
                                    // The state is recorded here so that later binds of this
                                    // circle keep showing it as followed.
                                    concernStates.put(id, 1);
                                    // The count is derived from the unchanged item: 12 not
                                    // followed shows 13关注, while an item the server already marked
                                    // followed keeps its count.
                                    if (item.getIsConcern() == 0){
                                        helper.setText(R.id.compreh_circle_followsum, item.getConcernNumber() + 1 + "关注");
                                    }else {
                                        helper.setText(R.id.compreh_circle_followsum, item.getConcernNumber() + "关注");
                                    }

                                    ToastUtil.showLong(mContext, "" + msg);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Errors are only printed, so the buttons, count and map stay as
                                // they were.
                                System.out.print(throwable);
                            }
                        });

            }
        });


        compreh_circle_follows.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The unfollow request is sent only from the confirm callback. Dismissing the
                // dialog sends nothing.
                BaseDialog baseDialog=new BaseDialog(mContext, "取消关注社区", "你确定取消关注社区吗？", "确定", "取消", new BaseDialog.OnOkClickListener() {
                    @Override
                    public void onOkClick() {
                        RetrofitUtils.getIntance().create(ApiServer.class).delUserFollwerCircles(id)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<ResponseBody>() {
                                    @Override
                                    public void accept(ResponseBody responseBody) throws Exception {

                                        final String value = responseBody.string().toString();

                                        JSONObject jsonObject = new JSONObject(value);
                                        String status = jsonObject.getString("status");
                                        String msg = jsonObject.getString("msg");


                                        if (status.equals("0")) {
                                            compreh_circle_follow.setVisibility(View.VISIBLE);
                                            compreh_circle_follows.setVisibility(View.GONE);
                                            // Recording 0 makes later binds show the follow button
                                            // for this id.
                                            concernStates.put(id, 0);
                                            // This mirrors the follow path: a server-followed item
                                            // with 12 shows 11关注, and otherwise the server count
                                            // shows unchanged.
                                            if (item.getIsConcern() == 1){
                                                helper.setText(R.id.compreh_circle_followsum,item.getConcernNumber()-1 + "关注");
                                            }else {
                                                helper.setText(R.id.compreh_circle_followsum, item.getConcernNumber() + "关注");
                                            }

                                            ToastUtil.showLong(mContext, "" + msg);

                                        }
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        System.out.print(throwable);
                                    }
                                });


                    }},null);
                baseDialog.show();




            }
        });
    }


}
