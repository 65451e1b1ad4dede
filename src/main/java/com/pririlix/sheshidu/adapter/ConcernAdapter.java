/*
 * Adapts the list inside a RecommendDataBean for a plain RecyclerView, binding each circle's
 * cover, title, follower and post counts plus a follow or unfollow button. Clicking follow, or
 * confirming the unfollow dialog, sends the API request and at once flips the buttons and changes
 * the shown count. It also writes the new isConcern and concernNumber back into the list item, so
 * later binds draw the new state. The request callbacks only toast the server's msg. The parent's
 * context, captured when a holder is created, is used for image loading, dialogs and toasts.
 */
package com.pririlix.sheshidu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.BaseDialog;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.AddFollowBean;
import com.pririlix.sheshidu.bean.RecommendDataBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

public class ConcernAdapter extends RecyclerView.Adapter<ConcernAdapter.ViewHolder> {
    /**
     * Taken from the parent in onCreateViewHolder, so it is null until the first holder exists.
     * Binding, dialogs and the request callbacks all use it.
     */
    Context context;
    private RecommendDataBean mDatas;
    private OnItemClickListener mOnItemClickListener;
    private OnItemFollowClickListener mOnItemfClickListener;
    /**
     * Overwritten on every bind and read only for that row's count text. It holds no row's state
     * between binds.
     */
    int concernNumber;
    /**
     * Holds the msg of the most recent follow or cancel reply and is shared by both request
     * methods.
     */
    String msg;

    public ConcernAdapter(RecommendDataBean mDatas) {
        this.mDatas = mDatas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // Inflates with attachToRoot false, because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.itam_concern, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Crops to the center and rounds the corners by 10 pixels. A failed load shows the square
        // placeholder.
        Glide.with(context).load(mDatas.getData().get(position).getImage()).centerCrop().error(R.mipmap.imag_icon_square).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(10))).into(holder.imag_comment);

        concernNumber = mDatas.getData().get(position).getConcernNumber();

        holder.tv1_concern.setText(mDatas.getData().get(position).getTitle());
        holder.tv2_concern.setText(concernNumber + "关注");
        holder.tv4_concern.setText(mDatas.getData().get(position).getDynamicNumber()+"帖子");


        // A value of 0 means not followed and shows the follow button. Any other value shows the
        // unfollow button.
        if (mDatas.getData().get(position).getIsConcern() == 0) {
            holder.add_concern.setVisibility(View.VISIBLE);
            holder.delete_concern.setVisibility(View.GONE);
        } else {
            holder.delete_concern.setVisibility(View.VISIBLE);
            holder.add_concern.setVisibility(View.GONE);
        }

        // The row listener is attached only if one was set before this bind. Setting it later
        // affects only rows bound afterwards.
        if (mOnItemClickListener != null) {
            //为ItemView设置监听器
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(v,position);
                }
            });
        }

        // The title reports the holder's current adapter position rather than the position passed
        // to this bind.
        holder.tv1_concern.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(v,holder.getAdapterPosition());
            }
        });


        holder.add_concern.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The request goes out, and the buttons, text and item change immediately without
                // waiting for the reply. The reply only produces a toast.
                httpAddFollowData(mDatas.getData().get(position).getId());
                holder.add_concern.setVisibility(View.GONE);
                holder.delete_concern.setVisibility(View.VISIBLE);

                // A not-followed item with 7 shows 8关注 and stores 8. An item already marked
                // followed keeps its count. Either way isConcern becomes 1, so a repeated follow
                // never adds twice.
                if (mDatas.getData().get(position).getIsConcern() == 0) {
                    holder.tv2_concern.setText(mDatas.getData().get(position).getConcernNumber() + 1 + "关注");
                    mDatas.getData().get(position).setConcernNumber(mDatas.getData().get(position).getConcernNumber() + 1);
                } else {
                    holder.tv2_concern.setText(mDatas.getData().get(position).getConcernNumber() + "关注");
                }
                mDatas.getData().get(position).setIsConcern(1);
            }
        });


        holder.delete_concern.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The cancel request and every row change happen only in the confirm callback.
                BaseDialog baseDialog = new BaseDialog(context, "取消关注社区", "您确定取消关注社区吗？", "确定", "取消", new BaseDialog.OnOkClickListener() {
                    @Override
                    public void onOkClick() {

                        httpCancelFollowData(mDatas.getData().get(position).getId());
                        holder.add_concern.setVisibility(View.VISIBLE);
                        holder.delete_concern.setVisibility(View.GONE);
                        // This reverses follow: a followed item with 8 shows and stores 7, then
                        // isConcern becomes 0, so a second unfollow does not subtract again.
                        if (mDatas.getData().get(position).getIsConcern() == 1) {
                            holder.tv2_concern.setText((mDatas.getData().get(position).getConcernNumber() - 1) + "关注");
                            mDatas.getData().get(position).setConcernNumber(mDatas.getData().get(position).getConcernNumber() - 1);
                        } else {
                            holder.tv2_concern.setText(mDatas.getData().get(position).getConcernNumber() + "关注");
                        }
                        mDatas.getData().get(position).setIsConcern(0);
                    }
                }, null);
                baseDialog.show();

            }
        });
    }


    @Override
    public int getItemCount() {

        // Returns the list size, and an empty list gives 0. getData() must not return null,
        // because size() is called on it directly.
        if (mDatas.getData().size() > 0) {
            return mDatas.getData().size();
        }

        return 0;
    }

    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public void OnItemFollowClickListener(OnItemFollowClickListener OnItemfClickListener) {
        this.mOnItemfClickListener = OnItemfClickListener;
    }


    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemFollowClickListener {
        void onItemClick(View view, int position);
    }


    /**
     * Looks up each row's views once per holder so binds can reuse them. imag_comment refers to
     * the img1_concern image.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imag_comment;
        TextView tv1_concern, tv2_concern, tv4_concern;
        TextView add_concern, delete_concern;

        public ViewHolder(View view) {
            super(view);
            imag_comment = (ImageView) view.findViewById(R.id.img1_concern);
            tv1_concern = (TextView) view.findViewById(R.id.tv1_concern);
            tv2_concern = (TextView) view.findViewById(R.id.tv2_concern);
            add_concern = (TextView) view.findViewById(R.id.add_concern);
            delete_concern = (TextView) view.findViewById(R.id.delete_concern);
            tv4_concern = (TextView) view.findViewById(R.id.tv4_concern);
        }
    }

    /**
     * Sends the circle id to getAddFollowData. Retrofit's converter maps the reply to an
     * AddFollowBean, whose msg is stored in the msg field and toasted whatever its status. The row
     * was already updated by the click handler.
     */
    private void httpAddFollowData(long circleId) {

        Map<String, String> map = new HashMap<>();

        map.put("circleId", String.valueOf(circleId));

        RetrofitUtils.getIntance().create(ApiServer.class).getAddFollowData(circleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AddFollowBean>() {
                    @Override
                    public void accept(AddFollowBean dataBean) throws Exception {

                        try {
                            msg = dataBean.getMsg();

                            ToastUtil.showShort(context, msg);

                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network and conversion errors are only printed. The row change made at
                        // click time stays in place.
                        System.out.print(throwable);
                    }
                });
    }

    /**
     * Follows the same flow as httpAddFollowData but calls getCancelFollowData, whose reply has
     * the same AddFollowBean shape.
     */
    private void httpCancelFollowData(long circleId) {

        Map<String, String> map = new HashMap<>();

        map.put("circleId", String.valueOf(circleId));

        RetrofitUtils.getIntance().create(ApiServer.class).getCancelFollowData(circleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AddFollowBean>() {
                    @Override
                    public void accept(AddFollowBean dataBean) throws Exception {

                        try {

                            msg = dataBean.getMsg();

                            ToastUtil.showShort(context, msg);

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


    private void httpSerachData(Boolean z) {


        RetrofitUtils.getIntance().create(ApiServer.class).getFollowData(1, 5)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {


                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        System.out.print(throwable);
                    }
                });

    }


}
